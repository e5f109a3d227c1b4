/*
 * Singleton model that forwards both queries to API and composes each with
 * SchedulerUtils.ioToMain(). The presenter subscribes without adding a scheduler, so any thread
 * switching comes from this transformer.
 */
package com.obviro.teacher.home.index.rank

import com.obviro.library.api.PointRankListQuery
import com.obviro.library.api.RankRewardCoinPopupStatusQuery
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API

import io.reactivex.Observable

object RankingListModel : RankingListContract.Model {

    override fun getPointRankList(
        clazzId: String,
        isLastWeek: Boolean
    ): Observable<PointRankListQuery.Data> {
        return API.getPointRankList(clazzId, isLastWeek)
            .compose(SchedulerUtils.ioToMain())
    }

    override fun getRankRewardCoinPopupStatus(clazzId: String): Observable<RankRewardCoinPopupStatusQuery.Data> {
        return API.getRankRewardCoinPopupStatus(clazzId)
            .compose(SchedulerUtils.ioToMain())
    }
}
