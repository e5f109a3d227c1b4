/*
 * Shows habit check-in entries in a RecyclerView: each row has the student's avatar, name and
 * finished count, the text, the first image or video thumbnail, optional audio and a like button.
 * bindItem lays out the whole row and then calls bindItemPayload, which sets the like or
 * sensitive-word state and the bottom margin and applies the layout params that both methods edit.
 * A like click is passed to ActionLikeListener with the current liked flag and the row position,
 * and the adapter does not change the like state itself. DiffCallback matches rows by node id and
 * compares a fixed set of fields to find changed rows.
 */
package com.obviro.teacher.home.book.education.habitclock

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.joooonho.SelectableRoundedImageView
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.GuardianHabitEdge
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.AudioLayout
import com.obviro.teacher.home.book.clazz.detail.HabitClockDetailActivity

class HabitShowAdapter(val mContext: Context) : BaseRecyclerListAdapter<GuardianHabitEdge>(mContext) {
    /**
     * Each image is half the width left after taking 88dp off the screen width, computed once per
     * adapter. For example, a 1080px screen at density 3 loses 264px, which gives (1080 - 264) / 2
     * = 408px, using integer division.
     */
    private val imageWidth = (App.instance.resources.displayMetrics.widthPixels - DensityUtil.dip2px(88f)) / 2
    /**
     * Stays null until setActionLikeListener is called, and like clicks do nothing until then.
     */
    private var mActionLikeListener: ActionLikeListener? = null

