/*
 * When run, closes the bridge's activity by calling finish on it.
 */
package com.obviro.teacher.components.base

internal class FinishPageRunnable (
    private val jsInterface: WebActivity.JSToAndroidInterface,
) :Runnable {
    override fun run() {
        jsInterface.activity.finish()
    }
}
