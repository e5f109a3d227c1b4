/*
 * Shows terms in a RecyclerView with single selection. Each row shows the name, a current-term
 * label and a check mark. Tapping a row moves the check to that row. The selection is kept in each
 * TermData's isCheck flag.
 */
package com.obviro.teacher.home.selectTerm

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.TermData

class TermAdapter(val context: Context) : BaseRecyclerListAdapter<TermData>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_select_term, parent, false)
        return TermHolder(view)
    }

    inner class TermHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: TermData, position: Int) {
            itemView.findViewById<TextView>(R.id.item_grade).text = item.name
            // Comparing with true treats a null is_current as not current.
            itemView.findViewById<TextView>(R.id.tv_current).visibility = if (item.is_current == true) View.VISIBLE else View.GONE
            itemView.findViewById<ImageView>(R.id.item_grade_check).visibility = if (!item.isCheck) View.GONE else View.VISIBLE
            itemView.setOnClickListener {
                // find clears only the first checked item, so the list keeps one selection only if
                // it started with at most one.
                val data = itemList.find { data ->
                    data.isCheck
                }
                data?.let{
                    it.isCheck = false
                }
                item.isCheck = true
                // Rebinding every row redraws both the old check mark and the new one.
                notifyDataSetChanged()
            }
        }
    }
}
