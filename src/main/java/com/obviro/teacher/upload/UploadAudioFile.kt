/*
 * An audio upload file that skips compression by handing its own local path to the callback. It
 * sends type 2 and its duration as OSS parameters. The callback URL depends on isComment, and the
 * callback body comes from getBaseOssBody.
 */
package com.obviro.teacher.upload

import com.obviro.library.api.Config

open class UploadAudioFile(id: String, localPath: String, publishType: PublishType, compressed: Boolean, var duration: Long, var isComment: Boolean = false) :
    UploadFile(
        id,
        localPath, publishType, compressed
    ) {

    override fun compress(callback: FileCompressCallback) = callback.onCompressCompleted(localPath)

    override fun getFileOssBody(): String {
        val builder = StringBuilder()

        // The escaped dollar keeps ${x:duration} as literal text rather than Kotlin interpolation.
        builder.append("\"duration\":\${x:duration},")

        return builder.toString()
    }

    override fun getOssParameters() =
        hashMapOf(
            "x:type" to 2.toString(),
            "x:duration" to duration.toString()
        )

    override fun getOssCallback() =
        hashMapOf(
            "callbackUrl" to if (isComment) Config.OSS_COMMENT_CALLBACK_BASE_URL else Config.OSS_CALLBACK_URL,
            "callbackBodyType" to "application/json",
            "callbackBody" to getBaseOssBody())

}
