/*
 * Runs the same crop, rotate, 4:3 and rounded-corner steps as TeacherBitmapTransform. It is a
 * plain class called directly with a Bitmap and a width, not run by Glide during a load. Bitmaps
 * for the crops and corners come from Glide's shared pool, held in the companion.
 */
package com.obviro.teacher.components.utils

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.obviro.teacher.App
import kotlin.math.min

class TeacherTransform(
    private val cornerDp: Float = -1f,
    val centerCrop: Boolean,
    private val circleCorp: Boolean,
    val rotation: Float = -1f, private val needMatrix: Boolean = false
) {

    fun transform(toTransform: Bitmap, outWidth: Int): Bitmap {
        var source = toTransform
        if (centerCrop) {
            // The square crop takes outWidth for both sides, the only size this method receives.
            source = TransformationUtils.centerCrop(POOL, source, outWidth, outWidth)
        } else if (circleCorp) {
            source = TransformationUtils.circleCrop(POOL, source, outWidth, outWidth)
        }
        if (rotation >= 0) {
            source = TransformationUtils.rotateImage(source, rotation.toInt())
        }
        if (needMatrix) {
            source = transformMatrix(source)
        }
        if (cornerDp > 0 && !circleCorp) {
            source = TransformationUtils.roundedCorners(POOL, source, DensityUtil.dip2px(cornerDp))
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
        // E.g. 300x300: roundedWidth 225 < 300, y = min(37, 75) = 37, giving 300x225. A 300x225
        // source matches exactly and is returned as is.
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

    companion object {
        /**
         * Read when the companion is first used, so App.instance must already be set by then.
         */
        val POOL: BitmapPool = Glide.get(App.instance).bitmapPool
    }
}
