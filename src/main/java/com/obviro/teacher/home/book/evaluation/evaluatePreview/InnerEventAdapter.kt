/*
 * Lists Event items, showing each as a row with title, subtitle, content and one solid star image
 * per point of its star value. Each holder looks up its views once, then bindItem refills them for
 * whatever item the recycled row now shows.
 */
package com.obviro.teacher.home.book.evaluation.evaluatePreview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.Event

class InnerEventAdapter(val context: Context) :
    BaseRecyclerListAdapter<Event>(context) {

    inner class ViewHolder(itemView: View) :
        BaseRecyclerListAdapter<Event>.ViewHolder(itemView) {
        private val title: TextView = itemView.findViewById(R.id.title)
        private val subTitle: TextView = itemView.findViewById(R.id.subTitle)
        private val content: TextView = itemView.findViewById(R.id.content)
        private val ratingBar: LinearLayout = itemView.findViewById(R.id.rating_bar)

        override fun bindItem(item: Event, position: Int) {
            title.text = item.title
            subTitle.text = item.subTitle
            content.text = item.content
            // Recycled rows keep their old stars, so clearing first stops stars from the previous
            // item from piling up.
            ratingBar.removeAllViews()
            // A star of 3 adds three images; 0 or a negative value leaves the bar empty.
            for (i in 0 until item.star) {
                ratingBar.addView(ImageView(itemView.context).apply {
                    setImageResource(R.drawable.ic_star_solid)
                })
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = mInflater.inflate(R.layout.item_evaluation_event_star, parent, false)
        return ViewHolder(view)
    }
}
