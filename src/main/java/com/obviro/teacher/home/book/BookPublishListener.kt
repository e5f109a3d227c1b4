package com.obviro.teacher.home.book

import com.obviro.teacher.R
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.data.PublishObject
import com.obviro.teacher.components.widgets.UploadProgressView
import com.obviro.teacher.upload.UploadFile

/**
 * The home tab's listener for homework, feed and habit clock publishing: the upload bar shows while
 * an object is publishing and hides when all are done; a start or a finished publish may show the
 * upload-detail guide. The bar's own listener hears each step with the object's counts (files in
 * all, files done, failed and missing), so its state and buttons follow the upload.
 */
internal class BookPublishListener(private val fragment: BookFragment) : PublishManager.PublishListener {
    private fun bar(): UploadProgressView.ProgressChangedListener? =
        fragment.view?.findViewById<UploadProgressView>(R.id.upload_view)?.listener

    override fun onPublishStart(publishObject: PublishObject, file: UploadFile) {
        fragment.checkProgressView(publishObject, true)
        fragment.view?.findViewById<UploadProgressView>(R.id.upload_view)?.let { it.post { it.setCount(publishObject.images.size) } }
        bar()?.onUploadStart(PublishManager.getSucceedSize(publishObject.images), publishObject.images.size, file)
        fragment.activity?.runOnUiThread { fragment.initPublishDetailGuide() }
    }

    override fun onPublishPause(publishObject: PublishObject, current: Int, fromNoInternet: Boolean) {
        fragment.checkProgressView(publishObject, true)
        bar()?.onUploadPause(current, publishObject.images.size, PublishManager.getSucceedSize(publishObject.images), fromNoInternet)
    }

    /**
     * Files that failed to upload (or a refused publish) can be retried: the bar's failure state, with Retry and
     * Details. Where only missing files stopped it, the bar tells the count and offers Details.
     */
    override fun onPublishStop(publishObject: PublishObject) {
        fragment.checkProgressView(publishObject, true)
        val failed = PublishManager.getFailedSize(publishObject.images)
        val missing = PublishManager.getNotExitSize(publishObject.images)
        // Handed to the main thread as the progress reports are, so that it is drawn after the last of them.
        fragment.activity?.runOnUiThread {
            if (failed == 0 && missing > 0) {
                bar()?.onUploadFinish(PublishManager.getSucceedSize(publishObject.images), failed, missing)
            } else {
                bar()?.onPublishFinished(false, publishObject.images.size)
            }
        }
    }

    override fun onPublishProgressChanged(publishObject: PublishObject, progress: Int, file: UploadFile) {
        fragment.checkProgressView(publishObject, true)
        // The upload thread's report is drawn on the main thread, and dropped there once a pause has come in
        // between, so a report checked before the pause is not drawn over "Paused".
        fragment.activity?.runOnUiThread {
            if (!PublishManager.isPause) bar()?.onProgressChanged(progress, publishObject.images.size, PublishManager.getSucceedSize(publishObject.images), file)
        }
    }

    override fun onPublishCompleted() {
        bar()?.onPublishFinished(true, 0)
        fragment.activity?.runOnUiThread { fragment.initPublishDetailGuide() }
    }

    override fun onPublishAllCompleted() {
        bar()?.onPublishFinished(true, 0)
        fragment.checkProgressView(null, false)
    }
}
