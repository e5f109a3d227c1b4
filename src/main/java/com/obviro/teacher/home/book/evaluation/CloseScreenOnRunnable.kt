/*
 * Clears the keep-screen-on window flag on the bridge's activity, undoing OpenScreenOnRunnable so
 * the screen may sleep again.
 */
package com.obviro.teacher.home.book.evaluation

import android.view.WindowManager

class CloseScreenOnRunnable(
    private val jsInterface: ThirdPartyInternalWebActivity.JSToAndroidInterface
) : Runnable {
    override fun run() {
        this.jsInterface.activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
