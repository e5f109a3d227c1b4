/*
 * Parses share data sent by the page with Gson and passes it to the activity's social share
 * helper. A Base64 image is shared as a picture; otherwise a URL is shared as a web page with the
 * launcher icon as its thumbnail.
 */
package com.obviro.teacher.home.book.evaluation

import android.graphics.BitmapFactory
import com.google.gson.Gson
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.BitmapUtils
import com.obviro.teacher.components.utils.ShareData

internal class SocialShareRunnable(
    private val jsInterface: ThirdPartyInternalWebActivity.JSToAndroidInterface,
    private val jsonData: String
) : Runnable {
    override fun run() {
        val data = Gson().fromJson(jsonData, ShareData::class.java)
        // An image takes precedence over a URL, and when both are null or empty nothing is shared.
        if (!data.image.isNullOrEmpty()) {
            val byteArray = BitmapUtils.readByteArrayFromBase64(data.image)
            jsInterface.activity.mSocialShare.shareImage(byteArray, jsInterface.activity.readTarget(data.target))
        } else if (!data.url.isNullOrEmpty()) {
            // Missing title or description become empty strings; the target is resolved by the
            // activity's readTarget.
            val bitmap = BitmapFactory.decodeResource(jsInterface.activity.resources, R.mipmap.ic_launcher)
            jsInterface.activity.mSocialShare.shareWebPage(
                data.title ?: "",
                data.description ?: "",
                data.url,
                BitmapUtils.readByteArrayFromBitmap(bitmap),
                jsInterface.activity.readTarget(data.target)
            )
        }
    }
}
