/*
 * Maps each grade to an integer level; CommonGrade uses 20, outside 0–4.
 */
package com.obviro.teacher.home.garden

enum class GradeLibraryEnum constructor(val level: Int) {
    /**自定义*/
    CustomGrade(0),
    NurseryGrade(1),
    PrimaryGrade(2),
    MiddleGrade(3),
    TopGrade(4),
    /**公用版本*/
    CommonGrade(20)
}
