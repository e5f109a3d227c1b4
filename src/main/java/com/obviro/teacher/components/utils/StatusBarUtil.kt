package com.obviro.teacher.components.utils

import android.app.Activity
import android.util.DisplayMetrics

object StatusBarUtil {
    /**
     * Whether the screen shows a navigation bar: the real display is taller than the app's part.
     */
    fun isNavigationBarExist(activity: Activity): Boolean {
        return getNavigationBarHeight(activity) > 0
    }

    fun getNavigationBarHeight(activity: Activity): Int {
        val display = activity.windowManager.defaultDisplay
        val real = DisplayMetrics()
        display.getRealMetrics(real)
        val app = DisplayMetrics()
        display.getMetrics(app)
        return (real.heightPixels - app.heightPixels).coerceAtLeast(0)
    }
}
