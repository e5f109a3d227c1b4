/*
 * Draws a circular progress ring as a custom view. The setters store or clamp a value and
 * invalidate, and onDraw rebuilds the whole ring from those fields on every pass: first a full
 * grey track, then the gradient arc for the current progress.
 */
package com.obviro.teacher.components.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.obviro.teacher.components.utils.DensityUtil

/**
 * A ring that fills clockwise from the top with progress (0..100), in a gradient from the start
 * colour to the end colour over a grey track.
 */
class CircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 0
    private var startColor = Color.parseColor("#FFDC4F")
    private var endColor = Color.parseColor("#FF9A47")
    private val strokeWidth = DensityUtil.dip2px(4f).toFloat()
    private val rect = RectF()

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#EEEEEE")
        strokeWidth = this@CircleProgressBar.strokeWidth
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = this@CircleProgressBar.strokeWidth
    }

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    fun setProgressStartColor(color: Int) {
        startColor = color
        invalidate()
    }

    fun setProgressEndColor(color: Int) {
        endColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ring is inset by half the stroke width, so the outer edge of the stroke touches the
        // view's bounds instead of being clipped.
        val half = strokeWidth / 2
        rect.set(half, half, width - half, height - half)
        canvas.drawArc(rect, 0f, 360f, false, trackPaint)
        // A sweep gradient and an arc both start at the 3 o'clock direction. Rotating the canvas
        // by -90 degrees moves both of them to start at the top.
        progressPaint.shader = SweepGradient(width / 2f, height / 2f, startColor, endColor)
        canvas.save()
        canvas.rotate(-90f, width / 2f, height / 2f)
        // Converts the percentage to degrees; for example, progress 25 gives 90 degrees.
        canvas.drawArc(rect, 0f, 360f * progress / 100, false, progressPaint)
        canvas.restore()
    }
}
