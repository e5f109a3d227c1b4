// Stand-in for NewbieGuide's HighLight (not served): an area left clear on a guide page, a view's
// bounds or a rectangle in window coordinates, widened by padding, drawn in its shape.
package com.app.hubert.guide.model

import android.graphics.RectF
import android.view.View

class HighLight internal constructor(
    private val view: View?,
    private val rect: RectF?,
    val shape: Shape,
    val round: Int,
    private val padding: Int
) {
    enum class Shape { CIRCLE, ROUND_RECTANGLE }

    fun windowRect(): RectF {
        val area = rect?.let { RectF(it) } ?: RectF().also { area ->
            val target = view ?: return area
            val location = IntArray(2)
            target.getLocationInWindow(location)
            area.set(location[0].toFloat(), location[1].toFloat(),
                (location[0] + target.width).toFloat(), (location[1] + target.height).toFloat())
        }
        area.inset(-padding.toFloat(), -padding.toFloat())
        return area
    }
}
