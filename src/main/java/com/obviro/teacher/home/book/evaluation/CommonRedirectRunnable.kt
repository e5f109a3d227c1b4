/*
 * Turns the URL from the web page into an Intent through resolveRoute and starts it from the
 * bridge's activity.
 */
package com.obviro.teacher.home.book.evaluation

import com.obviro.teacher.components.utils.resolveRoute

/**
 * 统一处理通信获取数据进行页面跳转的逻辑
 */
class CommonRedirectRunnable(
        private val jsInterface: ThirdPartyInternalWebActivity.JSToAndroidInterface,
        private val url: String
) : Runnable {
    override fun run() {
        // When resolveRoute yields null, nothing is started and the request is dropped without
        // notice.
        resolveRoute(this.jsInterface.activity, this@CommonRedirectRunnable.url)?.let {
            this.jsInterface.activity.startActivity(it)
        }
    }
}
