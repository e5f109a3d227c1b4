package com.obviro.teacher.home.cloudtr

/**
 * Every field is optional, but duration and startAt default to 0 rather than null.
 */
data class RtasrData(
    var title: String? = null,  //标题
    var content: String? = null,    //内容
    var path: String? = null,   //本地路径
    var duration: Long? = 0,    //时长
    var startAt: Long? = 0  //录制开始时间
)
