/*
 * A stateless singleton model that forwards each search, unchanged, to the API and hands the
 * resulting observable back to the presenter.
 */
package com.obviro.teacher.home.book.search

import com.obviro.library.api.InspirationSearchQuery
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API

import io.reactivex.Observable

object SearchModel : SearchContract.Model {

    override fun requestSearchResult(
        searchKey: String,
        types: List<InspirationTypeEnum>,
        after: String?
    ): Observable<InspirationSearchQuery.Data> {

        // The only step added to the API observable is the SchedulerUtils.ioToMain transformer.
        return API.getInspirationSearchResult(searchKey, types, after).compose(SchedulerUtils.ioToMain())
    }

}
