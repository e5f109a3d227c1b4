/*
 * Declares the view, presenter and model roles for fetching a transcription URL and posting a
 * topic record. The presenter subscribes to the model's Observables and returns each outcome
 * through one view callback.
 */
package com.obviro.teacher.home.cloudtr

import com.google.gson.JsonObject
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView

import io.reactivex.Observable

import okhttp3.RequestBody

interface RtasrContract {

    interface IView : IBaseView {
        /**
         * The presenter passes true only when the reply has code 0 and message "OK", and false
         * otherwise or on error.
         */
        fun onPublish(success: Boolean?)
        /**
         * Null means the request failed.
         */
        fun onXfRtasrUrl(data: String?)
    }

    interface IPresenter : IBasePresenter<IView> {
        fun getXfRtasrUrl(token: String)
        fun postTopicRecord(token: String, data: RequestBody)
    }

    interface Model {
        fun getXfRtasrUrl(token: String): Observable<String>
        fun postTopicRecord(token: String, data: RequestBody): Observable<JsonObject>
    }
}
