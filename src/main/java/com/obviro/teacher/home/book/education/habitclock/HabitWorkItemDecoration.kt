/*
 * Spaces the items of a grid with spanCount columns so that every gap between columns is the same
 * and the outer edges get none. Each item gets part of one 8dp gap on its left and right, by
 * column, and rows after the first also get 8dp on top.
 */
package com.obviro.teacher.home.book.education.habitclock

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.utils.DensityUtil

/**
 * Even gaps between the check-in works of a grid with spanCount columns.
 */
class HabitWorkItemDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {
    /**
     * 8dp turned into pixels once, when the decoration is created.
     */
    private val space = DensityUtil.dip2px(8f)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position (NO_POSITION, -1) and gets no offsets.
        if (position < 0) return
        val column = position % spanCount
        // The left and right offsets add up to space minus space / spanCount for every column, so
        // all items shrink alike. For example, with 3 columns and space 24px, the columns get
        // (0,16), (8,8) and (16,0), and each gap between columns is 16+8 = 24px.
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        // Only rows after the first get the top gap, so the grid starts flush at the top.
        if (position >= spanCount) outRect.top = space
    }
}
