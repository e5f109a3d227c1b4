/*
 * Shows students' submitted work as list rows with avatar, unread dot, name, text, an optional
 * video cover, the first image with a count, an optional audio bar, and a like button or
 * sensitive-content flag. ViewHolder.bindItem resets every part of a recycled row and ends by
 * calling bindItemPayload, which redraws only the like and sensitive-flag part, so that part can
 * also be refreshed on its own. Row and like clicks go to the listener given to
 * setWorkShowListener. DiffCallback compares an old and a new list, matching rows by node id and
 * then comparing selected fields. The video cover and the first image share one computed width.
 */
package com.obviro.teacher.home.book.education.homework

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil

import com.joooonho.SelectableRoundedImageView
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.GuardianTaskEdge
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.AudioLayout

import java.util.ArrayList

class WorkShowAdapter(private val mContext: Context) :
    BaseRecyclerListAdapter<GuardianTaskEdge>(mContext) {

    /**
     * Stays null until setWorkShowListener is called, and until then row and like clicks do
     * nothing.
     */
    private var mWorkShowListener: WorkShowListener? = null
    /**
     * Half of what is left of the screen width after subtracting dip2px(88f), with integer
     * division; for example, if dip2px(88f) returns 264 on a 1080px-wide screen, (1080 - 264) / 2
     * = 408px.
     */
    private val imageWidth = (App.instance.resources.displayMetrics.widthPixels - DensityUtil.dip2px(88f)) / 2

    fun setWorkShowListener(listener: WorkShowListener) {
        mWorkShowListener = listener
    }

    interface WorkShowListener {
        fun onItemClick(position: Int)
        /**
         * isLiked is the like state the row showed at the moment of the click, before any change.
         */
        fun onActionLikeClick(isLiked: Boolean, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_work_show, parent, false)
        return ViewHolder(view)
    }

    /**
     * Every view's state is set on each bind, because a recycled holder still carries the previous
     * item's visibility, text and listeners.
     */
    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<GuardianTaskEdge>.ViewHolder(itemView) {
        private val avatar = itemView.findViewById<ImageView>(R.id.show_avatar)
        val point = itemView.findViewById<View>(com.bridelin.teacher.R.id.show_point)
        private val name = itemView.findViewById<TextView>(R.id.show_name)
        private val actionLike = itemView.findViewById<TextView>(R.id.show_like)
        private val content = itemView.findViewById<TextView>(R.id.show_content)
        private val audioLayout = itemView.findViewById<AudioLayout>(R.id.show_audio_layout)
        private val image = itemView.findViewById<SelectableRoundedImageView>(R.id.show_image)
        private val imageCount = itemView.findViewById<TextView>(R.id.show_image_count)
        private val videoLayout = itemView.findViewById<FrameLayout>(R.id.item_video_layout)
        private val videoCover = itemView.findViewById<ImageView>(com.bridelin.teacher.R.id.item_video_cover)
        private val sensitiveView = itemView.findViewById<TextView>(R.id.tv_sensitive_flag)

        override fun bindItem(item: GuardianTaskEdge, position: Int) {
            // A work without a node hides the row and drops the click handler a recycled row had.
            val node = item.node ?: run {
                itemView.setOnClickListener(null)
                itemView.visibility = View.INVISIBLE
                return
            }
            itemView.visibility = VISIBLE
            val student = node.student
            avatar.loadUrl(ImageOptions(student?.avatar, placeholder = App.place_kid_circle, circleCrop = true))
            // The unread dot shows only for unread work, and the row's click handler also hides it
            // right away.
            point.visibility = if (node.isRead) GONE else VISIBLE
            name.text = student?.name
            content.text = node.content

            // Reads back the TextView's text, so a null node.content also ends up empty and hides
            // the view.
            if (content.text.isEmpty()) {
                content.visibility = GONE
            } else {
                content.visibility = VISIBLE
            }

            val video = node.video
            if (video != null) {
                videoLayout.visibility = VISIBLE
                val image = video.image()
                // Scale the cover to imageWidth, keeping the aspect ratio of the (possibly rotated) frame
                var height = 0f
                // A zero height means the size is unknown, so the cover becomes a square of
                // imageWidth.
                if (image.height().toInt() == 0) {
                    height = imageWidth.toFloat()
                } else {
                    // A rotation of 90 or 270 swaps width and height; with imageWidth 408, a
                    // 1920x1080 frame gives 1080 / (1920 / 408) ≈ 229px at rotation 0 but 1920 /
                    // (1080 / 408) ≈ 725px at rotation 90.
                    height = if (image.rotation() % 180 == 0) {
                        1f * image.height().toFloat() / (image.width().toFloat() / imageWidth)
                    } else {
                        1f * image.width().toFloat() / (image.height().toFloat() / imageWidth)
                    }
                }

                val lp = videoCover.layoutParams as FrameLayout.LayoutParams
                lp.height = height.toInt()
                videoCover.layoutParams = lp
                videoCover.loadUrl(ImageOptions(image.url(), rotation = image.rotation().toFloat()))
            } else {
                videoLayout.visibility = GONE
            }

            // Only the first image is drawn; with two or more, the counter shows the total, such
            // as 3 for three images.
            when (node.imageList.size) {
                0 -> {
                    image.visibility = GONE
                    imageCount.visibility = GONE
                }

                1 -> {
                    showImage(node.imageList)
                    image.visibility = VISIBLE
                    imageCount.visibility = GONE
                }

                else -> {
                    showImage(node.imageList)
                    image.visibility = VISIBLE
                    imageCount.visibility = VISIBLE
                    imageCount.text = mContext.getString(R.string.work_photos_count, node.imageList.size)
                }
            }
            // The image's corner radii depend on whether the audio bar is shown with it.
            if (node.audio != null) {
                val audio = node.audio
                audioLayout.setAudio(audio?.url, audio?.duration ?: 0L)
                image.setCornerRadiiDP(0.0f, 0.0f, 4.0f, 4.0f)
                audioLayout.visibility = VISIBLE
            } else {
                image.setCornerRadiiDP(4.0f, 4.0f, 4.0f, 4.0f)
                audioLayout.visibility = GONE
                // A row without audio allows 10 lines of text when it has no images and 6 when it
                // does.
                if (node.imageList.size == 0) {
                    content.maxLines = 10
                } else {
                    content.maxLines = 6
                }
            }
            // The position is captured at bind time and passed to the listener.
            itemView.setOnClickListener {
                mWorkShowListener?.onItemClick(position)
                point.visibility = GONE
            }
            bindItemPayload(item, position)
        }

        /**
         * Does nothing when the node is null, leaving these views as they were.
         */
        override fun bindItemPayload(item: GuardianTaskEdge, position: Int) {
            item.node?.let { node ->
                if (node.sensitiveWords.size > 0) {
                    sensitiveView.visibility = VISIBLE
                    actionLike.visibility = GONE
                } else {
                    sensitiveView.visibility = GONE
                    actionLike.visibility = VISIBLE
                    val idIcon = if (node.like.isLiked) {
                        R.drawable.ic_liked_in_messages
                    } else {
                        R.drawable.ic_like_in_comments
                    }
                    // The icon tracks the current like state: filled when liked, outline
                    // otherwise.
                    val icon = ContextCompat.getDrawable(mContext, idIcon)
                    actionLike.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null)
                    // With no likes the count is left blank instead of showing 0.
                    actionLike.text = if (node.likeList.size == 0) {
                        ""
                    } else {
                        node.likeList.size.toString()
                    }
                    // Each bind replaces the handler, so it reports this node's like state and
                    // this bind's position.
                    actionLike.setClick {
                        mWorkShowListener?.onActionLikeClick(node.like.isLiked, position)
                    }
                }
            }
        }

        /**
         * Expects a non-empty list; bindItem calls it only when imageList has at least one entry.
         */
        private fun showImage(images: ArrayList<Image>) {
            // Scale the first image to imageWidth, keeping the aspect ratio of the (possibly rotated) image
            var height = 0f
            if (images[0].height == 0) {
                height = imageWidth.toFloat()
            } else {
                // The rotation is cut to an Int before the check, so 90 and 270 take the swapped
                // branch and 0 and 180 do not.
                height = if (images[0].rotation.toInt() % 180 == 0) {
                    1f * images[0].height / (images[0].width.toFloat() / imageWidth)
                } else {
                    1f * images[0].width / (images[0].height.toFloat() / imageWidth)
                }
            }
            // The image sits in a ConstraintLayout; changing its height takes effect only after
            // the params are set again.
            val lp = image.layoutParams as ConstraintLayout.LayoutParams
            lp.height = height.toInt()
            image.layoutParams = lp

            // Images with a known height are requested at imageWidth; the others are requested
            // with no width.
            val option = if (images[0].height == 0) {
                ImageOptions(images[0].url, rotation = images[0].rotation)
            } else {
                ImageOptions(images[0].url, rotation = images[0].rotation, width = imageWidth)
            }
            image.loadUrl(option)
        }
    }

    /**
     * Holds both lists for the whole comparison; neither list should change until the diff is
     * done.
     */
    class DiffCallback(private val old: ArrayList<GuardianTaskEdge>, private val new: ArrayList<GuardianTaskEdge>) :
        DiffUtil.Callback() {
        /**
         * Rows match by node id, so two rows that both lack a node count as the same item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            old[oldItemPosition].node?.id == new[newItemPosition].node?.id

        /**
         * Returns false on the first field that differs; fields not compared here, such as video,
         * audio and sensitiveWords, do not mark a row as changed.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = old[oldItemPosition].node
            val newItem = new[newItemPosition].node
            // Compared with safe calls, so a null node on both sides passes each check, while a
            // null node on only one side fails any check whose value on the other side is not
            // null.
            if (oldItem?.isRead != newItem?.isRead) {
                return false
            }
            if (oldItem?.content != newItem?.content) {
                return false
            }
            if (oldItem?.imageList != newItem?.imageList) {
                return false
            }
            if (oldItem?.student != newItem?.student) {
                return false
            }
            if (oldItem?.teacherTaskId != newItem?.teacherTaskId) {
                return false
            }
            // Only the liked flag of the like object is compared, while likeList is compared as a
            // whole list.
            if (oldItem?.like?.isLiked != newItem?.like?.isLiked) {
                return false
            }
            if (oldItem?.likeList != (newItem?.likeList ?: null)) {
                return false
            }
            return true
        }

        /**
         * Both list sizes come straight from the lists given to the constructor.
         */
        override fun getOldListSize(): Int {

            return old.size
        }

        override fun getNewListSize() = new.size
    }

}
