/*
 * Shows a class's feed posts in a RecyclerView, one row per ClazzFeedEdge, with author, title,
 * date-prefixed text, an optional companion card, audio, a video cover or an image grid, and a
 * likes-and-comments block. The base adapter owns the item list, and this class keeps
 * mContentExpandStatus as a second list that must stay index-aligned with it through setItems,
 * removeAt and addItemsOnFeet. ParentViewHolder.bindItem fills every view on a full bind, and
 * bindItemPayload refreshes only likes and comments. Comment edits from outside land in the model
 * first and then in the visible row, if any. Clicks are forwarded to listeners that callers
 * register through the setters.
 */
package com.obviro.teacher.home.book.clazz

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.github.ielse.imagewatcher.MImage
import com.google.gson.Gson
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.events.EventManager
import com.obviro.library.users.UsersKit
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.browser.PlayVideoActivity
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.ClazzFeedEdge
import com.obviro.teacher.components.data.Comment
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.QrcodeFeedInfo
import com.obviro.teacher.components.data.toMImage
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.toDate
import com.obviro.teacher.components.utils.toDateString
import com.obviro.teacher.components.utils.toFlowDateTime
import com.obviro.teacher.components.widgets.AudioLayout
import com.obviro.teacher.components.widgets.ExpandableTextView
import com.obviro.teacher.components.widgets.NineGridLayout
import com.obviro.teacher.components.widgets.ThumbListener
import com.obviro.teacher.home.accompany.AccompanyDetailActivity
import com.obviro.teacher.interactive.widget.CommentClickListener
import com.obviro.teacher.interactive.widget.FeedAdapterListener
import com.obviro.teacher.interactive.widget.ListCommentClickListener
import com.obviro.teacher.interactive.widget.RecoveryFeedListenter
import com.obviro.teacher.interactive.widget.SimpleLikeAndCommentLayout

import java.util.ArrayList
import java.util.HashMap

/**
 * The RecyclerView is kept so that addComment and deleteComment can find the on-screen holder for
 * a position. clazzId is passed on when a companion card is opened.
 */
