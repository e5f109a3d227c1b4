/*
 * Holds no state and passes each request for sensitive feeds to the shared API.
 */
package com.obviro.teacher.home.sensitive.list

import com.obviro.library.api.SensitiveFeedListQuery
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API

import io.reactivex.Observable

object SensitiveMomentModel: SensitiveMomentContract.Model {
    override fun requestSensitiveFeeds(first: Int?, after: String?, kindergartenId: String, clazzId: String?): Observable<SensitiveFeedListQuery.Data>{
        // The ioToMain transformer is applied before the Observable is returned to the presenter.
        return API.getSensitiveFeeds(first, after, kindergartenId, clazzId).compose(SchedulerUtils.ioToMain())
    }

}
