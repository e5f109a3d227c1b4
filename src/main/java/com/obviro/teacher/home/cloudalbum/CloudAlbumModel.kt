/*
 * Sends commands to the camera through CameraApi, and activation, Wi-Fi status and binding queries
 * to the server through RestApi. Each method but one wraps its call in SchedulerUtils.ioToMain()
 * and returns the Observable unsubscribed, so nothing is sent until a caller subscribes.
 * uploadFile instead runs its PUT right away on an RxJava io thread and reports through the
 * listener. The object keeps no fields besides the firmware address, so calls don't depend on one
 * another's state here.
 */
package com.obviro.teacher.home.cloudalbum

import com.google.gson.JsonObject
import com.obviro.library.api.Config
import com.obviro.library.business.UserManager
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.CameraApi
import com.obviro.teacher.components.api.RestApi
import com.obviro.teacher.components.base.UploadListener
import com.obviro.teacher.components.data.RestResponse
import com.obviro.teacher.components.data.camera.BindingValidData
import com.obviro.teacher.components.data.camera.CameraResponse
import com.obviro.teacher.components.data.camera.DeviceResponse
import com.obviro.teacher.components.data.camera.FunctionResponse
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File

/**
 * Camera commands go to the camera over its own Wi-Fi (CameraApi), bindings and activation to the
 * server (RestApi). Holds no state, so one instance serves every screen.
 */
object CloudAlbumModel : CloudAlbumContract.Model {

    /** The server answers the address of the newest camera firmware as plain text. */
    private val FIRMWARES_URL = Config.BASE_URL + "camera/firmwares/latest"

    override fun activateCamera(par: String): Observable<CameraResponse> =
        CameraApi.activateCamera(par).compose(SchedulerUtils.ioToMain())

    override fun userInfo(info: String): Observable<CameraResponse> =
        CameraApi.userInfo(info).compose(SchedulerUtils.ioToMain())

    override fun wifiSsid(ssid: String): Observable<CameraResponse> =
        CameraApi.wifiSsid(ssid).compose(SchedulerUtils.ioToMain())

    override fun wifiPassword(password: String): Observable<CameraResponse> =
        CameraApi.wifiPassword(password).compose(SchedulerUtils.ioToMain())

    override fun userToken(token: String): Observable<CameraResponse> =
        CameraApi.userToken(token).compose(SchedulerUtils.ioToMain())

    override fun postCameraActive(token: String, kindId: String, data: RequestBody): Observable<JsonObject> =
        RestApi.postCameraActive(token, kindId, data).compose(SchedulerUtils.ioToMain())

    override fun syncDate(date: String): Observable<CameraResponse> =
        CameraApi.syncDate(date).compose(SchedulerUtils.ioToMain())

    override fun syncTime(time: String): Observable<CameraResponse> =
        CameraApi.syncTime(time).compose(SchedulerUtils.ioToMain())

    override fun getCameraWifiStatus(token: String, sn: String): Observable<JsonObject> =
        RestApi.getCameraWifiStatus(token, sn).compose(SchedulerUtils.ioToMain())

    override fun disconnect(): Observable<CameraResponse> =
        CameraApi.disconnect().compose(SchedulerUtils.ioToMain())

    override fun showActiveQrcode(): Observable<CameraResponse> =
        CameraApi.showActiveQrcode().compose(SchedulerUtils.ioToMain())

    override fun getStatusInfo(): Observable<FunctionResponse> =
        CameraApi.getStatusInfo().compose(SchedulerUtils.ioToMain())

    override fun getDeviceInfo(): Observable<DeviceResponse> =
        CameraApi.getDeviceInfo().compose(SchedulerUtils.ioToMain())

    /**
     * The address is built from Config.BASE_URL but fetched through CameraApi.
     */
    override fun getFirmwaresUrl(): Observable<String> =
        CameraApi.getFirmwaresUrl(FIRMWARES_URL).compose(SchedulerUtils.ioToMain())

    override fun createFWFolder(): Observable<CameraResponse> =
        CameraApi.createFWFolder().compose(SchedulerUtils.ioToMain())

    /**
     * Puts the downloaded firmware file into the folder createFWFolder made on the camera; the
     * listener hears true only when the camera took the whole file.
     */
    override fun uploadFile(file: File, listener: UploadListener<Boolean>) {
        // Runs on an io thread and calls the listener from that thread, not the main thread, so
        // the listener must switch threads itself before touching views.
        Schedulers.io().scheduleDirect {
            val ok = try {
                // The target is CAMERA_BASE_URL plus the file's name. For example, "fw.bin" is PUT
                // to CAMERA_BASE_URL + "fw.bin" as raw bytes.
                val request = Request.Builder()
                    .url(Config.CAMERA_BASE_URL + file.name)
                    .put(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build()
                // Only a 2xx answer counts as success; use closes the response either way.
                OkHttpClient().newCall(request).execute().use { it.isSuccessful }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, such as the camera being unreachable, reports false instead of
                // being thrown.
                false
            }
            listener.onComplete(ok)
        }
    }

    override fun restartUpgrade(): Observable<CameraResponse> =
        CameraApi.restartUpgrade().compose(SchedulerUtils.ioToMain())

    /**
     * With no stored token the query is sent with "".
     */
    override fun getBindingStatus(sn: String): Observable<RestResponse<BindingValidData>> =
        RestApi.getBindingStatus(UserManager.userToken ?: "", sn).compose(SchedulerUtils.ioToMain())
}
