/*
 * Lets a RecyclerView grid be frozen by reporting that it cannot scroll in either direction while
 * scrolling is disabled.
 */
package com.obviro.teacher.components.widgets

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A GridLayoutManager whose scrolling can be switched off.
 */
class ScrollableGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    private var scrollEnabled = true

    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }

    /**
     * When scrolling is enabled, the grid's own orientation still decides which direction scrolls.
     */
    override fun canScrollHorizontally(): Boolean = scrollEnabled && super.canScrollHorizontally()

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()
}
