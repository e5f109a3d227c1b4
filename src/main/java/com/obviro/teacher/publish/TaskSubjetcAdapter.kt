/*
 * Draws a row of subject chips that can be toggled, with at most one checked at a time through the
 * isCheck flag. Tapping a checked chip unchecks it and reports null to the listener. Tapping an
 * unchecked chip clears isCheck on all items, checks that one and reports it. The whole list is
 * redrawn before the listener is told. The last chip gets a right margin of 16dp, converted to
 * pixels by DensityUtil. SubjectDiffCallback compares items by id, and compares content by id,
 * name and isCheck.
 */
package com.obviro.teacher.publish

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.TaskSubjectData
import com.obviro.teacher.components.utils.DensityUtil

class TaskSubjetcAdapter(private val mContext: Context) : BaseRecyclerListAdapter<TaskSubjectData>(mContext) {

    /**
     * While this is null, taps still toggle the chips but no selection is reported.
     */
    private var listener: OnItemClickListener? = null;

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerListAdapter<TaskSubjectData>.ViewHolder {
        return ItemHolder(mInflater.inflate(R.layout.item_task_subject, parent, false));
    }

    inner class ItemHolder(itemView: View) : BaseRecyclerListAdapter<TaskSubjectData>.ViewHolder(itemView) {

        override fun bindItem(item: TaskSubjectData, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_name).text = item.name;

            // Both branches restyle all three views, because a recycled holder may still show a
            // previous item's checked state.
            if (item.isCheck) {
                itemView.findViewById<LinearLayout>(R.id.ll_content).background = ContextCompat.getDrawable(mContext, R.drawable.bg_corner_14_45c53e)
                itemView.findViewById<TextView>(R.id.tv_name).setTextColor(ContextCompat.getColor(mContext, R.color.white))
                itemView.findViewById<ImageView>(R.id.iv_check).visibility = View.VISIBLE
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_content).background = ContextCompat.getDrawable(mContext, R.drawable.bg_corner_14_ffffff_stroke_acacac)
                itemView.findViewById<TextView>(R.id.tv_name).setTextColor(ContextCompat.getColor(mContext, R.color.color_666666))
                itemView.findViewById<ImageView>(R.id.iv_check).visibility = View.GONE
            }

            itemView.findViewById<LinearLayout>(R.id.ll_content).setOnClickListener {
                val data: TaskSubjectData?
                if (item.isCheck) {
                    item.isCheck = false
                    data = null
                } else {
                    //切换科目
                    itemList.forEach {
                        it.isCheck = false
                    }
                    item.isCheck = true
                    data = item
                }
                // The views are refreshed before the listener runs, so its reaction sees the list
                // already in its new state.
                notifyDataSetChanged()
                listener?.onSelect(data)
            }

            // This cast throws if itemView's params are not RecyclerView.LayoutParams.
            val lp : RecyclerView.LayoutParams = itemView.layoutParams as RecyclerView.LayoutParams;
            // Only the last chip gets the 16dp end margin. The else branch resets the margin to 0
            // so a reused holder that was last before does not carry the margin to another
            // position.
            if (position == itemCount - 1) {
                lp.rightMargin = DensityUtil.dip2px(16f)
            }else{
                lp.rightMargin =0
            }
            // The params are assigned back so the changed margin is applied to the view.
            itemView.layoutParams = lp
        }
    }

    class SubjectDiffCallback(private val old: ArrayList<TaskSubjectData>
    , private val new: ArrayList<TaskSubjectData>) : DiffUtil.Callback(){
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return old[oldItemPosition].id == new[newItemPosition].id
        }

        override fun getOldListSize(): Int {
            return old.size;
        }

        override fun getNewListSize(): Int {
            return new.size;
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem: TaskSubjectData = old[oldItemPosition]
            val newItem: TaskSubjectData = new[newItemPosition]
            // A change in name or check state makes the row redraw, even when the id is the same.
            return oldItem.id.equals(newItem.id) && oldItem.name.equals(newItem.name)
                    && oldItem.isCheck == newItem.isCheck
        }

    }

    interface OnItemClickListener {
        /**
         * Receives the newly checked subject, or null when the checked chip was tapped again and
         * nothing is selected.
         */
        fun onSelect(data: TaskSubjectData?);
    }
}
