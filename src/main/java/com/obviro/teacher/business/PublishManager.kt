/*
 * Keeps a queue of pending publish objects (feed posts, tasks, task updates, notices, habit
 * clock-ins) in mPublishObjectList, persisted through SpManager, with mPublishObject as the entry
 * being worked on. startPublish counts the media and startUpload binds FileUploadService. Once it
 * is connected, mUploadServiceConn hands the unfinished files to the binder, and mUploadListener
 * writes each file's progress and object id back onto the Image entries and relays it to the
 * PublishListener set registered for that publish type. When every file is uploaded, afterUpload
 * routes by object class to the matching API call, and on success finishPublish removes the entry
 * and either starts the next one or stops the service. Failed passes are retried against a counter
 * kept in UserConfig, and network events from EventManager pause or resume the binder.
 */
package com.obviro.teacher.business

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Message
import com.obviro.library.Prefs
import com.obviro.library.ToastUtils
import com.obviro.library.api.Config
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.library.events.Observer
import com.obviro.library.track.ActivityDescriptionAiEvent
import com.obviro.library.track.TrackManager
import com.obviro.library.track.UploadImageDataTrack
import com.obviro.library.utils.LogUtils
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.IndexPointEnum
import com.obviro.teacher.components.data.IndexPointsData
import com.obviro.teacher.components.data.PointsDetailData
import com.obviro.teacher.components.data.PublishFeedObject
import com.obviro.teacher.components.data.PublishHabitClockObject
import com.obviro.teacher.components.data.PublishNoticeObject
import com.obviro.teacher.components.data.PublishObject
import com.obviro.teacher.components.data.PublishTaskObject
import com.obviro.teacher.components.data.UpdateTaskObject
import com.obviro.teacher.components.data.Video
import com.obviro.teacher.components.hawk.SpManager
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.FileUtils
import com.obviro.teacher.components.utils.formatBy
import com.obviro.teacher.upload.FileType
import com.obviro.teacher.upload.FileUploadService
import com.obviro.teacher.upload.PublishType
import com.obviro.teacher.upload.TaskServiceUtil
import com.obviro.teacher.upload.UploadFile
import com.obviro.teacher.upload.UploadImageFile
import com.obviro.teacher.upload.UploadUtils
import com.obviro.teacher.upload.UploadVideoFile
import com.obviro.teacher.upload.sendFinishEvent
import io.sentry.Sentry
import java.io.File
import java.util.Date

/**
 * As a singleton Observer it receives network events only between startUpload's register and a
 * later unregister. All its state is shared by UI calls and the callbacks of the API
 * subscriptions.
 */
object PublishManager : Observer {
    const val MAX_PUBLISH_LAND_SIZE: Int = 9
    /**
     * Upper bound on media counted across queued FEED objects: canPublish refuses once it is
     * reached, and canPublishMaxMediaCount reports the remainder, e.g. 300 - 120 queued = 180.
     */
    const val MAX_PUBLISH_BOOK_SIZE: Int = 300
    /**
     * Progress sentinels stored on Image.progress and Video.progress: 100 uploaded, -1 failed, -2
     * file missing, while 0 means pending or just started.
     */
    const val PROGRESS_COMPLETED = 100
    const val PROGRESS_FAIL = -1
    const val PROGRESS_NOT_EXIST = -2
    /**
     * Twice MAX_PUBLISH_BOOK_SIZE, i.e. 600.
     */
    const val MAX_UPLOAD_QUEUE_SIZE = MAX_PUBLISH_BOOK_SIZE * 2
    /**
     * Compared against UserConfig.uploadQueueRetryTimes in onResume and onUploadCompleted to cap
     * repeated upload passes for one object.
     */
    private const val MAX_QUEUE_RETRY_TIMES = 10

    /**
     * Set by startPublish and afterUpload; cleared by stopService, cancelPublish, the last step of
     * finishPublish and onResume on an empty list. While it is true, onResume does nothing and
     * addPublish only queues.
     */
    @get:JvmName("getIsPublishing")
    var isPublishing: Boolean = false
        private set

    /**
     * Loaded from SpManager when the object is first used. Index 0 is the front: HOMELAND entries
     * are inserted there and others are appended. Most changes are followed by
     * savePublishObjectList, so a restart finds the same queue.
     */
    var mPublishObjectList: ArrayList<PublishObject>? = SpManager.getPublishObjectList()
    /**
     * Entry currently uploading or being published, normally an element of mPublishObjectList, and
     * the object passed to every listener notification.
     */
    var mPublishObject: PublishObject? = null

    /**
     * One listener set per publish type, created up front. Registering for a type absent from this
     * map silently does nothing because the lookup returns null.
     */
    private val mPublishListeners: HashMap<PublishType, HashSet<PublishListener>> = hashMapOf(
        PublishType.FEED to HashSet(), PublishType.HOMELAND to HashSet(),
        PublishType.HOMEWORK to HashSet(), PublishType.HABIT_CLOCK to HashSet()
    )

