/*
 * Mutable row holding a nullable id and name plus three independent boolean flags.
 */
package com.obviro.teacher.components.data

data class ClazzCourseModel(
    var id: String?,
    var name: String?,
    var isCheck: Boolean,
    var isCurrent: Boolean,
    var isSelected: Boolean
)
