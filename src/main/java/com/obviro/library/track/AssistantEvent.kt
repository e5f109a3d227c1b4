/*
 * Assistant article visit record; the teacherId default throws IllegalStateException when
 * UserManager.userId is null, and enterTime is stamped at construction.
 */
package com.obviro.library.track

import com.obviro.library.business.UserManager

class AssistantEvent(
    val teacherId: String = checkNotNull(UserManager.userId),
    val clazzId: String = UserManager.clazzId ?: "",
    val enterTime: String = TrackManager.getTimeString(),
    val articleId: String,
    val articleUrl: String,
    val articleTitle: String?,
    var exitType: String? = null,
    var exitTime: String? = null,
    var enterType: String?
)
