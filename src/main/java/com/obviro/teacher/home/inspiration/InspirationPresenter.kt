/*
 * Presents the inspiration home screen. Each request runs through the injected use-case handler or
 * subscribes to an API mutation, and results go to the attached view through mView. Every view
 * call is null-safe, so a result that arrives after the view is gone is dropped without error. The
 * list and detail requests switch the view's refresh indicator on before loading and off after
 * either outcome. Mutation subscriptions are handed to addSubscription.
 */
package com.obviro.teacher.home.inspiration

import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.domain.UseCase
import com.obviro.teacher.components.domain.UseCaseHandler
import com.obviro.teacher.home.inspiration.domain.model.WeekInspiration
import com.obviro.teacher.home.inspiration.domain.usecase.GetInspirationBoard
import com.obviro.teacher.home.inspiration.domain.usecase.GetInspirationDetail
import com.obviro.teacher.home.inspiration.domain.usecase.GetInspirations
import com.obviro.teacher.home.inspiration.domain.usecase.GetPublishedTaskCount

import com.obviro.library.utils.LogUtils

import io.sentry.Sentry

class InspirationPresenter(private val mUseCaseHandler : UseCaseHandler) : BasePresenter<InspirationContract.View>(), InspirationContract.Presenter {

    /**
     * A board failure is not shown as an error state. The view gets an empty list instead. Unlike
     * the other requests, this one does not call checkViewAttached first.
     */
    override fun requestInspirationBoard(getInspirationBoard: GetInspirationBoard) {
        mUseCaseHandler.execute(getInspirationBoard,object :UseCase.UseCaseCallback<GetInspirationBoard.ResponseValues>{
            override fun onSuccess(response: GetInspirationBoard.ResponseValues) {
               mView?.loadInspirationBoard(response.boards)
            }

            override fun onError() {
             mView?.loadInspirationBoard(ArrayList())
            }

        })
    }


    /**
     * When refresh is false, the indicator is not switched on, but both callbacks still switch it
     * off.
     */
    override fun requestInspirations(getInspirations: GetInspirations, refresh: Boolean) {
        checkViewAttached()
        if (refresh) {
            mView?.onRefresh(true)
        }

        mUseCaseHandler.execute(getInspirations,object : UseCase.UseCaseCallback<GetInspirations.ResponseValues>{
            override fun onSuccess(response: GetInspirations.ResponseValues) {
                // An empty response reports NO_DATA and skips setData. In that case the view keeps
                // whatever data it already holds.
                if (response.inspirations.isEmpty()) {
                    mView?.onLoadFinish(ListResult.NO_DATA)
                } else {
                    mView?.onLoadFinish(ListResult.NORMAL)
                    val datas=dealEmptyWeeks(response.inspirations)
                    mView?.setData(datas, response.hasMore)
                }
                mView?.onRefresh(false)
            }

            override fun onError() {
                // Every failure is reported as NO_INTERNET, whatever its cause.
                mView?.onLoadFinish(ListResult.NO_INTERNET)
                mView?.onRefresh(false)
            }

        })
    }

    /**
     * Keeps the last two weeks even when they are empty, and drops earlier weeks that have no
     * inspirations. For example, weeks [A empty, B with 2, C empty, D empty] become [B, C, D]. An
     * empty input gives an empty result.
     */
    private fun dealEmptyWeeks(inspirations: ArrayList<WeekInspiration>): ArrayList<WeekInspiration> {
        val result=ArrayList<WeekInspiration>()
        // The loop walks from last to first and inserts each kept item at index 0, so the result
        // keeps the original order.
        for ((index,item) in inspirations.withIndex().reversed()){
            if (index==inspirations.size-1){
                result.add(0,item)//最新的一条数据需要显示
                continue
            }
            // In a one-element list this branch never runs, because index 0 already matched the
            // size-1 check above.
            if(index==inspirations.size-2){
                result.add(0,item)//倒数第二条数据也需要显示
                continue
            }
            if (item.inspirations.isNotEmpty()) {
                result.add(0,item)
            }
        }
        return result
    }

    /**
     * The detail is loaded before NORMAL is reported, so the view has content when its load state
     * changes.
     */
    override fun requestInspirationDetail(getInspirationDetail: GetInspirationDetail) {
        checkViewAttached()
        mView?.onRefresh(true)
        mUseCaseHandler.execute(getInspirationDetail,object :UseCase.UseCaseCallback<GetInspirationDetail.ResponseValues>{
            override fun onSuccess(response: GetInspirationDetail.ResponseValues) {
                mView?.loadInspirationDetail(response.inspirations)
                mView?.onLoadFinish(ListResult.NORMAL)
                mView?.onRefresh(false)
            }

            override fun onError() {
                mView?.onLoadFinish(ListResult.NO_INTERNET)
                mView?.onRefresh(false)
            }

        })

    }

    /**
     * Only success reaches the view. Errors are ignored, so the count is simply not updated.
     */
    override fun getPublishedTaskCount(count: GetPublishedTaskCount) {
       checkViewAttached()
        mUseCaseHandler.execute(count,object :UseCase.UseCaseCallback<GetPublishedTaskCount.ResponseValues>{
            override fun onSuccess(response: GetPublishedTaskCount.ResponseValues) {
                mView?.loadPublishedTaskCount(response.publishedTaskCount,response.currentInspiraiton)
            }

            override fun onError() {


            }
        })
    }

    /**
     * This is a fire-and-forget usage log. It writes a debug line only when the returned log has
     * an id. Failures are printed and sent to Sentry, and the view is never told.
     */
    override fun useActivityExample(exampleId: String) {
        var subscription = API.useActivityExampleMutation(exampleId)
                .subscribe({ data ->
                    val log = data?.createActivityDescriptionExampleSelectionLog()
                    log?.id()?.let { LogUtils.d("log success") }
                }, { e ->
                    e.printStackTrace()
                    Sentry.capture(e)
                })
        addSubscription(subscription)
    }

    /**
     * This method takes taskId first, but it passes clazzId, gradeId, taskId to the API in that
     * order. A debug line is written only when success() is true.
     */
    override fun createUseLog(taskId: String, clazzId: String, gradeId: String) {
        val subscription = API.createTaskExampleSelection(clazzId, gradeId, taskId)
                .subscribe({ data ->
                    data?.createTaskExampleSelection()?.let {
                        if (it.success()) {
                            LogUtils.d("log success")
                        }
                    }
                }, { e ->
                    e.printStackTrace()
                    Sentry.capture(e)
                })
        addSubscription(subscription)
    }

}
