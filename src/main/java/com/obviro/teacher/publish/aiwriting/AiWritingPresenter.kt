/*
 * Connects the AI-writing view to the model. Each method first checks that a view is attached. It
 * then subscribes to one model Observable, registers the subscription through addSubscription, and
 * passes the result to mView. Tips, styles, key-library and feedback errors are only printed.
 * Search also drives the refresh indicator and the list states, and its after cursor decides
 * whether results replace the list (null) or are appended.
 */
package com.obviro.teacher.publish.aiwriting

import com.obviro.library.api.InspirationSearchQuery
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult
import okhttp3.RequestBody

class AiWritingPresenter(private val mModel:AiWritingContract.Model) : BasePresenter<AiWritingContract.View>(), AiWritingContract.Presenter {

    override fun getAiActivityTips(token:String) {
        checkViewAttached()
        addSubscription(mModel.getAiActivityTips(token)
            .subscribe({
                mView?.onAiActivityTips(it)
            },{it.printStackTrace()})
        )
    }

    override fun getAiActivityStyles(token:String) {
        checkViewAttached()
        addSubscription(mModel.getAiActivityStyles(token)
            .subscribe({
                mView?.onAiActivityStyles(it)
            },{it.printStackTrace()})
        )
    }

    /**
     * If searchCloud or keyWords is null, the view is never called, so it keeps whatever key
     * library it already showed.
     */
    override fun requestSearchKeyLibrary(types: List<InspirationTypeEnum>) {
        checkViewAttached()
        addSubscription(
            mModel.requestSearchKeyLibrary(types)
                .subscribe({ data ->
                    data.searchCloud()?.keyWords()?.let { mView?.setSearchKeyLibrary(it) }
                }, {
                    it.printStackTrace()
                })
        )
    }

    override fun requestSearchResult(searchKey: String, types: List<InspirationTypeEnum>,after:String?) {
        checkViewAttached()
        // The indicator is switched on before subscribing and switched off on both the success
        // path and the error path, so it never stays spinning after a reply.
        mView?.onRefresh(true)
        addSubscription(
            mModel.requestSearchResult(searchKey, types,after)
                .subscribe({ data ->
                    mView?.onRefresh(false)
                    // A null payload is treated like a failed request on every page, including
                    // load-more.
                    if (data != null) {
                        val dataList = arrayListOf<InspirationSearchQuery.Edge>()
                        data.inspirationSearch()?.edges()?.let {
                            for (edge in it) {
                                dataList.add(edge)
                            }
                        }
                        // If pageInfo or hasNextPage is missing, the result counts as having no
                        // next page, and the view stops offering more.
                        val hasMore = data.inspirationSearch()?.pageInfo()?.hasNextPage() ?: false
                        if (after == null) {
                            // A first page with zero edges reports NO_DATA and never calls
                            // setData, so the rows from an earlier search are not replaced here.
                            if (dataList.isNotEmpty()) {
                                mView?.setData(dataList,hasMore)
                                mView?.onLoadFinish(ListResult.NORMAL)
                            } else {
                                mView?.onLoadFinish(ListResult.NO_DATA)
                            }
                        } else {
                            // A load-more with zero edges still appends the empty list and passes
                            // hasMore; for example, 0 edges with hasNextPage false ends paging.
                            mView?.addItemsOnFoot(dataList,hasMore)
                            mView?.onLoadMore(true)
                        }
                    } else {
                        mView?.onLoadFinish(ListResult.NO_INTERNET)
                    }
                }, {
                    // An error on a load-more request ends the load-more and keeps the shown
                    // results, while an error on a first-page load shows the no-internet state.
                    mView?.onRefresh(false)
                    if (after == null) {
                        mView?.onLoadFinish(ListResult.NO_INTERNET)
                    } else {
                        mView?.onLoadMore(false)
                    }
                    it.printStackTrace()
                })
        )
    }

    /**
     * Only the feedback string reaches the view on success; the server's JsonObject reply is
     * discarded.
     */
    override fun postChatFeedback(token:String,feedback:String,data: RequestBody) {
        checkViewAttached()
        addSubscription(
            mModel.postChatFeedback(token ,data)
                .subscribe({ mView?.onFeedback(feedback) },{it.printStackTrace()})
        )
    }
}
