/*
 * Holds per-category counts and a kindergarten_intro flag, all nullable, so every read must handle
 * null.
 */
package com.obviro.teacher.components.data

data class Album(
    val evaluation_count: Int?,
    val guardian_activity_count: Int?,
    val healthy_count: Int?,
    val kindergarten_intro: Boolean?,
    val remark_count: Int?,
    val teacher_activity_count: Int?
)
