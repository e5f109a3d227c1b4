/*
 * Switches networking to the camera Wi-Fi, then asks the activity's cloud album presenter to
 * activate the camera with "0".
 */
package com.obviro.teacher.home.book.evaluation

import com.obviro.teacher.components.network.NetWorkUtil

class CameraClearParRunnable(private val jsInterface: ThirdPartyInternalWebActivity.JSToAndroidInterface) :
    Runnable {
    override fun run() {
        NetWorkUtil.useCameraWifi()
        this.jsInterface.activity.mCloudAlbumPresenter.activateCamera("0")
    }
}
