/*
 * A grid layout manager whose two requestChildRectangleOnScreen overloads both return false
 * without scrolling, so a focused or visibility-requesting child never moves the RecyclerView.
 */
package com.obviro.teacher.components.widgets

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Disable focus auto scroll
 */
class FocusGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean): Boolean {
        return false
    }

    /**
     * Both overloads are overridden, so either call path reports that no scroll happened.
     */
    override fun requestChildRectangleOnScreen(parent: RecyclerView, child: View, rect: Rect, immediate: Boolean, focusedChildVisible: Boolean): Boolean {
        return false
    }
}
