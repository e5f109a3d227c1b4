/*
 * Loads and updates the data behind a teacher's view of who has responded: image collections,
 * activity collection status, reminders, notice confirmations, task, activity and habit completion
 * lists, and a habit statistics export. Every method runs the same way: checkViewAttached,
 * onRefresh(true), subscribe to the matching mModel call, then onRefresh(false) on both success
 * and error. On success the response is mapped into ActivityStudent or Child lists and passed to a
 * single view callback. Errors are printed and sent to Sentry. Each disposable is handed to
 * addSubscription, and each view call is skipped when mView is null at that moment.
 */
package com.obviro.teacher.home.book.response

import com.obviro.library.api.type.ModifyImagesCollectionsInput
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.data.ActivityStudent
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.facebody.AiFeedImageData

import io.sentry.Sentry

/**
 * No scheduler is set here, so the thread the callbacks run on depends on the observables that
 * mModel returns.
 */
class ChildResponsePresenter(val mModel: ChildResponseContract.Model) : BasePresenter<ChildResponseContract.IView>(), ChildResponseContract.IPresenter {

    override fun modifyImagesCollections(input: ModifyImagesCollectionsInput){
        // The view check and the refresh indicator both come before the request, so the spinner is
        // shown before any result can arrive.
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.modifyImagesCollections(input).subscribe({ response ->
            mView?.onRefresh(false)
            // A null modifyImagesCollections, a null success or a false success all take the false
            // branch.
            if (response.modifyImagesCollections()?.success() == true){
                mView?.onModifyImagesCollections(true)
            }else{
                mView?.onModifyImagesCollections(false)
            }
        }, { throwable ->
            mView?.onRefresh(false)
            // This error path reports failure to the view, which most other methods in this class
            // do not do; elsewhere the view only sees onRefresh(false).
            mView?.onModifyImagesCollections(false)
            Sentry.capture(throwable)
            throwable.printStackTrace()
        })
        // Every request in this class registers its disposable this way before the method returns.
        addSubscription(disposable)
    }

    override fun getActivityCollectionDetail(activityId: String){
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.getActivityCollectionDetail(activityId).subscribe({ response ->
            mView?.onRefresh(false)
            // If the response or its activity is null, the view gets onRefresh(false) and nothing
            // else.
            response?.activity()?.let { activity ->
                val collectedChildList = ArrayList<ActivityStudent>()
                val unCollectedChildList = ArrayList<ActivityStudent>()
                val childList = ArrayList<ActivityStudent>()
                // Ids are kept nullable so they can be matched as-is against each uncollected
                // student's id to set isRead.
                val readIdList = ArrayList<String?>()

                activity.readStudents()?.forEach { student ->
                    readIdList.add(student.id())
                }
                // Collected students keep only id, avatar and name, with childId and aiAvatar set
                // to empty strings; isRead, aiCount and images are not set here.
                activity.collectedStudents()?.forEach { student ->
                    collectedChildList.add(ActivityStudent(
                            id = student.id() ?: "",
                            childId = "",
                            avatar = student.avatarUrl() ?: "",
                            aiAvatar = "",
                            name = student.name() ?: "")
                    )
                }
                // Only uncollected students carry read state, AI image data and the activity-wide
                // aiSearchStatus.
                activity.uncollectedStudents()?.forEach { student ->
                    val aiImages = ArrayList<AiFeedImageData>()
                    // Each teacher AI image's id, url and rotation pass through unchanged.
                    student.teacherActivityStudentAiImages()?.forEach { aiImage ->
                        aiImages.add(AiFeedImageData(
                                id = aiImage.id(),
                                url = aiImage.url(),
                                rotation = aiImage.rotation()))
                    }
                    // aiAvatar is the url of the last entry in studentAiImageRps; a null or empty
                    // list, or a missing image or url, gives "". isRead example: read ids [a, b]
                    // and this student's id b gives true. A student with a null id also counts as
                    // read when some read student had a null id. aiCount falls back to 0.
                    unCollectedChildList.add(ActivityStudent(
                            id = student.id() ?: "",
                            childId = student.childId() ?: "",
                            avatar = student.avatarUrl() ?: "",
                            aiAvatar = student.studentAiImageRps()?.lastOrNull()?.image()?.url() ?: "",
                            name = student.name() ?: "",
                            isRead = readIdList.contains(student.id()),
                            aiCount = student.teacherActivityStudentAiImagesCount() ?: 0,
                            aiSearchStatus = activity.aiSearchStatus(),
                            images = aiImages
                    ))
                }
                childList.addAll(unCollectedChildList)
                childList.addAll(collectedChildList)
                // The view receives uncollected and collected students as separate lists, plus the
                // activity's remind settings.
                mView?.onActivityCollectionDetail(
                    unCollectChildren = unCollectedChildList,
                    collectChildren = collectedChildList,
                    remindExpiration = activity.remindExpiration(),
                    autoRemindMsg = activity.autoRemindMsg()
                )
            }
        }, { throwable ->
            mView?.onRefresh(false)
            throwable.printStackTrace()
            Sentry.capture(throwable)
        })
        addSubscription(disposable)

    }

