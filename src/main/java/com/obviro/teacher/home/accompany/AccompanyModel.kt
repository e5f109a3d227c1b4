/*
 * Builds the feed query Observable by passing the class id, companion id, page size and cursor to
 * API.getClazzCompanionFeeds, then applies SchedulerUtils.ioToMain before returning it.
 */
package com.obviro.teacher.home.accompany

import com.obviro.library.api.ClazzCompanionFeedsQuery
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API

import io.reactivex.Observable

class AccompanyModel : AccompanyContract.Model {
    override fun getClazzFinishedCompanionFeeds(clazzId: String, companionId: String, first: Int?, after: String?): Observable<ClazzCompanionFeedsQuery.Data> {
        return API.getClazzCompanionFeeds(clazzId, companionId, first, after).compose(SchedulerUtils.ioToMain())
    }
}
