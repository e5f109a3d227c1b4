/*
 * Sends the badge count to the launcher as a broadcast naming the package and launch activity
 * class; removeBadge sends zero.
 */
package com.obviro.teacher.components.badge

import android.content.Context
import android.content.Intent

/**
 * vivo's launcher takes the count from a broadcast.
 */
class BadgeVIVOImpl(context: Context) : BadgeInterface {
    val context: Context = context

    override fun setBadgeNumber(number: Int) {
        try {
            val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
            intent.putExtra("packageName", context.packageName)
            intent.putExtra("className", launcherClassName(context))
            intent.putExtra("notificationNum", number)
            // A broadcast gives no reply, so success is unknown here; only exceptions thrown while
            // sending are caught and printed.
            context.sendBroadcast(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun removeBadge() {
        setBadgeNumber(0)
    }
}
