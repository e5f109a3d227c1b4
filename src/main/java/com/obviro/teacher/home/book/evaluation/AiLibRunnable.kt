/*
 * Parses the web page's JSON and opens ChildFaceListActivity for the class id it names.
 */
package com.obviro.teacher.home.book.evaluation

import com.obviro.teacher.components.utils.JsonToMapList
import com.obviro.teacher.home.ai.ChildFaceListActivity

class AiLibRunnable(
        private val jsInterface: ThirdPartyInternalWebActivity.JSToAndroidInterface,
        private val jsonData: String) : Runnable {
    override fun run() {
        val json = JsonToMapList.getMap(jsonData)
        // A missing map or clazz key is passed on as the text "null", because toString runs on the
        // nullable value.
        val clazzId = json?.get("clazz").toString()
        ChildFaceListActivity.start(this.jsInterface.activity,clazzId)
    }
}
