/*
 * Serializable option: display text, nullable sec, and a mutable check flag.
 */
package com.obviro.teacher.publish.reminder

import java.io.Serializable

data class RemindTime(
    val content: String,
    val sec: Int?,
    var isCheck: Boolean? = false
): Serializable
