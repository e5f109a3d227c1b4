/*
 * Builds one Retrofit client the first time the object is used and exposes a single POST call as
 * an RxJava Observable. Callers pass the key header value and an already serialized body. Nothing
 * here subscribes, retries or changes threads.
 */
package com.obviro.library.api

import com.google.gson.JsonObject
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Sends batches of tracking events (a JSON TrackBean) to the tracking server, signed with the
 * track key.
 */
object TrackRestApi {

    private interface TrackApiStore {
        @POST("events")
        fun trackData(@Header("X-Track-Key") key: String, @Body body: RequestBody): Observable<JsonObject>
    }

    /**
     * Connect and read each time out after 20 seconds. The Gson converter turns the reply into a
     * JsonObject, and the RxJava2 adapter defers the request until the Observable is subscribed.
     */
    private val api = Retrofit.Builder()
        .client(
            OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build()
        )
        .baseUrl(Config.TRACK_BASE_URL)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(TrackApiStore::class.java)

    /**
     * Forwards to the generated Retrofit call without changing the key or the body.
     */
    fun trackData(key: String, body: RequestBody): Observable<JsonObject> = api.trackData(key, body)
}
