/*
 * Sends the badge count to a launcher content provider together with the package and launch
 * activity class; removeBadge sends zero.
 */
package com.obviro.teacher.components.badge

import android.content.Context
import android.net.Uri
import android.os.Bundle

/**
 * Huawei's launcher takes the count through its badge provider.
 */
class BadgeHuaWeiImpl(context: Context) : BadgeInterface {
    val context: Context = context

    override fun setBadgeNumber(number: Int) {
        // Any exception from the provider call is printed and swallowed, so the caller sees no
        // failure.
        try {
            val extra = Bundle()
            extra.putString("package", context.packageName)
            extra.putString("class", launcherClassName(context))
            extra.putInt("badgenumber", number)
            context.contentResolver.call(
                    Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun removeBadge() {
        setBadgeNumber(0)
    }
}

/**
 * The class name of the app's launch activity, or an empty string when the package has no launch
 * intent.
 */
internal fun launcherClassName(context: Context): String {
    return context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className ?: ""
}
