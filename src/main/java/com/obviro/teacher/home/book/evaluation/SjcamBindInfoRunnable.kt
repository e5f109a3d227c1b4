/*
 * Switches to the camera Wi-Fi and sends the presenter a colon-joined config string of kind id,
 * class id, user id and the JSON folder_id.
 */
package com.obviro.teacher.home.book.evaluation

import com.obviro.library.business.UserManager
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.JsonToMapList

class SjcamBindInfoRunnable(
        private val jsInterface: ThirdPartyInternalWebActivity.JSToAndroidInterface,
        private val jsonData: String
) : Runnable {
    override fun run() {
        NetWorkUtil.useCameraWifi()
        val json = JsonToMapList.getMap(jsonData)
        val clazzId = json?.get("clazz_id").toString()
        val ssid = json?.get("folder_id").toString()
        // For example, kind 3, class "12", user 45 and folder "a" give "3:12:45:a", and a missing
        // field appears as "null".
        var configInfo = UserManager.kindId.toString() + ":"
        configInfo = configInfo + clazzId + ":"
        configInfo = configInfo + UserManager.userId.toString() + ":"
        configInfo += ssid
        this.jsInterface.activity.mCloudAlbumPresenter.configInfo(configInfo)
    }
}
