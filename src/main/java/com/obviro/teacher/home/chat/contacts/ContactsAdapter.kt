/*
 * Shows a list of ContactGroup objects as collapsible sections on top of
 * GroupedRecyclerViewAdapter. Every group gets a header with its titles, contact count and an
 * arrow, and its contacts appear as child rows only while the group's isExpand flag is set. The
 * base adapter asks getGroupCount and getChildrenCount for the shape of the list, then calls the
 * bind methods with positions that index straight into mGroups. Footers are switched off for every
 * group.
 */
package com.obviro.teacher.home.chat.contacts

import android.content.Context

import androidx.core.content.ContextCompat

import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.data.chat.ContactGroup
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.widgets.groupadapter.adapter.GroupedRecyclerViewAdapter
import com.obviro.teacher.components.widgets.groupadapter.holder.GroupViewHolder

class ContactsAdapter(mContext: Context, private var mGroups: ArrayList<ContactGroup>) : GroupedRecyclerViewAdapter(mContext) {

    override fun onBindHeaderViewHolder(holder: GroupViewHolder?, groupPosition: Int) {
        val group = mGroups[groupPosition]
        holder?.setHtmlText(R.id.group_sub_title, group.groupSubTitle)
        holder?.setText(R.id.group_title, group.groupTitle)
        // The count comes from the contacts list itself, so a collapsed group still shows its full
        // size.
        holder?.setText(R.id.group_count, "${group.contacts.size}人")

        // Reads the same isExpand flag as getChildrenCount, so the arrow matches whether the
        // children are shown.
        if (group.isExpand) {
            holder?.setImageResource(R.id.group_arrow, R.drawable.ic_arrow_expand)
        } else {
            holder?.setImageResource(R.id.group_arrow, R.drawable.ic_arrow_collapse)
        }
    }

    override fun onBindChildViewHolder(holder: GroupViewHolder?, groupPosition: Int, childPosition: Int) {
        val contact = mGroups[groupPosition].contacts[childPosition]

        holder?.setText(R.id.item_contacts_name, contact.name)
        if (contact.isTeacher) {
            holder?.setText(R.id.item_contacts_role, contact.clazzName)
        } else {
            holder?.setText(R.id.item_contacts_role, contact.role)
        }
        holder?.setText(R.id.item_contacts_phone, contact.phone)

        val options = ImageOptions(contact.headImg, placeholder = if (contact.isTeacher) App.place_teacher_circle else App.place_kid_circle, circleCrop = true)
        holder?.setLoadImageUrl(R.id.item_contacts_head, mContext, options)
        // Comparing with == false treats null as the normal state, so only an explicit false greys
        // the row; for example, a teacher whose isTeacherActive is false is greyed.
        if (contact.studentIsInit == false || contact.isTeacherActive == false) {
            // 学生未初始化或老师未激活时置灰并显示状态
            holder?.setBackgroundColorList(R.id.item_contacts_layout, ContextCompat.getColorStateList(mContext, R.color.color_F1F1F1))
            holder?.setVisible(R.id.item_contacts_status, true)
        } else {
            holder?.setBackgroundColorList(R.id.item_contacts_layout, ContextCompat.getColorStateList(mContext, R.color.selector_f9f9f9_0d0000))
            holder?.setVisible(R.id.item_contacts_status, false)
        }
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        val group = mGroups[groupPosition]
        // Returning 0 for a collapsed group leaves only its header in the list.
        return if (group.isExpand) group.contacts.size else 0
    }

    override fun hasFooter(groupPosition: Int): Boolean = false

    override fun hasHeader(groupPosition: Int): Boolean = true

    override fun getGroupCount(): Int = mGroups.size

    override fun getHeaderLayout(viewType: Int): Int = R.layout.contacts_group

    /**
     * Never used, since hasFooter returns false for every group.
     */
    override fun getFooterLayout(viewType: Int): Int = 0

    override fun getChildLayout(viewType: Int): Int = R.layout.item_im_contacts

    override fun onBindFooterViewHolder(holder: GroupViewHolder?, groupPosition: Int) {}
}
