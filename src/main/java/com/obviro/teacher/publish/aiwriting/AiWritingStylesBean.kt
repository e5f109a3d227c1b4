/*
 * Holds one writing style entry: bot_id, name, default flag and checked state.
 */
package com.obviro.teacher.publish.aiwriting

data class AiWritingStylesBean(
    val bot_id: String,
    val default: Boolean,
    val name: String,
    var isChecked: Boolean = false
)
