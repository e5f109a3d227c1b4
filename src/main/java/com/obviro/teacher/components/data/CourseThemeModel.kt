/*
 * Describes a course topic, with flags for selection, editing and custom topics, plus its grade
 * and semester; Serializable lets Java serialization carry it whole.
 */
package com.obviro.teacher.components.data

import java.io.Serializable

/**
 * Every field has a default, so an empty instance gets gradeLevel 2 (fourth grade) and
 * semesterStatus 0 (first volume).
 */
data class CourseThemeModel(
    var topicId: String? = "",
    var name: String? = "",
    var isSelected: Boolean = false,
    var url: String? = "",
    var gradeTermName: String? = "",
    var editable: Boolean = false,
    var textbookId: String? = "",
    var isCustom: Boolean = false,
    var courseName: String? = "",
    var gradeSemesterInfo: String? = "",
    var gradeLevel: Int? = 2,  // 二年级 0；三年级 1；四年级 2；五年级 3；六年级 4；七年级 5；八年级 6；九年级 7
    var semesterStatus: Int? = 0, // 上册 0；下册 1
    var isEmpty: Boolean = false,
) : Serializable
