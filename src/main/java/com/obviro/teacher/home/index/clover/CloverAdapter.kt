/*
 * Binds clover gift rows: the coin count, the title, a claim button, and an optional expiry note.
 * Tapping the button on a row that is not yet received calls the OnItemClickListener registered
 * through setOnItemClickListener, passing the item and its bound position. DiffCallback compares
 * an old list and a new list by id and by the fields shown on screen, for use with DiffUtil when
 * the list is replaced.
 */
package com.obviro.teacher.home.index.clover

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.CloverListData
import com.obviro.teacher.components.utils.setClick

class CloverAdapter(private val context: Context) : BaseRecyclerListAdapter<CloverListData>(context) {

    /**
     * Callback for the claim button; it fires only from rows that are not yet received.
     */
    interface OnItemClickListener {
        fun onRecieve(item: CloverListData, position: Int)
    }

    /**
     * Stays null until setOnItemClickListener is called; until then, taps on the button do
     * nothing.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_gift, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<CloverListData>.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        override fun bindItem(item: CloverListData, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_count).text = "+${item.bonusCoins}"
            itemView.findViewById<TextView>(R.id.tv_title).text = item.title
            itemView.findViewById<TextView>(R.id.tv_title).text = item.title
            // Received rows get the "received" text and a grey background. Other rows get the
            // "receive" text, a gradient background, and a click handler.
            if (item.isReceived) {
                itemView.findViewById<TextView>(R.id.tv_action).text = context.getString(R.string.received)
                itemView.findViewById<TextView>(R.id.tv_action).setBackgroundResource(R.drawable.bg_corner_14_acacac)
                itemView.findViewById<TextView>(R.id.tv_action).isClickable = false
            } else {
                itemView.findViewById<TextView>(R.id.tv_action).text = context.getString(R.string.receive)
                itemView.findViewById<TextView>(R.id.tv_action).setBackgroundResource(R.drawable.bg_gradient_fc3542_to_ff7f5e)
                itemView.findViewById<TextView>(R.id.tv_action).setClick() {
                    // The position captured at bind time is the one passed on, not a position read
                    // again at tap time.
                    listener?.onRecieve(item, position)
                }
            }
            // A null, empty or whitespace-only reminder hides the note row; any other value shows
            // it with that text.
            if (item.expirationReminder.isNullOrBlank()) {
                itemView.findViewById<TextView>(R.id.tv_msg).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tv_msg).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_msg).text = item.expirationReminder
            }
        }
    }

    /**
     * Holds two snapshots of the list for DiffUtil; both lists are read by index and are not
     * changed here.
     */
    class DiffCallback(
        private val oldItems: ArrayList<CloverListData>,
        private val newItems: ArrayList<CloverListData>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        /**
         * Rows count as the same entry when their id matches, whatever their other fields hold.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].id == newItems[newItemPosition].id

        /**
         * Content equality checks id, title, bonusCoins and isReceived. A change only in
         * expirationReminder therefore reports the same contents, and that row is not rebound for
         * it.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return when {
                oldItem.id != newItem.id -> false
                oldItem.title != newItem.title -> false
                oldItem.bonusCoins != newItem.bonusCoins -> false
                oldItem.isReceived != newItem.isReceived -> false
                else -> true
            }
        }
    }

}
