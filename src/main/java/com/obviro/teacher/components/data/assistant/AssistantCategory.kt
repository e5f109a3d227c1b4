/*
 * Describes one assistant category by id, name and position, holding its list of tags.
 */
package com.obviro.teacher.components.data.assistant

data class AssistantCategory(
        val assistantTags: List<AssistantTag>,
        val id: Int,
        val name: String,
        val position: Int
)