    fun setActionLikeListener(actionLikeListener: ActionLikeListener) {
        mActionLikeListener = actionLikeListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerListAdapter<GuardianHabitEdge>.ViewHolder {
        return ViewHolder(mInflater.inflate(R.layout.item_habit_show, parent, false))
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<GuardianHabitEdge>.ViewHolder(itemView) {
        private val avatar: ImageView = itemView.findViewById(R.id.show_avatar)
        private val name: TextView = itemView.findViewById(R.id.show_name)
        private val times: TextView = itemView.findViewById(R.id.show_times)
        private val actionLike: TextView = itemView.findViewById(R.id.show_like)
        private val content: TextView = itemView.findViewById(R.id.show_content)
        private val audioLayout: AudioLayout = itemView.findViewById(R.id.show_audio_layout)
        private val image: SelectableRoundedImageView = itemView.findViewById(R.id.show_image)
        private val mediaCount: TextView = itemView.findViewById(R.id.show_image_count)
        private val playVideo: ImageView = itemView.findViewById(R.id.play_video)
        /**
         * Marks an unread entry. It is visible while isRead is false and hidden on click.
         */
        val point: View = itemView.findViewById(com.bridelin.teacher.R.id.show_point)
        private val sensitiveView: TextView = itemView.findViewById(R.id.tv_sensitive_flag)

        /**
         * Updates only the like and sensitive-word state and the bottom margin. A row whose node
         * is null keeps whatever the views already showed.
         */
        override fun bindItemPayload(item: GuardianHabitEdge, position: Int) {
            item.node?.let { habit ->
                if (habit.sensitiveWords.size > 0) {
                    sensitiveView.visibility = View.VISIBLE
                    actionLike.visibility = View.GONE
                } else {
                    sensitiveView.visibility = View.GONE
                    actionLike.visibility = View.VISIBLE
                    val drawable = ContextCompat.getDrawable(mContext, if (habit.like.isLiked) R.drawable.ic_liked_in_messages else R.drawable.ic_like_in_comments)
                    actionLike.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    // The count is left blank when there are no likes, so 0 likes shows nothing
                    // and 3 likes shows "3".
                    actionLike.text = if (habit.likeList.size != 0) habit.likeList.size.toString() else ""
                    // The listener gets the position captured at bind time together with the liked
                    // flag as it was then.
                    actionLike.setClick {
                        mActionLikeListener?.onActionLikeClick(habit.like.isLiked, position)
                    }
                }
                val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
                // Only the row that is last when bound gets the 16dp bottom margin, and every
                // other row gets 4dp.
                layoutParams.bottomMargin = if (position == itemCount - 1) DensityUtil.dip2px(16f) else DensityUtil.dip2px(4f)
                // Reassigning the params also applies the topMargin that bindItem changed on the
                // same object before it called this method.
                itemView.layoutParams = layoutParams
            }
        }

        override fun bindItem(item: GuardianHabitEdge, position: Int) {
            item.node?.let { habit ->

                val layoutParams = itemView.layoutParams as RecyclerView.LayoutParams
                // Positions 0 and 1 get a 16dp top margin, and all later rows get 4dp.
                if (position == 0 || position == 1) {
                    layoutParams.topMargin = DensityUtil.dip2px(16f)
                } else {
                    layoutParams.topMargin = DensityUtil.dip2px(4f)
                }

                val imageOptions = ImageOptions(url = habit.student?.avatar, placeholder = App.place_kid_circle, circleCrop = true)
                avatar.loadUrl(imageOptions)

                point.visibility = if (habit.isRead) View.GONE else View.VISIBLE
                name.text = habit.student?.name
                times.text = mContext.getString(R.string.habit_times, habit.finishedNumber)

                content.text = habit.content
                // Hides the text view when the content is empty, so an empty text takes no space.
                if (content.text.isEmpty()) {
                    content.visibility = View.GONE
                } else {
                    content.visibility = View.VISIBLE
                }
                // The count badge appears only with two or more items and shows the total, for
                // example "3". The play icon is cleared here only in the empty case, because
                // showImage sets it otherwise.
                when (habit.imageList.size) {
                    0 -> {
                        image.visibility = View.GONE
                        mediaCount.visibility = View.GONE
                        playVideo.visibility = View.GONE
                    }

                    1 -> {
                        showImage(habit.imageList)
                        image.visibility = View.VISIBLE
                        mediaCount.visibility = View.GONE
                    }

                    else -> {
                        showImage(habit.imageList)
                        image.visibility = View.VISIBLE
                        mediaCount.visibility = View.VISIBLE
                        mediaCount.text = habit.imageList.size.toString()
                    }
                }

                // With audio, two corners of the image are set to a 0dp radius instead of 4dp.
                // maxLines is set only when there is no audio: 10 lines without images and 6 with
                // them.
                if (habit.audio != null) {
                    audioLayout.setAudio(habit.audio?.url, habit.audio?.duration ?: 0)
                    image.setCornerRadiiDP(0F, 0F, 4F, 4F);
                    audioLayout.visibility = View.VISIBLE
                } else {
                    image.setCornerRadiiDP(4F, 4F, 4F, 4F);
                    audioLayout.visibility = View.GONE
                    if (habit.imageList.size == 0) {
                        content.maxLines = 10
                    } else {
                        content.maxLines = 6
                    }
                }
                // Opens the detail screen with the node id, or an empty string when the node is
                // null. It hides the dot on this view only and does not set isRead on the item.
                itemView.setOnClickListener {
                    val habitId = item.node?.id ?: ""
                    HabitClockDetailActivity.actionStart(mContext, habitId)
                    point.visibility = View.GONE
                }

                // Runs last, so the top margin set above is applied when the layout params are
                // reassigned.
                bindItemPayload(item, position)
            }
        }

        /**
         * Called only with a non-empty list, and uses just the first item. When the height is 0
         * the view becomes a square of imageWidth. Otherwise, a 1000x2000 image with rotation 0
         * gives 2000 / (1000 / 408) = 816px, and with rotation 90 it gives 1000 / (2000 / 408) =
         * 204px.
         */
        private fun showImage(media: ArrayList<Image>) {
            // Height follows the first image's aspect ratio, swapping sides when it is rotated by 90/270 degrees
            val imageHeight = if (media.get(0).height == 0) {
                imageWidth.toFloat()
            } else {
                if (media[0].rotation.toInt() % 180 == 0) {

                    media[0].height.toFloat() / (media[0].width.toFloat() / imageWidth)
                } else {
                    media[0].width.toFloat() / (media[0].height.toFloat() / imageWidth)
                }
            }

            image.layoutParams = (image.layoutParams as ConstraintLayout.LayoutParams).apply {
                height = imageHeight.toInt()
            }
            // When the size is unknown, the image is loaded without a target width or the
            // centerCrop = false setting.
            val imageOptions = if (media[0].height == 0) {
                ImageOptions(url = media[0].url, rotation = media[0].rotation)
            } else {
                ImageOptions(url = media[0].url, rotation = media[0].rotation, width = imageWidth, centerCrop = false)
            }
            image.loadUrl(imageOptions)
            // Shows the play icon when the first media item carries a video.
            if (media[0].video != null) {
                playVideo.visibility = View.VISIBLE
            } else {
                playVideo.visibility = View.GONE
            }
        }
    }

    /**
     * Compares two snapshots of the list for DiffUtil, and both lists are indexed directly by the
     * positions DiffUtil passes.
     */
    class DiffCallback(private val old: ArrayList<GuardianHabitEdge>, private val new: ArrayList<GuardianHabitEdge>) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows count as the same item when their node ids match. Two rows with null nodes also
            // match, since null == null.
            return old[oldItemPosition].node?.id == new[newItemPosition].node?.id
        }

        override fun getOldListSize(): Int {
            return old.size
        }

        override fun getNewListSize(): Int {
            return new.size
        }

        /**
         * Contents count as equal only when the read flag, content, image list, student, liked
         * flag and like list all compare equal with ==. Any other field is not checked.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldConversation = old[oldItemPosition].node
            val newConversation = new[newItemPosition].node

            //更新已读状态
            if (oldConversation?.isRead != newConversation?.isRead) return false

            //更新内容
            if (oldConversation?.content != newConversation?.content) return false

            //更新图片
            if (oldConversation?.imageList != newConversation?.imageList) return false

            //更新student
            if (oldConversation?.student != newConversation?.student) return false

            //更新点赞
            if (oldConversation?.like?.isLiked != newConversation?.like?.isLiked) return false
            if (oldConversation?.likeList != newConversation?.likeList) return false

            return true
        }
    }

    /**
     * Implemented by the owner of the adapter, which handles the like action and any refresh of
     * the row afterwards.
     */
    interface ActionLikeListener {
        fun onActionLikeClick(isLiked: Boolean, position: Int)
    }
}
