/*
 * Resets the activity's activation QR code, then clears the web view cache, disk files included,
 * if the view is found.
 */
package com.obviro.teacher.home.book.evaluation

import com.obviro.library.web.LollipopWebView
import com.obviro.teacher.R

class SjcamCancelBindRunnable(
    private val jsInterface: ThirdPartyInternalWebActivity.JSToAndroidInterface
) : Runnable {
    override fun run() {
        this.jsInterface.activity.initActiveQrcode()
        this.jsInterface.activity.findViewById<LollipopWebView>(R.id.web_view)
            ?.clearCache(true)
    }
}
