/*
 * Binds Event items into rows that show a title and content, and can limit the list to its first
 * three items when collapsed. Nothing in this class changes isExpand after construction, so
 * showing a different number of rows needs a new adapter.
 */
package com.obviro.teacher.home.book.evaluation.evaluationDetail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.Event

//评价事件适配器
class EvaluationEventAdapter(context: Context, private var isExpand: Boolean) : BaseRecyclerListAdapter<Event>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_evaluation_event_simple, parent, false)
        return ViewHolder(view)
    }

    /**
     * Only the reported count is capped and itemList stays whole. With 5 items and isExpand false,
     * RecyclerView binds positions 0–2 only. With 2 items, minOf keeps 2.
     */
    override fun getItemCount(): Int {
        return if (!isExpand) {
            minOf(itemList.size, 3)
        } else {
            itemList.size
        }
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<Event>.ViewHolder(itemView) {
        private val eventTitle: TextView = itemView.findViewById(R.id.event_title)
        private val eventContent: TextView = itemView.findViewById(R.id.event_content)

        override fun bindItem(item: Event, position: Int) {
            eventTitle.text = item.title
            eventContent.text = item.content
        }
    }
}
