/*
 * Serializable data record for one schedule collection: its id, title, inspiration type, in-use
 * and custom flags, and inspiration id list.
 */
package com.obviro.teacher.home.book.schedule

import com.obviro.library.api.type.InspirationTypeEnum

import java.io.Serializable

data class CollectionModel(
    var id: String? = "",
    var title: String? = "",
    var type: InspirationTypeEnum = InspirationTypeEnum.ACTIVITY,
    var isUse: Boolean = true,
    var isCustom: Boolean = false,
    var inspirationIdList: MutableList<Int>? = null
) : Serializable {
}
