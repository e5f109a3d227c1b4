/*
 * Holds one assistant article with mutable title, cover, link, resource and flag fields, where
 * favorite defaults to false and read to true, plus a fixed position, tag and category.
 */
package com.obviro.teacher.components.data.assistant

data class AssistantArticlesData(
        var id: String,
        var title: String?,
        var coverUrl: String?,
        var link: String?,
        var resource: String?,
        var isFavorite: Boolean = false,
        var isRead: Boolean = true,
        val position: Int,
        var isFirstTag: Boolean = false,
        val assistantTag: AssistantTag,
        val assistantCategory: AssistantCategory
)
