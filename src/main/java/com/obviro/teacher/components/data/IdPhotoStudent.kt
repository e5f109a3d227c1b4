/*
 * Value type pairing a student's id and name with a photo URL; equality compares all three fields.
 */
package com.obviro.teacher.components.data

data class IdPhotoStudent(
    val id: String?,
    val name: String?,
    val idPhotoUrl: String?
)
