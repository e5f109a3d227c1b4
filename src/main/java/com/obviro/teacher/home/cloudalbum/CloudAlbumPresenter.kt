/*
 * Drives a camera setup and firmware-upgrade flow by turning each view request into an RxJava
 * chain on the model, running the work on the IO scheduler and reporting the outcome through a
 * matching callback on the attached view. Most camera-side methods call NetWorkUtil.useCameraWifi
 * before the request and NetWorkUtil.useDefaultNetwork once it settles, while firmware lookup and
 * binding status use the default network. Failures are printed, sent to Sentry and usually mapped
 * to a false or null callback. Every disposable is passed to addSubscription from BasePresenter,
 * and a successful uploadFile hands off to restartUpgrade.
 */
package com.obviro.teacher.home.cloudalbum

import com.obviro.library.ToastUtils
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.base.UploadListener
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.JsonToMapList
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.sentry.Sentry
import java.io.File
import okhttp3.RequestBody

/**
 * Holds only the model; the view is reached through mView from BasePresenter, and every callback
 * uses a safe call, so a missing view simply drops the result.
 */
class CloudAlbumPresenter(private val mModel: CloudAlbumContract.Model) : BasePresenter<CloudAlbumContract.IView>(), CloudAlbumContract.IPresenter {

    override fun activateCamera(par: String) {
        checkViewAttached()
        // Any non-null response counts as activated; an error shows its message as a toast, or an
        // empty toast when the message is null, and reports false.
        val d = mModel.activateCamera(par)
                .subscribeOn(Schedulers.io())
                .subscribe({ cameraResponse ->
                    ToastUtils.toast("成功")
                    mView?.onActivateCamera(cameraResponse != null)
                }, { throwable ->
                    ToastUtils.toast(throwable.message ?: "")
                    mView?.onActivateCamera(false)
                    throwable.printStackTrace()
                    Sentry.capture(throwable)
                })

        addSubscription(d)
    }


    override fun configInfo(info: String) {

        // Unlike most entry points this skips checkViewAttached. The userInfo result is discarded:
        // only after it emits does activateCamera run with the fixed argument "1", and the view is
        // told whether that second response is non-null.
        val d = mModel.userInfo(info)
                .subscribeOn(Schedulers.io())
                .flatMap { it -> mModel.activateCamera("1") }
                .subscribe({ t ->
                    mView?.onActivateCamera(t != null)
                }, { throwable ->
                    ToastUtils.toast(throwable.message ?: "")
                    mView?.onActivateCamera(false)
                    throwable.printStackTrace()
                    Sentry.capture(throwable)
                })

        addSubscription(d)
    }


    override fun configWifiInfo(ssid: String, password: String, token: String) {
        NetWorkUtil.useCameraWifi()
        // The three writes run strictly in order, each starting only after the previous one emits,
        // so a failure in the SSID or password step skips the rest and reports false. The switch
        // to the camera network happens before the chain and is not reversed in either branch
        // here.
        val d = mModel.wifiSsid(ssid)
                .subscribeOn(Schedulers.io())
                .flatMap { it -> mModel.wifiPassword(password) }
                .flatMap { it -> mModel.userToken(token) }
                .compose(SchedulerUtils.ioToMain())
                .subscribe({ t ->
                    mView?.onConnectWifi(t != null)
                }, { throwable ->
                    ToastUtils.toast(throwable.message ?: "")
                    mView?.onConnectWifi(false)
                    throwable.printStackTrace()
                    Sentry.capture(throwable)
                })

        addSubscription(d)
    }

