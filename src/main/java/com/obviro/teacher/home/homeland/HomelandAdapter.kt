/*
 * Shows a RecyclerView list of board posts (BoardFragment.Edge items) and picks one of five row
 * layouts for each post: text, single image, image grid, text with image, or link card.
 * getItemViewType chooses the type from the link URL, the image count and whether there is
 * content, and onCreateViewHolder inflates the matching layout and sizes its image views. Each
 * holder subclass calls the shared ViewHolder.bindItem first, which fills the title, tag icon,
 * sender line, read counts and progress ring, and then fills its own views. For posts less than an
 * hour old, the shared holder keeps the relative send time current with a Handler that fires every
 * minute. NoticeDiffCallback compares an old and a new item list for DiffUtil.
 */
package com.obviro.teacher.home.homeland

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.github.lzyzsd.circleprogress.DonutProgress
import com.joooonho.SelectableRoundedImageView
import com.obviro.library.api.fragment.BoardFragment
import com.obviro.library.api.type.BoardEnum
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.StringUtil
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.toDate
import com.obviro.teacher.components.utils.toFlowDateTime
import com.obviro.teacher.publish.HomelandType

import java.util.Date

class HomelandAdapter(private val mContext: Activity) : BaseRecyclerListAdapter<BoardFragment.Edge>(mContext) {

    /**
     * Side length in pixels of each square thumbnail: the screen width minus 70dp, split into
     * three. For example, if dip2px(70f) gives 210 on a screen 1080px wide, each image is (1080 -
     * 210) / 3 = 290px.
     */
    private val imageWidth = (App.instance.resources.displayMetrics.widthPixels - DensityUtil.dip2px(70f)) / 3

