/*
 * Receives publish callbacks for PublishHomeLandActivity but reacts only to progress changes;
 * pause, start, stop and completion are empty.
 */
package com.obviro.teacher.publish

import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.data.PublishObject
import com.obviro.teacher.upload.UploadFile

class HomeLandPublishListener(internal val activity: PublishHomeLandActivity) : PublishManager.PublishListener {
    override fun onPublishPause(publishObject: PublishObject, current: Int, fromNoInternet: Boolean) {
    }

    override fun onPublishStart(publishObject: PublishObject, file: UploadFile) {
    }

    override fun onPublishStop(publishObject: PublishObject) {
    }

    override fun onPublishProgressChanged(publishObject: PublishObject, progress: Int, file: UploadFile) {
        // Posted with runOnUiThread so the views are updated on the UI thread; progress and file
        // are ignored, and the whole image list is reloaded on every change.
        activity.runOnUiThread(PublishProgressRunnable(this, publishObject))
    }

    override fun onPublishCompleted() {

    }
}
