// Stand-in for loopeer's ShadowView (com.loopeer.lib:shadow, not served): a FrameLayout whose
// background is its colour (white by default) with the top-right and bottom-right corners rounded
// as set; no shadow is drawn.
package com.loopeer.shadow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

class ShadowView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val shape = GradientDrawable()
    private var radiusTR = 0f
    private var radiusBR = 0f

    init {
        shape.setColor((background as? ColorDrawable)?.color ?: Color.WHITE)
        background = shape
    }

    fun setCornerRadiusTR(radius: Float) {
        radiusTR = radius
        updateCorners()
    }

    fun setCornerRadiusBR(radius: Float) {
        radiusBR = radius
        updateCorners()
    }

    private fun updateCorners() {
        // Pairs of x/y radii, clockwise from top-left.
        shape.cornerRadii = floatArrayOf(0f, 0f, radiusTR, radiusTR, radiusBR, radiusBR, 0f, 0f)
        invalidate()
    }
}
