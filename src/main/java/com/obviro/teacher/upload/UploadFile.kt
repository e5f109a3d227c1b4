/*
 * Holds the shared state of a file waiting for upload: its id, its local path and its compressed
 * flag. It tells content URIs and files already on the static CDN apart from other files.
 * Subclasses supply their own callback fields, upload parameters and compression.
 * getCompressedPath picks the cache file for a compressed copy.
 */
package com.obviro.teacher.upload

import com.obviro.library.api.Config

private const val CLOUD_URL_HTTP_VALUE = "http://static.cdn.example/"
private const val CLOUD_URL_HTTPS_VALUE = "https://static.cdn.example/"

abstract class UploadFile(var id: String, var localPath: String, val publishType: PublishType, var compressed: Boolean = false, var cloudAlbumOssUrl: String? = null) {

    var ossId: String? = null

    val objectId
        get() = id

    fun isUriUpload() = localPath.startsWith("content://")

    fun isFromCloud() = localPath.startsWith(CLOUD_URL_HTTP_VALUE)
            || localPath.startsWith(CLOUD_URL_HTTPS_VALUE)
            || (cloudAlbumOssUrl != null && (cloudAlbumOssUrl!!.startsWith(CLOUD_URL_HTTP_VALUE) || cloudAlbumOssUrl!!.startsWith(CLOUD_URL_HTTPS_VALUE)))

    /**
     * The escaped dollar signs keep ${...} as literal placeholders in the JSON rather than Kotlin
     * templates. The subclass part must end with a comma, because "type" follows it directly.
     */
    protected fun getBaseOssBody() = "{" +
            "\"bucket\":\${bucket}," +
            "\"uri\":\${object}," +
            "\"size\":\${size}," +
            getFileOssBody() +
            "\"type\":\${x:type}" +
            "}"

    // file-specific part of the callback body, supplied by each subclass
    protected abstract fun getFileOssBody(): String

    abstract fun getOssCallback(): Map<String, String>

    abstract fun getOssParameters(): Map<String, String>

    abstract fun compress(callback: FileCompressCallback)

}

/**
 * The name comes from localPath.hashCode(), so the same path always maps to the same cache file.
 * Any type that is not an image gets ".mp4".
 */
fun getCompressedPath(file: UploadFile): String = if (file is UploadImageFile) {
    Config.UPLOAD_CACHE_PATH + file.localPath.hashCode() + ".jpg"
} else {
    Config.UPLOAD_CACHE_PATH + file.localPath.hashCode() + ".mp4"
}
