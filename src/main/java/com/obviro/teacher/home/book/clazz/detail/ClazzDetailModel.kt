/*
 * A singleton model that fetches a guardian feed by id through API and applies
 * SchedulerUtils.ioToMain to the stream before handing it back.
 */
package com.obviro.teacher.home.book.clazz.detail

import com.obviro.library.api.GuardianFeedQuery
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API

import io.reactivex.Observable

object ClazzDetailModel : ClazzDetailContract.Model {
    override fun getClazzDetail(feedId: String): Observable<GuardianFeedQuery.Data> {
        return API.getGuardianFeed(feedId)
            .compose(SchedulerUtils.ioToMain())
    }
}
