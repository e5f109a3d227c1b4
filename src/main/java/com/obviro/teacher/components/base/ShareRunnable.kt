/*
 * Opens the share dialog at once from a JSON payload with url, title, description, preview image
 * and an optional showList. showList is itself a JSON array string of ShareTypeData. The first
 * entry of type "officialAccounts" supplies one extra URL and the first entry of type "qrCode"
 * supplies another.
 */
package com.obviro.teacher.components.base

import com.google.gson.Gson
import com.obviro.teacher.components.utils.JsonToMapList
import com.obviro.teacher.components.utils.ShareTypeData
import com.obviro.teacher.components.utils.getString

internal class ShareRunnable(
    private val jsInterface: WebActivity.JSToAndroidInterface,
    private val jsonData: String
) :Runnable {
    override fun run() {
        val jsonToMapList = JsonToMapList.getMap(jsonData)
        val url = jsonToMapList.getString("url")
        val title = jsonToMapList.getString("title")
        val description = jsonToMapList.getString("description")
        val previewImage = jsonToMapList.getString("previewImage")
        val showList = jsonToMapList.getString("showList")
        var shareTypeList: List<ShareTypeData>? = null
        if (!showList.isNullOrBlank()) {
            // A null or blank showList leaves the list null, so both extra URLs fall back to empty
            // strings.
            shareTypeList = Gson().fromJson(showList, Array<ShareTypeData>::class.java).toList()
        }
        val officialAccountsUrl = shareTypeList?.firstOrNull {
            it.type == "officialAccounts"
        }?.url
        val qrCode = shareTypeList?.firstOrNull {
            it.type == "qrCode"
        }?.url
        // Nothing is shown without a non-blank url; description is passed on even when it is null.
        if (!url.isNullOrBlank()) {
            jsInterface.activity.showShareDialog(url,title ?: "",previewImage ?: "",description,officialAccountsUrl ?: "",qrCode ?: "")
        }
    }
}
