/*
 * Draws a small horizontal scroll indicator, centered at the bottom edge of a RecyclerView and
 * over its items. A fixed-width track line is drawn first, then a shorter thumb line whose x
 * position follows the list's horizontal scroll offset. Every value is recomputed on each
 * onDrawOver call from the RecyclerView's scroll extent, range and offset, so no state is kept
 * between frames.
 */
package com.obviro.teacher.components.widgets

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import androidx.recyclerview.widget.RecyclerView

import com.obviro.teacher.components.utils.DensityUtil

class HorizontalScrollBarDecoration : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val barHeight = DensityUtil.dip2px(3F)
        val barWidth = DensityUtil.dip2px(24F)
        val barSlideWidth = DensityUtil.dip2px(16F)
        val barMarginBottom = DensityUtil.dip2px(0F)

        // The track is centered horizontally and its line sits barHeight above the bottom. The
        // stroke is centered on startY and the round caps reach half a barHeight past each end.
        val startX = (parent.width / 2 - barWidth / 2).toFloat()
        val stopX = startX + barWidth
        val startY = (parent.height - barMarginBottom - barHeight).toFloat()
        val stopY = startY

        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.parseColor("#DADADA")
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = barHeight.toFloat()
        c.drawLine(startX, startY, stopX, stopY, paint)


        val computeHorizontalScrollExtent: Int = parent.computeHorizontalScrollExtent()
        val computeHorizontalScrollRange: Int = parent.computeHorizontalScrollRange()
        val computeHorizontalScrollOffset: Int = parent.computeHorizontalScrollOffset()

        // This is the distance the list can scroll. Zero or less means the content fits, so the
        // else branch fills the whole track with the thumb color.
        val maxScrollDx = (computeHorizontalScrollRange - computeHorizontalScrollExtent).toFloat()

        if (maxScrollDx > 0) {
            val visiblePercentage = computeHorizontalScrollOffset / maxScrollDx
            // The thumb travels barWidth - barSlideWidth. For example, range 1000, extent 400 and
            // offset 300 give 300 / 600 = 0.5, so slideX is half of that travel.
            val slideX = (barWidth - barSlideWidth) * visiblePercentage

            paint.color = Color.parseColor("#45C53E")
            c.drawLine(startX + slideX, startY, stopX - barWidth + slideX + barSlideWidth, stopY, paint)

        } else {
            paint.color = Color.parseColor("#45C53E")
            c.drawLine(startX, startY, stopX, stopY, paint)
        }
    }

}
