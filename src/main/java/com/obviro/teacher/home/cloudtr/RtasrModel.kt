/*
 * Stateless singleton model that forwards both requests to RestApi and applies
 * SchedulerUtils.ioToMain() to each stream, so the presenter can subscribe directly.
 */
package com.obviro.teacher.home.cloudtr

import com.google.gson.JsonObject
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.RestApi

import io.reactivex.Observable

import okhttp3.RequestBody

object RtasrModel : RtasrContract.Model {

    override fun getXfRtasrUrl(token: String): Observable<String> {
        return RestApi.getXfRtasrUrl(token = token)
            .compose(SchedulerUtils.ioToMain())
    }

    override fun postTopicRecord(token: String, data: RequestBody): Observable<JsonObject> {
        return RestApi.postTopicRecord(token = token, data = data)
            .compose(SchedulerUtils.ioToMain())
    }
}
