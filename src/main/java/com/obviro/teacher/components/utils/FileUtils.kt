package com.obviro.teacher.components.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.webkit.MimeTypeMap
import com.obviro.teacher.App
import com.obviro.teacher.components.base.DownloadDataListener
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat

/**
 * Files of the app: cached covers and downloads, audio folders, saving to the gallery, the cache
 * size shown in the settings and its clearing.
 */
object FileUtils {

    /**
     * Deletes a file, or a folder with everything in it.
     */
    fun deleteDir(dir: File): Boolean {
        if (dir.isDirectory) {
            dir.listFiles()?.forEach { deleteDir(it) }
        }
        return dir.delete()
    }

    /**
     * Writes the bitmap as a JPEG into the cache and returns its path.
     */
    fun saveBitmapToCache(context: Context, bitmap: Bitmap): String {
        val dir = File(context.cacheDir, "images")
        dir.mkdirs()
        val file = File(dir, "${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return file.absolutePath
    }

    /**
     * A 4K video (its longer side at least 3840 pixels) can't be published.
     */
    fun is4KVideo(context: Context, uri: Uri): Boolean {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, uri)
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
            maxOf(width, height) >= 3840
        } catch (e: Exception) {
            false
        } finally {
            retriever.release()
        }
    }

    /**
     * The folder of recordings made for web pages.
     */
    fun getAudioWebPath(): String {
        return filesRoot() + File.separator + "audio_web" + File.separator
    }

    /**
     * The folder of recordings made for publishing.
     */
    fun getAudioPath(): String {
        return filesRoot() + File.separator + "audio" + File.separator
    }

    private fun filesRoot(): String {
        return (App.instance.getExternalFilesDir(null) ?: App.instance.filesDir).absolutePath
    }

    /**
     * Adds the bitmap to the gallery; true when it was stored.
     */
    fun saveImgToGallery(context: Context, bitmap: Bitmap): Boolean {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}.jpg")
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        return try {
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: return false
            context.contentResolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            } ?: return false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Saves a base64 image (optionally a data: URL) to the gallery; true when it was stored.
     */
    fun saveBase64ToGallery(context: Context, base64: String): Boolean {
        return try {
            val bytes = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return false
            saveImgToGallery(context, bitmap)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    fun getMimeType(fileName: String): String? {
        val extension = fileName.substringAfterLast('.', "").lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }

    /**
     * The size of the app's caches, as "1.5MB".
     */
    fun getTotalCacheSize(context: Context): String {
        var size = getFolderSize(context.cacheDir)
        context.externalCacheDir?.let { size += getFolderSize(it) }
        return formatSize(size)
    }

    fun clearAllCache(context: Context) {
        context.cacheDir.listFiles()?.forEach { deleteDir(it) }
        context.externalCacheDir?.listFiles()?.forEach { deleteDir(it) }
    }

    /**
     * Deletes the files the app keeps (recordings, downloads), as when the user logs out.
     */
    fun clearAllFileCache(context: Context) {
        context.getExternalFilesDir(null)?.listFiles()?.forEach { deleteDir(it) }
    }

    /**
     * Copies the content behind the uri into the cache and returns the copy's path, or null.
     */
    fun getFilePathFromUriAboveQ(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: "${System.currentTimeMillis()}"
        val file = File(context.cacheDir, name)
        return try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { input.copyTo(it) }
            } ?: return null
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Downloads the camera's firmware into the app's files; the listener gets the file.
     */
    fun downloadCameraFwFile(context: Context, url: String, fileName: String, listener: DownloadDataListener<in Boolean>) {
        val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir, "firmware")
        dir.mkdirs()
        HttpUtils.downloadFile(url, File(dir, fileName).absolutePath, listener)
    }

    /**
     * Makes the folder if needed and an empty new file in it.
     */
    fun createNewFile(folderPath: String, fileName: String): File {
        val folder = File(folderPath)
        folder.mkdirs()
        val file = File(folder, fileName)
        file.createNewFile()
        return file
    }

    private fun getFolderSize(file: File): Long {
        return if (file.isDirectory) file.listFiles()?.sumOf { getFolderSize(it) } ?: 0 else file.length()
    }

    private fun formatSize(size: Long): String {
        val format = DecimalFormat("0.##")
        val kb = size / 1024.0
        return when {
            kb < 1 -> "0KB"
            kb < 1024 -> format.format(kb) + "KB"
            kb < 1024 * 1024 -> format.format(kb / 1024) + "MB"
            else -> format.format(kb / 1024 / 1024) + "GB"
        }
    }
}
