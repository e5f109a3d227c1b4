/*
 * Shows RemindTime options in the dialog-style row layout item_dialog_reminder_time and marks
 * checked items with a visible tick. Taps go to a listener registered through
 * setChooseReminderTimeListener, which receives the tapped position and item. DiffCallback tells
 * DiffUtil that rows with the same sec are one item. Such rows are redrawn only when their check
 * flag, text or sec differ.
 */
package com.obviro.teacher.publish.reminder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter

import java.util.ArrayList

class DialogReminderTimeAdapter(
    val context: Context
) : BaseRecyclerListAdapter<RemindTime>(
    mContext = context
) {

    /**
     * Stays null until a listener is registered. Clicks are ignored until then.
     */
    private var listener: ChooseReminderTimeListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = mInflater.inflate(R.layout.item_dialog_reminder_time, parent, false)
        return TimeViewHolder(itemView)
    }

    fun setChooseReminderTimeListener(listener: ChooseReminderTimeListener) {
        this.listener = listener
    }

    inner class TimeViewHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: RemindTime, position: Int) {
            // The tick shows only when isCheck is exactly true. A null flag hides the tick just
            // like false.
            itemView.findViewById<ImageView>(R.id.item_check).visibility = if (item.isCheck == true) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.item_name).text = item.content
            // The listener is looked up on each click rather than at bind time. The lambda holds
            // the position given to this bind.
            itemView.setOnClickListener { listener?.onChoose(position, item) }
        }
    }

    interface ChooseReminderTimeListener {
        fun onChoose(position: Int, time: RemindTime)
    }

    class DiffCallback(
        private val oldItems: ArrayList<RemindTime>,
        private val newItems: ArrayList<RemindTime>) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity rests only on sec. For example, old sec 600 and new sec 600 are treated as
            // the same row, and null matches null.
            return oldItems[oldItemPosition].sec == newItems[newItemPosition].sec
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Each field is compared in turn, and the first mismatch makes the row rebind. For
            // example, content changing while sec stays 600 redraws the text.
            if (oldItems[oldItemPosition].isCheck != newItems[newItemPosition].isCheck) {
                return false
            }
            if (oldItems[oldItemPosition].content != newItems[newItemPosition].content) {
                return false
            }
            if (oldItems[oldItemPosition].sec != newItems[newItemPosition].sec) {
                return false
            }
            return true
        }

    }
}
