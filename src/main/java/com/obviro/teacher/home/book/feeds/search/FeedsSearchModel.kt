/*
 * Implements the search model by passing each call's arguments unchanged to the matching API
 * query. Each response is unwrapped to its data payload, and the shared SchedulerUtils.ioToMain
 * transformer is applied. The three methods hold no state and use the same pipeline, so a
 * presenter can subscribe to any returned Observable directly.
 */
package com.obviro.teacher.home.book.feeds.search

import com.obviro.library.api.FeedListSearchOfKeywordInKindergartenQuery
import com.obviro.library.api.FeedListSearchOfKeywordQuery
import com.obviro.library.api.FeedListSearchOfMonthQuery
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API

import io.reactivex.Observable

class FeedsSearchModel : FeedsSearchContract.Model {
    override fun getFeedsOfMonth(
        clazz_id: String,
        after_id: String?,
        firstCount: Int?,
        before_id: String?,
        lastCount: Int?,
        year: Int,
        month: Int
    ): Observable<FeedListSearchOfMonthQuery.Data> {
        // In RxJava 2, map may not emit null, so a response whose data() is null reaches the
        // subscriber as an error rather than as a value.
        return API.getFeedListOfMonth(clazz_id, after_id, firstCount, before_id, lastCount, year, month).map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun getFeedsOfKeyword(clazz_id: String, after_id: String?, firstCount: Int?, before_id: String?, lastCount: Int?, keyword: String): Observable<FeedListSearchOfKeywordQuery.Data> {
        return API.getFeedListOfKeyword(clazz_id, after_id, firstCount, before_id, lastCount, keyword).map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }

    override fun getFeedsOfKeywordInKindergarten(
        kindergartenId: String,
        after_id: String?,
        firstCount: Int?,
        before_id: String?,
        lastCount: Int?,
        keyword: String
    ): Observable<FeedListSearchOfKeywordInKindergartenQuery.Data> {
        return API.getFeedListOfKeywordInKindergarten(kindergartenId, after_id, firstCount, before_id, lastCount, keyword)
            .map { it.data() }
            .compose(SchedulerUtils.ioToMain())
    }
}
