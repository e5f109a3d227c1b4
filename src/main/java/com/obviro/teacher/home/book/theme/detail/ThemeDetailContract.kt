/*
 * Declares the theme detail contract. The Model returns Observables for the weekly-plan query and
 * the grade-group topic switch mutation, and the presenter exposes the same two actions. The view
 * receives both results. Weekly-plan data may be null and comes back with the caller's isCustom
 * flag, while the switch result is always non-null.
 */
package com.obviro.teacher.home.book.theme.detail

import com.obviro.library.api.InspirationWeeklyPlansQuery
import com.obviro.library.api.SwitchGradeGroupTopicMutation
import com.obviro.library.api.type.SwitchGradeGroupTopicInput
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

interface ThemeDetailContract {
    interface Model {
        fun getInspirationWeeklyPlans(topicId: String, clazzId: String): Observable<InspirationWeeklyPlansQuery.Data>
        fun switchGradeGroupTopic(input: SwitchGradeGroupTopicInput): Observable<SwitchGradeGroupTopicMutation.Data>
    }

    interface IView : IBaseView {
        fun onInspirationWeeklyPlans(data: InspirationWeeklyPlansQuery.Data?, isCustom: Boolean)
        fun onSwitchGradeGroupTopic(result: SwitchGradeGroupTopicMutation.Data)
    }

    interface IPresenter : IBasePresenter<IView> {
        fun getInspirationWeeklyPlans(topicId: String, clazzId: String, isCustom: Boolean)
        fun switchGradeGroupTopic(input: SwitchGradeGroupTopicInput)
    }
}
