/*
 * Opens FeedActivity for the "id" value in a JSON payload sent through the web bridge, and does
 * nothing when there is no id.
 */
package com.obviro.teacher.components.base

import com.obviro.teacher.components.utils.JsonToMapList
import com.obviro.teacher.home.book.feeds.feed.FeedActivity

internal class ClickTeacherActivityRunnable (
    private val jsInterface: WebActivity.JSToAndroidInterface,
    private val jsonData: String
) :Runnable {
    override fun run() {
        val jsonToMapList = JsonToMapList.getMap(jsonData)
        // A null map or a missing key both become the empty string, so the blank check below
        // covers either case.
        val actId = jsonToMapList?.get("id")?.toString() ?: ""
        if (actId.isNotBlank()) {
            FeedActivity.actionStart(jsInterface.activity,actId)
        }
    }
}
