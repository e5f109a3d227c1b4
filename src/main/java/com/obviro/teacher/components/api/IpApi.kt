/*
 * Looks up the device's public IP address as an RxJava Observable by passing each call to a
 * Retrofit proxy of the same IpApiStore interface.
 */
package com.obviro.teacher.components.api

import com.obviro.library.api.Config
import com.obviro.teacher.components.data.IpResponse
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The public IP look-up. Its address is Config's setting, which replaces the one written in
 * IpApiStore.
 */
object IpApi : IpApiStore {

    /**
     * The interceptor swaps the whole URL for Config.PUBLIC_IP_URL, so BASE_URL and any path
     * declared in IpApiStore are dropped before the request goes out.
     */
    private val api: IpApiStore = Retrofit.Builder()
            .client(OkHttpClient.Builder()
                    .addInterceptor { chain ->
                        chain.proceed(chain.request().newBuilder().url(Config.PUBLIC_IP_URL).build())
                    }
                    .build())
            .baseUrl(Config.BASE_URL)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(IpApiStore::class.java)

    override fun getPublicIpAddress(): Observable<IpResponse> = api.getPublicIpAddress()
}
