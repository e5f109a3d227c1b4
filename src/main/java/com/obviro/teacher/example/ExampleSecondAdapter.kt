/*
 * Binds inspiration records of four kinds (activity, teacher task, notice, share) into list rows.
 * For each row it decides which parts are visible: group header, link card, cover image or video,
 * recommend box and selection star. The inner ViewHolder reads every field through the nullable
 * item.edge node chain and sets visibility again on every bind, since RecyclerView reuses rows and
 * a view left visible for an earlier item would otherwise stay visible. Clicks are forwarded to an
 * ItemClickListener registered through setItemClickListener; while none is set, clicks do nothing.
 * Each bind also checks the preload trigger, so onPreload fires as the list nears its end.
 */
package com.obviro.teacher.example

import android.app.Activity
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.joooonho.SelectableRoundedImageView
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.browser.PlayVideoActivity
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.StringUtil
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.SquareRelativeLayout
import kotlin.math.max

class ExampleSecondAdapter(val mContext: Activity) : BaseRecyclerListAdapter<LibraryExampleData>(mContext) {
    /**
     * Decoded once per adapter and shared as the placeholder for every link card thumbnail.
     */
    private val linkHolder = BitmapFactory.decodeResource(App.instance.resources, R.mipmap.pic_place_link)
    /**
     * Holds the latest RecyclerView scroll state constant, written by the scroll listener added in
     * onAttachedToRecyclerView.
     */
    private var scrollState = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_example, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<LibraryExampleData>.ViewHolder(itemView) {
        /**
         * Each branch of the when below must assign title, content and threshold. A type() outside
         * the four handled values, including a null node, throws IllegalArgumentException, so a
         * new enum constant makes binding fail.
         */
        override fun bindItem(item: LibraryExampleData, position: Int) {
            // Runs before any view work, so the preload check still happens when binding later
            // throws.
            checkPreload(position)
            // isFirstTag marks the first row of a category; only that row shows the level-two
            // category name as a section header.
            if (item.isFirstTag) {
                itemView.findViewById<LinearLayout>(R.id.ll_group).visibility = View.VISIBLE
                val tvGroupName = itemView.findViewById<EmojiAppCompatTextView>(R.id.tv_group_name)
                tvGroupName.text = item.edge?.node()?.categoryLv2()?.name()
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_group).visibility = View.GONE
            }

            // Left without an initializer. The compiler accepts the reads after the when only
            // because every branch assigns these values or throws.
            val title: String?
            val content: String?
            // selection count above which the recommend star is shown
            val threshold: Int

            // Hidden up front because only the TEACHER_TASK branch can show it again.
            itemView.findViewById<LinearLayout>(R.id.second_recommend_layout).visibility = View.GONE
            when (item.edge?.node()?.type()) {
                // Activity rows hide the cover, video icon and link card and never call
                // refreshImageStatus, so any video or images on the node are not shown.
                InspirationTypeEnum.ACTIVITY -> {
                    itemView.findViewById<ImageView>(R.id.second_video_icon).visibility = View.GONE
                    itemView.findViewById<View>(R.id.second_link_card)?.visibility = View.GONE
                    itemView.findViewById<SquareRelativeLayout>(R.id.second_cover_layout).visibility = View.GONE
                    title = item.edge?.node()?.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationActivity()?.title()
                    content = item.edge?.node()?.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationActivity()?.content()
                    // Works out to 2560. A selectedCount of 2561 shows the star; 2560 does not.
                    threshold = 10 * 256
                }
                // Task rows are the only ones that can show the recommend box. The threshold here
                // is a plain 3200 rather than a multiple of 256.
                InspirationTypeEnum.TEACHER_TASK -> {
                    title = item.edge?.node()?.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationTask()?.title()
                    content = item.edge?.node()?.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationTask()?.content()
                    threshold = 3200

                    val recommendText = item.edge?.node()?.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationTask()?.recommendContent()
                    // isNullOrBlank hides the box for null, empty or whitespace-only text.
                    if (recommendText.isNullOrBlank()) {
                        itemView.findViewById<LinearLayout>(R.id.second_recommend_layout).visibility = View.GONE
                    } else {
                        itemView.findViewById<LinearLayout>(R.id.second_recommend_layout).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.second_recommend_content).text = recommendText
                    }

                    val linkUrl = item.edge?.node()?.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationTask()?.linkUrl()
                    // A non-empty link URL takes precedence over media: the link card is shown and
                    // the cover hidden. Otherwise refreshImageStatus chooses video, first image or
                    // nothing. The URL is not opened here; tapping the card calls onJumpDetail.
                    if (!linkUrl.isNullOrEmpty()) {
                        itemView.findViewById<View>(R.id.second_link_card)?.visibility = View.VISIBLE
                        // Both lookups use ?. so that, if the layout has no link card, the card
                        // setup is skipped rather than crashing.
                        itemView.findViewById<View>(R.id.second_link_card)?.let { linkCard ->
                            linkCard.findViewById<SelectableRoundedImageView>(R.id.land_link_image)?.loadUrl(ImageOptions(item.edge?.node()?.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationTask()?.linkImgUrl(), placeholder = linkHolder, centerCrop = true))
                            linkCard.findViewById<EmojiAppCompatTextView>(R.id.land_link_text)?.text = item.edge?.node()?.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationTask()?.linkTitle()
                            linkCard.setOnClickListener { mListener?.onJumpDetail(item) }
                        }
                        itemView.findViewById<SquareRelativeLayout>(R.id.second_cover_layout).visibility = View.GONE
                    } else {
                        itemView.findViewById<View>(R.id.second_link_card)?.visibility = View.GONE
                        refreshImageStatus(item)
                    }
                }
                // Follows the same link-or-media logic as the task branch, without a recommend
                // box. The threshold works out to 3840.
                InspirationTypeEnum.NOTICE -> {
                    itemView.findViewById<ImageView>(R.id.second_video_icon).visibility = View.GONE
                    title = item.edge?.node()?.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationNotice()?.title()
                    content = item.edge?.node()?.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationNotice()?.content()
                    threshold = 15 * 256

                    val linkUrl = item.edge?.node()?.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationNotice()?.linkUrl()
                    if (!linkUrl.isNullOrEmpty()) {
                        itemView.findViewById<View>(R.id.second_link_card)?.visibility = View.VISIBLE
                        itemView.findViewById<View>(R.id.second_link_card)?.let { linkCard ->
                            linkCard.findViewById<SelectableRoundedImageView>(R.id.land_link_image)?.loadUrl(ImageOptions(item.edge?.node()?.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationNotice()?.linkImgUrl(), placeholder = linkHolder, centerCrop = true))
                            linkCard.findViewById<EmojiAppCompatTextView>(R.id.land_link_text)?.text = item.edge?.node()?.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationNotice()?.linkTitle()
                            linkCard.setOnClickListener { mListener?.onJumpDetail(item) }
                        }
                        itemView.findViewById<SquareRelativeLayout>(R.id.second_cover_layout).visibility = View.GONE
                    } else {
                        itemView.findViewById<View>(R.id.second_link_card)?.visibility = View.GONE
                        refreshImageStatus(item)
                    }
                }
                InspirationTypeEnum.SHARE -> {
                    itemView.findViewById<ImageView>(R.id.second_video_icon).visibility = View.GONE
                    title = item.edge?.node()?.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationShare()?.title()
                    content = item.edge?.node()?.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationShare()?.content()
                    // Works out to 7680, the highest of the four thresholds.
                    threshold = 30 * 256
                    val linkUrl = item.edge?.node()?.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationShare()?.linkUrl()
                    if (!linkUrl.isNullOrEmpty()) {
                        itemView.findViewById<View>(R.id.second_link_card)?.visibility = View.VISIBLE
                        itemView.findViewById<View>(R.id.second_link_card)?.let { linkCard ->
                            linkCard.findViewById<SelectableRoundedImageView>(R.id.land_link_image)?.loadUrl(ImageOptions(item.edge?.node()?.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationShare()?.linkImgUrl(), placeholder = linkHolder, centerCrop = true))
                            linkCard.findViewById<EmojiAppCompatTextView>(R.id.land_link_text)?.text = item.edge?.node()?.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationShare()?.linkTitle()
                            linkCard.setOnClickListener { mListener?.onJumpDetail(item) }
                        }
                        itemView.findViewById<SquareRelativeLayout>(R.id.second_cover_layout).visibility = View.GONE
                    } else {
                        itemView.findViewById<View>(R.id.second_link_card)?.visibility = View.GONE
                        refreshImageStatus(item)
                    }
                }
                else -> throw IllegalArgumentException("error type of inspiration!!!")
            }

