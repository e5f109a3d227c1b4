/*
 * Declares the model, view and presenter interfaces for the ranking screen. The presenter calls
 * the model and reports the results to the view, and the isLastWeek flag it is given is passed
 * back with the rank list.
 */
package com.obviro.teacher.home.index.rank

import com.obviro.library.api.PointRankListQuery
import com.obviro.library.api.RankRewardCoinPopupStatusQuery
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

class RankingListContract {

    interface Model {
        fun getPointRankList(clazzId: String, isLastWeek: Boolean): Observable<PointRankListQuery.Data>

        fun getRankRewardCoinPopupStatus(clazzId: String): Observable<RankRewardCoinPopupStatusQuery.Data>
    }

    interface IView : IBaseView {
        /**
         * The presenter passes null data here when the request fails, so implementations must
         * handle null.
         */
        fun onPointRankList(data: PointRankListQuery.Data?, isLastWeek: Boolean)
        fun onRankRewardCoinPopup(data: RankRewardCoinPopupStatusQuery.Data?)
    }

    interface IPresenter : IBasePresenter<IView> {
        fun getPointRankList(clazzId: String, isLastWeek: Boolean)
        fun getRankRewardCoinPopupStatus(clazzId: String)
    }
}
