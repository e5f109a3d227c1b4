/*
 * Shows one row per evaluated student from an evaluation's statistics: avatar, name, and a status
 * line chosen by how many items the student has not reached. Tapping a row does not navigate by
 * itself. It publishes an EVALUATION_STUDENT_BROWSER message through EventManager that carries the
 * student id, and subscribers to that event handle it. The context is kept as a property because
 * the status text is formatted from a string resource at bind time.
 */
package com.obviro.teacher.home.book.evaluation.evaluationDetail

import android.content.Context
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.obviro.library.api.EvaluationDetailQuery
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick

//评价详情的列表适配器
class FinishedEvaluateChildAdapter(val context: Context) : BaseRecyclerListAdapter<EvaluationDetailQuery.EvaluationStatistic>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.finished_evaluate_child, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<EvaluationDetailQuery.EvaluationStatistic>.ViewHolder(itemView) {
        private val childAvatar: ImageView = itemView.findViewById(R.id.evaluated_child_avatar)
        private val childName: TextView = itemView.findViewById(R.id.evaluated_child_name)
        private val childInfoGreat: TextView = itemView.findViewById(R.id.evaluated_child_info_great)
        private val childInfoGood: TextView = itemView.findViewById(R.id.evaluated_child_info_good)
        /**
         * Every view is set on each bind because ViewHolders are recycled, so a row must not keep
         * the previous student's avatar, name or status.
         */
        override fun bindItem(item: EvaluationDetailQuery.EvaluationStatistic, position: Int) {
            //头像
            val imageOptions = ImageOptions(
                    item.student()?.avatarUrl(),
                    placeholder = App.place_kid_circle,
                    circleCrop = true
            )
            childAvatar.loadUrl(imageOptions)

            childName.text = item.student()?.name()

            //未到数量
            val unreachedCount = item.unreachedCount()
            // Exactly one of the two status views is visible. A count of 0 shows the "great" view.
            // A count of 2 hides it and shows the other view, with 2 passed to need_come_on as its
            // format argument.
            if (unreachedCount == 0) {
                childInfoGreat.visibility = View.VISIBLE
                childInfoGood.visibility = View.GONE
            } else {
                childInfoGreat.visibility = View.GONE
                childInfoGood.visibility = View.VISIBLE
                // unreachedCount() is called again here instead of using the local value, and the
                // string resource must accept that one argument.
                childInfoGood.text = context.getString(R.string.need_come_on, item.unreachedCount())
            }

            // When checkNetwork reports no connection the tap returns early, so no event is
            // published offline.
            itemView.setClick {
                if(!NetWorkUtil.checkNetwork())
                    return@setClick
                // 3000025: event code for opening the student's evaluation
                val message = Message.obtain(null, Events.EVALUATION_STUDENT_BROWSER, item.student()?.id() ?: "")
                EventManager.publishEvent(message)
            }
        }
    }
}
