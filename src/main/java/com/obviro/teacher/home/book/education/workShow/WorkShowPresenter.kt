/*
 * Loads one work show through the model and turns the outcome into a ListResult for the attached
 * view, with onRefresh(true) before the request and onRefresh(false) after. A non-null response
 * with a non-null guardianTaskFeed() goes to setWorkShow and then NORMAL. A null response or a
 * null feed gives NO_DATA. On error, the cause's message is parsed as a GraphErrorResponse to
 * choose NO_PERMISSION or NO_INTERNET, and the throwable is sent to Sentry.
 */
package com.obviro.teacher.home.book.education.workShow

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.network.GraphErrorResponse

import io.reactivex.functions.Consumer
import io.sentry.Sentry

class WorkShowPresenter constructor(private var mModel: WorkShowContract.Model) : BasePresenter<WorkShowContract.IView>(), WorkShowContract.IPresenter {
    override fun requestWorkShow(workShowId: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val subscription = mModel.getWorkShow(workShowId)
                .subscribe(Consumer {
                    if (it != null) {
                        val workShowData = it.guardianTaskFeed()
                        if (workShowData == null) {
                            mView?.onLoadFinish(ListResult.NO_DATA)
                        } else {
                            mView?.setWorkShow(workShowData)
                            mView?.onLoadFinish(ListResult.NORMAL)
                        }
                    } else {
                        mView?.onLoadFinish(ListResult.NO_DATA)
                    }
                    // Runs after both branches, so the refresh indicator is cleared whether or not
                    // data arrived.
                    mView?.onRefresh(false)
                }, Consumer {
                    mView?.onRefresh(false)
                    // 70403 is the server's "no permission" error code
                    val code = try { Gson().fromJson(it.cause?.message, GraphErrorResponse::class.java)?.errors?.firstOrNull()?.extensions?.code } catch (e: JsonParseException) { null }
                    // Any code other than 70403, null included, is reported as NO_INTERNET. For
                    // example, an unparsable message ends up here.
                    if (code != 70403) {
                        mView?.onLoadFinish(ListResult.NO_INTERNET)
                    } else {
                        mView?.onLoadFinish(ListResult.NO_PERMISSION)
                    }
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        // The Disposable is handed to the base presenter and not kept in this class.
        addSubscription(subscription)
    }
}
