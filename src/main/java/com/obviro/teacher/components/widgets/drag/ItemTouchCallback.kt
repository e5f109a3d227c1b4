/*
 * Reorders RecyclerView items by long-press drag and hands each step to the OnItemTouchListener.
 * onMove passes the adapter positions of the dragged row and its target, and the listener's answer
 * tells ItemTouchHelper whether the move took place. Swiping is off, so onSwiped does nothing.
 * When a drag ends, clearView resets the row through super first and then calls onClearView.
 */
package com.obviro.teacher.components.widgets.drag

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the user drag list items (long press) to reorder them; the listener moves the data and is
 * told when the drag ends.
 */
open class ItemTouchCallback(private val touchListener: OnItemTouchListener) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // A grid can move items sideways as well as up and down; every other layout manager gets
        // vertical drags only.
        val dragFlags = if (recyclerView.layoutManager is androidx.recyclerview.widget.GridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        // Swipe flags of 0 allow no swipe direction.
        return makeMovementFlags(dragFlags, 0)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return touchListener.onMove(viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        touchListener.onClearView()
    }

    override fun isLongPressDragEnabled(): Boolean = true

    override fun isItemViewSwipeEnabled(): Boolean = false
}
