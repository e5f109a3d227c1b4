/*
 * Reads a comment id and title from the web page's JSON and opens RtasrActivity with them.
 */
package com.obviro.teacher.home.book.evaluation

import com.obviro.teacher.components.utils.JsonToMapList
import com.obviro.teacher.home.cloudtr.RtasrActivity

class CloudTrRecordRunnable(private val jsInterface: ThirdPartyInternalWebActivity.JSToAndroidInterface,
                            private val jsonData: String) : Runnable {
    override fun run() {
        val json = JsonToMapList.getMap(jsonData)
        // A missing id or title is passed on as the text "null", because toString runs on the
        // nullable value.
        val commentId = json?.get("id").toString()
        val commentContent = json?.get("title").toString()
        RtasrActivity.start(this.jsInterface.activity,commentId,commentContent)
    }
}
