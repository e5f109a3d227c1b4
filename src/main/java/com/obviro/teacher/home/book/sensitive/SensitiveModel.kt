/*
 * Singleton Model that forwards each feed id to the matching API mutation and composes the stream
 * with SchedulerUtils.ioToMain() before handing it to the presenter.
 */
package com.obviro.teacher.home.book.sensitive

import com.obviro.library.api.CreateSensitiveFeedMutation
import com.obviro.library.api.RecoverSensitiveFeedMutation
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API

import io.reactivex.Observable

object SensitiveModel : SensitiveContract.Model {
    override fun recoverSensitiveFeed(feedId: String): Observable<RecoverSensitiveFeedMutation.Data> {
        return API.recoverSensitiveFeed(feedId).compose(SchedulerUtils.ioToMain())
    }

    override fun createSensitiveFeed(feedId: String): Observable<CreateSensitiveFeedMutation.Data> {
        return API.createSensitiveFeed(feedId).compose(SchedulerUtils.ioToMain())
    }
}
