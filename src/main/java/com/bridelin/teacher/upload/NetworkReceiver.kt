/*
 * Converts connectivity broadcasts into network-state events on EventManager: mobile data, Wi-Fi,
 * or no network. It keeps the last state it published so that repeated broadcasts for the same
 * state publish nothing.
 */
package com.bridelin.teacher.upload

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Message
import com.bridelin.teacher.compontents.events.EventManager
import com.bridelin.teacher.compontents.events.Events
import com.bridelin.teacher.compontents.network.NetWork

class NetworkReceiver : BroadcastReceiver() {

    /**
     * 0 matches no state until the first change, so the first broadcast always publishes, assuming
     * the Events codes are nonzero.
     */
    private var lastStatus = 0

    override fun onReceive(context: Context?, intent: Intent?) {
        // The receiver only reacts on API levels below N. On N and later it ignores every
        // broadcast it gets.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val action = intent?.action
            if (action == ConnectivityManager.CONNECTIVITY_ACTION) {
                // The branches are checked in order. Mobile means the network is up but Wi-Fi is
                // not, so a Wi-Fi connection never counts as mobile. For example, going from Wi-Fi
                // to mobile publishes NETWORK_NOW_MOBILE once, and later broadcasts while still on
                // mobile publish nothing.
                if (NetWork.isNetWorkAvailable() && !NetWork.isWifiAvailable() && lastStatus != Events.NETWORK_NOW_MOBILE) {
                    lastStatus = Events.NETWORK_NOW_MOBILE
                    EventManager.publishEvent(Message.obtain(null, Events.NETWORK_NOW_MOBILE))
                } else if (NetWork.isWifiAvailable() && lastStatus != Events.NETWORK_NOW_WIFI) {
                    lastStatus = Events.NETWORK_NOW_WIFI
                    EventManager.publishEvent(Message.obtain(null, Events.NETWORK_NOW_WIFI))
                } else if (!NetWork.isNetWorkAvailable() && !NetWork.isWifiAvailable() && lastStatus != Events.NETWORK_NOW_NO) {
                    lastStatus = Events.NETWORK_NOW_NO
                    val msg = Message.obtain(null, Events.NETWORK_NOW_NO)
                    EventManager.publishEvent(msg)
                }
            }
        }
    }

}
