/*
 * Shows a list of CollectionModel items as cells, each with its title, a selection mark when isUse
 * is true, and a background, text color and mark icon chosen by the item's type. The
 * CellViewHolder styles a row when it is bound, and a click on the row sends its item to whatever
 * listener is set at that moment. DiffCallback compares an old and a new list by id, so matching
 * rows are treated as moves or changes, not as removals followed by inserts.
 */
package com.obviro.teacher.home.book.schedule

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import org.jetbrains.anko.textColor
import java.util.ArrayList

/**
 * The context is kept so bindItem can look up drawables and colors.
 */
class ScheduleFlexAdapter(private val context: Context) : BaseRecyclerListAdapter<CollectionModel>(context) {
    /**
     * Stays null until setOnItemClickListener is called, and clicks before that do nothing.
     */
    private var listener: OnItemClickListener? = null

    /**
     * The click lambdas read this field at click time, so setting it later also affects rows that
     * are already bound.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Every viewType gets the same cell layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val rootView = mInflater.inflate(R.layout.item_schedule_flex_cell, parent, false)

        return CellViewHolder(rootView)
    }

    inner class CellViewHolder(itemView: View) : ViewHolder(itemView) {

        /**
         * INVISIBLE rather than GONE keeps the mark's space, so the cell does not change size when
         * the selection changes.
         */
        override fun bindItem(item: CollectionModel, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_title).text = item.title
            if (item.isUse) {
                itemView.findViewById<ImageView>(R.id.iv_select).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.iv_select).visibility = View.INVISIBLE
            }

            // The lambda captures this position's item, so rebinding a recycled view replaces the
            // item it reports.
            itemView.setOnClickListener {
                listener?.onClick(item)
            }

            // The type picks the color family and isCustom picks the variant, for example an
            // ACTIVITY item with isCustom true gets bg_corner_4_63c2f0_stoke, while the same item
            // with isCustom false gets bg_corner_4_e0f2ff. Any other type changes none of these
            // three, so the view keeps whatever styling it last had.
            when (item.type) {
                InspirationTypeEnum.ACTIVITY -> {
                    itemView.findViewById<FrameLayout>(R.id.layout).background = if (item.isCustom) {
                        ContextCompat.getDrawable(context, R.drawable.bg_corner_4_63c2f0_stoke)
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.bg_corner_4_e0f2ff)
                    }
                    itemView.findViewById<TextView>(R.id.tv_title).textColor= ContextCompat.getColor(context, R.color.color_22557A)
                    itemView.findViewById<ImageView>(R.id.iv_select).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_select_blue_oval))
                }
                InspirationTypeEnum.TEACHER_TASK -> {
                    itemView.findViewById<FrameLayout>(R.id.layout).background = if (item.isCustom) {
                        ContextCompat.getDrawable(context, R.drawable.bg_corner_4_f1989e_stoke)
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.bg_corner_4_ffedee)
                    }
                    itemView.findViewById<TextView>(R.id.tv_title).textColor= ContextCompat.getColor(context, R.color.color_BC4B53)
                    itemView.findViewById<ImageView>(R.id.iv_select).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_select_red_oval))
                }
                InspirationTypeEnum.SHARE -> {
                    itemView.findViewById<FrameLayout>(R.id.layout).background = if (item.isCustom) {
                        ContextCompat.getDrawable(context, R.drawable.bg_corner_4_eec766_stoke)
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.bg_corner_4_fff6cd)
                    }
                    itemView.findViewById<TextView>(R.id.tv_title).textColor= ContextCompat.getColor(context, R.color.color_B76739)
                    itemView.findViewById<ImageView>(R.id.iv_select).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_select_yellow_oval))
                }
                InspirationTypeEnum.NOTICE -> {
                    itemView.findViewById<FrameLayout>(R.id.layout).background = if (item.isCustom) {
                        ContextCompat.getDrawable(context, R.drawable.bg_corner_4_6acc6e_stoke)
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.bg_corner_4_e4fde5)
                    }
                    itemView.findViewById<TextView>(R.id.tv_title).textColor= ContextCompat.getColor(context, R.color.color_317634)
                    itemView.findViewById<ImageView>(R.id.iv_select).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_select_green_oval))
                }
                else -> {
                }
            }
        }
    }

    /**
     * Implemented by the screen that owns the adapter to receive the tapped item.
     */
    interface OnItemClickListener {
        fun onClick(item: CollectionModel)
    }

    /**
     * Built from snapshots of the old and new lists and passed to DiffUtil.calculateDiff.
     */
    class DiffCallback(
        private val oldItems: ArrayList<CollectionModel>,
        private val newItems: ArrayList<CollectionModel>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Identity is the id alone, so an item whose other fields changed is still matched to its
         * old row.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]?.id
            val new = newItems[newItemPosition]?.id
            return old == new
        }

        /**
         * Always false, so every matched pair is reported as changed and rebound. For example, old
         * ids [1,2] and new ids [2,3] give a removal of 1, a change of 2 and an insertion of 3.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }
    }
}
