/*
 * Shows the uploads that failed or were not sent, lets the user retry or drop them, and closes the
 * screen after either choice. Both task lists come from TaskServiceUtil once in onCreate and are
 * captured by the two button handlers. Retry merges the lists and passes them to reloadTasks,
 * which restarts the task service. Ignore clears the stored task lists, then calls API.ignoreFeed
 * on a background runnable, and finishes with RESULT_OK at once.
 */
package com.bridelin.teacher.upload

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager

import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.api.API
import com.bridelin.teacher.compontents.base.BaseActivity
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.network.NetWork
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.TaskUtils
import com.bridelin.teacher.compontents.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_uplaod_detail.*

class UploadDetailActivity : BaseActivity() {
    companion object {
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, UploadDetailActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_uplaod_detail)
        nav_icon.setOnClickListener {
            finish()
        }
        // Null lists count as zero. uploadType starts as FEED, then the first failed task's type,
        // then the first not-sent task's type; the later list wins. Example: failed [NOTICE] and
        // not-sent [FEED] give count 2 and FEED.
        var count = 0
        var uploadType = UploadType.FEED
        val failedTasks = TaskServiceUtil.getFailedTasks()
        val notExitedTasks = TaskServiceUtil.getNotExitedTasks()
        if (failedTasks != null) {
            count += failedTasks.size
            if (failedTasks.size > 0)
                uploadType = failedTasks.get(0).publishType
        }
        if (notExitedTasks != null) {
            count += notExitedTasks.size
            if (notExitedTasks.size > 0)
                uploadType = notExitedTasks.get(0).publishType
        }
        failed_count.text = getString(R.string.failed_tasks_count, count)
        recycler_view.layoutManager = GridLayoutManager(this, 3)
        recycler_view.adapter = FailedImageAdapter(this, notExitedTasks, failedTasks)

        re_upload.setOnClickListener {
            // Failed tasks come first in the merged list, then the not-sent ones. If both lists
            // are empty or null, the list is empty.
            val tasks = ArrayList<UploadObject>()
            if (failedTasks != null && failedTasks.size > 0) {
                tasks.addAll(failedTasks)
            }
            if (notExitedTasks != null && notExitedTasks.size > 0) {
                tasks.addAll(notExitedTasks)
            }
            // With no network connection, the click does nothing and the screen stays open.
            if (NetWork.checkNetwork()) {
                if (NetWork.isWifiAvailable()) {
                    reloadTasks(tasks)
                } else {
                    // Ask before uploading without Wi-Fi
                    TaskServiceUtil.tipStartServiceNoWiFi(this, object : DataListener<Boolean> {
                        // If the user declines the upload without Wi-Fi, nothing is restarted and
                        // the screen stays open.
                        override fun onComplete(result: Boolean) {
                            if (result) {
                                reloadTasks(tasks)
                            }
                        }
                    })
                }
            }
        }

        ignore_upload.setOnClickListener {
            if (NetWork.checkNetwork()) {
                TaskServiceUtil.clearNotExitTasks()
                TaskServiceUtil.clearFailedTasks()
                TaskServiceUtil.clearUploadTasks()
                // Only the first task's feedId is sent. The failed list takes priority, and if
                // both lists are empty no request is made.
                TaskUtils.execute(Runnable {
                    if (failedTasks != null && failedTasks.size > 0) {
                        API.ignoreFeed(failedTasks.get(0).feedId, object : DataListener<Boolean> {
                            override fun onComplete(result: Boolean) {
                                if (result) {
                                    ToastUtils.toast(App.instance.getResources().getString(R.string.ignore_msg))
                                    sendFinishEvent(uploadType)
                                } else {
                                    NetWork.requestFail()
                                }
                            }
                        })
                    } else if (notExitedTasks != null && notExitedTasks.size > 0) {
                        API.ignoreFeed(notExitedTasks.get(0).feedId, object : DataListener<Boolean> {
                            override fun onComplete(result: Boolean) {
                                if (result) {
                                    ToastUtils.toast(App.instance.getResources().getString(R.string.ignore_msg))
                                    sendFinishEvent(notExitedTasks.get(0).publishType)
                                } else {
                                    NetWork.requestFail()
                                }
                            }
                        })
                    }
                })
                // This runs right after the runnable is handed off, not after ignoreFeed answers.
                // The toast and refresh event arrive later from the callback.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    // Sets the queue counter to the number of tasks and resets deal_count to 0 before the service
    // starts. It then clears the stored failed and not-sent lists and closes the screen.
    public fun reloadTasks(tasks: ArrayList<UploadObject>) {
        Prefs.put("upload_queue_count", tasks.size)
        Prefs.put("deal_count", 0)
        TaskServiceUtil.startTask(App.instance, tasks)
        TaskServiceUtil.clearFailedTasks()
        TaskServiceUtil.clearNotExitTasks()
        finish()
    }
}
