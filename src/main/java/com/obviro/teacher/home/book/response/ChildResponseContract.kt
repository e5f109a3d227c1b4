/*
 * Defines the contract for screens that list how children responded to a notice, task, activity or
 * habit clock-in, and for sending reminders from those screens. It ties a view, a presenter and a
 * model together. The presenter takes ids from the screen. The model returns RxJava Observables of
 * the API's Data types. The view gets back lists of children split into groups, such as confirmed
 * versus unconfirmed, together with reminder details.
 */
package com.obviro.teacher.home.book.response

import com.obviro.library.api.ActivityCollectionDetailQuery
import com.obviro.library.api.CreateRemindMutation
import com.obviro.library.api.ExportHabitClockStatisticsMutation
import com.obviro.library.api.HabitClockResponseQuery
import com.obviro.library.api.ModifyImagesCollectionsMutation
import com.obviro.library.api.NoticeShareResponseQuery
import com.obviro.library.api.TeacherActivityResponseQuery
import com.obviro.library.api.TeacherTaskResponseQuery
import com.obviro.library.api.type.ModifyImagesCollectionsInput
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.teacher.components.data.ActivityStudent
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable

interface ChildResponseContract {
    /**
     * Most callbacks here have empty default bodies, so a screen overrides only the ones its mode
     * uses and ignores the rest.
     */
    interface IView : IBaseView {

        fun loadHabitClockSendDetail(allChildren: ArrayList<Child>) {}

        fun loadHabitClockStatistics(
            unJoinStudents: ArrayList<Child>,
            joinedStudents: ArrayList<Child>
        ) {
        }

        fun loadTeacherActivitySendDetail(allChildren: ArrayList<Child>) {}

        fun loadTeacherTaskSendDetail(allChildren: ArrayList<Child>) {}

        /**
         * This is the only response callback that carries smsCount; the task and activity variants
         * pass just remindExpiration and autoRemindMsg.
         */
        fun loadNoticeShareResponseDetail(
            unconfirmedChildren: ArrayList<Child>,
            confirmedChildren: ArrayList<Child>,
            remindExpiration: Int,
            smsCount: Int,
            autoRemindMsg: String?
        ) {
        }

        fun loadTeacherTaskResponseDetail(
            unFinishedChildren: ArrayList<Child>,
            finishedChildren: ArrayList<Child>,
            remindExpiration: Int,
            autoRemindMsg: String?
        ) {
        }

        fun loadTeacherActivityResponseDetail(
            unCollectChildren: ArrayList<Child>,
            collectChildren: ArrayList<Child>,
            remindExpiration: Int,
            autoRemindMsg: String?
        ) {
        }

        /**
         * Unlike most callbacks, this one and loadCreateRemindFail have no default body, so every
         * IView implementation must handle both remind outcomes.
         */
        fun loadCreateRemindSuccess(
            remindExpiration: Int,
            smsCount: Int,
            noticeMethodEnum: NoticeMethodEnum
        )

        fun loadCreateRemindFail(message: String)

        fun onExportHabitClockStatistics(data: ExportHabitClockStatisticsMutation.Data) {}

        fun onModifyImagesCollections(success: Boolean) {}

        /**
         * Takes ActivityStudent lists rather than Child, so it cannot share a list adapter with
         * the Child-based callbacks unless that adapter handles both types.
         */
        fun onActivityCollectionDetail(
            unCollectChildren: ArrayList<ActivityStudent>,
            collectChildren: ArrayList<ActivityStudent>,
            remindExpiration: Int,
            autoRemindMsg: String?
        ) {
        }
    }

    interface IPresenter : IBasePresenter<IView> {
        fun getNoticeShareResponseDetail(id: String)

        /**
         * isSendDetail exists only at presenter level; the matching model call takes just the id,
         * while the view has separate send-detail and response-detail callbacks for activities and
         * tasks.
         */
        fun getTeacherActivityResponseDetail(activityId: String, isSendDetail: Boolean)

        fun getTeacherTaskResponseDetail(taskId: String, isSendDetail: Boolean)

        /**
         * For habits the view has loadHabitClockSendDetail and loadHabitClockStatistics but no
         * habit response-detail callback.
         */
        fun getHabitClockResponseDetail(habitId: String, isSendDetail: Boolean)

        fun exportHabitClockStatistics(id: String)

        fun getActivityCollectionDetail(activityId: String)

        fun modifyImagesCollections(input: ModifyImagesCollectionsInput)

        /**
         * Pairs with the view's loadCreateRemindSuccess and loadCreateRemindFail. studentIds lists
         * the children to remind, and method selects the NoticeMethodEnum channel.
         */
        fun createRemind(
            id: String,
            type: RemindObjectEnum,
            method: NoticeMethodEnum,
            studentIds: List<String>
        )
    }

    /**
     * Has no view or presenter type, so implementations only fetch data and leave splitting into
     * lists to the presenter.
     */
    interface Model {
        fun createRemind(
            id: String,
            type: RemindObjectEnum,
            method: NoticeMethodEnum,
            studentIds: List<String>
        ): Observable<CreateRemindMutation.Data>

        fun getNoticeShareResponseDetail(id: String): Observable<NoticeShareResponseQuery.Data>

        fun getTeacherTaskResponseDetail(taskId: String): Observable<TeacherTaskResponseQuery.Data>

        fun getTeacherActivityResponseDetail(activityId: String): Observable<TeacherActivityResponseQuery.Data>

        fun getHabitClockResponseDetail(habitId: String): Observable<HabitClockResponseQuery.Data>

        fun exportHabitClockStatistics(id: String): Observable<ExportHabitClockStatisticsMutation.Data>

        /**
         * Takes the same activity id that IPresenter.getActivityCollectionDetail receives as
         * activityId.
         */
        fun getActivityCollectionDetail(id: String): Observable<ActivityCollectionDetailQuery.Data>

        fun modifyImagesCollections(input: ModifyImagesCollectionsInput): Observable<ModifyImagesCollectionsMutation.Data>
    }
}
