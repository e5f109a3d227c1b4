/*
 * Contract for a sharing backend: it sends text, image bytes or a web page with a thumbnail to a
 * ShareTarget, and can jump to a mini-program. onCreate and onDestroy bracket its use with a
 * Context.
 */
package com.obviro.teacher.components.utils

import android.content.Context

/**
 * 分享抽象
 */
interface SocialShare {

    /**
     * 分享
     */
    fun shareText(text: String, target: ShareTarget)

    fun shareImage(bmp: ByteArray, target: ShareTarget)

    fun shareWebPage(
        title: String, content: String,
        url: String, thumb: ByteArray,
        target: ShareTarget
    )

    /**
     * 生命周期
     */
    fun onCreate(context: Context)

    fun onDestroy(context: Context)

    fun jumpMiniProgram(appId: String, path: String?)
}
