/*
 * Applies up to three Glide bitmap operations in a fixed order: centerCrop, or else circleCrop,
 * then rounded corners, then rotation. A value of -1 turns off the corner or rotation step, and
 * all intermediate bitmaps come from Glide's shared pool.
 */
package com.bridelin.teacher.compontents.utils

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bridelin.teacher.App

/**
 * 转化器：centerCrop 与 circleCrop 互斥，圆角与旋转可叠加在其结果上
 */
class TeacherTransform(
    private val cornerDp: Float = -1f,
    val centerCrop: Boolean,
    private val circleCorp: Boolean,
    val rotation: Float = -1f
) {

    fun transform(
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        var transform = toTransform
        // centerCrop wins when both flags are set; with neither set, the source bitmap goes on
        // unchanged.
        if (centerCrop) transform = TransformationUtils.centerCrop(
            POOL,
            toTransform,
            outWidth,
            outHeight
        )
        else if (circleCorp) transform = TransformationUtils.circleCrop(
            POOL, toTransform, outWidth, outHeight
        )
        // Corners are skipped after a circle crop; the dp radius is turned into pixels through
        // DensityUtil.dip2px.
        if (cornerDp != -1f && !circleCorp) transform = TransformationUtils.roundedCorners(
            POOL, transform, DensityUtil.dip2px(cornerDp)
        )
        // The rotation is truncated to whole degrees, so 90.7f rotates by 90.
        if (rotation != -1f) return TransformationUtils.rotateImage(
            transform, rotation.toInt()
        )
        return transform
    }

    companion object {
        val POOL: BitmapPool = Glide.get(App.instance).bitmapPool
    }
}
