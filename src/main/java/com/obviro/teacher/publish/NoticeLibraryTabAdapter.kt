/*
 * Shows the notice-library tabs as a list in which a tap makes that tab the only selected one.
 * bindItem styles each row from its isSelect flag and hides the divider under the last row.
 * Tapping an unselected tab rewrites the flags across itemList, redraws every row and reports the
 * position to the registered OnItemClickListener. DiffCallback compares two tab lists for
 * DiffUtil, matching rows by id and treating them as unchanged when name and selection agree.
 */
package com.obviro.teacher.publish

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.NoticeLibTabData
import com.obviro.teacher.components.utils.setClick

class NoticeLibraryTabAdapter(private val context: Context) : BaseRecyclerListAdapter<NoticeLibTabData>(context) {

    /**
     * Receives the position of a newly selected tab; when it is null, taps only change the
     * selection.
     */
    internal var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_lib_tab, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<NoticeLibTabData>.ViewHolder(itemView) {

        override fun bindItem(item: NoticeLibTabData, position: Int) {
            // The last row's divider is INVISIBLE rather than GONE, so it keeps its space. For
            // example, with 4 items, position 3 hides it.
            if (position == itemCount - 1) {
                itemView.findViewById<View>(R.id.divider).visibility = View.INVISIBLE
            } else {
                itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            }
            // Rows are recycled, so both branches set the colour and background; without the else,
            // a reused row would keep a stale highlight.
            if (item.isSelect) {
                itemView.findViewById<TextView>(R.id.tv_name).setTextColor(ContextCompat.getColor(context, R.color.color_45C53E))
                itemView.findViewById<TextView>(R.id.tv_name).background = ContextCompat.getDrawable(context, R.drawable.bg_corner_14_ffffff_stroke_45c53e)
            } else {
                itemView.findViewById<TextView>(R.id.tv_name).setTextColor(ContextCompat.getColor(context, R.color.color_565656))
                itemView.findViewById<TextView>(R.id.tv_name).background = null
            }
            itemView.findViewById<TextView>(R.id.tv_name).text = item.name
            itemView.findViewById<TextView>(R.id.tv_name).setClick {
                // Tapping the already selected tab does nothing and fires no callback.
                if (!item.isSelect) {
                    itemList.forEach {
                        it.isSelect = false
                    }
                    item.isSelect = true
                    // A full refresh is needed because the previously selected row, wherever it is
                    // in the list, must lose its highlight.
                    notifyDataSetChanged()
                    // position is the value captured when this row was bound.
                    listener?.onItemClick(position)
                }
            }
        }
    }

    interface OnItemClickListener {

        fun onItemClick(position: Int)
    }

    class DiffCallback(private val oldItems: ArrayList<NoticeLibTabData>, private val newItems: ArrayList<NoticeLibTabData>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Rows count as the same item when their ids match, even if name or selection changed.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition]?.id == newItems[newItemPosition]?.id
        }

        /**
         * A change to either name or isSelect makes DiffUtil rebind the row.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            if (oldItems[oldItemPosition]?.name != newItems[newItemPosition]?.name) return false
            return oldItems[oldItemPosition]?.isSelect == newItems[newItemPosition]?.isSelect
        }
    }
}
