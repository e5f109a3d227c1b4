/*
 * Starts the put-in-garden-library flow for one teacher task. It passes the task id, the title as
 * text and a listener that refreshes the hosting activity when the put succeeds.
 */
package com.obviro.teacher.home.book.education.homework

import com.obviro.library.api.TeacherTaskQuery
import com.obviro.library.api.type.KindergartenLibraryAuthorEnum
import com.obviro.library.api.type.KindergartenLibraryOriginEnum
import com.obviro.teacher.home.garden.put.PutInGardenLibraryUtil

internal class GardenLibraryStatusAction(val activity: HomeworkActivity, private val homework: TeacherTaskQuery.TeacherTask) : () -> Unit {

    /**
     * Each invocation builds a fresh listener bound to this action, and that listener reaches the
     * page through action.activity.
     */
    override fun invoke() {
        PutInGardenLibraryUtil.goPutInGardenLibrary(activity,
                activity.supportFragmentManager,
                false,
                KindergartenLibraryAuthorEnum.TEACHER,
                homework.id(),
                KindergartenLibraryOriginEnum.TEACHER_TASK,
                homework.title().toString(),
                GardenLibraryStatusListener(this))
    }
}
