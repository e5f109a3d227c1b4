/*
 * Declares the publish screen's contract as three nested interfaces. Model holds the draft post
 * (title, content, type, images, date, selected children, subject and activity) and runs the
 * upload. Presenter exposes much the same state to the screen, and View is tied to that Presenter
 * through BaseView. Only signatures appear here, so behaviour and call order depend on the
 * implementations.
 */
package com.bridelin.teacher.publish

import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.data.Image
import com.bridelin.teacher.compontents.mvp.BasePresenter
import com.bridelin.teacher.compontents.mvp.BaseView

import java.util.ArrayList
import java.util.Date

interface PublishContract {

    /**
     * getChildren and both publish methods report their results through a DataListener, while the
     * other getters return directly.
     */
    interface Model {
        var title: String
        var content: String
        var publishType: Int
        fun getImages(): List<Any>
        fun setImages(images: List<Any>)
        fun setDate(date: Date)
        fun getDate(): Date?
        fun getSelectChildren(): List<Any>
        fun setSelectChildren(list: ArrayList<Any>)
        fun getChildren(teacher_id: String, listener: DataListener<List<Any>>)
        fun getSubjects(class_id: String): List<java.lang.Object>
        fun getDefaultSubject(class_id: String)
        fun getSelectSubject(): Object
        fun setSubject(id: String)
        fun setActivity(activity_id: String, activity_name: String, activity_des: String)
        fun getActivityId(): String?
        fun getActivityName(): String?
        fun getActivityDes(): String?

        fun publish(uploadWithoutWifi: Boolean, listener: DataListener<Boolean>)
        /**
         * publishNotice takes the title, content and images as arguments rather than the stored
         * draft fields, and its content may be null.
         */
        fun publishNotice(title: String, content: String?, images: ArrayList<Image>, listener: DataListener<Boolean>)

        fun reset()

    }

    interface View : BaseView<Presenter> {

        fun publishFinish(result: Boolean)

        var isWaiting: Boolean

        var isActive:Boolean
    }

    /**
     * Presenter calls the Model's activity fields a plan. Unlike the Model, it returns the
     * selected subject as a String, delivers the subject list through a listener, and its publish
     * takes no listener.
     */
    interface Presenter : BasePresenter {

        fun setImages(images: List<Any>)
        fun setDate(date: Date)
        fun getDate(): Date?

        var title: String
        var content: String
        var publishType: Int

        fun getImages(): List<Any>

        fun publish(uploadWithoutWifi:Boolean)
        fun publishNotice(title: String, content: String?, images: ArrayList<Image>, listener: DataListener<Boolean>)

        fun getSelectChildren(): List<Any>
        fun setSelectChildren(list: ArrayList<Any>)

        fun setPlan(planId: String, planName: String, planDes: String)
        fun getPlanId(): String?
        fun getPlanName(): String?
        fun getPlanDes(): String?

        fun getChildren(teacher_id: String, listener: DataListener<List<Any>>)

        fun setSubject(id: String)
        fun getSelectSubject(): String
        fun getSubjects(listener: DataListener<List<Any>>)

        fun reset()

        var view: View

    }

}
