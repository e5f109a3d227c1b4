/*
 * Bundles a list of assistant articles together with a list of assistant categories.
 */
package com.obviro.teacher.components.data.assistant

data class AssistantCategoriesResult(
    val assistantArticles: List<AssistantArticlesData>,
    val assistantCategories: List<AssistantCategory>
)
