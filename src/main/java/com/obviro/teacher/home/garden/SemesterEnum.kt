/*
 * Semester codes that GradeLibraryUtils compares status values against.
 */
package com.obviro.teacher.home.garden

enum class SemesterEnum constructor(val level: Int) {
    /**上学期*/
    LastSemester(0),
    /**下学期*/
    NextSemester(1)
}