    /**
     * Index of mPublishObject in the queue, used by getNextPublishObject. It is -1 when the list
     * is null or does not contain the object, and getNextPublishObject then returns null.
     */
    private var curPublishPosition: Int = 0
    /**
     * Set in onServiceConnected and cleared by stopService and onServiceDisconnected.
     * resumePublish treats null as "no upload running" and restarts through rePublish.
     */
    private var mBinder: FileUploadService.FileUploadBinder? = null
    /**
     * While true, refreshFileStatus ignores incoming progress and notifyProgressChanged sends
     * nothing, so files keep their last stored progress.
     */
    @get:JvmName("getIsPause")
    var isPause: Boolean = false
        private set
    /**
     * Stored in Prefs so the choice survives restarts, and true when it was never set.
     * startPublish overwrites it with its uploadWithoutWifi argument.
     */
    var mAllowUploadWithoutWifi: Boolean
        get() = Prefs.getBoolean("allow_upload_without_wifi", true)
        private set(value) {
            Prefs.put("allow_upload_without_wifi", value)
        }

    /**
     * The sets are hash based, so adding the same listener twice keeps a single copy.
     */
    fun registerPublishListener(type: PublishType, listener: PublishListener) {
        mPublishListeners[type]?.add(listener)
    }

    fun unRegisterPublishListener(type: PublishType, listener: PublishListener) {
        mPublishListeners[type]?.takeIf { it.contains(listener) }?.let {
            mPublishListeners[type]?.remove(listener)
        }
    }

    /**
     * Runs before a retry pass and resets failed or missing NORMAL images that still have no
     * object id back to pending (0). Images that already hold an id and images of other origins
     * keep their progress, and video progress is not touched.
     */
    private fun restoreUploadStatus() {
        mPublishObject?.images?.forEach {
            if (it.origin == Image.Origin.NORMAL && it.id.isEmpty() && arrayOf(
                    PROGRESS_FAIL, PROGRESS_NOT_EXIST
                ).contains(it.progress)
            ) {
                it.progress = 0
            }
        }
    }

    /**
     * Callbacks for one publish type, each receiving the current mPublishObject. From this object,
     * onPublishPause always gets 0 as current.
     */
    interface PublishListener {
        fun onPublishCompleted()
        fun onPublishPause(
            publishObject: PublishObject,
            current: Int,
            fromNoInternet: Boolean
        )

        fun onPublishStop(publishObject: PublishObject)
        fun onPublishStart(publishObject: PublishObject, file: UploadFile)
        fun onPublishProgressChanged(
            publishObject: PublishObject, progress: Int, file: UploadFile
        )

        /**
         * Called instead of onPublishCompleted when isPublishing is already false, which holds for
         * the last object of the queue and for cancelPublish.
         */
        fun onPublishAllCompleted() {}
    }

    /**
     * If a listener is registered for the file's type while mPublishObject is null, this throws
     * NullPointerException. The isPause check runs per listener, so a pause that arrives during
     * the loop silences the remaining listeners.
     */
    private fun notifyProgressChanged(file: UploadFile, progress: Int) {
        mPublishListeners[file.publishType]?.forEach {
            if (!isPause) it.onPublishProgressChanged(
                mPublishObject ?: throw NullPointerException(), progress, file
            )
        }
    }

    @Synchronized
    fun onResume() {
        // Synchronized with finishPublish, which runs on the network thread: between its removal
        // of the finished object and its clearing of the current one, an empty list here cleared
        // isPublishing and the still-current object was published a second time.
        // Only an empty list clears the flag; a null list leaves it.
        if (mPublishObjectList?.size == 0) isPublishing = false
        // Picks the queue head when nothing is current, e.g. after a restart, where mPublishObject
        // starts null but the persisted list is not empty.
        if (mPublishObject == null && (mPublishObjectList?.size ?: 0) > 0) {
            mPublishObject = mPublishObjectList?.get(0)
            curPublishPosition = 0
        }
        if (isPublishing) return
        mPublishObject?.let { publishObject ->
            if (!isServiceRunning() && NetWorkUtil.isNetWorkAvailable()) {
                if (uploadSuccess(publishObject.images)) {
                    callPublishAPI(publishObject)
                } else if (UserConfig.uploadQueueRetryTimes >= MAX_QUEUE_RETRY_TIMES) {
                    notifyUploadStop(publishObject.type)
                } else if (NetWorkUtil.isWifiAvailable() || mAllowUploadWithoutWifi) {
                    startUpload()
                } else {
                    notifyUploadPause(publishObject.type, false)
                }
            }
        }
    }

