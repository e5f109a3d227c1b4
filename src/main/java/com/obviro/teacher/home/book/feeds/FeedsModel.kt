/*
 * Implements the feed Model by forwarding each call to the shared API object and applying
 * SchedulerUtils.ioToMain to every returned Observable. Only getFeeds changes the emitted value,
 * by mapping each response to its data() payload.
 */
package com.obviro.teacher.home.book.feeds

import com.obviro.library.api.ActivitySampleQuery
import com.obviro.library.api.CreateRemindMutation
import com.obviro.library.api.TeacherActivityAiInfoQuery
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import io.reactivex.Observable

class FeedsModel : FeedsContract.Model {
    override fun getFeeds(
        clazz_id: String,
        after_id: String?,
        firstCount: Int?,
        before_id: String?,
        lastCount: Int?
    ): Observable<Any> {
        return API.getFeedList(
            clazz_id = clazz_id,
            after_id = after_id,
            firstCount = firstCount,
            before_id = before_id,
            lastCount = lastCount
        ).map {
            // Subscribers receive the payload rather than the response object; its concrete type
            // is lost at Observable<Any>.
            it.data()
        }.compose(SchedulerUtils.ioToMain())
    }

    override fun createRemind(
        id: String,
        type: RemindObjectEnum,
        method: NoticeMethodEnum,
        studentIds: List<String>
    ): Observable<CreateRemindMutation.Data> {
        // Unlike getFeeds, this needs no map step because API.createRemind already emits
        // CreateRemindMutation.Data.
        return API.createRemind(id, type, method, studentIds).compose(SchedulerUtils.ioToMain())
    }

    override fun getActivitySample(): Observable<ActivitySampleQuery.Data> {
        return API.getActivitySample().compose(SchedulerUtils.ioToMain())
    }

    override fun getTeacherActivityAiInfo(clazzId: String, termId: String): Observable<TeacherActivityAiInfoQuery.Data> {
        return API.getTeacherActivityAiInfo(clazzId = clazzId, termId = termId).compose(SchedulerUtils.ioToMain())
    }
}
