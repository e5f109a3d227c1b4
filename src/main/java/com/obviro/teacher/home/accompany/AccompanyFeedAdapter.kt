/*
 * Binds ClazzFeedEdge items into item_accompany_feed rows of a list. A full bind in bindItem fills
 * the avatar, name and text, and sizes the video cover and first image to the shared imageWidth.
 * It then shows the photo count and audio player, and calls bindItemPayload, which picks either
 * the sensitive-content flag or the like button. Row taps and like taps go to the one
 * OnClickListener given through setOnClickListener, with the bound position; until a listener is
 * set, taps do nothing.
 */
package com.obviro.teacher.home.accompany

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.joooonho.SelectableRoundedImageView
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.ClazzFeedEdge
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.AudioLayout

class AccompanyFeedAdapter(private val mContext: Context) : BaseRecyclerListAdapter<ClazzFeedEdge>(mContext) {
    private var mListener: OnClickListener? = null

    /**
     * Column width in pixels: the screen width less 88 dp (converted by DensityUtil.dip2px),
     * halved. For example, a 1080 px screen where 88 dp comes to 264 px gives (1080 - 264) / 2 =
     * 408.
     */
    private val imageWidth: Int = (App.instance.resources.displayMetrics.widthPixels - DensityUtil.dip2px(88f)) / 2

    interface OnClickListener {
        fun onItemClick(position: Int)
        /**
         * isLiked is the state captured when the row was bound, not a toggled value.
         */
        fun onActionLikeClick(isLiked: Boolean, position: Int)
    }