    /**
     * After reporting the stop to a listener, it moves to the next queue entry and starts it with
     * uploadWithoutWifi true, which also stores true as the Wi-Fi preference. The stopped object
     * stays in the list for a later rePublish.
     */
    private fun notifyUploadStop(publishType: PublishType) {
        mPublishListeners[publishType]?.forEach {
            mPublishObject?.let { publishObject ->
                it.onPublishStop(publishObject)
                getNextPublishObject()?.let { t ->
                    this.mPublishObject = t
                    startPublish(t, true)
                }
            }
        }
    }

    private fun notifyUploadStart(file: UploadFile) {
        mPublishListeners[file.publishType]?.forEach {
            it.onPublishStart(mPublishObject ?: throw NullPointerException(), file)
        }
    }

    /**
     * Tears down in this order: cancel the binder's uploads, stop receiving network events, unbind
     * and stop the service, then clear the state. Because isPublishing is false before the loop,
     * every listener of each queued type gets onPublishAllCompleted, once per queued entry of that
     * type.
     */
    fun cancelPublish() {
        isPause = false
        mBinder?.cancel()
        unregister()
        stopService()
        Prefs.remove("publishObjectName")
        mPublishObject = null
        UserConfig.uploadVideoId = null
        isPublishing = false
        mPublishObjectList?.forEach { publishObject ->
            notifyUploadCompleted(publishObject.type)
        }
        mPublishObjectList?.clear()
        SpManager.savePublishObjectList(mPublishObjectList)
    }

    /**
     * With only HOMELAND entries queued, or an empty list, the whole queue is cancelled. Otherwise
     * only the HOMELAND entries are dropped and the list is persisted; a null list is left as is.
     */
    fun cancelPublishHomeland() {
        if (mPublishObjectList?.filter {
                it.type != PublishType.HOMELAND
            }?.isEmpty() == true) {
            cancelPublish()
        } else {
            mPublishObjectList?.removeAll {
                it.type == PublishType.HOMELAND
            }
            SpManager.savePublishObjectList(mPublishObjectList)
        }
    }