    /**
     * View types returned by getItemViewType and matched in onCreateViewHolder. Any value not
     * handled there falls back to the text layout.
     */
    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_IMAGE = 2
        const val TYPE_IMAGES = 3
        const val TYPE_MIX = 4
        const val TYPE_LINK = 5
    }

    /**
     * Decoded once for each adapter and used as the placeholder bitmap for every link card image
     * in LinkHolder.
     */
    private val linkHolder = BitmapFactory.decodeResource(App.instance.resources, R.mipmap.pic_place_link)


    /**
     * Read when a row is bound and again when it is clicked. Rows that are already bound keep
     * their old look until they are rebound, so change this before notifying the adapter.
     */
    private var mIsExample = false

    fun setIsExample(b: Boolean) {
        mIsExample = b
    }

    /**
     * Base holder for all five row types. Subclasses override bindItem and must call super so the
     * shared header, counts and margin are set.
     */
    open inner class ViewHolder(item: View) : BaseRecyclerListAdapter<BoardFragment.Edge>.ViewHolder(item) {
        private val landIcon: AppCompatImageView = item.findViewById(R.id.land_icon)
        private val landTitle: TextView = item.findViewById(R.id.land_title)
        val landSendInfo: TextView = item.findViewById(R.id.land_send_info)
        private val landReadInfo: TextView = item.findViewById(R.id.land_read_info)
        private val ivExample: ImageView = item.findViewById(com.bridelin.teacher.R.id.iv_example)
        private val landItem: ConstraintLayout = item.findViewById(R.id.land_item)
        private val progressBar: DonutProgress = item.findViewById(R.id.land_progress_bar)
        /**
         * Handler() with no argument uses the Looper of the thread that creates it. Holders are
         * created in onCreateViewHolder on the UI thread, so the refresh runnables run there and
         * can touch views.
         */
        private val timeHandler = Handler()
        private var timeRunnable: Runnable? = null

        /**
         * Cancels any pending refresh first, so a recycled holder never writes the time of the
         * post it showed before. It then reschedules only while the post is under 3,600,000 ms
         * old. Each run rewrites the text and calls this method again, so the refresh repeats
         * every minute until the hour has passed. If publishedAt cannot be parsed, the current
         * time is used, so the age is about 0 and the check passes.
         */
        fun refreshTime(node: BoardFragment.Node) {
            landSendInfo.tag = node.publishedAt()
            timeRunnable?.let { timeHandler.removeCallbacks(it) }
            timeRunnable = null
            val currentTimeMillis = System.currentTimeMillis()
            // Posts published within the last hour refresh their relative time every minute
            if (currentTimeMillis - (node.publishedAt().toDate() ?: Date()).time < 1000 * 60 * 60) {
                val runnable = Runnable {
                    landSendInfo.text = mContext.getString(R.string.notice_send_teacher_time, node.creatorName(), node.publishedAt().toFlowDateTime())
                    refreshTime(node)
                }
                timeRunnable = runnable
                timeHandler.postDelayed(runnable, 60000)

            }
        }

        override fun bindItem(item: BoardFragment.Edge, position: Int) {
            item.node()?.let { node ->
                landTitle.text = node.title()
                setTypeIcon(node)
                landSendInfo.text = mContext.getString(R.string.notice_send_teacher_time, node.creatorName(), node.publishedAt().toFlowDateTime())
                refreshTime(node)
                // The "all" wording needs every recipient confirmed and at least one recipient.
                // For example, 5 of 5 shows all_confirm or all_read, 3 of 5 shows the counted
                // string with 3 and 5, and 0 of 0 also takes the counted string. NOTICE posts use
                // confirm wording; every other type uses read wording.
                if (node.confirmedNumber() == node.totalNumber() && node.confirmedNumber() > 0) {
                    if (node.type() == BoardEnum.NOTICE) {
                        landReadInfo.text = mContext.getString(R.string.all_confirm)
                    } else {
                        landReadInfo.text = mContext.getString(R.string.all_read)
                    }
                } else {
                    if (node.type() == BoardEnum.NOTICE) {
                        landReadInfo.text = mContext.getString(R.string.confirm_string, node.confirmedNumber(), node.totalNumber())
                    } else {
                        landReadInfo.text = mContext.getString(R.string.read_string, node.confirmedNumber(), node.totalNumber())
                    }
                }
                // The title's layout params are edited in place. Both branches set every property
                // because holders are recycled between example and normal rows.
                val params = landTitle.layoutParams as ConstraintLayout.LayoutParams
                // Example mode shows the badge, reserves a 74dp end margin for it and cuts the
                // title to one line. Normal mode removes the margin and allows two lines.
                if (mIsExample) {
                    ivExample.visibility = View.VISIBLE
                    params.marginEnd = DensityUtil.dip2px(74f)
                    landTitle.maxLines = 1
                    landTitle.ellipsize = TextUtils.TruncateAt.END
                } else {
                    ivExample.visibility = View.GONE
                    params.marginEnd = 0
                    landTitle.maxLines = 2
                    landTitle.ellipsize = TextUtils.TruncateAt.END
                }

                // The ring's maximum is the total number of recipients and its progress is the
                // number confirmed, so 3 of 5 fills three fifths of it.
                progressBar.max = node.totalNumber()
                progressBar.progress = node.confirmedNumber()
                // A tap on the row opens the detail screen only when NetWorkUtil.checkNetwork()
                // returns true. A tap on the read info skips that check and passes an extra true.
                landItem.setClick {
                    if (NetWorkUtil.checkNetwork()) {
                        NotificationActivity.start(mContext, node.id(), mIsExample)
                    }
                }
                landReadInfo.setClick {
                    NotificationActivity.start(mContext, node.id(), mIsExample, true)
                }
            }
            // Runs even when the edge has no node, so the spacing of the first row stays right.
            refreshMargin(position)
        }

        /**
         * Partial rebinds with a payload touch only the margin. Content stays as bound, while a
         * row that moves to or from position 0 gets its spacing updated.
         */
        override fun bindItemPayload(item: BoardFragment.Edge, position: Int) {
            refreshMargin(position)
        }

        /**
         * Row 0 gets a 12dp top margin and every other row gets 0. The margin is reset on every
         * bind because a recycled view may have been the first row.
         */
        private fun refreshMargin(position: Int) {
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            params?.apply {
                params.topMargin = DensityUtil.dip2px(if (position == 0) 12f else 0f)
                itemView.layoutParams = params
            }
        }

        /**
         * 小标签的种类
         */
        private fun setTypeIcon(node: BoardFragment.Node?) {
            // With a null tag nothing is set, so the icon keeps whatever image the recycled view
            // had.
            node?.tag()?.let {
                val res = HomelandType.getDrawableRes(it)
                landIcon.setImageResource(res)
            }
        }
    }


    /**
     * Checks run in order and the first match wins. A link URL beats images, no images means text,
     * and images without content mean single image or grid. Anything left, such as 1 or more
     * images with content, is the mix layout. For example, 2 images with empty content give
     * TYPE_IMAGES, 2 images with text give TYPE_MIX, and a null node counts as 0 images and gives
     * TYPE_TEXT.
     */
    override fun getItemViewType(position: Int): Int {
        val item = itemList[position]
        val node = item.node()
        val imagesSize = node?.images()?.size ?: 0
        val linkSize = node?.linkUrl()?.isNotEmpty() ?: false
        return if (linkSize) TYPE_LINK else if (imagesSize == 0) TYPE_TEXT else if (imagesSize == 1 && TextUtils.isEmpty(node?.content())) TYPE_IMAGE else if (imagesSize > 1 && TextUtils.isEmpty(node?.content())) TYPE_IMAGES else TYPE_MIX
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            // The single image is made a square of imageWidth on each side.
            TYPE_IMAGE -> {
                //只有图片
                val view = mInflater.inflate(R.layout.item_homeland_image, parent, false)
                val content = view.findViewById<ImageView>(R.id.land_content)
                val layoutParams = content.layoutParams
                layoutParams.width = imageWidth
                layoutParams.height = imageWidth
                content.layoutParams = layoutParams
                ImageHolder(view)
            }
            TYPE_IMAGES -> {
                //多张图片
                val view = mInflater.inflate(R.layout.item_homeland_images, parent, false)
                val imageLayout: LinearLayout = view.findViewById(R.id.land_image_layout)

                // Builds exactly three image slots, and ImagesHolder relies on that number.
                // Neighbouring slots get 2dp margins on their facing sides, and the outer edges
                // get none.
                for (i in 0 until 3) {
                    val image = SelectableRoundedImageView(view.context)
                    image.setCornerRadiiDP(4f, 4f, 4f, 4f)
                    val layoutParams = LinearLayout.LayoutParams(imageWidth, imageWidth)
                    if (i != 0) {
                        layoutParams.marginStart = DensityUtil.dip2px(2f)
                    }
                    if (i != 2) {
                        layoutParams.marginEnd = DensityUtil.dip2px(2f)
                    }
                    imageLayout.addView(image, layoutParams)
                }
                ImagesHolder(view)
            }
            TYPE_MIX -> {
                val view = mInflater.inflate(R.layout.item_homeland_mix, parent, false)
                MixHolder(view)
            }
            TYPE_LINK -> {
                val view = mInflater.inflate(R.layout.item_homeland_link, parent, false)
                LinkHolder(view)
            }
            else -> {
                val view = mInflater.inflate(R.layout.item_homeland_text, parent, false)
                TextHolder(view)
            }
        }
    }


    inner class MixHolder(item: View) : HomelandAdapter.ViewHolder(item) {
        private val landContent: TextView = item.findViewById(R.id.land_text)
        private val landImage: ImageView = item.findViewById(R.id.land_image)
        private val countView: TextView = item.findViewById(R.id.land_images_count)
        override fun bindItem(item: BoardFragment.Edge, position: Int) {
            super.bindItem(item, position)
            // Only the first image is shown, with rotation 0 when the image or its rotation is
            // missing. The count label appears only when there is more than one image.
            val img = item.node()?.images()?.firstOrNull()
            landImage.loadUrl(ImageOptions(url = img?.url(), corner = 4f, rotation = img?.rotation()?.toFloat() ?: 0f))
            landContent.text = StringUtil.replaceBlank(item.node()?.content())
            val count = item.node()?.images()?.size ?: 0
            if (count > 1) {
                countView.visibility = View.VISIBLE
                countView.text = mContext.getString(R.string.images_count, count)
            } else {
                countView.visibility = View.GONE
            }
        }
    }

    inner class ImageHolder(item: View) : HomelandAdapter.ViewHolder(item) {
        private val image: ImageView = item.findViewById(R.id.land_content)
        override fun bindItem(item: BoardFragment.Edge, position: Int) {
            super.bindItem(item, position)
            // Loads the first image with its rotation. The square size was already fixed in
            // onCreateViewHolder.
            val img = item.node()?.images()?.firstOrNull()
            image.loadUrl(ImageOptions(url = img?.url(), corner = 4f, rotation = img?.rotation()?.toFloat() ?: 0f))

        }
    }

    inner class ImagesHolder(item: View) : HomelandAdapter.ViewHolder(item) {
        private val imagesLayout: LinearLayout = item.findViewById(R.id.land_image_layout)
        private val countView: TextView = item.findViewById(R.id.land_images_count)
        override fun bindItem(item: BoardFragment.Edge, position: Int) {
            super.bindItem(item, position)
            val count = item.node()?.images()?.size ?: 0
            // Hides every slot first so that a recycled row with more images shows no leftover
            // pictures. It then shows and loads min(count, 3) slots.
            for (i in 0 until imagesLayout.childCount) {
                val view = imagesLayout.getChildAt(i)
                view.visibility = View.GONE
            }
            for (i in 0 until Math.min(count, 3)) {
                val view = imagesLayout.getChildAt(i) as SelectableRoundedImageView
                view.visibility = View.VISIBLE
                val img = item.node()?.images()?.get(i)
                view.loadUrl(ImageOptions(url = img?.url(), corner = 4f, rotation = img?.rotation()?.toFloat() ?: 0f))
            }
            // The label always carries the full count but is visible only above three. For
            // example, 5 images fill all three slots and the label shows 5.
            countView.text = mContext.getString(R.string.images_count, count)
            if (count > 3) {
                countView.visibility = View.VISIBLE
            } else {
                countView.visibility = View.GONE
            }
        }
    }


    inner class TextHolder(item: View) : HomelandAdapter.ViewHolder(item) {
        private val landContent: TextView = item.findViewById(R.id.land_content)

        override fun bindItem(item: BoardFragment.Edge, position: Int) {
            super.bindItem(item, position)
            landContent.text = StringUtil.replaceBlank(item.node()?.content())
        }

    }

    inner class LinkHolder(item: View) : HomelandAdapter.ViewHolder(item) {
        private val landContent: EmojiAppCompatTextView = item.findViewById(R.id.land_content)

        private val landCardImg: ImageView = item.findViewById(com.bridelin.teacher.R.id.land_link_image)

        private val landCardTitle: TextView = item.findViewById(com.bridelin.teacher.R.id.land_link_text)


        override fun bindItem(item: BoardFragment.Edge, position: Int) {
            super.bindItem(item, position)
            landContent.text = StringUtil.replaceBlank(item.node()?.content())
            // Shows the linkHolder bitmap as the placeholder for the link preview image.
            landCardImg.loadUrl(ImageOptions(url = item.node()?.linkImageUrl(), placeholder = linkHolder))
            landCardTitle.text = item.node()?.linkTitle()
        }
    }

    /**
     * Used with DiffUtil on two snapshots of the item list. Rows count as the same item when their
     * nodes have equal hashCode values, and two null nodes also match.
     */
    class NoticeDiffCallback(private val old: ArrayList<BoardFragment.Edge>, private val newList: ArrayList<BoardFragment.Edge>) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return old[oldItemPosition].node()?.hashCode() == newList[newItemPosition].node()?.hashCode()
        }

        override fun getOldListSize(): Int {
            return old.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        /**
         * Contents match when all the listed node fields are equal. A null node on either side
         * compares its fields as null.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldNode = old[oldItemPosition].node()
            val newNode = newList[newItemPosition].node()
            return oldNode?.id() == newNode?.id()
                    && oldNode?.title() == newNode?.title()
                    && oldNode?.content() == newNode?.content()
                    && oldNode?.publishedAt() == newNode?.publishedAt()
                    && oldNode?.creatorName() == newNode?.creatorName()
                    && oldNode?.images() == newNode?.images()
                    && oldNode?.tag() == newNode?.tag()
                    && oldNode?.type() == newNode?.type()
        }
    }

}
