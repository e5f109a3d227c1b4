/*
 * Renders the selected teachers as name chips with a close icon; the icon is hidden for super
 * admins, so they cannot be removed here. Closing a chip removes it from the adapter's own list
 * and redraws. It then reports the teacher through OnItemClickListener, so the activity can update
 * the full teacher list. DiffCallback matches rows by teacher id when new items are set.
 */
package com.obviro.teacher.home.chat.mailbox.permission

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.DensityUtil
import kotlinx.android.synthetic.main.item_mailbox_permission_flex.view.*

class MailboxPermissionFlexAdapter(private val context: Context) : BaseRecyclerListAdapter<TeacherPermissionData>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mView : View= mInflater.inflate(R.layout.item_mailbox_permission_flex,parent,false)
        return ViewHolder(mView)
    }

    private var listener :OnItemClickListener? = null

    // Only one listener is kept; a later call replaces the earlier one.
    fun setOnItemClickListener(listener: OnItemClickListener) {

        this.listener = listener
    }

    inner class ViewHolder constructor(itemView: View) : BaseRecyclerListAdapter<TeacherPermissionData>.ViewHolder(itemView) {

        override fun bindItem(item: TeacherPermissionData, position: Int) {
            itemView?.tv_name?.text = item.name

            // Super admins get 16dp of right padding in place of the hidden close icon. The other
            // branch resets the padding and shows the icon, because a recycled view may still
            // carry the previous item's settings.
            if(item.isSuperAdmin){
                itemView?.iv_close?.visibility = View.GONE
               ( itemView?.ll_cell)?.setPadding(0,0,DensityUtil.dip2px(16f),0)
            }else{
                itemView?.iv_close?.visibility = View.VISIBLE
                ( itemView?.ll_cell)?.setPadding(0,0,0,0)
            }
            // A new click listener is set on every bind and captures this item, so a recycled view
            // never removes the teacher it showed before.
            itemView?.iv_close?.setOnClickListener {
                // The item is removed and the list redrawn before the listener runs, so the
                // listener sees the list without this chip.
                currentItems.remove(item)
                notifyDataSetChanged()
                listener?.onClick(item)
            }
        }
    }



    class DiffCallback(private val oldItems: ArrayList<TeacherPermissionData>, private val newItems: ArrayList<TeacherPermissionData>) : DiffUtil.Callback() {
        /**
         * Rows count as the same item when their teacher ids match.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldItems[oldItemPosition].id == newItems[newItemPosition].id

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        /**
         * Only these five fields are compared. A change in any other field alone, such as
         * isSuperAdmin, counts as unchanged content, and the row is not rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            if (oldItem.id != newItem.id) return false
            if (oldItem.name != newItem.name) return false
            if (oldItem.nickname != newItem.nickname) return false
            if (oldItem.hasMailbox != newItem.hasMailbox) return false
            if (oldItem.avatarUrl != newItem.avatarUrl) return false

            return true
        }
    }




    interface OnItemClickListener{
        fun  onClick(item: TeacherPermissionData)
    }
}
