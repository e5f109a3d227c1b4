/*
 * Pins a copy of the top group's header over the RecyclerView it wraps. onFinishInflate finds the
 * list among the children and listens to its scrolls. On each scroll, updateStickyHeader maps the
 * first laid-out row to its group through the adapter's groupPositionOf and binds that group's
 * header into a single holder, made the first time it is needed and added over the list. A group
 * without a header hides the pinned copy.
 */
package com.obviro.teacher.components.widgets.groupadapter.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.obviro.teacher.components.widgets.groupadapter.adapter.GroupedRecyclerViewAdapter
import com.obviro.teacher.components.widgets.groupadapter.holder.GroupViewHolder

/**
 * Wraps the RecyclerView of a GroupedRecyclerViewAdapter; while isSticky is on, the header of the
 * group at the top stays pinned above the list.
 */
class StickyHeaderLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var isSticky = false
        set(value) {
            field = value
            // This only shows or hides a holder that already exists; turning it on binds nothing
            // until the next scroll.
            stickyHolder?.itemView?.visibility = if (value) VISIBLE else GONE
        }

    private var stickyHolder: GroupViewHolder? = null
    private var recyclerView: RecyclerView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only the first RecyclerView child is used; without one, no listener is added and no
        // header is ever pinned.
        val list = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is RecyclerView } as RecyclerView?
        recyclerView = list
        list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateStickyHeader()
            }
        })
    }

    private fun updateStickyHeader() {
        val list = recyclerView ?: return
        val adapter = list.adapter as? GroupedRecyclerViewAdapter ?: return
        // Returns before the holder is made, so nothing is created while sticky is off.
        if (!isSticky || list.childCount == 0) return
        // Child 0 is the topmost row laid out, possibly partly scrolled off the top.
        val position = list.getChildAdapterPosition(list.getChildAt(0))
        // A row with no adapter position leaves the pinned header as it is.
        if (position == RecyclerView.NO_POSITION) return
        val group = adapter.groupPositionOf(position)
        if (group < 0 || !adapter.hasHeader(group)) {
            stickyHolder?.itemView?.visibility = GONE
            return
        }
        // Made once through the adapter with this layout as parent. It is added as the last child,
        // and a FrameLayout draws later children on top, so it covers the list.
        val holder = stickyHolder ?: adapter.onCreateViewHolder(this, GroupedRecyclerViewAdapter.TYPE_HEADER).also {
            addView(it.itemView)
            stickyHolder = it
        }
        holder.itemView.visibility = VISIBLE
        // Rebound on every scroll event, even while the top group stays the same.
        adapter.onBindHeaderViewHolder(holder, group)
    }
}
