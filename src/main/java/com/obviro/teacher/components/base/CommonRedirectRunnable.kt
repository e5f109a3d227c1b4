/*
 * Turns a URL into an Intent with resolveRoute and starts it from the bridge's activity; a null
 * result means nothing is launched.
 */
package com.obviro.teacher.components.base

import com.obviro.teacher.components.utils.resolveRoute

internal class CommonRedirectRunnable (
    private val jsInterface: WebActivity.JSToAndroidInterface,
    private val url: String
) :Runnable {
    override fun run() {
        resolveRoute(jsInterface.activity, url)?.let { jsInterface.activity.startActivity(it) }
    }
}
