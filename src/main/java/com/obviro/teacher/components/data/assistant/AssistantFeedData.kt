/*
 * Holds one mutable feed item, where only title may be null.
 */
package com.obviro.teacher.components.data.assistant

data class AssistantFeedData(
    var id: String,
    var title: String?,
    var startAt: String,
    var imageUrl: String,
    var isUnRead: Boolean,
    var link: String
)
