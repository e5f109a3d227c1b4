/*
 * Connects the homeland screen's view to its model. Each public method except start calls
 * checkViewAttached, subscribes to one model request, registers it through addSubscription, and
 * turns the result into view callbacks. Notice lists follow a refresh-then-append path:
 * requestNotifications fills the first page and loadMoreNotifications appends the pages after a
 * given id. Both flatten the response edges through readNoticeList and pass the hasNextPage flag
 * on. The view is reached with safe calls, so callbacks are skipped when mView is null, and every
 * failure is sent to Sentry and printed.
 */
package com.obviro.teacher.home.homeland

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.google.gson.JsonObject
import com.obviro.library.api.BoardsSampleQuery
import com.obviro.library.api.CreateRemindMutation
import com.obviro.library.api.DeleteNoticeMutation
import com.obviro.library.api.NoticeListQuery
import com.obviro.library.api.NoticeQuery
import com.obviro.library.api.fragment.BoardFragment
import com.obviro.library.api.type.BoardEnum
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.utils.JsonToMapList
import io.reactivex.disposables.Disposable
import io.sentry.Sentry

/**
 * Holds no state of its own beyond mModel; every result reaches the screen through the inherited
 * mView.
 */
class HomelandPresenter(private val mModel: HomelandContract.Model)
    : BasePresenter<HomelandContract.IView>(),
        HomelandContract.IPresenter {

    /**
     * Loads the first page of notices for a class with a network-first cache policy, optionally
     * filtered by board type and tag. An empty page reports NO_DATA. A non-empty page reports
     * NORMAL and then sets the rows. hasNextPage falls back to false when any link of the boards
     * path is null.
     */
    override fun requestNotifications(originSize: Int, clazz_id: String, limit: Int, after_id: String?,
                                      before_id: String?, type: BoardEnum?, tag: BoardTagEnum?)
    {
        checkViewAttached()
        // Passes null in the argument slot that loadMoreNotifications fills with last_id, so the
        // request starts from the top of the list.
        addSubscription(
                mModel.getNotificationList(clazz_id, null, limit,null, null, type, tag, HttpCachePolicy.NETWORK_FIRST)
                        .subscribe(
                                {result ->
                                    if(result != null) {
                                        val list = readNoticeList(result)
                                        if(list.size == 0) {
                                            mView?.onLoadFinish(ListResult.NO_DATA)
                                        } else if(list.isNotEmpty()) {
                                            mView?.onLoadFinish(ListResult.NORMAL)
                                            mView?.setData(list,
                                                    result.boards()?.fragments()?.boardFragment()?.pageInfo()?.hasNextPage() ?: false)
                                        }
                                    } //end if
                                    // Also runs for a null result, so the refresh indicator stops
                                    // even though no ListResult is reported in that case.
                                    mView?.onRefresh(false)
                                },
                                {
                                    // Any error, whatever its cause, is shown to the user as
                                    // NO_INTERNET.
                                    mView?.onRefresh(false)
                                    mView?.onLoadFinish(ListResult.NO_INTERNET)
                                    Sentry.capture(it)
                                    it.printStackTrace()
                                }
                        )
        )
    }

    /**
     * Copies the connection edges into a new list and skips null edges, so edges [a, null, b] give
     * [a, b]. A null anywhere along boards, fragments, boardFragment, edges yields an empty list
     * rather than an error.
     */
    private fun readNoticeList(result: NoticeListQuery.Data) : ArrayList<BoardFragment.Edge> {
        val list = ArrayList<BoardFragment.Edge>()
        val cursor = result.boards()?.fragments()?.boardFragment()?.edges()
        if(cursor != null) {
            for (card in cursor) {
                if (card != null) { list.add(card) }
            }
        }
        return list
    }

    /**
     * Fetches the page after last_id with the caller's type and tag filters and appends it to the
     * bottom of the list, along with the updated hasNextPage flag.
     */
    override fun loadMoreNotifications(clazz_id: String, limit: Int, page: Int, last_id: String, type: BoardEnum?, tag: BoardTagEnum?) {
        checkViewAttached()
        addSubscription(
                mModel.getNotificationList(clazz_id, last_id, limit,null, null, type, tag , HttpCachePolicy.NETWORK_FIRST)
                        .subscribe(
                                { result ->
                                    if(result != null) {
                                        val list = readNoticeList(result)
                                        mView?.addItemsOnFoot(list, result.boards()?.fragments()?.boardFragment()?.pageInfo()?.hasNextPage() ?: false)
                                    }
                                    // Clears the load-more indicator for every success. A null
                                    // result sends no rows, while an empty page still calls
                                    // addItemsOnFoot with an empty list.
                                    mView?.onLoadMore(false)
                                }, {
                                    // Clears both indicators on failure, but unlike the first-page
                                    // path it sends no ListResult to the view.
                                    mView?.onRefresh(false)
                                    mView?.onLoadMore(false)
                                    Sentry.capture(it)
                                    it.printStackTrace()
                                }
                        )
        )
    }

    /**
     * Fetches one notice by id after showing the refresh indicator. A null response maps to
     * NO_INTERNET and a response without a board maps to NO_DATA. Only a present board is passed
     * to setNotification, followed by NORMAL.
     */
    override fun requestNotification(noticeId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        addSubscription(
                mModel.getNotification(noticeId).subscribe(
                        {
                            if(it != null) {
                                val notice = it.board()
                                if(notice != null) {
                                    mView?.setNotification(notice)
                                    mView?.onLoadFinish(ListResult.NORMAL)
                                } else {
                                    mView?.onLoadFinish(ListResult.NO_DATA)
                                }
                            } else {
                                mView?.onLoadFinish(ListResult.NO_INTERNET)
                            }
                            // Stops the indicator after whichever load state was set above.
                            mView?.onRefresh(false)
                        }, {
                            mView?.onRefresh(false)
                            mView?.onLoadFinish(ListResult.NO_INTERNET)
                            Sentry.capture(it)
                            it.printStackTrace()
                        }
                )
        )
    }

    /**
     * Deletes a notice and passes res to the view only when both the response and res are
     * non-null. A failure is only logged, so the view gets no callback for it.
     */
    override fun deleteNotification(noticeId: String) {
        checkViewAttached()
        addSubscription(
                mModel.deleteNotification(noticeId).subscribe(
                        {
                            if(it != null) {
                                val res = it.res()
                                if(res != null) {
                                    mView?.onDeleteFinished(res)
                                }
                            }
                        }, {
                            Sentry.capture(it)
                            it.printStackTrace()
                        }
                )
        )
    }

    /**
     * Loads sample boards and, on success, always calls onBoardsSample. The list is empty when the
     * response or any link of the nested boardsSample path is null, and null edges are skipped as
     * in readNoticeList. Failures send nothing to the view.
     */
    override fun getBoardsSample() {
        checkViewAttached()
        addSubscription(
                mModel.getBoardsSample().subscribe(
                        {
                            val list: ArrayList<BoardFragment.Edge> = ArrayList()
                            if(it != null) {
                                val cursor: List<BoardFragment.Edge?>? = it.boardsSample()?.boardsSample()?.fragments()?.boardFragment()?.edges()
                                if(cursor != null) {
                                    for (card in cursor) { if (card != null) {
                                        list.add(card)
                                    } }
                                } //end if
                            }
                            mView?.onBoardsSample(list)
                        }, {
                            Sentry.capture(it)
                            it.printStackTrace()
                        }
                )
        )
    }

    /**
     * Creates a reminder for the given object and student ids, showing the refresh indicator while
     * it runs. On success the chosen method is handed back to the view together with the returned
     * expiration and sms count.
     */
    override fun createRemind(id: String, type: RemindObjectEnum, method: NoticeMethodEnum, studentIds: List<String>)
    {
        checkViewAttached()
        mView?.onRefresh(true)
        addSubscription(
                mModel.createRemind(id, type, method, studentIds)
                        .subscribe(
                                { re ->
                                    mView?.onRefresh(false)
                                    val remind = re.createRemind()
                                    if (remind != null) {
                                        // A non-null error in the payload takes the fail path with
                                        // its message. A null createRemind, or a null remind with
                                        // no error, ends with only the refresh indicator cleared.
                                        val error = remind.error()
                                        if (error == null) {
                                            val remindData = remind.remind()
                                            if (remindData != null) {
                                                mView?.loadCreateRemindSuccess(
                                                        remindExpiration = remindData.remindExpiration(),
                                                        smsCount = remindData.smsCount(),
                                                        noticeMethodEnum = method
                                                )
                                            } //end if
                                        } else {
                                            mView?.loadCreateRemindFail(message = error.message())
                                        } //end if
                                    } //end if
                                },
                                { throwable ->
                                    mView?.onRefresh(false)
                                    // A failed request clears the indicator but calls neither
                                    // loadCreateRemindSuccess nor loadCreateRemindFail.
                                    throwable.printStackTrace()
                                    Sentry.capture(throwable)
                                }
                        )
        )
    }

    /**
     * Requests a short link and always answers with onShortUrl. It sends an empty string on
     * failure, or when the response holds no string short_url value.
     */
    override fun genShortUrl(token: String, title: String, url: String) {
        checkViewAttached()
        addSubscription(
                mModel.genShortUrl(token = token, title = title, url = url)
                        .subscribe(
                                { re ->
                                    val mapResult: HashMap<String, Any>? = JsonToMapList.getMap(re.toString())
                                    // The response's string form is parsed into a map. The safe
                                    // cast gives null for a missing key or a non-string value,
                                    // such as a numeric short_url, and that null becomes an empty
                                    // string below.
                                    val shortenUrl: String? = mapResult?.get("short_url") as? String
                                    mView?.onShortUrl(shortenUrl ?: "")
                                },
                                { throwable ->
                                    mView?.onShortUrl("")
                                    throwable.printStackTrace()
                                    Sentry.capture(throwable)
                                }
                        )
        )
    }

    /**
     * Does nothing; work begins only when the view calls one of the request methods above.
     */
    override fun start() {

    }
}
