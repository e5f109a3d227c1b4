/*
 * Implements the education Model by forwarding each request unchanged to the shared API object.
 * Every returned Observable has SchedulerUtils.ioToMain() composed onto it. The presenter can
 * therefore subscribe directly and handle the query or mutation data in its callbacks.
 */
package com.obviro.teacher.home.book.education

import com.obviro.library.api.CoEducationsQuery
import com.obviro.library.api.CreateRemindMutation
import com.obviro.library.api.TeacherTaskSampleQuery
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API

import io.reactivex.Observable

class EducationModel : EducationContract.Model {
    override fun getTasks(
        clazz_id: String,
        after_id: String?,
        firstCount: Int?,
        before_id: String?,
        lastCount: Int?,
        orderByCreatedAt: Boolean
    ): Observable<CoEducationsQuery.Data> {
        // Arguments reach API.getTasks in the same order, nullable cursors and counts included; no
        // defaults are filled in here.
        return API.getTasks(
            clazz_id,
            after_id,
            firstCount,
            before_id,
            lastCount,
            orderByCreatedAt
        )
            .compose(SchedulerUtils.ioToMain())
    }

    override fun createRemind(
        id: String,
        type: RemindObjectEnum,
        method: NoticeMethodEnum,
        studentIds: List<String>
    ): Observable<CreateRemindMutation.Data> {
        // studentIds is passed as given, so an empty list goes to the API unchanged.
        return API.createRemind(id, type, method, studentIds)
            .compose(SchedulerUtils.ioToMain())
    }

    override fun getTeacherTaskSample(): Observable<TeacherTaskSampleQuery.Data> {
        // Takes no arguments, so the sample request does not depend on any class id.
        return API.getTeacherTaskSample().compose(SchedulerUtils.ioToMain())
    }
}
