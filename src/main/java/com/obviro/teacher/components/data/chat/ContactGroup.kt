package com.obviro.teacher.components.data.chat

import java.io.Serializable

/**
 * 联系人分组
 */
data class ContactGroup(
    val groupTitle: String?,
    val groupSubTitle: String?,
    val groupCount: Int?,
    val contacts: ArrayList<Contact>,
    //是否展开
    var isExpand: Boolean = false, //默认不展开
) : Serializable
