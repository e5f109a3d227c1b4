/*
 * Reads a scanned camera payload from the launch intent, asks the user to join the camera's Wi-Fi,
 * then requests that network and sends a token configuration through the presenter once it
 * connects. Control runs from onCreate and initData to showConnectDialog, then connectToWifi and
 * the dot animation, then the NetWorkUtil success callback, presenter.configToken, onConfigToken
 * and, for type "3", onActivateCamera. The parsed snCode, ssId, password and type fields are
 * shared by these steps. One main-looper handler drives the animation, and both scanFail and
 * onDestroy clear it.
 */
package com.obviro.teacher.home.cloudalbum

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.mvp.IBaseView
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.formatBy
import com.obviro.teacher.components.utils.isDestroy
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import java.util.Date

class ConnectCameraActivity : BaseActivity(), CloudAlbumContract.IView {

    companion object {
        /**
         * The raw scanned string goes under "data" and the flag under "fromBind"; with a null
         * context nothing is started.
         */
        fun start(context: Context?, data: String, fromBind: Boolean = false) {
            val intent = Intent(context, ConnectCameraActivity::class.java)
            intent.putExtra("data", data)
            intent.putExtra("fromBind", fromBind)
            context?.startActivity(intent)
        }
    }

    /**
     * These four fields are set only by initData after a payload passes both size checks, and
     * later callbacks read them.
     */
    private var snCode: String? = null
    private var ssId: String? = null
    private var password: String? = null
    private var type: String? = null

    private lateinit var dots: ArrayList<View>
    /**
     * This is the index of the highlighted dot, which wraps modulo dots.size.
     */
    private var currentIndex = 0
    private val handler = Handler(Looper.getMainLooper())
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * The presenter is created lazily, attached in onCreate and detached in onDestroy.
     */
    private val presenter: CloudAlbumPresenter by lazy { CloudAlbumPresenter(CloudAlbumModel) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connect_camera)
        presenter.attachView(this)
        initData()
        initListener()
    }

    private fun initData() {
        // The list order sets the animation order, and startLoadingAnimation indexes into this
        // list.
        dots = arrayListOf(
            findViewById(R.id.dot0),
            findViewById(R.id.dot1),
            findViewById(R.id.dot2)
        )
        val data = intent.getStringExtra("data") ?: return scanFail()
        // Scanned payload: "...payload=<x>#<snCode>#<ssId>#<password>#<type>"
        val splitData = data.split("payload=")
        if (splitData.size != 2) {
            return scanFail()
        }
        val infos = splitData[1].split("#")
        if (infos.size != 5) {
            return scanFail()
        }
        snCode = infos[1]
        ssId = infos[2]
        password = infos[3]
        type = infos[4]
        showConnectDialog()
    }

    private fun showConnectDialog() {
        ConfirmDialog(this).builder
            .setMessage(getString(R.string.connect_message, ssId))
            .setPositiveButton(getString(R.string.join)) { _, _ ->
                connectToWifi()
                // The animation starts right away, before the network request returns.
                startLoadingAnimation()
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                scanFail()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun initListener() {
        findViewById<SquareImageView>(R.id.finish_page)?.setClick {
            finish()
        }
    }

    private fun scanFail() {
        // Posting to the UI thread lets this be called from any thread; it publishes the failure
        // event, stops the animation and closes the screen.
        runOnUiThread {
            // Camera scan failed event
            EventManager.publishEvent(Message.obtain(null, Events.CAMERA_SCAN_FAIL))
            handler.removeCallbacksAndMessages(null)
            finish()
        }
    }

    private fun startLoadingAnimation() {
        val animator = object : Runnable {
            override fun run() {
                dots.forEach {
                    it.setBackgroundResource(R.drawable.dot_circle_8_dddddd)
                }
                // With currentIndex 0, dot0 turns green and the index moves to 1, then to 2, then
                // back to 0, one step every 700 ms.
                dots[currentIndex].setBackgroundResource(R.drawable.dot_circle_8_45c53e)
                currentIndex = (currentIndex + 1) % dots.size
                // The runnable re-posts itself, so the loop runs until the handler's callbacks are
                // removed.
                handler.postDelayed(this, 700)
            }
        }
        handler.post(animator)
    }

    private fun connectToWifi() {
        if (ssId == null || password == null) return
        try {
            val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // If Wi-Fi is off, a hint is shown and the flow ends through scanFail.
            if (!wifiManager.isWifiEnabled) {
                ToastUtils.toast(getString(R.string.open_wifi_hint))
                scanFail()
                return
            }
            // WifiNetworkSpecifier needs API 29; older versions show a toast and finish without
            // publishing CAMERA_SCAN_FAIL.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val wifi  = WifiNetworkSpecifier.Builder()
                    .setSsid(ssId!!)
                    .setWpa2Passphrase(password!!)
                    .build()

                val request = NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .setNetworkSpecifier(wifi )
                    .build()

                // The success callback checks isDestroy so the presenter is not called after the
                // screen is gone; date and time are the device's current time in two formats.
                NetWorkUtil.requestCameraNetwork(request, {
                    if (!isDestroy()) {
                        val date = Date().formatBy("yyyy-MM-dd")
                        val time = Date().formatBy("HH:mm:ss")

                        // An empty string is sent when no user token is stored.
                        presenter.configToken(UserManager.userToken ?: "", date, time)
                    }
                }, {
                    ToastUtils.toast(getString(R.string.connect_fail))
                    scanFail()
                })
            } else {
                ToastUtils.toast(getString(R.string.connect_camera_os_limit))
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            scanFail()
        }
    }

    override fun onConfigToken() {
        if (snCode == null || ssId == null) return
        // Type "1" publishes a normal-connect event, "0" and "2" open WifiActivity, "3" requests
        // activation, and "4" publishes an init-active event; any other value only finishes.
        when(type) {
            "1" -> {
                val fromBind = intent.getBooleanExtra("fromBind", false)
                // Cloud bind event
                EventManager.publishEvent(Message.obtain(null, Events.CAMERA_NORMAL_CONNECT).apply {
                    data.putString("sncode", snCode)
                    data.putString("ssid", ssId)
                    data.putBoolean("fromBind", fromBind)
                })
            }
            "0","2" -> {
                WifiActivity.start(this, snCode!!, type ?: "", ssId!!)
            }
            "3" -> {
                // The result of this request arrives in onActivateCamera, while the finish call
                // below still runs straight after the request.
                presenter.activateCamera("1")
            }
            "4" -> {
                // Album scan event
                EventManager.publishEvent(Message.obtain(null, Events.CAMERA_INIT_ACTIVE).apply {
                    data.putString("sncode", snCode)
                    data.putString("ssid", ssId)
                })
            }
        }
        finish()
    }

    override fun onActivateCamera(success: Boolean) {
        // The app returns to the default network before both the success path and the failure
        // path.
        NetWorkUtil.useDefaultNetwork()
        if (success) {
            ConnectWifiActivity.start(this, snCode ?: "")
        } else {
            ToastUtils.toast(getString(R.string.camera_connect_error))
        }
        finish()
    }

    override fun onRefresh(refreshing: Boolean) {
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        // Removing pending callbacks stops the self-reposting dot animation once the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}
