package com.obviro.teacher.components.data

/**
 * Every field is a required non-null string with no default.
 */
data class PushMessage(

    //系统消息id
    val id: String,
    //消息标题
    val title: String,
    //消息内容
    val content: String,

    //跳转类型
    val type: String,
    //跳转的网页
    val url: String,
    //跳转参数，跳转的id
    val param1: String
)
