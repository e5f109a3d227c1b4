/*
 * Runs the two ranking requests for an attached view and reports their results back to it. Each
 * call checks that a view is attached, turns the refresh indicator on, and turns it off again on
 * both success and error. The disposable from each call is handed to addSubscription. Calls on
 * mView use safe calls because the view may detach before a response arrives.
 */
package com.obviro.teacher.home.index.rank

import com.obviro.library.api.PointRankListQuery
import com.obviro.library.api.RankRewardCoinPopupStatusQuery
import com.obviro.teacher.components.base.BasePresenter

import io.reactivex.functions.Consumer
import io.sentry.Sentry

class RankingListPresenter(private val mModel: RankingListContract.Model) :
    BasePresenter<RankingListContract.IView>(), RankingListContract.IPresenter {

    override fun getPointRankList(clazzId: String, isLastWeek: Boolean) {
        checkViewAttached()
        mView?.onRefresh(true)
        // On failure, the rank list callback receives null together with the same isLastWeek flag,
        // so the view learns that the request for that week ended.
        val disposable = mModel.getPointRankList(clazzId, isLastWeek)
            .subscribe(object : Consumer<PointRankListQuery.Data> {
                @Throws(Exception::class)
                override fun accept(data: PointRankListQuery.Data) {
                    mView?.onRefresh(false)
                    mView?.onPointRankList(data, isLastWeek)
                }
            }, object : Consumer<Throwable> {
                @Throws(Exception::class)
                override fun accept(e: Throwable) {
                    mView?.onRefresh(false)
                    e.printStackTrace()
                    mView?.onPointRankList(null, isLastWeek)
                    // The error is also printed and reported to Sentry.
                    Sentry.capture(e)
                }
            })
        addSubscription(disposable)
    }

    override fun getRankRewardCoinPopupStatus(clazzId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        // Unlike the rank list, a failed popup status request does not notify the view beyond
        // stopping the refresh indicator.
        val disposable = mModel.getRankRewardCoinPopupStatus(clazzId)
            .subscribe(object : Consumer<RankRewardCoinPopupStatusQuery.Data> {
                @Throws(Exception::class)
                override fun accept(data: RankRewardCoinPopupStatusQuery.Data) {
                    mView?.onRefresh(false)
                    mView?.onRankRewardCoinPopup(data)
                }
            }, object : Consumer<Throwable> {
                @Throws(Exception::class)
                override fun accept(e: Throwable) {
                    mView?.onRefresh(false)
                    e.printStackTrace()
                    Sentry.capture(e)
                }
            })
        addSubscription(disposable)
    }
}
