package com.obviro.teacher.components.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import com.obviro.library.utils.LogUtils
import com.obviro.teacher.App
import java.io.ByteArrayOutputStream

object BitmapUtils {

    private const val COMPRESS_SIZE = 1024 * 1024 * 10
    private const val NOT_COMPRESS_SIZE = 1024 * 1024
    private const val WECHAT_THUMB_SIZE = 32 * 1024

    fun readByteArrayFromBitmap(bitmap: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return baos.toByteArray()
    }

    /**
     * Decodes a base64 image, optionally given as a data: URL.
     */
    fun readByteArrayFromBase64(base64: String): ByteArray {
        return Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
    }

    /**
     * Crops the middle square of the bitmap and scales it to 100 x 100, for a share thumbnail.
     */
    fun centerCropAndScaleBitmap(bitmap: Bitmap): Bitmap {
        val side = minOf(bitmap.width, bitmap.height)
        val square = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
        return Bitmap.createScaledBitmap(square, 100, 100, true)
    }

    /**
     * JPEG bytes of the bitmap at the highest quality that stays under WeChat's 32 KB thumbnail
     * limit.
     */
    fun compressBitmapToUnder32KB(bitmap: Bitmap): ByteArray {
        var quality = 100
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        while (baos.size() > WECHAT_THUMB_SIZE && quality > 0) {
            quality -= 10
            baos.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, maxOf(quality, 0), baos)
        }
        return baos.toByteArray()
    }

    /**
     * Reads the image behind the uri and hands its bytes to the listener: unchanged up to 1 MiB,
     * else as a JPEG whose quality falls as the file grows.
     */
    fun compress(uri: Uri, listener: OnCompressFinishListener) {
        val resolver = App.instance.contentResolver
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        val mQuality = computeQuality(bytes.size.toLong())
        if (mQuality !in 0..99) {
            listener.onCompressFinished(bytes)
            return
        }
        val options = BitmapFactory.Options()
        if (bytes.size >= COMPRESS_SIZE) {
            // For example, a 40 MiB file gives sqrt(4) + 1 = 3, and exactly 10 MiB gives 2.
            options.inSampleSize = Math.sqrt(1.0 * bytes.size / COMPRESS_SIZE).toInt() + 1
            LogUtils.d("inSampleSize:" + options.inSampleSize)
        }
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options) ?: return
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, mQuality, baos)
        bitmap.recycle()
        listener.onCompressFinished(baos.toByteArray())
    }

    /**
     * Examples: 1.5 MiB gives 100 × (1/1.5) × 1.2 = 80. 2 MiB gives 75, 5 MiB gives 50, and above
     * 10 MiB the result is 25. Up to 1 MiB the result is 100, so no compression happens.
     */
    fun computeQuality(length: Long): Int {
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
