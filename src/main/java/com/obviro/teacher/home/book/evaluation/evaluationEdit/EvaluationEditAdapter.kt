/*
 * Renders each Event as an editable row with title, subtitle, content and a three-star YStarView.
 * Rating changes are written straight into the bound Event's star field, so the edits stay on the
 * Event objects the adapter holds.
 */
package com.obviro.teacher.home.book.evaluation.evaluationEdit

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.Event
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.widgets.YStarView

//待编辑的评价的列表适配器
class EvaluationEditAdapter(context: Context) : BaseRecyclerListAdapter<Event>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_evaluation_event_edit, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<Event>.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.title)
        private val subTitle: TextView = itemView.findViewById(R.id.subTitle)
        private val content: TextView = itemView.findViewById(R.id.content)
        val ratingBar: YStarView = itemView.findViewById(R.id.rating_bar)

        override fun bindItem(item: Event, position: Int) {
            title.text = item.title
            subTitle.text = item.subTitle
            content.text = item.content

            // The bar is fully reconfigured on each bind because rows are recycled. It is made
            // editable with whole stars only and three stars, and it starts at the item's star.
            ratingBar.isChange = true
            ratingBar.isHalf = false
            ratingBar.setStarCount(3)
            ratingBar.rating = item.star
            // A new listener replaces the old one on each bind, so a recycled row writes only to
            // the item it currently shows.
            ratingBar.setOnRatingChangeListener(object : YStarView.OnRatingChangeListener {
                override fun onRatingChanged(ratingCount: Int) {
                    // Clearing all stars sets the bar back to 1, so an item never stores 0. The
                    // stored value is read back from the bar after that clamp.
                    if(ratingCount == 0)
                        ratingBar.rating = 1
                    item.star = ratingBar.rating
                }
            })

            // Only position 0 gets a 16dp top margin. Other rows are set back to 0 so a recycled
            // first row loses it. The cast assumes RecyclerView layout params.
            itemView.layoutParams = (itemView.layoutParams as RecyclerView.LayoutParams).apply {
                topMargin = if (position == 0) DensityUtil.dip2px(16f) else 0
            }
        }
    }
}
