/*
 * Holds settings for loading one image: an untyped source, corner, rotation and width defaulting
 * to -1, crop flags, Glide priority and a replaceable listener.
 */
package com.obviro.teacher.components.utils

import android.graphics.Bitmap
import com.bumptech.glide.Priority

class ImageOptions(
    val url: Any?,
    val corner: Float = -1f,
    val placeholder: Bitmap? = null,
    //角度
    val rotation: Float = -1f,
    val centerCrop: Boolean = false,
    val circleCrop: Boolean = false,
    val priority: Priority = Priority.NORMAL,
    var listener: PhotoLoadFinishListener? = null,
    val width: Int = -1,
    val byGlide: Boolean = true,
    val matrix: Boolean = false
)
