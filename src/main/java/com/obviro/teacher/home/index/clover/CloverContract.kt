/*
 * Defines the three sides of the clover screen: the Model that fetches data as RxJava Observables,
 * the IView that receives results, and the IPresenter that the view calls. The presenter requests
 * data from the model and returns each reply to the matching IView callback. IView also extends
 * IListPage over PointGiftsQuery.Edge for the paged gift list.
 */
package com.obviro.teacher.home.index.clover

import com.obviro.library.api.ChargeCoinsMutation
import com.obviro.library.api.CoinPeriodQuery
import com.obviro.library.api.PointGiftsQuery
import com.obviro.library.api.PointShopConfigQuery
import com.obviro.library.api.TeacherAvailableCoinRecordsQuery
import com.obviro.library.api.TeacherCoinTotalQuery
import com.obviro.teacher.components.base.IListPage
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

class CloverContract {
    interface Model {
        /**
         * All four paging arguments are nullable, and CloverModel passes them to the API
         * unchanged.
         */
        fun getPointGifts(
            after_id: String?,
            firstCount: Int?,
            before_id: String?,
            lastCount: Int?
        ): Observable<PointGiftsQuery.Data?>

        fun loadCloverAvailableRecords(clazzId: String): Observable<TeacherAvailableCoinRecordsQuery.Data>

        fun chargeCoins(clazzId: String, coinRecordId: String): Observable<ChargeCoinsMutation.Data>

        fun loadTeacherCoinTotal(): Observable<TeacherCoinTotalQuery.Data?>

        fun getPointShopConfig(): Observable<PointShopConfigQuery.Data>

        fun getCoinPeriod(): Observable<CoinPeriodQuery.Data>
    }

    /**
     * The paged gift list is handled through IListPage of edges, while the other results arrive
     * through the callbacks declared here.
     */
    interface IView : IBaseView, IListPage<PointGiftsQuery.Edge> {
        fun onCloverAvailableRecords(data: TeacherAvailableCoinRecordsQuery.Data?)
        fun onChargeCoins(data: ChargeCoinsMutation.Data?, position: Int)
        fun onTeacherCoinTotal(data: TeacherCoinTotalQuery.Data?, isInit: Boolean)
        fun onPointShopConfig(data: PointShopConfigQuery.Data?)
        /**
         * Returns position and coinRecordId along with the reply, so the view can match the result
         * to the row that asked.
         */
        fun onCoinPeriod(data: CoinPeriodQuery.Data?, position: Int, coinRecordId: String)
    }

    interface IPresenter : IBasePresenter<IView> {
        fun requestGifts(limit: Int, after_id: String?, before_id: String?)
        fun loadCloverAvailableRecords(clazzId: String)
        /**
         * Model.chargeCoins takes no position, so position only carries through to
         * IView.onChargeCoins.
         */
        fun chargeCoins(clazzId: String, coinRecordId: String, position: Int)
        /**
         * isInit is handed back through onTeacherCoinTotal, so the view can tell a first load from
         * a later refresh.
         */
        fun loadTeacherCoinTotal(isInit: Boolean)
        fun getPointShopConfig()
        fun getCoinPeriod(position: Int, coinRecordId: String)
        fun loadMoreGifts(limit: Int, last_id: String?)
    }
}
