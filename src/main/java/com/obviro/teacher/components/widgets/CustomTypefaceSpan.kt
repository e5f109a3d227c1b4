/*
 * Applies a given Typeface to text when it is drawn and when it is measured, so layout and
 * rendering agree. Bold or italic that the previous typeface had but the new one lacks is imitated
 * with fake bold and a skew.
 */
package com.obviro.teacher.components.widgets

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String?, private val newType: Typeface) : TypefaceSpan(family) {
    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    companion object {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val oldStyle = paint.typeface?.style ?: 0

            // These are the style bits set on the old typeface but missing from tf. For example,
            // old BOLD_ITALIC (3) against tf BOLD (1) gives 2, so only italic is imitated.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = tf
        }
    }
}
