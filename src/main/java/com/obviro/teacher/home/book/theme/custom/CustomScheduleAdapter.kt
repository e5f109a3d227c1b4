/*
 * Renders a schedule list in a RecyclerView where each ScheduleModel is either a category header
 * showing its name or a cell listing its collections as tinted rows. onCreateViewHolder picks the
 * holder from getItemViewType. The cell holder rebuilds its LinearLayout on every bind, adding one
 * row per collection plus an add row when the cell holds zero or one collection. Clicks reach the
 * optional listener with the cell's own index rather than the adapter position. DiffCallback pairs
 * old and new rows by index and always reports their contents as changed, so every paired row is
 * bound again.
 */
package com.obviro.teacher.home.book.theme.custom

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
import com.obviro.teacher.home.book.schedule.CollectionModel
import com.obviro.teacher.home.book.schedule.ScheduleModel

import java.util.ArrayList

class CustomScheduleAdapter(private val mContext: Context) : BaseRecyclerListAdapter<ScheduleModel>(mContext) {
    companion object {
        /**
         * View type for rows whose isCategory flag is set; every other row uses TYPE_CELL.
         */
        const val TYPE_CATEGORY = 0
        const val TYPE_CELL = 1
    }


    /**
     * Stays null until a listener is set; while it is null, taps on element rows and add rows do
     * nothing.
     */
    var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * onClick receives the cell index, the collection's place inside that cell and the collection
     * itself; onAddClick receives only the cell index.
     */
    interface OnItemClickListener {
        fun onClick(position: Int, index: Int?, item: CollectionModel)
        fun onAddClick(position: Int)
    }

    /**
     * Reads itemList at the given position, so the list must still hold that position whenever
     * RecyclerView asks.
     */
    override fun getItemViewType(position: Int): Int {
        return if (itemList[position].isCategory) TYPE_CATEGORY
        else TYPE_CELL
    }

