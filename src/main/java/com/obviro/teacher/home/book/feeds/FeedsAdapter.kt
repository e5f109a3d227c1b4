/*
 * Renders a list of teacher activity feed edges, where position 0 always shows the supplied header
 * view and every other position shows a feed card. Each card's four image cells are built once in
 * onCreateViewHolder, then filled or hidden for each item in ViewHolder.bindItem. bindItem reads
 * the activity fragment from each Edge, highlights any search key, computes collection counts and
 * a percentage, and, when oneWeek is true, drives a reminder bubble from that percentage and the
 * remind expiration. The example, admin-search and search-key flags are only read at bind time, so
 * a change shows only on rows bound afterwards. Clicks go to an OnItemClickListener or open
 * ChildResponseActivity, and a top-level extension turns an activity's visible type into a
 * send-type label.
 */
package com.obviro.teacher.home.book.feeds

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.obviro.library.api.fragment.TeacherActivityConnectionFragment.Edge
import com.obviro.library.api.type.VisibleTypeEnum
import com.obviro.library.users.UsersKit
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.toFlowDateTime
import com.obviro.teacher.components.widgets.bubble.BubbleLayout
import com.obviro.teacher.home.book.response.ChildResponseActivity
import com.obviro.teacher.home.book.response.ResponseMode
import com.obviro.library.api.fragment.TeacherActivityFragment

/**
 * mContext is used for inflation, strings and launching ChildResponseActivity; oneWeek switches
 * the collection text to a percentage and shows the reminder bubble; headerView is returned as-is
 * for the HEADER view type.
 */