class ClazzFeedsAdapter(val mContext: Activity, val clazzId: String,
                             private val mRecyclerView: RecyclerView) : BaseRecyclerListAdapter<ClazzFeedEdge>(mContext), FeedAdapterListener {
    private var mCommentClickListener: CommentClickListener? = null
    private var mThumbListener: ThumbListener? = null
    private var mRecoveryFeedListenter: RecoveryFeedListenter? = null
    private val videoCoverWidth: Int
    private var mListener : OnItemClickListener?= null


    /**
     * Holds one expanded/collapsed flag per item, by the same index as itemList. A row's "read
     * more" toggle reads and flips the flag at its bind position, so any change to the item list
     * must change this list at the same indices.
     */
    private var mContentExpandStatus = ArrayList<Boolean>()

    init {
        val metrics = mContext.resources.displayMetrics
        // The cover width is the screen width in pixels minus DensityUtil.dip2px(84f). For
        // example, on a 1080 px wide screen where that call returns 252, the value is 828, and
        // bindItem uses 8/10 of it, 662 px, as the cover's longer side.
        videoCoverWidth = metrics.widthPixels - DensityUtil.dip2px(84f)
    }

    fun setCommentClickListener(listener: CommentClickListener) {
        this.mCommentClickListener = listener
    }

    fun setRecoveryFeedListenter(listener: RecoveryFeedListenter) {
        this.mRecoveryFeedListenter = listener
    }

    fun setThumbListener(listener: ThumbListener) {
        this.mThumbListener = listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener){
        this.mListener = listener
    }

    /**
     * The model is updated even when the row is off screen, so the next bindItem shows the new
     * comment. Only a row that is laid out gets the incremental view update.
     */
    override fun addComment(itemPosition: Int, comment: Comment) {
        itemList[itemPosition].node.commentList.add(comment)
        // The holder is null when the item is not currently laid out
        val viewHolder = mRecyclerView.findViewHolderForAdapterPosition(itemPosition) as? ParentViewHolder
        viewHolder?.itemComment?.addComment(comment)
    }

    /**
     * Removes by index from the model first and then from the visible row's comment layout.
     * commentPosition must be a valid index into that item's commentList.
     */
    override fun deleteComment(itemPosition: Int, commentPosition: Int) {
        itemList[itemPosition].node.commentList.removeAt(commentPosition)
        val viewHolder = mRecyclerView.findViewHolderForAdapterPosition(itemPosition) as? ParentViewHolder
        viewHolder?.itemComment?.deleteComment(commentPosition)
    }

    /**
     * A full replacement resets every row to collapsed, with one false flag per new item, whatever
     * the old rows' states were.
     */
    override fun setItems(items: ArrayList<ClazzFeedEdge>, diffCallback: DiffUtil.Callback) {
        super.setItems(items, diffCallback)
        mContentExpandStatus = ArrayList(items.size)
        items.forEach {
            mContentExpandStatus.add(false)
        }
    }

    /**
     * Drops the flag at the same index so that later rows keep their own expand state after the
     * shift.
     */
    override fun removeAt(position: Int) {
        super.removeAt(position)
        mContentExpandStatus.removeAt(position)
    }

    /**
     * Appended items start collapsed. One flag is added per item, in the same order as the base
     * list grows.
     */
    override fun addItemsOnFeet(items: ArrayList<ClazzFeedEdge>) {
        super.addItemsOnFeet(items)
        items.forEach {
            mContentExpandStatus.add(false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder {
        val view = mInflater.inflate(R.layout.item_clazz_feed, parent, false)
        return ParentViewHolder(view)
    }

    /**
     * A recycled holder has its expand link hidden and its grid emptied, so the next item bound to
     * it does not briefly show the previous item's images or link.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ParentViewHolder) {
            val parentHolder = holder
            parentHolder.itemExpand.visibility = View.GONE
            parentHolder.itemGrid.removeAllViews()
            parentHolder.itemGrid.requestLayout()
        }
    }

    /**
     * Binds one feed row. Fields that are not private are touched from the adapter: itemComment by
     * the comment updates, and itemExpand and itemGrid by onViewRecycled.
     */
    inner class ParentViewHolder internal constructor(view: View) : BaseRecyclerListAdapter<ClazzFeedEdge>.ViewHolder(view) {
        private val itemAvatar: ImageView= itemView.findViewById(R.id.item_clazz_feed_avatar)
        private val itemName: TextView= itemView.findViewById(R.id.item_clazz_feed_name)
        private val itemRole: TextView= itemView.findViewById(R.id.item_clazz_feed_role)
        private val itemTitle: TextView= itemView.findViewById(R.id.item_clazz_feed_title)
        private val itemVisibleRange: TextView= itemView.findViewById(R.id.item_clazz_feed_range)
        internal val itemContent: ExpandableTextView= itemView.findViewById(R.id.item_clazz_feed_content)
        val itemExpand: TextView= itemView.findViewById(R.id.item_content_expand)
        private val itemDate: TextView= itemView.findViewById(R.id.item_clazz_date)
        private val itemAudio: AudioLayout = itemView.findViewById(R.id.item_clazz_feed_audio)
        /**
         * This view is nullable and used only with safe calls, so a layout without the video
         * container still binds.
         */
        private val itemVideo: FrameLayout? = itemView.findViewById(R.id.item_clazz_feed_video_layout)
        private val itemVideoCover: ImageView = itemView.findViewById(R.id.item_clazz_feed_video_cover)
        val itemGrid: NineGridLayout = itemView.findViewById(R.id.item_clazz_feed_grid)
        val itemComment: SimpleLikeAndCommentLayout = itemView.findViewById(R.id.item_comment_layout)
        private var companionCard = itemView.findViewById<ViewGroup>(R.id.item_home_feed_parent_companion)
        private var itemMenu = itemView.findViewById<ImageView>(R.id.item_clazz_feed_menu)



        /**
         * A payload bind refreshes only comments, likes and the liked flag, so media, text and
         * expand state stay untouched.
         */
        override fun bindItemPayload(item: ClazzFeedEdge, position: Int) {
            val node = item.node
            itemComment.setComments(node.commentList)
            itemComment.setLikes(node.likeList)
            itemComment.setIsLiked(node.like.isLiked)
        }

        override fun bindItem(item: ClazzFeedEdge, position: Int) {
            // A new listener is installed on every bind. Each callback ignores the position the
            // layout passes in and uses this holder's adapterPosition instead.
            itemComment.setCommentClickListener(object :ListCommentClickListener{
                override fun onCommentClick(view: View, itemPosition: Int, commPosition: Int) {
                    if (mCommentClickListener != null){
                        // The row's position is read at click time, as rows move without a rebind.
                        mCommentClickListener!!.onCommentClick(view,adapterPosition,commPosition)
                    }
                }

                override fun onCommentLongClick(view: View, itemPosition: Int, commPosition: Int) {
                    if (mCommentClickListener != null){
                        mCommentClickListener!!.onCommentLongClick(view,adapterPosition,commPosition)
                    }
                }

                // Like and comment actions are forwarded only when the registered listener also
                // implements ListCommentClickListener. Otherwise they are dropped.
                override fun onActionLikeClick(position: Int, isLiked: Boolean) {
                    if (mCommentClickListener is ListCommentClickListener){
                        (mCommentClickListener as ListCommentClickListener).onActionLikeClick(adapterPosition,isLiked)
                    }
                }

                override fun onActionCommentClick(view: View, position: Int) {
                    if (mCommentClickListener is ListCommentClickListener){
                        (mCommentClickListener as ListCommentClickListener).onActionCommentClick(view,adapterPosition)
                    }
                }
            })
            val node = item.node

            // The visible-range label appears only for posts whose visibility is
            // GUARDIANS_TEACHERS.
            if (node.visibleType === FeedVisibleTypeEnum.GUARDIANS_TEACHERS) {
                itemVisibleRange.visibility = View.VISIBLE
            } else {
                itemVisibleRange.visibility = View.GONE
            }

            // The flag is cleared on every bind so that a recycled holder does not keep a previous
            // companion post's setting. Only the companion branch below can turn it back on.
            itemComment.setTeachersDay(false)
            // The card is shown only for COMPANION_FEED posts that carry a companion. A companion
            // post without one hides it, and so do all other post types.
            if (node.type === FeedTypeEnum.COMPANION_FEED){
                if (node.fragment.companion == null){
                    companionCard.visibility = View.GONE
                }
                val companion = node.fragment.companion
                companion?.let {
                    companionCard.visibility = View.VISIBLE
                    companion.image?.let { image ->
                        companionCard.findViewById<ImageView>(R.id.item_companion_img)?.let { view ->
                            view.loadUrl(ImageOptions(image.url))
                        }
                    }
                    companionCard.findViewById<TextView>(R.id.item_companion_title)?.let { view ->
                        view.text = companion.title
                    }
                    // A click opens the companion detail screen with the companion's URL, id and
                    // background color and this adapter's clazzId.
                    companionCard.setClick {
                        AccompanyDetailActivity.start(mContext,companion.h5Url,companion.id,companion.backgroundColor,clazzId)
                    }

                    // The teachers-day state is true only when the companion title contains this
                    // fixed text. A null title counts as false.
                    val isTeacher = companion.title?.contains("教师节，送老师一朵小红“花”") ?: false
                    itemComment.setTeachersDay(isTeacher)
                }
            }else{
                companionCard.visibility = View.GONE
            }

            itemName.text = node.creatorName
            itemAvatar.loadUrl(ImageOptions(node.fragment.creatorAvatar, placeholder = App.place_kid_circle, circleCrop = true))
            // A tap on the avatar opens the profile of fragment.studentId, passing false and the
            // two fixed source strings.
            itemAvatar.setClick {
                UsersKit.openUserProfile(
                    node.fragment.studentId,
                    false,
                    "personalProfile",
                    "guardianActivityList")
            }
            // The role label is filled from fragment.creatorName, while the name label above uses
            // node.creatorName.
            itemRole.text = node.fragment.creatorName

            // Content is shown only when it is non-null and not empty.
            if (node.fragment.content?.isNotEmpty() == true) {
                itemContent.visibility = View.VISIBLE
            } else {
                itemContent.visibility = View.GONE
            }
            var content: String
            if (node.fragment.showHappenedAt) {
                itemDate.visibility = View.VISIBLE
                itemDate.text = node.happenedAt.toDate()?.toDateString()
                // Indent the content with spaces so the date label fits in front of it
                val spacesWidth = itemContent.paint.measureText(" ")
                val contentPadding = DensityUtil.dip2px(16f)
                // Works out how many spaces cover the date text's width plus padding, measured
                // with each view's own paint. For example, a 150 px date, 48 px of padding and 10
                // px spaces give 19.8. The inclusive loop below runs for 0..19, so it adds 20
                // spaces.
                val spaceCount = (itemDate.paint.measureText(itemDate.text.toString()) + contentPadding) / spacesWidth
                val sb = StringBuilder()
                for (i in 0..spaceCount.toInt()) {
                    sb.append(" ")
                }
                content = sb.append(node.fragment.content).toString()
            } else {
                itemDate.visibility = View.GONE
                content = node.fragment.content.toString()
            }
            itemTitle.text = node.fragment.title
            itemContent.text = content
            itemComment.setEnable(true)

            // The title row collapses when the text just set is empty, and a null title also
            // leaves it empty.
            if (itemTitle.text.isEmpty()){
                itemTitle.visibility = View.GONE
            }else{
                itemTitle.visibility = View.VISIBLE
            }

            // Posting waits until the content has been laid out, so canExpand and the line count
            // reflect the measured text. The posted block then also applies the stored expand flag
            // for this position.
            itemExpand.post {
                itemExpand.visibility = if (itemContent.canExpand() && itemContent.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                resetExpandIconAndText(position)
            }

            // This hides the link right away for short or hidden content. The posted block above
            // can still change it after layout.
            if (itemContent.lineCount < 5 || itemContent.visibility == View.GONE) {
                itemExpand.visibility = View.GONE
            }

            // The flag is toggled at the position captured during this bind, and the arrow, label
            // and content are updated to match.
            itemExpand.setOnClickListener {
                mContentExpandStatus[position] = !mContentExpandStatus[position]
                resetExpandIconAndText(position)
            }

            // Gives the comment layout this row's bind position and the post's formatted creation
            // time, then its comments, likes and liked state.
            itemComment.initPosition(position)
            itemComment.setDateString(node.createAt.toFlowDateTime())
            itemComment.setComments(node.commentList)
            itemComment.setLikes(node.likeList)
            itemComment.setIsLiked(node.like.isLiked)


            // Audio progress is disabled, and the row shows audio only when the fragment has some.
            // Playback callbacks publish events through EventManager.
            itemAudio.setProgressEnable(false)
            val audio = node.fragment.audio
            if (audio != null) {
                itemAudio.visibility = View.VISIBLE
                itemAudio.setAudio(audio.url, audio.duration)

                itemAudio.setOnAudioStateChangeListener(object : AudioLayout.AudioStateChangeListener {
                    override fun onAudioStart() {
                        // The start event carries the row's bind position and the clip duration as
                        // a JSON object of strings.
                        val audioParams = HashMap<String, String>()
                        audioParams["position"] = position.toString()
                        audioParams["duration"] = audio.duration.toString()
                        val audioParamsJson = Gson().toJson(audioParams)
                        // 3000030: audio playback started in the class feed
                        EventManager.publishEvent(Message.obtain(null, 3000030, audioParamsJson))
                    }

                    override fun onAudioStop() {
                        // 3000031: close the class audio layout
                        EventManager.publishEvent(Message.obtain(null, 3000031))
                    }

                    override fun onAudioFinish() {
                        EventManager.publishEvent(Message.obtain(null, 3000031))
                    }
                })
            } else {
                itemAudio.visibility = View.GONE
            }

            val video = node.fragment.video
            // A post with a video shows the cover instead of the image grid, and the first entry
            // of images is used as the cover. A video post is therefore expected to have at least
            // one image.
            if (video != null) {
                itemGrid.visibility = View.GONE
                itemVideo?.visibility = View.VISIBLE

                val imageThumb = node.fragment.images[0]
                val layoutParams = itemVideoCover.layoutParams
                // Landscape covers are fixed at 8/10 of videoCoverWidth wide and portrait covers
                // at that height, with the other side kept to the image's ratio. For example, with
                // a 662 px limit, a 1920x1080 cover gets 662 wide and 372 high, and a 1080x1920
                // cover gets 662 high and 372 wide.
                if (imageThumb.height < imageThumb.width) {
                    layoutParams.width = videoCoverWidth * 8 / 10
                    layoutParams.height = (layoutParams.width * (imageThumb.height.toFloat() / imageThumb.width.toFloat())).toInt()
                } else {
                    layoutParams.height = videoCoverWidth * 8 / 10
                    layoutParams.width = (layoutParams.height / (imageThumb.height.toFloat() / imageThumb.width.toFloat())).toInt()
                }
                itemVideoCover.loadUrl(ImageOptions(imageThumb.path, width = videoCoverWidth, rotation = imageThumb.rotation))

                val title = itemTitle.text.toString()
                val time = node.happenedAt
                val name = node.creatorName
                // The title shown, the happened-at time and the creator name are bundled and
                // passed on to the video player together with the video and cover paths.
                val qrCodeInfo = QrcodeFeedInfo(title,time,name)

                itemVideoCover.setClick {
                    PlayVideoActivity.actionStart(mContext, video.path, imageThumb.path, qrCodeInfo)
                }
            } else {
                // Without a video, the grid is reset to ADAPT mode and cleared before new views
                // are added, and it is hidden when there are no images.
                itemGrid.visibility = View.VISIBLE
                itemVideo?.visibility = View.GONE
                itemGrid.setDisplayMode(NineGridLayout.DisplayMode.ADAPT)
                itemGrid.removeAllViews()

                val imagesSize = node.fragment.images.size
                if (imagesSize == 0) {
                    itemGrid.visibility = View.GONE
                } else {
                    itemGrid.visibility = View.VISIBLE
                    // This collects every ImageView the grid creates for this bind, in creation
                    // order. onItemClick passes the list on so the viewer can match its images to
                    // the on-screen views.
                    val imageViews = ArrayList<ImageView>()
                    itemGrid.setNineGridAdapter(object : NineGridLayout.NineGridAdapter {
                        override fun getCount(): Int {
                            return imagesSize
                        }

                        override fun onCreateView(): ImageView {
                            val image = ImageView(itemView.context)
                            imageViews.add(image)
                            return image
                        }

                        override fun onBindView(image: ImageView?, position: Int) {
                            val thumbnail = node.fragment.images[position]

                            var finalWidth = thumbnail.width
                            var finalHeight = thumbnail.height

                            // A single image is drawn at its own size. When either side is 0, it
                            // falls back to dip2px(200f) on both sides. When the rotation is not a
                            // multiple of 180, width and height are swapped: for example,
                            // 4000x3000 rotated 90 becomes 3000x4000.
                            if (imagesSize == 1) {
                                if (finalWidth == 0 || finalHeight == 0) {
                                    finalWidth = DensityUtil.dip2px(200f)
                                    finalHeight = DensityUtil.dip2px(200f)
                                } else if (thumbnail.rotation.toInt() % 180 != 0) {
                                    val tWidth = finalWidth
                                    finalWidth = finalHeight
                                    finalHeight = tWidth
                                }
                                itemGrid.setSingleSize(finalWidth, finalHeight)
                            }
                            if (image != null) {
                                // Multi-image grids show a placeholder while loading, but a single
                                // image does not.
                                image.loadUrl(ImageOptions(
                                    url = thumbnail.url,
                                    corner = 4f,
                                    placeholder = if(imagesSize == 1) null else App.place_thumbnail,
                                    rotation = thumbnail.rotation))
                            }
                        }

                        override fun onItemClick(view: View, position: Int) {


                            val imageViewList = ArrayList<Image>()
                            for (i in 0 until imagesSize) {
                                imageViewList.add(Image())
                            }

                            // The viewer is opened only when a thumb listener is set. It gets the
                            // tapped view, all grid views and one MImage per fragment image, in
                            // the same order as the images.
                            if (mThumbListener != null) {
                                val imageInfoList = ArrayList<MImage>()
                                for(thumb in node.fragment.images) {
                                    imageInfoList.add(thumb.toMImage())
                                }
                                mThumbListener?.onThumbClick(view as ImageView, imageViews, imageInfoList)
                            }
                        }
                    })
                }
            }

            itemComment.setComments(item.node.commentList)
            itemComment.setLikes(item.node.likeList)
            itemComment.setIsLiked(item.node.like.isLiked)

            // The menu callback receives the item and the position captured when this row was
            // bound.
            itemMenu.setOnClickListener {
                mListener?.onMenuCLick(item,position)
            }
        }

        // 根据展开状态，重新设置箭头和文本
        internal fun resetExpandIconAndText(position: Int) {
            // Reads this position's flag and calls expand or collapse only when the content is not
            // already in that state. It then puts the matching arrow at the end of the link text.
            val drawable: Drawable?
            if (mContentExpandStatus[position]) {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_icon_fold_up)
                itemExpand.text = mContext.getString(R.string.hand_up)
                if (!itemContent.isExpanded) {
                    itemContent.expand()
                }
            } else {
                drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_icon_drop_down)
                itemExpand.text = mContext.getString(R.string.read_more)
                if (itemContent.isExpanded) {
                    itemContent.collapse()
                }
            }
            itemExpand.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
    }

    /**
     * Lets callers react to the per-row menu button.
     */
    interface OnItemClickListener{
        fun onMenuCLick(item: ClazzFeedEdge, position: Int)
    }

    /**
     * Drives DiffUtil for setItems by comparing old and new snapshots of the list.
     */
    class ParentFeedDiffCallback(private val oldItems: ArrayList<ClazzFeedEdge>,
                                  private val newItems: ArrayList<ClazzFeedEdge>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        /**
         * Rows count as the same entry when their node ids match, whatever their content.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition].node.id == newItems[newItemPosition].node.id
        }

        /**
         * Content is unchanged only if all the listed node and fragment fields are equal. Images
         * are compared by count only, so the same number of images with different URLs still
         * counts as unchanged.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int):
                Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            if (oldItem.node.creatorName != newItem.node.creatorName) return false
            if (oldItem.node.happenedAt != newItem.node.happenedAt) return false
            if (oldItem.node.like.isLiked != newItem.node.like.isLiked) return false
            if (oldItem.node.likeList != newItem.node.likeList) return false
            if (oldItem.node.commentList != newItem.node.commentList) return false
            if (oldItem.node.sensitiveWords != newItem.node.sensitiveWords) return false
            if (oldItem.node.visibleType != newItem.node.visibleType) return false

            val oldFragment = oldItem.node.fragment
            val newFragment = newItem.node.fragment
            if (oldFragment.title != newFragment.title) return false
            if (oldFragment.content != newFragment.content) return false
            if (oldFragment.images.size != newFragment.images.size) return false
            if (oldFragment.audio != newFragment.audio) return false

            return true
        }
    }
}
