/*
 * Connectivity helpers built on one ConnectivityManager taken from the application instance.
 * checkNetwork wraps isNetWorkAvailable and shows a toast when offline, and requestFail shows the
 * shared retry message.
 */
package com.bridelin.teacher.compontents.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.utils.ToastUtils

object NetWork {
    /**
     * Created when the object is first used, so App.instance must already be set by then.
     */
    val manager = App.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun checkNetwork(): Boolean {
        return when {
            !isNetWorkAvailable() -> {
                ToastUtils.toast(App.instance.getString(R.string.error_no_internet))
                false
            }
            else -> true
        }
    }

    fun isNetWorkAvailable(): Boolean {
        var ava = false
        val networkInfo = manager.allNetworkInfo
        if (networkInfo != null) {
            // Any single network in CONNECTED state is enough; for example, wifi disconnected and
            // mobile connected gives true.
            val network = networkInfo.filter { it.state == NetworkInfo.State.CONNECTED }
            ava = network.any { true }
        }
        return ava
    }

    fun isWifiAvailable() = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).state == NetworkInfo.State.CONNECTED

    fun requestFail() {
        ToastUtils.toast(App.instance.getString(R.string.request_fail_and_try_again))
    }
}
