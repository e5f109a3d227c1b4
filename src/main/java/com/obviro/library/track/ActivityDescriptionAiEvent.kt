/*
 * Event payload for feed and chat ids; class, teacher and kindergarten ids default from
 * UserManager, or empty when null.
 */
package com.obviro.library.track

import com.obviro.library.business.UserManager

class ActivityDescriptionAiEvent(
    val feedId: String = "",
    val chatId: String = "",
    val clazzId: String = UserManager.clazzId ?: "",
    val teacherId: String = UserManager.userId ?: "",
    val kindergartenID: String = UserManager.kindId ?: "",
)
