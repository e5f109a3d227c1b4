/*
 * Holds a grade entry with a mutable isCheck flag as a Serializable value, with id defaulting to
 * empty.
 */
package com.obviro.teacher.components.data

import java.io.Serializable

data class GardenLibraryGrade(
    val level: Int?,
    val name: String?,
    val semesterStatus: Int?,
    var isCheck: Boolean,
    val id: String? = "",
) : Serializable
