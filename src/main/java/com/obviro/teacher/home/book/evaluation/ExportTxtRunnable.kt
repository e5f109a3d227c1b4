/*
 * Writes the content field from the web page's JSON to a .txt file named by its name field in the
 * app's external Downloads folder, then shares that file. Any exception is printed and dropped.
 */
package com.obviro.teacher.home.book.evaluation

import android.content.Context
import android.os.Environment
import com.obviro.teacher.components.utils.FileShareUtil
import com.obviro.teacher.components.utils.JsonToMapList
import java.io.File

class ExportTxtRunnable(
        private val jsInterface: ThirdPartyInternalWebActivity.JSToAndroidInterface,
        private val jsonData: String
) : Runnable {
    override fun run() {
        try {
            val json = JsonToMapList.getMap(jsonData)
            // A missing name produces the file "null.txt".
            val fileName = json?.get("name").toString()
            val resultMsg = json?.get("content").toString()
            val fileDir = this.jsInterface.activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            val file = File(fileDir, "$fileName.txt")
            val baseDir = (fileDir ?: File("")).canonicalFile
            // The canonical path must lie inside the folder, so a name like "../x" that escapes it
            // makes the method return without writing.
            if (!file.canonicalPath.startsWith(baseDir.path + File.separator)) {
                return
            }
            file.writeText(resultMsg, Charsets.UTF_8)
            FileShareUtil.shareFile(this.jsInterface.activity as Context, file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
