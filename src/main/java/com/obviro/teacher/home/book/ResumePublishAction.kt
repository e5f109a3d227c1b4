/*
 * Resumes publishing when a network is available.
 */
package com.obviro.teacher.home.book

import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.network.NetWorkUtil

internal object ResumePublishAction : () -> Unit {
    override fun invoke() {
        val isWifi = NetWorkUtil.isWifiAvailable()
        val isNetWork = NetWorkUtil.isNetWorkAvailable()

        // Only when both Wi-Fi and the general network checks fail is the failure reported instead
        // of resuming.
        if (!isWifi && !isNetWork) {
            NetWorkUtil.requestFail()
        } else {
            PublishManager.resumePublish()
        }
    }
}
