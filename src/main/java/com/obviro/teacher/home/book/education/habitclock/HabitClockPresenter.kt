/*
 * Drives the habit clock screen: each request method calls the matching model method, subscribes
 * to the stream it returns, forwards the result or a fallback to the view, and hands the
 * subscription to addSubscription. Every request first calls checkViewAttached, and all view calls
 * go through mView?., so results that arrive after the view is gone are simply dropped. Every
 * error handler reports to Sentry and prints the stack trace, but only some of them also tell the
 * view, so a failed statistics or export request leaves the view unnotified.
 */
package com.obviro.teacher.home.book.education.habitclock

import com.google.gson.JsonObject
import com.obviro.library.api.DeleteTeacherHabitMutation
import com.obviro.library.api.ExportHabitClockStatisticsMutation
import com.obviro.library.api.HabitClockDailyQuery
import com.obviro.library.api.HabitClockQuery
import com.obviro.library.api.HabitClockStatisticsQuery
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.Connection
import com.obviro.teacher.components.data.GuardianHabitEdge
import com.obviro.teacher.components.utils.JsonToMapList
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.sentry.Sentry

class HabitClockPresenter(private val mModel: HabitClockContract.Model) : BasePresenter<HabitClockContract.IView>(), HabitClockContract.IPresenter {
    override fun start() {
    }

    /**
     * The refresh indicator is shown before the call and cleared on both paths. A null response
     * maps to NO_INTERNET, a response without habitClock maps to NO_DATA, and otherwise setHabit
     * runs before onLoadFinish(NORMAL).
     */
    override fun requestHabitClock(id: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        mModel.getHabit(id).subscribe(
            {
                if(it != null){
                    if(it.habitClock() == null){
                        mView?.onLoadFinish(ListResult.NO_DATA)
                    }else {
                        it.habitClock()?.let {clock->
                            mView?.setHabit(clock)
                        }
                        mView?.onLoadFinish(ListResult.NORMAL)
                    }
                }else {
                    mView?.onLoadFinish(ListResult.NO_INTERNET)
                }
                mView?.onRefresh(false)
            },
            {
                mView?.onRefresh(false)
                mView?.onLoadFinish(ListResult.NO_INTERNET)
                Sentry.capture(it)
                it.printStackTrace()
            }
        ).run(::addSubscription)
    }

    /**
     * Loads the first page by passing a null cursor. setData replaces the list and receives
     * hasNextPage so paging can continue; a failure is only logged, with no view callback.
     */
    override fun loadHabitShows(id: String, limit: Int) {
        checkViewAttached()
        mModel.getHabitShows(id,null,limit).subscribe(
            {
                it?.let { connection ->
                    mView?.setData(connection.edges, connection.pageInfo.hasNextPage)
                }
            },
            {
                Sentry.capture(it)
                it.printStackTrace()
            }
        ).run(::addSubscription)
    }

    /**
     * Fetches the page after lastId and appends it with addItemsOnFoot. onLoadMore(false) runs on
     * both success and failure, so the load-more indicator always stops, even when the response is
     * null.
     */
    override fun loadMoreHabitShows(id: String, limit: Int, lastId: String?) {
        checkViewAttached()
        mModel.getHabitShows(id,lastId,limit).subscribe(
            {
                it?.let { connection ->
                    mView?.addItemsOnFoot(connection.edges, connection.pageInfo.hasNextPage)
                }
                mView?.onLoadMore(false)
            },
            {
                mView?.onLoadMore(false)
                Sentry.capture(it)
                it.printStackTrace()
            }
        ).run(::addSubscription)
    }

    override fun deleteHabit(id: String) {
        checkViewAttached()
        mModel.deleteHabit(id).subscribe(
            {
                // Deletion counts as successful only when the response holds a deleted habit clock
                // with a non-null id; a null response reports false.
                mView?.onDeleteFinish(it?.deletedHabitClock()?.id() != null)
            },
            {
                mView?.onDeleteFinish(false)
                Sentry.capture(it)
                it.printStackTrace()
            }
        ).run(::addSubscription)
    }

    override fun exportHabitClockStatistics(id: String) {
        checkViewAttached()
        // The result goes to the view unchanged; on error the view receives nothing.
        mModel.exportHabitClockStatistics(id).subscribe(
            {
                mView?.onExportHabitClockStatistics(it)
            },
            {
                it.printStackTrace()
                Sentry.capture(it)
            }
        ).run(::addSubscription)
    }

    override fun getHabitClockStatistics(id: String) {
        checkViewAttached()
        mModel.getHabitClockStatistics(id).subscribe(
            {
                mView?.onHabitClockStatistics(it)
            },
            {
                it.printStackTrace()
                Sentry.capture(it)
            }
        ).run(::addSubscription)
    }

    override fun getHabitClockDaily(id: String, date: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        // On error the view receives null from onHabitClockDaily, so that handler must accept null
        // as the failure signal.
        mModel.getHabitClockDaily(id, date).subscribe(
            {
                mView?.onRefresh(false)
                mView?.onHabitClockDaily(it)
            },
            {
                mView?.onRefresh(false)
                mView?.onHabitClockDaily(null)
                it.printStackTrace()
                Sentry.capture(it)
            }
        ).run(::addSubscription)
    }

    override fun genShortUrl(token: String, title: String, url: String) {
        checkViewAttached()
        mModel.genShortUrl(token, title, url).subscribe(
            {
                // The response is turned into a string and parsed into a map. short_url is used
                // only when it is a String, so a missing key, a non-string value such as 5, or a
                // failed parse all yield "".
                val result = JsonToMapList.getMap(it.toString())
                val shortUrl = when(val url1 = result?.get("short_url")){
                    null -> null
                    is String -> url1
                    else -> null
                }
                mView?.onShortUrl(shortUrl ?: "")
            },
            {
                // On failure the view also gets "", so onShortUrl always receives a non-null
                // string.
                mView?.onShortUrl("")
                it.printStackTrace()
                Sentry.capture(it)
            }
        ).run(::addSubscription)
    }
}
