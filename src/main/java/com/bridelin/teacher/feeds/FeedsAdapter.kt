/*
 * Shows teacher feed entries as RecyclerView rows with avatar, name, time, audience, title,
 * content, a photo strip and like, comment and gather counts. setFeeds diffs the current list
 * against the incoming one and then keeps the new list. removeFeedAt drops a single row. Tapping a
 * row or its comment icon opens FeedActivity, and tapping the gather text opens
 * CollectionsActivity with the gather fragment as JSON. Tapping the like icon calls the presenter,
 * flips the row's icon and count in place, and stores a rebuilt edge in feedList so later binds
 * show the new state.
 */
package com.bridelin.teacher.feeds

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.api.FeedListQuery
import com.bridelin.teacher.compontents.utils.DensityUtil
import com.bridelin.teacher.compontents.utils.getGatheredCount
import com.bridelin.teacher.compontents.utils.loadUrl
import com.bridelin.teacher.compontents.utils.toTimeString
import com.bridelin.teacher.feed.CollectionsActivity
import com.bridelin.teacher.feed.FeedActivity

/**
 * The text depends on sent_type: "group" gives sent_count formatted with child_count, "gather"
 * gives publish_type_part, and any other value, null included, gives publish_type_all.
 */
val FeedListQuery.Node.sendType: String
    get() = if (this.sent_type() == "group") {
        App.instance.applicationContext.getString(R.string.sent_count, this.child_count())
    } else if (this.sent_type() == "gather") {
        App.instance.getString(R.string.publish_type_part)
    } else {
        App.instance.applicationContext.getString(R.string.publish_type_all)
    }


class FeedsAdapter(val mContext: Activity, val presenter: FeedsContract.Presenter) : RecyclerView.Adapter<FeedsAdapter.ViewHolder>() {
    /**
     * bind casts each element to FeedListQuery.Edge, so every entry must be an Edge.
     */
    private var feedList: ArrayList<Any> = ArrayList()

    private val inflater: LayoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * This is the gap between photo cells; the first and last cell drop their outer side.
     */
    val mCellMargin = DensityUtil.dip2px(4F)
    /**
     * The width is shared by four square cells. Four cells have six inner margins: one on the
     * right of cell 0, two on each of cells 1 and 2, and one on the left of cell 3. For example, a
     * 1080px screen where 88dp is 264px and each margin is 12px gives (1080 - 264 - 72) / 4 =
     * 186px.
     */
    val mWidth = (mContext.resources.displayMetrics.widthPixels - DensityUtil.dip2px(88F) - mCellMargin * 6) / 4

