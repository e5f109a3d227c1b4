/*
 * Callback contract for drag reordering: move an item between positions, then clear the view.
 */
package com.obviro.teacher.components.widgets.drag

interface OnItemTouchListener {
    fun onMove(fromPosition: Int, toPosition: Int): Boolean
    fun onClearView()
}
