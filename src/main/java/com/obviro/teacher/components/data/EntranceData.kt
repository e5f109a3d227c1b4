package com.obviro.teacher.components.data

import com.obviro.library.api.type.HomepageApplicationTypeEnum
import com.obviro.library.api.type.ThirdPartyApplicationTypeEnum

/**
 * 入口
 */
data class EntranceData(
    var id: String,//唯一标志
    var title: String,//title字段
    var resId: Int = 0,//资源id

    var url: String? = null,//跳转url
    var redirectUrl: String? = null,//跳转url
    var appId: String? = null,//应用id

    var type: HomepageApplicationTypeEnum? = null,//类型
    var integrationType: ThirdPartyApplicationTypeEnum? = null,//第三方应用类型

    var dotCount: Int? = 0,//圆点数量

    var showNewGif: Boolean = false,//是否显示new图标
    var isFirstApp: Boolean = false,//是否是第一个应用
    var isEditable: Boolean = false,//是否正处于编辑中
    var isPlaceholder: Boolean = false,//是否仅仅作为占位item

    var defaultSort: Int = 0, //默认排序
    var canHidden: Boolean = false,//可以隐藏，是否可以显示在首页（我的应用）
    var alwaysShow: Boolean = false //一直显示在首页
)
