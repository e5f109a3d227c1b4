/*
 * Stores the class and folder ids from the web page's JSON on the activity, then opens the scan
 * screen without the flag.
 */
package com.obviro.teacher.home.book.evaluation

import android.app.Activity
import com.obviro.teacher.components.utils.JsonToMapList
import com.obviro.teacher.home.cloudalbum.ScanActivity

class CameraScanRunnable(
    private val jsInterface: ThirdPartyInternalWebActivity.JSToAndroidInterface,
    private val jsonData: String
) : Runnable {
    override fun run() {
        val json = JsonToMapList.getMap(jsonData)
        // A missing map or key becomes an empty string through the Elvis operator.
        this.jsInterface.activity.albumClazzId = json?.get("clazz_id")?.toString() ?: ""
        this.jsInterface.activity.albumFolderId = json?.get("folder_id")?.toString() ?: ""
        // A value whose text is "null" is reset to empty too, so each field ends up as an id or an
        // empty string.
        if (this.jsInterface.activity.albumClazzId == "null") {
            this.jsInterface.activity.albumClazzId = ""
        }
        if (this.jsInterface.activity.albumFolderId == "null") {
            this.jsInterface.activity.albumFolderId = ""
        }
        ScanActivity.start(this.jsInterface.activity as Activity)
    }
}
