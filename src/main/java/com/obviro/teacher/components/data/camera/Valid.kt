/*
 * Plain data holder with snake_case property names, every one nullable.
 */
package com.obviro.teacher.components.data.camera

data class Valid(
    val id: Int?,
    val clazz_id: Int?,
    val camera_folder_id: Int?,
    val sn: String?,
    val end_at: String?
)
