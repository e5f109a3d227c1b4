/*
 * Opens the scan screen from the bridge's activity with the flag true, whereas CameraScanRunnable
 * opens it without the flag.
 */
package com.obviro.teacher.home.book.evaluation

import android.app.Activity
import com.obviro.teacher.home.cloudalbum.ScanActivity

class CameraScanConnectRunnable(
    private val jsInterface: ThirdPartyInternalWebActivity.JSToAndroidInterface
) : Runnable {
    override fun run() {
        ScanActivity.start(this.jsInterface.activity as Activity,true)
    }
}
