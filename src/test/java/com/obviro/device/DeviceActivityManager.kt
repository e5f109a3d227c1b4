// The phone's activity manager: it lists the app's own services that run (Robolectric's lists only what a test set).
package com.obviro.device

import android.app.ActivityManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager

/**
 * `getRunningServices` answers, as a phone's system does from API 26, the app's own services that run (started or
 * bound, not yet destroyed), each call a list of its own: the device that runs them tells which ([running]).
 */
@Implements(ActivityManager::class)
class DeviceActivityManager : ShadowActivityManager() {
    @Implementation
    override fun getRunningServices(maxNum: Int): List<ActivityManager.RunningServiceInfo> =
            running?.invoke()?.take(maxNum) ?: super.getRunningServices(maxNum)

    companion object {
        /** The services the device runs, as the system lists them. */
        @Volatile
        var running: (() -> List<ActivityManager.RunningServiceInfo>)? = null
    }
}
