/*
 * Reads the topic field from the web page's JSON and hands it to the activity's sendTrVoice.
 */
package com.obviro.teacher.home.book.evaluation

import com.obviro.teacher.components.utils.JsonToMapList

class CommentAudioRecordRunnable(private val jsInterface: ThirdPartyInternalWebActivity.JSToAndroidInterface,
                                 private val jsonData: String) : Runnable {
    override fun run() {
        val json = JsonToMapList.getMap(jsonData)
        // The topic value is held as commentId here; if it is missing, sendTrVoice receives the
        // text "null".
        val commentId = json?.get("topic").toString()
        this.jsInterface.activity.sendTrVoice(commentId)
    }
}
