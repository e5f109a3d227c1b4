/*
 * Decides whether a new publish may start, showing a toast that explains each refusal.
 */
package com.bridelin.teacher.home

import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.network.NetWork
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.ToastUtils
import com.bridelin.teacher.upload.TaskServiceUtil
import com.bridelin.teacher.upload.UploadService

object Publish{
    fun canPublish(fromAddMode: Boolean = false): Boolean {
        var canPublish = false
        // Without network it returns false and shows no toast.
        if(NetWork.checkNetwork()) {
            // Add mode swaps the message shown when uploads are busy or left over.
            val resID =  if(fromAddMode) R.string.can_not_add else R.string.service_is_running
            // Checks run in order and stop at the first hit: a running upload service, then the
            // queued, failed and not-exited task lists, with each null list counting as empty.
            if(TaskServiceUtil.isServiceRunning(App.instance.applicationContext, UploadService::class.java.name)) {
                ToastUtils.toast(App.instance.getString(resID))
            }else if((TaskServiceUtil.getUploadTasks()?.size ?: 0) > 0) {
                ToastUtils.toast(App.instance.getString(resID))
            }else if((TaskServiceUtil.getFailedTasks()?.size ?: 0) > 0) {
                ToastUtils.toast(App.instance.getString(resID))
            }else if((TaskServiceUtil.getNotExitedTasks()?.size ?: 0) > 0) {
                ToastUtils.toast(App.instance.getString(resID))
            } else if(Prefs.getInt("children_count") == 0) {
                ToastUtils.toast(App.instance.getString(R.string.publish_no_kids))
            } else {
                canPublish = true
            }
        }
        return canPublish
    }

}
