/*
 * Shares to the social target named in the payload's target field, through the activity's
 * mSocialShare. A non-empty base64 image comes first and is shared as raw image bytes. Otherwise a
 * non-empty url is shared as a web page with its title and description. With neither, nothing
 * happens.
 */
package com.obviro.teacher.components.base

import android.graphics.BitmapFactory

import com.google.gson.Gson
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.BitmapUtils
import com.obviro.teacher.components.utils.ShareData

internal class SocialShareRunnable(
    private val jsInterface: WebActivity.JSToAndroidInterface,
    private val jsonData: String
) :Runnable{
    override fun run() {
        val shareData = Gson().fromJson(jsonData, ShareData::class.java)
        if (!shareData.image.isNullOrEmpty()) {
            val byteArray = BitmapUtils.readByteArrayFromBase64(shareData.image)
            jsInterface.activity.mSocialShare.shareImage(byteArray, jsInterface.activity.readTarget(shareData.target))
        } else if (!shareData.url.isNullOrEmpty()){
            val resources = jsInterface.activity.resources
            // The app's launcher icon is used as the web page thumbnail and is converted to bytes
            // below.
            val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
            jsInterface.activity.mSocialShare.shareWebPage(
                shareData.title ?: "",
                shareData.description ?: "",
                shareData.url,
                BitmapUtils.readByteArrayFromBitmap(bitmap),
                jsInterface.activity.readTarget(shareData.target)
            )
        }
    }
}
