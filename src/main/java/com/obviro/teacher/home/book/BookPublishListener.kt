package com.obviro.teacher.home.book

import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.data.PublishObject
import com.obviro.teacher.upload.UploadFile

/**
 * The home tab's listener for homework, feed and habit clock publishing: the upload bar shows while
 * an object is publishing and hides when all are done; a start or a finished publish may show the
 * upload-detail guide.
 */
internal class BookPublishListener(private val fragment: BookFragment) : PublishManager.PublishListener {
    override fun onPublishStart(publishObject: PublishObject, file: UploadFile) {
        fragment.checkProgressView(publishObject, true)
        fragment.activity?.runOnUiThread { fragment.initPublishDetailGuide() }
    }

    override fun onPublishPause(publishObject: PublishObject, current: Int, fromNoInternet: Boolean) {
        fragment.checkProgressView(publishObject, true)
    }

    override fun onPublishStop(publishObject: PublishObject) {
        fragment.checkProgressView(publishObject, true)
    }

    override fun onPublishProgressChanged(publishObject: PublishObject, progress: Int, file: UploadFile) {
        fragment.checkProgressView(publishObject, true)
    }

    override fun onPublishCompleted() {
        fragment.activity?.runOnUiThread { fragment.initPublishDetailGuide() }
    }

    override fun onPublishAllCompleted() {
        fragment.checkProgressView(null, false)
    }
}
