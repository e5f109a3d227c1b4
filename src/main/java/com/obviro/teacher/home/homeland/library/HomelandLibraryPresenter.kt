/*
 * Drives the library screen. Each method checks that the view is attached, then subscribes to the
 * model through addSubscription and sends the outcome to the view. The two loading methods also
 * switch the view's loading indicators. Failures are printed and sent to Sentry.
 */
package com.obviro.teacher.home.homeland.library

import com.obviro.library.api.type.ActivityDescriptionExampleGradeEnum
import com.obviro.library.api.type.InspirationCategoryTypeEnum
import com.obviro.library.utils.LogUtils
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult
import io.sentry.Sentry

class HomelandLibraryPresenter(private val mModel: HomelandLibraryContract.Model)
    : BasePresenter<HomelandLibraryContract.View>(), HomelandLibraryContract.Presenter {

    override fun getCategoryTypes(type: InspirationCategoryTypeEnum) {
        checkViewAttached()
        mView?.onRefresh(true)
        addSubscription(mModel.getCategoryTypes(type)
                .subscribe({
                    mView?.loadCategoryTypes(it)
                    mView?.onRefresh(false)
                }, {
                    it.printStackTrace()
                    Sentry.capture(it)
                    mView?.onLoadFinish(ListResult.NO_INTERNET)
                    mView?.onRefresh(false)
                }))
    }


    override fun loadTasksByType(type: String, grade: ActivityDescriptionExampleGradeEnum, first: Int, after: String?) {
        checkViewAttached()
        // A null cursor means a first-page load, and only that case shows the refresh indicator. A
        // non-null cursor loads a following page.
        if (after == null)
            mView?.onRefresh(true)

        addSubscription(mModel.loadTasksByType(type, grade, first, after)
                .subscribe({
                    val hasNextPage = it.pageInfo.hasNextPage
                    if (after == null) {
                        // For example, a first page with zero edges shows NO_DATA and skips
                        // setData. A first page with 5 edges and hasNextPage true shows NORMAL,
                        // then calls setData(edges, true).
                        if (it.edges.isEmpty())
                            mView?.onLoadFinish(ListResult.NO_DATA)
                        else {
                            mView?.onLoadFinish(ListResult.NORMAL)
                            mView?.setData(it.edges, hasNextPage)
                        }
                    } else
                        mView?.addItemsOnFoot(it.edges, hasNextPage)
                    // Both indicators are cleared whichever page loaded. A later page, even an
                    // empty one, is still passed to addItemsOnFoot first.
                    mView?.onLoadMore(false)
                    mView?.onRefresh(false)
                }, {
                    it.printStackTrace()
                    Sentry.capture(it)
                    // An error on a later page also reports NO_INTERNET.
                    mView?.onLoadFinish(ListResult.NO_INTERNET)
                    mView?.onLoadMore(false)
                    mView?.onRefresh(false)
                }))
    }

    override fun createUseLog(taskId: String, clazzId: String, gradeId: String) {
        checkViewAttached()
        addSubscription(mModel.createUseLog(taskId, clazzId, gradeId)
                .subscribe({
                    // The boolean result is only logged. A false outcome never reaches the view.
                    LogUtils.d(it.toString())
                }, {
                    it.printStackTrace()
                    Sentry.capture(it)
                }))
    }
}
