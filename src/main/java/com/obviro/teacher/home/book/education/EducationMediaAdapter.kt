/*
 * Shows a grid of image and video-cover thumbnails capped at maxSize cells. Each cell is made
 * square, sized from the screen width and spanCount: exactly 4 gives four columns, and any other
 * value gives three. A play icon appears only on video covers, and clicks go by bound position to
 * an optional ItemClickListener. setItems and setMaxSize both redraw the whole list, and recycled
 * cells are reset to the placeholder thumbnail.
 */
package com.obviro.teacher.home.book.education

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick

import java.util.ArrayList

class EducationMediaAdapter(
    val mContext: Context,
    private var spanCount: Int = 3,
    internal var maxSize: Int = 9
) : BaseRecyclerListAdapter<Image>(mContext) {
    private val inflater = LayoutInflater.from(mContext)

    /**
     * This is the square cell side for three columns: screen width minus a fixed 48dp margin,
     * split three ways. If the width is 1080px and dip2px(48f) yields 144, each cell is (1080 -
     * 144) / 3 = 312px. Both widths are computed once, at construction.
     */
    private val imageWidth3 = (mContext.resources.displayMetrics.widthPixels - DensityUtil.dip2px(48f)) / 3
    /**
     * The four-column case subtracts 56dp instead; with 1080px and 168px that gives (1080 - 168) /
     * 4 = 228px.
     */
    private val imageWidth4 = (mContext.resources.displayMetrics.widthPixels - DensityUtil.dip2px(56f)) / 4

    private var mItemClickListener: ItemClickListener? = null

    interface ItemClickListener {
        fun onMediaItemClick(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_education_media, parent, false)
        return ImageHolder(view)
    }

    // The diff callback is ignored; the whole list is refreshed.
    override fun setItems(items: ArrayList<Image>, diffCallback: DiffUtil.Callback) {
        itemList = items
        notifyDataSetChanged()
    }

    /**
     * Caps the visible cells. With 12 items and maxSize 9, only the first 9 are bound; with fewer
     * items than maxSize, all are shown.
     */
    override fun getItemCount(): Int = minOf(maxSize, itemList.count())

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // holder.adapterPosition is used both to pick the item and as the position later reported
        // on click.
        holder.bindItem(itemList[holder.adapterPosition], holder.adapterPosition)
    }

    inner class ImageHolder(itemView: View) : ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)
        private val videoPlay: ImageView = itemView.findViewById(R.id.video_play)
        override fun bindItem(item: Image, position: Int) {
            val imageWidth: Int
            val videoWidth: Int
            // Only a spanCount of exactly 4 selects the smaller cell and the 32dp play icon; every
            // other value falls back to the three-column sizes and the 40dp icon.
            if (spanCount == 4) {
                imageWidth = imageWidth4
                videoWidth = DensityUtil.dip2px(32f)
            } else {
                imageWidth = imageWidth3
                videoWidth = DensityUtil.dip2px(40f)
            }

            // The cast requires the cell to sit in a RecyclerView. Width and height get the same
            // value so every cell is square.
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.height = imageWidth
            layoutParams.width = imageWidth
            itemView.layoutParams = layoutParams

            val videoLayoutParams = videoPlay.layoutParams
            videoLayoutParams.width = videoWidth
            videoLayoutParams.height = videoWidth
            videoPlay.layoutParams = videoLayoutParams

            image.loadUrl(
                ImageOptions(
                    url = item.path,
                    corner = itemView.context.resources.getInteger(R.integer.image_corner)
                        .toFloat(),
                    placeholder = App.place_thumbnail,
                    rotation = item.rotation,
                )
            )

            videoPlay.visibility = if (item.isVideoCover) View.VISIBLE else View.GONE

            // The position is captured at bind time, and clicks do nothing until
            // setItemClickListener has been called.
            itemView.setClick {
                mItemClickListener?.onMediaItemClick(position)
            }
        }
    }

    /**
     * Puts the placeholder back on a recycled cell so it does not show the previous item's picture
     * while the next image loads.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ImageHolder) {
            holder.image.setImageBitmap(App.place_thumbnail)
        }
    }

    /**
     * Changing the cap changes getItemCount, so a full refresh is needed for the grid to grow or
     * shrink.
     */
    fun setMaxSize(size: Int) {
        maxSize = size
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: ItemClickListener) { mItemClickListener = listener }
}
