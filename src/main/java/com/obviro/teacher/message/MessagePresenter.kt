/*
 * Drives the message screen. Each public method checks that a view is attached, subscribes to the
 * model and turns the returned edges into a list of MessageFragment. It then reports the outcome
 * to the view as list data plus a ListResult and registers the disposable with addSubscription.
 * requestNewMessage shows new messages when there are any and otherwise hands off to
 * requestMessages for the first 10 messages. requestMessages replaces the list, and
 * loadMoreMessages appends the page after a given id. Errors go to Sentry and are printed.
 */
package com.obviro.teacher.message

import com.obviro.library.api.fragment.MessageFragment
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult

import io.reactivex.functions.Consumer
import io.sentry.Sentry

import java.util.ArrayList

class MessagePresenter(model: MessageContract.Model) : BasePresenter<MessageContract.View>(), MessageContract.Presenter {

     private var mModel: MessageContract.Model = model

    override fun requestNewMessage() {
        checkViewAttached()
        val dis = mModel.requestNewMessage()
                .subscribe(Consumer {data ->
                    if (data != null) {
                        val list = ArrayList<MessageFragment>()
                        // When the connection or its edges are null, the list stays empty and the
                        // fallback below runs.
                        data.newMessages()?.edges()?.forEach {list.add(it.fragments().messageFragment())}
                        // No new messages: fall back to the regular message list
                        if (list.size == 0) requestMessages(null, 10)
                        else {
                            mView?.onRefresh(false)
                            mView?.setNewMessageList(list)
                            mView?.onLoadFinish(ListResult.NORMAL)
                        }
                    } else mView?.onLoadFinish(ListResult.NO_INTERNET)
                }, Consumer<Throwable> {
                    // On error the refresh indicator stops and the no-network state is shown.
                    mView?.onRefresh(false)
                    mView?.onLoadFinish(ListResult.NO_INTERNET)
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        addSubscription(dis)
    }

    override fun requestMessages(startId: String?, limit: Int?) {
        checkViewAttached()
        val dis = mModel.requestMessages(startId = startId, afterId = null, firstCount = limit)
                .subscribe(Consumer {data ->
                    mView?.onRefresh(false)
                    if (data != null) {
                        val list = ArrayList<MessageFragment>()
                        data.messages()?.edges()?.forEach {list.add(it.fragments().messageFragment())}
                        // An empty page is reported as NO_DATA without calling setData.
                        if (list.size > 0) {
                            // A missing pageInfo counts as having no next page, so paging stops.
                            mView?.setData(list, data.messages()?.pageInfo()?.hasNextPage() ?: false)
                            mView?.onLoadFinish(ListResult.NORMAL)
                        } else mView?.onLoadFinish(ListResult.NO_DATA)
                    } else mView?.onLoadFinish(ListResult.NO_INTERNET)
                }, Consumer<Throwable> {
                    mView?.onRefresh(false)
                    mView?.onLoadFinish(ListResult.NO_INTERNET)
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        addSubscription(dis)
    }

    override fun loadMoreMessages(afterId: String?, limit: Int?) {
        checkViewAttached()
        // Only afterId is sent here, while requestMessages sends only startId.
        val dis = mModel.requestMessages(startId = null, afterId = afterId, firstCount = limit)
                .subscribe(Consumer {data ->
                    mView?.onLoadMore(false)
                    if (data != null) {
                        val list = ArrayList<MessageFragment>()
                        data.messages()?.edges()?.forEach {list.add(it.fragments().messageFragment())}
                        // Even an empty page is appended; the hasNextPage flag, which is false
                        // when pageInfo is missing, tells the view whether to keep paging.
                        mView?.addItemsOnFoot(list, data.messages()?.pageInfo()?.hasNextPage() ?: false)
                    } else mView?.onLoadFinish(ListResult.NO_INTERNET)
                }, Consumer<Throwable> {
                    // A failed page only stops the load-more indicator; the list and its status
                    // stay as they were.
                    mView?.onLoadMore(false)
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        addSubscription(dis)
    }
}
