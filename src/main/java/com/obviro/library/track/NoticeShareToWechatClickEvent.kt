package com.obviro.library.track

import com.obviro.library.business.UserManager

/**
 * clickTime is the construction time; a null user id becomes an empty string.
 */
class NoticeShareToWechatClickEvent(
    val clazzId: String,
    val teacherId: String = UserManager.userId ?: "",
    val clickTime: String = TrackManager.getTimeString()
)
