/*
 * Downloads remote files with OkHttp and saves them either to a file-system path or, on Android 10
 * and later, through the MediaStore content provider. downloadFile and downloadFileTargetQ do the
 * work: each enqueues an asynchronous request, optionally with a Referer header, and reports the
 * result to a DownloadDataListener from OkHttp's callback thread. The photo and video helpers
 * choose one of the two by SDK level and name files after the current millisecond time unless a
 * name is given. On older versions they also broadcast a media scan. downloadOssCover reuses
 * downloadFile to write into the cover cache directory.
 */
package com.obviro.teacher.components.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.obviro.library.ToastUtils
import com.obviro.library.api.Config
import com.obviro.teacher.R
import com.obviro.teacher.components.base.DownloadDataListener

import io.sentry.Sentry

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * A singleton with no fields, so separate downloads share no state; each download method builds
 * its own OkHttpClient.
 */
object HttpUtils {
    /**
     * 下载文件至指定路径
     */
    fun downloadFile(
        url: String,
        path: String,
        listener: DownloadDataListener<in Boolean>,
        referer: String? = null,
    ) {
        val client = OkHttpClient()
        // This try catches only exceptions thrown synchronously while the request is built or
        // enqueued, such as an invalid URL rejected by url(); errors after enqueue arrive in the
        // Callback instead.
        try {
            client.newCall(Request.Builder().apply {
                url(url)
                // The header is sent only for a non-blank referer; null, "" or "  " sends no
                // Referer.
                if (!referer.isNullOrBlank()) addHeader("Referer", referer)
            }.build())
                .enqueue(object : Callback {
                    // Reached on network errors and also from onResponse for non-2xx codes and
                    // write errors. It reports false first, then deletes whatever was written at
                    // path so no truncated file is left behind.
                    override fun onFailure(call: Call, e: IOException) {
                        listener.onComplete(false)
                        val file = File(path)
                        if (file.exists()) {
                            file.delete()
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // isSuccessful means a status in 200..299. For example, a 404 closes the
                        // response and goes through onFailure with the message "HTTP 404".
                        if (!response.isSuccessful) {
                            response.close()
                            onFailure(call, IOException("HTTP ${response.code()}"))
                            return
                        }
                        val file = File(path)
                        try {
                            // The whole body is read into a byte array before the file is opened,
                            // so memory use grows with the size of the download.
                            val data = response.body()?.bytes()
                            // use closes the stream even when write throws, so the catch below can
                            // delete the file.
                            FileOutputStream(file).use { fos -> data?.let { fos.write(it) } }
                        } catch (e: IOException) {
                            // A read or write failure takes the same cleanup path as a network
                            // error, and return keeps success from being reported as well.
                            onFailure(call, e)
                            return
                        }
                        // On success the listener's data is the File that was written.
                        listener.onComplete(true, file)
                    }
                })
        } catch (e: Exception) {
            // For a synchronous failure, the method removes any file at path, reports false and
            // sends the exception to Sentry.
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
            listener.onComplete(false)
            Sentry.capture(e)
            e.printStackTrace()
        }

    }

    /**
     * Android 10以上版本的下载(使用MediaProvider)
     */
    fun downloadFileTargetQ(
        context: Context,
        url: String,
        inserType: String,
        fileName: String,
        listener: DownloadDataListener<in Boolean>,
        referer: String? = null,
    ) {
        val client = OkHttpClient.Builder()
            .build()
        try {
            client.newCall(Request.Builder().apply {
                url(url)
                if (!referer.isNullOrBlank()) addHeader("Referer", referer)
            }.build())
                .enqueue(object : Callback {
                    // Nothing needs cleaning up here, because the MediaStore entry is created only
                    // inside onResponse.
                    override fun onFailure(call: Call, e: IOException) {
                        listener.onComplete(false)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // These values describe the new provider row; the MIME type comes from the
                        // file name's extension through FileUtils, so fileName needs an extension.
                        val values = ContentValues()
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        values.put(
                            MediaStore.MediaColumns.MIME_TYPE,
                            FileUtils.getMimeType(fileName)
                        )
                        values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())

                        // inserType chooses the collection: Pictures goes to Images, Movies to
                        // Video, Music to Audio, and any other value to Downloads. insert may
                        // return null.
                        val uri = when (inserType) {
                            Environment.DIRECTORY_PICTURES -> {
                                context.contentResolver.insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    values
                                )
                            }
                            Environment.DIRECTORY_MOVIES -> {
                                context.contentResolver.insert(
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                    values
                                )
                            }
                            Environment.DIRECTORY_MUSIC -> {
                                context.contentResolver.insert(
                                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                    values
                                )
                            }
                            else -> {
                                context.contentResolver.insert(
                                    MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                                    values
                                )
                            }
                        }

                        // The row is inserted before the status is checked, so an unsuccessful
                        // response or a null uri leads to the else branch, which removes the
                        // inserted row.
                        if (uri != null && response.isSuccessful) {
                            response.body()?.byteStream().use { input ->
                                (context.contentResolver.openOutputStream(uri))?.use {
                                    if (input != null) {
                                        input.copyTo(it)
                                    }
                                }
                            }
                            response.body()?.byteStream()?.close()
                            response.body()?.byteStream()?.close()
                            // Success passes a content Uri as data, not a File as downloadFile
                            // does, so listeners must not assume one type.
                            listener.onComplete(true, uri)
                        } else {
                            response.close()
                            if (uri != null) {
                                // Deleting the row keeps an empty entry out of the user's media
                                // collection.
                                context.contentResolver.delete(uri, null, null)
                            }
                            listener.onComplete(false)
                        }
                    }
                })
        } catch (e: Exception) {
            // Reached only for errors thrown before or during enqueue; the provider is not touched
            // here.
            listener.onComplete(false)
            Sentry.capture(e)
            e.printStackTrace()
        }
    }

    /**
     * 下载图片
     */
    fun downloadPhoto(context: Context,toDownloadUrl:String){
        // Below Q (API 29) the file is written directly under Config.MEDIA_DOWNLOAD_PATH; from Q
        // on it goes through MediaStore instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val path = Config.MEDIA_DOWNLOAD_PATH
            val directory = File(path)
            if (!directory.exists()) {
                // mkdir creates only the last path segment, so the parent of MEDIA_DOWNLOAD_PATH
                // must already exist.
                directory.mkdir()
            }
            val fileName = "${System.currentTimeMillis()}.jpg"

            val toSavePath = "$path${File.separator}${fileName}"
            // Only success is acted on; a failed download shows no message to the user.
            downloadFile(toDownloadUrl, toSavePath, object : DownloadDataListener<Boolean> {
                override fun onComplete(result: Boolean, data: Any?) {
                    if (result) {
                        // 保持至相册
                        val file = File(toSavePath)
                        val uri = Uri.fromFile(file)
                        // The scan broadcast asks the media scanner to index the new file, so the
                        // gallery lists it.
                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                        context.sendBroadcast(intent)
                        ToastUtils.toast(context.getString(R.string.save_success))
                    }
                }

            })
        } else {
            val fileName = "${System.currentTimeMillis()}.jpg"
            // MediaStore indexes the inserted row itself, so this path sends no scan broadcast.
            downloadFileTargetQ(
                context,
                toDownloadUrl,
                Environment.DIRECTORY_PICTURES,
                fileName,
                object : DownloadDataListener<Boolean> {
                    override fun onComplete(result: Boolean, data: Any?) {
                        if (result) {
                            ToastUtils.toast(context.getString(R.string.save_success))
                        }
                    }

                }
            )
        }
    }

    /**
     * 下载视频
     */
    fun downloadVideo(context: Context, toDownloadUrl:String){
        // The toast is shown before the download starts, whichever branch runs below.
        ToastUtils.toast(context.getString(R.string.video_downloading))
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.Q) {
            val path = Config.MEDIA_DOWNLOAD_PATH
            val directory = File(path)
            if(!directory.exists()){
                directory.mkdir()
            }
            val fileName = "${System.currentTimeMillis()}.mp4"

            val toSavePath = "$path${File.separator}${fileName}"
            downloadFile(toDownloadUrl, toSavePath, object : DownloadDataListener<Boolean> {
                override fun onComplete(result: Boolean, data: Any?) {
                    if(result){
                        // 保持至相册
                        val file = File(toSavePath)
                        val uri = Uri.fromFile(file)
                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                        context.sendBroadcast(intent)
                        ToastUtils.toast(context.getString(R.string.save_success))
                    }
                }

            })
        } else {
            val fileName = "${System.currentTimeMillis()}.mp4"
            // Videos are saved through the Movies branch, which inserts into the Video collection.
            downloadFileTargetQ(
                context,
                toDownloadUrl,
                Environment.DIRECTORY_MOVIES,
                fileName,
                object : DownloadDataListener<Boolean> {
                    override fun onComplete(result: Boolean, data: Any?) {
                        if(result){
                            ToastUtils.toast(context.getString(R.string.save_success))
                        }
                    }
                })
        }
    }

    /**
     * 下载视频
     */
    fun downloadVideo(context: Context, toDownloadUrl:String,fileName:String){
        // This overload is like the one above except that the caller supplies the file name, which
        // is used as is on both paths and also sets the MIME type on Q and later.
        ToastUtils.toast(context.getString(R.string.video_downloading))
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.Q) {
            val path = Config.MEDIA_DOWNLOAD_PATH
            val directory = File(path)
            if(!directory.exists()){
                directory.mkdir()
            }

            // For example, fileName "a.mp4" is saved as MEDIA_DOWNLOAD_PATH/a.mp4.
            val toSavePath = "$path${File.separator}${fileName}"
            downloadFile(toDownloadUrl, toSavePath, object : DownloadDataListener<Boolean> {
                override fun onComplete(result: Boolean, data: Any?) {
                    if(result){
                        // 保持至相册
                        val file = File(toSavePath)
                        val uri = Uri.fromFile(file)
                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                        context.sendBroadcast(intent)
                        ToastUtils.toast(context.getString(R.string.save_success))
                    }
                }

            })
        } else {
            downloadFileTargetQ(
                context,
                toDownloadUrl,
                Environment.DIRECTORY_MOVIES,
                fileName,
                object : DownloadDataListener<Boolean> {
                    override fun onComplete(result: Boolean, data: Any?) {
                        if(result){
                            ToastUtils.toast(context.getString(R.string.save_success))
                        }
                    }
                })
        }
    }

    /**
     * 下载封面至本地缓存
     */
    fun downloadOssCover(
        context: Context,
        toDownloadUrl: String,
        listener: DownloadDataListener<in Boolean>
    ){
        // Covers are cached in Config.COVER_CACHE_DIR whatever the SDK level, so MediaStore is
        // never used here.
        val coverDir = Config.COVER_CACHE_DIR
        val directory = File(coverDir)
        if(!directory.exists()){
            directory.mkdir()
        }
        val fileName = "${System.currentTimeMillis()}.jpg"
        val destineFile = "$coverDir${File.separator}${fileName}"
        // The caller's listener receives the outcome directly; on success its data is the cached
        // File. No Referer is sent.
        downloadFile(toDownloadUrl, destineFile, listener)
    }
}
