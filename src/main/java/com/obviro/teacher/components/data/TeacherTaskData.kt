/*
 * Holds one teacher task as a mutable record. Every property has a default, so an instance can be
 * built with no arguments and filled in later. Data-class equality compares all of its fields.
 */
package com.obviro.teacher.components.data

import com.obviro.library.api.type.CoEducationEnum

/**
 * Only id, originId, dotCount and isExample are non-null. The type property starts as TASK but can
 * still be set to null.
 */
data class TeacherTaskData(
    var id: String = "",
    var originId: String = "",
    var title: String? = null,
    var content: String? = null,
    var description: String? = null,
    var isFinished: Boolean? = null,
    var finishedText: String? = null,
    var type: CoEducationEnum? = CoEducationEnum.TASK,
    var hasImage: Boolean? = null,
    var hasVideo: Boolean? = null,
    var dotCount: Int = 0,
    var createdAt: String? = null,
    var teacher: TeacherTaskTeacher? = null,
    var finishedStudents: ArrayList<String>? = null,
    var unfinishedStudents: ArrayList<String>? = null,
    var rate: Int? = null,
    var autoRemindMsg: String? = null,
    var remindExpiration: Int? = null,
    var smsCount: Int? = null,
    var cursor: String? = null,
    var isExample: Boolean = false,
)
