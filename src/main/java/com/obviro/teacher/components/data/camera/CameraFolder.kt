/*
 * Immutable folder entry with a numeric id and a name.
 */
package com.obviro.teacher.components.data.camera

data class CameraFolder(
    val id: Int,
    val name: String
)
