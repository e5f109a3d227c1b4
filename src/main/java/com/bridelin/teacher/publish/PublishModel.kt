/*
 * Keeps the draft of one feed or notice in a shared singleton, loads subjects, the default subject
 * and children through API callbacks, and sends the draft with API.publishFeed. When a publish
 * succeeds, readTasks pairs each photo id the server returns with the local image at the same
 * index to build upload tasks. Those tasks either start at once or are stored in Prefs as a JSON
 * queue that waits for Wi‑Fi. State lasts across screens until reset runs, so images, title,
 * children and send type must be set before publishing.
 */
package com.bridelin.teacher.publish

import android.os.Message
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.google.gson.Gson
import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.api.ChildrenQuery
import com.bridelin.teacher.api.DefaultSubjectQuery
import com.bridelin.teacher.api.PublishFeedMutation
import com.bridelin.teacher.api.SubjectQuery
import com.bridelin.teacher.api.type.feedTypeEnum
import com.bridelin.teacher.compontents.api.API
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.data.Child
import com.bridelin.teacher.compontents.data.Image
import com.bridelin.teacher.compontents.events.EventManager
import com.bridelin.teacher.compontents.events.Events
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.ToastUtils
import com.bridelin.teacher.compontents.utils.formatBy
import com.bridelin.teacher.upload.TaskServiceUtil
import com.bridelin.teacher.upload.UploadObject
import com.bridelin.teacher.upload.UploadTask
import com.bridelin.teacher.upload.UploadType
import java.util.Date

object PublishModel : PublishContract.Model {

    /**
     * Order matters: readTasks matches entry i here with the i-th photo the server returns, so
     * these paths must stay in the order they were sent.
     */
    private var images: ArrayList<Image> = ArrayList()
    private var content: String = ""
    private var title: String = ""
    private var activity_id: String? = null
    private var activity_name: String? = null
    private var activity_des: String? = null
    private var subject_id: String? = null
    private var happenedAt: Date? = null
    private var sentType: Int = 0
    private var teacher_id: String = ""
    /**
     * Holds the DefaultSubject object that getDefaultSubject receives; reset sets it back to null.
     */
    private var selectItem: Any? = null
    private var subjects: List<Any> = ArrayList()
    private var children: ArrayList<Any> = ArrayList()
    private var selectChildren: ArrayList<Any> = ArrayList()
    /**
     * Built from selectChildren in setSelectChildren. These ids, not the Child objects, are sent
     * to publishFeed as the recipients.
     */
    private var selectedChildrenIds: ArrayList<String> = ArrayList()

    override fun setActivity(activity_id: String, activity_name: String, activity_des: String) {
        this.activity_id = activity_id
        this.activity_name = activity_name
        this.activity_des = activity_des
    }

    override fun getActivityId(): String? {
        return activity_id
    }

    override fun getActivityName(): String? {
        return activity_name
    }

    override fun getActivityDes(): String? {
        return activity_des
    }

    override fun setSubject(id: String) {
        this.subject_id = id
    }

    /**
     * Returns whatever subjects holds when API.getSubjectList returns. If the listener fires
     * later, the new list only shows on a later call. A null or empty result keeps the previous
     * list.
     */
    override fun getSubjects(class_id: String): List<Any> {
        API.getSubjectList(class_id, object : DataListener<SubjectQuery.Data> {
            override fun onComplete(result: SubjectQuery.Data?) {
                result?.subjectList()?.size?.let {
                    if (it > 0) {
                        this@PublishModel.subjects = result.subjectList()!!
                    }
                }
            }
        })
        return this.subjects
    }

    override fun getDefaultSubject(class_id: String) {
        API.getDefaultSubject(class_id, object : DataListener<Any> {
            override fun onComplete(result: Any) {
                // Only a DefaultSubjectQuery.DefaultSubject result changes the selection. Any
                // other result leaves selectItem and subject_id as they were.
                if(result is DefaultSubjectQuery.DefaultSubject) {
                    this@PublishModel.selectItem = result
                    this@PublishModel.subject_id = result.id()
                }
            }
        })
    }

