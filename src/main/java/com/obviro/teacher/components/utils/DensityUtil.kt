/*
 * Converts between dp, sp and pixels and reads screen and status-bar sizes. The conversion methods
 * take metrics from App.instance and need no Context, while the size methods use the Context
 * passed in.
 */
package com.obviro.teacher.components.utils

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowManager
import com.obviro.teacher.App

/**
 * 类描述：一个与屏幕分辨率、系统信息相关的工具类
 */
object DensityUtil {


    /**
     * 获取屏幕宽度
     */
    fun getScreenWidth(context: Context): Int {
        val wm = context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        // Fills the metrics from the default display through WindowManager; the height method
        // below does the same and returns heightPixels.
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    /**
     *
     * 得到屏幕的高度
     *
     * @param context
     */
    fun getScreenHeight(context: Context): Int {
        val wm = context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }


    /**
     * 根据手机的分辨率从 dp 转成 px(像素)
     *
     * @param dpValue
     */
    fun dip2px( dpValue: Float): Int {
        val resources = App.instance.getResources()
        // applyDimension multiplies by density and toInt truncates: 10 dp at density 2.75 is 27.5,
        // giving 27.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, resources.getDisplayMetrics()).toInt()
    }

    /**
     * 根据手机的分辨率从 px(像素) 转成 dp
     *
     * @param pxValue
     */
    fun px2dip( pxValue: Float): Int {
        val scale = App.instance.applicationContext.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest integer: 100 px at
        // density 2.75 is 36.36, giving 36, and 101 px gives 37.
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 字体缩放的比例,可以根据它来转换
     *
     * @param spValue    sp
     * @return 像素
     */
    fun sp2px(spValue: Float): Int {
        val scale = App.instance.applicationContext.resources
            .displayMetrics.scaledDensity
        // scaledDensity includes the user's font-size setting, so the same sp yields more pixels
        // with larger system fonts: 14 sp at 3.0 gives 42.
        return (spValue * scale + 0.5f).toInt()
    }

    /**
     * 获取手机状态栏高度
     * @param context
     */
    fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform has no status_bar_height dimen. In that case
        // 24 dp is converted with the system display metrics.
        statusBarHeight = if (resourceId > 0)
            context.resources.getDimensionPixelSize(resourceId)
        else
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, Resources
                .getSystem().displayMetrics).toInt() // 取不到时按24dp计算
        return statusBarHeight
    }
}
