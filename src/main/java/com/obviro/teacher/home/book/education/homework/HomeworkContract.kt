/*
 * Declares the MVP contract for the task page. The presenter pulls data from the Model, whose
 * calls return RxJava Observables, and pushes the results to the view. IView adds task, delete and
 * short-url callbacks to the list-page callbacks for work show edges; onShortUrl has an empty
 * default body, so a view may skip it.
 */
package com.obviro.teacher.home.book.education.homework

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.google.gson.JsonObject
import com.obviro.library.api.DeleteTeacherTaskMutation
import com.obviro.library.api.TeacherTaskQuery
import com.obviro.teacher.components.base.IListPage
import com.obviro.teacher.components.data.Connection
import com.obviro.teacher.components.data.GuardianTaskEdge
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

interface HomeworkContract {

    interface IView : IBaseView, IListPage<GuardianTaskEdge> {

        fun setHomework(homework: TeacherTaskQuery.TeacherTask)

        fun onDeleteFinish(result:Boolean)

        fun onShortUrl(url: String) {}

    }

    interface IPresenter : IBasePresenter<IView> {

        fun requestHomework(id: String, isGrowthPlanReleaseTaskId: Boolean)

        fun loadWorkShows(homeworkId: String, limit: Int)

        /**
         * lastId is the cursor of the last loaded edge, and null when none are loaded.
         */
        fun loadMoreWorkShows(homeworkId: String, limit: Int, lastId: String?)

        fun deleteHomework(homeworkId: String)

        fun genShortUrl(token: String, title: String, url: String)
    }

    interface Model {

        fun getHomework(id: String, isGrowthPlanReleaseTaskId: Boolean): Observable<TeacherTaskQuery.Data>

        /**
         * HomeworkModel does not pass cachePolicy on to its API call.
         */
        fun getWorkShows(id: String?,
                         after_id: String?,
                         firstCount: Int?,
                         before_id: String?,
                         lastCount: Int?,
                         cachePolicy: HttpCachePolicy.Policy): Observable<Connection<GuardianTaskEdge>>

        fun deleteHomework(id: String): Observable<DeleteTeacherTaskMutation.DeleteTeacherTask>

        fun genShortUrl(token: String, title: String, url: String): Observable<JsonObject>

    }

}
