/*
 * Feeds point records into a RecyclerView in which position 0 is the header view and every other
 * position is a record row. Each record row shows the description, the creation time and the
 * points with a plus sign. The header holder binds nothing, because the activity writes the total
 * into the shared header view itself. The item at position 0 is the placeholder the activity
 * inserts. DiffCallback lets setItems work out what changed between the current list and the new
 * one.
 */
package com.obviro.teacher.home.index.record

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.obviro.library.api.ClazzPointRecordsQuery.ClazzPointRecord
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter

class IndexRecordAdapter(
    val context: Context,
    private val headerView: View
) : BaseRecyclerListAdapter<ClazzPointRecord>(context) {
    companion object {
        /**
         * These values are only compared with each other, so any two distinct ints work.
         */
        const val HEADER = 18602
        const val NORMAL = 18601
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerListAdapter<ClazzPointRecord>.ViewHolder {
        return if (viewType == HEADER) {
            // Wraps the single header view handed in by the activity instead of inflating a new
            // one.
            HeaderHolder(headerView)
        }
        else {
            NormalHolder(mInflater.inflate(R.layout.item_index_record, parent, false))
        }
    }
    override fun getItemViewType(position: Int): Int {
        // Chosen by position, not by item content, so whatever item sits at index 0 is shown as
        // the header.
        return if (position == 0) {
            HEADER
        }
        else {
            NORMAL
        }
    }

    inner class NormalHolder(itemView: View): ViewHolder(itemView) {
        override fun bindItem(item: ClazzPointRecord, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_name).text = item.description()
            itemView.findViewById<TextView>(R.id.tv_create_at).text = item.createdAt()
            // Points always get a leading plus sign; for example, 5 shows as +5.
            itemView.findViewById<TextView>(R.id.tv_point).text = "+${item.bonusPoints()}"
        }
    }

    inner class HeaderHolder(itemView: View): ViewHolder(itemView) {
        override fun bindItem(item: ClazzPointRecord, position: Int) {

        }
    }

    class DiffCallback(private val oldItems: ArrayList<ClazzPointRecord>, private val newItems: ArrayList<ClazzPointRecord>): DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // Two items count as the same when their hashCode values match. Field-by-field
            // equality is then checked in areContentsTheSame.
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
            // Compares six fields in turn and returns false at the first difference. Two header
            // placeholders match on every field, so the header row counts as unchanged.
            if (oldItem.clazzId() != newItem.clazzId()) {
                return false
            } else if (oldItem.termId() != newItem.termId()) {
                return false
            } else if (oldItem.gradeId() != newItem.gradeId()) {
                return false
            } else if (oldItem.bonusPoints() != newItem.bonusPoints()) {
                return false
            } else if (oldItem.description() != newItem.description()) {
                return false
            } else if (oldItem.createdAt() != newItem.createdAt()) {
                return false
            }
            return true
        }

    }
}
