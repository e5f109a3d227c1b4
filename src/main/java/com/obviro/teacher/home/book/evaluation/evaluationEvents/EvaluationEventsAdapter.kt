/*
 * Binds Event items to item_evaluation_event rows, showing title, subtitle and content. It spaces
 * the rows by setting each item's margins in bindItem.
 */
package com.obviro.teacher.home.book.evaluation.evaluationEvents

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.Event
import com.obviro.teacher.components.utils.DensityUtil

class EvaluationEventsAdapter(context: Context) : BaseRecyclerListAdapter<Event>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Rows are inflated against the parent but not attached, so the RecyclerView attaches them
        // and supplies the RecyclerView.LayoutParams cast in bindItem.
        val view = mInflater.inflate(R.layout.item_evaluation_event, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<Event>.ViewHolder(itemView) {
        private val eventTitle: TextView = itemView.findViewById(R.id.event_title)
        private val eventSubTitle: TextView = itemView.findViewById(R.id.event_subTitle)
        private val eventContent: TextView = itemView.findViewById(R.id.event_content)
        override fun bindItem(item: Event, position: Int) {
            eventTitle.text = item.title
            eventSubTitle.text = item.subTitle
            eventContent.text = item.content
            // Larger margins above the first and below the last item
            (itemView.layoutParams as RecyclerView.LayoutParams).let {
                it.topMargin = if (position == 0) DensityUtil.dip2px(12f) else DensityUtil.dip2px(4f)
                it.bottomMargin = if (position == itemCount - 1) DensityUtil.dip2px(12f) else DensityUtil.dip2px(4f)
            }
        }
    }
}
