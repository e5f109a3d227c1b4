/*
 * Loads the class feed from the model and drives the attached view's list state. requestFeeds
 * fetches the first page and reports a refresh result, while loadMoreFeeds fetches the page after
 * a given id and appends it. Both end the view's loading indicator first, report errors to Sentry,
 * and register their subscriptions with BasePresenter.
 */
package com.obviro.teacher.home.book.clazz

import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult

import io.sentry.Sentry

class ClazzPresenter(private var mModel: ClazzContract.Model) : BasePresenter<ClazzContract.View>(), ClazzContract.Presenter {

    override fun requestFeeds(userId: String, clazzId: String, originSize: Int) {
        checkViewAttached()
        // With no cursor and a first count of 10, this fetches the first page of ten.
        val subscription = mModel.getParentFeeds(userId, clazzId, after_id = null, firstCount = 10, before_id = null, lastCount = null)
                .subscribe({ connection ->
                    mView?.onRefresh(false)
                    connection?.let {
                        // A null connection maps to NO_INTERNET and an empty edge list to NO_DATA;
                        // only a non-empty page goes to setData, with its hasNextPage flag.
                        if (it.edges.size == 0) {
                            mView?.onLoadFinish(ListResult.NO_DATA)
                        } else {
                            mView?.onLoadFinish(ListResult.NORMAL)
                            mView?.setData(connection.edges, connection.pageInfo.hasNextPage)
                        }
                    } ?: run {
                        mView?.onLoadFinish(ListResult.NO_INTERNET)
                    }
                }, {
                    mView?.onRefresh(false)
                    mView?.onLoadFinish(ListResult.NO_INTERNET)
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        addSubscription(subscription)
    }

    /**
     * This takes clazzId before userId, the reverse of requestFeeds, and passes them to the model
     * in its own order.
     */
    override fun loadMoreFeeds(clazzId: String, userId: String, limit: Int, lastId: String) {
        checkViewAttached()
        // lastId is the after_id cursor, and limit is the page size.
        val subscription = mModel.getParentFeeds(userId, clazzId, after_id = lastId, firstCount = limit, before_id = null, lastCount = null)
                .subscribe({ connection ->
                    mView?.onLoadMore(false)
                    // A null connection only ends the load-more state; nothing is appended and no
                    // result is reported.
                    connection?.let {
                        mView?.addItemsOnFoot(connection.edges, connection.pageInfo.hasNextPage)
                    }
                }, {
                    // Unlike requestFeeds, a failure here reports no ListResult to the view.
                    mView?.onLoadMore(false)
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        addSubscription(subscription)
    }

}
