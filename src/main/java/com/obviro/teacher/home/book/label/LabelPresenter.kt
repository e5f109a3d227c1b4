/*
 * Connects the label view to the model. Each method checks that the view is attached, subscribes
 * to the model's Observable, passes the result to the matching view callback and registers the
 * disposable with addSubscription. Failures are reported to Sentry and printed. The view is
 * reached through a nullable mView, so callbacks are skipped when it is null.
 */
package com.obviro.teacher.home.book.label

import com.obviro.teacher.components.base.BasePresenter
import io.sentry.Sentry

class LabelPresenter(private val mModel: LabelContract.Model) : BasePresenter<LabelContract.IView>(), LabelContract.Presenter {

    override fun requestLabels(kindergartenId: String) {
        checkViewAttached()
        val disposable = mModel.requestLabels(kindergartenId).subscribe({ result ->
            mView?.onLabels(result)
            mView?.onRefresh(false)
        }, { error ->
            mView?.onRefresh(false)
            Sentry.capture(error)
            error.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun requestLabelDetail(kindergartenId: String, labelId: String) {
        checkViewAttached()
        val disposable = mModel.requestLabelDetail(kindergartenId, labelId).subscribe({ result ->
            mView?.onRefresh(false)
            mView?.onLabelDetail(result)
        }, { error ->
            mView?.onRefresh(false)
            Sentry.capture(error)
            error.printStackTrace()
        })
        addSubscription(disposable)
    }

    override fun updateSelectedLabel(kindergartenId: String, labelId: String, select: Boolean) {
        checkViewAttached()
        // Unlike the other two requests, neither path calls onRefresh, and a failure sends no
        // callback to the view.
        val disposable = mModel.updateSelectedLabel(kindergartenId, labelId, select).subscribe({ result ->
            mView?.onSelected(result)
        }, { error ->
            Sentry.capture(error)
            error.printStackTrace()
        })
        addSubscription(disposable)
    }
}
