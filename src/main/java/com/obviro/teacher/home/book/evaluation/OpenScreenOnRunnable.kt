/*
 * Adds the keep-screen-on flag to the bridge's activity window; CloseScreenOnRunnable clears it
 * again.
 */
package com.obviro.teacher.home.book.evaluation

import android.view.WindowManager

class OpenScreenOnRunnable(
    private val jsInterface: ThirdPartyInternalWebActivity.JSToAndroidInterface
) : Runnable {
    override fun run() {
        this.jsInterface.activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
