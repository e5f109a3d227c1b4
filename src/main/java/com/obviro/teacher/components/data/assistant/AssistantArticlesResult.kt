/*
 * Bundles a list of assistant articles together with a Pagination value.
 */
package com.obviro.teacher.components.data.assistant

data class AssistantArticlesResult(
    val assistantArticles: List<AssistantArticlesData>,
    val pagination: Pagination
)
