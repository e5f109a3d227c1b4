/*
 * Fetches inspiration collections for one id through the model and passes them to the attached
 * view, keeping the view's refresh indicator on only while the request is pending.
 */
package com.obviro.teacher.home.book.collection

import com.obviro.teacher.components.base.BasePresenter

import io.sentry.Sentry

class InspirationCollectionPresenter(val model: InspirationCollectionContract.Model) : BasePresenter<InspirationCollectionContract.View>(), InspirationCollectionContract.Presenter {
    override fun requestInspirationCollections(collectionId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = model.requestInspirationCollections(collectionId)
                .subscribe({
                    mView?.onInspirationCollections(it)
                    mView?.onRefresh(false)
                }, {
                    it.printStackTrace()
                    Sentry.capture(it)
                    // Also cleared on error, so the indicator does not stay on after a failed
                    // request.
                    mView?.onRefresh(false)
                })
        addSubscription(disposable)
    }

}
