/*
 * Fetches a class's term list and its class point records, and returns each as an Observable for
 * the presenter to subscribe to.
 */
package com.obviro.teacher.home.index.record

import com.obviro.library.api.ClazzPointRecordsQuery
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.api.RestApi
import com.obviro.teacher.components.data.TermData
import io.reactivex.Observable

object IndexRecordModel : IndexRecordContract.Model {
    override fun getCurrentTermList(clazzId: Int): Observable<ArrayList<TermData>?> {
        // ioToMain is composed before map, so the response's data field is unwrapped on the main
        // thread.
        return RestApi.getTermList(clazzId)
            .compose(SchedulerUtils.ioToMain())
            .map { it.data }
    }

    override fun getClazzPointRecords(
        clazzId: String,
        termId: String
    ): Observable<ClazzPointRecordsQuery.Data?> {
        // The query's data is passed on as it comes, only switched to the main thread.
        return API.getClazzPointRecords(clazzId, termId)
            .compose(SchedulerUtils.ioToMain())
    }
}
