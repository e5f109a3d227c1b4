/*
 * A LinearLayoutManager that smooth-scrolls to any position other than 0 by centering the target
 * item in the list, and scales horizontal drag scrolling by an adjustable ratio. All three
 * constructors build one CenterSmoothScroller. Each smoothScrollToPosition call reuses it by
 * resetting its target position.
 */
package com.obviro.teacher.components.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager : LinearLayoutManager {

    private lateinit var smoothScroller: CenterSmoothScroller

    private var speedRatio = 1.0

    constructor(context: Context) : super(context) {
        smoothScroller = CenterSmoothScroller(context)
    }

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout) {
        smoothScroller = CenterSmoothScroller(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        smoothScroller = CenterSmoothScroller(context)
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // Position 0 is left to the default LinearLayoutManager smooth scroll, not the centering
        // scroller.
        if (position != 0) {
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        } else {
            super.smoothScrollToPosition(recyclerView, state, position)
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // The request is scaled by speedRatio. For example, a ratio of 0.5 and dx 40 scroll 20 px.
        // If all 20 px are consumed, the original 40 is returned, so RecyclerView does not read
        // the shortfall as reaching the end. A partial scroll returns the real amount.
        val scrollHorizontallyBy = super.scrollHorizontallyBy((speedRatio * dx).toInt(), recycler, state)
        return if (scrollHorizontallyBy == (speedRatio * dx).toInt()) {dx} else {scrollHorizontallyBy}
    }

    /**
     * Changes only the drag scrolling in scrollHorizontallyBy, not the smooth scroller.
     */
    fun setSpeedRatio(speed: Double) {
        this.speedRatio = speed
    }

    inner class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        // Offset that moves the view's center onto the box's center
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // For example, a view spanning 100..200 (center 150) in a box spanning 0..400 (center
            // 200) gives 200 - 150 = 50. The snapPreference argument is ignored.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        /**
         * Every scroll step is given 100 ms whatever its distance, so long and short jumps take
         * similar time per step.
         */
        override fun calculateTimeForScrolling(dx: Int): Int {
            return 100
        }
    }
}