    override fun postCameraActive(snCode: String, token: String, kindId: String, data: RequestBody) {
        checkViewAttached()
        // This chain sets no subscribeOn or observeOn of its own, so it runs on whatever
        // schedulers the model's observable already carries.
        val d = mModel.postCameraActive(token, kindId, data)
                .subscribe({ t ->
                    val content = t.toString()
                    // The response is re-parsed from its string form.
                    val map00 = JsonToMapList.getMap(content)
                    val code = map00?.get("code") as? Int
                    val msg = map00?.get("message") as? String

                    // Success needs code to be exactly the Int 0 and message exactly "OK": a body
                    // with code 0 and message "OK" yields snCode, while a code of 1, a code that
                    // is not an Int (the safe cast gives null) or a missing message yields null.
                    if (code == 0 && msg == "OK") {
                        mView?.onPostCameraActive(snCode)
                    } else {
                        mView?.onPostCameraActive(null)
                    }

                }, { t ->
                    mView?.onPostCameraActive(null)
                    t.printStackTrace()
                    Sentry.capture(t)
                })

        addSubscription(d)
    }

    override fun configToken(token: String, date: String, time: String) {
        checkViewAttached()
        // Token, date and time are sent in that order, each waiting for the previous emission.
        val d = mModel.userToken(token)
                .subscribeOn(Schedulers.io())
                .flatMap { it -> mModel.syncDate(date) }
                .flatMap { mModel.syncTime(time) }
                .compose(SchedulerUtils.ioToMain())
                .subscribe({ t ->
                    mView?.onConfigToken()
                }, { throwable ->
                    ToastUtils.toast(throwable.message ?: "")
                    // onConfigToken fires on both success and error, so the view moves on even
                    // when a step fails, with the error shown only as a toast.
                    mView?.onConfigToken()
                    throwable.printStackTrace()
                    Sentry.capture(throwable)
                })

        addSubscription(d)
    }

