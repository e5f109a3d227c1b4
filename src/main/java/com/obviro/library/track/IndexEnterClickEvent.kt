/*
 * Null user or class ids become empty strings, and clickTime is fixed when the event is built.
 */
package com.obviro.library.track

import com.obviro.library.business.UserManager

class IndexEnterClickEvent(
    var enterText: String? = null,
    val teacherId: String = UserManager.userId ?: "",
    val clazzId: String = UserManager.clazzId ?: "",
    val clickTime: String = TrackManager.getTimeString()
)
