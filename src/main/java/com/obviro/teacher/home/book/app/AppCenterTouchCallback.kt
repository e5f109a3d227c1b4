/*
 * Limits dragging in the app grid to AppHolder rows and keeps the base ItemTouchCallback behaviour
 * for them. Every other holder, such as a placeholder, gets empty movement flags, so it can be
 * neither dragged nor swiped.
 */
package com.obviro.teacher.home.book.app

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.obviro.teacher.components.widgets.drag.ItemTouchCallback
import com.obviro.teacher.components.widgets.drag.OnItemTouchListener

class AppCenterTouchCallback(touchListener: OnItemTouchListener) : ItemTouchCallback(touchListener) {

    val listener = touchListener

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        if (viewHolder is AppCenterAdapter.AppHolder) {
            return super.getMovementFlags(recyclerView, viewHolder)
        }
        // Zero drag and zero swipe flags, so ItemTouchHelper ignores gestures on this row.
        return ItemTouchHelper.Callback.makeMovementFlags(0, 0)
    }

}
