/*
 * Drives the browser screen's media actions through the model. Each method checks that a view is
 * attached, turns the refresh indicator on, subscribes to the model's Observable, and passes the
 * Boolean result to the matching view callback. The indicator is then turned off on both the
 * success and the error path. Errors are sent to Sentry and printed, and every disposable is
 * handed to addSubscription.
 */
package com.obviro.teacher.browser

import com.obviro.library.api.type.MediaEnum
import com.obviro.teacher.components.base.BasePresenter

import io.sentry.Sentry

class BrowserPresenter : BasePresenter<BrowserContract.IView>, BrowserContract.IPresenter {
    private val mModel: BrowserContract.Model

    constructor(model: BrowserContract.Model) {
        mModel = model
    }

    override fun start() {}

    override fun rotateImage(imageId: String, rotation: Float) {
        // Runs before any view call. Later mView calls stay null-safe because the view may detach
        // before the result arrives.
        checkViewAttached()
        mView?.onRefresh(true)

        val disposable = mModel.rotateImage(imageId, rotation)
            .subscribe({
                // The result is delivered before the indicator is cleared.
                mView?.onRotateImage(it)
                mView?.onRefresh(false)
            }, {
                // On error onRotateImage is never called, so the view gets no false result. Only
                // the indicator is cleared.
                mView?.onRefresh(false)
                Sentry.capture(it)
                it.printStackTrace()
            })
        // Registers the disposable with the base presenter rather than discarding it.
        addSubscription(disposable)
    }

    override fun deleteImage(imageId: String) {
        checkViewAttached()
        mView?.onRefresh(true)

        val disposable = mModel.deleteImage(imageId)
            .subscribe({
                mView?.onDeleteImage(it)
                mView?.onRefresh(false)
            }, {
                mView?.onRefresh(false)
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(disposable)
    }

    override fun addCollections(
        feedId: String,
        imageId: String?,
        videoId: String?,
        teacherId: String,
        studentIds: ArrayList<String>
    ) {
        checkViewAttached()
        mView?.onRefresh(true)

        val disposable = mModel.addCollections(feedId, imageId, videoId, teacherId, studentIds)
            .subscribe({
                // The view gets true when either the image or the video collection was created.
                mView?.onCollectedFinish(it)
                mView?.onRefresh(false)
            }, {
                mView?.onRefresh(false)
                Sentry.capture(it)
                it?.printStackTrace()
            })
        addSubscription(disposable)
    }

    override fun deleteMedia(
        mediaId: String,
        feedId: String,
        type: MediaEnum
    ) {
        checkViewAttached()
        mView?.onRefresh(true)

        val disposable = mModel.deleteMedia(mediaId, feedId, type)
            .subscribe({
                mView?.onDeleteMedia(it)
                mView?.onRefresh(false)
            }, {
                mView?.onRefresh(false)
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(disposable)
    }
}
