/*
 * Declares the contract for setting up and maintaining a classroom camera, split between screens,
 * presenter and data source. IView receives results and has an empty default for every callback,
 * so each screen overrides only the ones its step of the flow uses. IPresenter takes the screen's
 * requests, and Model returns one Observable per camera or server command. The exception is
 * uploadFile, which reports through a listener.
 */
package com.obviro.teacher.home.cloudalbum

import com.google.gson.JsonObject
import com.obviro.teacher.components.base.UploadListener
import com.obviro.teacher.components.data.RestResponse
import com.obviro.teacher.components.data.camera.BindingValidData
import com.obviro.teacher.components.data.camera.CameraResponse
import com.obviro.teacher.components.data.camera.DeviceResponse
import com.obviro.teacher.components.data.camera.FunctionResponse
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import io.reactivex.Observable
import okhttp3.RequestBody
import java.io.File

/**
 * Pairing and upkeep of the classroom camera: each screen of the flow implements only the
 * callbacks it needs, so the others have empty bodies.
 */
interface CloudAlbumContract {

    /**
     * Every callback has an empty default, so a screen that overrides none of them still compiles
     * and silently ignores those results.
     */
    interface IView : IBaseView {
        /**
         * success says whether the camera accepted the activation command, not whether the server
         * recorded it.
         */
        fun onActivateCamera(success: Boolean) {}
        fun onConnectWifi(success: Boolean) {}
        /**
         * snCode is null when the server did not accept the activation.
         */
        fun onPostCameraActive(snCode: String?) {}
        fun onConfigToken() {}
        fun onCameraWifiConnected() {}
        fun onDisconnect(success: Boolean) {}
        /**
         * A null result means the status could not be read.
         */
        fun onStatusInfo(result: FunctionResponse?) {}
        fun onDeviceInfo(result: DeviceResponse?) {}
        /**
         * Carries the firmware address read from the server; null when there is none.
         */
        fun onFirmwaresUrl(data: String?) {}
        /**
         * Firmware steps come in this order: get the address, create the folder on the camera,
         * upload the file, then restart to upgrade.
         */
        fun onCreateFWFolder(result: Boolean) {}
        fun onUploadFail() {}
        fun onRestartUpgrade(result: Boolean) {}
        /**
         * A null data means no binding answer was received for the serial asked about.
         */
        fun onBindingStatus(data: BindingValidData?) {}
    }

    interface IPresenter : IBasePresenter<IView> {
        fun activateCamera(par: String)
        fun configInfo(info: String)
        /**
         * Takes ssid, password and token in one call, which the Model offers as separate wifiSsid,
         * wifiPassword and userToken calls.
         */
        fun configWifiInfo(ssid: String, password: String, token: String)
        fun postCameraActive(snCode: String, token: String, kindId: String, data: RequestBody)
        /**
         * The token, date and time line up with the Model's separate userToken, syncDate and
         * syncTime calls.
         */
        fun configToken(token: String, date: String, time: String)
        fun getCameraWifiStatus(token: String, sncode: String)
        fun disconnect()
        fun showActiveQrcode()
        fun getStatusInfo()
        fun getDeviceInfo()
        fun getFirmwaresUrl()
        fun createFWFolder()
        fun uploadFile(file: File)
        fun restartUpgrade()
        fun getBindingStatus(sn: String)
    }

    interface Model {
        fun activateCamera(par: String): Observable<CameraResponse>
        fun userInfo(info: String): Observable<CameraResponse>
        fun wifiSsid(ssid: String): Observable<CameraResponse>
        fun wifiPassword(password: String): Observable<CameraResponse>
        fun userToken(token: String): Observable<CameraResponse>
        /**
         * Server calls return raw JsonObject, so callers read the fields themselves.
         */
        fun postCameraActive(token: String, kindId: String, data: RequestBody): Observable<JsonObject>
        fun syncDate(date: String): Observable<CameraResponse>
        fun syncTime(time: String): Observable<CameraResponse>
        fun getCameraWifiStatus(token: String, sn: String): Observable<JsonObject>
        fun disconnect(): Observable<CameraResponse>
        fun showActiveQrcode(): Observable<CameraResponse>
        fun getStatusInfo(): Observable<FunctionResponse>
        fun getDeviceInfo(): Observable<DeviceResponse>
        fun getFirmwaresUrl(): Observable<String>
        fun createFWFolder(): Observable<CameraResponse>
        /**
         * Not an Observable: the upload result comes through the listener instead.
         */
        fun uploadFile(file: File, listener: UploadListener<Boolean>)
        fun restartUpgrade(): Observable<CameraResponse>
        fun getBindingStatus(sn: String): Observable<RestResponse<BindingValidData>>
    }
}
