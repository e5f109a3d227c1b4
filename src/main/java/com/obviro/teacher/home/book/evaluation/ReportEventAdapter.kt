/*
 * Lists Event entries in a RecyclerView and appends one caller-supplied footer view after the last
 * event. getItemCount reserves one extra slot, getItemViewType marks that last slot FOOTER, and
 * onCreateViewHolder and onBindViewHolder route on that type. As a result, only event positions
 * reach the base class binding. Each EventHolder fills three text fields and draws one solid star
 * per point of item.star.
 */
package com.obviro.teacher.home.book.evaluation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.Event

class ReportEventAdapter(
    context: Context,
    private val footerView: View
) : BaseRecyclerListAdapter<Event>(context) {

    companion object {
        const val EVENT = 10121
        const val FOOTER = 10122
    }

    /**
     * Any type other than FOOTER gets an inflated event row, while the footer holder wraps the
     * footerView passed to the constructor.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = if (viewType != FOOTER)
        EventHolder(mInflater.inflate(R.layout.item_evaluation_event_star_3, parent, false))
    else
        FooterHolder(footerView)

    override fun onBindViewHolder(holder: BaseRecyclerListAdapter<Event>.ViewHolder, position: Int) {
        // The footer position equals itemList.size and has no entry in itemList, so it must not
        // reach the base binding.
        if (getItemViewType(position) != EVENT) return
        super.onBindViewHolder(holder, position)
    }

    // The last position is always the footer
    override fun getItemViewType(position: Int) = if (position == itemCount - 1) FOOTER else EVENT

    /**
     * For example, 3 events give a count of 4: positions 0–2 are EVENT and 3 is FOOTER. An empty
     * list gives a count of 1, holding just the footer.
     */
    override fun getItemCount() = itemList.size + 1

    /**
     * The empty bindItem gives the footer holder a no-op binding.
     */
    open inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<Event>.ViewHolder(itemView) {
        override fun bindItem(item: Event, position: Int) {}
    }

    inner class EventHolder(itemView: View) : ViewHolder(itemView) {
        private val title = itemView.findViewById<TextView>(R.id.title)
        private val subTitle = itemView.findViewById<TextView>(R.id.subTitle)
        private val content = itemView.findViewById<TextView>(R.id.content)
        private val ratingBar = itemView.findViewById<LinearLayout>(R.id.rating_bar)
        override fun bindItem(item: Event, position: Int) {
            title.text = item.title
            subTitle.text = item.subTitle
            content.text = item.content

            ratingBar.run {
                // Holders are recycled, so without clearing, a 3-star row reused for a 2-star
                // event would show 5 stars. A zero or negative star count adds none.
                removeAllViews()
                repeat (item.star) {
                    val star = ImageView(itemView.context)
                    star.setImageResource(R.drawable.ic_star_solid)
                    addView(star)
                }
            }
        }
    }

    inner class FooterHolder(itemView: View) : ViewHolder(itemView)
}