internal class FeedsAdapter(val mContext: Activity,
                            val oneWeek: Boolean = false,
                            var headerView: android.view.View
) : BaseRecyclerListAdapter<Edge>(mContext) {

    /**
     * View type ids returned by getItemViewType: HEADER for position 0, NORMAL for every other
     * position.
     */
    companion object {
        const val NORMAL = 32101
        const val HEADER = 32102
    }

    private var listener: OnItemClickListener? = null

    private var searchKey: String? = null

    private val inflater = LayoutInflater.from(mContext)

    /**
     * Screen width minus 136dp in pixels, computed once when the adapter is created and passed to
     * BubbleLayout.setArrowPosition on every oneWeek bind.
     */
    private val arrowPosition = DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(136f)

    /**
     * When true, bindItem shows the example marker, hides the remind action and makes the avatar
     * unclickable; the flag is also passed to the item listener and to ChildResponseActivity.
     */
    private var mIsExample = false

    /**
     * When true, bindItem shows the activity's class name above the card content.
     */
    private var isAdminSearch = false

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun setIsExample(isExample: Boolean) {
        mIsExample = isExample
    }

    /**
     * A non-null key switches setSearchText from plain copying to splitting and highlighting.
     */
    fun setSearchKey(searchKey: String) {
        this.searchKey = searchKey
    }

    fun setIsAdminSearch(isAdminSearch: Boolean) {
        this.isAdminSearch = isAdminSearch
    }

    private val mCellMargin = DensityUtil.dip2px(4f)
    /**
     * Side length of each square image cell: the row is the screen width less 88dp, less six cell
     * margins, split into four. With 1080px width at density 3, this is (1080 - 264 - 6 * 12) / 4
     * = 186px.
     */
    private val mWidth = (mContext.resources.displayMetrics.widthPixels
            - DensityUtil.dip2px(88f)
            - 6 * mCellMargin) / 4

    /**
     * Builds four cells per card; in each, child 0 is the image, child 1 is the video icon, and
     * the fourth cell also has a "more" TextView at child 2. bindItem looks these views up by
     * those child indices, so the build order here must stay in step with it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerListAdapter<Edge>.ViewHolder {
        if (viewType == HEADER) {
            return HeaderHolder(headerView)
        }
        val view = inflater.inflate(R.layout.item_feeds, parent, false)
        val imagesLayout = view.findViewById<LinearLayout>(R.id.feed_images)
        (0 until 4).forEach {
            val layoutParams = ConstraintLayout.LayoutParams(mWidth, mWidth)
            // The first cell has no left margin and the last has no right margin, so the four
            // cells use exactly the six margins counted in mWidth.
            layoutParams.setMargins(if (it == 0) 0 else mCellMargin,
                    0,
                    if (it == 3) 0 else mCellMargin,
                    0)

            val frameLayout = RelativeLayout(parent.context)

            val imageView = ImageView(parent.context)
            // The shared thumbnail fills the cell until bindItem loads the real media.
            val thumb = App.place_thumbnail
            imageView.setImageBitmap(thumb)
            frameLayout.addView(imageView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)

            val videoIv = ImageView(parent.context)
            videoIv.setImageResource(R.mipmap.icon_video)

            // The video icon sits at the cell's bottom-start with a small inset; bindItem toggles
            // its visibility per media type.
            val videoParams = RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
            videoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            videoParams.marginStart = DensityUtil.dip2px(4f)
            videoParams.bottomMargin = DensityUtil.dip2px(2f)

            videoIv.layoutParams = videoParams
            frameLayout.addView(videoIv)

            imagesLayout.addView(frameLayout, layoutParams)
            // The "more" overlay is added last in the fourth cell, so it draws over both the image
            // and the video icon.
            if (it == 3) {
                val textView = TextView(parent.context)
                textView.setBackgroundResource(R.drawable.item_feed_more_img_bg)
                textView.setTextColor(Color.WHITE)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                textView.gravity = Gravity.CENTER
                frameLayout.addView(textView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            }
        }
        return ViewHolder(view)
    }

    /**
     * Appends each piece of text split around searchKey, puts the key back between pieces and
     * colours each inserted key. For "abc key def" with key "key", the pieces are "abc " and "
     * def", and only the middle "key" is coloured. With isIntercept, leading text is cut so that
     * at most five characters remain before the first match: a match at index 12 deletes indices 0
     * to 6. Null text with a key gives an empty builder; a null key copies the text unchanged.
     */
    private fun setSearchText(text: String?, isIntercept: Boolean): SpannableStringBuilder {
        var builder = SpannableStringBuilder()
        if (searchKey != null) {
            val strings = text?.split(searchKey!!)
            strings?.forEachIndexed { index, item ->
                builder.append(item)
                val start = builder.length
                if (index < strings.size - 1) {
                    builder.append(searchKey)
                    val end = builder.length

                    if (start >= 0 && end >= 0){
                        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_ff8f02)),
                                start,
                                end,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            if (isIntercept) {
                val position = builder.indexOf(searchKey ?: "")
                if (position >= 5) {
                    builder = builder.delete(0, position - 5)
                }
            }
        } else {
            builder.append(text ?: "")
        }
        return builder
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HEADER else NORMAL
    }

    /**
     * Caches the card's views once per holder; the non-null casts require item_feeds to contain
     * every one of these ids.
     */
    inner class ViewHolder(itemView: android.view.View) : BaseRecyclerListAdapter<Edge>.ViewHolder(itemView) {

        private val avatar = itemView.findViewById<View>(R.id.feed_header) as ImageView
        private val teacherName = itemView.findViewById<View>(R.id.feed_name) as TextView
        private val feedPublishInfo = itemView.findViewById<View>(R.id.feed_publish_info) as TextView
        private val feedTitle = itemView.findViewById<View>(R.id.feed_title) as TextView
        private val feedContent = itemView.findViewById<View>(R.id.feed_content) as TextView
        private val feedClazzName = itemView.findViewById<View>(R.id.feed_clazz_name) as TextView

        private val imagesLayout = itemView.findViewById<View>(R.id.feed_images) as LinearLayout
        private val collections = itemView.findViewById<View>(R.id.feed_collect_info) as TextView
        private val viewInfo = itemView.findViewById<View>(R.id.feed_view_info) as TextView
        private val labelView = itemView.findViewById<View>(R.id.labels_view) as HorizontalScrollView
        private val labelLayout = itemView.findViewById<View>(R.id.ll_labels) as LinearLayout

        /**
         * Because holders are recycled, most branches below set visibility and text both ways, so
         * nothing from a previously bound item stays on screen.
         */
        override fun bindItem(item: Edge, position: Int) {
            val typeface = Typeface.create("sans-serif-condensed", Typeface.BOLD)
            feedTitle.typeface = typeface

            // Every later read goes through ?., so a missing node gives empty text and zero counts
            // rather than an exception.
            val node = item.node()?.fragments()?.teacherActivityFragment()

            if (node?.teacher()?.avatarUrl() != null) {
                avatar.loadUrl(ImageOptions(url = node?.teacher()?.avatarUrl(),
                        placeholder = App.place_teacher_circle,
                        circleCrop = true))
            } else {
                avatar.setImageBitmap(App.place_teacher_circle)
            }

            // With no teacher, an empty id is passed to the profile screen.
            avatar.setClick {
                UsersKit.openUserProfile(
                        node?.teacher()?.id() ?: "",
                        true, "personalProfile", "teacherActivityList")
            }

            val nickName = node?.teacher()?.nickname()
            teacherName.text = mContext.getString(R.string.teacher_name, nickName)
            feedPublishInfo.text = node?.happenedAt()?.toFlowDateTime()

            feedPublishInfo.setClick {
                // Tapping the publish time opens the sent-detail screen unless the activity is
                // visible to all collected children.
                if (node?.visibleType() != VisibleTypeEnum.ALL_COLLECTED_CHILDREN) {
                    node?.id()?.let {
                        ChildResponseActivity.actionStart(mContext, it,
                                ResponseMode.MODE_ACTIVITY_SENT_DETAIL)
                    }
                }
            }
            if (isAdminSearch) {
                feedClazzName.text = node?.clazz()?.name()
                feedClazzName.visibility = View.VISIBLE
            } else {
                feedClazzName.visibility = View.GONE
            }
            feedTitle.text = setSearchText(node?.title(), false)

            // Only the content is trimmed at the start and cut around the first match; the title
            // is highlighted in full.
            val content = node?.content()?.trimStart()
            feedContent.text = setSearchText(content, true)

            // Visibility is judged from the raw title and content, not from the highlighted text.
            feedTitle.visibility = if (node?.title().isNullOrEmpty())  View.GONE else View.VISIBLE

            feedContent.visibility = if (node?.content().isNullOrEmpty()) View.GONE else View.VISIBLE

            val collectSize = node?.collectStudents()?.size ?: 0
            val uncollectSize = node?.unCollectedStudents()?.size ?: 0
            val readedSize = node?.readedStudents()?.size ?: 0
            val allSize = collectSize + uncollectSize
            // Integer percentage, truncated: 7 collected out of 9 gives 700 / 9 = 77. No students
            // at all gives 0, which avoids dividing by zero.
            val rate = if (allSize == 0) 0 else (collectSize * 100) / allSize

            // "All collected" is checked first, so it wins over oneWeek. It needs at least one
            // collected student, so an activity with no students at all falls through to the rate
            // or count text.
            if (uncollectSize == 0 && collectSize > 0) { // 全部收齐
                collections.text = mContext.getString(R.string.all_in_book)
            } else if (oneWeek) { // 显示占比
                collections.text = mContext.getString(R.string.rate_in_book, "$rate%")
            } else {
                collections.text = mContext.getString(R.string.gather_string, collectSize, allSize)
            }
            // Read count is shown against all students, collected or not.
            viewInfo.text = "$readedSize/$allSize"

            val mediaSize = node?.medias()?.size ?: 0
            if (mediaSize > 0) {
                imagesLayout.visibility = View.VISIBLE

                (0 until 4).forEach {
                    val layout = imagesLayout.getChildAt(it) as RelativeLayout
                    layout.visibility = View.VISIBLE
                    val image = layout.getChildAt(0) as ImageView

                    // The fourth cell shows the total as "N+" when there are more than four media;
                    // for example, 6 media shows "6+".
                    if (it == 3) {
                        val moreTv = layout.getChildAt(2) as? TextView
                        if (mediaSize > 4) {
                            moreTv?.visibility = View.VISIBLE
                            moreTv?.text = "$mediaSize+"
                        } else {
                            moreTv?.visibility = View.GONE
                        }

                        val videoIcon = layout.getChildAt(0) as ImageView
                    }

                    // Cells past the media count hide their image and icon, but the cell itself
                    // stays visible, so the shown cells keep their width and position.
                    if (it <= mediaSize - 1) {
                        image.visibility = View.VISIBLE
                        val mediaImage = node?.medias()?.get(it)
                                ?.fragments()?.mediaFragment()?.fragments()?.imageFragment()

                        val mediaVideo = node?.medias()?.get(it)?.fragments()?.mediaFragment()
                                ?.fragments()?.videoFragment()
                        // Images load with their own rotation and hide the video icon; videos load
                        // their cover image and show the icon.
                        if (mediaImage != null) {
                            val animated = ImageOptions(url = mediaImage.url(),
                                    rotation = mediaImage.rotation().toFloat(),
                                    corner = 4f,
                                    placeholder = App.place_thumbnail,
                                    centerCrop = true)
                            image.loadUrl(animated)

                            val videoIcon = layout.getChildAt(1) as? ImageView
                            videoIcon?.visibility = View.GONE
                        } else if (mediaVideo != null) {
                            val animated = ImageOptions(url = mediaVideo.image().url(),
                                    rotation = mediaVideo.image().rotation().toFloat(),
                                    corner = 4f,
                                    placeholder = App.place_thumbnail,
                                    centerCrop = true)
                            image.loadUrl(animated)
                            val videoIcon = layout.getChildAt(1) as? ImageView
                            videoIcon?.visibility = View.VISIBLE
                        }
                    } else {
                        image.visibility = View.GONE
                        val videoIcon = layout.getChildAt(1) as? ImageView
                        videoIcon?.visibility = View.GONE
                    }
                }
            } else
                imagesLayout.visibility = View.GONE

            // The label row starts hidden and becomes visible as soon as one label is added; every
            // label except the last gets a 6dp right margin.
            labelView.visibility = View.GONE
            node?.labelValues()?.let {
                labelLayout.removeAllViews()
                for ((index, item) in it.withIndex()) {
                    val labelView = LayoutInflater.from(mContext).inflate(R.layout.item_label_normal, null)
                    labelView.findViewById<TextView>(R.id.tv_label).text = item.title()

                    val layoutParams =
                            LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT)
                    if (index != it.size - 1) {
                        layoutParams.rightMargin = DensityUtil.dip2px(6f)
                    }
                    labelLayout.addView(labelView, layoutParams)

                    this@ViewHolder.labelView.visibility = View.VISIBLE
                }
            }

            // Forwards the position along with the item; whether a tap reaches here depends on the
            // clickability set in the oneWeek branch below.
            itemView.findViewById<TextView>(R.id.tv_remind_action)?.setClick {
                listener?.onRemind(item, position)
            }

            // Zero or a missing value means no pending expiration, and the remind action stays
            // enabled.
            val expirationTime = node?.remindExpiration() ?: 0

            if (oneWeek) {
                val bubble: BubbleLayout = itemView.findViewById(R.id.remind_bubble_layout)
                bubble.visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_remind_action)?.visibility = View.VISIBLE
                itemView.findViewById<BubbleLayout>(R.id.remind_bubble_layout)
                    .setArrowPosition(arrowPosition)
                // 80%以下显示催收按钮
                if (rate >= 80) {
                    itemView.findViewById<TextView>(R.id.tv_remind_tips).text = mContext.getString(R.string.had_remind_guardian_add_to_album)
                    itemView.findViewById<TextView>(R.id.tv_remind_expiration).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tv_remind_action).visibility = View.GONE
                } else {
                    if (expirationTime > 0) {
                        itemView.findViewById<TextView>(R.id.tv_remind_tips).text = mContext.getString(R.string.remind_guardian_add_to_album)
                        itemView.findViewById<TextView>(R.id.tv_remind_expiration).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_remind_expiration).text = mContext.getString(R.string.remind_tip, Math.ceil(expirationTime / 60.0).toInt())
                        itemView.findViewById<TextView>(R.id.tv_remind_action)?.isClickable = false
                        itemView.findViewById<TextView>(R.id.tv_remind_action)?.setBackgroundResource(R.drawable.bg_corner_12_acacac)
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_remind_tips).text = mContext.getString(R.string.remind_guardian_add_to_album)
                        itemView.findViewById<TextView>(R.id.tv_remind_expiration).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tv_remind_action)?.isClickable = true
                        itemView.findViewById<TextView>(R.id.tv_remind_action)?.setBackgroundResource(R.drawable.bg_corner_12_fb7f2d)
                    }
                }
            }else{
                val bubble: BubbleLayout = itemView.findViewById(R.id.remind_bubble_layout)
                bubble.visibility = View.GONE
            }

            // This runs after the oneWeek block, so example mode hides the remind action even
            // where that block made it visible.
            if (mIsExample) {
                itemView.findViewById<ImageView>(R.id.iv_example)?.visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_remind_action)?.visibility = View.GONE
                avatar.isClickable = false
            } else {
                itemView.findViewById<ImageView>(R.id.iv_example)?.visibility = View.GONE
                avatar.isClickable = true
            }

            // A tap on the card reaches the listener only when NetWorkUtil.checkNetwork() returns
            // true.
            itemView.setClick {
                if (NetWorkUtil.checkNetwork()) {
                    listener?.onItemClick(item, mIsExample)
                }
            }
            // Tapping the collection text opens the collect screen, passing on the example flag.
            collections.setClick {
                node?.id()?.let {
                    ChildResponseActivity.actionStart(mContext, it,
                            ResponseMode.MODE_COLLECT_ACTIVITY, mIsExample)
                }
            }
        }
    }

    /**
     * Binds nothing, because the header view arrives already built from the constructor.
     */
    inner class HeaderHolder(itemView: android.view.View) : BaseRecyclerListAdapter<Edge>.ViewHolder(itemView) {
        override fun bindItem(item: Edge, position: Int) {
        }
    }

    /**
     * onItemClick receives the example flag; onRemind receives the adapter position of the tapped
     * card.
     */
    interface OnItemClickListener {
        fun onItemClick(item: Edge, isExample: Boolean)
        fun onRemind(item: Edge, position: Int)
    }
}

/**
 * For SELECTED_CHILDREN, the label counts collected plus uncollected students. ONLY_GUARDIANS gets
 * the partial label, and any other visible type, including null, gets the "all" label.
 */
fun TeacherActivityFragment.getSendType(): String {
    return if (visibleType() == VisibleTypeEnum.SELECTED_CHILDREN) {
        val selectCount = (collectStudents()?.size ?: 0) + (unCollectedStudents()?.size ?: 0)
        App.instance.applicationContext.getString(R.string.sent_count, selectCount)
    } else if (visibleType() == VisibleTypeEnum.ONLY_GUARDIANS) {
        App.instance.getString(R.string.publish_type_part)
    } else {
        App.instance.applicationContext.getString(R.string.publish_type_all)
    }
}
