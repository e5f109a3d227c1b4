/*
 * Holds a tag's fixed id and position with a renamable name.
 */
package com.obviro.teacher.components.data.assistant

data class AssistantTag(
    val id: Int,
    var name: String,
    val position: Int
)
