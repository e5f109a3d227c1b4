/*
 * Runs the two transcription requests for an attached view and turns each result or error into one
 * view callback. Each subscription is handed to the base presenter, and errors are printed and
 * sent to Sentry.
 */
package com.obviro.teacher.home.cloudtr

import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.utils.JsonToMapList

import io.sentry.Sentry

import okhttp3.RequestBody

class RtasrPresenter(private val mModel: RtasrContract.Model) : BasePresenter<RtasrContract.IView>(), RtasrContract.IPresenter {
    override fun getXfRtasrUrl(token: String) {
        // Called before subscribing, so a request is only started while a view is attached.
        checkViewAttached()
        val model = mModel.getXfRtasrUrl(token).subscribe(
            {
                mView?.onXfRtasrUrl(data = it)
            },
            {
                mView?.onXfRtasrUrl(data = null)
                it.printStackTrace()
                Sentry.capture(it)

            }
        )
        // Registers the subscription with the base presenter rather than dropping it.
        addSubscription(model)
    }

    override fun postTopicRecord(token: String, data: RequestBody) {
        checkViewAttached()
        val model = mModel.postTopicRecord(token = token, data = data).subscribe(
            {
                val result = it.toString()
                val map = JsonToMapList.getMap(result)
                // The safe casts yield null for a missing key or a different type, which makes
                // success false. For example, code 0 with message "OK" gives true, but code 0 with
                // "ok" gives false.
                val response = map?.get("code") as? Int
                val msg = map?.get("message") as? String
                val success = response == 0 && msg == "OK"
                mView?.onPublish(success = success)
            },
            {
                // A failed request is reported as false, the same as a rejected reply.
                mView?.onPublish(false)
                it.printStackTrace()
                Sentry.capture(it)
            }
        )
        addSubscription(model)
    }
}
