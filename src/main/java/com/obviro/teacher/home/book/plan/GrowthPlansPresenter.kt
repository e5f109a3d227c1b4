/*
 * Turns the Model's Observables for the growth plan screen into view callbacks. Each method calls
 * checkViewAttached, registers its subscription through addSubscription, and reaches the view
 * through mView?, so callbacks are skipped while the view is null. requestPlans loads the first
 * page with a null cursor, loadMorePlans appends the pages after lastId, and every error handler
 * reports to Sentry and prints the stack trace.
 */
package com.obviro.teacher.home.book.plan

import com.obviro.library.api.GrowthPlanFeedsQuery
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult
import io.reactivex.functions.Consumer
import io.sentry.Sentry

class GrowthPlansPresenter(private val mModel: GrowthPlansContract.Model) : BasePresenter<GrowthPlansContract.IView>(), GrowthPlansContract.IPresenter {

    override fun requestPlans(originSize: Int, clazzId: String, limit: Int) {
        checkViewAttached()
        // The refresh indicator is switched on here, and both the success and error handlers
        // switch it off first, so either outcome ends it.
        mView?.onRefresh(true)

        addSubscription(mModel.getPlans(clazzId, null, limit).subscribe(Consumer {
            mView?.onRefresh(false)
            it?.let {
                val result = ArrayList<GrowthPlanFeedsQuery.Edge>()
                // The auto-send flag is reported before the edges are examined, so it reaches the
                // view even when the page is empty; a missing clazz gives false.
                mView?.loadGrowthPlanAutoSendStatus(it.clazz()?.growthPlanAutoSend() ?: false)

                it.clazz()?.let { clazz ->

                    clazz.growthPlanReleases()?.let { feeds ->
                        feeds.edges()?.forEach { edge ->
                            edge?.let {
                                // Null edges are dropped, so edges [a, null, b] give a result of
                                // two.
                                result.add(it)
                            }
                        }
                    }
                }

                // An empty result, whether clazz, releases or edges is missing, shows NO_DATA
                // rather than an error state.
                if(result.isNotEmpty()) {
                    mView?.onLoadFinish(ListResult.NORMAL)

                    // hasNext stays false when pageInfo is absent, so that page is treated as the
                    // last one.
                    var hasNext = false
                    it.clazz()?.growthPlanReleases()?.pageInfo()?.let { pageInfo ->
                        hasNext = pageInfo.hasNextPage()
                    }
                    mView?.setData(result, hasNext)
                } else {
                    mView?.onLoadFinish(ListResult.NO_DATA)
                }

            } ?: kotlin.run {
                // A null payload shows NO_INTERNET, the same state the error handler uses.
                mView?.onLoadFinish(ListResult.NO_INTERNET)
            }
        }, Consumer {
            mView?.onRefresh(false)
            mView?.onLoadFinish(ListResult.NO_INTERNET)
            Sentry.capture(it)
            it.printStackTrace()
        }))
    }

    override fun loadMorePlans(clazzId: String, limit: Int, lastId: String) {
        checkViewAttached()

        addSubscription(mModel.getPlans(clazzId, lastId, limit).subscribe(Consumer {
            it?.let {
                val result = ArrayList<GrowthPlanFeedsQuery.Edge>()
                // Unlike requestPlans, an empty page still reaches addItemsOnFoot, with hasNext
                // taken from pageInfo or false when pageInfo is absent.
                it.clazz()?.growthPlanReleases()?.let { feeds ->
                    feeds.edges()?.forEach { edge ->
                        edge?.let {
                            result.add(it)
                        }
                    }
                }

                var hasNext = false
                it.clazz()?.growthPlanReleases()?.pageInfo()?.let { pageInfo ->
                    hasNext = pageInfo.hasNextPage()
                }
                mView?.addItemsOnFoot(result, hasNext)
            }

        }, Consumer {
            // Paging errors are reported, and the pending load-more is ended so the list can ask
            // for the page again.
            mView?.onLoadMore(false)
            Sentry.capture(it)
            it.printStackTrace()
        }))
    }

    override fun updateGrowthPlanGuideStatus() {
        checkViewAttached()
        addSubscription(mModel.updateGrowthPlanGuideStatus()
                .subscribe(Consumer {
                }, Consumer {
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        )
    }

    override fun loadGrowthPlanGuideStatus() {
        checkViewAttached()
        addSubscription(mModel.loadGrowthPlanGuideStatus()
                .subscribe(Consumer {
                    it?.let {
                        mView?.loadGrowthPlanGuideStatus(it)
                    }
                }, Consumer {
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        )
    }

    override fun pushGrowthPlan(growthPlanReleaseId: String, clazzId: String, ignoreCheck: Boolean) {
        checkViewAttached()
        addSubscription(mModel.pushGrowthPlan(growthPlanReleaseId, clazzId, ignoreCheck)
                .subscribe(Consumer {
                    // A missing createGrowthPlanRelease result counts as neither released nor
                    // passing the check, so the view gets (false, false).
                    val isReleased = it?.createGrowthPlanRelease()?.isReleased() ?: false
                    val passChecked = it?.createGrowthPlanRelease()?.passChecked() ?: false
                    mView?.loadPushGrowthPlanResult(isReleased, passChecked)
                }, Consumer {
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        )
    }

    override fun updateGrowthPlanAutoPushStatus(clazzId: String) {
        checkViewAttached()
        addSubscription(mModel.updateGrowthPlanAutoPushStatus(clazzId)
                .subscribe(Consumer {
                    // The response data is not read; a success only signals the view.
                    mView?.loadUpdateGrowthPlanAutoPushStatus()
                }, Consumer {
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        )
    }

}
