/*
 * Zoomable image view whose maximum zoom follows the bitmap's aspect ratio. The maximum is 2, or
 * the long-to-short side ratio when that is larger, and the minimum zoom is 1.
 */
package com.bridelin.teacher.compontents.widgets

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import it.sephiroth.android.library.imagezoom.ImageViewTouch

class PreviewImageView : ImageViewTouch{
    public constructor(context: Context) : super(context)
    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    public constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun setImageBitmap(bitmap: Bitmap?) {

        var small = Math.min(bitmap?.width?:0, bitmap?.height?:0)
        var big = Math.max(bitmap?.width?:0, bitmap?.height?:0)
        // A 400x1200 bitmap gives a ratio of 3, so the maximum zoom is 3; 800x600 gives 1.33, so
        // the maximum zoom is 2.
        val ratio = big.toFloat() / small
        if (ratio<2) {
            super.setImageBitmap(bitmap, null, 1f, 2f)
        }else{
            super.setImageBitmap(bitmap, null, 1f, ratio)

        }

    }
}
