/*
 * Binds each grade-and-semester row and shows a check mark on the checked one. Tapping a row moves
 * the single check to it, and the activity's confirm handler then reads that flag.
 */
package com.obviro.teacher.home.selectTerm

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.GardenLibraryGrade
import com.obviro.teacher.home.garden.GradeLibraryUtils
import kotlinx.android.synthetic.main.item_select_term.view.*

class SelectTermAdapter(val context: Context) :
    BaseRecyclerListAdapter<GardenLibraryGrade>(
        context
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val convertView = mInflater.inflate(R.layout.item_select_term, parent, false)
        return TermHolder(
            convertView
        )
    }

    inner class TermHolder(itemView: View) : ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        override fun bindItem(item: GardenLibraryGrade, position: Int) = with(itemView) {
            // The label is the grade name followed by the semester text for the row's
            // semesterStatus.
            itemView.item_grade.text = item.name+GradeLibraryUtils.getSemesterByStatus(item.semesterStatus)
            itemView.item_grade_check.visibility = if (item.isCheck) View.VISIBLE else View.GONE
            setOnClickListener {
                // Clears the first checked item and then checks this one, so only one item stays
                // checked; notifyDataSetChanged rebinds every row to update the marks.
                itemList.firstOrNull {
                    it.isCheck
                }.let {
                    it?.isCheck = false
                }
                item.isCheck = true
                notifyDataSetChanged()
            }
        }

    }
}
