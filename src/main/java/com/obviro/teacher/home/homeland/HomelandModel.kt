/*
 * Wraps the homeland screen's network calls for its presenter. Every method passes its arguments
 * unchanged to either the shared GraphQL `API` object or `RestApi`. Each result is composed with
 * `SchedulerUtils.ioToMain()` before it is returned, so threading is set in this one place. No
 * state is kept between calls, and callers subscribe to the returned `Observable`.
 */
package com.obviro.teacher.home.homeland

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.google.gson.JsonObject
import com.obviro.library.api.BoardsSampleQuery
import com.obviro.library.api.CreateRemindMutation
import com.obviro.library.api.DeleteNoticeMutation
import com.obviro.library.api.NoticeListQuery
import com.obviro.library.api.NoticeQuery
import com.obviro.library.api.type.BoardEnum
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.api.RestApi
import io.reactivex.Observable

/**
 * A singleton, so every presenter holding this model shares the same stateless instance.
 */
object HomelandModel: HomelandContract.Model {
    /**
     * `after_id`/`firstCount` and `before_id`/`lastCount` are forwarded in that order.
     * `cachePolicy` lets the caller choose whether the Apollo HTTP cache is used for this list.
     */
    override fun getNotificationList(
        clazz_id: String,
        after_id: String?,
        firstCount: Int?,
        before_id: String?,
        lastCount: Int?,
        type: BoardEnum?,
        tag: BoardTagEnum?,
        cachePolicy: HttpCachePolicy.Policy
    ): Observable<NoticeListQuery.Data> =
        API.getNotificationList(
            clazz_id,
            after_id,
            firstCount,
            before_id,
            lastCount,
            type,
            tag,
            cachePolicy).compose(SchedulerUtils.ioToMain())
    
    override fun getNotification(noticeId: String): Observable<NoticeQuery.Data> =
        API.getNotification(noticeId).compose(SchedulerUtils.ioToMain())
    
    /**
     * Emits the `DeleteBoard` payload rather than the whole mutation data, as returned by
     * `API.deleteNotice`.
     */
    override fun deleteNotification(noticeId: String): Observable<DeleteNoticeMutation.DeleteBoard> =
        API.deleteNotice(noticeId).compose(SchedulerUtils.ioToMain())
    
    override fun getBoardsSample(): Observable<BoardsSampleQuery.Data> =
        API.getBoardsSample().compose(SchedulerUtils.ioToMain())
    
    override fun createRemind(id: String, type: RemindObjectEnum, method: NoticeMethodEnum, studentIds: List<String>): Observable<CreateRemindMutation.Data> =
        API.createRemind(id, type, method, studentIds).compose(SchedulerUtils.ioToMain())
    
    /**
     * The only call that goes through `RestApi`. It yields a raw Gson `JsonObject`, which the
     * caller must read fields from itself.
     */
    override fun genShortUrl(token: String, title: String, url: String): Observable<JsonObject> =
        RestApi.genShortUrl(token, title, url).compose(SchedulerUtils.ioToMain())
}
