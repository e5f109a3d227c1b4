/*
 * Shows TeacherCoinRecord entries in a RecyclerView list. Row 0 is always the caller-supplied
 * headerView, followed by either one empty-state row or the record rows. getItemViewType picks the
 * row kind from the position and, at position 1, from the record's isEmpty flag.
 * onCreateViewHolder maps each kind to a holder, and only NormalHolder fills in views. itemList is
 * indexed by adapter position, so it must also hold an entry at index 0 for the header.
 * DiffCallback compares two record lists for DiffUtil.
 */
package com.obviro.teacher.home.index.clover.record

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.TeacherCoinRecord

class CloverRecordAdapter(val context: Context, val headerView: View) :
        BaseRecyclerListAdapter<TeacherCoinRecord>(context) {

    /**
     * Distinct view-type ids returned by getItemViewType and switched on in onCreateViewHolder;
     * only the fact that they differ matters here.
     */
    companion object {
        const val NORMAL = 18501
        const val HEADER = 18502
        const val EMPTY = 18503
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is the header; an empty placeholder record may follow it at position 1
        return when (position) {
            0 -> HEADER
            // Only position 1 can become the empty row, so a placeholder with isEmpty set must sit
            // right after the header entry; an isEmpty record at position 2 or later is still
            // drawn as NORMAL.
            1 -> if (itemList[position].isEmpty) EMPTY else NORMAL
            else -> NORMAL
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            // The same headerView instance is handed to every HEADER holder created, so the list
            // should have just one header row.
            HEADER -> HeaderHolder(headerView)
            EMPTY -> EmptyHolder(LayoutInflater.from(context).inflate(R.layout.item_clover_record_empty, parent, false))
            else -> NormalHolder(LayoutInflater.from(context).inflate(R.layout.item_clover_record, parent, false))
        }
    }

    inner class HeaderHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * Header content is whatever was set on headerView; binding changes nothing.
         */
        override fun bindItem(item: TeacherCoinRecord, position: Int) {}
    }

    inner class NormalHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: TeacherCoinRecord, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_name).setText(item.title)
            // A positive change gets an explicit plus sign and color_ff791e, e.g. 5 shows "+5";
            // zero or negative values keep their own text, e.g. -3 shows "-3", in color_888888.
            if (item.coinChange > 0) {
                itemView.findViewById<TextView>(R.id.tv_point).setText("+" + item.coinChange)
                itemView.findViewById<TextView>(R.id.tv_point).setTextColor(ContextCompat.getColor(context, R.color.color_ff791e))
            } else {
                itemView.findViewById<TextView>(R.id.tv_point).setText(item.coinChange.toString())
                itemView.findViewById<TextView>(R.id.tv_point).setTextColor(ContextCompat.getColor(context, R.color.color_888888))
            }
            // Null or blank class names hide the view; both branches set visibility because
            // holders are recycled and a reused row must not keep the previous state.
            if (item.clazzName.isNullOrBlank()) {
                itemView.findViewById<TextView>(R.id.tv_clazz_name).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.tv_clazz_name).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_clazz_name).setText(item.clazzName)
            }
            itemView.findViewById<TextView>(R.id.tv_create_at).setText(item.createdAt)
            itemView.findViewById<TextView>(R.id.tv_balance).setText(context.getString(R.string.clover_balance, item.coinBalance))
            // The balance text is always set but shown only when isAllList is true; both branches
            // are needed for recycled rows.
            if (item.isAllList) {
                itemView.findViewById<TextView>(R.id.tv_balance).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.tv_balance).visibility = View.GONE
            }
        }
    }

    inner class EmptyHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: TeacherCoinRecord, position: Int) {}
    }

    /**
     * Feeds DiffUtil: items match by equal hashCode, and contents match only when all eight
     * compared fields are equal, including clazzId, which the row does not display.
     */
    class DiffCallback(private val oldItems: ArrayList<TeacherCoinRecord>, private val newItems: ArrayList<TeacherCoinRecord>) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // Identity rests on hashCode alone, so two records with equal hashes count as the same
            // item.
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            if (oldItem.clazzId != newItem.clazzId) {
                return false
            }
            if (oldItem.clazzName != newItem.clazzName) {
                return false
            }
            if (oldItem.coinBalance != newItem.coinBalance) {
                return false
            }
            if (oldItem.coinChange != newItem.coinChange) {
                return false
            }
            if (oldItem.createdAt != newItem.createdAt) {
                return false
            }
            if (oldItem.title != newItem.title) {
                return false
            }
            if (oldItem.isAllList != newItem.isAllList) {
                return false
            }
            if (oldItem.isEmpty != newItem.isEmpty) {
                return false
            }
            return true
        }

    }
}
