/*
 * Declares the three roles of the class activity feed screen. The Model returns network results as
 * RxJava Observables. The View is an IListPage of activity connection edges and receives results
 * through callbacks. The Presenter is bound to that View through IBasePresenter. The Presenter's
 * createRemind takes the Model's createRemind arguments plus an edge and its list position, and
 * the View's loadCreateRemindSuccess takes that same edge and position back.
 */
package com.obviro.teacher.home.book.feeds

import com.obviro.library.api.ActivitySampleQuery
import com.obviro.library.api.CreateRemindMutation
import com.obviro.library.api.TeacherActivityAiInfoQuery
import com.obviro.library.api.fragment.TeacherActivityConnectionFragment
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.teacher.components.base.IListPage
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable

interface FeedsContract {
    /**
     * getFeeds is typed Observable<Any>, so callers must cast what it emits; the other methods
     * emit generated query or mutation Data types.
     */
    interface Model {
        /**
         * 获取活动列表
         */
        fun getFeeds(
            clazz_id: String,
            after_id: String?,
            firstCount: Int?,
            before_id: String?,
            lastCount: Int?
        ): Observable<Any>

        /**
         * 重发通知
         */
        fun createRemind(
            id: String,
            type: RemindObjectEnum,
            method: NoticeMethodEnum,
            studentIds: List<String>
        ): Observable<CreateRemindMutation.Data>

        /**
         * 添加活动说明
         */
        fun getActivitySample(): Observable<ActivitySampleQuery.Data>

        /**
         * 获得老师本学期的活动设置
         */
        fun getTeacherActivityAiInfo(
            clazzId: String,
            termId: String
        ): Observable<TeacherActivityAiInfoQuery.Data>
    }

    interface IView : IBaseView, IListPage<TeacherActivityConnectionFragment.Edge> {
        /**
         * Receives the remind expiration and SMS count together with the same edge and position
         * that were passed to IPresenter.createRemind.
         */
        fun loadCreateRemindSuccess(remindExpiration: Int, smsCount: Int, item: TeacherActivityConnectionFragment.Edge, position: Int)
        /**
         * The message may be null, so implementations need a fallback text.
         */
        fun loadCreateRemindFail(message: String?)
        fun setActivitySample(data: ActivitySampleQuery.Data)
        fun setAiInfo(data: TeacherActivityAiInfoQuery.Data)
    }

    interface IPresenter : IBasePresenter<IView> {
        fun getActivitySample()

        /**
         * 重发通知
         */
        fun createRemind(
            id: String,
            type: RemindObjectEnum,
            method: NoticeMethodEnum,
            studentIds: List<String>,
            item: TeacherActivityConnectionFragment.Edge,
            position: Int
        )

        /**
         * Takes one limit and both an after and a before cursor, whereas Model.getFeeds takes
         * separate firstCount and lastCount values; how limit maps onto them is up to the
         * implementation.
         */
        fun requestFeeds(
            originSize: Int,
            clazz_id: String,
            limit: Int,
            after_id: String?,
            before_id: String?,
            oneWeek: Boolean
        )

        /**
         * Unlike requestFeeds, this takes a single last_id cursor and no originSize.
         */
        fun loadMoreFeeds(clazz_id: String, limit: Int, last_id: String?, oneWeek: Boolean)

        /**
         * The View's setAiInfo accepts the same TeacherActivityAiInfoQuery.Data type that
         * Model.getTeacherActivityAiInfo emits.
         */
        fun getTeacherActivityAiInfo(clazzId: String, termId: String)
    }
}
