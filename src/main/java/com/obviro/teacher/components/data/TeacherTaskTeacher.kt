/*
 * Wraps a nullable nickname, used as the type of TeacherTaskData's teacher field.
 */
package com.obviro.teacher.components.data

data class TeacherTaskTeacher(
    var nickname: String? = null
)
