/*
 * Implements the clover Model as a stateless singleton. Each method calls the matching API
 * function and returns its Observable after applying the SchedulerUtils.ioToMain transformer. No
 * results are cached or changed here, so every call makes a new request. Callers such as a
 * presenter subscribe to the returned Observable to receive the data.
 */
package com.obviro.teacher.home.index.clover

import com.obviro.library.api.ChargeCoinsMutation
import com.obviro.library.api.CoinPeriodQuery
import com.obviro.library.api.PointGiftsQuery
import com.obviro.library.api.PointShopConfigQuery
import com.obviro.library.api.TeacherAvailableCoinRecordsQuery
import com.obviro.library.api.TeacherCoinTotalQuery
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API

import io.reactivex.Observable

/**
 * Because this is an object with no fields, all presenters share this one instance.
 */
object CloverModel : CloverContract.Model {
    override fun loadCloverAvailableRecords(clazzId: String): Observable<TeacherAvailableCoinRecordsQuery.Data> =
        API.getCloverAvailableRecords(clazzId)
            .compose(SchedulerUtils.ioToMain())

    override fun chargeCoins(clazzId: String, coinRecordId: String): Observable<ChargeCoinsMutation.Data> =
        API.chargeCoins(clazzId, coinRecordId)
            .compose(SchedulerUtils.ioToMain())

    override fun loadTeacherCoinTotal(): Observable<TeacherCoinTotalQuery.Data?> =
        API.getTeacherCoinTotal()
            .compose(SchedulerUtils.ioToMain())

    override fun getPointShopConfig(): Observable<PointShopConfigQuery.Data> =
        API.getPointShopConfig()
            .compose(SchedulerUtils.ioToMain())

    override fun getCoinPeriod(): Observable<CoinPeriodQuery.Data> =
        API.getCoinPeriod()
            .compose(SchedulerUtils.ioToMain())

    /**
     * Forwards the two id and count pairs as given, nulls included; it does not check which pair
     * is set.
     */
    override fun getPointGifts(
        after_id: String?,
        firstCount: Int?,
        before_id: String?,
        lastCount: Int?
    ): Observable<PointGiftsQuery.Data?> =
        API.getPointGifts(after_id, firstCount, before_id, lastCount)
            .compose(SchedulerUtils.ioToMain())

}
