/*
 * Renders each ActivityStudent as a row with an avatar, a name and a viewed or not-viewed label.
 * When showAiColumns is true, the row also gets an extra column describing the student's AI
 * recognition result. showAiColumns is fixed at construction, so every row of one adapter shows or
 * hides that column alike. The divider under a row is hidden only at the last position.
 */
package com.obviro.teacher.home.book.feeds.feed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.joooonho.SelectableRoundedImageView
import com.obviro.library.api.type.ActivityAiSearchStatusEnum
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.ActivityStudent
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl

class FeedChildNoResponseAdapter(
        val context: Context,
        val showAiColumns: Boolean
) : BaseRecyclerListAdapter<ActivityStudent>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerListAdapter<ActivityStudent>.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_feed_child_no_response, parent, false)
        val viewHolder = ViewHolder(itemView)
        return viewHolder
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<ActivityStudent>.ViewHolder(itemView) {
        /**
         * The lint warning is suppressed because the AI count text is built by string
         * concatenation rather than from a formatted resource.
         */
        @SuppressLint("SetTextI18n")
        override fun bindItem(item: ActivityStudent, position: Int) {
            itemView.findViewById<SelectableRoundedImageView>(R.id.iv_avatar)?.loadUrl(ImageOptions(url = item.avatar, placeholder = App.place_kid))
            itemView.findViewById<TextView>(R.id.tv_name)?.text = item.name
            // isRead picks both the label string and its colour resource, so the two always change
            // together.
            if (item.isRead) {
                itemView.findViewById<TextView>(R.id.tv_view)?.text = context.getString(R.string.viewed)
                itemView.findViewById<TextView>(R.id.tv_view)?.setTextColor(ContextCompat.getColor(context, R.color.color_038F01))
            } else {
                itemView.findViewById<TextView>(R.id.tv_view)?.text = context.getString(R.string.not_viewed)
                itemView.findViewById<TextView>(R.id.tv_view)?.setTextColor(ContextCompat.getColor(context, R.color.color_797979))
            }

            if (showAiColumns) {
                itemView.findViewById<View>(R.id.right_spring).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_ai_detail).visibility = View.VISIBLE

                // Status takes priority over the count: while PROCESSING, the progress string
                // shows whatever aiCount holds. Otherwise a positive aiCount, for example 3, shows
                // as "3" followed by a unit suffix, and a count of zero or less shows the
                // unrecognized string.
                if (item.aiSearchStatus == ActivityAiSearchStatusEnum.PROCESSING) {
                    itemView.findViewById<TextView>(R.id.tv_ai_detail)?.text = context.getString(R.string.recognition_progress)
                    itemView.findViewById<TextView>(R.id.tv_ai_detail)?.setTextColor(ContextCompat.getColor(context, R.color.color_3e3c46))
                } else {
                    if (item.aiCount > 0) {
                        itemView.findViewById<TextView>(R.id.tv_ai_detail)?.text = item.aiCount.toString() + "张"
                        itemView.findViewById<TextView>(R.id.tv_ai_detail)?.setTextColor(ContextCompat.getColor(context, R.color.color_3e3c46))
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_ai_detail)?.text = context.getString(R.string.unrecognized)
                        itemView.findViewById<TextView>(R.id.tv_ai_detail)?.setTextColor(ContextCompat.getColor(context, R.color.color_797979))
                    }
                }
            } else {
                // Both views are set to GONE rather than INVISIBLE, so they take no space in the
                // row. Every branch sets visibility explicitly because a recycled holder keeps the
                // state from its previous bind.
                itemView.findViewById<View>(R.id.right_spring).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_ai_detail).visibility = View.GONE
            }
            // Compares against the current itemCount. For example, with 4 students only position 3
            // hides its divider, and positions 0 to 2 show it.
            if (position == itemCount -1) {
                itemView.findViewById<View>(R.id.divide)?.visibility = View.GONE
            } else {
                itemView.findViewById<View>(R.id.divide)?.visibility = View.VISIBLE
            }
        }
    }
}
