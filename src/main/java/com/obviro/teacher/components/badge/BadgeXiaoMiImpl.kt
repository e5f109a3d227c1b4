/*
 * Shows an app badge count by posting a notification under one fixed id and using reflection to
 * set a message count on it. The notification's extraNotification field is read, and its
 * setMessageCount(int) method is invoked with the number. removeBadge cancels that same id to
 * clear the badge.
 */
package com.obviro.teacher.components.badge

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.obviro.teacher.App
import com.obviro.teacher.R

class BadgeXiaoMiImpl(context: Context) : BadgeInterface {
    companion object {
        /**
         * Fixed id shared by posting and cancelling, so each new count replaces the previous badge
         * notification instead of stacking.
         */
        const val HIDE_ID = 0
    }

    val context:Context

    init {
        this.context = context
    }

    override fun setBadgeNumber(number:Int) {
        setBadgeCount(number)
    }

    override fun removeBadge() {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(HIDE_ID)
    }

    private fun setBadgeCount(number:Int) {
        val notification = NotificationCompat.Builder(context, "default")
                .setContentTitle(App.instance.packageName)
                .setContentText(App.instance.packageName)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.push_small)
                .build()
        // If the field or method is absent, the exception is printed and the notification is still
        // posted, just without a count.
        try {
            val miuiNotification = notification.javaClass.getDeclaredField("extraNotification").get(notification)
            val method = miuiNotification.javaClass.getDeclaredMethod("setMessageCount", Integer.TYPE)
            method.invoke(miuiNotification, number)//设置角标
        } catch (e:Exception) {
            e.printStackTrace()
        }

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting under HIDE_ID replaces any earlier badge notification, and removeBadge cancels
        // exactly this one.
        manager.notify(HIDE_ID, notification)
    }
}
