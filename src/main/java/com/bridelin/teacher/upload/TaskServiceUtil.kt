/*
 * Stores three upload lists in Prefs as JSON: the pending queue ("upload_tasks"), failed uploads
 * ("failed_tasks") and files that no longer exist ("not_exited_tasks"). Each list is wrapped in an
 * UploadTask and serialized with Gson. startTask writes the queue and then starts UploadService.
 * The get methods read the lists back, and the save, clear and add methods overwrite them. Some
 * writes run through TaskUtils.execute while others run on the caller's thread, so the order of
 * calls affects which write reaches Prefs last.
 */
package com.bridelin.teacher.upload

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.TaskUtils
import com.bridelin.teacher.compontents.widgets.dialogs.ConfirmDialog

object TaskServiceUtil {
    fun startTask(context: Context, tasks: ArrayList<UploadObject>) {
        // When UploadService is already running, the given tasks are neither saved nor queued, so
        // they are dropped.
        if (!isServiceRunning(context, UploadService::class.java.name)) {
            saveUploadTasks(tasks)
            val uploadService = Intent(context, UploadService::class.java)
            context.startService(uploadService)
        }
    }

    fun isServiceRunning(mContext: Context, className: String): Boolean {
        val activityManager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val serviceList = activityManager.getRunningServices(Integer.MAX_VALUE)
        // Matches on the full class name against every service that ActivityManager reports as
        // running.
        return (0 until serviceList.size).any { serviceList[it].service.className == className }
    }

    fun getUploadTasks(): ArrayList<UploadObject>? {
        val taskStr = Prefs.getString("upload_tasks")
        // Gson returns null for a null or empty string, so a key that was never written makes this
        // method return null rather than an empty list.
        val taskList = Gson().fromJson<UploadTask>(taskStr, UploadTask::class.java)
        return taskList?.tasks
    }

    fun getFailedTasks(): ArrayList<UploadObject>? {
        val taskStr = Prefs.getString("failed_tasks")
        val taskList = Gson().fromJson<UploadTask>(taskStr, UploadTask::class.java)
        return taskList?.tasks
    }


    fun getNotExitedTasks(): ArrayList<UploadObject>? {
        val taskStr = Prefs.getString("not_exited_tasks")
        val taskList = Gson().fromJson<UploadTask>(taskStr, UploadTask::class.java)
        return taskList?.tasks
    }

    fun removeUploadTask(task: UploadObject) {
        // This is a read-modify-write handed to TaskUtils.execute. It removes only the first task
        // with the same localUrl, and when no queue is stored it writes nothing.
        TaskUtils.execute(Runnable {
            val taskList = getUploadTasks()
            if (taskList != null) {
                taskList.find { it.localUrl == task.localUrl }?.let { taskList.remove(it) }
                saveUploadTasks(taskList)
            }
        })
    }

    fun clearFailedTasks() {
        // An empty wrapper is written instead of removing the key, so a later read gets an empty
        // list rather than null.
        Prefs.put("failed_tasks", Gson().toJson(UploadTask(ArrayList())))
    }

    fun clearNotExitTasks() {
        Prefs.put("not_exited_tasks", Gson().toJson(UploadTask(ArrayList())))
    }

    fun clearUploadTasks() {
        Prefs.put("upload_tasks", Gson().toJson(UploadTask(ArrayList())))
    }

    fun saveNotExistedTasks(tasks: ArrayList<UploadObject>) {
        TaskUtils.execute(Runnable {
            Prefs.put("not_exited_tasks", Gson().toJson(UploadTask(tasks)))
        })
    }

    fun saveFailedTasks(tasks: ArrayList<UploadObject>) {
        TaskUtils.execute(Runnable {
            Prefs.put("failed_tasks", Gson().toJson(UploadTask(tasks)))
        })
    }

    fun saveUploadTasks(tasks: ArrayList<UploadObject>) {
        // Copies the list so that the serialized snapshot does not depend on the caller's list.
        val taskList = ArrayList<UploadObject>(tasks)
        Prefs.put("upload_tasks", Gson().toJson(UploadTask(taskList)))
    }

    /**
     * Appends to the stored failures without removing duplicates, so 2 stored tasks plus 3 new
     * ones gives 5 stored tasks.
     */
    fun addFiledTasks(tasks: ArrayList<UploadObject>) {
        var failedTasks = getFailedTasks()
        if (failedTasks == null) {
            failedTasks = ArrayList<UploadObject>()
        }
        failedTasks.addAll(tasks)
        Prefs.put("failed_tasks", Gson().toJson(UploadTask(failedTasks)))
    }

    /**
     * Builds the dialog on the UI thread, so callers may call this from a worker thread. Each
     * button sets the shared UploadService.allowUploadWithoutWiFi flag before it calls the
     * listener, so the listener already sees the new value.
     */
    fun tipStartServiceNoWiFi(context: Activity, listener: DataListener<Boolean>) {
        context.runOnUiThread {
            ConfirmDialog(context)
                    .builder
                    .setMessage(context.getString(R.string.net_4g_upload_warn))
                    .setPositiveButton(R.string.confirm, { dialog, which ->
                        dialog.dismiss()
                        UploadService.allowUploadWithoutWiFi = true
                        listener.onComplete(true)
                    })
                    .setNegativeButton(R.string.cancel, { dialog, which ->
                        dialog.dismiss()
                        UploadService.allowUploadWithoutWiFi = false
                        listener.onComplete(false)
                    })
                    .setCancelable(true)
                    .show()
        }
    }

}
