/*
 * Defines the model, view and presenter roles for the homeland board screen. Model returns RxJava
 * Observables for GraphQL notice queries and mutations, and a JsonObject for short links. The
 * presenter takes requests from the view, calls the model and reports results through the IView
 * callbacks. IView also takes part in list paging of BoardFragment.Edge items through IListPage.
 */
package com.obviro.teacher.home.homeland

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.google.gson.JsonObject
import com.obviro.library.api.BoardsSampleQuery
import com.obviro.library.api.CreateRemindMutation
import com.obviro.library.api.DeleteNoticeMutation
import com.obviro.library.api.NoticeListQuery
import com.obviro.library.api.NoticeQuery
import com.obviro.library.api.fragment.BoardFragment
import com.obviro.library.api.type.BoardEnum
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.teacher.components.base.IListPage
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

import java.util.ArrayList

interface HomelandContract {
    interface Model {
        /**
         * Paging uses cursors: after_id with firstCount, or before_id with lastCount. type and tag
         * are nullable so callers can leave either out. cachePolicy lets the caller choose the
         * Apollo HTTP cache behaviour for this request.
         */
        fun getNotificationList( clazz_id: String,  after_id: String?,  firstCount: Int?,  before_id: String?,  lastCount: Int?,  type: BoardEnum?, tag: BoardTagEnum?, cachePolicy: HttpCachePolicy.Policy ) : Observable<NoticeListQuery.Data>
        fun getNotification(noticeId: String): Observable<NoticeQuery.Data>
        fun deleteNotification(noticeId: String): Observable<DeleteNoticeMutation.DeleteBoard>
        fun createRemind( id: String,  type: RemindObjectEnum,  method: NoticeMethodEnum,  studentIds: List<String>): Observable<CreateRemindMutation.Data>
        fun getBoardsSample(): Observable<BoardsSampleQuery.Data>
        fun genShortUrl(token: String, title: String, url: String): Observable<JsonObject>
    }
    interface IView : IBaseView,
                      IListPage<BoardFragment.Edge> {
        fun setNotification(notification: NoticeQuery.Board)
        /**
         * Reports the expiration, the SMS count and the method that was used.
         */
        fun loadCreateRemindSuccess( remindExpiration: Int,  smsCount: Int,  noticeMethodEnum: NoticeMethodEnum)
        fun loadCreateRemindFail( message: String)
        fun onDeleteFinished( result: Boolean)
        fun onBoardsSample(data: ArrayList<BoardFragment.Edge> )
        /**
         * The empty default body means views that never create short links need not implement it.
         */
        fun onShortUrl( url: String ) {}
    }
    interface IPresenter : IBasePresenter<IView> {
        fun requestNotification(noticeId: String)
        /**
         * The limit and the after or before cursors are passed through to the model's paging
         * parameters.
         */
        fun requestNotifications(originSize: Int, clazz_id: String, limit: Int, after_id: String?, before_id: String?, type: BoardEnum?, tag: BoardTagEnum?)
        fun loadMoreNotifications( clazz_id: String,  limit: Int,  page: Int,  last_id: String, type: BoardEnum?, tag: BoardTagEnum?)
        fun deleteNotification(noticeId: String)
        fun createRemind( id: String,  type: RemindObjectEnum,  method: NoticeMethodEnum,  studentIds: List<String>)
        fun getBoardsSample()
        /**
         * The result comes back through IView.onShortUrl.
         */
        fun genShortUrl(token: String, title: String,  url: String)
    }
}
