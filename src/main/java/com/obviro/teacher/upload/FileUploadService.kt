/*
 * Uploads a queue of files one at a time and, on Android O and later, keeps a foreground
 * notification up while it runs. A caller binds, registers a listener and calls upload.
 * startUpload fills the queue only when it is empty, then callUpload peeks at the head, hands it
 * to UploadUtils and waits. Each success or failure callback removes the head and calls callUpload
 * again, so the queue moves on one file per answer. When the queue is empty, the listener gets
 * onUploadCompleted(false) and the service stops. Pause, resume and cancel work through the
 * volatile isPause flag and the queue, which the callbacks also read.
 */
package com.obviro.teacher.upload

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.obviro.library.business.UserManager
import com.obviro.library.utils.LogUtils
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.getRealPath

import java.io.File
import java.util.concurrent.LinkedBlockingQueue

import kotlin.math.ceil

/**
 * <pre>
 *      文件上传服务
 *      这里负责上传任务的执行，通知的发送
 * </pre>
 */
class FileUploadService : IntentService("FileUpload") {
    /**
     * This only logs. Uploads are driven by binder calls and UploadUtils callbacks, never by
     * intents.
     */
    override fun onHandleIntent(intent: Intent?) {
        LogUtils.d("onHandleIntent:$intent")
    }

    private val mBinder = FileUploadBinder()

    /**
     * This goes up on every createNotification call on O and later, so each startForeground gets a
     * new id: 1, then 2, and so on.
     */
    private var notificationId = 1

    private val mUploadUtils: UploadUtils = UploadUtils()

    /**
     * The capacity is 600. addAll adds one element at a time and throws IllegalStateException once
     * the queue is full, so a list of 601 files fails partway through.
     */
    private val mUploadQueue = LinkedBlockingQueue<UploadFile>(600)

    private var mUploadListener: UploadListener? = null

    /**
     * When this is true, callUpload starts nothing and uploadFailed ignores answers. The head
     * stays queued until resumeUpload clears the flag.
     */
    @Volatile
    private var isPause = false

    /**
     * There is at most one listener. Registering a new one replaces the old one, and every call is
     * skipped while it is null.
     */
    interface UploadListener {
        fun onUploadProgressChanged(file: UploadFile, progress: Int)

        fun onUploadSucceed(file: UploadFile)

        fun onUploadFailed(file: UploadFile, failedType: UploadUtils.FailedType)

        fun onUploadCompleted(isCancel: Boolean)

        fun onFileNotExist(file: UploadFile)
    }

    /**
     * 取消上传
     */
    private fun cancelUpload() {
        // The listener hears isCancel true before it is dropped. The in-flight upload, the queue
        // and the service are then shut down in that order.
        mUploadListener?.onUploadCompleted(true)

        mUploadListener = null
        mUploadUtils.cancelUpload()
        mUploadQueue.clear()
        stopService()
    }

    /**
     * 暂停上传
     */
    private fun pauseUpload() {
        // The flag is set before cancelling, so the failure that the cancel may cause is ignored
        // and the head file stays queued.
        isPause = true
        mUploadUtils.cancelUpload()
    }

    /**
     * 继续上传
     */
    private fun resumeUpload() {
        isPause = false
        // Restarts only if nothing is in flight. An upload that the pause could not cancel may still
        // be on its way, so the head file can go twice: the first answer moves the queue on and the
        // later one is dropped (getUploadCallback).
        if (!mUploadUtils.isUploading()) {
            callUpload()
        }
    }

    /**
     * 返回一些操作接口
     */
    inner class FileUploadBinder : Binder() {

        /**
         * 上传列表 图片的上传
         */
        fun upload(uploadedTasks: List<UploadFile>) {
            startUpload(uploadedTasks)
        }

        /**
         * 暂停上传
         */
        fun pause() {
            pauseUpload()
        }

        /**
         * 取消上传
         */
        fun cancel() {
            cancelUpload()
        }

        /**
         * 继续上传
         */
        fun resume() {
            resumeUpload()
        }

        /**
         * 注册上传监听
         */
        fun registerUploadListener(listener: UploadListener) {
            mUploadListener = listener
        }

        /**
         * 注销上传监听
         */
        fun unregisterUploadListener() {
            mUploadListener = null
        }

        /**
         * 启动Service
         */
        fun startService() {
            // On O and later, startForegroundService requires startForeground soon after, so
            // createNotification is called on this bound instance straight away.
            val intent = Intent(App.instance, FileUploadService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                App.instance.startForegroundService(intent)
                // 再次创建前台通知
                createNotification()
            } else {
                App.instance.startService(intent)
            }
        }
    }

    override fun onBind(intent: Intent): IBinder {
        LogUtils.d("文件上传服务被绑定了")
        return mBinder
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.d("文件上传服务被创建了")
        createNotification()
    }

