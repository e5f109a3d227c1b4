/*
 * Draws the barcode scanner's viewfinder as eight accent-coloured bars forming L-shaped marks at
 * the framing rectangle's corners, then darkens everything outside the rectangle. onDraw first
 * refreshes sizes, then draws the corners, then recolours the single shared paint and fills the
 * four outer regions. The corner bars lie inside the rectangle, so the mask never covers them.
 */
package com.obviro.teacher.components.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.journeyapps.barcodescanner.ViewfinderView
import com.obviro.library.utils.DensityUtil
import com.obviro.teacher.R

class CustomViewfinderView(context: Context?, attrs: AttributeSet?) : ViewfinderView(context, attrs) {
    /**
     * This is the fraction of the frame's width or height that each corner bar spans. For example,
     * a 400px wide frame gives 20px horizontal bars.
     */
    private var mLineRate = 0.05f
    /**
     * This is the bar thickness, 3dp converted to pixels.
     */
    private var mLineDepth = DensityUtil.dip2px(3f).toFloat()

    override fun onDraw(canvas: Canvas?) {
        refreshSizes()
        // Until the framing rect is known, nothing is drawn, not even the mask.
        if (framingRect == null) return
        // The local paint and this.paint are the same object, so colour changes apply to every
        // later draw.
        val paint = paint
        paint.color = ContextCompat.getColor(context, R.color.colorAccent)
        // This is the top-left horizontal bar: it starts at the corner, runs width*mLineRate along
        // the top and is mLineDepth thick.
        canvas?.drawRect(framingRect.left.toFloat(), framingRect.top.toFloat(), framingRect.left.toFloat() + framingRect.width().toFloat() * mLineRate, framingRect.top.toFloat() + mLineDepth, this.paint)

        // This is the top-left vertical bar, running height*mLineRate down the left edge.
        canvas?.drawRect(framingRect.left.toFloat(), framingRect.top.toFloat(), framingRect.left.toFloat() + mLineDepth, framingRect.top.toFloat() + framingRect.height().toFloat() * mLineRate, this.paint)

        // These are the top-right pair, measured back from the right edge.
        canvas?.drawRect(framingRect.right.toFloat() - framingRect.width().toFloat() * mLineRate, framingRect.top.toFloat(), framingRect.right.toFloat(), framingRect.top.toFloat() + mLineDepth, this.paint)

        canvas?.drawRect(framingRect.right.toFloat() - mLineDepth, framingRect.top.toFloat(), framingRect.right.toFloat(), framingRect.top.toFloat() + framingRect.height().toFloat() * mLineRate, this.paint)

        // These are the bottom-left pair, measured up from the bottom edge.
        canvas?.drawRect(framingRect.left.toFloat(), framingRect.bottom.toFloat() - mLineDepth, framingRect.left.toFloat() + framingRect.width().toFloat() * mLineRate, framingRect.bottom.toFloat(), this.paint)

        canvas?.drawRect(framingRect.left.toFloat(), framingRect.bottom.toFloat() - framingRect.height().toFloat() * mLineRate, framingRect.left.toFloat() + mLineDepth, framingRect.bottom.toFloat(), this.paint)

        // These are the bottom-right pair, measured back from both the right and bottom edges.
        canvas?.drawRect(framingRect.right.toFloat() - framingRect.width().toFloat() * mLineRate, framingRect.bottom.toFloat() - mLineDepth, framingRect.right.toFloat(), framingRect.bottom.toFloat(), this.paint)

        canvas?.drawRect(framingRect.right.toFloat() - mLineDepth, framingRect.bottom.toFloat() - framingRect.height().toFloat() * mLineRate, framingRect.right.toFloat(), framingRect.bottom.toFloat(), this.paint)

        // The colour must be reset after the corners; resultColor is used while a result bitmap is
        // present.
        paint.color = if (resultBitmap != null) resultColor else maskColor

        // Draw the exterior (i.e. outside the framing rect) darkened
        canvas?.drawRect(0f, 0f, width.toFloat(), framingRect.top.toFloat(), this.paint)
        // The +1 offsets start the side and bottom regions just past the frame's right and bottom
        // edges.
        canvas?.drawRect(0f, framingRect.top.toFloat(), framingRect.left.toFloat(), (framingRect.bottom + 1).toFloat(), this.paint)
        canvas?.drawRect((framingRect.right + 1).toFloat(), framingRect.top.toFloat(), width.toFloat(), (framingRect.bottom + 1).toFloat(), this.paint)
        canvas?.drawRect(0f, (framingRect.bottom + 1).toFloat(), width.toFloat(), height.toFloat(), this.paint)
    }
}
