/*
 * When run, opens IdPhotoActivity from the web bridge's activity and passes that activity's
 * clazzId along.
 */
package com.obviro.teacher.components.base

import com.obviro.teacher.home.album.special.IdPhotoActivity

internal class CertificatePhotoRunnable (
    private val jsInterface: WebActivity.JSToAndroidInterface,
) :Runnable {
    override fun run() {
        IdPhotoActivity.start(jsInterface.activity,jsInterface.activity.clazzId)
    }
}
