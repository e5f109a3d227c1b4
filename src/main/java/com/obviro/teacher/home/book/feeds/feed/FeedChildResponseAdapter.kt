/*
 * Shows each ActivityStudent as an avatar and a name, and on every bind sizes the avatar to a
 * square of imageWidth pixels. That size is computed once per adapter from the app's display
 * metrics rather than from the parent view, so it follows the full screen width.
 */
package com.obviro.teacher.home.book.feeds.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.joooonho.SelectableRoundedImageView
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.ActivityStudent
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl

class FeedChildResponseAdapter(val context: Context) : BaseRecyclerListAdapter<ActivityStudent>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerListAdapter<ActivityStudent>.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_feed_child_response, parent, false)
        val viewHolder = ViewHolder(itemView)
        return viewHolder
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<ActivityStudent>.ViewHolder(itemView) {
        override fun bindItem(item: ActivityStudent, position: Int) {
            itemView.findViewById<SelectableRoundedImageView>(R.id.image)?.loadUrl(ImageOptions(url = item.avatar, placeholder = App.place_kid))
            itemView.findViewById<TextView>(R.id.name)?.text = item.name
            // The cast requires the avatar's parent in the layout to be a LinearLayout; any other
            // parent type throws ClassCastException here. Assigning layoutParams back makes the
            // view request a layout with the new size.
            val params = itemView.findViewById<SelectableRoundedImageView>(R.id.image).layoutParams as LinearLayout.LayoutParams
            params.width = imageWidth
            params.height = imageWidth
            itemView.findViewById<SelectableRoundedImageView>(R.id.image).layoutParams = params
        }
    }

    // Five avatars per row, computed once from the screen width
    private val imageWidth: Int = run {
        val dm = App.instance.resources.displayMetrics
        // Example: on a 1080 px wide screen where dip2px(80f) returns 240, each avatar is (1080 -
        // 240) / 5 = 168 px. Integer division drops any remainder.
        val screenWidth = dm.widthPixels
        (screenWidth - DensityUtil.dip2px(80f)) / 5
    }
}
