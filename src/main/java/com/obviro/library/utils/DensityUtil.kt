/*
 * Converts between dp, sp and pixels and measures the screen, status bar and navigation bar from
 * the display metrics of the shared LibApplication instance.
 */
package com.obviro.library.utils

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager

import com.obviro.library.LibApplication

object DensityUtil {
    fun getScreenWidth(context: Context): Int {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // getMetrics gives the usable display size, while getScreenHeight uses getRealMetrics, so
        // width and height are not measured the same way.
        val metrics = DisplayMetrics().apply { manager.defaultDisplay.getMetrics(this) }
        return metrics.widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics().apply { manager.defaultDisplay.getRealMetrics(this) }
        return metrics.heightPixels
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    fun dip2px(dpValue: Float): Int {
        val metrics = LibApplication.instance.resources.displayMetrics
        // The result is truncated rather than rounded: 1.5dp at density 2.625 gives 3.9375, which
        // becomes 3.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, metrics).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dip(pxValue: Float): Int {
        val scale = LibApplication.instance.applicationContext.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest value: 100px at density 3 gives 33.33
        // + 0.5, which becomes 33.
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 将sp值转换为px值
     */
    fun sp2px(spValue: Float): Int {
        val fontScale = LibApplication.instance.applicationContext.resources.displayMetrics.scaledDensity
        // scaledDensity includes the user's font size setting, so 14sp at 3.0 gives 42.5, which
        // becomes 42.
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * 状态栏高度
     */
    fun calcStatusBarHeight(): Int {
        val resourceId = LibApplication.instance.resources.getIdentifier("status_bar_height", "dimen", "android")
        // The lookup returns 0 when the system has no such dimen, and the method then also returns
        // 0.
        return if (resourceId > 0) LibApplication.instance.resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * 虚拟按键高度
     */
    fun calcNavigationBarHeight(): Int {
        val wm = LibApplication.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        val fullHeight = getScreenHeight(LibApplication.instance)
        val usableHeight = dm.heightPixels
        // This is the real height minus the usable height, so 2340 minus 2214 gives 126; it is 0
        // when nothing is reserved.
        return fullHeight - usableHeight
    }
}
