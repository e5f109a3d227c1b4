/*
 * Base presenter that holds an optional view and a CompositeDisposable. attachView must come
 * before work that needs the view. detachView drops the view and clears every subscription added
 * through addSubscription. In non-release builds, checkViewAttached throws when no view is
 * attached; in release builds it does nothing.
 */
package com.obviro.teacher.components.base

import com.obviro.teacher.BuildConfig
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@Suppress("UNCHECKED_CAST")
abstract class BasePresenter<T: IBaseView> : IBasePresenter<T> {

    var mView: T? = null
        protected set
    private var compositeDisposable = CompositeDisposable()

    override fun start() {
    }

    override fun attachView(baseView: T) {
        mView = baseView
    }

    override fun detachView() {
        mView = null
        if (!compositeDisposable.isDisposed) {
            // clear rather than dispose keeps the composite usable, so subscriptions added after a
            // later attachView still work.
            compositeDisposable.clear()
        }
    }

    private fun isViewAttached(): Boolean {
        return mView != null
    }

    open fun checkViewAttached() {
        // Release builds skip the throw, so callers there must still handle a null mView.
        if (!isViewAttached() && BuildConfig.BUILD_TYPE != "release") throw MvpViewNotAttachedException()

    }

    protected class MvpViewNotAttachedException : RuntimeException("Please call IPresenter.attachView(IBaseView) " + "before requesting data to the IPresenter")

    fun addSubscription(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

}
