/*
 * Watches connectivity and publishes an event whenever the active network's internet capability or
 * transport category changes. register installs a callback on internet-capable networks, and every
 * notification re-reads the active network through checkCurrentNetwork. It also checks once at
 * once, without waiting for a callback. lastStatus remembers the last published state so repeated
 * notifications publish nothing. checkCurrentNetwork is synchronized because system callbacks and
 * register may call it on different threads.
 */
package com.obviro.teacher.components.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Message
import android.util.Log
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events

object NetworkMonitor {
    private var callback: ConnectivityManager.NetworkCallback? = null
    /**
     * Starts null, so the first check always publishes.
     */
    private var lastStatus: NetworkStatus? = null
    fun register(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        callback = object : ConnectivityManager.NetworkCallback() {
            // The reported network is ignored; the state is always read from the active network,
            // which may be a different one.
            override fun onAvailable(network: Network) {
                checkCurrentNetwork(cm)
            }

            override fun onLost(network: Network) {
                checkCurrentNetwork(cm)
            }

            override fun onCapabilitiesChanged(
                network: Network,
                capabilities: NetworkCapabilities
            ) {
                checkCurrentNetwork(cm)
            }
        }

        cm.registerNetworkCallback(request, callback!!)
        // Publishes the current state straight away instead of waiting for the first callback.
        checkCurrentNetwork(cm)
    }

    fun unregister(context: Context) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // lastStatus is kept, so after registering again an event is published only if the state
        // differs from the last one.
        callback?.let { cm.unregisterNetworkCallback(it) }
        callback = null
    }

    @Synchronized
    private fun checkCurrentNetwork(cm: ConnectivityManager) {
        val activeNetwork = cm.activeNetwork
        // With no active network, a null result leads to isConnected false and type NONE.
        val networkCapabilities = cm.getNetworkCapabilities(activeNetwork)

        val isConnected = networkCapabilities?.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        ) == true

        val type = when {
            // Wi-Fi is tested first, so a network that reports both transports is classed as WIFI.
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> NetworkType.WIFI
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> NetworkType.CELLULAR
            else -> NetworkType.NONE
        }

        val status = NetworkStatus(isConnected, type)
        // Data-class equality compares both fields, so Wi-Fi losing internet, from (true, WIFI) to
        // (false, WIFI), still publishes.
        if (status != lastStatus) {
            lastStatus = status
            // Event ids: 3000011 Wi-Fi, 3000010 cellular, 3000012 no usable network
            val what = if (status.isConnected && status.networkType != NetworkType.NONE) {
                when (status.networkType) {
                    NetworkType.WIFI -> Events.NETWORK_NOW_WIFI
                    NetworkType.CELLULAR -> Events.NETWORK_NOW_MOBILE
                    else -> Events.NETWORK_NOW_NO
                }
            } else {
                Events.NETWORK_NOW_NO
            }
            // Takes a pooled Message with no target handler, carrying only the event id.
            val message = Message.obtain(null, what)
            EventManager.publishEvent(message)
            Log.d("NetworkMonitor", "status $status")
        }
    }

}
