/*
 * Shows a list of pending uploads where each row is either a publish entry with an upload count or
 * a single image or video with its own progress state. getItemViewType picks the row kind from
 * whether the cell carries an image, and onCreateViewHolder builds the matching holder from that
 * choice. Each holder's bindItem fills the static views and then calls bindItemPayload.
 * bindItemPayload redraws only the progress-dependent views, so it can run alone on an already
 * bound row. Progress values of 0, 100, -1 and -2 each select a distinct display state, and any
 * other value is treated as in progress.
 */
package com.obviro.teacher.upload

import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.PublishDataCell
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl

/**
 * The context passed in is used for string and color lookups in both inner holders, which is why
 * they are inner classes.
 */
class FeedUploadAdapter(val context: Context) :
        BaseRecyclerListAdapter<PublishDataCell>(context) {
    /**
     * These view type codes must match between getItemViewType and onCreateViewHolder: only
     * TYPE_FEED is tested explicitly, so any other code falls through to the media layout.
     */
    companion object {
        private const val TYPE_FEED = 1
        private const val TYPE_IMAGE = 2
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView can attach the row itself; the inflater
     * comes from the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ViewHolder {
        val view: View
        val holder: ViewHolder
        if (viewType == TYPE_FEED) {
            view = mInflater.inflate(R.layout.item_uplaod_feed, parent, false)
            holder = FeedHolder(view)
        } else {
            view = mInflater.inflate(R.layout.item_upload_media, parent, false)
            holder = ImageHolder(view)
        }
        return holder
    }

    /**
     * A cell with a non-null image becomes a media row even if it also has a publishObject, so the
     * image takes priority.
     */
    override fun getItemViewType(position: Int): Int {
        return if (itemList[position].image != null) {
            TYPE_IMAGE
        } else {
            TYPE_FEED
        }
    }

    /**
     * The id equals the adapter position, so it identifies a slot in the list rather than a
     * particular cell and changes when rows shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Binds a publish entry: its title, a colored type badge and a count of finished uploads.
     */
    inner class FeedHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * The tint and text colors are read once, right after inflation, so they hold the layout's
         * own defaults for the badge. The HOMELAND branch restores them, because a recycled holder
         * would otherwise keep the colors of the type it showed before.
         */
        private val typeTint = itemView.findViewById<TextView>(R.id.tv_type).backgroundTintList
        private val typeColors = itemView.findViewById<TextView>(R.id.tv_type).textColors

        override fun bindItem(item: PublishDataCell,
                              position: Int) {
            val publishObject = item.publishObject
            if (publishObject != null) {
                val tv_title = itemView.findViewById<TextView>(R.id.tv_title)
                tv_title.text = publishObject.title
                val tv_type = itemView.findViewById<TextView>(R.id.tv_type)
                // This raw type text stays only for HOMELAND; the other three branches below
                // overwrite it with a localized label.
                tv_type.text = publishObject.type.toString()
                // Run before the type switch so the count is filled on every full bind, including
                // when the switch matches no branch.
                bindItemPayload(item, position)
                // Each of the three labeled types sets text, background tint and text color
                // together, so all three badge properties are replaced on a recycled row.
                when (publishObject.type) {
                    PublishType.FEED -> {
                        itemView.findViewById<TextView>(R.id.tv_type)
                                .text = context.getString(R.string.class_feed)
                        itemView.findViewById<TextView>(R.id.tv_type)
                                .backgroundTintList =
                                ContextCompat.getColorStateList(context,
                                        R.color.color_DDEFFA)
                        itemView.findViewById<TextView>(R.id.tv_type)
                                .setTextColor(
                                        ContextCompat.getColor(context,
                                                R.color.color_359EDD))
                    }
                    PublishType.HOMEWORK -> {
                        itemView.findViewById<TextView>(R.id.tv_type)
                                .text = context.getString(R.string.home_work)
                        itemView.findViewById<TextView>(R.id.tv_type)
                                .backgroundTintList =
                                ContextCompat.getColorStateList(context,
                                        R.color.color_ffeff1)
                        itemView.findViewById<TextView>(R.id.tv_type)
                                .setTextColor(
                                        ContextCompat.getColor(context,
                                                R.color.color_FD645E))
                    }
                    PublishType.HABIT_CLOCK -> {
                        itemView.findViewById<TextView>(R.id.tv_type)
                                .text = context.getString(R.string.habit_clock)
                        itemView.findViewById<TextView>(R.id.tv_type)
                                .backgroundTintList =
                                ContextCompat.getColorStateList(context,
                                        R.color.color_E2F7E2)
                        itemView.findViewById<TextView>(R.id.tv_type)
                                .setTextColor(
                                        ContextCompat.getColor(context,
                                                R.color.color_089106))
                    }
                    PublishType.HOMELAND -> {
                        tv_type.backgroundTintList = typeTint
                        tv_type.setTextColor(typeColors)
                    }
                }
            }
        }

        /**
         * Counts finished items and writes "finished of total" into tv_count; it reads only
         * progress fields, so a progress change needs no rebind of title or badge.
         */
        override fun bindItemPayload(item: PublishDataCell,
                                     position: Int) {
            val publishObject = item.publishObject
            if (publishObject != null) {
                // An entry with a video counts only when both its own progress and the video's
                // progress are 100. Example: a plain image at 100, a video entry at 100 with its
                // video at 40, and a plain image at 50 give 1 of 3.
                var uploadImages = 0
                if (publishObject.images != null) {
                    for (i in publishObject.images) {
                        val video = i.video
                        if (video != null) {
                            if (i.progress == 100 &&
                                    video.progress == 100) {
                                uploadImages++
                            }
                        } else if (i.progress == 100) {
                            uploadImages++
                        }
                    }
                }
                val tv_count = itemView.findViewById<TextView>(R.id.tv_count)
                tv_count.text = context.getString(R.string.upload_feed_rate,
                        uploadImages, publishObject.images.size)
            }
        }
    }

    /**
     * Binds a single image or video cover row with its thumbnail, name and upload state.
     */
    inner class ImageHolder(itemView: View) : ViewHolder(itemView) {
        override fun bindItem(item: PublishDataCell,
                              position: Int) {
            val image = item.image
            if (image != null) {
                // Loads the cover with 4-unit rounded corners and center crop, whether it is a
                // photo or a video cover.
                itemView.findViewById<ImageView>(R.id.iv_cover)
                        .loadUrl(ImageOptions(image.path, corner = 4F, centerCrop = true))
                // For a video cover the play icon and mask are shown and the name is the video's
                // path, which may be null; otherwise both are hidden and the image path is shown.
                if (image.isVideoCover) {
                    itemView.findViewById<ImageView>(R.id.iv_video_logo).visibility = VISIBLE
                    itemView.findViewById<View>(R.id.video_mask).visibility = VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_name).text =
                            image.video?.path
                } else {
                    itemView.findViewById<ImageView>(R.id.iv_video_logo).visibility = GONE
                    itemView.findViewById<View>(R.id.video_mask).visibility = GONE
                    itemView.findViewById<TextView>(R.id.tv_name).text =
                            image.path
                }
                // Called last so the progress views reflect the current state on every full bind.
                bindItemPayload(item, position)
            }
        }

        /**
         * Every branch sets the visibility of all four state views (success icon, progress bar
         * container, fail label, status label), so a recycled row never keeps a stale state.
         */
        override fun bindItemPayload(item: PublishDataCell,
                                     position: Int) {
            val image = item.image
            if (image != null) {
                // With a video attached, the state depends on both progress values; without one,
                // only the image's progress is used in the run block below.
                val video = image.video
                video?.let {
                    // The bar shows the video's progress, not the image's, when a video exists.
                    itemView.findViewById<ProgressBar>(R.id.progress_bar).progress =
                            it.progress
                    // Branch order decides mixed cases. Example: image 0 with video -1 hits the
                    // first branch and shows waiting, not failed. Image 100 with video 50 skips
                    // the success branch and, with no negative value, lands in the uploading
                    // branch.
                    when {
                        // Image progress 0 means not started: the status reads paused or waiting
                        // depending on isPasue, in grey.
                        image.progress == 0 -> {
                            itemView.findViewById<ImageView>(R.id.iv_successful).visibility =
                                    INVISIBLE
                            itemView.findViewById<LinearLayout>(R.id.ll_progress_bar).visibility =
                                    VISIBLE
                            itemView.findViewById<TextView>(R.id.tv_fail).visibility = GONE
                            itemView.findViewById<TextView>(R.id.tv_status).visibility = VISIBLE
                            if (item.isPasue) {
                                itemView.findViewById<TextView>(R.id.tv_status).text =
                                        context.getString(R.string.upload_paused)
                            } else {
                                itemView.findViewById<TextView>(R.id.tv_status).text =
                                        context.getString(R.string.wait_upload)
                            }
                            itemView.findViewById<TextView>(R.id.tv_status).setTextColor(
                                    ContextCompat.getColor(
                                            context,
                                            R.color.color_888888
                                    )
                            )
                        }
                        // Success requires both the image and its video at 100.
                        image.progress == 100 && image.video?.progress == 100 -> {
                            itemView.findViewById<ImageView>(R.id.iv_successful).visibility =
                                    VISIBLE
                            itemView.findViewById<LinearLayout>(R.id.ll_progress_bar).visibility =
                                    GONE
                            itemView.findViewById<TextView>(R.id.tv_fail).visibility = GONE
                            itemView.findViewById<TextView>(R.id.tv_status).visibility = GONE
                        }
                        // A progress of -1 or -2 marks a failed upload
                        image.progress == -2 || image.progress == -1 ||
                                video.progress == -2 || video.progress == -1 -> {
                            itemView.findViewById<ImageView>(R.id.iv_successful).visibility =
                                    INVISIBLE
                            itemView.findViewById<LinearLayout>(R.id.ll_progress_bar).visibility =
                                    VISIBLE
                            itemView.findViewById<TextView>(R.id.tv_fail).visibility = VISIBLE
                            itemView.findViewById<TextView>(R.id.tv_status).visibility = GONE
                        }
                        else -> {
                            // Any remaining mix of values is shown as uploading, or as paused when
                            // isPasue is set, in the darker status color.
                            itemView.findViewById<ImageView>(R.id.iv_successful).visibility =
                                    INVISIBLE
                            itemView.findViewById<LinearLayout>(R.id.ll_progress_bar).visibility =
                                    VISIBLE
                            itemView.findViewById<TextView>(R.id.tv_fail).visibility = GONE
                            itemView.findViewById<TextView>(R.id.tv_status).visibility = VISIBLE
                            if (item.isPasue) {
                                itemView.findViewById<TextView>(R.id.tv_status).text =
                                        context.getString(R.string.upload_paused)
                            } else {
                                itemView.findViewById<TextView>(R.id.tv_status).text =
                                        context.getString(R.string.uploading)
                            }
                            itemView.findViewById<TextView>(R.id.tv_status).setTextColor(
                                    ContextCompat.getColor(
                                            context,
                                            R.color.color_3e3c46
                                    )
                            )

                        }
                    }
                } ?: run {
                    // Without a video the bar shows the image's own progress.
                    itemView.findViewById<ProgressBar>(R.id.progress_bar).progress =
                            image.progress
                    // A single progress value picks the state: -2 or -1 failed, 0 waiting, 100
                    // done, anything else in progress.
                    when (image.progress) {
                        -2,
                        -1 -> {
                            itemView.findViewById<ImageView>(R.id.iv_successful).visibility =
                                    INVISIBLE
                            itemView.findViewById<LinearLayout>(R.id.ll_progress_bar).visibility =
                                    VISIBLE
                            itemView.findViewById<TextView>(R.id.tv_fail).visibility = VISIBLE
                            itemView.findViewById<TextView>(R.id.tv_status).visibility = GONE
                        }
                        // Same waiting display as the video case: grey text, paused or waiting
                        // depending on isPasue.
                        0 -> {
                            itemView.findViewById<ImageView>(R.id.iv_successful).visibility =
                                    INVISIBLE
                            itemView.findViewById<LinearLayout>(R.id.ll_progress_bar).visibility =
                                    VISIBLE
                            itemView.findViewById<TextView>(R.id.tv_fail).visibility = GONE
                            itemView.findViewById<TextView>(R.id.tv_status).visibility = VISIBLE
                            if (item.isPasue) {
                                itemView.findViewById<TextView>(R.id.tv_status).text =
                                        context.getString(R.string.upload_paused)
                            } else {
                                itemView.findViewById<TextView>(R.id.tv_status).text =
                                        context.getString(R.string.wait_upload)
                            }
                            itemView.findViewById<TextView>(R.id.tv_status).setTextColor(
                                    ContextCompat.getColor(
                                            context,
                                            R.color.color_888888
                                    )
                            )
                        }
                        // Done: only the success icon is visible, and the progress container and
                        // both labels are removed.
                        100 -> {
                            itemView.findViewById<ImageView>(R.id.iv_successful).visibility =
                                    VISIBLE
                            itemView.findViewById<LinearLayout>(R.id.ll_progress_bar).visibility =
                                    GONE
                            itemView.findViewById<TextView>(R.id.tv_fail).visibility = GONE
                            itemView.findViewById<TextView>(R.id.tv_status).visibility = GONE
                        }
                        else -> {
                            // Covers every other value, such as 1 to 99, as uploading, or paused
                            // when isPasue is set.
                            itemView.findViewById<ImageView>(R.id.iv_successful).visibility =
                                    INVISIBLE
                            itemView.findViewById<LinearLayout>(R.id.ll_progress_bar).visibility =
                                    VISIBLE
                            itemView.findViewById<TextView>(R.id.tv_fail).visibility = GONE
                            itemView.findViewById<TextView>(R.id.tv_status).visibility = VISIBLE
                            if (item.isPasue) {
                                itemView.findViewById<TextView>(R.id.tv_status).text =
                                        context.getString(R.string.upload_paused)
                            } else {
                                itemView.findViewById<TextView>(R.id.tv_status).text =
                                        context.getString(R.string.uploading)
                            }
                            itemView.findViewById<TextView>(R.id.tv_status).setTextColor(
                                    ContextCompat.getColor(
                                            context,
                                            R.color.color_3e3c46
                                    )
                            )

                        }

                    }
                }
            }
        }
    }
}
