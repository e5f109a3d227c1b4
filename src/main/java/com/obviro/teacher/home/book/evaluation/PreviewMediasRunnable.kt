/*
 * Previews only the first media entry of a JSON list from the web page: an entry with a cover
 * plays as a video, and any other entry is shown as a single image.
 */
package com.obviro.teacher.home.book.evaluation

import android.content.Context
import com.obviro.teacher.browser.PlayVideoActivity
import com.obviro.teacher.browser.PreviewImageActivity
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.utils.JsonToMapList

class PreviewMediasRunnable(
        private val jsInterface: ThirdPartyInternalWebActivity.JSToAndroidInterface,
        private val jsonData: String
) : Runnable {
    override fun run() {
        val mediaList = JsonToMapList.getList(jsonData)
        if (mediaList?.isNotEmpty() != true) {
            return
        }
        val singleFile = mediaList[0]
        val fileId = singleFile?.get("id").toString()
        // An entry without a url is skipped, while other missing fields read as "null".
        val fileUrl = singleFile?.get("url")?.toString() ?: return
        val rotation = singleFile?.get("rotation").toString()
        val cover = singleFile?.get("cover").toString()
        if (cover.isNotBlank() && cover != "null") {
            PlayVideoActivity.actionStart(this.jsInterface.activity as Context, fileUrl, cover)
        } else {
            val list = ArrayList<Image>()
            // Rotation text that is not a number, such as "null", falls back to 0f, and the
            // one-image list opens at index 0.
            list.add(Image(fileId, fileUrl, rotation.toFloatOrNull() ?: 0f,false,-1))
            PreviewImageActivity.start(this.jsInterface.activity as Context, list, 0)
        }
    }
}
