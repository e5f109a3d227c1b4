package com.obviro.teacher.components.utils

import android.os.Build

object AppUtil {
    /**
     * Huawei phones below Android 10 can't crop videos.
     */
    fun isHuaweiBelowQ(): Boolean {
        return Build.MANUFACTURER.equals("HUAWEI", ignoreCase = true) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
    }
}
