/*
 * Draws a row of star shapes and, when editing is enabled, turns taps and drags into a whole-star
 * rating. The rating setter clamps the value to the star count and redraws. onDraw fills the first
 * rating stars and greys the rest. Each touch computes a new rating and notifies the listener only
 * when it differs.
 */
package com.obviro.teacher.components.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

/**
 * A row of stars; the user taps or drags to set the rating when isChange is on.
 */
class YStarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var isChange = false
    var isHalf = false
    private var starCount = 5
    private var listener: OnRatingChangeListener? = null

    var rating: Int = 0
        set(value) {
            // The rating is clamped against the star count at the time it is set; a later
            // setStarCount does not re-clamp it.
            field = value.coerceIn(0, starCount)
            invalidate()
        }

    private val fullPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFC53D") }
    private val emptyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E0E0E0") }

    fun setStarCount(count: Int) {
        starCount = count
        invalidate()
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (starCount <= 0) return
        // Each star gets a square cell whose side is the smaller of an equal share of the width
        // and the full height, laid out from the left.
        val size = minOf(width / starCount, height).toFloat()
        for (i in 0 until starCount) {
            val path = starPath(i * size + size / 2, height / 2f, size / 2 * 0.9f)
            canvas.drawPath(path, if (i < rating) fullPaint else emptyPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isChange || starCount <= 0) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            val size = minOf(width / starCount, height).toFloat()
            // Any point inside a star's cell rounds up to that star. For example, cells of 40
            // pixels and x 85 give ceil(2.125) = 3, and x at 0 gives 0.
            val newRating = ceil(event.x / size).toInt().coerceIn(0, starCount)
            if (newRating != rating) {
                rating = newRating
                listener?.onRatingChanged(rating)
            }
        }
        // Returning true makes the view keep receiving the move events of the drag.
        return true
    }

    private fun starPath(cx: Float, cy: Float, radius: Float): Path {
        val path = Path()
        val inner = radius * 0.4f
        for (i in 0 until 10) {
            val r = if (i % 2 == 0) radius else inner
            val angle = Math.toRadians((i * 36 - 90).toDouble())
            val x = cx + (r * cos(angle)).toFloat()
            val y = cy + (r * sin(angle)).toFloat()
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        return path
    }

    interface OnRatingChangeListener {
        fun onRatingChanged(ratingCount: Int)
    }
}
