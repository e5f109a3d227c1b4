/*
 * Lists pending evaluations with the title and the formatted notify time, and can collapse to a
 * fixed number of rows. getItemCount limits how many rows are shown to defaultSize unless isExpand
 * is set. switchExpand flips that flag and redraws the list, and rows open the detail screen the
 * same way as the finished list.
 */
package com.obviro.teacher.home.book.evaluation.evaluations

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.obviro.library.api.fragment.EvaluationFragment
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.toDate
import com.obviro.teacher.components.utils.toDateStringByYear
import com.obviro.teacher.home.book.evaluation.evaluationDetail.EvaluationDetailActivity

open class ToEvaluationsAdapter(context: Context, var isExpand: Boolean, private val defaultSize: Int) :
    BaseRecyclerListAdapter<EvaluationFragment>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_to_evaluation, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<EvaluationFragment>.ViewHolder(itemView) {
        val name = itemView.findViewById<TextView>(R.id.to_evaluation_name)
        val date = itemView.findViewById<TextView>(R.id.to_evaluation_date)
        private val expireDate = itemView.findViewById<TextView>(R.id.to_evaluation_date_expire)

        override fun bindItem(item: EvaluationFragment, position: Int) {
            name.text = item.title()
            // Both date views get the same text; only the visibility set below decides which one
            // appears.
            date.text = item.notifyTime()?.toDate()?.toDateStringByYear()
            expireDate.text = item.notifyTime()?.toDate()?.toDateStringByYear()
            // A null unexpired is treated as expired, so the expire-styled date shows.
            if (item.unexpired() == true) {
                date.visibility = View.VISIBLE
                expireDate.visibility = View.GONE
            } else {
                date.visibility = View.GONE
                expireDate.visibility = View.VISIBLE
            }
            itemView.setClick {
                if (NetWorkUtil.checkNetwork())
                    EvaluationDetailActivity.start(itemView.context, item.id() ?: "")
            }
        }
    }

    /**
     * notifyDataSetChanged is needed because toggling changes the row count, not just row
     * contents.
     */
    fun switchExpand() {
        isExpand = !isExpand
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // With 7 items and defaultSize 3, a collapsed list shows 3 rows and an expanded one shows
        // 7; with 2 items, both show 2.
        return if (isExpand) itemList.size else Math.min(itemList.size, defaultSize)
    }
}
