/*
 * A stateless singleton that fetches a topic's weekly plans for one class through API. It applies
 * SchedulerUtils.ioToMain() to the returned Observable before the presenter subscribes.
 */
package com.obviro.teacher.home.book.schedule

import com.obviro.library.api.InspirationWeeklyPlansQuery
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import io.reactivex.Observable

object SchedulePageModel : SchedulePageContract.Model {
    override fun getInspirationWeeklyPlans(
        topicId: String,
        clazzId: String
    ): Observable<InspirationWeeklyPlansQuery.Data> {
        return API
            .getInspirationWeeklyPlans(topicId, clazzId)
            .compose(SchedulerUtils.ioToMain())

    }
}
