/*
 * Holds one row's title, ids, and the flags the adapter reads to choose its style and corners.
 */
package com.obviro.teacher.example

data class LibraryCategoryData(
    var title: String?,
    var categoryId: Int = 0,
    var tagId: Int = 0,
    var isGroup: Boolean = false,
    var isSelect: Boolean = false,
    var isPreSelect: Boolean = false,
    var isNextSelect: Boolean = false,
    var isLastTag: Boolean = false
)