    override fun getCameraWifiStatus(token: String, sncode: String) {
        checkViewAttached()
        val d = mModel.getCameraWifiStatus(token, sncode)
                .subscribe({ t ->

                    val content = t.toString()
                    val map00 = JsonToMapList.getMap(content)
                    val code = map00?.get("code") as? Int
                    val msg = map00?.get("message") as? String

                    // Only a code of Int 0 with message "OK" reaches the view; any other body, or
                    // an error, leaves the view without a callback.
                    if (code == 0 && msg == "OK") {
                        mView?.onCameraWifiConnected()
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                    Sentry.capture(throwable)
                })

        addSubscription(d)
    }

    override fun disconnect() {
        NetWorkUtil.useCameraWifi()
        checkViewAttached()
        val d = mModel.disconnect()
                .subscribeOn(Schedulers.io())
                .subscribe({ t ->
                    mView?.onDisconnect(true)
                    // The default network is restored in both branches, right after the view has
                    // been told the result.
                    NetWorkUtil.useDefaultNetwork()
                }, { throwable ->
                    mView?.onDisconnect(false)
                    NetWorkUtil.useDefaultNetwork()
                    throwable.printStackTrace()
                    Sentry.capture(throwable)
                })

        addSubscription(d)
    }

    override fun showActiveQrcode() {
        NetWorkUtil.useCameraWifi()
        checkViewAttached()

        val d = mModel.showActiveQrcode()
                .subscribeOn(Schedulers.io())
                .subscribe({ cameraResponse ->
                    NetWorkUtil.useDefaultNetwork()
                    // The QR-code request reports through onDisconnect, reusing that callback's
                    // true/false meaning.
                    mView?.onDisconnect(true)
                },
                        { throwable ->
                            NetWorkUtil.useDefaultNetwork()
                            mView?.onDisconnect(false)
                            throwable.printStackTrace()
                            Sentry.capture(throwable)
                        })

        addSubscription(d)
    }

    override fun getStatusInfo() {
        NetWorkUtil.useCameraWifi()
        checkViewAttached()
        val d = mModel.getStatusInfo()
                .subscribeOn(Schedulers.io())
                .subscribe({ cameraResponse ->
                    NetWorkUtil.useDefaultNetwork()
                    mView?.onStatusInfo(cameraResponse)
                },
                        { throwable ->
                            NetWorkUtil.useDefaultNetwork()
                            // null tells the view the status request failed.
                            mView?.onStatusInfo(null)
                            throwable.printStackTrace()
                            Sentry.capture(throwable)
                        })

        addSubscription(d)
    }

    override fun getDeviceInfo() {
        NetWorkUtil.useCameraWifi()
        checkViewAttached()
        val d = mModel.getDeviceInfo()
                .subscribeOn(Schedulers.io())
                .subscribe({ cameraResponse ->
                    NetWorkUtil.useDefaultNetwork()
                    mView?.onDeviceInfo(cameraResponse)
                },
                        { throwable ->
                            NetWorkUtil.useDefaultNetwork()
                            // As with status info, null signals a failed device-info request.
                            mView?.onDeviceInfo(null)
                            throwable.printStackTrace()
                            Sentry.capture(throwable)
                        })

        addSubscription(d)
    }

    override fun getFirmwaresUrl() {
        // The firmware URL is fetched over the default network rather than the camera's; on error
        // the view receives null.
        NetWorkUtil.useDefaultNetwork()
        checkViewAttached()
        val d = mModel.getFirmwaresUrl()
                .subscribeOn(Schedulers.io())
                .subscribe({ path ->
                    mView?.onFirmwaresUrl(path)
                },
                        { throwable ->
                            mView?.onFirmwaresUrl(null)
                            throwable.printStackTrace()
                            Sentry.capture(throwable)
                        })

        addSubscription(d)
    }

    override fun createFWFolder() {
        NetWorkUtil.useCameraWifi()
        checkViewAttached()
        val d = mModel.createFWFolder()
                .subscribeOn(Schedulers.io())
                .subscribe({ t ->
                    NetWorkUtil.useDefaultNetwork()
                    mView?.onCreateFWFolder(true)
                }, { throwable ->
                    NetWorkUtil.useDefaultNetwork()
                    mView?.onCreateFWFolder(false)
                    throwable.printStackTrace()
                    Sentry.capture(throwable)
                })

        addSubscription(d)
    }

    override fun uploadFile(file: File) {
        NetWorkUtil.useCameraWifi()
        checkViewAttached()
        // Wraps the model's callback-style upload in an Observable; only onNext is emitted, so the
        // stream never completes and the upload outcome arrives as a single Boolean.
        val d = Observable.create<Boolean> { t ->
            mModel.uploadFile(file, object : UploadListener<Boolean> {
                override fun onComplete(result: Boolean) {
                    t.onNext(result)
                }
            })
        }.compose(SchedulerUtils.ioToMain())
                .subscribe({ b ->
                    if (b)
                        // On true the camera network is kept and restartUpgrade runs next,
                        // switching back to the default network only after its own response; on
                        // false the network is restored here before onUploadFail.
                        restartUpgrade()
                    else {
                        NetWorkUtil.useDefaultNetwork()
                        mView?.onUploadFail()
                    }
                }, { throwable ->
                    NetWorkUtil.useDefaultNetwork()
                    mView?.onUploadFail()
                    Sentry.capture(throwable)
                    throwable.printStackTrace()
                })
        addSubscription(d)
    }

    override fun restartUpgrade() {
        NetWorkUtil.useCameraWifi()
        checkViewAttached()
        // Both outcomes restore the default network before telling the view, so this is the last
        // camera step of the upload path.
        val d = mModel.restartUpgrade()
                .subscribeOn(Schedulers.io())
                .subscribe({ t ->
                    NetWorkUtil.useDefaultNetwork()
                    mView?.onRestartUpgrade(true)
                }, { throwable ->
                    NetWorkUtil.useDefaultNetwork()
                    mView?.onRestartUpgrade(false)
                    throwable.printStackTrace()
                    Sentry.capture(throwable)
                })

        addSubscription(d)
    }

    override fun getBindingStatus(sn: String) {
        NetWorkUtil.useDefaultNetwork()
        checkViewAttached()
        // Errors are only logged and sent to Sentry, so the view gets no callback on failure; a
        // null response or missing data is passed through as null.
        val d = mModel.getBindingStatus(sn)
                .subscribe({ cameraResponse ->
                    mView?.onBindingStatus(cameraResponse?.data)
                }, { throwable ->
                    throwable.printStackTrace()
                    Sentry.capture(throwable)
                })

        addSubscription(d)
    }

}
