/*
 * Keeps downloaded images in the app's external cache directory, in a file named by the MD5 hex of
 * the URL, so the same URL always maps to the same file. saveImageToCache downloads only when that
 * file is absent, while getImageFromCache only looks the file up and never downloads.
 */
package com.obviro.teacher.components.utils

import android.content.Context
import com.obviro.teacher.components.base.DataListener
import com.obviro.teacher.components.base.DownloadDataListener
import com.obviro.teacher.components.network.NetWorkUtil
import java.io.File
import java.security.MessageDigest

object ImageCacheUtil {

    fun saveImageToCache(context: Context, url: String, listener: SingleCallback<String, Int>) {
        // Offline, blank or non-http URLs return without invoking the listener; a failed download
        // also gives no callback.
        if (!NetWorkUtil.checkNetwork() || url.isBlank() || !url.startsWith("http")) {
            return
        }
        getCacheFile(context, url)?.apply {
            if (exists()) {
                listener.onSingleCallback(path, 100)
            } else {
                HttpUtils.downloadFile(url, path, object : DownloadDataListener<Boolean> {
                    override fun onComplete(result: Boolean, data: Any?) {
                        if (result) {
                            listener.onSingleCallback(path, 100)
                        }
                    }
                })
            }
        }
    }

    fun getImageFromCache(context: Context, url: String, listener: DataListener<String>) {
        // Every path through getImageFromCache calls the listener exactly once; an empty path
        // means no cached file.
        fun complete(path: String = "") {
            listener.onComplete(path)
        }
        try {
            if (url.isBlank() || !url.startsWith("http")) {
                complete()
                return
            }
            val file = getCacheFile(context, url)
            if (file == null || !file.exists()) {
                complete()
                return
            }
            complete(file.path)
        } catch (e: Exception) {
            complete()
        }
    }

    private fun getCacheFile(context: Context, url: String): File? {
        // Null when no external cache directory is available; saveImageToCache then does nothing
        // at all.
        return context.externalCacheDir?.let {
            File(it, url.md5())
        }
    }

    private fun String.md5(): String =
        MessageDigest.getInstance("MD5").digest(toByteArray())
            .joinToString("") { String.format("%02x", it) }

}