    /**
     * Any viewType other than TYPE_CATEGORY gets a cell holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if(viewType== TYPE_CATEGORY) {
            val header = mInflater.inflate(R.layout.item_schedule_category, parent, false)
            CategoryHolder(header)
        } else {
            val cell = mInflater.inflate(R.layout.item_schedule_cell, parent, false)
            CellViewHolder(cell)
        }
    }

    inner class CategoryHolder(itemView: View): ViewHolder(itemView) {
        override fun bindItem(item: ScheduleModel, position: Int) {
            // The TextView is looked up again on each bind instead of being kept in the holder.
            var tv_category: TextView = itemView.findViewById(R.id.tv_category)

            tv_category.text = item.categoryName

        }

    }


    inner class CellViewHolder(itemView: View) : ViewHolder(itemView) {


        override fun bindItem(item: ScheduleModel, position: Int) {
            val ll_content = itemView.findViewById<LinearLayout>(R.id.ll_content)
            // Holders are recycled, so without this clear the rows from an earlier bind would stay
            // and new rows would pile up under them.
            ll_content.removeAllViews()
            item.collections.forEachIndexed { i, collection ->
                addCollectionItemView(collection, item.index, i)
            }

            // Example: a cell with no collections shows only the add-plan row, a cell with one
            // collection gets a continue-add row under it, and a cell with two or more gets no add
            // row.
            if (item.collections.size == 0) {
                addAddItemView(R.layout.item_schedule_cell_add_plan, item)
            } else if (item.collections.size == 1) {
                addAddItemView(R.layout.item_schedule_cell_continue_add, item)
            }
        }

        /**
         * position is the cell's index, not the adapter position, and index is the
         * collection's place within the cell.
         */
        private fun addCollectionItemView(item: CollectionModel, position: Int?, index: Int?) {
            // Inflated from the application context with a null parent, so the layout's own root
            // params are dropped; the LinearLayout params built below set its size and margins
            // instead.
            val view = LayoutInflater.from(LibApplication.instance)
                    .inflate(R.layout.item_schedule_cell_element, null)
            val tv_title: TextView = view.findViewById(R.id.tv_title)
            tv_title.text = item.title
            val iv_select: ImageView = view.findViewById(R.id.iv_select)
            // The selection icon is always hidden in this adapter.
            iv_select.visibility = View.GONE

            view.setOnClickListener {
                listener?.let {
                    // A cell without an index ignores the tap.
                    if (position != null) {
                        it.onClick(position, index, item)
                    }
                }
            }

            // Each known type picks a stroked background for custom collections and a filled one
            // otherwise, and sets the title color; any other type keeps the layout's default look.
            when (item.type) {
                InspirationTypeEnum.ACTIVITY -> {
                    if (item.isCustom) {
                        val layout: FrameLayout = view.findViewById(R.id.layout)
                        layout.background = ContextCompat.getDrawable(mContext, R.drawable.bg_corner_2_63c2f0_stoke)
                    } else {
                        val layout: FrameLayout = view.findViewById(R.id.layout)
                        layout.background = ContextCompat.getDrawable(mContext, R.drawable.bg_corner_2_e0f2ff)

                    }
                    tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_22557A))
                }
                InspirationTypeEnum.TEACHER_TASK -> {
                    if (item.isCustom) {
                        val layout: FrameLayout = view.findViewById(R.id.layout)
                        layout.background = ContextCompat.getDrawable(mContext, R.drawable.bg_corner_2_f1989e_stoke)

                    } else {
                        val layout: FrameLayout = view.findViewById(R.id.layout)
                        layout.background = ContextCompat.getDrawable(mContext, R.drawable.bg_corner_2_ffedee)
                    }
                    tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_BC4B53))
                }
                InspirationTypeEnum.SHARE -> {
                    if (item.isCustom) {
                        val layout: FrameLayout = view.findViewById(R.id.layout)
                        layout.background = ContextCompat.getDrawable(mContext, R.drawable.bg_corner_2_eec766_stoke)

                    } else {
                        val layout: FrameLayout = view.findViewById(R.id.layout)
                        layout.background = ContextCompat.getDrawable(mContext, R.drawable.bg_corner_2_fff6cd)

                    }
                    tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_B76739))
                }
                InspirationTypeEnum.NOTICE -> {
                    if (item.isCustom) {
                        val layout: FrameLayout = view.findViewById(R.id.layout)
                        layout.background = ContextCompat.getDrawable(mContext, R.drawable.bg_corner_2_6acc6e_stoke)
                    } else {
                        val layout: FrameLayout = view.findViewById(R.id.layout)
                        layout.background = ContextCompat.getDrawable(mContext, R.drawable.bg_corner_2_e4fde5)
                    }
                    tv_title.setTextColor(ContextCompat.getColor(mContext, R.color.color_317634))
                }
                else -> {

                }
            }


            // Element rows wrap their height, while add rows match the parent height; both get 1dp
            // side margins and a 2dp top margin.
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(DensityUtil.dip2px(1f), DensityUtil.dip2px(2f),
                    DensityUtil.dip2px(1f), 0)
            // 添加视图
            val ll_content = itemView.findViewById<LinearLayout>(R.id.ll_content)
            ll_content.addView(view, layoutParams)
        }

        /**
         * type is a layout resource id, not a view type; the add row is appended after all element
         * rows because bindItem calls this last.
         */
        private fun addAddItemView(type: Int, item: ScheduleModel) { //添加计划
            val view = LayoutInflater.from(LibApplication.instance).inflate(type, null)
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT)
            layoutParams.setMargins(DensityUtil.dip2px(1f), DensityUtil.dip2px(2f),
                    DensityUtil.dip2px(1f), 0)
            val ll_content = itemView.findViewById<LinearLayout>(R.id.ll_content)
            ll_content.addView(view, layoutParams)

            // onAddClick receives the cell's index rather than the adapter position. A null
            // index drops the click.
            view.setOnClickListener {
                listener?.let {
                    item.index?.let { index -> it.onAddClick(index) }
                }
            }
        }

    }

    /**
     * Diff for schedule lists. Rows are matched by index, so two rows with null indexes count
     * as the same row.
     */
    class DiffCallback(
            private val oldItems: ArrayList<ScheduleModel>,
            private val newItems: ArrayList<ScheduleModel>
    ) : DiffUtil.Callback() {

        /**
         * Example: an old row and a new row that both have index 3 are paired even if their
         * collections differ, and areContentsTheSame then marks the pair for rebinding.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition]?.index == newItems[newItemPosition]?.index
        }

        override fun getOldListSize() = oldItems.size

        override fun getNewListSize() = newItems.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Returning false makes DiffUtil report every paired row as changed, so each one is
            // rebound even when nothing differs.
            return false
        }
    }

}
