/*
 * Blurs a bitmap with RenderScript's intrinsic blur after shrinking it to 40 percent, which makes
 * the blur cheaper and lets a given radius cover more of the image.
 */
package com.obviro.teacher.components.utils

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

object BlurBitmapUtil {
    private const val BITMAP_SCALE = 0.4f

    /**
     * A blurred, downscaled copy of the bitmap; radius is 0 < r <= 25.
     */
    fun blurBitmap(context: Context, image: Bitmap, blurRadius: Float): Bitmap {
        // A 1000 x 600 image becomes 400 x 240; coerceAtLeast keeps a very small image at no less
        // than 1 pixel per side.
        val width = Math.round(image.width * BITMAP_SCALE).coerceAtLeast(1)
        val height = Math.round(image.height * BITMAP_SCALE).coerceAtLeast(1)
        val inputBitmap = Bitmap.createScaledBitmap(image, width, height, false)
        val outputBitmap = Bitmap.createBitmap(inputBitmap)
        val rs = RenderScript.create(context)
        val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        val tmpIn = Allocation.createFromBitmap(rs, inputBitmap)
        val tmpOut = Allocation.createFromBitmap(rs, outputBitmap)
        blurScript.setRadius(blurRadius)
        blurScript.setInput(tmpIn)
        blurScript.forEach(tmpOut)
        tmpOut.copyTo(outputBitmap)
        // Destroying the context frees its allocations; outputBitmap already holds the copied
        // pixels.
        rs.destroy()
        return outputBitmap
    }
}
