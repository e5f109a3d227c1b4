/*
 * Home page visit record; enterTime is stamped at construction, and exitType and exitTime start
 * empty and stay mutable.
 */
package com.obviro.library.track

class HomeTrackEvent(
    //用户id
    val teacherId: String,

    //班级id
    var clazzId: String? = null,

    //首页进入来源
    val enterType: String,

    //首页退出去向
    var exitType: String = "",

    //退出时间
    var exitTime: String = "",

    //进入时间
    var enterTime: String = TrackManager.getTimeString()
)