    /**
     * The id is the adapter position, so a row's id changes whenever rows before it are added or
     * removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount() = feedList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_feeds, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        /**
         * The views are looked up again on every bind instead of being cached in the holder.
         */
        fun bind(position: Int) {
            var itemView = itemView
            var feedAvatarImg = itemView.findViewById<ImageView>(R.id.feed_header)
            var feedNameTxt = itemView.findViewById<TextView>(R.id.feed_name)
            var feedPublishTime = itemView.findViewById<TextView>(R.id.feed_publish_time)
            var feedSendTo = itemView.findViewById<TextView>(R.id.feed_send_to)
            var feedTitle = itemView.findViewById<TextView>(R.id.feed_title)
            var feedContents = itemView.findViewById<TextView>(R.id.feed_content)
            var feedImgLayout = itemView.findViewById<LinearLayout>(R.id.feed_images)
            var feedTabCollect = itemView.findViewById<TextView>(R.id.feed_collect)
            var feedTabLike = itemView.findViewById<ImageView>(R.id.feed_like)
            var feedLikeCount = itemView.findViewById<TextView>(R.id.feed_like_count)
            var feedTabComment = itemView.findViewById<ImageView>(R.id.feed_comment)
            var feedCommentCount = itemView.findViewById<TextView>(R.id.feed_comment_count)

            val node: FeedListQuery.Node?
            var edge = feedList[position] as FeedListQuery.Edge
            node = edge.node()
            var teacher = node?.teacher()
            // A row without an avatar URL shows the teacher placeholder bitmap.
            if (teacher?.avatar() != null) {
                feedAvatarImg.loadUrl(itemView.context, teacher?.avatar(), 0F, App.place_teacher, 0F, false, true)
            } else {
                feedAvatarImg.setImageBitmap(App.place_teacher)
            }
            feedNameTxt.text = itemView.context.getString(R.string.teacher_name, teacher?.name())
            feedPublishTime.text = node?.happened_at()?.toTimeString()
            feedSendTo.text = node?.sendType
            feedTitle.text = node?.title()
            // The title is hidden only for an empty string; a null title leaves the view visible
            // with no text.
            feedTitle.visibility = if (node?.title() == "") View.GONE else View.VISIBLE
            // The !! throws if node or liked is null. Past this line node is non-null, which is
            // why the lines below call node directly.
            feedTabLike.setImageResource(if (node?.liked()!!) R.mipmap.ic_liked else R.mipmap.ic_like)
            feedContents.visibility = if (node.content() == null || node.content() == "") View.GONE else View.VISIBLE
            node.content()?.apply { feedContents.text = this }
            node.gather()?.fragments()?.gatherFragment()
            // When there is no gather fragment, null counts are passed into the gather_string
            // format.
            val gatherFragment = node.gather()?.fragments()?.gatherFragment()
            feedTabCollect.text = itemView.context.getString(R.string.gather_string, gatherFragment?.getGatheredCount(true), gatherFragment?.getGatheredCount(false))
            feedLikeCount.text = node.like_count().toString()
            feedCommentCount.text = node.comment_count().toString()

            feedImgLayout.apply {
                if ((node?.photos()?.size ?: 0) > 0) {
                    visibility = View.VISIBLE
                    // Recycled rows still hold the previous feed's cells, so these are cleared
                    // before the strip is rebuilt.
                    removeAllViews()
                    val photoSize = node.photos()!!.size
                    // One cell is added per photo in the list, while the cell width assumes four
                    // cells fit across.
                    for (index in 0 until photoSize) {
                        val view = RelativeLayout(context)
                        val param = LinearLayout.LayoutParams(mWidth, mWidth)
                        // Cell 0 gets no left margin and cell 3 gets no right margin. Inner cells
                        // get mCellMargin on both sides.
                        param.setMargins(if (index == 0) 0 else mCellMargin, 0, if (index == 3) 0 else mCellMargin, 0)
                        val imgV = ImageView(context)
                        imgV.setImageBitmap(App.place_thumbnail)
                        imgV.loadUrl(context, node.photos()?.get(index)?.url(), resources.getInteger(R.integer.image_corner).toFloat(), App.place_thumbnail, node.photos()?.get(index)?.rotation()?.toFloat()
                                ?: 0F, true)
                        view.addView(imgV, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                        // The fourth cell gets an overlay when the total photo count is above
                        // four. For example, photo_count 7 shows "7+".
                        if (index == 3 && (node?.photo_count()?.toInt()
                                        ?: 0) > 4) {
                            val text = TextView(context)
                            text.setBackgroundResource(R.drawable.item_feed_more_img_bg)
                            text.setTextColor(Color.WHITE)
                            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                            text.gravity = Gravity.CENTER
                            text.text = "" + (node.photo_count()) + '+'
                            view.addView(text, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                        }
                        addView(view, param)
                    }
                } else {
                    removeAllViews()
                    visibility = View.GONE
                }
            }
            // The position is the one captured when the row was bound. It is passed to
            // FeedActivity with the comment flag false.
            itemView.setOnClickListener {
                FeedActivity.actionStart(mContext, node.id(), node.teacher()?.id()
                        ?: "", node.class_id() ?: "", false, position)
            }

            feedTabCollect.setOnClickListener {
                CollectionsActivity.actionStart(itemView.context, Gson().toJson(node.gather()?.fragments()?.gatherFragment()))
            }

            // This uses adapterPosition at tap time, not the bound position, so the correct entry
            // is read after rows shift. It returns early while the holder has no position.
            val likeClickListener = View.OnClickListener {
                val pos = adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@OnClickListener
                // The entry is read again from feedList, so a second tap sees the node rebuilt by
                // the first.
                edge = feedList[pos] as FeedListQuery.Edge
                val node = edge.node() ?: return@OnClickListener
                // The presenter is called only when the teacher id exists. The local toggle below
                // happens either way.
                node.teacher()?.id()?.apply {
                    presenter.likeUnlike(node.id(), this)
                }

                // Toggle the like state locally and keep a copy of the feed with the new state
                if (node.liked() != null) {
                    // The view is updated directly without a notify call. The icon and count show
                    // the opposite of the old state: liked with 5 likes becomes ic_like and "4".
                    feedTabLike.setImageResource(if (node.liked()!!) R.mipmap.ic_like else R.mipmap.ic_liked)
                    feedLikeCount.text = if (node.liked()!!) {
                        node.like_count()?.dec().toString()
                    } else {
                        node.like_count()?.inc().toString()
                    }

                    // Only the fields passed to this builder carry over into the stored node.
                    val newNode = FeedListQuery.Node.builder().__typename(node.__typename())
                            .child_count(node.child_count())
                            .comment_count(node.comment_count())
                            .created_at(node.created_at())
                            .gather(node.gather())
                            .id(node.id())
                            .like_count(if (node.liked()!!) node.like_count()?.dec() else node.like_count()?.inc())
                            .liked(!node.liked()!!)
                            .photo_count(node.photo_count())
                            .photos(node.photos())
                            .sent_type(node.sent_type())
                            .teacher(node.teacher())
                            .title(node.title())
                            .content(node.content())
                            .build()
                    // The edge keeps its cursor and gets the new node.
                    edge = FeedListQuery.Edge.builder()
                            .cursor(edge.cursor())
                            .__typename(edge.__typename())
                            .node(newNode)
                            .build()
                    // Storing the edge makes later binds and diffs see the toggled state, even
                    // though this row is not rebound now.
                    feedList[pos] = edge
                }
            }
            feedTabLike.setOnClickListener(likeClickListener)

            // This opens the same screen as a row tap, but with the comment flag set to true.
            feedTabComment.setOnClickListener {
                FeedActivity.actionStart(mContext, node.id(), node.teacher()?.id()
                        ?: "", node.class_id() ?: "", true, position)
            }
        }
    }

    fun removeFeedAt(position: Int) {
        feedList.removeAt(position)
        notifyItemRemoved(position)
        // The rows after the removed one are rebound so their captured positions stay correct. For
        // example, removing index 3 from 10 items leaves 9 and rebinds 6 rows starting at index 3.
        notifyItemRangeChanged(position, feedList.size - position)
    }

    fun setFeeds(feeds: ArrayList<Any>) {
        // The diff compares the current list with the incoming one. Afterwards the adapter holds
        // the caller's own ArrayList, so the caller's later changes to it appear in feedList.
        val result = DiffUtil.calculateDiff(FeedsDiffCallback(feedList, feeds))
        result.dispatchUpdatesTo(this)
        feedList = feeds
    }
}
