package com.obviro.library.track

import com.obviro.library.business.UserManager

/**
 * The page sets taskId and clickTime on each click; null user or class ids become empty strings.
 */
class ToFinishClickEvent(
    var taskId: String? = null,
    val teacherId: String = UserManager.userId ?: "",
    val clazzId: String = UserManager.clazzId ?: "",
    var clickTime: String = TrackManager.getTimeString()
)
