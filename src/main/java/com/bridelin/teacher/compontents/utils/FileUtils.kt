/*
 * Helpers that turn a Uri into a filesystem path and take the name part of a path.
 */
package com.bridelin.teacher.compontents.utils

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import com.bridelin.teacher.App
import java.io.File

object FileUtils {
    // 根据 URI 获取文件真实路径
    public fun getRealFilePath(uri: Uri): String? {
        val scheme = uri.scheme
        var data: String? = null
        if (scheme == null)
            data = uri.path
        else if (ContentResolver.SCHEME_FILE == scheme) {
            data = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val context = App.instance.applicationContext
            val cursor = context.contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null)
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (index > -1) {
                        data = cursor.getString(index)
                    }
                }
                cursor.close()
            }
        }
        return data
    }

    public fun getFileNameFromPath(path: String): String {
        // With no separator, lastIndexOf returns -1, so the whole path is returned.
        val fileName = path.substring(path.lastIndexOf(File.separator) + 1)

        return fileName
    }
}
