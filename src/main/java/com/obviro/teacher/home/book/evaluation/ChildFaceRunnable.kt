/*
 * Reads a student value from the page's JSON string and opens ChildFaceActivity for that student
 * from the web activity.
 */
package com.obviro.teacher.home.book.evaluation

import com.obviro.teacher.components.utils.JsonToMapList
import com.obviro.teacher.home.ai.ChildFaceActivity

internal class ChildFaceRunnable(
    private val jsInterface: ThirdPartyInternalWebActivity.JSToAndroidInterface,
    private val jsonData: String
) : Runnable {
    override fun run() {
        // 将json字符串转换成json
        val data = JsonToMapList.getMap(jsonData)
        // If parsing yields no map or no "student" key, toString on the null gives the text
        // "null", and that text is passed on.
        val studentId = data?.get("student").toString()
        ChildFaceActivity.start(jsInterface.activity, studentId)
    }
}
