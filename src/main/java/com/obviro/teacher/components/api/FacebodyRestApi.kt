/*
 * Implements FaceBodyApiStore by forwarding detectFace to a Retrofit proxy of that same interface,
 * bound to Config.FACEBODY_BASE_URL. Its OkHttp client routes every request through
 * FacebodyHostInterceptor. The reply stays an untyped JsonObject, so callers must read its fields
 * themselves.
 */
package com.obviro.teacher.components.api

import com.google.gson.JsonObject
import com.obviro.library.api.Config
import com.obviro.teacher.components.data.facebody.DetectFaceBody
import com.obviro.teacher.components.network.FacebodyHostInterceptor

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object FacebodyRestApi: FaceBodyApiStore {

    /**
     * Timeouts are twice the chat client's 10 seconds, and callTimeout bounds the whole call at 20
     * seconds regardless of progress in each phase.
     */
    private val api = Retrofit.Builder()
            .client(
                    OkHttpClient.Builder()
                            .connectTimeout(20, TimeUnit.SECONDS)
                            .readTimeout(20, TimeUnit.SECONDS)
                            .callTimeout(20, TimeUnit.SECONDS)
                            .writeTimeout(20, TimeUnit.SECONDS)
                            .addInterceptor(FacebodyHostInterceptor())
                            .build()
            )
            .baseUrl(Config.FACEBODY_BASE_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FaceBodyApiStore::class.java)

    override fun detectFace(body: DetectFaceBody): Observable<JsonObject>
            = api.detectFace(body)
}
