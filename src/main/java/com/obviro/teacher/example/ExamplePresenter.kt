/*
 * Runs the example screen's two loads and reports to the attached view. Each method checks that
 * the view is attached, subscribes to the model and, on success or failure alike, turns the
 * refresh indicator off before handing over the data, or null after a failure. Failures are also
 * sent to Sentry. Each Disposable goes to addSubscription in BasePresenter.
 */
package com.obviro.teacher.example

import com.obviro.library.api.type.ActivityDescriptionExampleGradeEnum
import com.obviro.library.api.type.InspirationCategoryTypeEnum
import com.obviro.teacher.components.base.BasePresenter
import io.sentry.Sentry

/**
 * Loads the example library's category tree and its pages of examples for ExampleActivity.
 */
class ExamplePresenter(private val mModel: ExampleContract.IModel) : BasePresenter<ExampleContract.IView>() {

    fun getCategoryTypes(type: InspirationCategoryTypeEnum, grade: ActivityDescriptionExampleGradeEnum) {
        checkViewAttached()
        // Only the category load switches the indicator on; the list load only switches it off.
        mView?.onRefresh(true)
        val disposable = mModel.getCategoryTypes(type, grade)
                .subscribe({
                    mView?.onRefresh(false)
                    mView?.setCategoryTypes(it)
                }, {
                    mView?.onRefresh(false)
                    mView?.setCategoryTypes(null)
                    Sentry.capture(it)
                })
        addSubscription(disposable)
    }

    fun getInspirationList(categoryId: String, type: InspirationCategoryTypeEnum, grade: ActivityDescriptionExampleGradeEnum,
                           before: String?, after: String?, kindId: String, isRefresh: Boolean) {
        checkViewAttached()
        // Nothing cancels an earlier list load, so several pages can be in flight at once, each
        // answering with its own isRefresh.
        val disposable = mModel.getInspirationList(categoryId, type, grade, before, after, kindId)
                .subscribe({
                    mView?.onRefresh(false)
                    mView?.setInspirationList(it, isRefresh)
                }, {
                    mView?.onRefresh(false)
                    mView?.setInspirationList(null, isRefresh)
                    Sentry.capture(it)
                })
        addSubscription(disposable)
    }
}
