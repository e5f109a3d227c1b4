/*
 * Draws a filled circle thumb at the current progress point on top of a normal ProgressBar. The
 * constructor reads the thumb colour, radius and end padding from the CircleThumbProgressBar
 * attributes, falling back to white, 3dp and 2dp. onDraw recomputes the position on every draw
 * from progress and max, so the thumb follows progress without extra state.
 */
package com.obviro.teacher.components.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.DensityUtil

class ThumbProgressBar: ProgressBar {
    private var cX = 0.0
    private var cY = 0.0
    private var progressValue = 0.0
    private var paint: Paint = Paint()
    private var radius = 0f
    private var padingEnd = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.color = ContextCompat.getColor(context, R.color.white)
        // Styleable indices: 0 = thumb color, 1 = thumb radius, 2 = end padding
        val mTypeArray = context.obtainStyledAttributes(attrs, R.styleable.CircleThumbProgressBar)
        radius = mTypeArray.getDimension(1, DensityUtil.dip2px(3f).toFloat())
        val mThumbColor = mTypeArray.getColor(0, Color.WHITE)
        padingEnd = mTypeArray.getDimension(2, DensityUtil.dip2px(2f).toFloat())
        mTypeArray.recycle()
        paint.color = mThumbColor
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Multiplying by 1.0 makes this a floating division; integer progress over max would stay
        // 0 until full.
        progressValue = 1.0 * progress / max
        // Example: width 200, progress 50 of 100, end padding 2 and radius 3 give cX 95.
        cX = progressValue * measuredWidth - padingEnd - radius
        // Half the view height, so the thumb is vertically centred.
        cY = (bottom - top) / 2.0
        canvas.drawCircle(cX.toFloat(), cY.toFloat(), radius, paint)
    }
}
