/*
 * Sets each bitmap on the zoomable view with a minimum zoom of 1. The maximum zoom is the ratio of
 * the bitmap's long side to its short side, but never less than 2.
 */
package com.obviro.teacher.components.widgets

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet

import it.sephiroth.android.library.imagezoom.ImageViewTouch

import kotlin.math.max
import kotlin.math.min

class PreviewImageView : ImageViewTouch {
    constructor(context: Context) : super(context, null)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun setImageBitmap(bitmap: Bitmap?) {
        val w = min(bitmap?.width ?: 0, bitmap?.height ?: 0)
        val h = max(bitmap?.width ?: 0, bitmap?.height ?: 0)

        // 长边与短边之比作为最大缩放倍数，至少为 2
        val i = h / w.toFloat()

        // For example, a 1000x4000 bitmap gives a maximum zoom of 4, while 800x1200 gives 1.5 and
        // so uses 2.
        if (i < 2) setImageBitmap(bitmap, null, 1.0f, 2f)
        else setImageBitmap(bitmap, null, 1.0f, i)

    }
}