    // 创建通知
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start command posts a fresh foreground notification before IntentService queues
        // the intent for onHandleIntent.
        createNotification()
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d("文件上传服务被销毁了")
        stopForeground(true)
    }

    /**
     * 创建前台通知
     */
    private fun createForegroundNotification(): Notification {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created on API 26 and later. Creating a channel that already exists again
        // leaves it unchanged.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel("notification_channel_id_01",
                "Foreground Service Notification", NotificationManager.IMPORTANCE_HIGH)
            manager.createNotificationChannel(channel)
        }

        //创建 NotificationCompat.Builder 对象
        val builder = NotificationCompat.Builder(this,
            "notification_channel_id_01")

        //设置小图标
        builder.setSmallIcon(R.mipmap.ic_launcher)
        //设置标题
        builder.setContentTitle(getString(R.string.feed_uploading))
        //发送时间
        builder.setWhen(System.currentTimeMillis())
        return builder.build()
    }

    fun createNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The post-increment passes the current id and then raises it.
            startForeground(notificationId++, createForegroundNotification())
        }
    }

    /**
     * 停止服务并关闭所有正在上传的线程
     */
    private fun stopService() {
        // The service stops itself, drops the UploadUtils subscriptions, and also asks the app
        // context to stop this same service class.
        stopSelf()
        mUploadUtils.clearSubscription()
        App.instance.stopService(Intent(App.instance, FileUploadService::class.java))
    }

    /**
     * 开始上传列表中的文件
     */
    fun startUpload(uploadedTasks: List<UploadFile>) {
        // A new list is accepted only when the queue is empty. Otherwise completion is reported
        // and the service stops, without adding the list or clearing the queue.
        if (mUploadQueue.isEmpty()) {
            mUploadQueue.addAll(uploadedTasks)
            callUpload()
        } else {
            mUploadListener?.onUploadCompleted(false)
            stopService()
        }
    }

    /**
     * 调用上传
     */
    private fun callUpload() {

        // The empty check comes before the pause check, so a drained queue reports completion even
        // while paused.
        if (mUploadQueue.isEmpty()) {
            mUploadListener?.onUploadCompleted(false)
            stopService()
            return
        }

        if (isPause) return

        // peek rather than poll, so the head stays queued until its callback removes it. The
        // callbacks' identity checks depend on this.
        val uploadFile = mUploadQueue.peek()

        if (uploadFile.isFromCloud()) {
            // checkNotNull throws IllegalStateException when no user id is set.
            val config = UploadUtils.UploadConfig(checkNotNull(UserManager.userId), getUploadCallback(uploadFile)).apply {
                progressCallback = getProgressCallback(uploadFile)
            }

            // 上传云端文件
            mUploadUtils.uploadCloudOssMedia(uploadFile, config)
            mUploadListener?.onUploadProgressChanged(uploadFile, 0)

        } else {
            // Uri-based files are resolved to a real path through getRealPath. Other files use
            // localPath directly.
            val digestFile: File = if (uploadFile.isUriUpload()) {
                val uri = Uri.parse(uploadFile.localPath)
                val imagePath = uri.getRealPath()
                File(imagePath)
            } else {
                File(uploadFile.localPath)
            }

            if (digestFile.exists()) {

                val config = UploadUtils.UploadConfig(checkNotNull(UserManager.userId), getUploadCallback(uploadFile)).apply {
                    progressCallback = getProgressCallback(uploadFile)
                }

                // 上传本地文件
                mUploadUtils.uploadFileSD(uploadFile, config)

                mUploadListener?.onUploadProgressChanged(uploadFile, 0)

            } else {
                // A missing file is reported and dropped, and the next one is tried. Each missing
                // file in a row adds one recursive call.
                mUploadListener?.onFileNotExist(uploadFile)
                mUploadQueue.remove()
                callUpload()
            }
        }
    }

    /**
     * 上传进度的回调
     */
    private fun getProgressCallback(task: UploadFile) = object : OSSProgressCallback<OSSRequest> {
        override fun onProgress(request: OSSRequest, currentSize: Long, totalSize: Long) {
            // For example, 1,500 of 4,000 bytes gives 37.5, which ceil turns into 38. If totalSize
            // is 0, the division gives NaN or infinity, which toInt turns into 0 or Int.MAX_VALUE.
            val progress = ceil((currentSize.toFloat() / totalSize * 100).toDouble()).toInt()
            mUploadListener?.onUploadProgressChanged(task, progress)
        }
    }

    /**
     * OSS上传过程中的回调
     */
    private fun getUploadCallback(task: UploadFile) = object : UploadUtils.CallBackInterface {
        override fun uploadSucceed(generatedId: String) {
            // Only image and video files store the generated id. Other file types are reported
            // unchanged.
            if (task is UploadImageFile) {
                task.ossId = generatedId
            } else if (task is UploadVideoFile) {
                task.ossId = generatedId
            }
            // The listener hears about success before the head check, so a duplicate answer is
            // still reported as a success.
            mUploadListener?.onUploadSucceed(task)
            // A file no longer at the head went twice (continued while its first upload, which a
            // pause could not cancel, was still on its way): the queue has moved on without it.
            if (mUploadQueue.peek() !== task) return
            // remove() throws NoSuchElementException on an empty queue, hence the guard.
            if (!mUploadQueue.isEmpty()) {
                mUploadQueue.remove()
            }
            callUpload()
        }

        override fun uploadFailed(error: UploadUtils.FailedType, msg: String) {
            // A failure while paused is ignored, so the head is retried on resume.
            if (isPause) return
            if (mUploadQueue.peek() !== task) return
            // The failed file is reported and dropped, and there is no retry. The queue continues
            // with the next file.
            mUploadListener?.onUploadFailed(task, error)
            if (!mUploadQueue.isEmpty()) {
                mUploadQueue.remove()
            }
            callUpload()

        }
    }
}