            // The visibility check below uses the raw title, not the text returned by
            // StringUtil.replaceBlank.
            itemView.findViewById<TextView>(R.id.second_title).text = StringUtil.replaceBlank(title)
            itemView.findViewById<TextView>(R.id.second_title).visibility = if (title != null && title.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            itemView.findViewById<EmojiAppCompatTextView>(R.id.second_content).text = StringUtil.replaceBlank(content)
            // A missing node or count is treated as 0, which never exceeds any of the positive
            // thresholds.
            if ((item.edge?.node()?.selectedCount() ?: 0) > threshold) {
                itemView.findViewById<LinearLayout>(R.id.ll_recommend_star)?.visibility = View.VISIBLE
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_recommend_star)?.visibility = View.GONE
            }
            itemView.findViewById<TextView>(R.id.second_selection).text = mContext.getString(R.string.has_selected_times, item.edge?.node()?.selectedCount())
            // Only an explicit true shows the kindergarten badge; false or null hides it.
            if (item.edge?.node()?.kindergartenSelect() == true) {
                itemView.findViewById<LinearLayout>(R.id.ll_kindergarten_selected)?.visibility = View.VISIBLE
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_kindergarten_selected)?.visibility = View.GONE
            }
            // Each lambda captures the item and position from this bind. mListener is read when
            // the click happens, so a listener set after binding is still used.
            itemView.findViewById<FrameLayout>(R.id.second_action_select).setClick {
                mListener?.onClickSelect(item, position)
            }
            itemView.setClick {
                mListener?.onClickItem(item, position)
            }
        }

        /**
         * Video takes precedence over images. With a video, the cover shows its poster with the
         * play icon, and tapping starts PlayVideoActivity. With images only, the first image is
         * shown without the icon. With neither, the cover and icon are hidden.
         */
        private fun refreshImageStatus(item: LibraryExampleData) {
            val video = item.edge?.node()?.video()
            if (video != null) {
                itemView.findViewById<SquareRelativeLayout>(R.id.second_cover_layout).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.second_video_icon).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.second_cover)?.loadUrl(ImageOptions(url = video.image()?.url(), corner = 4f, centerCrop = true))
                itemView.findViewById<SquareRelativeLayout>(R.id.second_cover_layout)?.setClick {
                    // Reads the video URLs from the item at click time rather than from the video
                    // value captured above.
                    PlayVideoActivity.actionStart(mContext, item.edge?.node()?.video()?.url(), item.edge?.node()?.video()?.image()?.url())
                }
            } else {
                val images = item.edge?.node()?.images()
                if (!images.isNullOrEmpty()) {
                    itemView.findViewById<SquareRelativeLayout>(R.id.second_cover_layout).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.second_video_icon).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.second_cover).loadUrl(ImageOptions(url = images.firstOrNull()?.url(), corner = 4f, centerCrop = true))
                    // Clears a video click handler that a previous item may have left on this
                    // reused row.
                    itemView.findViewById<SquareRelativeLayout>(R.id.second_cover_layout).setOnClickListener(null)
                } else {
                    itemView.findViewById<SquareRelativeLayout>(R.id.second_cover_layout).visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.second_video_icon).visibility = View.GONE
                }
            }
        }

    }

    /**
     * onClickSelect serves the select button, onClickItem the whole row, and onJumpDetail the link
     * card.
     */
    interface ItemClickListener {
        fun onClickSelect(item: LibraryExampleData, position: Int)
        fun onClickItem(item: LibraryExampleData, position: Int)
        fun onJumpDetail(item: LibraryExampleData)
    }

    private var mListener: ItemClickListener? = null

    fun setItemClickListener(listener: ItemClickListener) {
        this.mListener = listener
    }

    /**
     * Called when the bound position reaches preloadItemCount rows before the last item; null
     * disables the check.
     */
    var onPreload: (() -> Unit)? = null
    var preloadItemCount = 0
    private fun checkPreload(position: Int) {
        // Fires only when exactly the trigger position is bound. For example, itemCount 20 with
        // preloadItemCount 5 triggers at position 14. max with 0 keeps the trigger at row 0 when
        // the list is shorter, and binding that position again fires again.
        if (onPreload != null && position == max(itemCount - 1 - preloadItemCount, 0)) {
            onPreload?.invoke()
        }
    }

    /**
     * Registers a scroll listener on the attached RecyclerView so scrollState follows its state
     * changes.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                this@ExampleSecondAdapter.scrollState = newState
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }
}
