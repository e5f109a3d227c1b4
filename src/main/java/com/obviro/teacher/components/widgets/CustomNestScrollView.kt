/*
 * Adds a fixed 70dp margin to the scroll that NestedScrollView makes when bringing a child
 * rectangle on screen, so a child near the bottom edge is left with room beneath it.
 */
package com.obviro.teacher.components.widgets

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.widget.NestedScrollView
import kotlin.math.roundToInt

class CustomNestScrollView(context: Context, attrs: AttributeSet) : NestedScrollView(context, attrs) {
    var extraMargin: Int = 0

    init {
        extraMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70f, resources.displayMetrics).roundToInt()
    }

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int {
        // The margin is added only when the rectangle's bottom falls within extraMargin of the
        // visible bottom. For example, with height 1000, scrollY 0 and extraMargin 140, a bottom
        // of 900 exceeds 860. A null rect counts as bottom 0.
        return if ((rect?.bottom ?: 0) > scrollY + height - extraMargin)
            super.computeScrollDeltaToGetChildRectOnScreen(rect) + extraMargin
        else super.computeScrollDeltaToGetChildRectOnScreen(rect)
    }
}
