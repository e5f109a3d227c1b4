/*
 * Defines the contract for a class feed screen. A Presenter asks a Model for feed edges, and the
 * Model answers through a DataListener. The Presenter then pushes the results into the View: it
 * replaces the list, appends to it, or reports a FeedError status. Feed lists are typed
 * ArrayList<Any>, so whoever receives them checks element types itself.
 */
package com.bridelin.teacher.feeds

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.mvp.BasePresenter
import com.bridelin.teacher.compontents.mvp.BaseView

interface FeedsContract {
    interface View : BaseView<Presenter> {
        fun setFeeds(feeds: ArrayList<Any>)

        fun addFeedsOnHead(feeds: ArrayList<Any>)

        fun isActive(): Boolean

        fun addFeedsOnFoot(feeds: ArrayList<Any>)

        fun onLoadMore(loading: Boolean)

        fun setActive(active: Boolean)

        fun onLoadFinish(type: FeedError)
    }

    enum class FeedError {
        NO_INTERNET,
        NO_FEED,
        NO_KID,
        NORMAL//正常，不需要处理
    }

    interface Presenter : BasePresenter {
        fun requestFeeds(originSize:Int, clazz_id: String, limit: Int, after_id: String?, before_id: String?)

        fun loadMoreFeeds(clazz_id: String, limit: Int, page: Int, last_id: String)

        fun likeUnlike(feedId: String, teacher_id: String)

        var view: View
    }

    interface Model {
        /**
         * A null list in the callback means the response carried no feed data, and the presenter
         * reports that as NO_INTERNET.
         */
        fun getFeeds(clazz_id: String, after_id: String?, firstCount: Int?, before_id: String?, lastCount: Int?, listener: DataListener<in ArrayList<Any>>, cachePolicy: HttpCachePolicy.Policy)

        fun likeUnlike(teacher_id: String, feedId: String, listener: DataListener<Any>)
    }
}
