/*
 * Runs a background service that uploads queued photo files one at a time to OSS. When started, it
 * restores the pending, failed and missing-file lists through TaskServiceUtil. onStartCommand
 * fills the in-memory lists and the queue. startUpload then takes the queue head and uploads it,
 * and the upload callback removes it and calls startUpload again until the queue is empty. Pause,
 * resume, cancel and no-network events arrive through EventManager and set the volatile pause
 * flag, which startUpload checks before each file. Progress goes to App.uploadProgresslistener on
 * a 0..1000 scale per file, and finishUpload publishes the completion events and stops the
 * service.
 */
package com.bridelin.teacher.upload

import android.app.Service
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import android.os.Message

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.bridelin.teacher.App
import com.bridelin.teacher.compontents.api.API
import com.bridelin.teacher.compontents.base.Config
import com.bridelin.teacher.compontents.events.EventManager
import com.bridelin.teacher.compontents.events.Events
import com.bridelin.teacher.compontents.events.Observer
import com.bridelin.teacher.compontents.utils.getMD5Value
import com.bridelin.teacher.compontents.utils.getRealPath
import com.bridelin.teacher.compontents.utils.LogUtils
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.widgets.UploadProgressView

import java.io.File
import java.util.concurrent.LinkedBlockingQueue

/**
 * @des 处理图片上传后台服务
 */

class UploadService : Service(), Observer {
    /**
     * Last per-file progress from the OSS callback, 0..1000, which is reused when a pause is
     * reported.
     */
    private var lastProgress: Long = 0
    /**
     * Total number of files in the batch, read once from Prefs when the service is constructed;
     * dealCount and fullTaskSize are both derived from it.
     */
    private var allTask = Prefs.getInt("upload_queue_count")
    /**
     * Files still to upload, saved back through saveUploadTasks each time one leaves the queue.
     */
    private var uploadTasks: ArrayList<UploadObject> = ArrayList<UploadObject>()
    /**
     * Tasks whose local file was missing; together with failedTasks, their count decides whether
     * finishUpload calls sendFinishEvent.
     */
    private var notExitTasks: ArrayList<UploadObject> = ArrayList<UploadObject>()
    private var failedTasks: ArrayList<UploadObject> = ArrayList<UploadObject>()
    /**
     * Unbounded, so put() never blocks the calling thread.
     */
    private var taskQueue: LinkedBlockingQueue<UploadObject> = LinkedBlockingQueue()
    /**
     * Written by the event handlers and read by startUpload, which is re-entered from the upload
     * callback.
     */
    @Volatile
    private var pause: Boolean = false

    /**
     * Feed of the task last taken from the queue, which cancelUpload passes to API.cancelUpload.
     */
    private var currentFeedId:String=""
    /**
     * Sent as the UPLOAD_FINISH message payload and passed to sendFinishEvent.
     */
    private var publishType:UploadType=UploadType.FEED

    /**
     * Declares no members, and onBind returns a new instance on each call.
     */
    inner class UploadBinder : Binder()

    /**
     * Registered for connectivity changes in onCreate and unregistered in onDestroy, so the two
     * calls must stay paired.
     */
    val receiver=NetworkReceiver()

    override fun onBind(intent: Intent?): IBinder {
        return UploadBinder()
    }

    override fun onCreate() {
        super.onCreate()
        EventManager.register(this)
        EventManager.publishEvent(Message.obtain(null,Events.UPLOAD_SERVICE_START))
        LogUtils.d("图片上传服务被创建了")

        val filter=IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        this.registerReceiver(receiver,filter)
    }


