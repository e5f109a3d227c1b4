/*
 * Callback that receives the encoded image bytes and the pixel width and height produced by
 * BitmapUtils.compress.
 */
package com.bridelin.teacher.compontents.utils

interface OnCompressFinishListener {
    fun onCompressFinished(bytes: ByteArray, width: Int, height: Int)
}
