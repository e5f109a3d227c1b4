/*
 * Groups activation fields, where every field except clazz_id may be null.
 */
package com.obviro.teacher.components.data.camera

data class ActiveBody(
    val sn: String?,
    val active_at: String?,
    val kindergarten_id: String?,
    val teacher_id: String?,
    val clazz_id: String
)
