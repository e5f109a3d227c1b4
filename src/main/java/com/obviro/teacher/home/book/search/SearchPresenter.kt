/*
 * Runs a paged search through the model and turns each reply into view calls. Every request first
 * shows the refresh indicator and hides it again on success or error. The page cursor `after`
 * picks the mode: null loads a first page that replaces the list and reports the total count, and
 * non-null appends a further page. The subscription is passed to `addSubscription` so it is held
 * alongside the presenter's other subscriptions.
 */
package com.obviro.teacher.home.book.search

import com.obviro.library.api.InspirationSearchQuery
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult

class SearchPresenter(var model: SearchContract.Model) : BasePresenter<SearchContract.IView>(),
    SearchContract.IPresenter {

    override fun requestSearchResult(
        searchKey: String,
        types: List<InspirationTypeEnum>,
        after: String?
    ) {
        checkViewAttached()
        mView?.onRefresh(true)
        val disposable = model.requestSearchResult(searchKey, types, after)
            .subscribe({ result: InspirationSearchQuery.Data? ->
                mView?.onRefresh(false)
                // A null reply skips this block and falls through to the NO_INTERNET state after
                // it.
                result?.let {
                    val searchResult = ArrayList<InspirationSearchQuery.Edge>()
                    result.inspirationSearch()?.edges()?.forEach {
                        searchResult.add(it)
                    }
                    // A missing search or page info counts as having no further page, so loading
                    // more stops.
                    val hasNextPage =
                        result.inspirationSearch()?.pageInfo()?.hasNextPage() ?: false

                    // First page: a non-empty list is set as the data, an empty one shows NO_DATA,
                    // and the key and total (0 when absent) are reported either way.
                    if (null == after) {
                        if (searchResult.isNotEmpty()) {
                            mView?.setData(searchResult, hasNextPage)
                            mView?.onLoadFinish(ListResult.NORMAL)
                        } else {
                            mView?.onLoadFinish(ListResult.NO_DATA)
                        }
                        mView?.setSearchResultInfo(searchKey, result.inspirationSearch()?.totalCount() ?: 0)
                    } else {
                        mView?.addItemsOnFoot(searchResult, hasNextPage)
                        mView?.onLoadMore(true)
                    }
                } ?: mView?.onLoadFinish(ListResult.NO_INTERNET)
            }, {
                mView?.onRefresh(false)
                // A failed load-more ends the load-more and keeps the shown results.
                if (null == after) mView?.onLoadFinish(ListResult.NO_INTERNET) else mView?.onLoadMore(false)
                it.printStackTrace()
            })
        addSubscription(disposable)
    }
}
