/*
 * Defines the view, presenter and model roles for the paged sensitive-feed list, which the view
 * drives through the presenter and the presenter through the model.
 */
package com.obviro.teacher.home.sensitive.list

import com.obviro.library.api.SensitiveFeedListQuery
import com.obviro.teacher.components.base.IListPage
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

interface SensitiveMomentContract{
    interface View : IBaseView, IListPage<SensitiveMomentBean>

    interface Presenter : IBasePresenter<SensitiveMomentContract.View>{
        /**
         * An originSize of 0 tells the presenter that the list is empty and this is a first load.
         */
        fun requestSensitiveFeeds(after: String?, originSize: Int, isRefresh: Boolean, kindergartenId: String, clazzId: String?)
    }

    interface Model {
        /**
         * Here first is the page size and after is the cursor after which results start.
         */
        fun requestSensitiveFeeds(first: Int?, after: String?, kindergartenId: String, clazzId: String?): Observable<SensitiveFeedListQuery.Data>
    }
}
