/*
 * Fetches the teacher coin history from API, applies SchedulerUtils.ioToMain, and maps each
 * response to its data() payload for the presenter.
 */
package com.obviro.teacher.home.index.clover.record

import com.obviro.library.api.TeacherCoinHistoryQuery
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import io.reactivex.Observable

object CloverRecordModel : CloverRecordContract.Model {

    override fun getCloverRecords(): Observable<TeacherCoinHistoryQuery.Data> {
        return API.getTeacherCloverRecord().compose(SchedulerUtils.ioToMain())
                .map { response ->
                    response.data()
                }
    }
}
