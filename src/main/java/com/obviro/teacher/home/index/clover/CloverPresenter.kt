/*
 * Connects the clover screen's view to its model. Each public method checks that a view is
 * attached, turns the view's refresh indicator on, subscribes to one model stream and passes that
 * subscription to addSubscription so the base presenter holds it. Results go to the matching view
 * callback, together with caller values such as position or coinRecordId so the view can tie a
 * reply to its row. On any error the indicator is switched off, and the throwable is printed and
 * sent to Sentry. The two gift methods also drive list paging through onLoadFinish, setData,
 * addItemsOnFoot and onLoadMore.
 */
package com.obviro.teacher.home.index.clover

import com.obviro.library.api.ChargeCoinsMutation
import com.obviro.library.api.CoinPeriodQuery
import com.obviro.library.api.PointGiftsQuery
import com.obviro.library.api.PointShopConfigQuery
import com.obviro.library.api.TeacherAvailableCoinRecordsQuery
import com.obviro.library.api.TeacherCoinTotalQuery
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult

import io.reactivex.functions.Consumer
import io.sentry.Sentry

class CloverPresenter(private val mModel: CloverContract.Model) : BasePresenter<CloverContract.IView>(), CloverContract.IPresenter {

    override fun loadCloverAvailableRecords(clazzId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        addSubscription(mModel.loadCloverAvailableRecords(clazzId).subscribe(Consumer<TeacherAvailableCoinRecordsQuery.Data> { t ->
            mView?.onCloverAvailableRecords(t)
        }, Consumer<Throwable> { e ->
            mView?.onRefresh(false)
            e.printStackTrace()
            Sentry.capture(e)
        }))
    }

    /**
     * position is never sent to the model; it is only handed back to onChargeCoins with the
     * result, so the view knows which row was charged.
     */
    override fun chargeCoins(clazzId: String, coinRecordId: String, position: Int) {
        checkViewAttached()
        mView?.onRefresh(true)
        addSubscription(mModel.chargeCoins(clazzId, coinRecordId).subscribe(Consumer<ChargeCoinsMutation.Data> { t ->
            mView?.onChargeCoins(t, position)
        }, Consumer<Throwable> { e ->
            mView?.onRefresh(false)
            e.printStackTrace()
            Sentry.capture(e)
        }))
    }

    /**
     * isInit plays no part in the request; it is passed through to onTeacherCoinTotal unchanged.
     */
    override fun loadTeacherCoinTotal(isInit: Boolean) {
        checkViewAttached()
        mView?.onRefresh(true)
        addSubscription(mModel.loadTeacherCoinTotal().subscribe(Consumer<TeacherCoinTotalQuery.Data?> { t ->
            mView?.onTeacherCoinTotal(t, isInit)
            mView?.onRefresh(false)
        }, Consumer<Throwable> { e ->
            mView?.onRefresh(false)
            e.printStackTrace()
            Sentry.capture(e)
        }))
    }

    override fun getPointShopConfig() {
        checkViewAttached()
        mView?.onRefresh(true)
        addSubscription(mModel.getPointShopConfig().subscribe(Consumer<PointShopConfigQuery.Data> { t ->
            mView?.onPointShopConfig(t)
            mView?.onRefresh(false)
        }, Consumer<Throwable> { e ->
            mView?.onRefresh(false)
            e.printStackTrace()
            Sentry.capture(e)
        }))
    }

    /**
     * The model call takes no arguments; position and coinRecordId are only passed back to
     * onCoinPeriod alongside the result.
     */
    override fun getCoinPeriod(position: Int, coinRecordId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        addSubscription(mModel.getCoinPeriod().subscribe(Consumer<CoinPeriodQuery.Data> { t ->
            mView?.onCoinPeriod(t, position, coinRecordId)
            mView?.onRefresh(false)
        }, Consumer<Throwable> { e ->
            mView?.onRefresh(false)
            e.printStackTrace()
            Sentry.capture(e)
        }))
    }

    override fun requestGifts(limit: Int, after_id: String?, before_id: String?) {
        checkViewAttached()
        mView?.onRefresh(true)
        addSubscription(
                mModel.getPointGifts(null, limit, null, null).subscribe(Consumer<PointGiftsQuery.Data?> { data ->
                    data?.pointGifts()?.edges()?.let {
                        // A present but empty edges list becomes NO_DATA with no setData call. A
                        // null response, pointGifts or edges skips both onLoadFinish and setData
                        // and only ends the refresh.
                        if (it.size == 0) {
                            mView?.onLoadFinish(ListResult.NO_DATA)
                        } else {
                            mView?.onLoadFinish(ListResult.NORMAL)
                            // The edges are copied into a new ArrayList. hasNextPage falls back to
                            // false when pageInfo or its flag is missing, so the view treats this
                            // page as the last.
                            mView?.setData(ArrayList(it), data.pointGifts()?.pageInfo()?.hasNextPage() ?: false)
                        }
                    }
                    mView?.onRefresh(false)
                }, Consumer<Throwable> { e ->
                    mView?.onRefresh(false)
                    // Any failed first load is reported to the list as NO_INTERNET, whatever the
                    // throwable actually was.
                    mView?.onLoadFinish(ListResult.NO_INTERNET)
                    e.printStackTrace()
                    Sentry.capture(e)
                })
        )
    }

    /**
     * last_id goes into the first getPointGifts argument, the slot that requestGifts leaves null.
     */
    override fun loadMoreGifts(limit: Int, last_id: String?) {
        checkViewAttached()
        mView?.onRefresh(true)
        addSubscription(
                mModel.getPointGifts(last_id, limit, null, null).subscribe(Consumer<PointGiftsQuery.Data?> { data ->
                    data?.pointGifts()?.edges()?.let {
                        // Appends the page below the current items. Unlike requestGifts, an empty
                        // page sets no NO_DATA state and is still passed to addItemsOnFoot.
                        mView?.addItemsOnFoot(
                                ArrayList(it),
                                data.pointGifts()?.pageInfo()?.hasNextPage() ?: false
                        )
                    }
                    // Success and failure both end the load-more and refresh states; failure also
                    // reports NO_INTERNET.
                    mView?.onLoadMore(false)
                    mView?.onRefresh(false)
                }, Consumer<Throwable> { e ->
                    mView?.onRefresh(false)
                    mView?.onLoadMore(false)
                    mView?.onLoadFinish(ListResult.NO_INTERNET)
                    e.printStackTrace()
                    Sentry.capture(e)
                })
        )
    }
}
