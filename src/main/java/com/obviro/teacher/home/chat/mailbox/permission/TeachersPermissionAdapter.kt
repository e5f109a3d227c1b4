/*
 * Shows kindergarten teachers as a list of mailbox-permission rows, each with a check icon.
 * Binding sets the name, a circle-cropped avatar and the icon. Tapping a row flips that item's
 * hasMailbox directly on the stored object, redraws the row and then passes the item to the
 * registered listener. Super admin rows show a grey icon and are made unclickable. DiffCallback
 * matches rows by teacher id and compares the fields that are displayed or toggled.
 */
package com.obviro.teacher.home.chat.mailbox.permission

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl

class TeachersPermissionAdapter(context: Context) : BaseRecyclerListAdapter<TeacherPermissionData>(context) {

    /**
     * Set through setOnItemClickListener; while it is null, a tap still flips and redraws the row
     * but notifies no one.
     */
    internal var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onClick(item: TeacherPermissionData)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_teacher_permission, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<TeacherPermissionData>.ViewHolder(itemView) {

        override fun bindItem(item: TeacherPermissionData, position: Int) {
            itemView?.findViewById<TextView>(R.id.tv_name)?.text = item.name
            val options = ImageOptions(
                    url = item.avatarUrl,
                    placeholder = App.place_teacher_circle,
                    circleCrop = true
            )
            itemView?.findViewById<ImageView>(R.id.iv_avatar)?.loadUrl(options)

            // The listener is called after the flip, so the item it receives already carries the
            // new hasMailbox value; rows whose id is null ignore taps.
            itemView?.setOnClickListener {
                if (item != null && item.id != null) {
                    item.hasMailbox = !item.hasMailbox
                    notifyItemChanged(position)
                    listener?.onClick(item)
                }
            }
            // This comes after setOnClickListener because that call makes the view clickable
            // again, so setting isClickable afterwards keeps super admin rows locked. Every branch
            // sets clickability explicitly, since a recycled view would otherwise keep the state
            // of its previous item.
            if (item.isSuperAdmin) {
                itemView?.findViewById<ImageView>(R.id.iv_check)?.setImageResource(R.drawable.ic_choose_grey)
                itemView.isClickable = false
            } else {
                if (item.hasMailbox) {
                    itemView?.findViewById<ImageView>(R.id.iv_check)?.setImageResource(R.drawable.ic_choose_22)
                    itemView.isClickable = true
                } else {
                    itemView?.findViewById<ImageView>(R.id.iv_check)?.setImageResource(R.drawable.ic_no_choose_22)
                    itemView.isClickable = true
                }
            }

        }
    }

    class DiffCallback(
            private val oldItems: ArrayList<TeacherPermissionData>,
            private val newItems: ArrayList<TeacherPermissionData>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows are matched by teacher id, so a changed hasMailbox keeps the same item.
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }

        /**
         * Fields are checked in order and the first difference returns false. For example, the
         * same id with hasMailbox changed from false to true returns false here, so DiffUtil
         * rebinds that row.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return when {
                oldItem.id != newItem.id -> false
                oldItem.name != newItem.name -> false
                oldItem.nickname != newItem.nickname -> false
                oldItem.hasMailbox != newItem.hasMailbox -> false
                oldItem.avatarUrl != newItem.avatarUrl -> false
                else -> true
            }
        }
    }

}
