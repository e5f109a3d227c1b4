/*
 * Stateless action that asks the publish manager to publish again.
 */
package com.obviro.teacher.home.book

import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.network.NetWorkUtil

internal object RepublishAction : () -> Unit {
    override fun invoke() {
        // 判断网络情况
        if (!NetWorkUtil.checkNetwork()) {
            // With no network, nothing is republished.
            return
        }

        PublishManager.rePublish()
    }
}
