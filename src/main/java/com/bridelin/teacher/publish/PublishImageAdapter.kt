/*
 * Feeds a RecyclerView with the images chosen for a post and, while fewer than maxSize images are
 * held, a leading add tile. getItemCount, getItemViewType and onBindViewHolder all branch on
 * whether the list has reached maxSize, and they shift image indices by one while the add tile is
 * present. Taps never call back directly: the add tile posts CHOOSE_IMAGE_PUBLISH and an image
 * tile posts BROWSER_IMAGES_EDIT with its list index through EventManager.
 */
package com.bridelin.teacher.publish

import android.content.Context
import android.net.Uri
import android.os.Message
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.data.Image
import com.bridelin.teacher.compontents.events.EventManager
import com.bridelin.teacher.compontents.events.Events
import com.bridelin.teacher.compontents.utils.getRealPath
import com.bridelin.teacher.compontents.utils.loadUrl

import java.io.File
import java.util.ArrayList

/**
 * maxSize caps the tiles shown; once the list holds that many images, the add tile is dropped.
 */
class PublishImageAdapter(val context: Context, private val maxSize: Int = MaxSize_Default) : RecyclerView.Adapter<PublishImageAdapter.ViewHolder>() {

    companion object {
        val MaxSize_Default = 80
        val ADD = 12301
        val IMAGE = 12302
    }

    private var items = ArrayList<Image>()
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Sorts the given list in place, newest file first by last-modified time, and keeps that same
     * list rather than a copy; a path whose file does not exist reads as time 0 and sorts last.
     */
    fun setItems(itemList: ArrayList<Image>) {
        if (itemList.size > 1) {
            itemList.sortByDescending {
                File(getRealPath(Uri.parse(it.path))).lastModified()
            }
        }
        this.items = itemList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val holder: ViewHolder
        when (viewType) {
            ADD -> {
                val view = inflater.inflate(R.layout.item_publish_add, parent, false)
                holder = AddHolder(view)
            }
            else ->  {
                val view = inflater.inflate(R.layout.item_publish_image, parent, false)
                holder = ImageHolder(view)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Example with maxSize 80 and 3 images: position 0 is the add tile, and position 2 binds
        // items[1] with index 1, so click events refer to the list rather than the adapter slot.
        if (items.size == maxSize) {
            holder.bindItem(items[position], position)
        } else {
            // Until the list is full, the first slot holds the add button
            when (position) {
                0 -> holder.bindItem("", position)
                else -> holder.bindItem(items[position - 1], position - 1)
            }
        }

    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                if (items.size == maxSize) {
                    IMAGE
                } else
                    ADD
            }
            else -> IMAGE
        }
    }

    /**
     * With 3 images this gives 4 (add tile plus images); with exactly maxSize images it gives
     * maxSize.
     */
    override fun getItemCount(): Int {
        return if (items.size >= maxSize) maxSize else {
            items.size + 1
        }
    }

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bindItem(item: Any, position: Int)

    }

    inner class ImageHolder(itemView: View) : ViewHolder(itemView) {

        override fun bindItem(item: Any, position: Int) {
            val imageView = itemView.findViewById(R.id.image) as ImageView
            val count = itemView.findViewById(R.id.count) as TextView
            val image = item as Image
            // The badge shows how many child ids are attached to the image and is hidden when
            // there are none.
            count.text = context.getString(R.string.collect_count, (item as Image).child_ids.size)
            count.visibility = if ((item as Image).child_ids.size > 0) View.VISIBLE else View.GONE
            imageView.loadUrl(context, image.path, 4f, null, image.rotation, true)
            itemView.setOnClickListener {
                val msg = Message.obtain(null,Events.BROWSER_IMAGES_EDIT)
                msg.obj = position
                EventManager.publishEvent(msg)
            }
        }

    }

    class AddHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: Any, position: Int) {
            itemView.setOnClickListener {
                val msg = Message.obtain(null,Events.CHOOSE_IMAGE_PUBLISH)
                EventManager.publishEvent(msg)
            }
        }
    }

}
