/*
 * Lists the uploads that have not finished and offers three ways out: re-upload, drop the failed
 * items and publish the rest, or cancel the whole publish. onCreate scans every image in
 * PublishManager.mPublishObjectList once and sorts the images into failedTasks and notExitedTasks.
 * The sizes of those two lists decide which buttons are visible. The publish objects that still
 * have unsucceeded images go into a FailedFeedAdapter. The click handlers capture both lists, and
 * the ignore handler edits the shared PublishManager list in place before it calls rePublish.
 */
package com.obviro.teacher.upload

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.Prefs
import com.obviro.teacher.R
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.DataListener
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.PublishObject
import com.obviro.teacher.components.data.Video
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.checkContextCanShowDialog
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.ProgressDialog
import kotlinx.android.synthetic.main.activity_upload_fail_detail.*

class UploadFailDetailActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_upload_fail_detail)
        nav_icon?.setClick {
            onBackPressed()
        }
        // The ignore handler uses these lists later to decide which images to delete, so they must
        // hold the same images the publish list holds.
        val failedTasks: MutableList<Image> = ArrayList()
        val notExitedTasks: MutableList<Image> = ArrayList()
        var totalTasks = 0
        val publishObjects = PublishManager.mPublishObjectList
        if (publishObjects != null) {
            for (publishObject in publishObjects) {
                // totalTasks counts images of every origin, but failedTasks only counts NORMAL
                // ones. So the check at the size comparison below can only match when every image
                // is NORMAL and unfinished, for example 3 of 3.
                totalTasks += publishObject.images.size
                // failed tasks: normal images whose image or video upload has not completed
                for (image in publishObject.images) {
                    val video: Video? = image.video
                    if (image.origin != Image.Origin.NORMAL) {
                        continue
                    }
                    // An image fails when it is not at 100 or has no id, or when its video has the
                    // same problem. For example, an image at 100 with an id whose video is at 40
                    // still fails.
                    if ((image.progress != 100 || image.id.isEmpty()) || (video != null && (video.progress != 100 || video.id.isEmpty()))) {
                        failedTasks.add(image)
                    }
                }

                // unavailable tasks: image or video marked with progress -2
                for (image in publishObject.images) {
                    val video: Video? = image.video
                    // This check ignores origin, so one image can land in both lists.
                    if (image.progress == -2 || video?.progress == -2) {
                        notExitedTasks.add(image)
                    }
                }
            }
        }
        // When nothing failed, or every counted image failed, ignore is hidden and cancel is
        // shown. In any other case the layout's own visibility is kept.
        if (failedTasks.isNotEmpty()) {
            if (failedTasks.size == totalTasks) {
                ignore_upload?.visibility = View.GONE
                cancel_upload?.visibility = View.VISIBLE
            }
        } else {
            ignore_upload?.visibility = View.GONE
            cancel_upload?.visibility = View.VISIBLE
        }
        val failedCount = 0 + failedTasks.size
        // Only the counts are compared, not the images. Zero and zero, or 2 and 2, both hide
        // re-upload.
        if (notExitedTasks.size == failedTasks.size) {
            re_upload?.visibility = View.GONE
        }
        failed_count?.text = getString(R.string.failed_tasks_count, failedCount)
        val failedObjects = ArrayList<PublishObject>()
        val allPublishObjects = PublishManager.mPublishObjectList
        if (allPublishObjects != null) {
            for (publishObject in allPublishObjects) {
                // This uses PublishManager.getSucceedSize rather than the failedTasks rules, so
                // the list can differ from the failed count.
                if (PublishManager.getSucceedSize(publishObject.images) < publishObject.images.size) {
                    failedObjects.add(publishObject)
                }
            }
        }
        recycler_view?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val adapter = FailedFeedAdapter(this)
        recycler_view?.adapter = adapter
        adapter.setItems(
            failedObjects,
            AnyDiffCallback(adapter.currentItems, failedObjects)
        )
        re_upload?.setClick {
            // With no network, nothing happens. On Wi-Fi it re-publishes and closes. Otherwise it
            // asks through TaskServiceUtil, re-publishes only on a true result and leaves this
            // screen open.
            if (NetWorkUtil.checkNetwork()) {
                if (NetWorkUtil.isWifiAvailable()) {
                    PublishManager.rePublish()
                    finish()
                } else {
                    TaskServiceUtil.tipStartServiceNoWiFi(this, object : DataListener<Boolean> {
                        override fun onComplete(result: Boolean) {
                            if (result) {
                                PublishManager.rePublish()
                            }
                        }
                    })
                }
            }
        }
        ignore_upload?.setClick {
            if (!NetWorkUtil.checkNetwork()) {
                return@setClick
            }
            val mProgressDialog = ProgressDialog(this)
                .builder.init()
                .showProgress()
            if (checkContextCanShowDialog(this)) mProgressDialog.show()
            // delete the not-upload image
            val currentObjects = PublishManager.mPublishObjectList
            if (currentObjects != null) {
                for (publishObject in currentObjects) {
                    // The explicit iterator lets images be removed while looping without a
                    // ConcurrentModificationException. The removals change PublishManager's own
                    // lists, so rePublish sees only the images that remain.
                    val iterator = publishObject.images.iterator()
                    while (iterator.hasNext()) {
                        val image = iterator.next()
                        if (failedTasks.contains(image) || notExitedTasks.contains(image)) {
                            iterator.remove()
                        }
                    }
                }
            }
            PublishManager.rePublish()
            finish()
        }
        cancel_upload?.setClick {
            DialogUtil.showCancelUploadDialog(this) {
                PublishManager.cancelPublish()
                finish()
            }
        }
        val unExitCount = notExitedTasks.size
        // The value is nullable, so the comparison only runs when a count has been stored. For
        // example, 2 unavailable images and a stored 2 disable re-upload.
        val uploadQueueCount: Int? = Prefs.getInt("upload_queue_count")

        if (uploadQueueCount != null && unExitCount == uploadQueueCount) {
            re_upload?.isEnabled = false
        }
    }

    companion object {
        /**
         * A null context starts nothing.
         */
        fun actionStart(context: Context?) {
            if (context != null) {
                val intent = Intent(context, UploadFailDetailActivity::class.java)
                context.startActivity(intent)
            }
        }
    }
}
