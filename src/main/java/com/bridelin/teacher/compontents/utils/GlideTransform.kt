/*
 * Glide bitmap transformation that applies, in order, an optional center or circle crop to width
 * by height, rounded corners in dp, and a rotation. Its cache key is built from all six
 * constructor values, so different parameters are cached separately.
 */
package com.bridelin.teacher.compontents.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * A value of -1 for cornerDp or rotation skips that step. circleCorp also disables rounded
 * corners. When both crop flags are set, the center crop wins.
 */
public class GlideTransform(private val cornerDp: Float = -1F,
                            val centerCrop: Boolean,
                            private val circleCorp: Boolean,
                            val rotation: Float = -1F,
                            val width: Int,
                            val height: Int): Transformation<Bitmap> {

    // 由各变换参数拼接而成的缓存 key
    fun key() = "GlideTransform(" +
            "corner=" + cornerDp + "," +
            "centerCorp=" + centerCrop + "," +
            "circleCorp=" + circleCorp + "," +
            "rotation=" + rotation + "," +
            "width=" + width + "," +
            "height=" + height + ")"

    override fun updateDiskCacheKey(messageDigest: MessageDigest?) {
        messageDigest?.update(key().toByteArray(Charsets.UTF_8))
    }

    override fun transform(context: Context?, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        val glide = Glide.get(context)
        val bitmapPoll = glide.bitmapPool

        val bitmap = resource.get()

        // 中间剪切
        val centerCorpTo = if (centerCrop) {
            val bitmapCenter = TransformationUtils.centerCrop(bitmapPoll, bitmap, width, height)

            bitmapCenter
            // 圆形裁剪
        } else if (circleCorp) {
            val bitmapCircle = TransformationUtils.circleCrop(bitmapPoll, bitmap, width, height)

            bitmapCircle
        } else {
            bitmap
        }

        // 圆角
        val roundTo = if ((cornerDp != -1F) && !circleCorp) {
            val bitmapCorp = TransformationUtils.roundedCorners(TeacherTransform.POOL, centerCorpTo, outWidth, outHeight, DensityUtil.dip2px(cornerDp))

            bitmapCorp
        } else {
            centerCorpTo
        }

        // 旋转
        val rotateTo = if ((rotation != -1F) && (rotation != 0F)) {
            val bitmapRotate = TransformationUtils.rotateImage(roundTo, rotation.toInt())

            bitmapRotate
        } else {
            roundTo
        }

        // 返回
        return if (rotateTo === bitmap) resource else BitmapResource(rotateTo, bitmapPoll)
    }
}
