/*
 * One schedule list row, either a category heading or a group of collapsible collections.
 */
package com.obviro.teacher.home.book.schedule

data class ScheduleModel(
    var index: Int? = -1, //目前的index
    var isCategory: Boolean = false, //是否為分類名稱
    var categoryName: String? = "", //分類名稱
    var collections: ArrayList<CollectionModel> = arrayListOf(), //收合集合
)