    fun setOnClickListener(listener: OnClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(mInflater.inflate(R.layout.item_accompany_feed, parent, false))
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<ClazzFeedEdge>.ViewHolder(itemView) {
        private val avatar = itemView.findViewById<ImageView>(R.id.show_avatar)
        private val name = itemView.findViewById<TextView>(R.id.show_name)
        private val actionLike = itemView.findViewById<TextView>(R.id.show_like)
        private val content = itemView.findViewById<TextView>(R.id.show_content)
        private val audioLayout = itemView.findViewById<AudioLayout>(R.id.show_audio_layout)
        private val image = itemView.findViewById<SelectableRoundedImageView>(R.id.show_image)
        private val imageCount = itemView.findViewById<TextView>(R.id.show_image_count)
        private val videoLayout = itemView.findViewById<FrameLayout>(R.id.item_video_layout)
        private val videoCover = itemView.findViewById<ImageView>(com.bridelin.teacher.R.id.item_video_cover)
        private val sensitiveView = itemView.findViewById<TextView>(R.id.tv_sensitive_flag)

        override fun bindItemPayload(item: ClazzFeedEdge, position: Int) {
            val status = item.node
            // Any sensitive word hides the like button entirely. Otherwise the icon follows
            // isLiked and the count is the likeList size, left blank at zero instead of showing 0.
            if (status.sensitiveWords.size > 0) {//显示敏感词标识
                sensitiveView.visibility = View.VISIBLE
                actionLike.visibility = View.GONE
            } else {//显示点赞
                sensitiveView.visibility = View.GONE
                actionLike.visibility = View.VISIBLE
                val icon = if (status.like.isLiked) R.drawable.ic_liked_in_messages else R.drawable.ic_like_in_comments
                val iconDrawable = ContextCompat.getDrawable(mContext, icon)
                actionLike.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
                actionLike.text = if (status.likeList.size != 0) status.likeList.size.toString() else ""
                // The lambda captures this binding's position and liked state, so it is set again
                // on each bind to stay current.
                actionLike.setClick {
                    mListener?.onActionLikeClick(status.like.isLiked, position)
                }
            }
        }

        override fun bindItem(item: ClazzFeedEdge, position: Int) {
            val feed = item.node.fragment
            val avatarOptions = ImageOptions(feed.creatorAvatar, 0f, App.place_thumbnail, 0f, false, true)
            avatar.loadUrl(avatarOptions)
            name.text = feed.childName
            content.text = feed.content
            val text = content.text
            content.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
            //视频
            feed.video?.let { video ->
                videoLayout.visibility = View.VISIBLE
                // The cover comes from the first image entry, so a feed with video needs at least
                // one image. A zero height falls back to a square. Otherwise the height scales to
                // imageWidth, with width and height swapped when the rotation is not a multiple of
                // 180. With imageWidth 408, a 1920x1080 cover at rotation 0 gives 1080 / (1920 /
                // 408) ≈ 229 px, and at rotation 90 it gives 1920 / (1080 / 408) ≈ 725 px.
                val imageUrl = feed.images[0]
                val imageHeight = if (imageUrl.height == 0) {
                    imageWidth
                } else {
                    if (imageUrl.rotation.toInt() % 180 == 0) {//根据旋转角度判断宽高
                        imageUrl.height / (imageUrl.width / imageWidth.toFloat())
                    } else {
                        imageUrl.width / (imageUrl.height / imageWidth.toFloat())
                    }
                }
                // This cast needs the cover's parent to be a FrameLayout, while showImage needs a
                // ConstraintLayout parent for the image view.
                val params = videoCover.layoutParams as FrameLayout.LayoutParams
                params.height = imageHeight.toInt()
                videoCover.layoutParams = params
                videoCover.loadUrl(ImageOptions(imageUrl.path, 4f, rotation = imageUrl.rotation))
            } ?: let {
                videoLayout.visibility = View.GONE
            }
            //图片
            val imageSize = feed.images.size
            // Zero images hides both views and one shows the image alone. Two or more also show
            // the total through work_photos_count, though only the first image is displayed.
            when (imageSize) {
                0 -> {
                    image.visibility = View.GONE
                    imageCount.visibility = View.GONE
                }
                1 -> {
                    showImage(feed.images)
                    image.visibility = View.VISIBLE
                    imageCount.visibility = View.GONE
                }
                else -> {
                    showImage(feed.images)
                    image.visibility = View.VISIBLE
                    imageCount.visibility = View.VISIBLE
                    imageCount.text = mContext.getString(R.string.work_photos_count, feed.images.size)
                }
            }
            //音频
            feed.audio?.let {
                audioLayout.setAudio(it.url, it.duration)
                image.setCornerRadiiDP(0f, 0f, 4f, 4f)//左下右下圆角
                audioLayout.visibility = View.VISIBLE
            } ?: let {
                image.setCornerRadiiDP(4f, 4f, 4f, 4f)//全部有圆角
                audioLayout.visibility = View.GONE
                if (feed.images.size == 0) {
                    content.maxLines = 10
                } else {
                    content.maxLines = 6
                }
            }
            itemView.setOnClickListener {
                mListener?.onItemClick(position)
            }
            // Ending with bindItemPayload means every full bind also applies the like and
            // sensitive-flag state.
            bindItemPayload(item, position)
        }

        /**
         * Sizes the image view with the same rule as the video cover, using the first image, then
         * loads that image. The loader gets a target width only when the image's height is known.
         */
        private fun showImage(images: ArrayList<Image>) {
            val imageHeight = if (images[0].height == 0) {
                imageWidth
            } else {
                val fitHeight = if (images[0].rotation.toInt() % 180 == 0) {//根据旋转角度判断宽高
                    images[0].height / (images[0].width / imageWidth.toFloat())
                } else {
                    images[0].width / (images[0].height / imageWidth.toFloat())
                }
                fitHeight
            }
            val params = image.layoutParams as ConstraintLayout.LayoutParams
            params.height = imageHeight.toInt()
            image.layoutParams = params
            val circleIndicatorOptions =  if (images[0].height == 0) {
                ImageOptions(images[0].url, rotation = images[0].rotation)
            } else {
                ImageOptions(images[0].url, rotation = images[0].rotation, width = imageWidth)
            }
            image.loadUrl(circleIndicatorOptions)
        }
    }
}
