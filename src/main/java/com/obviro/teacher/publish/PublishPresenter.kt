/*
 * Connects the publish screen's view to its model. Each request method calls checkViewAttached,
 * subscribes to an observable from the model, and registers the subscription through
 * addSubscription, then forwards the result or error to the view. Methods that turn the refresh
 * indicator on turn it off again in both the success and error handlers. Most error handlers print
 * the stack trace and report to Sentry. The selection getters and setters and the happenedDate and
 * publishObject properties delegate straight to the model, so all draft and selection state lives
 * there, not in the presenter.
 */
package com.obviro.teacher.publish

import com.google.gson.Gson
import com.obviro.library.api.InspirationSearchQuery
import com.obviro.library.api.SubjectQuery
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.library.api.type.UpdateHabitClockInput
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.DataListener
import com.obviro.teacher.components.data.PublishNoticeObject
import com.obviro.teacher.components.data.PublishObject
import com.obviro.teacher.components.data.camera.CameraFolderResponse
import io.sentry.Sentry
import java.util.Date

class PublishPresenter(private val mModel: PublishContract.Model) : BasePresenter<PublishContract.IView>(),
        PublishContract.IPresenter {

    override fun start() {

    }

    /**
     * The result goes to the optional listener first and then to the view. On error
     * onRefresh(false) is called even though this method never turned refreshing on.
     */
    override fun getSubjects(clazzId: String, listener: DataListener<ArrayList<SubjectQuery.Subject>>?) {
        checkViewAttached()
        addSubscription(mModel.getSubjects(clazzId)
                .subscribe({ result ->
                    listener?.onComplete(result)
                    mView?.setSubjects(result)
                }, { error ->
                    error.printStackTrace()
                    Sentry.capture(error)
                    mView?.onRefresh(false)
                }))
    }

    override fun isEmptySubjectList(): Boolean {
        return mModel.isEmptySubjectList()
    }

    /**
     * Only the required listener receives the children; the view gets nothing here. Errors are
     * logged and reported but never reach the listener or the view.
     */
    override fun getChildren(clazz_id: String, listener: DataListener<List<Any>>) {
        checkViewAttached()
        addSubscription(mModel.getChildren(clazz_id)
                .subscribe({ result ->
                    listener.onComplete(result)
                }, { error ->
                    Sentry.capture(error)
                    error.printStackTrace()
                }))
    }

    /**
     * The chosen children are kept in the model, so getSelectChildren returns whatever was last
     * stored there.
     */
    override fun setSelectChildren(list: ArrayList<Any>) {
        mModel.setSelectChildren(list)
    }

    override fun getSelectChildren(): List<Any> {
        return mModel.getSelectChildren()
    }


    /**
     * Refreshing is switched on before the request. On success the view receives the result
     * together with the board type's raw value, so it can tell which board was published. On
     * failure the view also gets publishFinish(false).
     */
    override fun publishNotification(input: PublishNoticeObject) {
        checkViewAttached()
        mView?.onRefresh(true)
        addSubscription(mModel.publishNotification(input)
                .subscribe({ result ->
                    mView?.onRefresh(false)
                    mView?.onPublishBoard(result, input.boardType.rawValue())
                }, { error ->
                    mView?.onRefresh(false)
                    mView?.publishFinish(false)
                    Sentry.capture(error)
                    error.printStackTrace()
                }))
    }

    /**
     * Nothing is cached in the presenter; reads and writes go straight to the model.
     */
    override var happenedDate: Date?
        get() = mModel.happenedDate
        set(date) {
            mModel.happenedDate = date
        }

    override var publishObject: PublishObject
        get() = mModel.publishObject
        set(publishObject) {
            mModel.publishObject = publishObject
        }

    /**
     * No observable is involved. The view is told publishFinish(true) as soon as mModel.publish
     * returns, and uploadWithoutWifi is passed through unchanged.
     */
    override fun publish(publishObject: PublishObject, uploadWithoutWifi: Boolean) {
        checkViewAttached()
        mModel.publish(publishObject, uploadWithoutWifi)
        mView?.publishFinish(true)
    }

    override fun reset() {
        mModel.reset()
    }

    /**
     * The emitted Boolean goes directly to publishFinish, and errors send false, so the view gets
     * exactly one publishFinish per completed request.
     */
    override fun updateActivity(feedId: String, feedTitle: String?, feedContent: String?) {
        checkViewAttached()
        addSubscription(mModel.updateActivity(feedId, feedTitle, feedContent)
                .subscribe({ result ->
                    mView?.publishFinish(result)
                }, { error ->
                    mView?.publishFinish(false)
                    error.printStackTrace()
                    Sentry.capture(error)
                }))
    }

    /**
     * Same flow as updateActivity. The optional title, content and subjectId are handed to the
     * model as they are, including nulls.
     */
    override fun updateTask(taskId: String, title: String?, content: String?, subjectId: String?) {
        checkViewAttached()
        addSubscription(mModel.updateTask(taskId, title, content, subjectId)
                .subscribe({ result ->
                    mView?.publishFinish(result)
                }, { error ->
                    mView?.publishFinish(false)
                    error.printStackTrace()
                    Sentry.capture(error)
                }))
    }

    /**
     * A null result still clears the refresh indicator but skips setAllKindergartens.
     */
    override fun getAllKindergartens() {
        checkViewAttached()
        mView?.onRefresh(true)
        addSubscription(mModel.getAllKindergartens()
                .subscribe({ result ->
                    mView?.onRefresh(false)
                    result?.let {
                        mView?.setAllKindergartens(it)
                    }
                }, { error ->
                    mView?.onRefresh(false)
                    error.printStackTrace()
                    Sentry.capture(error)
                }))
    }

    /**
     * Same pattern as getAllKindergartens, scoped to one kindergarten; a null result leaves the
     * view's student list untouched.
     */
    override fun getKindergartenAllStudents(kindergartenId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        addSubscription(mModel.getKindergartenAllStudents(kindergartenId)
                .subscribe({ result ->
                    mView?.onRefresh(false)
                    result?.let {
                        mView?.setKindergartenAllStudents(it)
                    }
                }, { error ->
                    mView?.onRefresh(false)
                    error.printStackTrace()
                    Sentry.capture(error)
                }))
    }

    /**
     * Same pattern again, for the students of the given class.
     */
    override fun getCurrentClazzStudents(clazzId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        addSubscription(mModel.getCurrentClazzStudents(clazzId)
                .subscribe({ result ->
                    mView?.onRefresh(false)
                    result?.let {
                        mView?.setCurrentClazzStudents(it)
                    }
                }, { error ->
                    mView?.onRefresh(false)
                    error.printStackTrace()
                    Sentry.capture(error)
                }))
    }

    /**
     * The model emits a visibility type. A null type means the view is not updated at all.
     */
    override fun setChooseStudents(list: ArrayList<StudentGroup>, kindergartenId: String, isEdit: Boolean) {
        checkViewAttached()
        addSubscription(mModel.setChooseStudents(list, kindergartenId, isEdit)
                .subscribe({ type ->
                    type?.let {
                        // number of students that are selected or were selected before
                        var count = 0
                        // The count uses the list passed in, not the model's copy. A student with
                        // either flag counts once. For example, a group with two selected students
                        // and one hadSelect student plus a group with one student having both
                        // flags gives 3 + 1 = 4.
                        list.forEach { group ->
                            count += group.students.filter {
                                it.isSelected || it.hadSelect
                            }.size
                        }

                        mView?.setPublishNoticeVisibleType(it, count)
                    }
                }, { error ->
                    error.printStackTrace()
                    Sentry.capture(error)
                }))
    }

    /**
     * Kindergarten selection has no per-student count, so the view always receives 0 alongside the
     * type.
     */
    override fun setChooseKindergartens(list: ArrayList<KindergartenData>) {
        checkViewAttached()
        addSubscription(mModel.setChooseKindergartens(list)
                .subscribe({ type ->
                    type?.let {
                        mView?.setPublishNoticeVisibleType(it, 0)
                    }
                }, { error ->
                    error.printStackTrace()
                    Sentry.capture(error)
                }))
    }

    /**
     * Errors here are only printed, not reported to Sentry.
     */
    override fun requestSearchKeyLibrary(types: List<InspirationTypeEnum>) {
        checkViewAttached()
        addSubscription(mModel.requestSearchKeyLibrary(types)
                .subscribe({ result ->
                    val words = result.searchCloud()?.keyWords()
                    // Keywords reach the view only when both searchCloud() and keyWords() are
                    // non-null; otherwise the view keeps its previous keywords.
                    words?.run {
                        mView?.setSearchKeyLibrary(this)
                    }
                }, { error ->
                    error.printStackTrace()
                }))
    }

    /**
     * setSearchResult is called on every outcome and always carries searchKey, so the view can
     * match results to the key that produced them.
     */
    override fun requestSearchResult(searchKey: String, types: List<InspirationTypeEnum>) {
        checkViewAttached()
        addSubscription(mModel.requestSearchResult(searchKey, types)
                .subscribe({ result ->

                    val dataList = arrayListOf<InspirationSearchQuery.Edge>()

                    // A null result or null edges leaves dataList empty, and the view then
                    // receives an empty list.
                    result?.run {
                        inspirationSearch()?.edges()?.forEach {
                            dataList.add(it)
                        }
                    }

                    mView?.setSearchResult(searchKey, dataList)
                }, { error ->
                    mView?.setSearchResult(searchKey, arrayListOf())
                    error.printStackTrace()
                }))
    }

    /**
     * Errors are only printed. Neither the view nor Sentry hears about them.
     */
    override fun getLabelValues(clazzId: String) {
        checkViewAttached()
        addSubscription(mModel.getLabelValues(clazzId).subscribe({ result ->
            mView?.setLabelValues(result)
        }, { error ->
            error.printStackTrace()
        }))
    }


    /**
     * As with getLabelValues, failures are printed only and onUpdateHabitClock is not called.
     */
    override fun updateHabitClock(input: UpdateHabitClockInput) {
        checkViewAttached()
        addSubscription(mModel.updateHabitClock(input).subscribe({ result ->
            mView?.onUpdateHabitClock(result)

        }, { error ->
            error.printStackTrace()
        }))
    }


    /**
     * Mirrors publishNotification, but a successful result goes to onUpdateBoard instead of
     * onPublishBoard.
     */
    override fun updateNotification(input: PublishNoticeObject, noticeId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        addSubscription(mModel.updateNotification(input, noticeId)
                .subscribe({ result ->
                    mView?.onRefresh(false)
                    mView?.onUpdateBoard(result, input.boardType.rawValue())
                }, { error ->
                    mView?.onRefresh(false)
                    mView?.publishFinish(false)
                    Sentry.capture(error)
                    error.printStackTrace()
                }))
    }

    override fun createRemind(id: String, type: RemindObjectEnum
                              , method: NoticeMethodEnum, studentIds: List<String>) {
        checkViewAttached()
        mView?.onRefresh(true)
        addSubscription(mModel.createRemind(id, type, method, studentIds)
                .subscribe({ result ->

                    mView?.onRefresh(false)

                    // Nothing further happens when createRemind() is null. If error() is present,
                    // its message goes to loadCreateRemindFail. When error() is null, the elvis
                    // branch runs and a present remind() triggers the success callback.
                    result.createRemind()?.run {

                        error()?.run {
                            mView?.loadCreateRemindFail(message())
                        }?:run {

                            remind()?.run {
                                // The method passed by the caller is echoed back alongside the
                                // server's expiration and SMS count.
                                mView?.loadCreateRemindSuccess(remindExpiration(), smsCount(), method)
                            }
                        }
                    }

                }, { error ->
                    mView?.onRefresh(false)

                    error.printStackTrace()
                    Sentry.capture(error)
                }))
    }

    /**
     * These three getters return the model's lists directly.
     */
    override fun getChooseStudentList(): ArrayList<StudentGroup> {
        return mModel.getChooseStudentList()
    }


    override fun getClockTemplateTitleList(): ArrayList<String> {
        return mModel.getClockTemplateTitleList()
    }

    override fun getClockTemplateContentList(): ArrayList<String> {
        return mModel.getClockTemplateContentList()
    }

    /**
     * The raw result is turned into text with toString() and parsed by Gson into
     * CameraFolderResponse.
     */
    override fun getCameraFolderList(token: String, userId: String, kindId: String) {
        checkViewAttached()
        addSubscription(mModel.getCameraFolderList(token, userId, kindId)
                .subscribe({ result ->
                    val gson: Gson = Gson()
                    val json: String? = result.toString()
                    val foldersResponse = gson.fromJson(json, CameraFolderResponse::class.java)


                    // Folders reach the view only when code is 0 and message equals "OK". A
                    // successful response with null data or null cameraFolders produces no
                    // callback.
                    if(foldersResponse.code == 0 && foldersResponse.message.equals("OK"))
                    {
                        foldersResponse.data?.cameraFolders?.let { folderList ->

                            mView?.onCameraFolders(ArrayList(folderList))
                        }

                    }


                }, { error ->
                    error.printStackTrace()
                    Sentry.capture(error)
                }))

    }


}
