/*
 * Holds a mutable row with a nullable title, category and tag ids that default to 0, and group,
 * select, pre-select, next-select and last-tag flags that all default to false.
 */
package com.obviro.teacher.components.data.assistant

data class AssistantCategoryData(
        var title: String?,
        var categoryId: Int = 0,
        var tagId: Int = 0,
        var isGroup: Boolean = false,
        var isSelect: Boolean = false,
        var isPreSelect: Boolean = false,
        var isNextSelect: Boolean = false,
        var isLastTag: Boolean = false
)
