/*
 * Shows a schedule as a mixed list of category header rows and cell rows, picking the row type
 * from each ScheduleModel's isCategory flag. Cell rows rebuild their content on every bind by
 * inflating one element view per CollectionModel in the model's collections. Each element is
 * styled by the collection's type and custom flag. Taps on an element go to the single
 * OnItemClickListener, which must be set through setOnItemClickListener before any tap is
 * reported. DiffCallback matches old and new rows by index for DiffUtil updates.
 */
package com.obviro.teacher.home.book.schedule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil

import com.obviro.library.LibApplication
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.DensityUtil

import org.jetbrains.anko.textColor

class ScheduleAdapter(private val context: Context) :
    BaseRecyclerListAdapter<ScheduleModel>(mContext = context) {

    /**
     * Receives element taps; stays null until setOnItemClickListener is called, and until then
     * taps are silently ignored.
     */
    private var listener: OnItemClickListener? = null

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    companion object {
        const val TYPE_CATEGORY = 0
        const val TYPE_CELL = 1
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Any view type other than TYPE_CATEGORY falls through to a cell holder, so only the two codes
     * above are expected here; mInflater is inherited from the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = when (viewType) {
            TYPE_CATEGORY -> {
                val view = mInflater.inflate(R.layout.item_schedule_category, parent, false)
                CategoryHolder(view)
            }
            else -> {
                val view = mInflater.inflate(R.layout.item_schedule_cell, parent, false)
                CellViewHolder(view)
            }
        }
        return holder
    }

    /**
     * A row is a header only when isCategory is true; any other value makes it a cell.
     */
    override fun getItemViewType(position: Int): Int {
        return when (itemList[position].isCategory) {
            true -> TYPE_CATEGORY
            else -> TYPE_CELL
        }
    }

    inner class CategoryHolder(itemView: View) : ViewHolder(itemView) {

        override fun bindItem(item: ScheduleModel, position: Int) {
            // The divider is shown only for positions 0 through 9, so position 10 and later hide
            // it. Both branches set visibility because a recycled holder keeps whatever its last
            // bind left.
            if (position > 9) {
                itemView.findViewById<View>(R.id.divider_category).visibility = View.GONE
            } else {
                itemView.findViewById<View>(R.id.divider_category).visibility = View.VISIBLE
            }
            itemView.findViewById<TextView>(R.id.tv_category).text = item.categoryName
        }
    }

    inner class CellViewHolder(itemView: View) : ViewHolder(itemView) {

        override fun bindItem(item: ScheduleModel, position: Int) {
            // Same rule as the category divider: visible for positions 0 to 9, hidden from 10 on,
            // and reset on every bind for recycled views.
            if (position > 9) {
                itemView.findViewById<View>(R.id.divider_cell).visibility = View.GONE
            } else {
                itemView.findViewById<View>(R.id.divider_cell).visibility = View.VISIBLE
            }
            // Clears the elements from the previous bind; without this a recycled holder would
            // show the old collections followed by the new ones.
            itemView.findViewById<LinearLayout>(R.id.ll_content).removeAllViews()
            item.collections.forEach {
                addCollectionItemView(it)
            }
        }

        /**
         * Builds one tappable element for a collection and appends it to ll_content. It is called
         * once per collection, in list order.
         */
        private fun addCollectionItemView(item: CollectionModel) {
            // Inflated without a parent, so its layout params come only from the params passed to
            // addView below.
            val view = LayoutInflater.from(LibApplication.instance)
                .inflate(R.layout.item_schedule_cell_element, null)
            view.findViewById<TextView>(R.id.tv_title).text = item.title

            // INVISIBLE rather than GONE keeps the check icon's layout space, so the element's
            // size does not change with isUse.
            if (item.isUse) {
                view.findViewById<ImageView>(R.id.iv_select).visibility = View.VISIBLE
            } else {
                view.findViewById<ImageView>(R.id.iv_select).visibility = View.INVISIBLE
            }

            // The lambda captures this collection, so the listener receives the tapped element's
            // own model, not the row's ScheduleModel.
            view.setOnClickListener {
                listener?.onClick(item)
            }
            // Each of the four handled types gets its own colour family: isCustom picks the
            // stroked background variant, otherwise the filled one is used, while the title colour
            // and check icon depend on the type alone. Any other type keeps the inflated layout's
            // default look.
            when (item.type) {
                InspirationTypeEnum.ACTIVITY -> {
                    if (item.isCustom) {
                        view.findViewById<FrameLayout>(R.id.layout).background =
                            ContextCompat.getDrawable(context, R.drawable.bg_corner_2_63c2f0_stoke)
                    } else {
                        view.findViewById<FrameLayout>(R.id.layout).background =
                            ContextCompat.getDrawable(context, R.drawable.bg_corner_2_e0f2ff)
                    }
                    view.findViewById<TextView>(R.id.tv_title).textColor =
                        ContextCompat.getColor(context, R.color.color_22557A)
                    view.findViewById<ImageView>(R.id.iv_select).setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_select_blue
                        )
                    )
                }
                InspirationTypeEnum.TEACHER_TASK -> {
                    if (item.isCustom) {
                        view.findViewById<FrameLayout>(R.id.layout).background =
                            ContextCompat.getDrawable(context, R.drawable.bg_corner_2_f1989e_stoke)
                    } else {
                        view.findViewById<FrameLayout>(R.id.layout).background =
                            ContextCompat.getDrawable(context, R.drawable.bg_corner_2_ffedee)
                    }
                    view.findViewById<TextView>(R.id.tv_title).textColor =
                        ContextCompat.getColor(context, R.color.color_BC4B53)
                    view.findViewById<ImageView>(R.id.iv_select).setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_select_red
                        )
                    )
                }
                InspirationTypeEnum.SHARE -> {
                    if (item.isCustom) {
                        view.findViewById<FrameLayout>(R.id.layout).background =
                            ContextCompat.getDrawable(context, R.drawable.bg_corner_2_eec766_stoke)
                    } else {
                        view.findViewById<FrameLayout>(R.id.layout).background =
                            ContextCompat.getDrawable(context, R.drawable.bg_corner_2_fff6cd)
                    }
                    view.findViewById<TextView>(R.id.tv_title).textColor =
                        ContextCompat.getColor(context, R.color.color_B76739)
                    view.findViewById<ImageView>(R.id.iv_select).setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_select_yellow
                        )
                    )
                }
                InspirationTypeEnum.NOTICE -> {
                    if (item.isCustom) {
                        view.findViewById<FrameLayout>(R.id.layout).background =
                            ContextCompat.getDrawable(context, R.drawable.bg_corner_2_6acc6e_stoke)
                    } else {
                        view.findViewById<FrameLayout>(R.id.layout).background =
                            ContextCompat.getDrawable(context, R.drawable.bg_corner_2_e4fde5)
                    }
                    view.findViewById<TextView>(R.id.tv_title).textColor =
                        ContextCompat.getColor(context, R.color.color_317634)
                    view.findViewById<ImageView>(R.id.iv_select).setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_select_green
                        )
                    )
                }
                else -> {
                }
            }

            // Full width and wrapped height, with 1dp side margins and a 2dp top gap converted to
            // pixels. The bottom margin is 0, so consecutive elements are separated only by the
            // top gap.
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(
                DensityUtil.dip2px(1f), DensityUtil.dip2px(2f),
                DensityUtil.dip2px(1f), 0
            )

            itemView.findViewById<LinearLayout>(R.id.ll_content).addView(view, params)

        }
    }

    /**
     * Compares two ScheduleModel snapshots for DiffUtil. Sizes and items are read by position, so
     * neither list may change while the diff runs.
     */
    class DiffCallback(
        private val oldItems: ArrayList<ScheduleModel>,
        private val newItems: ArrayList<ScheduleModel>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows count as the same item when their index values are equal, so index should be
            // unique within a list; duplicates can pair the wrong rows.
            return oldItems[oldItemPosition]?.index ==
                    newItems[newItemPosition]?.index
        }

        override fun getOldListSize(): Int {
            return this.oldItems.size
        }

        override fun getNewListSize(): Int {
            return this.newItems.size
        }

        /**
         * Always false, so every matched row is reported as changed and rebound; the diff only
         * saves work on moves, insertions and removals.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }
    }

    /**
     * Callback for taps on a single collection element inside a cell row.
     */
    interface OnItemClickListener {
        fun onClick(item: CollectionModel)
    }
}
