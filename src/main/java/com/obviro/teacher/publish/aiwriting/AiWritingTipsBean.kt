/*
 * Holds one tip label and whether the adapter shows it as selected.
 */
package com.obviro.teacher.publish.aiwriting

data class AiWritingTipsBean(
    val name: String,
    var isChecked: Boolean
)
