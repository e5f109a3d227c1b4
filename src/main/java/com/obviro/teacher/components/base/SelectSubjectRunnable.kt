/*
 * Reads the "id" from the JSON payload, records it with PutInGardenLibraryUtil.selectSubject and
 * then closes the page; a missing or blank id changes nothing and leaves the page open.
 */
package com.obviro.teacher.components.base

import com.obviro.teacher.components.utils.JsonToMapList
import com.obviro.teacher.home.garden.put.PutInGardenLibraryUtil

internal class SelectSubjectRunnable (
    private val jsInterface: WebActivity.JSToAndroidInterface,
    private val jsonData: String
) :Runnable {
    override fun run() {
        val jsonToMapList = JsonToMapList.getMap(jsonData)
        val subjectId = jsonToMapList?.get("id")?.toString() ?: ""
        if (subjectId.isNotBlank()) {
            PutInGardenLibraryUtil.selectSubject(subjectId)
            // The page closes only after the subject has been recorded.
            jsInterface.activity.finish()
        }
    }
}