    /**
     * Clears the binder and isPublishing before unbinding. The try block absorbs the
     * IllegalArgumentException that unbindService throws for a connection that is not bound, so
     * repeated calls are harmless.
     */
    private fun stopService() {
        try {
            mBinder = null
            isPublishing = false
            App.instance.unbindService(mUploadServiceConn)
            App.instance.stopService(
                Intent(
                    App.instance,
                    FileUploadService::class.java
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The callback chosen depends on isPublishing at call time, so callers set the flag before
     * calling this.
     */
    private fun notifyUploadCompleted(publishType: PublishType) {
        mPublishListeners[publishType]?.forEach {
            if (isPublishing) it.onPublishCompleted() else it.onPublishAllCompleted()
        }
    }

    /**
     * isPause is set before the binder pauses, so progress callbacks arriving in between are
     * dropped. Listeners are told even when no binder exists.
     */
    fun pausePublish(fromNoInternet: Boolean) {
        isPause = true
        mBinder?.pause()
        mPublishObject?.let {
            notifyUploadPause(it.type, fromNoInternet)
        }
    }

    private fun notifyUploadPause(publishType: PublishType, fromNoInternet: Boolean) {
        mPublishListeners[publishType]?.forEach {
            it.onPublishPause(
                mPublishObject ?: throw NullPointerException(), 0, fromNoInternet
            )
        }
    }

    /**
     * With a live binder only the binder resumes. Without one (service stopped or never bound),
     * rePublish restarts the queue head and keeps the retry count because fromResume is true.
     */
    fun resumePublish() {
        mBinder?.let {
            isPause = false
            it.resume()
        } ?: run {
            isPause = false
            rePublish(true)
        }
    }

    /**
     * Finds the Image that an upload file belongs to, writes the progress onto it and, on
     * completion, the uploaded object id, then persists the queue. Cloud images match on
     * cloudAlbumOssUrl and only while they have no id; local images match on localPath; videos
     * match on the nested video path. An image id is filled only when it is empty, while a video
     * id is overwritten whenever ossId is present.
     */
    private fun refreshFileStatus(file: UploadFile, progress: Int) {
        if (isPause) return
        var entity: Image? = null
        var video: Video? = null
        if (file is UploadImageFile) {
            if (file.isFromCloud()) {
                entity = mPublishObject?.images?.find {
                    it.path == file.cloudAlbumOssUrl && it.id.isEmpty()
                }
            } else {
                entity = mPublishObject?.images?.find {
                    it.path == file.localPath
                }
            }
            if (progress == PROGRESS_COMPLETED && entity?.id?.isEmpty() == true) {
                file.ossId?.let { id ->
                    entity?.id = id
                }
            }
            entity?.progress = progress
        } else if (file is UploadVideoFile) {
            video = mPublishObject?.images?.find { it.video?.path == file.localPath }?.video
            if (progress == PROGRESS_COMPLETED) {
                file.ossId?.let { id ->
                    video?.id = id
                }
            }
            video?.progress = progress
        }

        SpManager.savePublishObjectList(mPublishObjectList)
    }

    /**
     * Sums the image counts of FEED entries only, e.g. two feeds with 100 and 50 images plus a
     * task with 20 give 150. A null list counts as 0.
     */
    private fun getPublishMediaCount(): Int {
        return mPublishObjectList?.map { publishObject ->
            if (publishObject.type == PublishType.FEED) publishObject.images.size else 0
        }?.sum() ?: 0
    }

    fun canPublishMaxMediaCount(): Int {
        return MAX_PUBLISH_BOOK_SIZE - getPublishMediaCount()
    }

    /**
     * Returns true only with a working network and fewer than MAX_PUBLISH_BOOK_SIZE queued feed
     * media, and then either when the user is in class range, or for a class admin whose
     * currentKind does not report zero classes when isPublishNoticeShare is set. Each refusal
     * after the network check shows its own toast.
     */
    fun canPublish(
        context: Context,
        fromAddMode: Boolean = false,
        isPublishNoticeShare: Boolean = false
    ): Boolean {

        if (NetWorkUtil.checkNetwork()) {
            if (getPublishMediaCount() >= MAX_PUBLISH_BOOK_SIZE) {
                ToastUtils.toast(App.instance.getString(R.string.can_not_add))
            } else if (UserConfig.inClazzRange) {
                return true
            } else if (UserManager.isClazzAdmin.not()) {
                ToastUtils.toast(context.getString(R.string.empty_clazz_tip_teacher))
            } else if (UserManager.currentKind?.clazzCount() == 0) {
                ToastUtils.toast(context.getString(R.string.pls_create_clazz))
            } else if (isPublishNoticeShare) {
                return true
            } else {
                ToastUtils.toast(context.getString(R.string.admin_publish_kind))
            }
        }
        return false
    }

    private fun isServiceRunning(): Boolean {
        return TaskServiceUtil.isServiceRunning(
            App.instance.applicationContext,
            FileUploadService::class.java.name
        )
    }

    /**
     * HOMELAND entries jump the queue: the running upload is paused, the entry is put at index 0
     * and rePublish restarts from it. Other types are appended and persisted, and they start only
     * when nothing is publishing; otherwise finishPublish reaches them later.
     */
    fun addPublish(publishObject: PublishObject, uploadWithoutWifi: Boolean) {
        if (mPublishObjectList == null) {
            mPublishObjectList = ArrayList()
        }
        // Set only when nothing is current, so a new object becomes current only for an idle
        // queue.
        if (mPublishObject == null) {
            mPublishObject = publishObject
        }
        if (publishObject.type == PublishType.HOMELAND) {
            pausePublish(false)
            mPublishObjectList?.add(0, publishObject)
            rePublish()
        } else {
            mPublishObjectList?.add(publishObject)
            SpManager.savePublishObjectList(mPublishObjectList)
            if (!isPublishing) {
                startPublish(publishObject, uploadWithoutWifi)
            }
        }
    }

    /**
     * Marks the queue busy and records the start time read by trackUploadEvent, along with the
     * Wi-Fi choice. An object without media skips uploading and goes to its API call.
     */
    fun startPublish(publishObject: PublishObject, uploadWithoutWifi: Boolean) {
        isPublishing = true
        // Computed from mPublishObject rather than from the argument, so callers set
        // mPublishObject first; -1 when it is not in the list.
        curPublishPosition = mPublishObjectList?.indexOf(mPublishObject) ?: -1
        mAllowUploadWithoutWifi = uploadWithoutWifi
        UserConfig.startUploadDate = Date()
        if (publishObject.images.size == 0) {
            callPublishAPI(publishObject)
        } else {
            // The queue count is the image count plus one per video cover, e.g. 4 images with 1
            // video cover give 5. Each cover's video gets a generated object id when its id is
            // empty.
            var queueSize = publishObject.images.size
            publishObject.images.forEach {
                if (it.isVideoCover) {
                    queueSize++
                    it.video?.let { video ->
                        if (video.id?.isEmpty() == true) {
                            video.id = UploadUtils.getObjectId(
                                checkNotNull(UserManager.kindId),
                                checkNotNull(UserManager.userId),
                                false,
                                FileType.VIDEO
                            )
                        }
                    }
                }
            }
            Prefs.put("upload_queue_count", queueSize)

            // Without Wi-Fi and without permission, nothing is bound: the user sees a toast and
            // listeners get a pause flagged as coming from no internet.
            if (uploadWithoutWifi || NetWorkUtil.isWifiAvailable()) {
                startUpload()
            } else {
                ToastUtils.toast(App.instance.getString(R.string.wait_for_wifi))
                notifyUploadPause(publishObject.type, true)
            }
        }
    }

    /**
     * Restarts from the queue head. Every NORMAL image that is not both completed and holding an
     * id, or whose video lacks an id, is reset to 0 together with its video, and the service is
     * then rebound. A fresh call resets the retry counter; a resume keeps it.
     */
    fun rePublish(fromResume: Boolean = false) {
        if ((mPublishObjectList?.size ?: 0) > 0) {
            mPublishObject = mPublishObjectList?.get(0)
            curPublishPosition = 0
        }
        mPublishObject?.run {
            this.images.filter {
                (it.origin == Image.Origin.NORMAL && (!(it.progress == PROGRESS_COMPLETED && it.id.isNotEmpty())
                        || (it.video != null && it.video?.id?.isEmpty() == true)))
            }.forEach { image ->
                image.progress = 0
                image.video?.progress = 0
            }
            if (!fromResume) {
                UserConfig.uploadQueueRetryTimes = 0
            }
            // Drops any earlier binding and binder before binding again.
            stopService()
            startUpload()
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service when needed; the upload itself begins in
     * mUploadServiceConn.onServiceConnected. The EventManager subscription lets onNewEvent react
     * to network changes during the pass.
     */
    private fun startUpload() {
        val intent = Intent(App.instance, FileUploadService::class.java)
        App.instance.bindService(intent, mUploadServiceConn, Context.BIND_AUTO_CREATE)
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        register(filter)
    }

    private fun register(filter: IntentFilter) {
        EventManager.register(this)
    }

    /**
     * A PublishFeedObject with a feedId adds media to that existing feed instead of creating one,
     * which is why this test precedes the plain PublishFeedObject branch. A PublishNoticeObject
     * makes no request and finishes at once, and any other subclass does nothing.
     */
    private fun callPublishAPI(publishObject: PublishObject) {
        if (!publishObject.feedId.isNullOrEmpty() && publishObject is PublishFeedObject) {
            appendPublish(publishObject, publishObject.feedId!!)
        } else if (publishObject is PublishTaskObject) {
            publishTask(publishObject)
        } else if (publishObject is UpdateTaskObject) {
            updateTask(publishObject)
        } else if (publishObject is PublishFeedObject) {
            publishFeed(publishObject)
        } else if (publishObject is PublishNoticeObject) {
            publishHomeland(publishObject)
        } else if (publishObject is PublishHabitClockObject) {
            publishHabit(publishObject)
        }
    }

    /**
     * Returns the element after curPublishPosition, or null at the end or when the position is -1.
     * With 3 queued and position 2 the bound is 3 - 1 = 2, so null; a null list gives bound -1 and
     * also null.
     */
    private fun getNextPublishObject(): PublishObject? {
        return if (curPublishPosition < 0 || curPublishPosition >= (mPublishObjectList?.size
                ?: 0) - 1
        ) {
            null
        } else {
            mPublishObjectList?.get(curPublishPosition + 1)
        }
    }

    @Synchronized
    private fun finishPublish(publishObject: PublishObject) {
        // Looked up before the removal, because removing shifts the indexes that
        // curPublishPosition refers to.
        val nextPublishObject = getNextPublishObject()
        mPublishObjectList?.remove(publishObject)
        publishObject.images.filter {
            it.isVideoCover
        }.forEach {
            // Video cover image files are deleted once their entry is published; other media files
            // are left in place.
            File(it.path).delete()
        }
        SpManager.savePublishObjectList(mPublishObjectList)
        // With a next object, the chain continues at once with the Wi-Fi restriction lifted. At
        // the end of the queue, the counters and current object are cleared and the service and
        // upload cache are removed.
        if (nextPublishObject != null) {
            this.mPublishObject = nextPublishObject
            startPublish(nextPublishObject, true)
        } else {
            UserConfig.uploadQueueRetryTimes = 0
            if (publishObject.inspirationId.isNullOrEmpty().not()) {
                // refresh inspirations
                EventManager.publishEvent(
                    Message.obtain(
                        null,
                        Events.REFRESH_INSPIRATIONS
                    )
                )
            }
            // refresh topics
            EventManager.publishEvent(Message.obtain(null, Events.REFRESH_TOPICS))
            mPublishObject = null
            Prefs.remove("publishObjectName")
            stopService()
            clearUploadCache()
            // Cleared just before notifying, so listeners get onPublishAllCompleted.
            isPublishing = false
            notifyUploadCompleted(publishObject.type)
        }
    }

    private fun clearUploadCache() {
        FileUtils.deleteDir(File(Config.UPLOAD_CACHE_PATH))
    }

    /**
     * Unsubscribing first keeps network events from pausing or resuming while the publish call
     * runs.
     * The pass's stopService cleared isPublishing; it is set again so that onResume (home shown
     * again before the answer) does not send the publish call a second time.
     */
    private fun afterUpload(publishObject: PublishObject) {
        unregister()
        isPublishing = true
        callPublishAPI(publishObject)
    }

    private fun unregister() {
        EventManager.unregister(this)
    }

    /**
     * On success, each point record becomes a PointsDetailData (raw points default to 0, marked
     * earned when bonusPoints > 0) and the list is broadcast. The finish event's second argument
     * is true only when no points were sent. On failure, notifyUploadStop leaves this object
     * queued and moves on.
     */
    private fun publishTask(publishObject: PublishTaskObject) {
        API.publishTask(publishObject)
            .subscribe(
                {
                    val records = it?.createTeacherTask()?.pointRecords()
                    var isGetPoint = false
                    if (records != null) {
                        val indexPoints = ArrayList<PointsDetailData>()
                        records.forEach {
                            indexPoints.add(
                                PointsDetailData(
                                    it.fragments().pointRecordsFragment().description(),
                                    it.fragments().pointRecordsFragment().rawBonusPoints() ?: 0,
                                    it.fragments().pointRecordsFragment().bonusPoints() > 0
                                )
                            )
                        }
                        if (indexPoints.size > 0) {
                            sendIndexEvent(
                                IndexPointsData(indexPoints, IndexPointEnum.TASK)
                            )
                            isGetPoint = true
                        }
                    }
                    sendFinishEvent(PublishType.HOMEWORK, !isGetPoint)
                    finishPublish(publishObject)
                },
                {
                    it.printStackTrace()
                    notifyUploadStop(publishObject.type)
                    LogUtils.d("发布失败")
                }
            )
    }

    private fun updateTask(publishObject: UpdateTaskObject) {
        API.updateTask(publishObject)
            .subscribe(
                {
                    // The toast needs the updated task id in the response, but the object is
                    // finished whenever the call succeeds.
                    it?.updateTeacherTask()?.updatedTask()?.id()?.let { id ->
                        ToastUtils.toast(App.instance.getString(R.string.update_task_success))
                    }
                    finishPublish(publishObject)
                },
                {
                    it.printStackTrace()
                    notifyUploadStop(publishObject.type)
                    LogUtils.d("更新失败")
                }
            )
    }

    /**
     * Handles points like publishTask and adds the lottery URL. The object is finished only when
     * the response has a non-empty feed id; otherwise no finish event is sent and it stays queued.
     */
    private fun publishFeed(publishObject: PublishFeedObject) {
        API.publishFeed(publishObject)
            .subscribe(
                {
                    val feedId = it?.createTeacherActivity()?.createdTeacherActivity()?.id()
                    val records = it?.createTeacherActivity()?.pointRecords()
                    var isGetPoint = false
                    if (records != null) {
                        val indexPoints = ArrayList<PointsDetailData>()
                        records.forEach {
                            indexPoints.add(
                                PointsDetailData(
                                    it.fragments().pointRecordsFragment().description(),
                                    it.fragments().pointRecordsFragment().rawBonusPoints() ?: 0,
                                    it.fragments().pointRecordsFragment().bonusPoints() > 0
                                )
                            )
                        }
                        if (indexPoints.size > 0) {
                            sendIndexEvent(
                                IndexPointsData(
                                    indexPoints,
                                    IndexPointEnum.ACTIVITY,
                                    it?.createTeacherActivity()?.lotteryH5Url()
                                )
                            )
                            isGetPoint = true
                        }
                    }
                    if (feedId.isNullOrEmpty().not()) {
                        sendFinishEvent(PublishType.FEED, !isGetPoint)
                        trackUploadEvent(publishObject, feedId!!)
                        trackAIActivityEvent(publishObject, feedId)
                        finishPublish(publishObject)
                    }
                },
                {
                    notifyUploadStop(publishObject.type)
                    it.printStackTrace()
                    LogUtils.d("发布失败")
                }
            )
    }

    /**
     * Finishes only when the created habit clock id is non-empty; no points are read from this
     * response.
     */
    private fun publishHabit(publishObject: PublishHabitClockObject) {
        API.publishHabitClock(publishObject)
            .subscribe(
                {
                    val feedId = it?.createHabitClock()?.createdHabitClock()?.id()
                    if (feedId.isNullOrEmpty().not()) {
                        sendFinishEvent(PublishType.HABIT_CLOCK)
                        finishPublish(publishObject)
                    }
                },
                {
                    notifyUploadStop(publishObject.type)
                    it.printStackTrace()
                    LogUtils.d("发布失败")
                }
            )
    }

    private fun appendPublish(publishObject: PublishObject, feedId: String) {
        if (publishObject is PublishFeedObject) {
            appendFeedMedia(publishObject, feedId)
        }
    }

    /**
     * A false result leaves the object queued without any notification. Errors are also reported
     * to Sentry.
     */
    private fun appendFeedMedia(publishObject: PublishFeedObject, feedId: String) {
        API.addMedia(publishObject.images, feedId)
            .subscribe(
                {
                    if (it) {
                        sendFinishEvent(PublishType.FEED)
                        trackUploadEvent(publishObject, feedId)
                        finishPublish(publishObject)
                    }
                },
                {
                    notifyUploadStop(publishObject.type)
                    Sentry.capture(it)
                    it.printStackTrace()
                }
            )
    }

    /**
     * Elapsed upload time is reported as two timestamps, now and the startPublish time, with now
     * as the fallback when no start was recorded.
     */
    private fun trackUploadEvent(publishObject: PublishFeedObject, feedId: String) {
        val trackInfo = UploadImageDataTrack(
            feedId,
            checkNotNull(UserManager.userId),
            Date().formatBy("yyyy-MM-dd HH:mm:ss Z"),
            publishObject.activitySampleId,
            (UserConfig.startUploadDate ?: Date()).formatBy("yyyy-MM-dd HH:mm:ss Z"),
            publishObject.images.size
        )
        TrackManager.trackDirectly("imagesUploadTime", trackInfo)
    }

    private fun trackAIActivityEvent(publishObject: PublishFeedObject, feedId: String) {
        if (publishObject.chatId.isNullOrBlank()) return
        val event = ActivityDescriptionAiEvent(feedId, publishObject.chatId ?: "")
        TrackManager.trackDirectly("activityDescriptionAi", event)
    }

    /**
     * Notices need no request of their own: once their media are uploaded, the entry is finished
     * directly.
     */
    private fun publishHomeland(publishObject: PublishNoticeObject) {
        finishPublish(publishObject)
    }

    /**
     * Receives per-file callbacks from FileUploadService. Progress 0 marks a started file, 100 is
     * left to onUploadSucceed, and other values are forwarded. Missing and failed files are stored
     * as -2 and -1 but shown to listeners as 0.
     */
    private val mUploadListener = object : FileUploadService.UploadListener {
        override fun onUploadProgressChanged(file: UploadFile, progress: Int) {
            refreshFileStatus(file, progress)
            when (progress) {
                0 -> notifyUploadStart(file)
                PROGRESS_COMPLETED -> {
                }
                else -> notifyProgressChanged(file, progress)
            }
        }

        override fun onFileNotExist(file: UploadFile) {
            refreshFileStatus(file, PROGRESS_NOT_EXIST)
            notifyProgressChanged(file, 0)
        }

        override fun onUploadSucceed(file: UploadFile) {
            refreshFileStatus(file, PROGRESS_COMPLETED)
            notifyProgressChanged(file, PROGRESS_COMPLETED)
        }

        override fun onUploadFailed(file: UploadFile, failedType: UploadUtils.FailedType) {
            refreshFileStatus(file, PROGRESS_FAIL)
            notifyProgressChanged(file, 0)
        }

        // Ends one upload pass. The service is stopped first, so each retry binds anew. A fully
        // uploaded object is published; otherwise, with at least one failed file, the pass
        // repeats, or pauses without Wi-Fi permission. When only missing files remain or the cap
        // is passed, the object stops and the queue moves on.
        override fun onUploadCompleted(isCancel: Boolean) {
            isPause = false
            mBinder?.unregisterUploadListener()
            stopService()
            // A cancelled pass ends once the service is stopped, without publishing or retrying.
            if (isCancel) return
            mPublishObject?.let { publishObject ->
                if (uploadSuccess(publishObject.images)) {
                    afterUpload(publishObject)
                    unregister()
                } else {
                    val failedSize = getFailedSize(publishObject.images)
                    // Checked with <= before incrementing, so counts 0 through 10 each allow
                    // another pass: up to 11 retries.
                    if (UserConfig.uploadQueueRetryTimes <= MAX_QUEUE_RETRY_TIMES && failedSize > 0) {
                        UserConfig.uploadQueueRetryTimes++
                        LogUtils.d("failed retry:${UserConfig.uploadQueueRetryTimes}")
                        restoreUploadStatus()
                        if (NetWorkUtil.isWifiAvailable() || mAllowUploadWithoutWifi) {
                            startUpload()
                        } else {
                            notifyUploadPause(publishObject.type, true)
                        }
                    } else {
                        notifyUploadStop(publishObject.type)
                    }
                }
            }
        }
    }

    /**
     * On connect, registers the upload listener and passes the object's pending files to the
     * binder. If readTasks returns none but media exist, everything counts as uploaded and the API
     * call follows; an object with no media cancels the whole queue. isPause is cleared last.
     */
    private val mUploadServiceConn = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            LogUtils.d("绑定文件上传服务")
            mBinder = service as FileUploadService.FileUploadBinder
            mBinder?.registerUploadListener(mUploadListener)

            mPublishObject?.let { publishObject ->
                LogUtils.d("文件上传要开始了")
                val fileList = TaskServiceUtil.readTasks(publishObject.images, publishObject.type)
                if (fileList.isNotEmpty()) {
                    notifyUploadStart(fileList[0])
                    mBinder?.upload(fileList)
                } else if (publishObject.images.isNotEmpty()) {
                    callPublishAPI(publishObject)
                } else {
                    cancelPublish()
                }
            }
            mBinder?.startService()
            isPause = false
        }

        // Only the binder is dropped; the queue and isPublishing stay, so resumePublish restarts
        // through rePublish.
        override fun onServiceDisconnected(name: ComponentName?) {
            LogUtils.d("文件上传意外断开")
            mBinder?.unregisterUploadListener()
            mBinder = null
        }
    }

    /**
     * Mobile data resumes only when uploads without Wi-Fi are allowed, Wi-Fi always resumes, and
     * no network pauses with the no-internet flag. Other events are ignored.
     */
    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            Events.NETWORK_NOW_MOBILE -> {
                if (mAllowUploadWithoutWifi) resumePublish() else pausePublish(true)
            }
            Events.NETWORK_NOW_WIFI -> {
                resumePublish()
            }
            Events.NETWORK_NOW_NO -> {
                pausePublish(true)
            }
        }
    }

    /**
     * Counts finished images. With a video, both image and video must be completed and hold ids;
     * without one an id suffices, and LIBRARY images count even without an id. E.g. [id set,
     * LIBRARY without id, NORMAL pending] gives 2.
     */
    fun getSucceedSize(images: List<Image>): Int {
        var succeedSize = 0
        if (images.isNotEmpty()) {
            images.forEach { image ->
                if (image.video != null) {
                    if (image.progress == PROGRESS_COMPLETED && image.id.isNotEmpty() && image.video?.progress
                        ?: 0 == PROGRESS_COMPLETED && image.video?.id?.isNotEmpty() ?: false
                    ) {
                        succeedSize++
                    }
                } else if (image.id.isNotEmpty() || image.origin == Image.Origin.LIBRARY) {
                    succeedSize++
                }
            }
        }
        return succeedSize
    }

    /**
     * Counts NORMAL images that still need uploading, excluding those marked missing (-2). A plain
     * image counts when it is not completed or lacks an id. An image with a video counts when
     * either id is missing and neither part is marked missing.
     */
    fun getFailedSize(images: List<Image>): Int {
        var failedSize = 0
        if (images.isNotEmpty()) {
            images.forEach { image ->
                if (image.video == null) {
                    if (image.origin == Image.Origin.NORMAL && (image.progress != PROGRESS_COMPLETED || image.id.isEmpty()) && image.progress != PROGRESS_NOT_EXIST) {
                        failedSize++
                    }
                } else {
                    if (image.origin == Image.Origin.NORMAL && (image.id.isEmpty() || image.video?.id.isNullOrEmpty())
                        && image.progress != PROGRESS_NOT_EXIST && image.video?.progress != PROGRESS_NOT_EXIST
                    ) {
                        failedSize++
                    }
                }
            }
        }
        return failedSize
    }

    /**
     * Counts NORMAL images marked missing; for an image with a video, either part at -2 is enough.
     */
    fun getNotExitSize(images: List<Image>): Int {
        var failedSize = 0
        if (images.isNotEmpty()) {
            images.forEach { image ->
                if (image.video == null) {
                    if (image.origin == Image.Origin.NORMAL && image.progress == PROGRESS_NOT_EXIST) {
                        failedSize++
                    }
                } else if (image.origin == Image.Origin.NORMAL && (image.progress == PROGRESS_NOT_EXIST || image.video?.progress == PROGRESS_NOT_EXIST)) {
                    failedSize++
                }
            }
        }
        return failedSize
    }

    /**
     * True only when every non-LIBRARY image and its video, if any, are completed and hold ids;
     * LIBRARY images pass unchecked. An empty list gives true.
     */
    fun uploadSuccess(images: List<Image>): Boolean {
        images.forEach { image ->
            if ((image.id.isEmpty() || image.progress != PROGRESS_COMPLETED) && image.origin != Image.Origin.LIBRARY) {
                return false
            } else {
                image.video?.let { video ->
                    if ((video.id.isEmpty() || video.progress != PROGRESS_COMPLETED) && image.origin != Image.Origin.LIBRARY) {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * Counts images in any final state (completed, failed or missing) plus every LIBRARY image;
     * only pending or in-progress images are skipped. E.g. NORMAL images at progress [100, -1, 40,
     * 0] give 2.
     */
    fun getDealtTaskSize(images: List<Image>): Int {
        var dealtSize = 0
        if (images.isNotEmpty()) {
            images.forEach { image ->
                if (image.progress != PROGRESS_COMPLETED && image.progress != PROGRESS_FAIL && image.progress != PROGRESS_NOT_EXIST && image.origin != Image.Origin.LIBRARY) {
                } else {
                    dealtSize++
                }
            }
        }
        return dealtSize
    }

    /**
     * Broadcasts the points under the key index_points with the BONUS_POINYS event.
     */
    private fun sendIndexEvent(data: IndexPointsData) {
        val msg = Message.obtain(null, Events.BONUS_POINYS)
        msg.data.putParcelable("index_points", data)
        EventManager.publishEvent(msg)
    }
}
