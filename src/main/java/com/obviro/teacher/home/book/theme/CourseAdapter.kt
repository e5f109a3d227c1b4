/*
 * Shows a class's courses in a RecyclerView, styling the checked course differently and moving the
 * check to whichever row is tapped. ViewHolder reads and changes isCheck on the shared itemList,
 * redraws every row with notifyDataSetChanged, then reports the course id to the registered
 * listener. DiffCallback compares old and new lists by id and by several flags for DiffUtil.
 */
package com.obviro.teacher.home.book.theme

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil

import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.ClazzCourseModel

import java.util.ArrayList

/**
 *  班级课程列表
 */
class CourseAdapter(val context: Context) : BaseRecyclerListAdapter<ClazzCourseModel>(context) {

    /**
     * Set through setOnItemClickListener; until then, taps still move the check but nobody is
     * notified.
     */
    private var mListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseAdapter.ViewHolder {
        val view = mInflater.inflate(R.layout.item_clazz_course, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<ClazzCourseModel>.ViewHolder(itemView) {
        override fun bindItem(item: ClazzCourseModel, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_name).text = item.name

            // A checked row gets a visible marker, a grey background and a dark bold name. The
            // else branch must set the white, grey-text, normal style explicitly because views are
            // reused for other rows.
            if (item.isCheck) {
                itemView.findViewById<View>(R.id.select_view).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.ll_content).setBackgroundResource(R.color.color_f5f5f5)
                itemView.findViewById<TextView>(R.id.tv_name).setTextColor(ContextCompat.getColor(context, R.color.color_1D1D1E))
                itemView.findViewById<TextView>(R.id.tv_name).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                itemView.findViewById<View>(R.id.select_view).visibility = View.GONE

                itemView.findViewById<LinearLayout>(R.id.ll_content).setBackgroundResource(R.color.color_FFFFFF)
                itemView.findViewById<TextView>(R.id.tv_name).setTextColor(ContextCompat.getColor(context, R.color.color_8E8E93))
                itemView.findViewById<TextView>(R.id.tv_name).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            // only one course stays checked at a time
            itemView.setOnClickListener {

                // Example: row 0 is checked and the user taps row 2. find returns row 0's model
                // and clears it, row 2 is set, and every row rebinds. If nothing is checked yet,
                // find returns null and only the set happens.
                val courseModel = itemList.find { it.isCheck }
                courseModel?.isCheck = false
                itemList[position].isCheck = true
                notifyDataSetChanged()
                // A course with a null id still becomes checked, but the listener is not called.
                item.id?.let {
                    mListener?.onCourseCheck(it)
                }
            }
        }
    }

    class DiffCallback(private val oldItems: ArrayList<ClazzCourseModel>, private val newItems: ArrayList<ClazzCourseModel>) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows count as the same item when their ids match; two null ids also match.
            return oldItems[oldItemPosition]?.id == newItems[newItemPosition]?.id
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Returns false at the first differing field among id, name, isCheck, isCurrent and
         * isSelected.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems[oldItemPosition]
            val new = newItems[newItemPosition]

            if (old?.id != new?.id) {
                return false
            }
            if (old?.name != new?.name) {
                return false
            }
            if (old?.isCheck != new?.isCheck) {
                return false
            }
            if (old?.isCurrent != new?.isCurrent) {
                return false
            }
            if (old?.isSelected != new?.isSelected) {
                return false
            }
            return true
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mListener = listener
    }
    interface OnItemClickListener {
        fun onCourseCheck(id: String)
    }
}