    /**
     * When not paused, this appends the stored pending, failed and missing lists to the in-memory
     * ones and enqueues every pending task. A null pending list still reaches onUploadStart and
     * startUpload, which then finishes at once because the queue is empty.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (pause) {
        } else {
            val uploadTasks = TaskServiceUtil.getUploadTasks()
            if (uploadTasks != null) {
                this.uploadTasks.addAll(uploadTasks)//灌入任务
                val failedTasks = TaskServiceUtil.getFailedTasks()//失败任务
                if (failedTasks != null) {
                    this.failedTasks.addAll(failedTasks)//灌入失败任务
                }

                val notExitedTasks = TaskServiceUtil.getNotExitedTasks()//不存在任务
                if (notExitedTasks != null) {
                    this.notExitTasks.addAll(notExitedTasks)//灌入不存在任务
                }

                for (uploadTask in uploadTasks) {
                    taskQueue.put(uploadTask)//工作任务队列
                }
            }
            App.uploadProgresslistener?.onUploadStart()//开始通知
            startUpload()//开始上传
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Works only on the queue head. peek leaves the file queued while it uploads, so dealCount
     * still counts it as unfinished. remove runs only once the file is skipped or its upload
     * callback fires. Each recursive call moves to the next file, and the chain stops while pause
     * is set until resumeUpload calls this again.
     */
    private fun startUpload() {
        if (pause) {
            if (taskQueue.size == 0) {
                finishUpload()//结束上传
            } else {
                LogUtils.d("服务暂停")
                //通知上传服务已暂停
               App.uploadProgresslistener?.onUploadPause(lastProgress.toInt(), allTask, dealCount- 1,"")
            }
        } else if (taskQueue.size == 0) {
            finishUpload()//上传结束
        } else {//开始上传任务
            LogUtils.d("服务继续")
            val task = taskQueue.peek()
            publishType=task.publishType
            currentFeedId=task.feedId
            val uri = Uri.parse(task.localUrl)
            val filePath = getRealPath(uri)
            val file = File(filePath)
            // A missing file counts as handled. For example, with allTask 4 and the queue going
            // from 3 to 2, dealCount is 2 and the report shows 2000 of 4000.
            if (!file.exists()) {//不存在,将预上传文件添加到不存在文件列表
                if (!notExitTasks.contains(task)) {
                    notExitTasks.add(task)
                }
                TaskServiceUtil.saveNotExistedTasks(notExitTasks)
                taskQueue.remove()
                App.uploadProgresslistener?.onProgressChanged(dealCount * 1000.toLong(), fullTaskSize, dealCount,task.localUrl)
                uploadTasks.remove(task)
                TaskServiceUtil.saveUploadTasks(uploadTasks)
                startUpload()
            } else {
                val teacherId = Prefs.getString("user_id")
                val kindId = Prefs.getString("kind_id")
                // Builds the key teacher/release/kind_<kindId>/<MD5 of the kind, teacher and feed
                // path>/pic/<taskId>.jpg, so one feed's photos share a folder.
                val objectId = getObjectId(kindId, teacherId,task.feedId, task.id)
                var map = HashMap<String,String>()
                // OSS posts to this URL once the object is stored, with the object key, photo id
                // and feed id in the query.
                map["callbackUrl"]="${Config.BASE_URL}ali/oss_callback?url=${objectId}&photo_id=${task.id}&feed_id=${task.feedId}"
                map["callbackBodyType"]="application/x-www-form-urlencoded"
                // The backslashes stop Kotlin from interpolating, so the ${...} placeholders reach
                // OSS literally for it to fill in.
                map["callbackBody"]="object=\${object}&size=\${size}&height=\${imageInfo.height}&width=\${imageInfo.width}"
                // If an upload is already running, nothing starts here; the running upload's
                // callback advances the queue.
                if (!UploadUtils.isUploading()) {
                    UploadUtils.uploadFileSD(filePath, objectId, object : UploadUtils.CallBackInterface {
                        override fun callBackFunction(isSuccess: Boolean, path: String) {
                            // Success and failure both drop the task from the pending list and the
                            // queue; a failure is also saved to failedTasks.
                            if (isSuccess) {
                                LogUtils.d("上传成功")
                            } else {
                                LogUtils.d("上传失败")
                                if (!failedTasks.contains(task)) {
                                    failedTasks.add(task)
                                }
                                TaskServiceUtil.saveFailedTasks(failedTasks)
                            }
                            uploadTasks.remove(task)
                            TaskServiceUtil.saveUploadTasks(uploadTasks)
                            taskQueue.remove()
                            startUpload()
                        }

                    },object:OSSProgressCallback<PutObjectRequest>{
                        override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                            // Scales one file's progress to 0..1000, so 512 of 1024 bytes gives
                            // 500.
                            val progress =(currentSize.toFloat()/totalSize*1000).toLong()
                            lastProgress=progress
                            App.uploadProgresslistener?.onProgressChanged(progress, fullTaskSize, dealCount,task.localUrl)
                        }

                    },map,null,teacherId)
                }
            }


        }
    }

    /**
     * The whole batch on the same scale, so 5 files give 5000.
     */
    private val fullTaskSize: Long
        get() = (allTask * 1000).toLong()

    /**
     * Files already taken off the queue: with allTask 5 and 3 still queued this is 2, which
     * excludes the file in flight.
     */
    private val dealCount: Int
        get() = allTask - taskQueue.size

    /**
     * UPLOAD_FINISH is always published with publishType as its payload. sendFinishEvent runs only
     * when no file failed or was missing, and sendMessage is false only when called from
     * cancelUpload.
     */
    private fun finishUpload(sendMessage: Boolean = true) {
        //通知上传服务已完成
        App.uploadProgresslistener?.onUploadFinish( 0,failedTasks.size+notExitTasks.size,0)

        // Clears only the stored pending list; the failed and missing lists stay stored, and
        // onStartCommand reads them back.
        TaskServiceUtil.clearUploadTasks()

        //上传结束  后台通知
        EventManager.publishEvent(Message.obtain(Message.obtain(null, Events.UPLOAD_FINISH, publishType)))
        if(failedTasks.size+notExitTasks.size==0) {//无失败的和不存在的
            sendFinishEvent(publishType, sendMessage)
        }
        LogUtils.d("服务应该停止了")
        stopSelf()

    }

    override fun onDestroy() {
        super.onDestroy()
        EventManager.unregister(this@UploadService)
        this.unregisterReceiver(receiver)
        // Resets the shared flag to false so it does not carry into a later service instance.
        allowUploadWithoutWiFi=false
        LogUtils.d("图片上传服务被销毁了")
    }


    private fun getObjectId(kindId: String, teacherId: String, feedId: String, taskId: String): String {
        val sb = StringBuilder()
        sb.append("teacher/release/kind_").append(kindId).append("/")
        val md5 = getMD5Value("kind_" + kindId + "/teacher_" + teacherId + "/feed_" + feedId)
        sb.append(md5).append("/pic/").append(taskId).append(".jpg")
        return sb.toString()
    }

    /**
     * Pause and no-network act only when not paused, and resume only when paused, so a repeated
     * event is not reported twice; cancel always runs.
     */
    override fun onNewEvent(msg: Message) {
        var what=msg.what
        if(what==Events.UPLOAD_SERVICE_PAUSE){
            if(!pause) {
                pauseUpload("已暂停")
            }
        }else if (what==Events.UPLOAD_SERVICE_RESUME){
            if(pause) {
                resumeUpload()
            }
        }else if (what==Events.UPLOAD_SERVICE_CANCEL){
            cancelUpload()
        }else if (what==Events.NETWORK_NOW_NO){
            if(!pause) {
                LogUtils.d("无网络已暂停")
                pauseUpload(null)
            }
        }

    }

    /**
     * Only sets the flag, so a running upload keeps going, and startUpload stops the chain before
     * the next file.
     */
    private fun pauseUpload(msg:String?) {
        App.uploadProgresslistener?.onUploadPause(lastProgress.toInt(), allTask,dealCount,msg?:"")
        pause = true
    }

    private fun resumeUpload() {
        App.uploadProgresslistener?.onUploadResume()
        pause = false
        startUpload()
    }

    /**
     * Stops the running upload, empties the queue and asks the server to cancel the photo ids
     * stored in Prefs for currentFeedId. It then clears all three stored lists and finishes
     * without sendFinishEvent.
     */
    private fun cancelUpload(){
        LogUtils.d("服务取消")
        UploadUtils.cancelUpload()
        taskQueue.clear()
        pause = true

        val photoIds=ArrayList<String>()
        val photoSet=Prefs.getStringSet("upload_photo_ids")
        // The is-check is false for null, which leaves photoIds empty.
        if(photoSet is Set<*>){
            for (i in photoSet){
                photoIds.add(i.toString())
            }
        }
        API.cancelUpload(currentFeedId,photoIds,null)
        Prefs.remove("upload_photo_ids")
        TaskServiceUtil.clearFailedTasks()
        TaskServiceUtil.clearNotExitTasks()
        TaskServiceUtil.clearUploadTasks()
        finishUpload(false)
    }

    companion object{
        var allowUploadWithoutWiFi=false
    }
}
