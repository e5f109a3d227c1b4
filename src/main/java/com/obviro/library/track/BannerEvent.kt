package com.obviro.library.track

/**
 * clickTime defaults to when this object is built, not when it is sent.
 */
class BannerEvent(//用户id
    var userId: String?,
    //角色
    var role: String,
    //班级id
    val clazzId: String,
    //活动属性bannerId
    val bannerId: String,
    //点击时间
    val clickTime: String = TrackManager.getTimeString(),
)
