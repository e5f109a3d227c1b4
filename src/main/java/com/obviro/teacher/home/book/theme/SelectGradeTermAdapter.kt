/*
 * Lists GardenLibraryGrade entries as grade plus semester rows with a check mark. A click makes
 * the tapped row the single selected one by updating isCheck in itemList and then rebinding every
 * row.
 */
package com.obviro.teacher.home.book.theme

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.GardenLibraryGrade
import com.obviro.teacher.home.garden.GradeLibraryUtils

class SelectGradeTermAdapter(val context: Context): BaseRecyclerListAdapter<GardenLibraryGrade>(context) {
    override fun onCreateViewHolder(parent: ViewGroup,viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_select_term,parent,false)
        return TermHolder(view)
    }

    inner class TermHolder(itemView: View):ViewHolder(itemView){
        override fun bindItem(
            item: GardenLibraryGrade,
            position: Int
        ) {
            // The label joins the grade name with the text GradeLibraryUtils.getSemesterByStatus
            // gives for semesterStatus.
            itemView.findViewById<TextView>(R.id.item_grade).text = item.name +
                    GradeLibraryUtils.getSemesterByStatus(item.semesterStatus)
            itemView.findViewById<ImageView>(R.id.item_grade_check)
                .visibility = if (item.isCheck) View.VISIBLE else View.GONE
            itemView.setOnClickListener{
                // single selection: clear the previous choice
                itemList.firstOrNull{it.isCheck}?.let{it.isCheck=false}
                item.isCheck = true
                // A full refresh is needed because both the old and new rows change.
                notifyDataSetChanged()
            }
        }
    }
}
