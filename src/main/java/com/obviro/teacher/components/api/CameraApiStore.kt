/*
 * Declares the camera's HTTP commands as Retrofit GET calls. Each call is picked by a fixed custom
 * and cmd query pair added to the base URL, and some also take a str or par argument.
 */
package com.obviro.teacher.components.api

import com.obviro.teacher.components.data.camera.CameraResponse
import com.obviro.teacher.components.data.camera.DeviceResponse
import com.obviro.teacher.components.data.camera.FunctionResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface CameraApiStore {
    /**
     * Retrofit adds the argument as an encoded extra parameter, so activateCamera("abc") requests
     * the base URL followed by ?custom=1&cmd=9633&par=abc.
     */
    @GET("?custom=1&cmd=9633")
    fun activateCamera(@Query("par") par: String) : Observable<CameraResponse>//激活相机

    @GET("?custom=1&cmd=9634")
    fun wifiSsid(@Query("str") ssid: String) : Observable<CameraResponse>//告诉相机wifi名称

    @GET("?custom=1&cmd=9635")
    fun wifiPassword(@Query("str") password: String) : Observable<CameraResponse>//告诉相机wifi密码

    @GET("?custom=1&cmd=9636")
    fun userInfo(@Query("str") info: String) : Observable<CameraResponse>//告诉相机用户信息

    @GET("?custom=1&cmd=9637")
    fun userToken(@Query("str") token: String) : Observable<CameraResponse>//告诉相机tokin

    /**
     * Same cmd as userToken; CameraApi runs it on the 2-second client for polling.
     */
    @GET("?custom=1&cmd=9637")
    fun getStatus(@Query("str") token: String) : Observable<CameraResponse>//相机启动轮询启动状态


    @GET("?custom=1&cmd=3024")
    fun disconnect() : Observable<CameraResponse>//相机断开

    @GET("?custom=1&cmd=3099")
    fun showActiveQrcode() : Observable<CameraResponse>//相机显示激活二维码

    @GET("?custom=1&cmd=3005")
    fun syncDate(@Query("str") date: String) : Observable<CameraResponse>//相机同步日期

    @GET("?custom=1&cmd=3006")
    fun syncTime(@Query("str") time: String) : Observable<CameraResponse>//相机同步时间

    @GET("?custom=1&cmd=3012")
    fun getStatusInfo() : Observable<FunctionResponse>//相机获取状态

    @GET("?custom=1&cmd=9638")
    fun getDeviceInfo() : Observable<DeviceResponse>//相机获版本信息

    @GET("?custom=1&cmd=9080")
    fun createFWFolder() : Observable<CameraResponse>//相机准备固件升级

    /**
     * No fixed path or query: the whole target comes from fileUrl.
     */
    @GET
    fun getFirmwaresUrl(@Url fileUrl : String) : Observable<String>//固件下载地址

    @GET("?custom=1&cmd=3013")
    fun restartUpgrade() : Observable<CameraResponse>//固件下载后重启升级固件
}
