/*
 * Sets out the MVP roles for loading weekly inspiration plans. The view asks the presenter with a
 * topic id, a class id and a custom flag. The presenter fetches through the model and hands the
 * result and the unchanged flag back to the view.
 */
package com.obviro.teacher.home.book.schedule

import com.obviro.library.api.InspirationWeeklyPlansQuery
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable

interface SchedulePageContract {
    interface IView : IBaseView {
        /**
         * data is null when the request failed.
         */
        fun setInspirationWeeklyPlans(data: InspirationWeeklyPlansQuery.Data?,isCustom:Boolean)
    }

    interface IPresenter : IBasePresenter<IView> {
        fun getInspirationWeeklyPlans(
            topicId: String,
            clazzId: String, isCustom: Boolean
        )
    }

    interface Model {
        fun getInspirationWeeklyPlans(
            topicId: String,
            clazzId: String
        ): Observable<InspirationWeeklyPlansQuery.Data>
    }
}
