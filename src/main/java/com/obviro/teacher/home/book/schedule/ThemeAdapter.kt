/*
 * Renders ThemeModel entries as text tabs styled by each entry's isSelected flag. When a tab is
 * clicked, ItemHolder reports the bound position to the registered listener, marks only entries
 * with the clicked id as selected, and redraws the whole list. The selection lives in the model
 * objects themselves, so it persists in them. DiffCallback compares two lists by id, then by name
 * and selection.
 */
package com.obviro.teacher.home.book.schedule

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import kotlinx.android.synthetic.main.item_theme.view.*

class ThemeAdapter(private val mContext: Context) : BaseRecyclerListAdapter<ThemeModel>(mContext) {

    // Every row uses the same item_theme layout, inflated without attaching so the RecyclerView
    // can attach it.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemHolder(mInflater.inflate(R.layout.item_theme, parent, false))
    }

    private var mListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    inner class ItemHolder(itemView: View) :
        BaseRecyclerListAdapter<ThemeModel>.ViewHolder(itemView) {

        /**
         * Both branches set colour, background and typeface, because a recycled view would
         * otherwise keep the previous row's styling.
         */
        override fun bindItem(item: ThemeModel, position: Int) {
            itemView.tv_theme.text = item.name
            if (item.isSelected) {
                itemView.tv_theme.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                itemView.tv_theme.background =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_corner_6_top_45c53e)
                itemView.tv_theme.typeface = Typeface.DEFAULT_BOLD
            } else {
                itemView.tv_theme.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
                itemView.tv_theme.background =
                    ContextCompat.getDrawable(mContext, R.drawable.bg_corner_6_top_f3f3f3)
                itemView.tv_theme.typeface = Typeface.DEFAULT
            }
            // Selecting a theme deselects all others and redraws the list
            itemView.tv_theme.setOnClickListener {
                // The position is the one captured at bind time, and the listener runs before
                // isSelected is updated, so it sees the old selection.
                mListener?.onItemClick(position)
                for (theme in itemList) {
                    // Matching is by id, not position: entries sharing one id, including several
                    // null ids, all end up selected.
                    theme.isSelected = theme.id == item.id
                }
                // A full refresh is needed because the previously selected row elsewhere in the
                // list must also be restyled.
                notifyDataSetChanged()
            }
        }
    }

    class DiffCallback(
        private val oldItems: ArrayList<ThemeModel>,
        private val newItems: ArrayList<ThemeModel>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition]?.id == newItems[newItemPosition]?.id
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * isCustom is not compared, so a change to it alone is not reported as a content change.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            if (oldItem.id != newItem.id) {
                return false
            }
            if (oldItem.name != newItem.name) {
                return false
            }
            return if (oldItem.isSelected != newItem.isSelected) {
                false
            } else true
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