    override fun createRemind(id: String, type: RemindObjectEnum, method: NoticeMethodEnum, studentIds: List<String>) {
        checkViewAttached()
        mView?.onRefresh(true)
        // The chosen notice method is passed back to the view on success, so the view knows which
        // channel was used.
        val disposable = mModel.createRemind(id, type, method, studentIds).subscribe({ response ->
            mView?.onRefresh(false)
            // A null createRemind payload produces no result callback, only the refresh stop.
            response.createRemind()?.let {
                val error = it.error()
                // Success requires a null error, and the view is only told when remind is also
                // non-null; a null error with a null remind produces no callback at all.
                if (error == null){
                    it.remind()?.let { remind ->
                        mView?.loadCreateRemindSuccess(remind.remindExpiration(), remind.smsCount(), method)
                    }
                } else {
                    // The server's error message goes to the view unchanged.
                    mView?.loadCreateRemindFail(error.message())
                }
            }
        }, { throwable ->
            mView?.onRefresh(false)
            throwable.printStackTrace()
            Sentry.capture(throwable)
        })
        addSubscription(disposable)
    }

    override fun getNoticeShareResponseDetail(id: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.getNoticeShareResponseDetail(id).subscribe({ response ->
            mView?.onRefresh(false)
            // A null board means the view gets no data for this request.
            response?.board()?.let {
                val confirms = ArrayList<Child>()
                val unConfirms = ArrayList<Child>()
                // confirmDetail() is called without a null check, while each student list inside
                // it may be null and is then treated as empty.
                it.confirmDetail().confirmedStudents()?.forEach {student ->
                    confirms.add(Child(
                            id = student.id() ?: "",
                            avatar = student.avatarUrl() ?: "",
                            name = student.name() ?: ""
                    ))
                }
                it.confirmDetail().unconfirmedStudents()?.forEach {student ->
                    unConfirms.add(Child(
                        id = student.id() ?: "",
                        avatar = student.avatarUrl() ?: "",
                        name = student.name() ?: ""
                    ))
                }
                // Unlike the task and activity detail callbacks, this one also passes smsCount.
                mView?.loadNoticeShareResponseDetail(unconfirmedChildren = unConfirms, confirmedChildren = confirms, remindExpiration = it.remindExpiration(), smsCount = it.smsCount(), autoRemindMsg = it.autoRemindMsg())
            }
        }, { throwable ->
            mView?.onRefresh(false)
            throwable.printStackTrace()
            Sentry.capture(throwable)
        })
        addSubscription(disposable)
    }

