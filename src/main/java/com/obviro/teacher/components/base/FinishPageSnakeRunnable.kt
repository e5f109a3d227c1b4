/*
 * Does the same as FinishPageRunnable: when run, it finishes the bridge's activity.
 */
package com.obviro.teacher.components.base

internal class FinishPageSnakeRunnable (
    private val jsInterface: WebActivity.JSToAndroidInterface,
) :Runnable {
    override fun run() {
        jsInterface.activity.finish()
    }
}