    override fun getSelectSubject(): String {
        return subject_id ?: ""
    }

    override fun setDate(date: Date) {
        this.happenedAt = date
    }

    override fun getDate(): Date? {
        return happenedAt
    }

    override fun setPublishType(type: Int) {
        this.sentType = type
    }

    override fun getPublishType(): Int {
        return this.sentType
    }

    override fun setTitle(title: String) {
        this.title = title
    }

    override fun getTitle(): String {
        return this.title
    }

    override fun setContent(content: String) {
        this.content = content
    }

    override fun getContent(): String {
        return this.content
    }

    /**
     * Clears first so the call replaces the list rather than adding to it. Items that are not
     * Image are dropped.
     */
    override fun setImages(images: List<Any>) {
        this.images.clear()
        for (image in images) {
            run {
                if (image is Image) {
                    this.images.add(image)
                }
            }
        }
    }

    override fun getImages(): List<Any> {
        return this.images
    }

    /**
     * Stores teacher_id for later publish calls. If children are already cached, the listener gets
     * them at once with no request. If the request returns no children list, the listener is never
     * called.
     */
    override fun getChildren(teacher_id: String, listener: DataListener<in List<Any>>) {
        this.teacher_id = teacher_id
        if (children.size > 0) {
            listener.onComplete(children)
        } else {
            API.getChildren(
                teacher_id,
                object : DataListener<ChildrenQuery.Data> {
                override fun onComplete(result: ChildrenQuery.Data?) {
                    run {
                        val children = result?.children()
                        if (children != null) {
                            // Clears before refilling so a repeated response cannot duplicate
                            // entries.
                            this@PublishModel.children.clear()
                            for (child in children) {
                                this@PublishModel.children.add(child)
                            }
                            listener.onComplete(this@PublishModel.children)
                        }
                    }
                }
            },
                HttpCachePolicy.NETWORK_FIRST
            )
        }
    }

    /**
     * Keeps the caller's list itself, not a copy, so the clear in reset also empties the list that
     * was passed in.
     */
    override fun setSelectChildren(list: ArrayList<Any>) {
        selectChildren = list
        selectedChildrenIds.clear()
        for (obj in selectChildren) {
            if (obj is Child) {
                selectedChildrenIds.add(obj.id)
            }
        }
    }

    override fun getSelectChildren(): List<Any> {
        return selectChildren
    }

    /**
     * Uses the title, content and images passed in rather than the draft fields, sends no activity
     * or subject, and stamps the current time. sentType indexes sent_type_array, so sentType 1
     * sends the second entry.
     */
    override fun publishNotice(title: String, content: String?, images: ArrayList<Image>, listener: DataListener<in Boolean>) {
        API.publishFeed(title, content, null, this.teacher_id, null, Prefs.getString("class_id"), App.instance.resources.getStringArray(R.array.sent_type_array)[this.sentType], this.selectedChildrenIds, Date().formatBy("yyyy-MM-dd HH:mm:ss Z")!!, images, feedTypeEnum.notice, object : DataListener<PublishFeedMutation.Data> {
            override fun onComplete(result: PublishFeedMutation.Data?) {
                result?.let {
                    // Copies images and title into the model first, because readTasks reads
                    // this.images and this.title. reset runs only after the tasks are built.
                    if (images.size > 0) {
                        this@PublishModel.images = images
                        this@PublishModel.title = title
                        callUpload(it, UploadType.NOTICE)
                        reset()
                    } else {
                        reset()
                    }
                }
                // Reports true for any non-null result and false when the mutation returns null. A
                // null result also skips reset, so the draft is kept.
                listener.onComplete(result?.let { true } ?: false)
            }
        })
    }

