/*
 * Drives one load of sensitive words. It shows the loading view, subscribes to the model, passes
 * non-null results to the view, and hides loading on both success and error. Errors are printed
 * and sent to Sentry. The subscription is registered with the base presenter through
 * addSubscription.
 */
package com.obviro.teacher.home.sensitive.setting

import com.obviro.teacher.components.base.BasePresenter
import io.reactivex.functions.Consumer
import io.sentry.Sentry

@Suppress("EXPERIMENTAL_API_USAGE")
class SensitiveSettingPresenter(private val mModel : SensitiveSettingContract.Model) : BasePresenter<SensitiveSettingContract.IView>(), SensitiveSettingContract.IPresenter {
    override fun loadSensitiveWords(kindergartenId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val subscription = mModel.loadSensitiveWords(kindergartenId)
                .subscribe(Consumer { response ->
                    if (response != null) {
                        mView?.setSensitiveWords(response)
                    }
                    // Loading is hidden even when the response is null, so a successful emission
                    // never leaves the spinner showing.
                    mView?.onRefresh(false)
                }, Consumer { throwable ->
                    mView?.onRefresh(false)
                    throwable.printStackTrace()
                    // The error is also sent to Sentry so that failed loads are recorded beyond
                    // the local stack trace.
                    Sentry.capture(throwable)
                })
        addSubscription(subscription)
    }
}
