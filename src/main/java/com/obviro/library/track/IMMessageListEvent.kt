/*
 * Message list visit record; construction throws if UserManager.userId is null, enterTime is
 * stamped then, and exit fields stay null until set.
 */
package com.obviro.library.track

import com.obviro.library.business.UserManager

class IMMessageListEvent(
    //用户id
    val teacherId: String = checkNotNull(UserManager.userId),
    //班级id
    val clazzId: String = UserManager.clazzId ?: "",
    //进入时间
    val enterTime: String = TrackManager.getTimeString(),
    //退出时间
    var exitTime: String? = null,
    //退出去向
    var exitType: String? = null
)
