/*
 * Implements ChatApiStore by forwarding every call to a Retrofit proxy of that same interface,
 * bound to Config.CHAT_BASE_URL, so the object and the proxy share one contract. Requests pass
 * through ChatHostInterceptor, and bodies use default Gson conversion.
 */
package com.obviro.teacher.components.api

import com.obviro.library.api.Config
import com.obviro.teacher.components.data.chat.IMLogBean
import com.obviro.teacher.components.network.ChatHostInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ChatRestApi : ChatApiStore {

    /**
     * Built on first access to the object; callTimeout caps the whole request at 10 seconds, even
     * when connect, write and read each stay under their own 10-second limit.
     */
    private val api = Retrofit.Builder()
            .client(
                    OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(10, TimeUnit.SECONDS)
                            .callTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(10, TimeUnit.SECONDS)
                            .addInterceptor(ChatHostInterceptor())
                            .build()
            )
            .baseUrl(Config.CHAT_BASE_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ChatApiStore::class.java)

    override fun getAccid(body: RequestBody) = api.getAccid(body)

    override fun createAccid(body: RequestBody) = api.createAccid(body)

    override fun login(logBean: IMLogBean) = api.login(logBean)

    override fun logout(logBean: IMLogBean) = api.logout(logBean)


}
