/*
 * Turns an image file into bytes plus its pixel size for a listener. Small files pass through as
 * the original bytes. Larger ones are decoded, downsampled from 10 MB up, and re-encoded as JPEG
 * at a quality chosen from the file size. The listener is called synchronously on the caller's
 * thread.
 */
package com.bridelin.teacher.compontents.utils

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import okio.Okio
import java.io.ByteArrayOutputStream
import java.io.File

object BitmapUtils {

    private val COMPRESS_SIZE = 1024 * 1024 * 10
    private val NOT_COMPRESS_SIZE = 1024 * 1024

    @Suppress("NAME_SHADOWING")
    @SuppressLint("CheckResult")
    public fun compress(path: String, listener: OnCompressFinishListener) {
        val file = File(path)

        var bitmap: Bitmap? = null
        val options = BitmapFactory.Options()

        // 根据文件大小计算压缩质量
        var mQuality = computeQuality(file.length())
        // A quality of 100 or more selects the raw-bytes path. The bitmap decoded here is used
        // only for its width and height.
        if (mQuality !in 0..99) {
            // 不压缩，直接读取原文件
            options.inJustDecodeBounds = true
            bitmap = BitmapFactory.decodeFile(path)

            val bytes = Okio.buffer(Okio.source(file)).use { it.readByteArray() }
            listener.onCompressFinished(bytes, bitmap.width, bitmap.height)
            bitmap.recycle()

            return
        }

        // 需要压缩
        options.inJustDecodeBounds = false
        if (file.length() >= COMPRESS_SIZE) {
            // Example: a 40 MB file gives sqrt(4) + 1 = 3; the decoder may round this down to a
            // power of two.
            options.inSampleSize = Math.sqrt(1.0 * file.length() / COMPRESS_SIZE).toInt() + 1
            LogUtils.d("inSampleSize:" + options.inSampleSize)
        }
        bitmap = BitmapFactory.decodeFile(path, options)
        val baos = ByteArrayOutputStream()
        bitmap!!.compress(Bitmap.CompressFormat.JPEG, mQuality, baos)
        val bytes = baos.toByteArray()

        listener.onCompressFinished(bytes, bitmap.width, bitmap.height)
        bitmap.recycle()
    }

    public fun computeQuality(length: Long): Int {
        // Example: 2 MB falls in the second band, giving 100 * 0.5 * 1.5 = 75, under the cap of
        // 80. 5 MB gives 100 * 0.2 * 2.5 = 50. In the first band, files up to about 1.2 MB score
        // 100 or more, so compress leaves them uncompressed too.
        if (length > NOT_COMPRESS_SIZE) {
            return if (length <= 1024 * 1024 * 1.5) {
                (100 * (NOT_COMPRESS_SIZE / length.toDouble()) * 1.2).toInt()
            } else if (length <= 1024 * 1024 * 2.5) {
                minOf(80, (100 * (NOT_COMPRESS_SIZE / length.toDouble()) * 1.5).toInt())
            } else if (length <= COMPRESS_SIZE) {
                minOf(60, (100 * (NOT_COMPRESS_SIZE / length.toDouble()) * 2.5).toInt())
            } else {
                25
            }
        } else {
            return 100
        }
    }
}
