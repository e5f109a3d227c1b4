/*
 * Shows images in a RecyclerView as square thumbnails with rounded corners and a placeholder, and
 * shows a play icon on video covers. setItems replaces the whole list and redraws every row
 * without using the diff callback. Each bound ImageView is remembered. In TEACHER_ACTIVITY mode, a
 * tap turns all items into MImage objects and passes the tapped view, the remembered views and
 * that list to the thumb listener. When a row is recycled, its image goes back to the placeholder.
 */
package com.obviro.teacher.example

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.github.ielse.imagewatcher.MImage
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.toMImage
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.ThumbListener

class LinearImageAdapter (val mContext: Context, val mode: FeedTypeEnum): BaseRecyclerListAdapter<Image>(mContext) {

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * 78dp converted to pixels once. It is used as both width and height, so every thumbnail is
     * square.
     */
    private val imageWidth = DensityUtil.dip2px(78f)
    /**
     * Holds image views in the order their holders were first bound, each added at most once. It
     * is passed to the thumb listener along with the tapped view.
     */
    private val mViewList = ArrayList<ImageView>()
    private var mThumbListener: ThumbListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val contentView = inflater.inflate(R.layout.item_linear_image, parent, false)
        return ImageHolder(contentView)
    }

    override fun setItems(items: ArrayList<Image>, diffCallback: DiffUtil.Callback) {
        itemList = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return  itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        holder.bindItem(item, position)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ImageHolder) {
            // Puts the placeholder back so a reused row does not show the previous item's picture
            // while the new one loads.
            holder.image.setImageBitmap(App.place_thumbnail)
        }
    }

    fun setThumbListener(listener: ThumbListener) {
        mThumbListener = listener
    }

    inner class ImageHolder(itemView: View) :  BaseRecyclerListAdapter<Image>.ViewHolder(itemView) {
        /**
         * The item layout's root must be a RelativeLayout whose first child is the thumbnail
         * ImageView, or these casts throw.
         */
        private val root = itemView as RelativeLayout
        val image = root.getChildAt(0) as ImageView
        private val videoPlay: ImageView = itemView.findViewById(com.bridelin.teacher.R.id.video_play)

        override fun bindItem(item: Image, position: Int) {
            val lp = itemView.layoutParams as RecyclerView.LayoutParams
            lp.bottomMargin = DensityUtil.dip2px(4f)
            itemView.layoutParams = lp
            lp.height = imageWidth
            lp.width = imageWidth

            image.loadUrl(ImageOptions(
                url = item.path,
                corner =  itemView.context.resources.getInteger(R.integer.image_corner).toFloat(),
                placeholder = App.place_thumbnail,
                rotation =item.rotation
            ))
            if (!mViewList.contains(image)) mViewList.add(image)

            // lp was changed after its first assignment, so it is assigned again to apply the
            // square size.
            itemView.layoutParams = lp

            videoPlay.visibility = if (item.isVideoCover) View.VISIBLE else View.GONE

            itemView.setClick {
                // Taps in any other mode do nothing.
                if (mode == FeedTypeEnum.TEACHER_ACTIVITY) {
                    val list = ArrayList<MImage>()
                    itemList.forEach {
                        list.add(it.toMImage())
                    }
                    mThumbListener?.onThumbClick(image, mViewList, list)
                }
            }

        }


    }
}
