/*
 * Each request calls checkViewAttached, subscribes to the matching model Observable and sends the
 * outcome to the view. On failure, the view still gets a callback, with null data or false, so it
 * can leave its loading state. The error is then reported through Sentry and printed. Each
 * subscription is passed to addSubscription so the base presenter keeps hold of it, and mView is
 * called through safe calls, so callbacks are skipped when there is no view.
 */
package com.obviro.teacher.home.book.app

import com.obviro.library.api.type.SortHomepageApplicationsInput
import com.obviro.teacher.components.base.BasePresenter

import io.reactivex.functions.Consumer
import io.sentry.Sentry

class AppCenterPresenter(var mModel: AppCenterContract.Model) : BasePresenter<AppCenterContract.IView>(), AppCenterContract.IPresenter {

    override fun getHomePageApplications(clazzId: String, grade: Int, isAdmin: Boolean, isSetting: Boolean) {
        checkViewAttached()
        val disposable = mModel.getHomePageApplications(clazzId, grade, isAdmin, isSetting)
                .subscribe(
                        Consumer {
                            mView?.onHomePageApplications(it)
                        },
                        Consumer {
                            // Null tells the view that loading failed, as opposed to returning an
                            // empty result.
                            mView?.onHomePageApplications(null)
                            Sentry.capture(it)
                            it.printStackTrace()
                        }
                )
        // Registered with the base presenter so it can be disposed together with its other
        // subscriptions.
        addSubscription(disposable)
    }

    override fun sortHomepageApplications(input: SortHomepageApplicationsInput) {
        checkViewAttached()
        val disposable = mModel.sortHomepageApplications(input)
                .subscribe(
                        Consumer {
                            // The result is true only when res() is exactly true; a null at any
                            // step of the chain gives false.
                            mView?.onSortHomepageApplications(it?.sortHomepageApplications()?.res() == true)
                        },
                        Consumer {
                            mView?.onSortHomepageApplications(false)
                            Sentry.capture(it)
                            it.printStackTrace()
                        }
                )
        addSubscription(disposable)
    }

}
