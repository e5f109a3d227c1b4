/*
 * Renders the student picker as collapsible class groups. Each group header shows the class name,
 * how many students are chosen or were already sent, and an expand icon and a select icon. When a
 * group is expanded, it shows one row per student. The adapter reads the same StudentGroup list
 * that the activity changes, so the activity flips flags and then asks for a refresh. Header
 * select taps reach the activity through OnClickListener with the group position, and student taps
 * go through the base class's child click listener.
 */
package com.obviro.teacher.publish

import android.content.Context
import android.view.View

import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.widgets.groupadapter.adapter.GroupedRecyclerViewAdapter
import com.obviro.teacher.components.widgets.groupadapter.holder.GroupViewHolder

/**
 * @ClassName ChooseStudentsAdapter
 */
class ChooseStudentsAdapter(mContext: Context, private var mGroups: ArrayList<StudentGroup>, private var fromKindergarten: Boolean) : GroupedRecyclerViewAdapter(mContext) {
    private var clazzCheckClickListener: OnClickListener? = null

    fun setClazzCheckClickListener(listener: OnClickListener) {
        this.clazzCheckClickListener = listener
    }

    override fun getGroupCount() = mGroups.size

    /**
     * A collapsed group reports zero children, which is how collapsing hides its rows.
     */
    override fun getChildrenCount(groupPosition: Int) = if (mGroups[groupPosition].isExpand) mGroups[groupPosition].students.size else 0

    override fun hasHeader(groupPosition: Int) = true

    override fun hasFooter(groupPosition: Int) = false

    override fun getHeaderLayout(viewType: Int) = R.layout.clazzs_group

    override fun getFooterLayout(viewType: Int) = 0

    override fun getChildLayout(viewType: Int) = R.layout.item_choose_student

    override fun onBindHeaderViewHolder(holder: GroupViewHolder?, groupPosition: Int) {
        val group = mGroups[groupPosition]
        holder?.setText(com.bridelin.teacher.R.id.clazz_name, group.clazzName)
        // Counts students who are either newly selected or already sent. For example, with 10
        // students, 3 such students gives the "some" text with 3, 10 gives the all-class text and
        // 0 gives the none text. An empty class shows the all-class text, since 0 equals 0.
        val hadSend = group.students.filter { it.isSelected || it.hadSelect }
        val way = "${mContext.getString(R.string.publish_way)}${if (hadSend.size == group.students.size) mContext.getString(R.string.all_clazz_send) else if (hadSend.isEmpty()) mContext.getString(R.string.no_send) else mContext.getString(R.string.assign_send_some_number, hadSend.size)}"
        holder?.setText(com.bridelin.teacher.R.id.publish_way, way)

        if (group.isExpand) {
            holder?.setImageResource(R.id.is_expand, R.drawable.icon_collapse)
        } else {
            holder?.setImageResource(R.id.is_expand, R.drawable.icon_next)
        }

        if (group.isSelected) {
            holder?.setImageResource(R.id.clazz_is_select, R.drawable.ic_choose_22)
        } else {
            holder?.setImageResource(R.id.clazz_is_select, R.drawable.ic_no_choose_22)
        }

        // hadSelect replaces the tick with a grey icon and clears the click listener, since a
        // recycled holder may still carry one bound for another group.
        if (group.hadSelect) {
            //已有选择，不能改变
            holder?.setImageResource(R.id.clazz_is_select, R.drawable.ic_choose_grey)
            holder?.itemView?.findViewById<View>(R.id.clazz_is_select)?.setOnClickListener(null)
        } else {
            holder?.setClickListener(R.id.clazz_is_select, View.OnClickListener {
                clazzCheckClickListener?.onClick(groupPosition)
            })
        }

        // Indents the header by 40dp in the kindergarten-list flow.
        if (fromKindergarten) {
            holder?.itemView?.setPadding(DensityUtil.dip2px(40f), 0, 0, 0)
        }
    }

    override fun onBindFooterViewHolder(holder: GroupViewHolder?, groupPosition: Int) {
    }

    override fun onBindChildViewHolder(holder: GroupViewHolder?, groupPosition: Int, childPosition: Int) {
        val group = mGroups[groupPosition]
        val child = group.students[childPosition]
        holder?.setText(R.id.student_name, child.studentName)

        //头像添加认证权限
        var options = ImageOptions(url = child.studentAvatar, placeholder = App.place_kid_circle)
        holder?.setLoadImageUrl(R.id.student_avatar, mContext,options)

        if (child.isSelected) {
            holder?.setImageResource(R.id.student_is_select, R.drawable.ic_choose_22)
        } else {
            holder?.setImageResource(R.id.student_is_select, R.drawable.ic_no_choose_22)
        }

        // Already-sent students show a grey tick whatever their isSelected value, and the
        // activity's child click handler ignores taps on them.
        if (child.hadSelect) {
            //已有选择，不能改变
            holder?.setImageResource(R.id.student_is_select, R.drawable.ic_choose_grey)
        }

        // Indents student rows by the same 40dp as the headers in the kindergarten-list flow.
        if (fromKindergarten) {
            holder?.itemView?.setPadding(DensityUtil.dip2px(40f), 0, 0, 0)
        }
    }

    /**
     * Callback for the header select icon. It receives the group's index in the shared list.
     */
    interface OnClickListener {
        fun onClick(groupPosition: Int)
    }
}
