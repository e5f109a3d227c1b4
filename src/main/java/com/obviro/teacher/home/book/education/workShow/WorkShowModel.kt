/*
 * Fetches one work show through API.getWorkShow and applies the SchedulerUtils.ioToMain
 * transformer, so the presenter receives a stream with its threading already composed.
 */
package com.obviro.teacher.home.book.education.workShow

import com.obviro.library.api.GuardianTaskQuery
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import io.reactivex.Observable

class WorkShowModel : WorkShowContract.Model {

    override fun getWorkShow(workShowId: String): Observable<GuardianTaskQuery.Data> {
        return API.getWorkShow(workShowId)
            .compose(SchedulerUtils.ioToMain())
    }
}
