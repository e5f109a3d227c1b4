/*
 * Runs one weekly-plan request per call and forwards the outcome to the attached view. The
 * subscription is handed to the base presenter through addSubscription.
 */
package com.obviro.teacher.home.book.schedule

import com.obviro.teacher.components.base.BasePresenter
import io.sentry.Sentry

class SchedulePagePresenter(model: SchedulePageContract.Model) :
    BasePresenter<SchedulePageContract.IView>(), SchedulePageContract.IPresenter {
    private var mModel: SchedulePageContract.Model = model

    override fun getInspirationWeeklyPlans(topicId: String, clazzId: String, isCustom: Boolean) {
        checkViewAttached()
        addSubscription(mModel.getInspirationWeeklyPlans(topicId, clazzId).subscribe(
            { data ->
                mView?.setInspirationWeeklyPlans(data, isCustom)
            }
        ) { e ->
            mView?.setInspirationWeeklyPlans(null, isCustom)
            e.printStackTrace()
            Sentry.capture(e)
        })
    }
}
