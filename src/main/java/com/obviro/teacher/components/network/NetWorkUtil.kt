/*
 * Wraps one app-wide ConnectivityManager to test whether the active network has internet or Wi-Fi
 * transport, to show failure toasts, and to route the whole process onto a requested network such
 * as a camera Wi-Fi. requestCameraNetwork registers a callback that stores the granted network in
 * cameraRequest and binds the process to it. useDefaultNetwork and useCameraWifi then switch that
 * binding back and forth. releaseNetwork unregisters the stored callback and returns to the
 * default network.
 */
package com.obviro.teacher.components.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import com.obviro.library.ToastUtils
import com.obviro.teacher.App
import com.obviro.teacher.R

object NetWorkUtil {
    /**
     * Fetched once, when the object is first used, so App.instance must already be set by then.
     */
    val connectivityManager = App.instance.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as ConnectivityManager
    var networkCallback: ConnectivityManager.NetworkCallback? = null

    var cameraRequest: Network? = null

    /**
     * Gives the same answer as isNetWorkAvailable but also shows the no-internet toast when the
     * answer is false.
     */
    fun checkNetwork(): Boolean {
        if (!isNetWorkAvailable()) {
            //toast请检查网络链接
            ToastUtils.toast(App.instance.getString(R.string.error_no_internet))
            return false
        }
        return true
    }

    // 判断网络状态是否可用
    fun isNetWorkAvailable(): Boolean {
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    // 判断 Wi-Fi 是否可用
    fun isWifiAvailable():Boolean{
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Only the transport is checked, so a Wi-Fi network without internet, such as a camera
        // hotspot, still returns true.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
    }
    fun requestFail() {
        ToastUtils.toast(App.instance.getString(R.string.request_fail_and_try_again))
    }

    fun requestCameraNetwork(
        networkRequest: NetworkRequest,
        onAvailable: () -> Unit,
        onUnavailable: () -> Unit
    ) {
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            // 请求到对应的相机wifi
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                // Kept so useCameraWifi can bind to this network again after useDefaultNetwork.
                cameraRequest = network
                // From here all sockets the process opens go over this network, ordinary traffic
                // included, until the binding is cleared.
                connectivityManager.bindProcessToNetwork(network)
                Log.d("NetworkManager", "Network is available")
                onAvailable.invoke()
            }

            // 没找到对应需要链接的相机 SSID
            override fun onUnavailable() {
                super.onUnavailable()
                Log.d("NetworkManager", "Network is unavailable")
                onUnavailable.invoke()
            }
        }
        // 请求网络
        connectivityManager.requestNetwork(networkRequest, networkCallback!!)
    }
    fun useDefaultNetwork(){
        connectivityManager.bindProcessToNetwork(null)
    }
    fun useCameraWifi(){
        // While cameraRequest is still null, this clears the binding just as useDefaultNetwork
        // does.
        connectivityManager.bindProcessToNetwork(cameraRequest)
    }
    fun releaseNetwork(){
        networkCallback?.let {
            connectivityManager.unregisterNetworkCallback(it)
            networkCallback = null
        }
        // Runs even when no callback was registered, so calling it is enough to return to the
        // default network.
        useDefaultNetwork()
    }
}