    /**
     * isSendDetail selects the callback. True gets one merged list; false gets the two lists plus
     * remind settings.
     */
    override fun getTeacherTaskResponseDetail(taskId: String, isSendDetail: Boolean) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.getTeacherTaskResponseDetail(taskId).subscribe({ response ->
            mView?.onRefresh(false)
            response?.teacherTask()?.let {
                val confirms = ArrayList<Child>()
                val unConfirms = ArrayList<Child>()
                val detail = ArrayList<Child>()
                // Students in finishedStudent count as confirmed and those in unFinishedStudents
                // as unconfirmed.
                it.finishedStudent()?.forEach {student ->
                    confirms.add(Child(
                            id = student.id() ?: "",
                            avatar = student.avatarUrl() ?: "",
                            name = student.name() ?: ""
                    ))
                }
                it.unFinishedStudents()?.forEach {student ->
                    unConfirms.add(Child(
                            id = student.id() ?: "",
                            avatar = student.avatarUrl() ?: "",
                            name = student.name() ?: ""
                    ))
                }
                // The merged list puts unconfirmed first. For example, unfinished [A, B] and
                // finished [C] give [A, B, C].
                detail.addAll(unConfirms)
                detail.addAll(confirms)
                if (isSendDetail) mView?.loadTeacherTaskSendDetail(detail)
                else mView?.loadTeacherTaskResponseDetail(unConfirms, confirms, it.remindExpiration(), it.autoRemindMsg())
            }
        }, { throwable ->
            mView?.onRefresh(false)
            throwable.printStackTrace()
            Sentry.capture(throwable)
        })
        addSubscription(disposable)
    }

    /**
     * This follows the same flow as getTeacherTaskResponseDetail, but it reads the activity
     * payload and treats collected students as confirmed.
     */
    override fun getTeacherActivityResponseDetail(activityId: String, isSendDetail: Boolean) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.getTeacherActivityResponseDetail(activityId).subscribe({ response ->
            mView?.onRefresh(false)
            response?.activity()?.let {
                val confirms = ArrayList<Child>()
                val unConfirms = ArrayList<Child>()
                val detail = ArrayList<Child>()
                it.collectStudents()?.forEach {student ->
                    confirms.add(Child(
                            id = student.id() ?: "",
                            avatar = student.avatarUrl() ?: "",
                            name = student.name() ?: ""
                    ))
                }
                it.unCollectStudents()?.forEach {student ->
                    unConfirms.add(Child(
                            id = student.id() ?: "",
                            avatar = student.avatarUrl() ?: "",
                            name = student.name() ?: ""
                    ))
                }
                // Same order as the task list: uncollected children first, then collected ones.
                detail.addAll(unConfirms)
                detail.addAll(confirms)
                if (isSendDetail) mView?.loadTeacherActivitySendDetail(detail)
                else mView?.loadTeacherActivityResponseDetail(unConfirms, confirms, it.remindExpiration(), it.autoRemindMsg())
            }
        }, { throwable ->
            mView?.onRefresh(false)
            throwable.printStackTrace()
            Sentry.capture(throwable)
        })
        addSubscription(disposable)
    }

    override fun getHabitClockResponseDetail(habitId: String, isSendDetail: Boolean){
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.getHabitClockResponseDetail(habitId).subscribe({ response ->
            mView?.onRefresh(false)
            response?.habitClock()?.let {
                val confirms = ArrayList<Child>()
                val unConfirms = ArrayList<Child>()

                // Only finished students get a number, which is their finishCount as text; for
                // example, a count of 5 becomes "5".
                it.finishedStudent()?.forEach {student ->
                    confirms.add(Child(
                            id = student.id() ?: "",
                            avatar = student.avatarUrl() ?: "",
                            name = student.name() ?: "",
                            number = student.finishCount().toString()
                    ))
                }
                it.unFinishedStudents()?.forEach {student ->
                    unConfirms.add(Child(
                            id = student.id() ?: "",
                            avatar = student.avatarUrl() ?: "",
                            name = student.name() ?: ""
                    ))
                }

                // Here the merged list is built only for the send view. The statistics view gets
                // the two lists with no remind data.
                if (isSendDetail) {
                    val detail = ArrayList<Child>()
                    detail.addAll(unConfirms)
                    detail.addAll(confirms)
                    mView?.loadHabitClockSendDetail(detail)
                }
                else mView?.loadHabitClockStatistics(unConfirms, confirms)
            }
        }, { throwable ->
            mView?.onRefresh(false)
            throwable.printStackTrace()
            Sentry.capture(throwable)
        })
        addSubscription(disposable)
    }

    /**
     * The export result is not parsed; the response object goes to onExportHabitClockStatistics
     * as-is, and a failure is only logged and reported.
     */
    override fun exportHabitClockStatistics(id: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = mModel.exportHabitClockStatistics(id).subscribe({ response ->
            mView?.onRefresh(false)
            mView?.onExportHabitClockStatistics(response)
        }, { throwable ->
            mView?.onRefresh(false)
            throwable.printStackTrace()
            Sentry.capture(throwable)
        })
        addSubscription(disposable)
    }

}
