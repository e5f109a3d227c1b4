/*
 * Loads one class feed through the model and maps the outcome to view calls: refresh stops on both
 * paths, then the view gets the feed or a ListResult status. Errors are parsed as
 * GraphErrorResponse JSON to separate permission refusals from other failures.
 */
package com.obviro.teacher.home.book.clazz.detail

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.network.GraphErrorResponse

import io.sentry.Sentry

class ClazzDetailPresenter(model: ClazzDetailContract.Model) : BasePresenter<ClazzDetailContract.IView>(), ClazzDetailContract.IPresenter {

    private var mModel: ClazzDetailContract.Model = model

    override fun requestClazzDetail(feedId: String) {
        // This runs before subscribing, so no request starts without that check.
        checkViewAttached()
        val d = mModel.getClazzDetail(feedId).subscribe({
            mView?.let {
                it.onRefresh(false)
            }
            // A null response and a response without a feed both count as no data.
            val server = it?.feed()
            if (server != null) {
                mView?.let {
                    it.onLoadFinish(ListResult.NORMAL)
                }
                mView?.setData(server)
            } else {
                mView?.let {
                    it.onLoadFinish(ListResult.NO_DATA)
                }
            }
        }) {
            mView?.let {
                it.onRefresh(false)
            }
            // If the cause message is not valid JSON, parsing falls back to null and the failure
            // is shown as no internet.
            val errorResponse = try {
                Gson().fromJson<GraphErrorResponse>(it.cause?.message, GraphErrorResponse::class.java)
            } catch (e: JsonParseException) {
                null
            }
            // 70403: the user has no permission to view this feed
            when (errorResponse?.errors?.firstOrNull()?.extensions?.code) {
                70403 -> mView?.let {
                    it.onLoadFinish(ListResult.NO_PERMISSION)
                }
                else -> mView?.let {
                    it.onLoadFinish(ListResult.NO_INTERNET)
                }
            }
            Sentry.capture(it)
            it.printStackTrace()
        }
        addSubscription(d)
    }
}
