/*
 * Shows each failed publish item as a row with its title, a colored type label and a four-column
 * grid of its problem images. The holder captures the label's layout tint and text colors once, so
 * types without their own colors get those defaults back when a recycled row is rebound. Each bind
 * splits the images into a not-exist list and a failed list and hands both to a new
 * FailedImageAdapter.
 */
package com.obviro.teacher.upload

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.PublishObject

class FailedFeedAdapter(val context: Context) :
    BaseRecyclerListAdapter<PublishObject>(context) {
    private val layoutInflater = LayoutInflater.from(context)
    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<PublishObject>.ViewHolder(itemView) {
        // These are read before any bind changes the label, so they hold the layout's own tint and
        // colors for the else branch below.
        private val typeTint = itemView.findViewById<TextView>(R.id.tv_type).backgroundTintList
        private val typeColors = itemView.findViewById<TextView>(R.id.tv_type).textColors

        override fun bindItem(item: PublishObject, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_title).text = item.title
            // This is fallback text: the three known types replace it below, and the else branch
            // keeps it.
            itemView.findViewById<TextView>(R.id.tv_type).text = item.type.toString()
            when (item.type) {
                PublishType.FEED -> {
                    itemView.findViewById<TextView>(R.id.tv_type).text = context.getString(R.string.class_feed)
                    itemView.findViewById<TextView>(R.id.tv_type).backgroundTintList = ContextCompat.getColorStateList(context, R.color.color_DDEFFA)
                    itemView.findViewById<TextView>(R.id.tv_type).setTextColor(ContextCompat.getColor(context, R.color.color_359EDD))
                }
                PublishType.HOMEWORK -> {
                    itemView.findViewById<TextView>(R.id.tv_type).text = context.getString(R.string.home_work)
                    itemView.findViewById<TextView>(R.id.tv_type).backgroundTintList = ContextCompat.getColorStateList(context, R.color.color_ffeff1)
                    itemView.findViewById<TextView>(R.id.tv_type).setTextColor(ContextCompat.getColor(context, R.color.color_FD645E))
                }
                PublishType.HABIT_CLOCK -> {
                    itemView.findViewById<TextView>(R.id.tv_type).text = context.getString(R.string.habit_clock)
                    itemView.findViewById<TextView>(R.id.tv_type).backgroundTintList = ContextCompat.getColorStateList(context, R.color.color_E2F7E2)
                    itemView.findViewById<TextView>(R.id.tv_type).setTextColor(ContextCompat.getColor(context, R.color.color_089106))
                }
                else -> {
                    // Restoring the captured defaults stops a recycled row from keeping another
                    // type's colors.
                    itemView.findViewById<TextView>(R.id.tv_type).backgroundTintList = typeTint
                    itemView.findViewById<TextView>(R.id.tv_type).setTextColor(typeColors)
                }
            }
            // An image lands here when its own progress or its video's progress is -2, whatever
            // its origin.
            val notExistImages = item.images.filter { it.progress == -2 || it.video?.progress == -2 }
            // Normal images whose own upload or video upload has not completed
            val failedImages = item.images.filter {
                val video = it.video
                // For example, a NORMAL image at progress 100 with an id, whose video is at
                // progress 50, counts as failed; the same image with any other origin is skipped.
                it.origin == Image.Origin.NORMAL && (it.progress != 100 || it.id.isEmpty() || (video != null && (video.progress != 100 || video.id.isEmpty())))
            }
            // A fresh layout manager and adapter are set on every bind, so the grid always shows
            // the current item's lists.
            itemView.findViewById<RecyclerView>(R.id.rv_images)?.layoutManager = GridLayoutManager(context, 4)
            itemView.findViewById<RecyclerView>(R.id.rv_images)?.adapter = FailedImageAdapter(context, notExistImages, failedImages)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(layoutInflater.inflate(R.layout.item_uplaod_feed_failed, parent, false))
    }
}
