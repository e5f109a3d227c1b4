/*
 * Implements the home page Model as a Kotlin object, so one shared instance with no fields serves
 * every caller. Each method passes its clazzId and termId unchanged to the API call of the same
 * topic. It then composes that call with SchedulerUtils.ioToMain() and returns the result. None of
 * them subscribes, so nothing is delivered until a caller does. Nothing here catches or maps
 * errors from API.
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
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API

import io.reactivex.Observable

/**
 * As an object it is used directly as HomeIndexModel, with no construction.
 */
object HomeIndexModel : HomeIndexContract.Model {

    /**
     * 加载班级积分任务
     */
    override fun loadClazzPointTasks(clazzId: String): Observable<ClazzPointTasksQuery.Data> {
        // compose applies the ioToMain transformer to this call, so every returned Observable
        // carries it whoever subscribes.
        return API.getClazzPointTask(clazzId)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun loadClazzPointStatistics(clazzId: String,termId: String): Observable<ClazzPointStatisticsQuery.Data> {
        return API.getClazzPointStatistics(clazzId,termId).compose(SchedulerUtils.ioToMain())
    }

    override fun loadClazzPointUpgrade(clazzId: String,termId: String): Observable<ClazzPointUpgradeQuery.Data> {
        return API.getClazzPointUpgrade(clazzId,termId).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Keeps the comfirm spelling shared with Contract.Model and API; renaming it here alone would
     * break the override.
     */
    override fun comfirmClazzPointUpgrade(clazzId: String,termId: String): Observable<ConfirmClazzPointUpgradeMutation.Data> {
        return API.comfirmClazzPointUpgrade(clazzId,termId).compose(SchedulerUtils.ioToMain())
    }

    override fun loadTeacherCoinPopupStatus(clazzId: String): Observable<TeacherCoinPopupStatusQuery.Data> {
        return API.getTeacherCoinPopupStatus(clazzId).compose(SchedulerUtils.ioToMain())
    }

    /**
     * Forwards no arguments, so no class id from this layer affects the request.
     */
    override fun getPointShopConfig(): Observable<PointShopConfigQuery.Data> {
        return API.getPointShopConfig().compose(SchedulerUtils.ioToMain())
    }

    override fun loadTeacherCoinTotal(): Observable<TeacherCoinTotalQuery.Data> {
        return API.getTeacherCoinTotal().compose(SchedulerUtils.ioToMain())
    }

    override fun getPointEntrance(clazzId: String): Observable<PointEntranceQuery.Data> {
        return API.getPointEntrance(clazzId).compose(SchedulerUtils.ioToMain())
    }

    override fun getUpgradeStrategy(clazzId: String): Observable<UpgradeStrategyQuery.Data> {
        return API.getUpgradeStrategy(clazzId).compose(SchedulerUtils.ioToMain())
    }

    override fun confirmPointStrategyPopup(clazzId: String): Observable<ConfirmPointStrategyPopupMutation.Data> {
        return API.confirmPointStrategyPopup(clazzId).compose(SchedulerUtils.ioToMain())
    }

    override fun getClazzPointPopup(clazzId: String): Observable<ClazzPointPopupQuery.Data> {
        return API.getClazzPointPopup(clazzId).compose(SchedulerUtils.ioToMain())
    }

    /**
     * clazzId and termId go to API in the same order; both are String, so swapping them would
     * still compile.
     */
    override fun getRankRewardCoins(clazzId: String, termId: String): Observable<RankRewardCoinsQuery.Data> {
        return API.getRankRewardCoins(clazzId,termId).compose(SchedulerUtils.ioToMain())
    }
}
