/*
 * Holds the semester status and class chosen for the schedule, with every field nullable and
 * defaulted.
 */
package com.obviro.teacher.home.book.schedule

data class SelectClazzTerm(
    var selectedScheduleSemesterStatus: Int? = 0, //上下學期狀態
    var selectedScheduleGradeLevel: Int? = 0, //班級階級
    var selectedScheduleGradeId: String? = "", //班級id
    var selectedScheduleGradeName: String? = "", //班級名稱
)
