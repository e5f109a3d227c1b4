/*
 * Shows a grid of picked images with an optional add tile at the front, and maps adapter positions
 * to list indices so the tile shifts every image by one. getItemViewType and getItemCount decide
 * whether the tile exists, onCreateViewHolder picks its layout from the view type, and
 * onBindViewHolder binds either a blank Image to the tile or the matching list item. Image taps go
 * to the ThumbListener together with the shared mViewList, or are published as an event carrying
 * the item index; tapping the tile publishes an event asking for an image to be chosen.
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
import com.github.ielse.imagewatcher.MImage
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.toMImage
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.ThumbListener

/**
 * Default maxSize is 300; once the list holds exactly maxSize items, the add tile is dropped.
 */
open class PublishImageAdapter(
    val context: Context,
    private val maxSize: Int = 3 * 100,
    private var isShowAdd: Boolean = true,
    private val isFeed: Boolean = true,
) : BaseRecyclerListAdapter<Image>(context) {
    companion object {
        const val ADD = 12301
        const val IMAGE = 12302
    }

    /**
     * Set through setThumbListener; while it is null, image taps fall back to publishing an event.
     */
    private var mThumbListener: ThumbListener? = null
    fun setThumbListener(listener: ThumbListener) {
        this@PublishImageAdapter.mThumbListener = listener
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Shared by all ImageHolders: each holder appends its ImageView on its first bind, and the
     * whole list is handed to the ThumbListener as the view list.
     */
    internal val mViewList = java.util.ArrayList<ImageView>()
    /**
     * diffCallback is ignored: the list is swapped in whole and every row is redrawn.
     */
    override fun setItems(
        items: ArrayList<Image>, diffCallback: DiffUtil.Callback
    ) {
        itemList = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder: ViewHolder

        if (viewType != ADD) {
            val view = inflater.inflate(R.layout.item_square_image, parent, false)
            viewHolder = ImageHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_publish_add, parent, false)
            viewHolder = AddHolder(view)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A full list has no add tile, so positions map straight to indices.
        if (itemList.size == maxSize) {
            holder.bindItem(itemList[holder.adapterPosition], holder.adapterPosition)
            return
        }
        // With the tile at position 0, position p shows itemList[p - 1]; for example, two images
        // give positions 1 and 2, bound to indices 0 and 1.
        if (isShowAdd) {
            if (position == 0) {
                holder.bindItem(Image(), holder.adapterPosition)
            } else {
                holder.bindItem(itemList[holder.adapterPosition - 1], holder.adapterPosition - 1)
            }
        } else {
            holder.bindItem(itemList[holder.adapterPosition], holder.adapterPosition)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The tile exists only at position 0, and only when the list is not full and the tile is
        // enabled.
        if (position == 0 && itemList.size != maxSize && isShowAdd) {
            return ADD
        }
        return IMAGE
    }

    override fun getItemCount(): Int {
        // One extra slot holds the add tile; for example, 2 images with isShowAdd give a count of
        // 3.
        if (itemList.size < maxSize && isShowAdd) {
            return itemList.size + 1
        }
        return itemList.size
    }

    inner class ImageHolder(itemView: View) : ViewHolder(itemView) {
        private val count: TextView = itemView.findViewById(R.id.count)
        val imageView: ImageView = itemView.findViewById(R.id.image)

        override fun bindItem(item: Image, position: Int) {
            if (!mViewList.contains(imageView)) {
                mViewList.add(imageView)
            }

            // The badge shows how many child_ids the image has and is hidden when there are none.
            count.text = context.getString(R.string.collect_count, item.child_ids.size)
            count.visibility = if (item.child_ids.size > 0) View.VISIBLE else View.GONE

            // A non-empty local path wins over the remote url.
            var url = if (item.path.isNotEmpty()) item.path else item.url
            imageView.loadUrl(
                ImageOptions(
                    url,
                    4f,
                    App.place_thumbnail,
                    item.rotation,
                    true
                )
            )
            itemView.setClick {
                // The listener gets every item as an MImage, not only the tapped one, along with
                // the tapped view and all collected views.
                if (mThumbListener != null) {
                    val imageList = ArrayList<MImage>()
                    for (image in itemList) {
                        imageList.add(image.toMImage())
                    }
                    mThumbListener?.onThumbClick(imageView, mViewList, imageList)
                } else {
                    val msg = Message.obtain(null, Events.BROWSER_IMAGES_EDIT)
                    // position is the list index, already shifted past the add tile by
                    // onBindViewHolder.
                    msg.obj = position
                    EventManager.publishEvent(msg)
                }
            }
        }


    }

    inner class AddHolder(itemView: View) : ViewHolder(itemView) {
        init {
            // Outside feed mode, the tile's title is replaced with the upload-image text.
            if (!isFeed) {
                itemView.findViewById<TextView>(R.id.title)?.text =
                    context.getString(R.string.upload_image)
            }
        }
        override fun bindItem(item: Image, position: Int) {

            // The tile carries no item data; the blank Image bound to it is not read.
            itemView.setClick {
                val msg = Message.obtain(null, Events.CHOOSE_IMAGE_PUBLISH)
                EventManager.publishEvent(msg)
            }
        }
    }

}
