/*
 * Sends the badge count to a launcher content provider as a single count extra, printing any
 * exception; removeBadge sends zero.
 */
package com.obviro.teacher.components.badge

import android.content.Context
import android.net.Uri
import android.os.Bundle

/**
 * OPPO's launcher takes the count through its badge provider.
 */
class BadgeOPPOImpl(context: Context) : BadgeInterface {
    val context: Context = context

    override fun setBadgeNumber(number: Int) {
        try {
            val extra = Bundle()
            // Only the count is sent; no package or class name goes with it.
            extra.putInt("app_badge_count", number)
            context.contentResolver.call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, extra)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun removeBadge() {
        setBadgeNumber(0)
    }
}
