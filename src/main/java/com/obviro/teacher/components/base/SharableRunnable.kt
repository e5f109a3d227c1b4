/*
 * Turns on the page's share button from a JSON payload. When "url" is non-blank, the iv_share icon
 * is made visible and a click on it opens the activity's share dialog with the url, title and
 * preview image.
 */
package com.obviro.teacher.components.base

import android.view.View
import android.widget.ImageView

import com.obviro.teacher.R
import com.obviro.teacher.components.utils.JsonToMapList
import com.obviro.teacher.components.utils.getString
import com.obviro.teacher.components.utils.setClick

internal class SharableRunnable (
    private val jsInterface: WebActivity.JSToAndroidInterface,
    private val jsonData: String
) :Runnable {
    override fun run() {
        val jsonToMapList = JsonToMapList.getMap(jsonData)
        val url = jsonToMapList.getString("url")
        val title = jsonToMapList.getString("title")
        val previewImage = jsonToMapList.getString("previewImage")
        if (!url.isNullOrBlank()) {
            // findViewById may return null if the layout has no iv_share; the safe calls then skip
            // both showing the icon and setting its click handler.
            jsInterface.activity.findViewById<ImageView>(R.id.iv_share)?.visibility = View.VISIBLE
            jsInterface.activity.findViewById<ImageView>(R.id.iv_share)?.setClick{
                // A missing title or preview image is passed as an empty string.
                jsInterface.activity.showShareDialog(url,title ?: "",previewImage ?: "")
            }
        }
    }
}
