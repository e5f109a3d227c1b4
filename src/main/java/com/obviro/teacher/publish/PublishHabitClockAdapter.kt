/*
 * Shows a publish screen's media grid: the entries of an Image list plus leading tiles for adding
 * media. Row count and view type both depend on the list's size and on whether its single entry is
 * a video cover. onBindViewHolder subtracts the number of add tiles to turn an adapter position
 * into a list index. Tiles never edit the list themselves; each click publishes a Message through
 * EventManager, and this adapter changes the list only in setItems.
 */
package com.obviro.teacher.publish

import android.content.Context
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil

import com.obviro.library.SquareImageView
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick

import java.util.ArrayList

open class PublishHabitClockAdapter(val context: Context) : BaseRecyclerListAdapter<Image>(context) {
    companion object {
        const val TYPE_ADD_IMAGE = 0
        const val TYPE_ADD_VIDEO = 1
        const val TYPE_IMAGE = 2
        /**
         * At or above this size the add-image tile is dropped and only media rows remain.
         */
        const val MAX_IMAGE_COUNT = 9
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Swaps in the new list and redraws every row; the diff callback is not used.
     */
    override fun setItems(items: ArrayList<Image>, diffCallback: DiffUtil.Callback) {
        itemList = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            // Both add tiles share one layout; AddHolder picks the icon and text from the
            // position.
            TYPE_ADD_IMAGE, TYPE_ADD_VIDEO -> AddHolder(inflater.inflate(R.layout.item_publish_image_video, parent, false))
            else -> ImageHolder(inflater.inflate(R.layout.item_square_media, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_IMAGE) {
            // Example: with 3 images there is 1 add tile, so adapter position 2 maps to
            // itemList[1].
            val arrayPosition = position - getAddItemCount()
            val item = itemList[arrayPosition]
            (holder as ImageHolder).bindItem(item, arrayPosition)
        } else {
            (holder as AddHolder).bindItem(Image(), position)
        }
    }

    /**
     * An empty list gives an add-image tile at 0 and an add-video tile at 1. Otherwise only
     * position 0 can be an add tile.
     */
    override fun getItemViewType(position: Int): Int {
        return if (itemList.isEmpty()) {
            if (position == 0) TYPE_ADD_IMAGE else TYPE_ADD_VIDEO
        } else {
            // && binds tighter than ||, so the first test means a list whose single entry is a
            // video cover.
            if (itemList.size == 1 && itemList.first().isVideoCover || itemList.size >= MAX_IMAGE_COUNT || position != 0) {
                TYPE_IMAGE
            } else {
                TYPE_ADD_IMAGE
            }
        }
    }

    override fun getItemCount(): Int {
        return if (itemList.isEmpty()) {
            2
        } else {
            if (itemList.size == 1 && itemList.first().isVideoCover) {
                // A lone video cover shows with no add tile, so no other media can be added beside
                // it.
                1
            } else {
                // Below the cap, one extra row holds the add-image tile: 3 images give 4 rows.
                if (itemList.size >= MAX_IMAGE_COUNT) itemList.size else itemList.size + 1
            }
        }
    }

    /**
     * Gives 2 for an empty list, otherwise 1 below the cap and 0 at or above it or for a lone
     * video cover.
     */
    private fun getAddItemCount() = getItemCount() - itemList.size

    inner class ImageHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: Image, position: Int) {
            // A non-empty local path is loaded in preference to the remote url.
            val path = if (item.path.isNotEmpty()) item.path else item.url

            itemView.findViewById<SquareImageView>(R.id.image).loadUrl(ImageOptions(
                    url = path,
                    corner = 4f,
                    placeholder = App.place_thumbnail,
                    rotation = item.rotation
            ))
            // Both branches set visibility because recycled holders keep the previous row's state.
            if (item.isVideoCover) {
                itemView.findViewById<ImageView>(R.id.video_play).visibility = View.VISIBLE
            } else {
                itemView.findViewById<ImageView>(R.id.video_play).visibility = View.GONE
            }
            itemView.setClick {
                // 3000003: image clicked, position carried in obj
                val message = Message.obtain(null, Events.BROWSER_IMAGES_EDIT)
                // This is the list index passed in by onBindViewHolder, not the adapter position.
                message.obj = position
                EventManager.publishEvent(message)
            }
        }
    }

    inner class AddHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: Image, position: Int) {
            // Event ids: 3000002 adds an image, 3000139 adds a video
            val (icon, text, eventId) = if (position == 0) Triple(R.drawable.ic_add_image,
                    R.string.upload_image, Events.CHOOSE_IMAGE_PUBLISH)
            else Triple(R.drawable.ic_add_video,
                    R.string.upload_video, Events.CHOOSE_VIDEO_PUBLISH)
            // The null-checked lookup means a layout without a title view just skips the text and
            // icon.
            itemView.findViewById<TextView>(R.id.title)?.apply {
                this.text = context.getString(text)
                setCompoundDrawablesWithIntrinsicBounds(null,
                        ContextCompat.getDrawable(this.context, icon), null, null)
            }
            itemView.setClick {
                // No payload is attached; the event id alone tells the handler which kind of media
                // to pick.
                val message = Message.obtain(null, eventId)
                EventManager.publishEvent(message)
            }
        }
    }
}
