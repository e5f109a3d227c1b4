/*
 * Lays groups end to end in one flat list, each group taking an optional header row, its children
 * and an optional footer row. The subclass supplies counts and layouts; the adapter keeps no
 * position table and recomputes every mapping by walking the groups on each call. Example: group 0
 * has a header, 2 children and a footer (size 4), and group 1 has 3 children only (size 3), so
 * getItemCount is 7. Position 5 lies in group 1 at offset 1, which is its child 1.
 * onBindViewHolder turns each position into a group and row and binds it, wiring taps to the
 * listeners.
 */
package com.obviro.teacher.components.widgets.groupadapter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obviro.teacher.components.widgets.groupadapter.holder.GroupViewHolder

/**
 * A list of groups, each shown as an optional header, its children and an optional footer. The
 * subclass tells the counts and layouts and binds the rows; taps on headers and children go to the
 * listeners.
 */
abstract class GroupedRecyclerViewAdapter(protected val mContext: Context) : RecyclerView.Adapter<GroupViewHolder>() {

    /**
     * These three values are the only view types getItemViewType returns, and onCreateViewHolder
     * chooses a layout by them.
     */
    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_FOOTER = 2
        const val TYPE_CHILD = 3
    }

    private var onHeaderClickListener: OnHeaderClickListener? = null
    private var onChildClickListener: OnChildClickListener? = null

    abstract fun getGroupCount(): Int
    abstract fun getChildrenCount(groupPosition: Int): Int
    abstract fun hasHeader(groupPosition: Int): Boolean
    abstract fun hasFooter(groupPosition: Int): Boolean
    /**
     * The layout getters receive the view type constant, not a group, so all headers share one
     * layout, and likewise all footers and all children.
     */
    abstract fun getHeaderLayout(viewType: Int): Int
    abstract fun getFooterLayout(viewType: Int): Int
    abstract fun getChildLayout(viewType: Int): Int
    abstract fun onBindHeaderViewHolder(holder: GroupViewHolder?, groupPosition: Int)
    abstract fun onBindFooterViewHolder(holder: GroupViewHolder?, groupPosition: Int)
    abstract fun onBindChildViewHolder(holder: GroupViewHolder?, groupPosition: Int, childPosition: Int)

    fun setOnHeaderClickListener(listener: OnHeaderClickListener) {
        onHeaderClickListener = listener
    }

    fun setOnChildClickListener(listener: OnChildClickListener) {
        onChildClickListener = listener
    }

    /**
     * Needed after any change to group or child counts: every position after the change shifts,
     * and changeHeader and changeChild only refresh a row in place.
     */
    fun notifyDataChanged() {
        notifyDataSetChanged()
    }

    fun changeHeader(groupPosition: Int) {
        // A group without a header has no header row, so nothing is refreshed.
        if (hasHeader(groupPosition)) notifyItemChanged(groupStart(groupPosition))
    }

    fun changeChild(groupPosition: Int, childPosition: Int) {
        val header = if (hasHeader(groupPosition)) 1 else 0
        // Example: groupStart 4, a header present and child 2 give position 4 + 1 + 2 = 7.
        notifyItemChanged(groupStart(groupPosition) + header + childPosition)
    }

    private fun groupSize(groupPosition: Int): Int {
        // One row for each header or footer the group has, plus its children; a group with neither
        // and no children takes no rows.
        return (if (hasHeader(groupPosition)) 1 else 0) + getChildrenCount(groupPosition) +
                (if (hasFooter(groupPosition)) 1 else 0)
    }

    /**
     * Sums the sizes of all earlier groups, so its cost grows with groupPosition and is paid again
     * on every lookup.
     */
    private fun groupStart(groupPosition: Int): Int {
        var start = 0
        for (i in 0 until groupPosition) start += groupSize(i)
        return start
    }

    /**
     * The group of an adapter position and the row in it (header first).
     */
    fun groupPositionOf(position: Int): Int {
        // start becomes the end of group i, and the first group whose end passes position holds
        // it. With the sizes 4 and 3 above, position 5 fails against 4 and passes against 7,
        // giving group 1.
        var start = 0
        for (i in 0 until getGroupCount()) {
            start += groupSize(i)
            if (position < start) return i
        }
        // Positions past the last row, and any position when there are no groups, give -1.
        return -1
    }

    /**
     * The sum of all group sizes.
     */
    override fun getItemCount(): Int {
        var count = 0
        for (i in 0 until getGroupCount()) count += groupSize(i)
        return count
    }

    override fun getItemViewType(position: Int): Int {
        val group = groupPositionOf(position)
        val offset = position - groupStart(group)
        return when {
            // The header test comes first. A group of header and footer with no children has size
            // 2, so offset 0 is the header and offset 1 the footer; a group of only a footer has
            // size 1, so offset 0 fails the header test and matches the footer.
            hasHeader(group) && offset == 0 -> TYPE_HEADER
            hasFooter(group) && offset == groupSize(group) - 1 -> TYPE_FOOTER
            else -> TYPE_CHILD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val layout = when (viewType) {
            TYPE_HEADER -> getHeaderLayout(viewType)
            TYPE_FOOTER -> getFooterLayout(viewType)
            else -> getChildLayout(viewType)
        }
        return GroupViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val group = groupPositionOf(position)
        val offset = position - groupStart(group)
        // getItemViewType walks the groups again to settle the row kind.
        when (getItemViewType(position)) {
            TYPE_HEADER -> {
                // The listener is set on each bind with this bind's group, and it reads
                // onHeaderClickListener when tapped, so a listener set after binding still
                // receives the tap.
                holder.itemView.setOnClickListener {
                    onHeaderClickListener?.onHeaderClick(this, holder, group)
                }
                onBindHeaderViewHolder(holder, group)
            }
            // Footers get no click listener here.
            TYPE_FOOTER -> onBindFooterViewHolder(holder, group)
            else -> {
                // The header row comes before the children, so it is subtracted: offset 1 in a
                // group with a header is child 0.
                val child = offset - if (hasHeader(group)) 1 else 0
                holder.itemView.setOnClickListener {
                    onChildClickListener?.onChildClick(this, holder, group, child)
                }
                onBindChildViewHolder(holder, group, child)
            }
        }
    }

    /**
     * The adapter passes itself, the tapped holder and the positions from the latest bind of that
     * row.
     */
    interface OnHeaderClickListener {
        fun onHeaderClick(adapter: GroupedRecyclerViewAdapter?, holder: GroupViewHolder?, groupPosition: Int)
    }

    interface OnChildClickListener {
        fun onChildClick(adapter: GroupedRecyclerViewAdapter?, holder: GroupViewHolder?, groupPosition: Int, childPosition: Int)
    }
}
