package com.obviro.teacher.components.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas

object ScreenShotUtil {
    /**
     * What the activity's window shows now, or null before it is laid out.
     */
    fun shotActivity(activity: Activity): Bitmap? {
        val view = activity.window.decorView
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
