/*
 * Binds a strip of thumbnails for Image items, with one item highlighted as current. setCurrent
 * moves the selection and requests a rebind of that single item with a payload. bindItemPayload
 * refreshes the marks and the highlight without loading the image again. bindItem loads the image
 * and sets up the click. onItemCLick keeps the last highlighted view, so its background and
 * padding can be cleared when another view takes the highlight.
 */
package com.obviro.teacher.browser

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick

@Suppress("PrivatePropertyName")
class ThumbAdapter(val mContext: Context):BaseRecyclerListAdapter<Image>(mContext){

    /**
     * Index of the highlighted item. Both bind paths compare each position against it.
     */
    private var currentPos = 0;
    private var itemClickListener: OnItemCLickListener? = null
    /**
     * The ImageView that holds the highlight now, cleared by the next onItemCLick call.
     */
    private var lastItemView: View? = null
    private var lastPosition = 0

    /**
     * Only the new position is rebound. The old highlight is removed through lastItemView in
     * onItemCLick, not by rebinding the old item. For example, moving from 1 to 4 rebinds item 4,
     * and that clears the view of item 1.
     */
    fun setCurrent(pos: Int) {
        if (pos != currentPos) {
            currentPos = pos
            notifyItemChanged(pos, pos)
            lastPosition = pos
        }
    }

    interface OnItemCLickListener {
        fun onItemCLick(parent: View, position: Int, item: Any)
    }

    fun setItemClickListener(listener: OnItemCLickListener) {
        this.itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tab_image, parent, false)
        // Shows the placeholder bitmap until loadUrl fills in the real image.
        view.findViewById<ImageView>(R.id.tab).setImageBitmap(App.place_thumbnail)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View): BaseRecyclerListAdapter<Image>.ViewHolder(itemView) {

        val image: ImageView = itemView.findViewById(R.id.tab)

        val mark: ImageView = itemView.findViewById(R.id.mark)

        private val videoMark: ImageView = itemView.findViewById(R.id.mark_video)

        override fun bindItemPayload(item: Image, position: Int) {
            // The mark shows when the item has child ids. For a video those come from the video's
            // child_ids, and a null list counts as 0.
            mark.visibility = if (item.video != null) {
                val count = item.video?.child_ids?.size ?: 0
                if (count > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                if (item.child_ids.size > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            image.rotation = item.rotation
            // Views are recycled, so items other than the current one need their background and
            // padding reset explicitly.
            if (position == currentPos) {
                onItemCLick(position, image)
            } else {
                image.background = null
                image.setPadding(0, 0, 0, 0)
            }
        }

        override fun bindItem(item: Image, position: Int) {
            if (item.video != null) {
                // For videos, mark and videoMark are exclusive: with child ids the mark shows,
                // otherwise the video mark shows.
                mark.visibility = if (item.video!!.child_ids.size > 0) {
                    View.VISIBLE
                } else View.GONE
                videoMark?.visibility = if (item.video!!.child_ids.size > 0) {
                    View.GONE
                } else View.VISIBLE
            } else {
                videoMark?.visibility = View.GONE
                mark?.visibility = if (item.child_ids.size > 0) {
                    View.VISIBLE
                } else View.GONE
            }
            // A non-empty local path is used in preference to the remote url.
            val src = if (item.path.isNotEmpty()) {
                item.path
            } else item.url
            val opt = ImageOptions(
                src,
                2f,
                App.place_thumbnail,
                centerCrop = true)
            image.loadUrl(opt)
            image.rotation = item.rotation
            if (position == currentPos) {
                onItemCLick(position, image)
            } else {
                image.background = null
                image.setPadding(0, 0, 0, 0)
            }
            // A click moves the highlight and sets lastPosition, but it leaves currentPos
            // unchanged. The listener then receives the item view, the position and the item.
            itemView.setClick {
                onItemCLick(position, image)
                itemClickListener?.onItemCLick(itemView, position, item)
            }
        }
    }

    /**
     * Clears the background and padding of the previously highlighted view, then gives the
     * selection background to this view.
     */
    internal fun onItemCLick(position: Int, imageView: ImageView) {
        lastItemView?.background = null    //恢复前一项背景
        lastItemView?.setPadding(0, 0, 0, 0)
        imageView.setBackgroundResource(R.drawable.appoint_kid_bg)
        lastItemView = imageView
        lastPosition = position
    }

    /**
     * Uses the position itself as the item id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

}
