/*
 * Adapts a list of HomelandData items into category chips where at most one chip is highlighted.
 * Selection lives in each item's isSelected flag inside the adapter's itemList. ItemHolder styles
 * a row from that flag. A click on the label clears every flag, marks the clicked item, redraws
 * the whole list and then reports the item to the listener. LandDiffCallback lets DiffUtil compare
 * two lists: rows match by tag identity and count as changed when any displayed field differs.
 */
package com.obviro.teacher.home.homeland

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil

import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.publish.HomelandData

import java.util.ArrayList

class HomeLandCategoryAdapter constructor(private val mContext: Context) : BaseRecyclerListAdapter<HomelandData>(mContext) {

    /**
     * Optional. When it is unset, clicks still update and redraw the selection.
     */
    private var listener: OnItemClickListener? = null
    interface OnItemClickListener {
        fun onSelect(data: HomelandData)
    }

    fun setOnItemClickListener(listener: OnItemClickListener){
        this.listener = listener
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerListAdapter<HomelandData>.ViewHolder {
        val view = mInflater.inflate(R.layout.item_homeland_category, parent, false)
        return ItemHolder(view)
    }

    inner class ItemHolder(itemView: View) : BaseRecyclerListAdapter<HomelandData>.ViewHolder(itemView) {
        /**
         * Both branches set the text colour, background tint, icon and icon tint, so a recycled
         * view never keeps styling from the item it showed before.
         */
        override fun bindItem(item: HomelandData, position: Int) {
            val tv = itemView.findViewById<TextView>(R.id.tv_category)
            tv.text = mContext.getString(item.textResId)
            // A selected chip takes the item's own colour as its background tint, with white text
            // and a white icon.
            if (item.isSelected) {
                val tintColor = ContextCompat.getColor(mContext, item.tintColorResId)
                val colorStateList = ColorStateList.valueOf(tintColor)
                val colorStateList2 = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.white))
                itemView.findViewById<TextView>(R.id.tv_category).setTextColor(ContextCompat.getColor(mContext,R.color.white))
                itemView.findViewById<LinearLayout>(R.id.ll_content).backgroundTintList = colorStateList
                itemView.findViewById<ImageView>(R.id.iv_type).setImageResource(item.iconRes)
                itemView.findViewById<ImageView>(R.id.iv_type).imageTintList = colorStateList2
            } else {
                // An unselected chip drops the background tint and uses grey for the text and the
                // icon tint.
                val tintColor = ContextCompat.getColor(mContext, R.color.color_acacac)
                val colorStateList = ColorStateList.valueOf(tintColor)
                itemView.findViewById<TextView>(R.id.tv_category).setTextColor(ContextCompat.getColor(mContext,R.color.color_666666))
                itemView.findViewById<LinearLayout>(R.id.ll_content).backgroundTintList = null
                itemView.findViewById<ImageView>(R.id.iv_type).setImageResource(item.iconRes)
                itemView.findViewById<ImageView>(R.id.iv_type).imageTintList = colorStateList

            }
            // Only the label is clickable, not the whole row. The listener is set again on each
            // bind and captures this row's item.
            itemView.findViewById<TextView>(R.id.tv_category).setOnClickListener {
                // Clearing every flag first leaves the clicked item as the only selected one after
                // the click.
                itemList.forEach {
                    it.isSelected = false
                }
                item.isSelected = true
                // A full redraw is needed because the row that was selected before can be anywhere
                // in the list and must lose its highlight.
                notifyDataSetChanged()
                // The listener runs after the flags change, so it already sees the new selection.
                listener?.onSelect(item)
            }
        }
    }

    /**
     * Rows are compared by position in the two lists, for use with DiffUtil.calculateDiff.
     */
    class LandDiffCallback(private val old: ArrayList<HomelandData>,
                           private val new: ArrayList<HomelandData>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return old.size
        }

        override fun getNewListSize(): Int {
            return new.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // This uses reference identity (===), not equals, so two distinct tag objects with
            // equal contents count as different items.
            return (old[oldItemPosition].tag === new[newItemPosition].tag)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // DiffUtil checks this only for pairs that areItemsTheSame matched. A change in any of
            // these five fields, such as isSelected flipping, makes that row rebind.
            return (old[oldItemPosition].boardType == new[newItemPosition].boardType
                    && old[oldItemPosition].isSelected == new[newItemPosition].isSelected
                    && old[oldItemPosition].iconRes == new[newItemPosition].iconRes
                    && old[oldItemPosition].textResId == new[newItemPosition].textResId
                    && old[oldItemPosition].tintColorResId == new[newItemPosition].tintColorResId)
        }
    }
}
