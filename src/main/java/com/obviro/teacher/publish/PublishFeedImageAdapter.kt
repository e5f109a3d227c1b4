/*
 * Feeds a grid RecyclerView with a full-width header, an optional add tile and one square tile per
 * picked image or video. Position 0 is always the header. While itemList holds fewer than maxSize
 * entries, position 1 is the add tile and items start at position 2; otherwise items start at
 * position 1. getItemCount, getItemViewType and onBindViewHolder all apply this same offset, so
 * they must change together. Taps are not handled here: the tiles post Message events through
 * EventManager, and media tiles include their itemList index.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
 * maxSize defaults to 300; headerView is the single View that HeaderHolder wraps.
 */
class PublishFeedImageAdapter(val context: Context, private var maxSize: Int = 300,val headerView:View) :
    BaseRecyclerListAdapter<Image>(context) {

    private val inflater = LayoutInflater.from(context)
    /**
     * Set from the add tile's layout when that holder is created; it stays null until an add tile
     * has been created.
     */
    var addViewTitle: TextView? = null


    /**
     * Tile edge in pixels: screen width minus dip2px(48f), divided by three. If that conversion
     * yields 144 on a 1080-pixel-wide screen, each tile is 312 pixels square.
     */
    private val imageWidth = (context.resources.displayMetrics.widthPixels - DensityUtil.dip2px(
        3 * 16f
    )) / 3

    /**
     * diffCallback is ignored; the list is swapped and the whole grid is redrawn.
     */
    override fun setItems(items: ArrayList<Image>, diffCallback: DiffUtil.Callback) {
        itemList = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ADD -> {
                val view = inflater.inflate(R.layout.item_publish_add, parent, false)
                addViewTitle = view.findViewById(R.id.title)
                AddHolder(view)
            }
            IMAGE -> ImageHolder(inflater.inflate(R.layout.item_publish_image, parent, false))
            VIDEO -> VideoHolder(inflater.inflate(R.layout.item_publish_video, parent, false))
            // Wraps the constructor's headerView instead of inflating a layout.
            HEADER -> HeaderHolder(headerView)
            else -> VideoHolder(inflater.inflate(R.layout.item_publish_video, parent, false))
        }
    }

    /**
     * Example with maxSize 9 and three items: the count is 5, positions 0 and 1 bind a blank
     * Image, and positions 2, 3 and 4 bind items 0, 1 and 2. With nine items there is no add tile,
     * so position 1 binds item 0. The position handed to bindItem is the itemList index, and tiles
     * send it in their click events.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (itemList.size >= maxSize) {
            if (holder.adapterPosition == 0) {
                holder.bindItem(Image(), 0)
            } else {
                holder.bindItem(itemList[holder.adapterPosition - 1], holder.adapterPosition - 1)
            }
        } else {
            if (holder.adapterPosition == 0 || holder.adapterPosition == 1) {
                holder.bindItem(Image(), holder.adapterPosition)
            } else {
                holder.bindItem(itemList[holder.adapterPosition - 2], holder.adapterPosition - 2)
            }
        }
    }

    /**
     * Redraws everything because maxSize decides whether the add tile exists, which shifts every
     * item position.
     */
    fun setMaxSize(size: Int) {
        maxSize = size
        notifyDataSetChanged()
    }

    // Position 0 is the header; position 1 is the add button while the list is not full.
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                HEADER
            }
            1 -> {
                // When the list is full, position 1 is the first item, so it reads itemList[0].
                if (itemList.size >= maxSize) {
                    if (itemList[position - 1].isVideoCover) {
                        VIDEO
                    } else {
                        IMAGE
                    }
                } else {
                    ADD
                }
            }
            else -> {
                // index is the number of leading slots that are not items: the header alone, or
                // the header plus the add tile.
                val index = if (itemList.size >= maxSize) 1 else 2
                if (itemList[position - index].isVideoCover) {
                    VIDEO
                } else {
                    IMAGE
                }
            }
        }
    }

    /**
     * Adds one slot for the header, plus a second while the add tile is shown.
     */
    override fun getItemCount(): Int {
        return if (itemList.size >= maxSize) {
            itemList.size + 1
        } else {
            itemList.size + 2
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Requires a GridLayoutManager; any other layout manager, or none, makes this cast throw.
        val manager = recyclerView.layoutManager as GridLayoutManager
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The header spans the whole row, and every other tile takes one column.
                return if (position==0){
                    manager.spanCount
                }else{
                    1
                }
            }
        }
    }

    inner class HeaderHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: Image, position: Int) {

        }
    }

    inner class AddHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: Image, position: Int) {
            // Publishes CHOOSE_IMAGE_PUBLISH with no payload; the bound item and position are not
            // used.
            itemView.setClick {
                val message = Message.obtain()
                message.what = Events.CHOOSE_IMAGE_PUBLISH
                EventManager.publishEvent(message)
            }
        }
    }

    inner class VideoHolder(itemView: View) : ViewHolder(itemView) {

        private val cover: ImageView = itemView.findViewById(R.id.video_cover)
        private val count: TextView = itemView.findViewById(R.id.video_count)

        override fun bindItem(item: Image, position: Int) {
            // Counts item.child_ids unless a video is attached, in which case it counts the
            // video's child_ids, or 0 when that list is null; the badge is hidden at 0.
            val size = if (item.video == null) {
                item.child_ids.size
            } else {
                item.video?.child_ids?.size ?: 0
            }
            count.text = context.getString(R.string.collect_count, size)
            count.visibility = if (size > 0) View.VISIBLE else View.GONE
            // The square size comes from imageWidth and is reapplied on every bind.
            itemView.layoutParams.width = imageWidth
            itemView.layoutParams.height = imageWidth
            cover.loadUrl(
                ImageOptions(
                    item.path,
                    4f,
                    App.place_thumbnail,
                    item.rotation,
                    true
                )
            )
            itemView.setClick {
                val message = Message.obtain()
                message.what = Events.BROWSER_IMAGES_EDIT
                // position here is already the itemList index, with the header and add-tile offset
                // removed by onBindViewHolder.
                message.obj = position
                EventManager.publishEvent(message)
            }
        }
    }

    inner class ImageHolder(itemView: View) : ViewHolder(itemView) {

        private val imageView: ImageView = itemView.findViewById(R.id.image)
        private val count: TextView = itemView.findViewById(R.id.count)

        override fun bindItem(item: Image, position: Int) {
            // Same counting rule as VideoHolder: the video's child_ids when a video is attached,
            // otherwise the item's own.
            val size = if (item.video == null) {
                item.child_ids.size
            } else {
                item.video?.child_ids?.size ?: 0
            }
            count.text = context.getString(R.string.collect_count, size)
            count.visibility = if (size > 0) View.VISIBLE else View.GONE
            val options = ImageOptions(
                item.path,
                4f,
                App.place_thumbnail,
                item.rotation,
                true
            )
            itemView.layoutParams.width = imageWidth
            itemView.layoutParams.height = imageWidth
            imageView.loadUrl(options)
            itemView.setClick {
                val message = Message.obtain()
                message.what = Events.BROWSER_IMAGES_EDIT
                message.obj = position
                EventManager.publishEvent(message)
            }
        }
    }

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; they only need
     * to differ from each other.
     */
    companion object {
        const val ADD = 12301
        const val IMAGE = 12302
        const val VIDEO = 12303
        const val HEADER = 12304
    }
}
