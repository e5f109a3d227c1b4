package com.obviro.teacher.components.widgets

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

/**
 * A Scroller that always takes the given time, so a pager turns its page slowly.
 */
class SmoothScroller(context: Context?, private val duration: Int) : Scroller(context, DecelerateInterpolator()) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, this.duration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, duration)
    }
}
