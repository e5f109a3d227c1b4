/*
 * Downloads a file from a URL and then opens the system share chooser for it. Below Android Q the
 * file is written to the given directory, announced to the media scanner and shared. On Q and
 * above it goes to the public Downloads folder, and the returned Uri is resolved back to a File
 * before sharing. shareFile wraps the file in a FileProvider content Uri.
 */
package com.obviro.teacher.components.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.webkit.URLUtil
import androidx.core.content.FileProvider
import com.obviro.library.ToastUtils
import com.obviro.teacher.components.base.DownloadDataListener
import java.io.File

object FileShareUtil {

    /**
     * 下载文件并分享
     */
    fun downloadFileAndShare(context: Context, toDownloadUrl: String, path: String, fileName: String? = null, referer: String? = null) {
        // A null or blank name falls back to a name guessed from the URL alone, since no
        // Content-Disposition or MIME type is passed.
        val newFileName = if (fileName.isNullOrBlank()) URLUtil.guessFileName(toDownloadUrl, null, null) else fileName
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val file = File(path)
            //如果路径不存在，就创建文件夹
            if (!file.exists()) {
                file.mkdirs()
            }
            // For example, path "/sdcard/docs" and name "a.pdf" give "/sdcard/docs/a.pdf".
            val newPath = path + File.separator + newFileName
            HttpUtils.downloadFile(toDownloadUrl, newPath, object : DownloadDataListener<Boolean> {
                override fun onComplete(result: Boolean, data: Any?) {
                    if (result) {
                        val file = File(newPath)
                        val uri = Uri.fromFile(file)
                        // The scan broadcast makes the new file visible to media-indexing apps.
                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                        context.sendBroadcast(intent)
                        shareFile(context, file)
                    }
                }
            }, referer)
        } else {
            HttpUtils.downloadFileTargetQ(context, toDownloadUrl, Environment.DIRECTORY_DOWNLOADS, newFileName, object : DownloadDataListener<Boolean> {
                override fun onComplete(result: Boolean, data: Any?) {
                    // A failed download, or data that is not a Uri, ends silently with no toast.
                    if (result && data is Uri) {
                        val path = FileUtils.getFilePathFromUriAboveQ(context, data)
                        val file = if (path != null) File(path) else null
                        if (file != null && file.exists()) {
                            shareFile(context, file)
                        }
                    }
                }
            }, referer)
        }
    }

    /**
     * 分享文件
     */
    fun shareFile(context: Context, originFile: File?) {
        if (originFile != null && originFile.exists()) {
            //分享文件
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                // The authority must match a provider declared in the manifest, and getUriForFile
                // throws IllegalArgumentException for files outside its configured paths.
                val originUri = FileProvider.getUriForFile(context, "com.bridelin.teacher.fileProvider", originFile)
                putExtra(Intent.EXTRA_STREAM, originUri)
                type = FileUtils.getMimeType(originFile.name)
                // NEW_TASK lets a non-Activity context start the chooser.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(Intent.createChooser(shareIntent, "分享文件"))
        } else {
            // Reached for a null file or one missing on disk.
            ToastUtils.toast("分享文件不存在")
        }
    }
}
