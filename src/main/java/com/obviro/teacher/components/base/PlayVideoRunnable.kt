package com.obviro.teacher.components.base

import com.obviro.teacher.browser.PlayVideoActivity

/**
 * Opens PlayVideoActivity from the bridge's activity to play the given URL.
 */
internal class PlayVideoRunnable (
    private val jsInterface: WebActivity.JSToAndroidInterface,
    private val url: String
) :Runnable {
    override fun run() {
        PlayVideoActivity.actionStart(jsInterface.activity,url)
    }
}
