/*
 * Shows picked images in a RecyclerView grid with their upload state. While fewer than maxSize
 * images are held, it adds one extra add tile after them. getItemCount and getItemViewType
 * together decide that tile: it exists only below maxSize and sits at the last position.
 * ImageHolder draws each image with a progress overlay and a label taken from Image.progress. On
 * tap it either hands every path and the collected ImageViews to a ThumbListener or publishes an
 * event, while AddHolder publishes an event asking to choose images.
 */
package com.obviro.teacher.publish

import android.content.Context
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.Position
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.setCustomDrawable

class PublishUploadImageAdapter(
    val mContext: Context,
    private val maxSize: Int = 9,
    val showAddText: Boolean = true
) : BaseRecyclerListAdapter<Image>(mContext) {
    companion object {
        const val ADD = 12301
        private const val NORMAL = ADD + 1
    }

    private var mThumbListener: ThumbListener? = null
    /**
     * Each ImageView bound by an ImageHolder is added once and kept, so the thumb listener gets
     * the views collected so far, in bind order.
     */
    private val mViewList = ArrayList<ImageView>()

    fun setThumbListener(listener: ThumbListener) {
        mThumbListener = listener
    }

    /**
     * When the list crosses the full mark in either direction (for example 8 to 9 images with
     * maxSize 9), the add tile appears or vanishes as well as the images changing. In that case
     * the list is swapped and fully rebound instead of being passed to super.setItems.
     */
    override fun setItems(items: ArrayList<Image>, diffCallback: DiffUtil.Callback) {
        if ((items.size == maxSize) != (itemList.size == maxSize)) {
            itemList = items
            notifyDataSetChanged()
        } else {
            super.setItems(items, diffCallback)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ADD -> {
                val view = mInflater.inflate(R.layout.item_publish_add, parent, false)
                AddHolder(view)
            }
            else -> {
                val view = mInflater.inflate(R.layout.item_publish_image_land, parent, false)
                ImageHolder(view)
            }
        }
    }

    /**
     * With maxSize 9 and 8 images, itemCount is 9 and position 8 gets ADD; with 9 images no
     * position gets ADD.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1 && itemList.size != maxSize) {
            ADD
        } else {
            NORMAL
        }
    }

    /**
     * The add tile has no backing element, so it is bound with an empty Image; image holders index
     * itemList by adapterPosition.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == ADD) {
            holder.bindItem(Image(), holder.adapterPosition)
        } else {
            holder.bindItem(itemList[holder.adapterPosition], holder.adapterPosition)
        }
    }

    /**
     * The extra slot for the add tile exists only while the list is below maxSize.
     */
    override fun getItemCount(): Int {
        return when {
            itemList.size < maxSize -> itemList.size + 1
            else -> itemList.size
        }
    }

    inner class ImageHolder constructor(itemView: View) : ViewHolder(itemView) {
        val imageView = itemView.findViewById<ImageView>(R.id.image)
        private val progress = itemView.findViewById<ProgressBar>(R.id.progress)
        private val progressText = itemView.findViewById<TextView>(R.id.progress_text)
        override fun bindItem(item: Image, position: Int) {
            if (!mViewList.contains(imageView)) mViewList.add(imageView)
            imageView.loadUrl(
                ImageOptions(
                    url = item.path,
                    corner = 4f,
                    centerCrop = true,
                    circleCrop = false
                )
            )
            imageView.rotation = item.rotation
            // The bar fills with the part still to upload: with a max of 100, progress 30 fills
            // 70. Failure is -1, which gives 101 and is held to 100.
            val p = progress.max - item.progress
            val p1 = if (p > 100) 100 else p
            progress.progress = p1
            // Holders are reused across items, so each branch that does not show the warning icon
            // clears any compound drawables left by an earlier failed item.
            when (item.progress) {
                // 等待上传
                0 -> {
                    progressText.text = mContext.getString(R.string.wait_upload)
                    progressText.visibility = View.VISIBLE
                    progressText.setCompoundDrawables(null, null, null, null)
                }
                // 上传成功
                100 -> {
                    progressText.visibility = View.GONE
                    progressText.setCompoundDrawables(null, null, null, null)
                }
                // 上传失败
                -1 -> {
                    val size = DensityUtil.dip2px(16f)
                    progressText.setCustomDrawable(
                        drawable = R.mipmap.ic_warning_red,
                        position = Position.TOP,
                        width = size,
                        height = size
                    )
                    progressText.text = mContext.getString(R.string.upload_fail)
                    progressText.visibility = View.VISIBLE
                }
                else -> {
                    progressText.setCompoundDrawables(null, null, null, null)
                    progressText.visibility = View.VISIBLE
                    progressText.text = "${item.progress}%"
                }
            }

            // Paths are gathered from the whole itemList at tap time, so the listener sees the
            // current list, not the one at bind time.
            itemView.setClick {
                if (mThumbListener != null) {
                    val list = arrayListOf<String>()
                    itemList.forEach {
                        list.add(it.path)
                    }
                    mThumbListener?.onThumbClick(imageView, mViewList, list)
                } else {
                    // event id for a tapped image, carrying its position
                    val message = Message.obtain(null, Events.BROWSER_IMAGES_EDIT, adapterPosition)
                    EventManager.publishEvent(message)
                }

            }
        }
    }

    inner class AddHolder constructor(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: Image, position: Int) {
            // The title text is replaced only when showAddText is false; otherwise the layout's
            // own text stays.
            if (!showAddText) {
                itemView.findViewById<TextView>(R.id.title)?.let {
                    it.text = mContext.getString(R.string.add_image)
                }
            }
            itemView.setClick {
                // event id for the add-image tile
                val message = Message.obtain(null, Events.CHOOSE_IMAGE_PUBLISH)
                EventManager.publishEvent(message)
            }
        }
    }

    /**
     * Receives the tapped ImageView, the ImageViews gathered in mViewList and every image path in
     * itemList order.
     */
    interface ThumbListener {
        fun onThumbClick(view: ImageView, viewList: ArrayList<ImageView>, urlList: ArrayList<String>)
    }
}
