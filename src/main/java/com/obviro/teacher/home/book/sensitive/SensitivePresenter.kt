/*
 * Runs the sensitive-feed mutations for an attached view. Each method checks the view, subscribes
 * to the model's Observable and registers the subscription through addSubscription. On success it
 * hands the result and the caller's positions to the matching view callback. Failures are sent to
 * Sentry and printed, and the view is not told about them.
 */
package com.obviro.teacher.home.book.sensitive

import com.obviro.teacher.components.base.BasePresenter

import io.sentry.Sentry

class SensitivePresenter(val mModel: SensitiveContract.Model) : BasePresenter<SensitiveContract.View>(), SensitiveContract.Presenter {
    override fun createSensitiveFeed(feedId: String, position: Int) {
        checkViewAttached()

        addSubscription(mModel.createSensitiveFeed(feedId = feedId).subscribe(
            {
                // mView is read when the result arrives, not when the request starts, so a view
                // that has become null by then gets no callback.
                mView?.onCreateSensitiveFeed(it, position)
            },
            {
                Sentry.capture(it)
                it.printStackTrace()
            }
        )
        )
    }

    override fun recoverSensitiveFeed(feedId: String, position: Int) {
        checkViewAttached()
        addSubscription(
            mModel.recoverSensitiveFeed(feedId = feedId).subscribe(
                {
                    mView?.onRecoverSensitiveFeed(it, position)
                },
                {
                    Sentry.capture(it)
                    it.printStackTrace()
                }
            )
        )
    }

    /**
     * This follows the same flow as the single-position overload; both indices are only carried
     * through to the view and are not used here.
     */
    override fun createSensitiveFeed(feedId: String, childPosition: Int, groupPosition: Int) {
        checkViewAttached()

        addSubscription(mModel.createSensitiveFeed(feedId = feedId).subscribe(
            {
                mView?.onCreateSensitiveFeed(it, childPosition, groupPosition)
            },
            {
                Sentry.capture(it)
                it.printStackTrace()
            }
        )
        )
    }
    override fun recoverSensitiveFeed(feedId: String, childPosition: Int, groupPosition: Int) {
        checkViewAttached()
        addSubscription(
            mModel.recoverSensitiveFeed(feedId = feedId).subscribe(
                {
                    mView?.onRecoverSensitiveFeed(it, childPosition, groupPosition)
                },
                {
                    Sentry.capture(it)
                    it.printStackTrace()
                }
            )
        )
    }
}
