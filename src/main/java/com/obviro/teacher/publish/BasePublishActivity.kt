/*
 * Base for publish screens that creates a PublishPresenter over PublishModel in onCreate and
 * attaches itself as the view, detaching again in onDestroy. Every view callback has a default so
 * subclasses override only what they need. Most defaults are empty, and the few with bodies close
 * the screen when publishing ends, post the upload-start event, and show or hide a progress dialog
 * while refreshing.
 */
package com.obviro.teacher.publish

import android.app.Dialog
import android.os.Bundle
import android.os.Message

import com.obviro.library.api.CreateBoardMutation
import com.obviro.library.api.InspirationSearchQuery
import com.obviro.library.api.LabelValuesQuery
import com.obviro.library.api.SubjectQuery
import com.obviro.library.api.UpdateBoardMutation
import com.obviro.library.api.UpdateHabitClockMutation
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.PublishNoticeVisibleType
import com.obviro.teacher.components.widgets.dialogs.ProgressDialog

abstract class BasePublishActivity : BaseActivity(), PublishContract.IView {

    protected lateinit var presenter: PublishContract.IPresenter

    override var isWaiting: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set inside super.onCreate, so subclass code running after that call can use the lateinit
        // presenter, but nothing before it can.
        presenter = PublishPresenter(PublishModel)
        presenter.attachView(this)
    }

    override fun setSubjects(subjects: ArrayList<SubjectQuery.Subject>) {
    }

    override fun setLabelValues(result: LabelValuesQuery.Data) {

    }

    override fun setImages(images: ArrayList<Image>) {
    }

    override fun setSearchResult(
            searchKey: String,
            result: ArrayList<InspirationSearchQuery.Edge>
    ) {
    }

    override fun setSearchKeyLibrary(keys: List<String>) {
    }

    /**
     * Closes the screen whether or not publishing succeeded.
     */
    override fun publishFinish(result: Boolean) {
        finish()
    }

    override fun uploadStart() {
        // 3000006: upload service start event
        EventManager.publishEvent(Message.obtain(null, Events.UPLOAD_SERVICE_START))
    }

    override fun loadCreateRemindFail(message: String) {
    }

    override fun loadCreateRemindSuccess(
            remindExpiration: Int,
            smsCount: Int,
            noticeMethodEnum: NoticeMethodEnum
    ) {
    }

    /**
     * Built lazily on the first refreshing call and dropped on dismiss. Repeated true calls reuse
     * the dialog already shown, while a true call after a false one builds a new dialog.
     */
    private var mProgress: Dialog? = null
    override fun onRefresh(refreshing: Boolean) {
        if (refreshing) {
            if (mProgress == null) {
                mProgress = ProgressDialog(this).builder
                        .init()
                        .build()
            }
            mProgress?.show()
        } else {
            mProgress?.dismiss()
            mProgress = null
        }
    }

    override fun onPublishBoard(data: CreateBoardMutation.Data?, type: String) {
    }

    override fun onUpdateBoard(data: UpdateBoardMutation.Data?, type: String) {
    }

    override fun onUpdateHabitClock(data: UpdateHabitClockMutation.Data) {
    }

    override fun setAllKindergartens(kindergartens: ArrayList<KindergartenData>) {
    }

    override fun setKindergartenAllStudents(students: ArrayList<StudentGroup>) {
    }

    override fun setCurrentClazzStudents(students: ArrayList<StudentGroup>) {
    }

    override fun setPublishNoticeVisibleType(
            type: PublishNoticeVisibleType,
            selectedStudentCount: Int
    ) {
    }

    override fun onResume() {
        super.onResume()
        // Attaches again on each resume, on top of the attach in onCreate, so the presenter is
        // bound to this activity whenever it comes to the front.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases this activity from the presenter once it is destroyed.
        presenter.detachView()
    }

    companion object {

        const val SELECT_PUBLISH = 601

    }

}
