/*
 * Shows a launcher badge count by posting one notification that carries the count as its number,
 * and cancels that notification for a zero or negative count.
 */
package com.obviro.teacher.components.badge

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.obviro.teacher.App
import com.obviro.teacher.R

/**
 * Launchers without their own badge API count the number carried by the app's notification.
 */
class BadgeDefaultImpl(context: Context) : BadgeInterface {
    companion object {
        /**
         * Posting and cancelling share this id, so each new count replaces the single
         * notification.
         */
        const val HIDE_ID = 0
    }

    val context: Context = context

    override fun setBadgeNumber(number: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Zero or negative means no badge, so the notification is removed instead of posted.
        if (number <= 0) {
            manager.cancel(HIDE_ID)
            return
        }
        val notification = NotificationCompat.Builder(context, "default")
                .setContentTitle(App.instance.packageName)
                .setContentText(App.instance.packageName)
                .setAutoCancel(true)
                .setNumber(number)
                .setSmallIcon(R.drawable.push_small)
                .build()
        manager.notify(HIDE_ID, notification)
    }

    override fun removeBadge() {
        setBadgeNumber(0)
    }
}
