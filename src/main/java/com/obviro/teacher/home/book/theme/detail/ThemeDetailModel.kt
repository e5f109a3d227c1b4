/*
 * Implements the detail Model. Each call forwards its arguments unchanged to API and wraps the
 * returned Observable with SchedulerUtils.ioToMain() before the presenter subscribes.
 */
package com.obviro.teacher.home.book.theme.detail

import com.obviro.library.api.InspirationWeeklyPlansQuery
import com.obviro.library.api.SwitchGradeGroupTopicMutation
import com.obviro.library.api.type.SwitchGradeGroupTopicInput
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API

import io.reactivex.Observable

/**
 * As an object, it is one shared instance with no state, so it can be passed to any number of
 * presenters.
 */
object ThemeDetailModel: ThemeDetailContract.Model {
    override fun getInspirationWeeklyPlans(
        topicId: String,
        clazzId: String
    ): Observable<InspirationWeeklyPlansQuery.Data> {
        return API.getInspirationWeeklyPlans(topicId, clazzId)
            .compose(SchedulerUtils.ioToMain())
    }

    override fun switchGradeGroupTopic(input: SwitchGradeGroupTopicInput): Observable<SwitchGradeGroupTopicMutation.Data> {
        return API.switchGradeGroupTopic(input)
            .compose(SchedulerUtils.ioToMain())
    }


}
