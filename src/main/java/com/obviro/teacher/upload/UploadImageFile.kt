/*
 * Describes an image upload. Its callback map sends a JSON body built from the base template plus
 * rotation and image-size fields to Config.OSS_CALLBACK_URL. getOssParameters supplies the x:type
 * value that the ${x:type} placeholder refers to. compress hands localPath to BitmapUtils and
 * marks the file compressed before it passes the result on.
 */
package com.obviro.teacher.upload

import android.net.Uri
import com.obviro.library.api.Config
import com.obviro.teacher.components.data.CloudAlbumOssData
import com.obviro.teacher.components.utils.BitmapUtils
import com.obviro.teacher.components.utils.OnCompressFinishListener

open class UploadImageFile(id: String, localPath: String, publishType: PublishType, var rotation: Int, var isVideoCover: Boolean = false, var ossUploadInfo: CloudAlbumOssData? = null, cloudAlbumOssUrl: String? = null) :
        UploadFile(id, localPath, publishType, false, cloudAlbumOssUrl) {

    override fun getOssCallback(): MutableMap<String, String> {
        val oss_callback_params = HashMap<String, String>()
        oss_callback_params["callbackUrl"] = Config.OSS_CALLBACK_URL
        oss_callback_params["callbackBodyType"] = "application/json"
        oss_callback_params["callbackBody"] = getBaseOssBody()
        return oss_callback_params
    }

    override fun getFileOssBody(): String {
        var body = ""
        // Rotation is written in as a number now, so 90 gives "rotation":90. Height and width stay
        // as placeholders for the callback to fill.
        body += "\"rotation\":$rotation,"
        body += "\"height\":\${imageInfo.height},\"width\":\${imageInfo.width}," // 图片高度，宽度
        return body
    }

    override fun getOssParameters(): MutableMap<String, String> {
        val oss_callback_params = HashMap<String, String>()
        // "1" is the x:type value for images. It is substituted into ${x:type} in the base body.
        oss_callback_params["x:type"] = "1"
        return oss_callback_params
    }

    override fun compress(callback: FileCompressCallback) {
        val uri = Uri.parse(localPath)
        BitmapUtils.compress(uri, object : OnCompressFinishListener {
            // BitmapUtils may report either bytes or an output path. Both paths set compressed
            // before calling back, so the flag is already true when the callback runs.
            override fun onCompressFinished(bytes: ByteArray) {
                compressed = true
                callback.onCompressCompleted(bytes)
            }

            override fun onCompressFinished(outPath: String) {
                compressed = true
                callback.onCompressCompleted(outPath)
            }
        })
    }

}
