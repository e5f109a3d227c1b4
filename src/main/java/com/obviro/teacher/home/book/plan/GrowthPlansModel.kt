/*
 * Implements the Model as a singleton object that forwards each call to API with the same
 * arguments and wraps every returned Observable in the SchedulerUtils.ioToMain() transformer,
 * keeping no state of its own.
 */
package com.obviro.teacher.home.book.plan

import com.obviro.library.api.GrowthPlanFeedsQuery
import com.obviro.library.api.GrowthPlanGuidePlanQuery
import com.obviro.library.api.PushGrowthPlanMutation
import com.obviro.library.api.UpdateGrowthPlanGuideStatusMutation
import com.obviro.library.api.UpdateGrowthPlanHandleStyleMutation
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import io.reactivex.Observable

object GrowthPlansModel: GrowthPlansContract.Model {

    override fun getPlans(clazzId: String, afterId: String?, firstCount: Int?): Observable<GrowthPlanFeedsQuery.Data> {
        return API.getGrowthPlans(clazzId, afterId, firstCount).compose(SchedulerUtils.ioToMain())
    }

    override fun updateGrowthPlanGuideStatus(): Observable<UpdateGrowthPlanGuideStatusMutation.Data> {
        return API.updateGrowthPlanGuideStatus().compose(SchedulerUtils.ioToMain())
    }

    override fun loadGrowthPlanGuideStatus(): Observable<GrowthPlanGuidePlanQuery.Data> {
        return API.loadGrowthPlanGuideStatus().compose(SchedulerUtils.ioToMain())
    }

    override fun pushGrowthPlan(growthPlanReleaseId: String, clazzId: String, ignoreCheck: Boolean): Observable<PushGrowthPlanMutation.Data> {
        return API.pushGrowthPlan(growthPlanReleaseId, clazzId, ignoreCheck).compose(SchedulerUtils.ioToMain())
    }

    /**
     * The contract calls this the auto-push status, but the request sent is
     * API.updateGrowthPlanHandleStyle for the given class.
     */
    override fun updateGrowthPlanAutoPushStatus(clazzId: String): Observable<UpdateGrowthPlanHandleStyleMutation.Data> {
        return API.updateGrowthPlanHandleStyle(clazzId).compose(SchedulerUtils.ioToMain())
    }

}
