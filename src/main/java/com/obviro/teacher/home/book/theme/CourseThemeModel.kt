/*
 * Implements the course theme Model as a singleton. Each method passes its arguments, in the same
 * order, to the matching API call. It then applies the SchedulerUtils.ioToMain() transformer to
 * the returned Observable through compose. None of the methods subscribes or catches errors, so
 * subscribing and error handling are left to the presenter.
 */
package com.obviro.teacher.home.book.theme

import com.obviro.library.api.InspirationGradeGroupQuery
import com.obviro.library.api.InspirationTopicsQuery
import com.obviro.library.api.SwitchGradeGroupTextbookMutation
import com.obviro.library.api.SwitchGradeGroupTopicMutation
import com.obviro.library.api.TextBookListQuery
import com.obviro.library.api.TextBookQuery
import com.obviro.library.api.type.SwitchGradeGroupTextbookInput
import com.obviro.library.api.type.SwitchGradeGroupTopicInput
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API

import io.reactivex.Observable

/**
 * As an object with no fields, it has one shared instance and keeps no state between calls.
 */
object CourseThemeModel : CourseThemeContract.Model {

    override fun requestTextBook(
        id: String,
        gradeId: String,
        semesterStatus: Int,
        gradeLevel: Int,
        basicGradeLevel: Int,
        basicSemesterStatus: Int
    ): Observable<TextBookQuery.Data> {
        // All six parameters are forwarded untouched, and no value is checked or converted here.
        return API.getTextbook(
            id,
            gradeId,
            semesterStatus,
            gradeLevel,
            basicGradeLevel,
            basicSemesterStatus
        )
            .compose(SchedulerUtils.ioToMain())
    }

    override fun requestTextBookList(
        kindergartenId: String,
        gradeId: String,
        semesterStatus: Int,
        basicGradeLevel: Int,
        basicSemesterStatus: Int
    ): Observable<TextBookListQuery.Data> {
        // Has the same shape as requestTextBook, but it is keyed by kindergartenId and has no
        // gradeLevel.
        return API.getTextbookList(
            kindergartenId,
            gradeId,
            semesterStatus,
            basicGradeLevel,
            basicSemesterStatus
        )
            .compose(SchedulerUtils.ioToMain())
    }

    override fun requestInspirationTopics(
        gradeId: String,
        semesterStatus: Int
    ): Observable<InspirationTopicsQuery.Data> {
        return API.getInspirationTopics(gradeId, semesterStatus)
            .compose(SchedulerUtils.ioToMain())
    }

    override fun requestInspirationTerm(): Observable<InspirationGradeGroupQuery.Data> {
        // The contract calls this Term, while the API call and the result type call it GradeGroup.
        return API.getInspirationGradeGroup()
            .compose(SchedulerUtils.ioToMain())
    }

    override fun switchGradeGroupTextbook(
        input: SwitchGradeGroupTextbookInput,
        gradeLevel: Int
    ): Observable<SwitchGradeGroupTextbookMutation.Data> {
        // gradeLevel is passed beside the input object, matching the contract signature.
        return API.switchGradeGroupTextbook(input, gradeLevel)
            .compose(SchedulerUtils.ioToMain())
    }

    override fun switchGradeGroupTopic(input: SwitchGradeGroupTopicInput)
            : Observable<SwitchGradeGroupTopicMutation.Data> {
        return API.switchGradeGroupTopic(input)
            .compose(SchedulerUtils.ioToMain())
    }
}
