/*
 * Presents the theme detail screen's two requests. Each method calls checkViewAttached, subscribes
 * to the model's Observable and registers the Disposable with addSubscription, so results reach
 * mView only while that subscription lives. Weekly-plan loading sends null data plus the isCustom
 * flag on error.
 */
package com.obviro.teacher.home.book.theme.detail

import com.obviro.library.api.type.SwitchGradeGroupTopicInput
import com.obviro.teacher.components.base.BasePresenter

import io.reactivex.disposables.Disposable
import io.sentry.Sentry

class ThemeDetailPresenter(
    model: ThemeDetailContract.Model
) : BasePresenter<ThemeDetailContract.IView>(),
    ThemeDetailContract.IPresenter {

    private val mModel = model

    override fun getInspirationWeeklyPlans(topicId: String, clazzId: String, isCustom: Boolean) {
        checkViewAttached()
        val subscribe: Disposable = mModel.getInspirationWeeklyPlans(topicId, clazzId)
            .subscribe(
                { data ->
                    mView?.onInspirationWeeklyPlans(data, isCustom)
                },
                { e ->
                    mView?.onInspirationWeeklyPlans(null, isCustom)
                    e.printStackTrace()
                    Sentry.capture(e)
                })
        addSubscription(subscribe)
    }

    override fun switchGradeGroupTopic(input: SwitchGradeGroupTopicInput) {
        checkViewAttached()
        // Unlike the weekly-plan call, an error here gives the view no callback at all. It is only
        // printed and sent to Sentry, so the view hears about this call only when it succeeds.
        val subscribe: Disposable = mModel.switchGradeGroupTopic(input)
            .subscribe(
                { data ->
                      mView?.onSwitchGradeGroupTopic(data)
                },
                { e ->
                    e.printStackTrace()
                    Sentry.capture(e)
                })
        addSubscription(subscribe)
    }
}
