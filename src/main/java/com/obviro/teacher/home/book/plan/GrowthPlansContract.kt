/*
 * Declares the three-part contract for the growth plan list screen: a Model that returns
 * Observables of query and mutation data, a view that is also a list page of feed edges, and a
 * presenter bound to that view which turns Model results into view callbacks.
 */
package com.obviro.teacher.home.book.plan

import com.obviro.library.api.GrowthPlanFeedsQuery
import com.obviro.library.api.GrowthPlanGuidePlanQuery
import com.obviro.library.api.PushGrowthPlanMutation
import com.obviro.library.api.UpdateGrowthPlanGuideStatusMutation
import com.obviro.library.api.UpdateGrowthPlanHandleStyleMutation
import com.obviro.teacher.components.base.IListPage
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable

interface GrowthPlansContract {

    interface Model {
        /**
         * afterId is a paging cursor and firstCount a page size; the presenter passes a null
         * afterId for the first page and the last loaded id for later pages.
         */
        fun getPlans(clazzId: String, afterId: String?, firstCount: Int?): Observable<GrowthPlanFeedsQuery.Data>

        fun updateGrowthPlanGuideStatus(): Observable<UpdateGrowthPlanGuideStatusMutation.Data>

        fun loadGrowthPlanGuideStatus(): Observable<GrowthPlanGuidePlanQuery.Data>

        fun pushGrowthPlan(growthPlanReleaseId: String, clazzId: String, ignoreCheck: Boolean): Observable<PushGrowthPlanMutation.Data>

        fun updateGrowthPlanAutoPushStatus(clazzId: String): Observable<UpdateGrowthPlanHandleStyleMutation.Data>
    }

    interface IView: IBaseView, IListPage<GrowthPlanFeedsQuery.Edge> {

        fun loadGrowthPlanGuideStatus(result: GrowthPlanGuidePlanQuery.Data)

        /**
         * The presenter passes false for either flag when the mutation result lacks it.
         */
        fun loadPushGrowthPlanResult(isReleased: Boolean, isPassCheck: Boolean)

        fun loadUpdateGrowthPlanAutoPushStatus()

        fun loadGrowthPlanAutoSendStatus(isAuto: Boolean)

    }

    interface IPresenter : IBasePresenter<IView> {

        fun requestPlans(originSize: Int, clazzId: String, limit: Int)

        fun loadMorePlans(clazzId: String, limit: Int, lastId: String)

        fun updateGrowthPlanGuideStatus()

        fun loadGrowthPlanGuideStatus()

        fun pushGrowthPlan(growthPlanReleaseId: String, clazzId: String, ignoreCheck: Boolean)

        fun updateGrowthPlanAutoPushStatus(clazzId: String)

    }
}
