/*
 * Talks to a camera over HTTP by forwarding each CameraApiStore call to one of three Retrofit
 * proxies that share one base URL and one interceptor. Most calls use a proxy with 20-second
 * timeouts whose replies are parsed as XML. The status poll uses a 2-second proxy so it fails
 * fast, and the firmware URL fetch uses a proxy that returns the raw body as a String. All three
 * proxies are built once, on the first access to this object.
 */
package com.obviro.teacher.components.api

import com.obviro.library.api.Config
import com.obviro.teacher.components.data.camera.CameraResponse
import com.obviro.teacher.components.data.camera.DeviceResponse
import com.obviro.teacher.components.data.camera.FunctionResponse
import com.obviro.teacher.components.network.AuthHostInterceptor
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import java.util.concurrent.TimeUnit

object CameraApi : CameraApiStore {

    /**
     * Default proxy: 20-second connect, read, write and whole-call timeouts, with replies parsed
     * by SimpleXml into the response types.
     */
    private val api: CameraApiStore
    /**
     * Only getStatus goes through this proxy; its 2-second timeouts make a check against an
     * unreachable camera end in an error quickly instead of after 20 seconds.
     */
    private val connectApi: CameraApiStore
    /**
     * Uses ScalarsConverterFactory, so the reply body comes back as a plain String rather than as
     * XML-mapped objects; only getFirmwaresUrl uses it.
     */
    private val textApi: CameraApiStore

    /**
     * Runs once, when the object is first touched, so these proxies never see later changes to
     * Config.CAMERA_BASE_URL.
     */
    init {
        // Retrofit rejects a base URL whose path does not end in '/', and that error would surface
        // on the first use of CameraApi.
        val baseString = Config.CAMERA_BASE_URL
        api = Retrofit.Builder()
                .client(OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .callTimeout(20, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .addInterceptor(AuthHostInterceptor())
                        .build())
                .baseUrl(baseString)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build()
                .create(CameraApiStore::class.java)

        connectApi = Retrofit.Builder()
                .client(OkHttpClient.Builder().connectTimeout(2, TimeUnit.SECONDS)
                        .readTimeout(2, TimeUnit.SECONDS)
                        .callTimeout(2, TimeUnit.SECONDS)
                        .writeTimeout(2, TimeUnit.SECONDS)
                        .addInterceptor(AuthHostInterceptor())
                        .build())
                .baseUrl(baseString)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build()
                .create(CameraApiStore::class.java)

        textApi = Retrofit.Builder()
                .client(OkHttpClient.Builder().connectTimeout(20, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .callTimeout(20, TimeUnit.SECONDS)
                        .writeTimeout(20, TimeUnit.SECONDS)
                        .addInterceptor(AuthHostInterceptor())
                        .build())
                .baseUrl(baseString)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(CameraApiStore::class.java)
    }

    override fun activateCamera(par: String): Observable<CameraResponse> {
        return api.activateCamera(par)
    }

    override fun wifiSsid(ssid: String): Observable<CameraResponse> {
        return api.wifiSsid(ssid)
    }

    override fun wifiPassword(password: String): Observable<CameraResponse> {
        return api.wifiPassword(password)
    }

    override fun userInfo(info: String): Observable<CameraResponse> {
        return api.userInfo(info)
    }

    override fun userToken(token: String): Observable<CameraResponse> {
        return api.userToken(token)
    }

    /**
     * Sends the same command as userToken, but over the short-timeout proxy.
     */
    override fun getStatus(token: String): Observable<CameraResponse> {
        return connectApi.getStatus(token)
    }

    override fun disconnect(): Observable<CameraResponse> {
        return api.disconnect()
    }

    override fun showActiveQrcode(): Observable<CameraResponse> {
        return api.showActiveQrcode()
    }

    override fun syncDate(date: String): Observable<CameraResponse> {
        return api.syncDate(date)
    }

    override fun syncTime(time: String): Observable<CameraResponse> {
        return api.syncTime(time)
    }

    override fun getStatusInfo(): Observable<FunctionResponse> {
        return api.getStatusInfo()
    }

    override fun getDeviceInfo(): Observable<DeviceResponse> {
        return api.getDeviceInfo()
    }

    /**
     * An absolute fileUrl is used as is and a relative one is resolved against the base URL; the
     * body comes back as text.
     */
    override fun getFirmwaresUrl(fileUrl: String): Observable<String> {
        return textApi.getFirmwaresUrl(fileUrl)
    }

    override fun createFWFolder(): Observable<CameraResponse> {
        return api.createFWFolder()
    }

    override fun restartUpgrade(): Observable<CameraResponse> {
        return api.restartUpgrade()
    }


}
