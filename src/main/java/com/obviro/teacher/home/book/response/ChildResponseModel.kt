/*
 * Implements the response-screen model as a stateless singleton that forwards each request to API.
 * It wraps every returned Observable with the SchedulerUtils.ioToMain() transformer before handing
 * it to the presenter. Because it keeps no fields, calls may come in any order from any presenter.
 * Splitting results into lists and mapping them to view callbacks happens outside this object.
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
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import io.reactivex.Observable

/**
 * Being a Kotlin object, one shared instance serves every presenter; it needs no construction or
 * injection.
 */
object ChildResponseModel : ChildResponseContract.Model {
    override fun createRemind(
        id: String,
        type: RemindObjectEnum,
        method: NoticeMethodEnum,
        studentIds: List<String>
    ): Observable<CreateRemindMutation.Data> {
        // Arguments pass to API unchanged, so an empty studentIds list goes to the server as an
        // empty list.
        return API.createRemind(id, type, method, studentIds).compose(SchedulerUtils.ioToMain())
    }

    override fun getNoticeShareResponseDetail(id: String): Observable<NoticeShareResponseQuery.Data> {
        // The model's name ends in Detail, while the API method does not; the same mapping holds
        // for the task, activity and habit calls below.
        return API.getNoticeShareResponse(id).compose(SchedulerUtils.ioToMain())
    }

    override fun getTeacherTaskResponseDetail(taskId: String): Observable<TeacherTaskResponseQuery.Data> {
        return API.getTeacherTaskResponse(taskId).compose(SchedulerUtils.ioToMain())
    }

    override fun getTeacherActivityResponseDetail(activityId: String): Observable<TeacherActivityResponseQuery.Data> {
        return API.getTeacherActivityResponse(activityId).compose(SchedulerUtils.ioToMain())
    }

    override fun getHabitClockResponseDetail(habitId: String): Observable<HabitClockResponseQuery.Data> {
        return API.getHabitClockResponse(habitId).compose(SchedulerUtils.ioToMain())
    }

    override fun exportHabitClockStatistics(id: String): Observable<ExportHabitClockStatisticsMutation.Data> {
        return API.exportHabitClockStatistics(id).compose(SchedulerUtils.ioToMain())
    }

    override fun getActivityCollectionDetail(id: String): Observable<ActivityCollectionDetailQuery.Data> {
        return API.getActivityCollectionDetail(id).compose(SchedulerUtils.ioToMain())
    }

    override fun modifyImagesCollections(input: ModifyImagesCollectionsInput): Observable<ModifyImagesCollectionsMutation.Data> {
        // The input object is forwarded as is; the model does no validation of its fields.
        return API.modifyImagesCollections(input).compose(SchedulerUtils.ioToMain())
    }

}
