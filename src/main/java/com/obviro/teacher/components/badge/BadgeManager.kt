/*
 * Chooses one badge implementation from the lowercased device manufacturer the first time the
 * object is used, then forwards every badge call to it. Xiaomi and any unlisted manufacturer both
 * get BadgeDefaultImpl.
 */
package com.obviro.teacher.components.badge

import android.os.Build
import com.obviro.library.business.UserConfig
import com.obviro.teacher.App

object BadgeManager : BadgeInterface {
    private val IMPL : BadgeInterface
    private val manufacturer:String

    init {
        manufacturer = Build.MANUFACTURER.toLowerCase()
        IMPL = when (manufacturer){
            "Huawei".toLowerCase() -> BadgeHuaWeiImpl(App.instance)
            "Xiaomi".toLowerCase() -> BadgeDefaultImpl(App.instance)
            "vivo".toLowerCase() -> BadgeVIVOImpl(App.instance)
            "OPPO".toLowerCase() -> BadgeOPPOImpl(App.instance)
            else -> BadgeDefaultImpl(App.instance)
        }
    }




    override fun setBadgeNumber(number:Int) {
        IMPL.setBadgeNumber(number)
    }

    override fun removeBadge() {
        // Removing the badge also resets the stored count, so a later read of
        // UserConfig.badgeNumber matches the cleared badge.
        UserConfig.badgeNumber = 0//删除角标时，数字也改为0
        IMPL.setBadgeNumber(0)
    }
}
