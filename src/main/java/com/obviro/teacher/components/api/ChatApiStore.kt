/*
 * Declares the chat user endpoints as Retrofit POST calls relative to the base URL. The login and
 * logout calls send an IMLogBean, and the other two send a RequestBody built by the caller. Every
 * reply is a RestResponse holding an unparsed JsonObject.
 */
package com.obviro.teacher.components.api

import com.google.gson.JsonObject
import com.obviro.teacher.components.data.RestResponse
import com.obviro.teacher.components.data.chat.IMLogBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface ChatApiStore {

    @POST("user/login")
    fun login(@Body logBean: IMLogBean):Observable<RestResponse<JsonObject>>

    @POST("user/logout")
    fun logout(@Body logBean: IMLogBean):Observable<RestResponse<JsonObject>>

    @POST("user/getaccid")
    fun getAccid(@Body body: RequestBody): Observable<RestResponse<JsonObject>>

    @POST("user/create")
    fun createAccid(@Body body: RequestBody): Observable<RestResponse<JsonObject>>
}
