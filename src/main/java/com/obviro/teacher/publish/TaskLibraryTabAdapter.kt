/*
 * Draws a horizontal strip of library tabs and tracks which one is selected through each item's
 * isSelect flag. When an unselected tab is tapped, isSelect is cleared on every item in itemList,
 * the tapped item is marked, every row is redrawn, and the position is passed to the registered
 * listener. Tapping the selected tab does nothing. DiffCallback compares two lists by id to decide
 * identity, and by name and isSelect to decide content.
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
import com.obviro.teacher.components.data.TaskLibTabData
import com.obviro.teacher.components.utils.setClick

class TaskLibraryTabAdapter(private val context: Context) : BaseRecyclerListAdapter<TaskLibTabData>(context) {

    /**
     * This stays null until setOnItemClickListener is called; taps still change the selection
     * then, but nobody is notified.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskLibraryTabAdapter.ViewHolder {
        return ViewHolder(mInflater.inflate(R.layout.item_lib_tab, parent, false))
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<TaskLibTabData>.ViewHolder(itemView) {
        override fun bindItem(item: TaskLibTabData, position: Int) {
            // The last row hides its divider, and every other row shows it. With 3 items, only
            // position 2 hides it. Both branches are needed because a recycled view keeps whatever
            // visibility it was last given, and INVISIBLE keeps the divider's space in the layout.
            if (position == itemCount - 1) {
                itemView.findViewById<View>(R.id.divider).visibility = View.INVISIBLE
            } else {
                itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            }

            // Both branches set the color and background so a recycled view never keeps the
            // highlight from another item.
            if (item.isSelect) {
                itemView.findViewById<TextView>(R.id.tv_name).setTextColor(ContextCompat.getColor(context, R.color.color_45C53E))
                itemView.findViewById<TextView>(R.id.tv_name).background =
                    ContextCompat.getDrawable(context, R.drawable.bg_corner_14_ffffff_stroke_45c53e);
            } else {
                itemView.findViewById<TextView>(R.id.tv_name).setTextColor(ContextCompat.getColor(context, R.color.color_565656))
                itemView.findViewById<TextView>(R.id.tv_name).background = null
            }
            itemView.findViewById<TextView>(R.id.tv_name).text = item.name
            itemView.findViewById<TextView>(R.id.tv_name).setClick {
                // Tapping the tab that is already selected is ignored, so the listener fires only
                // when the selection actually changes.
                if (!item.isSelect) {
                    for (data in itemList) {
                        data.isSelect = false;
                    }
                    item.isSelect = true;
                    // Every row is rebound so the tab that was selected before loses its
                    // highlight, not only the tapped one.
                    notifyDataSetChanged();

                    // The position reported is the one captured when this row was bound.
                    listener?.onItemClick(position);
                }
            }
        }
    }


    class DiffCallback(
        private val oldItems: ArrayList<TaskLibTabData>, private val newItems: ArrayList<TaskLibTabData>,
    ) :
        DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id;
        }

        override fun getOldListSize(): Int {
            return oldItems.size;
        }

        override fun getNewListSize(): Int {
            return newItems.size;
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem: TaskLibTabData = oldItems[oldItemPosition];
            val newItem: TaskLibTabData = newItems[newItemPosition];

            // Items count as unchanged only when both name and isSelect match. A selection change
            // alone is enough to make a row redraw.
            if (oldItem.name != newItem.name) {
                return false;
            } else {
                if (oldItem.isSelect != newItem.isSelect) {
                    return false
                }
                return true;
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int);
    }
}
