/*
 * Turns picked images and their attached videos into upload tasks, each given a new object id. It
 * also offers a running-service check and a start prompt that always allows the upload. readTasks
 * keeps only images of NORMAL origin and drops cloud images when publishing homework. For each
 * remaining item it can make an image task, a video task, or both.
 */
package com.obviro.teacher.upload

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

import com.obviro.library.business.UserManager
import com.obviro.teacher.components.base.DataListener
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.fromCloud

/**
 * 上传工具类
 */
object TaskServiceUtil {

    /**
     * 将图片转成上传任务
     */

    fun readTasks(images: List<Image>, publishType: PublishType): ArrayList<UploadFile> {
        val tasks = ArrayList<UploadFile>()

        images.filter { it.origin == Image.Origin.NORMAL }
            // 来自云端相册的作业等并不需要重新上传
            .filter {
                // For example, a cloud image is kept for FEED but skipped for HOMEWORK.
                if (it.fromCloud() && publishType == PublishType.HOMEWORK) {
                    false
                } else {
                    true
                }
            }
            .forEach { image ->

                if (image.progress != 100 || image.id.isEmpty()) {
                    // An image task is made when progress isn't 100 or the id is empty, so an
                    // image at 100 with no id still uploads. Cloud images also keep their path as
                    // cloudAlbumOssUrl.
                    UploadImageFile(image.id, image.path, publishType, image.rotation.toInt(), image.isVideoCover, image.cloudOssInfo).apply {
                        if (image.fromCloud()) cloudAlbumOssUrl = image.path
                        generateFileId(this)
                        tasks += this
                    }
                }

                // The video is checked separately from its image, so one image can produce two
                // tasks, or only a video task.
                if (image.video != null && (image.video!!.progress != 100 || image.video!!.id.isEmpty())) {
                    UploadVideoFile(image.video!!.id, image.video!!.path, publishType, image.video!!.rotation.toInt(), image.video!!.duration, image.video!!.cloudOssInfo).apply {
                        generateFileId(this)
                        tasks += this
                    }
                }
            }

        return tasks
    }

    private fun generateFileId(file: UploadFile) {
        val type = if (file is UploadImageFile) FileType.IMAGE else FileType.VIDEO

        // This overwrites the id passed to the constructor. checkNotNull throws if kindId or
        // userId is null.
        file.id = UploadUtils.getObjectId(checkNotNull(UserManager.kindId), checkNotNull(UserManager.userId), isAvatar = false, fileType = type)
    }

    /**
     * 判断Service是否还存在
     */
    fun isServiceRunning(mContext: Context, className: String): Boolean {
        var isRunning = false

        val am = mContext.getSystemService(Activity.ACTIVITY_SERVICE) as ActivityManager
        val serviceList = am.getRunningServices(Integer.MAX_VALUE)

        if (serviceList.size <= 0) {
            return false
        }
        for (i in serviceList.indices) {
            // Class names are compared exactly, so the caller must pass the fully qualified name.
            if (serviceList[i].service.className == className) {
                isRunning = true
                break
            }
        }

        return isRunning
    }

    /**
     * 直接回调允许上传
     */
    fun tipStartServiceNoWiFi(context: Activity, listener: DataListener<in Boolean>) {
        // This always answers true at once, and the activity is not used.
        listener.onComplete(true)
    }

}
