/*
 * A Glide BitmapTransformation that runs optional steps in a fixed order: a square center or
 * circle crop, then rotation, then a 4:3 crop, then rounded corners. Every constructor option is
 * written into ID, whose bytes feed the disk cache key, so differently configured instances are
 * cached apart.
 */
package com.obviro.teacher.components.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest
import kotlin.math.min

class TeacherBitmapTransform(
    private val cornerDp: Float = -1f,
    val centerCrop: Boolean,
    private val circleCorp: Boolean,
    val rotation: Float = -1f, private val needMatrix: Boolean = false
) : BitmapTransformation() {

    private val ID = "com.obviro.teacher.components.utils.TeacherBitmapTransform" +
            ",corner:$cornerDp,center:${centerCrop}" +
            ",circle:${circleCorp},rotation:${rotation}" +
            ",matrix:$needMatrix"

    /**
     * Key.CHARSET fixes the byte encoding, so the same options always give the same digest input.
     */
    private val ID_BYTES: ByteArray = ID.toByteArray(Key.CHARSET)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        var source = toTransform
        if (centerCrop) {
            // Both crops use outWidth for width and height, so the result is square and outHeight
            // is never read.
            source = TransformationUtils.centerCrop(pool, source, outWidth, outWidth)
        } else if (circleCorp) {
            source = TransformationUtils.circleCrop(pool, source, outWidth, outWidth)
        }
        // The default of -1 means no rotation; 0 and above are passed on as whole degrees.
        if (rotation >= 0) {
            source = TransformationUtils.rotateImage(source, rotation.toInt())
        }
        if (needMatrix) {
            source = transformMatrix(source)
        }
        // The dp value is converted to pixels; the default of -1 and circle crops both skip
        // rounding.
        if (cornerDp > 0 && !circleCorp) {
            source = TransformationUtils.roundedCorners(pool, source, DensityUtil.dip2px(cornerDp))
        }
        return source
    }

    /**
     * 将图片裁剪为 4:3 的比例
     */
    private fun transformMatrix(source: Bitmap): Bitmap {
        val width = source.width
        val height = source.height
        //4:3
        val ratio = 0.75f
        // E.g. 400x200: roundedWidth 300 > 200, roundedHeight 266, x = (400 - 266) / 2 = 67,
        // giving 266x200. For 400x400: roundedWidth 300 < 400, y = min(50, 100) = 50, giving
        // 400x300. For 400x300 the two are equal and the source is returned unchanged.
        val roundedWidth = (width * ratio).toInt()
        val roundedHeight = (height * (1 / ratio)).toInt()
        var bitmap = source
        //图片过宽时裁剪宽度，过高时裁剪高度
        if (roundedWidth > height) {
            bitmap = Bitmap.createBitmap(
                source, (source.width - roundedHeight) / 2, 0, roundedHeight, height
            )
        } else if (roundedWidth < height) {
            bitmap = Bitmap.createBitmap(
                source, 0, min(
                    (source.height - roundedWidth) / 2,
                    (width * (1 - ratio)).toInt()
                ), width, roundedWidth
            )
        }

        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }
}
