/*
 * Turns a semester status code into a localized semester label from the app's string resources.
 */
package com.obviro.teacher.home.garden

import com.obviro.teacher.App
import com.obviro.teacher.R

object GradeLibraryUtils {
    fun getSemesterByStatus(semesterStatus: Int?): String {
        // Only LastSemester's level matches; null, 1 or any unknown code gives the next-semester
        // label.
        return when (semesterStatus) {
            SemesterEnum.LastSemester.level -> {
                App.instance.getString(R.string.last_semester)
            }
            else -> {
                App.instance.getString(R.string.next_semester)
            }
        }
    }
}