    /**
     * When no date was set, the current time is used as the happened-at value.
     */
    override fun publish(uploadWithoutWifi: Boolean, listener: DataListener<in Boolean>) {
        API.publishFeed(
            this.title,
            this.content,
            this.activity_id,
            teacher_id,
            this.subject_id,
            Prefs.getString("class_id"),
            App.instance.resources.getStringArray(R.array.sent_type_array)[this.sentType],
            this.selectedChildrenIds,
            (happenedAt ?: Date()).formatBy("yyyy-MM-dd HH:mm:ss Z")!!,
            images,
            feedTypeEnum.weibo,
            object : DataListener<PublishFeedMutation.Data> {
                override fun onComplete(result: PublishFeedMutation.Data?) {
                    result?.let {
                        if (uploadWithoutWifi) {
                            callUpload(it, UploadType.FEED)
                        } else {
                            // Without Wi‑Fi permission, the tasks are saved to upload_tasks as
                            // JSON instead of starting. Counters are reset, the user is told to
                            // wait for Wi‑Fi, and TASKS_REFRESH lets listeners pick up the queue.
                            val tasks = readTasks(it, UploadType.FEED)
                            Prefs.put("upload_queue_count", tasks.size)
                            Prefs.put("deal_count", 0)
                            val taskStr = Gson().toJson(UploadTask(tasks))
                            Prefs.put("upload_tasks", taskStr)
                            ToastUtils.toast(App.instance.getString(R.string.wait_for_wifi))
                            val msg = Message.obtain(null, Events.TASKS_REFRESH)
                            EventManager.publishEvent(msg)
                        }
                        // Checked before reset clears activity_id, so BACKLOG_REFRESH fires only
                        // for a feed tied to an activity.
                        if (activity_id != null) {
                            val msg1 = Message.obtain(null, Events.BACkLOG_REFRESH)
                            EventManager.publishEvent(msg1)
                        }
                    }
                    // Runs on both success and a null result, so a failed publish still throws
                    // away the draft.
                    reset()
                    listener.onComplete(result?.let { true } ?: false)
                }
            }
        )
    }

    /**
     * Sets upload_queue_count to the number of tasks and deal_count to 0 before starting the
     * service, so progress counting begins at zero.
     */
    private fun callUpload(result: PublishFeedMutation.Data, type: UploadType) {
        val taskList = readTasks(result, type)
        Prefs.put("upload_queue_count", taskList.size)
        Prefs.put("deal_count", 0)
        TaskServiceUtil.startTask(App.instance, taskList)
    }

    /**
     * Builds one UploadObject per returned photo, taking the local path at the same index. For
     * example, photos p1 and p2 give tasks (p1, images[0].path) and (p2, images[1].path).
     * this.images must hold at least as many entries as photos were returned. The photo ids are
     * also saved to Prefs.
     */
    private fun readTasks(result: PublishFeedMutation.Data, type: UploadType): ArrayList<UploadObject> {
        val taskList = ArrayList<UploadObject>()
        // If publishFeed is missing, the feed id is empty and the count is 0. That gives an empty
        // task list and a queue count of 0.
        val feedId = result.publishFeed()?.id() ?: ""
        val count = result.publishFeed()?.photos()?.size ?: 0
        val photos = result.publishFeed()?.photos() ?: ArrayList<PublishFeedMutation.Photo>()
        for (index in 0 until count) {
            val photo = photos[index]
            taskList.add(UploadObject(
                photo.id(),
                this@PublishModel.images[index].path,
                "",
                feedId,
                this@PublishModel.title,
                type
                ))
        }
        val photoIds = ArrayList<String>()
        for (index in 0 until count) {
            photoIds.add(photos[index].id())
        }
        savePhotoIds(photoIds)
        return taskList
    }

    private fun savePhotoIds(ids: ArrayList<String>) {
        Prefs.put("upload_photo_ids", ids)
    }

    /**
     * Leaves activity_des, subjects and teacher_id as they are. images gets a new list rather than
     * being cleared, so a list handed in earlier, such as the one passed to publishNotice, is not
     * emptied.
     */
    override fun reset() {
        title = ""
        content = ""
        activity_id = null
        activity_name = null
        selectItem = null
        children.clear()
        selectChildren.clear()
        selectedChildrenIds.clear()
        sentType = 0
        happenedAt = null
        subject_id = null
        setPublishType(sentType)
        images = ArrayList<Image>()
    }

}
