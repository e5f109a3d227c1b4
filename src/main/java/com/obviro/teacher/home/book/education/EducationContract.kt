/*
 * Declares the model-view-presenter contract for a class's education task list. A presenter
 * implementing IPresenter is attached to an IView. It fetches tasks, creates reminders and gets a
 * task sample through a Model whose methods return RxJava Observables, then reports results
 * through the IView callbacks and the list methods inherited from IListPage.
 */
package com.obviro.teacher.home.book.education

import com.obviro.library.api.CoEducationsQuery
import com.obviro.library.api.CreateRemindMutation
import com.obviro.library.api.TeacherTaskSampleQuery
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.teacher.components.base.IListPage
import com.obviro.teacher.components.data.TeacherTaskData
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

import java.util.ArrayList

interface EducationContract {
    /**
     * Besides the paged task list from IListPage, the view gets its own success and failure
     * callbacks for reminders and for the task sample.
     */
    interface IView : IBaseView, IListPage<TeacherTaskData> {
        fun loadCreateRemindFail(message: String)
        /**
         * position lets the view find the list row the reminder was for; it echoes the position
         * passed to IPresenter.createRemind.
         */
        fun loadCreateRemindSuccess(remindExpiration: Int, smsCount: Int, position: Int)
        fun onTeacherTaskSample(data: ArrayList<TeacherTaskData>, albumInfo: TeacherTaskSampleQuery.AlbumInfoSample?)
    }

    interface IPresenter : IBasePresenter<IView> {
        /**
         * Model.getTasks has no originSize or oneMonth parameter, so whatever those change is
         * handled in the presenter, not the model.
         */
        fun requestTasks(
            originSize: Int,
            clazz_id: String,
            limit: Int,
            after_id: String?,
            before_id: String?,
            orderByCreatedAt: Boolean,
            oneMonth: Boolean
        )

        fun loadMoreTasks(
            clazz_id: String,
            limit: Int,
            last_id: String?,
            orderByCreatedAt: Boolean,
            oneMonth: Boolean
        )

        /**
         * Unlike Model.createRemind, this also takes a list position, so the result can be routed
         * back to one row.
         */
        fun createRemind(
            id: String,
            type: RemindObjectEnum,
            method: NoticeMethodEnum,
            studentIds: List<String>,
            position: Int
        )

        fun getTeacherTaskSample()
    }

    interface Model {
        /**
         * after_id, firstCount, before_id and lastCount are all nullable, so a caller can leave
         * either side of the page window unset.
         */
        fun getTasks(
            clazz_id: String,
            after_id: String?,
            firstCount: Int?,
            before_id: String?,
            lastCount: Int?,
            orderByCreatedAt: Boolean
        ): Observable<CoEducationsQuery.Data>

        fun createRemind(
            id: String,
            type: RemindObjectEnum,
            method: NoticeMethodEnum,
            studentIds: List<String>
        ): Observable<CreateRemindMutation.Data>

        fun getTeacherTaskSample(): Observable<TeacherTaskSampleQuery.Data>
    }
}
