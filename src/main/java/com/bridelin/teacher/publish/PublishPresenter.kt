/*
 * Holds the state of a publish flow (plan, subject, date, publish type, title, content, images and
 * selected children) and forwards each setter and getter to the PublishModel object, so that state
 * outlives any one screen until reset() is called. Loading and publishing calls are handed to
 * TaskUtils.execute, and their results come back through DataListener callbacks. Publish outcomes
 * are always reported to the bound view, so a View must be assigned before publish or
 * publishNotice completes.
 */
package com.bridelin.teacher.publish

import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.data.Image
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.TaskUtils
import com.bridelin.teacher.compontents.utils.ToastUtils
import com.bridelin.teacher.upload.UploadType
import com.bridelin.teacher.upload.sendFinishEvent
import java.util.Date

class PublishPresenter : PublishContract.Presenter {
    override fun setPlan(planId: String, planName: String, planDes: String) {
        model.setActivity(planId, planName, planDes)
    }

    override fun getPlanId(): String? {
        return model.activityId
    }

    override fun getPlanName(): String? {
        return model.activityName
    }

    override fun getPlanDes(): String? {
        return model.activityDes
    }

    /**
     * The model is the PublishModel object itself, not a new instance, so every presenter reads
     * and writes the same fields.
     */
    val model = PublishModel

    /**
     * Both calls read the class id from Prefs under the "class_id" key and ignore the return
     * value; start() only asks the model to load subjects and the default subject.
     */
    override fun start() {
        model.getSubjects(Prefs.getString("class_id"))
        model.getDefaultSubject(Prefs.getString("class_id"))
    }

    /**
     * Reading this before a View assigns it throws, and both publish callbacks read it.
     */
    override lateinit var view: PublishContract.View

    companion object {
        /**
         * One shared presenter is used, so the View set last receives publishFinish.
         */
        val instance = PublishPresenter()
    }

    override fun setSubject(id: String) {
        model.setSubject(id)
    }

    override fun getSubjects(listener: DataListener<List<Any>>) {
        TaskUtils.execute {
            val data = model.getSubjects(Prefs.getString("class_id"))
            listener.onComplete(data)
        }
    }

    override fun getSelectSubject(): String {
        return model.selectSubject
    }

    override fun setDate(date: Date) {
        model.setDate(date)
    }

    override fun getDate(): Date? {
        return model.date
    }

    override fun setPublishType(type: Int) {
        model.setPublishType(type)
    }

    override fun getPublishType(): Int {
        return model.publishType
    }

    override fun setTitle(title: String) {
        model.setTitle(title)
    }

    override fun getTitle(): String {
        return model.title
    }

    override fun setContent(content: String) {
        model.setContent(content)
    }

    override fun getContent(): String {
        return model.content
    }

    override fun setImages(images: List<Any>) {
        model.setImages(images)
    }

    override fun getImages(): List<Any> {
        return model.images
    }

    /**
     * The listener goes straight to the model, which decides when and with what list it is
     * completed.
     */
    override fun getChildren(teacher_id: String, listener: DataListener<List<Any>>) {
        TaskUtils.execute {
            model.getChildren(teacher_id, listener)
        }
    }

    override fun setSelectChildren(list: ArrayList<Any>) {
        model.setSelectChildren(list)
    }

    override fun getSelectChildren(): List<Any> {
        return model.selectChildren
    }

    override fun publish(uploadWithoutWifi: Boolean) {
        TaskUtils.execute {
            model.publish(uploadWithoutWifi, object : DataListener<Boolean> {
                override fun onComplete(result: Boolean) {
                    // When uploadWithoutWifi is true, the not_delete_image toast appears before
                    // the view is told the result, whether or not the publish succeeded.
                    if (uploadWithoutWifi) {
                        ToastUtils.toast(App.instance.getString(R.string.not_delete_image))
                    }
                    view.publishFinish(result)
                }
            })
        }
    }

    override fun publishNotice(
        title: String,
        content: String?,
        images: ArrayList<Image>,
        listener: DataListener<Boolean>
    ) {
        // The fields are written to the model before the task is queued, and a null content is
        // stored as "" although the raw value is what gets passed to model.publishNotice.
        setTitle(title)
        setContent(content ?: "")
        setImages(images)
        TaskUtils.execute {
            model.publishNotice(title, content, images, object : DataListener<Boolean> {
                override fun onComplete(result: Boolean) {
                    listener.onComplete(result)
                    view.publishFinish(result)
                    // With zero images a NOTICE finish event is sent at once; with one or more
                    // images only the toast is shown.
                    if (images.size == 0) {
                        sendFinishEvent(UploadType.NOTICE)
                    } else {
                        ToastUtils.toast(App.instance.getString(R.string.not_delete_image))
                    }
                }
            })
        }
    }

    override fun reset() {
        model.reset()
    }
}
