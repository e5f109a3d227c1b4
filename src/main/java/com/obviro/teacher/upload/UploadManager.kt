package com.obviro.teacher.upload

import android.content.Context
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.data.PublishObject

/**
 * The upload bar's actions on the queue that PublishManager keeps and FileUploadService works.
 */
object UploadManager {

    fun pauseUploadTasks() {
        PublishManager.pausePublish(false)
    }

    fun continueUploadTasks() {
        PublishManager.resumePublish()
    }

    fun cancelAllUploadTasks() {
        PublishManager.cancelPublish()
    }

    /**
     * The objects still queued: a stopped or failed upload keeps its object in the list.
     */
    fun getAllPauseTasks(): List<PublishObject> = PublishManager.mPublishObjectList.orEmpty()

    /**
     * Starts the queue again from its head, as the failed-upload screen's retry does.
     */
    fun submitUploadTasks(context: Context, tasks: List<PublishObject>) {
        if (tasks.isNotEmpty()) PublishManager.rePublish()
    }
}
