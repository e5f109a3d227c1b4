/*
 * Shows finished evaluations as list rows, binding one EvaluationFragment per row through the base
 * adapter's bindItem callback, with the inflater coming from BaseRecyclerListAdapter. Each row
 * shows a grade and term label tinted by grade level, the title, an evaluated count and one of two
 * visibility badges. Tapping a row opens EvaluationDetailActivity, but only when
 * NetWorkUtil.checkNetwork() passes.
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
import com.obviro.teacher.home.book.evaluation.evaluationDetail.EvaluationDetailActivity

class FinishedEvaluationsAdapter(val context: Context) : BaseRecyclerListAdapter<EvaluationFragment>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_finished_evaluation, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<EvaluationFragment>.ViewHolder(itemView) {
        private val className = itemView.findViewById<TextView>(R.id.evaluation_class_name)
        private val title = itemView.findViewById<TextView>(R.id.evaluation_title)
        private val evaluationSendParents = itemView.findViewById<TextView>(R.id.evaluation_send_parents)
        private val evaluationOnlySelfVisible = itemView.findViewById<TextView>(R.id.evaluation_only_self_visible)
        private val count = itemView.findViewById<TextView>(R.id.evaluation_count)

        override fun bindItem(item: EvaluationFragment, position: Int) {
            className.text = context.getString(R.string.grade_class, item.grade()?.name(), item.term()?.name())
            // Levels 1 to 4 each get their own background; any other level, or a missing grade,
            // falls to the customize background.
            when (item.grade()?.level()) {
                1 -> className.setBackgroundResource(R.drawable.bg_class_pre)
                2 -> className.setBackgroundResource(R.drawable.bg_class_small)
                3 -> className.setBackgroundResource(R.drawable.bg_class_medium)
                4 -> className.setBackgroundResource(R.drawable.bg_class_big)
                else -> className.setBackgroundResource(R.drawable.bg_class_customize)
            }
            title.text = item.title()
            // A null evaluatedAmount is shown as 0 rather than passed to the format string as
            // null.
            count.text = context.getString(R.string.evaluated_count, item.evaluatedAmount()?:0)

            // A null isPublished counts as unpublished, so exactly one badge is visible. Both
            // visibilities are set on every bind because recycled rows keep whatever the previous
            // item left.
            if (item.isPublished() == true){
                evaluationSendParents.visibility = View.VISIBLE
                evaluationOnlySelfVisible.visibility = View.GONE
            }else{
                evaluationSendParents.visibility = View.GONE
                evaluationOnlySelfVisible.visibility = View.VISIBLE
            }
            // The listener is set again on each bind so it captures the current item; a null id is
            // passed on as an empty string.
            itemView.setClick {
                if (NetWorkUtil.checkNetwork())
                    EvaluationDetailActivity.start(itemView.context, item.id() ?: "")
            }
        }


    }
}
