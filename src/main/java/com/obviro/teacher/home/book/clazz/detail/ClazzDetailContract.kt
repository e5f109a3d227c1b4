/*
 * Defines the class detail MVP contract: the presenter asks the model for a feed by id, and the
 * view receives either the feed through setData or a ListResult status through onLoadFinish.
 */
package com.obviro.teacher.home.book.clazz.detail

import com.obviro.library.api.GuardianFeedQuery
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

interface ClazzDetailContract {
    interface IPresenter : IBasePresenter<ClazzDetailContract.IView> {
        fun requestClazzDetail(feedId: String)
    }

    interface Model {
        fun getClazzDetail(feedId: String): Observable<GuardianFeedQuery.Data>
    }

    interface IView : IBaseView {
        fun setData(feed: GuardianFeedQuery.Feed)
        fun onLoadFinish(result: ListResult)
    }
}
