/*
 * Draws a banner page indicator as a row of rounded rectangles, with the current page wider and in
 * the selected colour. onMeasure sizes the view to exactly the row that onDraw lays out from the
 * same config values. With one page or none, both skip their own work.
 */
package com.obviro.teacher.components.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet

import com.youth.banner.indicator.BaseIndicator

class RectangleIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseIndicator(context, attrs, defStyleAttr) {

    var rectF = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val size = config.indicatorSize
        if (size <= 1) {
            return
        }
        // For example, 4 pages with space 10, normal width 20 and selected width 40 give 3*10 +
        // 3*20 + 40 = 130.
        val width = (size - 1) * config.indicatorSpace + config.normalWidth * (size - 1) + config.selectedWidth
        setMeasuredDimension(width, config.height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val size = config.indicatorSize
        if (size <= 1) {
            return
        }
        var left = 0f
        for (i in 0 until size) {
            mPaint.color = if (config.currentPosition == i) config.selectedColor else config.normalColor
            var w = if (config.currentPosition == i) config.selectedWidth else config.normalWidth
            rectF.set(left, 0f, left + w, config.height.toFloat())

            left += w + config.indicatorSpace

            canvas.drawRoundRect(rectF, config.radius.toFloat(), config.radius.toFloat(), mPaint)
        }
    }
}
