/*
 * Opens HomeworkActivity for the "id" value in a JSON payload from the web bridge, and skips the
 * launch when that id is missing or blank.
 */
package com.obviro.teacher.components.base

import com.obviro.teacher.components.utils.JsonToMapList
import com.obviro.teacher.home.book.education.homework.HomeworkActivity

internal class ClickTeacherTaskRunnable (
    private val jsInterface: WebActivity.JSToAndroidInterface,
    private val jsonData: String
) :Runnable {
    override fun run() {
        val jsonToMapList = JsonToMapList.getMap(jsonData)
        // orEmpty turns a null map or a missing key into "", so both are rejected by the blank
        // check.
        val taskId = jsonToMapList?.get("id")?.toString().orEmpty()
        if (taskId.isNotBlank()) {
            HomeworkActivity.start(jsInterface.activity,taskId)
        }
    }
}
