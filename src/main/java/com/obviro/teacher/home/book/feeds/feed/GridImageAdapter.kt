/*
 * Shows feed media as a grid of square thumbnails, with an optional add tile at position 0 and at
 * most maxSize cells. The add tile shows only while showAdd is true and the list holds fewer than
 * 300 items, and getItemCount, getItemViewType, onBindViewHolder and ImageHolder all test that
 * same rule to turn adapter positions into list indexes. ImageHolder loads each picture, records
 * its ImageView in mViewList and may cover the last cell with a mask giving the full picture and
 * video totals. Clicks act only in TEACHER_ACTIVITY mode and go to the item click listener if one
 * is set, otherwise to the thumb listener.
 */
package com.obviro.teacher.home.book.feeds.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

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
import com.github.ielse.imagewatcher.MImage
import kotlin.math.min

class GridImageAdapter(
    val mContext: Context,
    val mode: FeedTypeEnum,
    private val maxSize: Int = 6,
    private var showAdd: Boolean = true,
    private var showViewMore: Boolean = false
) : BaseRecyclerListAdapter<Image>(mContext) {
    /**
     * onItemClick receives the clicked ImageView, the list index rather than the adapter position,
     * the item, and whether that cell showed the view-more mask.
     */
    interface ImageItemClickListener {
        fun onItemClick(view: View, position: Int, image: Image, viewMore: Boolean)
        fun onAddActionClick()
    }

    private val inflater: LayoutInflater
    private val imageWidth: Int
    private val videoCoverWidth: Int
    /**
     * Each bound ImageView is added once, so the list grows with the number of distinct holder
     * views and not with the number of items. It is passed whole to ThumbListener.
     */
    internal val mViewList = ArrayList<ImageView>()
    private var mImageClickListener: ImageItemClickListener? = null
    private var mThumbListener: ThumbListener? = null

    init {
        this.inflater = LayoutInflater.from(mContext)
        val displayWidth = mContext.resources.displayMetrics.widthPixels
        // If dip2px(48f) returns 144 on a 1080 px wide screen, each cell is (1080 - 144) / 3 = 312
        // px wide.
        this.imageWidth = (displayWidth - DensityUtil.dip2px(48f)) / 3
        this.videoCoverWidth = displayWidth - DensityUtil.dip2px(32f)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ADD -> AddHolder(inflater.inflate(R.layout.item_publish_add, parent, false))
            else -> ImageHolder(inflater.inflate(R.layout.item_publish_image, parent, false))
        }
    }

    /**
     * diffCallback is not used: the list is replaced and every row is redrawn.
     */
    override fun setItems(items: ArrayList<Image>, diffCallback: DiffUtil.Callback) {
        itemList = items
        notifyDataSetChanged()
    }

    /**
     * No notify call is made here, so the grid changes only after the adapter is refreshed.
     */
    fun setShowAdd(isShowAdd: Boolean) {
        this.showAdd = isShowAdd
    }

    /**
     * With maxSize 6 and showAdd, 3 items give 4 cells and 10 items give 6 (the add tile plus 5
     * images). With 300 or more items the count is always maxSize.
     */
    override fun getItemCount(): Int {
        return when {
            itemList.size >= 300 -> maxSize
            showAdd -> min(maxSize, (itemList.size + 1))
            else -> min(maxSize, itemList.size)
        }
    }

    /**
     * This test must match the ones in onBindViewHolder and ImageHolder, or list indexes shift by
     * one.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && itemList.size < 300 && showAdd)
            ADD
        else
            IMAGE
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == ADD) {
            holder.bindItem(Image(), 0)
        } else {
            if (showAdd && itemList.size < 300) {
                // 因为第一个是添加图标
                holder.bindItem(itemList[holder.adapterPosition - 1], holder.adapterPosition - 1)
            } else
                holder.bindItem(itemList[holder.adapterPosition], holder.adapterPosition)
        }
    }

    /**
     * Resets the picture to the placeholder, so a reused cell does not show the old thumbnail
     * before its next load.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ImageHolder) {
            holder.image.setImageBitmap(App.place_thumbnail)
        }
    }

    fun setThumbListener(listener: ThumbListener) {
        mThumbListener = listener
    }

    fun setImageItemClickListener(listener: ImageItemClickListener) {
        this.mImageClickListener = listener
    }

    inner class ImageHolder constructor(itemView: View) : ViewHolder(itemView) {
        private val root = itemView as RelativeLayout
        val image = root.getChildAt(0) as ImageView
        private val collect = itemView.findViewById<TextView>(R.id.count)
        private val videoPlay = itemView.findViewById<ImageView>(com.bridelin.teacher.R.id.video_play)

        override fun bindItem(item: Image, position: Int) {
            // Makes every cell an imageWidth square with a 4 dp bottom margin.
            val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.bottomMargin = DensityUtil.dip2px(4f)
            itemView.layoutParams = layoutParams
            layoutParams.height = imageWidth
            layoutParams.width = imageWidth
            val url = item.path
            val options= ImageOptions(url = url, corner = itemView.context.resources.getInteger(R.integer.image_corner).toFloat(),
                placeholder =  App.place_thumbnail, rotation =  item.rotation, centerCrop = true)
            image.loadUrl(options)
            if (!mViewList.contains(image)) {
                mViewList.add(image)
            }
            itemView.layoutParams = layoutParams
            // A video cover counts the child_ids of its video, or 0 if that video has none. Any
            // other item counts its own child_ids.
            val collectSize = if (item.isVideoCover && item.video != null) {
                item.video?.child_ids?.size?:0
            } else {
                item.child_ids.size
            }
            if (mode == FeedTypeEnum.TEACHER_ACTIVITY && collectSize > 0) {
                collect.visibility = View.VISIBLE
                collect.text = mContext.getString(R.string.collect_count, collectSize)
            } else {
                collect.visibility = View.GONE
            }
            videoPlay.visibility = if (item.isVideoCover) View.VISIBLE else View.GONE

            // Turns the list index back into an adapter position. With maxSize 6, the add tile and
            // 8 items, index 4 gives 5 = maxSize - 1, so the mask goes on the last cell.
            val fixedPosition = if (showAdd && itemList.size < 300) position + 1 else position

            val viewMore = showViewMore && fixedPosition == maxSize - 1 && itemList.size >= maxSize
            if (viewMore) {
                itemView.findViewById<LinearLayout>(R.id.ll_mask).visibility = View.VISIBLE
                // The totals cover the whole list, not just the visible cells. For example, 5
                // pictures and 2 videos give two lines. An empty list gives an empty string.
                val picSize = itemList.filter { !it.isVideoCover }.size
                val videoSize = itemList.filter { it.isVideoCover }.size
                val countText = if (picSize > 0 && videoSize > 0) mContext.getString(R.string.all_image_count, picSize) + "\n" + mContext.getString(R.string.all_video_count, videoSize)
                else if (picSize > 0 && videoSize <= 0) mContext.getString(R.string.all_image_count, picSize)
                else if (picSize <= 0 && videoSize > 0) mContext.getString(R.string.all_video_count, videoSize)
                else ""
                itemView.findViewById<TextView>(R.id.tv_media_count).text = countText
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_mask).visibility = View.GONE
            }
            // Without an item listener, every item is converted to MImage and sent to the thumb
            // listener together with all the recorded ImageViews.
            itemView.setClick {
                if (mode == FeedTypeEnum.TEACHER_ACTIVITY) {
                    if (mImageClickListener == null) {
                        val mList = arrayListOf<MImage>()
                        itemList.forEach {
                            mList.add(it.toMImage())
                        }
                        mThumbListener?.onThumbClick(image, mViewList, mList)
                    } else {
                        mImageClickListener?.onItemClick(image, position, item, viewMore)
                    }
                }
            }
        }
    }

    /**
     * Ignores the item. A click reaches onAddActionClick only if a listener has been set.
     */
    inner class AddHolder : ViewHolder {
        constructor(itemView: View) : super(itemView)
        override fun bindItem(item: Image, position: Int) {
            itemView.setClick { mImageClickListener?.onAddActionClick() }
        }
    }

    /**
     * These are the view type ids that getItemViewType returns.
     */
    companion object {
        const val IMAGE = 13302
        const val ADD = 13301
        const val HEADER = 13303
    }
}
