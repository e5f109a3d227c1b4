/*
 * Lists classes grouped by grade, each group being a header plus one row per class, with no
 * footers. Each inner list of the caller-owned mGroups is one group, and each element wraps a
 * class with a checked flag. Rows only display that flag. Taps are passed as group and child
 * positions to the listener set through setClazzCheckClickListener, and the adapter itself never
 * changes the flag.
 */
package com.obviro.teacher.home.book.feeds.search

import android.content.Context
import android.view.View
import com.obviro.library.api.fragment.ClazzFragmentSimple
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.widgets.groupadapter.adapter.GroupedRecyclerViewAdapter
import com.obviro.teacher.components.widgets.groupadapter.holder.GroupViewHolder
import com.obviro.teacher.home.Checkable

class SelectClazzAdapter(mContext: Context, private val mGroups: ArrayList<ArrayList<Checkable<ClazzFragmentSimple>>>) : GroupedRecyclerViewAdapter(mContext) {

    override fun getChildLayout(viewType: Int) = R.layout.item_child_clazz

    override fun getFooterLayout(viewType: Int) = 0

    override fun getHeaderLayout(viewType: Int) = R.layout.item_group_grade

    override fun hasFooter(groupPosition: Int) = false

    override fun hasHeader(groupPosition: Int) = true

    override fun getChildrenCount(groupPosition: Int) = mGroups[groupPosition].size

    override fun getGroupCount() = mGroups.size

    override fun onBindHeaderViewHolder(holder: GroupViewHolder?, groupPosition: Int) {
        // The first group has no visible header
        if (groupPosition == 0) {
            // Both visibility and height are set because holders are recycled; the else branch
            // below restores them when a hidden header holder is reused for another group.
            holder?.itemView?.visibility = View.GONE
            holder?.itemView?.layoutParams?.height = 0
        } else {
            holder?.itemView?.visibility = View.VISIBLE
            holder?.itemView?.layoutParams?.height  = DensityUtil.dip2px(38.0f)
            val group = mGroups[groupPosition]
            holder?.apply {
                // The header text comes from the group's first class, so every group after the
                // first must be non-empty, since first() throws on an empty list; a missing grade
                // gives null text.
                val checkable = group.first()
                val grade = checkable.data?.grade()?.name()
                setText(R.id.tv_grade_name, grade)
            }
        }
    }

    override fun onBindFooterViewHolder(holder: GroupViewHolder?, groupPosition: Int) {
    }

    override fun onBindChildViewHolder(holder: GroupViewHolder?, groupPosition: Int, childPosition: Int) {

        val checkable = mGroups[groupPosition][childPosition]

        holder?.setText(com.bridelin.teacher.R.id.tv_clazz_name, checkable.data.name())
        // Positions are captured at bind time; with no listener set, taps are ignored.
        holder?.setClickListener(R.id.clazz_item) {
            clazzCheckClickListener?.onClick(groupPosition, childPosition)
        }
        holder?.setVisible(R.id.iv_clazz_check, checkable.checked)
    }

    interface OnClickListener {
        fun onClick(groupPosition: Int, childPosition: Int)
    }

    private var clazzCheckClickListener: OnClickListener? = null

    fun setClazzCheckClickListener(listener: OnClickListener) {
        clazzCheckClickListener = listener
    }
}
