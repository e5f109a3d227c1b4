/*
 * Binds message records to list rows: each row shows the sender's avatar and name, the message
 * text, a like icon or a deleted marker, a time, and a thumbnail built from the message's preview.
 * onCreateViewHolder inflates item_message, and the inner ViewHolder's bindItem fills every view
 * from the item's node after checking that the node is present. Holders are reused, so each branch
 * sets or resets the visibility, padding, background and compound drawable it relies on. A click
 * on a bound row opens a detail screen chosen by the node's feed type and passes it the feed id.
 */
package com.obviro.teacher.message

import android.app.Activity
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.obviro.library.api.fragment.MessageFragment
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.MessageEnum
import com.obviro.library.api.type.PreviewEnum
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.toDetailDateTime
import com.obviro.teacher.home.book.clazz.detail.ClazzDetailActivity
import com.obviro.teacher.home.book.clazz.detail.HabitClockDetailActivity
import com.obviro.teacher.home.book.education.workShow.WorkShowActivity
import com.obviro.teacher.home.book.feeds.feed.FeedActivity

/**
 * mContext is kept as an Activity because the click handlers start screens from it, and drawables
 * and colors are resolved against it.
 */
class MessageAdapter(val mContext: Activity) : BaseRecyclerListAdapter<MessageFragment>(mContext) {


    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_message, parent, false)
        return ViewHolder(view)
    }

    /**
     * Size in pixels of the voice icon, converted from 20dp once per adapter rather than on every
     * bind.
     */
    private val iconVoiceWidth = DensityUtil.dip2px(20F)
    /**
     * Padding around the voice icon, also converted from 20dp once; the image and video branch
     * sets the padding back to zero.
     */
    private val iconPadding = DensityUtil.dip2px(20F)

    /**
     * Looks up each child view once per holder, so bindItem only updates views and never searches
     * for them.
     */
    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<MessageFragment>.ViewHolder(itemView) {
        private val itemAvatar = itemView.findViewById<ImageView>(R.id.item_message_avatar)
        private val itemName = itemView.findViewById<TextView>(R.id.item_message_name)
        private val itemContent = itemView.findViewById<TextView>(R.id.item_message_content)
        private val itemDeleted = itemView.findViewById<TextView>(R.id.item_message_deleted)
        private val itemTime = itemView.findViewById<TextView>(R.id.item_message_time)
        private val itemThumbText = itemView.findViewById<TextView>(R.id.item_message_thumb_text)
        private val itemThumbImage = itemView.findViewById<ImageView>(R.id.item_message_thumb_image)
        private val itemVideo = itemView.findViewById<ImageView>(R.id.item_message_video)

        override fun bindItem(item: MessageFragment, position: Int) {
            // A message without a node hides the row and drops any click handler it had.
            val node = item.node() ?: run {
                itemView.setOnClickListener(null)
                itemView.visibility = INVISIBLE
                return
            }
            itemView.visibility = VISIBLE
            itemAvatar.loadUrl(ImageOptions(node.avatarUrl(), placeholder = App.place_kid_circle, circleCrop = true))
            itemName.text = node.creatorName()
            // A deleted message shows only the deleted marker; the content is made INVISIBLE
            // rather than GONE, so it still takes up its space in the layout.
            if (node.isDeleted()) {
                itemDeleted.visibility = VISIBLE
                itemContent.visibility = INVISIBLE
            } else {
                itemContent.visibility = VISIBLE
                itemDeleted.visibility = GONE
                when (node.type()) {
                    // A like has no text; the like icon is drawn to the left of the empty content
                    // text.
                    MessageEnum.LIKE -> {
                        itemContent.text = ""
                        itemContent.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_liked_in_messages), null, null, null)
                    }
                    else -> {
                        itemContent.text = node.content()
                        // Clears a like icon that a reused row may still carry from an earlier
                        // bind.
                        itemContent.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                }
            }
            itemTime.text = node.createdAt().toDetailDateTime()
            // The video mark appears only over video previews; every other preview type hides it.
            itemVideo.visibility = if (node.preview().type() == PreviewEnum.VIDEO) VISIBLE else GONE

            when (node.preview().type()) {
                PreviewEnum.IMAGE, PreviewEnum.VIDEO -> {
                    itemThumbText.visibility = GONE
                    itemThumbImage.visibility = VISIBLE
                    itemThumbImage.loadUrl(ImageOptions(node.preview().content(), placeholder = App.place_thumbnail, corner = 4f))
                    // Padding and background are reset here because the voice branch below sets
                    // them on this same reused ImageView.
                    itemThumbImage.setPadding(0, 0, 0, 0)
                    itemThumbImage.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                }
                PreviewEnum.TEXT -> {
                    itemThumbText.visibility = VISIBLE
                    itemThumbImage.visibility = GONE
                    itemThumbText.text = node.preview().content()
                }
                else -> {
                    // Any other preview is shown as a voice icon
                    itemThumbText.visibility = GONE
                    itemThumbImage.visibility = VISIBLE
                    val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_voice)
                    drawable?.setBounds(0, 0, iconVoiceWidth, iconVoiceWidth)
                    itemThumbImage.setImageDrawable(drawable)
                    // Together with the grey background, this padding frames the voice icon inside
                    // the thumbnail area.
                    itemThumbImage.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
                    itemThumbImage.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F3F3F3))
                }
            }

            // The handler captures the node from this bind, so a click opens the screen for the
            // message currently shown; feed types not listed here make the click do nothing.
            itemView.setClick {
                when (node.feedType()) {
                    FeedTypeEnum.GUARDIAN_TASK -> WorkShowActivity.actionStart(mContext, node.feedId())
                    FeedTypeEnum.TEACHER_ACTIVITY -> FeedActivity.actionStart(mContext, node.feedId())
                    FeedTypeEnum.GUARDIAN_HABIT_CLOCK -> HabitClockDetailActivity.actionStart(mContext, node.feedId())
                    FeedTypeEnum.GUARDIAN_ACTIVITY, FeedTypeEnum.COMPANION_FEED ->  ClazzDetailActivity.actionStart(mContext, node.feedId())
                    else -> {}
                }
            }
        }
    }

}
