/*
 * Declares the model, view and presenter contracts for the class home page, which covers class
 * points, point upgrades, teacher coins, the point shop and rank rewards. Model methods return
 * Observables of each query's or mutation's Data. IPresenter methods take the same arguments but
 * return nothing. IView has one callback per query, each taking nullable Data, so results can
 * reach the screen only through IView. The two confirm mutations have no IView callback.
 */
package com.obviro.teacher.home.index

import com.obviro.library.api.ClazzPointPopupQuery
import com.obviro.library.api.ClazzPointStatisticsQuery
import com.obviro.library.api.ClazzPointTasksQuery
import com.obviro.library.api.ClazzPointUpgradeQuery
import com.obviro.library.api.ConfirmClazzPointUpgradeMutation
import com.obviro.library.api.ConfirmPointStrategyPopupMutation
import com.obviro.library.api.PointEntranceQuery
import com.obviro.library.api.PointShopConfigQuery
import com.obviro.library.api.RankRewardCoinsQuery
import com.obviro.library.api.TeacherCoinPopupStatusQuery
import com.obviro.library.api.TeacherCoinTotalQuery
import com.obviro.library.api.UpgradeStrategyQuery
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

/**
 *
 * 班级主页契约
 */
class HomeIndexContract {

    /**
     * Nothing reaches the caller until it subscribes to the returned Observable; each method wraps
     * exactly one query or mutation.
     */
    interface Model {

        fun loadClazzPointTasks(clazzId: String): Observable<ClazzPointTasksQuery.Data>

        fun loadClazzPointStatistics(clazzId: String,termId: String): Observable<ClazzPointStatisticsQuery.Data>

        fun loadClazzPointUpgrade(clazzId: String,termId: String): Observable<ClazzPointUpgradeQuery.Data>

        /**
         * Returns mutation Data, not query Data; IView offers no callback for it.
         */
        fun comfirmClazzPointUpgrade(clazzId: String,termId: String): Observable<ConfirmClazzPointUpgradeMutation.Data>

        fun loadTeacherCoinPopupStatus(clazzId: String): Observable<TeacherCoinPopupStatusQuery.Data>

        fun getPointShopConfig(): Observable<PointShopConfigQuery.Data>

        /**
         * Takes no clazzId or termId, like getPointShopConfig, so callers cannot scope it to one
         * class.
         */
        fun loadTeacherCoinTotal(): Observable<TeacherCoinTotalQuery.Data>

        fun getPointEntrance(clazzId: String): Observable<PointEntranceQuery.Data>

        fun getUpgradeStrategy(clazzId: String): Observable<UpgradeStrategyQuery.Data>

        fun confirmPointStrategyPopup(clazzId: String): Observable<ConfirmPointStrategyPopupMutation.Data>

        fun getClazzPointPopup(clazzId: String): Observable<ClazzPointPopupQuery.Data>

        fun getRankRewardCoins(clazzId: String,termId: String): Observable<RankRewardCoinsQuery.Data>

    }

    /**
     * Every callback takes a nullable Data, so implementations must handle null.
     */
    interface IView : IBaseView {

        fun onClazzPointTasks(data: ClazzPointTasksQuery.Data?)

        fun onClazzPointStatistics(data: ClazzPointStatisticsQuery.Data?)

        fun onClazzPointUpgrade(data: ClazzPointUpgradeQuery.Data?)

        fun onTeacherCoinPopupStatus(data: TeacherCoinPopupStatusQuery.Data?)

        fun onPointShopConfig(data: PointShopConfigQuery.Data?)

        fun onTeacherCoinTotal(data: TeacherCoinTotalQuery.Data?)

        fun onPointEntrance(data: PointEntranceQuery.Data?)

        fun onUpgradeStrategy(data: UpgradeStrategyQuery.Data?)

        fun onClazzPointPopup(data: ClazzPointPopupQuery.Data?)

        fun onRankRewardCoins(data: RankRewardCoinsQuery.Data?)

    }

    /**
     * Mirrors Model's names and parameters; termId is needed only for statistics, upgrade, upgrade
     * confirmation and rank reward coins.
     */
    interface IPresenter : IBasePresenter<IView> {

        fun loadClazzPointTasks(clazzId: String)

        fun loadClazzPointStatistics(clazzId: String,termId:String)

        fun loadClazzPointUpgrade(clazzId: String,termId:String)

        //确认班级升级
        fun comfirmClazzPointUpgrade(clazzId: String,termId: String)

        fun loadTeacherCoinPopupStatus(clazzId: String)

        fun getPointShopConfig()

        fun loadTeacherCoinTotal()

        fun getPointEntrance(clazzId: String)

        fun getUpgradeStrategy(clazzId: String)

        fun confirmPointStrategyPopup(clazzId: String)

        fun getClazzPointPopup(clazzId: String)

        fun getRankRewardCoins(clazzId: String,termId: String)

    }

}
