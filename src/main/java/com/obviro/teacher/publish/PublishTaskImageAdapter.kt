/*
 * Shows the picked images and video covers of a task as a grid of square cells, each with an
 * overlay count and a click that publishes an edit event. getItemViewType picks the holder kind
 * from isVideoCover, and onCreateViewHolder inflates the matching layout. Both holders share the
 * width computed once at construction and the same count rule. A click sends a BROWSER_IMAGES_EDIT
 * message through EventManager carrying the cell's position, so handling happens wherever that
 * event is subscribed.
 */
package com.obviro.teacher.publish

import android.content.Context
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick

/**
 * The view type constants below are returned by getItemViewType and matched in onCreateViewHolder.
 */
class PublishTaskImageAdapter(val context: Context, private var maxSize: Int = 9) : BaseRecyclerListAdapter<Image>(context) {
    companion object {
        const val IMAGE = 12301
        const val VIDEO = 12302
    }
    /**
     * Cell side in pixels is the screen width minus DensityUtil.dip2px(56f), integer-divided by 4;
     * if widthPixels is 1080 and dip2px returns 168, each cell is (1080 - 168) / 4 = 228.
     */
    private val imageWidth = (context.resources.displayMetrics.widthPixels - DensityUtil.dip2px(56f)) / 4
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * The list is replaced outright and fully redrawn; the passed diffCallback is not consulted
     * here.
     */
    override fun setItems(items: ArrayList<Image>, diffCallback: DiffUtil.Callback) {
        itemList = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var viewHolder: ViewHolder? = null
        // Any view type other than IMAGE falls through to the video holder.
        when (viewType) {
            IMAGE -> {
                viewHolder = ImageHolder(inflater.inflate(R.layout.item_publish_image, parent, false))
            }
            else -> {
                viewHolder = VideoHolder(inflater.inflate(R.layout.item_publish_video, parent, false))
            }
        }
        return viewHolder!!
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexes by adapterPosition, so the bound item and the position sent on click come from
        // the holder's current adapter position.
        val item = itemList[holder.adapterPosition]
        holder.bindItem(item, holder.adapterPosition)
    }

    fun setMaxSize(size: Int) {
        this.maxSize = size
        notifyDataSetChanged()
    }


    override fun getItemViewType(position: Int): Int {
        return if (itemList[position].isVideoCover) {
            VIDEO
        } else {
            IMAGE
        }
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    inner class ImageHolder(itemView: View) : ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.image)
        private val count: TextView = itemView.findViewById(R.id.count)

        override fun bindItem(item: Image, position: Int) {
            // Counts child_ids of the item itself when it has no video, otherwise of its video,
            // falling back to 0 when the video has none.
            val sizeCount: Int = if (item.video == null) {
                item.child_ids.size
            } else {
                item.video?.child_ids?.size ?: 0
            }
            count.text = context.getString(R.string.collect_count, sizeCount)
            // A count of zero hides the badge rather than showing "0".
            count.visibility = if (sizeCount <= 0) View.GONE else View.VISIBLE
            val imageOptions = ImageOptions(item.path, 4f, App.place_thumbnail, item.rotation, true)
            // Width and height are set on every bind so each cell stays square at imageWidth.
            val layoutParams = itemView.layoutParams
            layoutParams.width = imageWidth
            layoutParams.height = imageWidth
            imageView.loadUrl(imageOptions)
            itemView.setClick {
                val message: Message = Message.obtain(null, Events.BROWSER_IMAGES_EDIT)
                // The position captured at bind time becomes message.obj for the event handler.
                message.obj = position
                EventManager.publishEvent(message)
            }
        }
    }

    inner class VideoHolder(itemView: View) : ViewHolder(itemView) {
        private val cover: ImageView = itemView.findViewById(R.id.video_cover)
        private val count: TextView = itemView.findViewById(R.id.video_count)
        override fun bindItem(item: Image, position: Int) {
            // Same count rule as ImageHolder, so images and video covers show the badge alike.
            val sizeCount = if (item.video == null) {
                item.child_ids.size
            } else {
                item.video?.child_ids?.size ?: 0
            }
            count.text = context.getString(R.string.collect_count, sizeCount)
            count.visibility = if (sizeCount <= 0) View.GONE else View.VISIBLE
            val layoutParams = itemView.layoutParams
            layoutParams.width = imageWidth
            layoutParams.height = imageWidth
            val imageOptions = ImageOptions(item.path, 4f, App.place_thumbnail, item.rotation, true)
            cover.loadUrl(imageOptions)
            itemView.setClick {
                val message: Message = Message.obtain(null, Events.BROWSER_IMAGES_EDIT)
                message.obj = position
                EventManager.publishEvent(message)
            }
        }
    }

}
