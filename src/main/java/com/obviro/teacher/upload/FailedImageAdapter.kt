/*
 * Lays out one post's problem images as not-exist tiles first, then failed tiles. Positions 0 to
 * n-1, where n is the not-exist count, map straight into notExitImages; later positions map into
 * the deduplicated failed list, shifted back by n. The view type chosen from the position decides
 * both which list is read and how the tile is drawn.
 */
package com.obviro.teacher.upload

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obviro.teacher.R
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl

class FailedImageAdapter(val context: Context,
                         private val notExitImages: List<Image>?,
                         failedImages: List<Image>?) : RecyclerView.Adapter<FailedImageAdapter.ViewHolder>() {
    private val layoutInflater = LayoutInflater.from(context)
    // A missing NORMAL image is in both lists (its progress -2 is not 100); it shows once, as not found.
    private val failedImages = failedImages?.filterNot { failed -> notExitImages?.any { it === failed } == true }

    companion object {
        const val TYPE_NOT_EXIT = 0 // 不存在
        const val TYPE_FAILED = 1 // 编辑图片上传的失败或尚未上传
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(item: Image?, position: Int) {
            val contentImage = itemView.findViewById<ImageView>(R.id.content_image)
            val notFound = itemView.findViewById<TextView>(R.id.not_found)
            val cover = itemView.findViewById<ImageView>(R.id.cover)
            when (getItemViewType(position)) {
                TYPE_NOT_EXIT -> {
                    // Both image views are hidden so only the not-found text shows.
                    cover.visibility = View.GONE
                    contentImage?.visibility = View.GONE
                    notFound?.visibility = View.VISIBLE
                }
                TYPE_FAILED -> {
                    with(contentImage) {
                        val imageOptions = ImageOptions(url = item?.path,
                                corner = 4f, centerCrop = true)
                        loadUrl(imageOptions)
                    }
                    // The not-found text is hidden again because a recycled holder may last have
                    // shown a not-exist tile.
                    notFound.visibility = View.GONE

                }
            }

        }
    }

    override fun getItemCount(): Int {
        // A null or empty failed list gives the not-exist count; the not-exist list is added here.
        return if (failedImages.isNullOrEmpty()){
            notExitImages?.size ?: 0
        } else {
            (notExitImages?.size ?: 0) + failedImages.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(layoutInflater.inflate(R.layout.item_uplaod_failed, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == TYPE_FAILED) {
            // For example, with 2 not-exist and 3 failed images, position 3 reads failedImages[1].
            holder.bindItem(this.failedImages?.get(position - (notExitImages?.size ?: 0)), position)
        } else {
            holder.bindItem(this.notExitImages?.get(position), position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This is true when the position is at least the not-exist count; with no not-exist
        // images, every position is TYPE_FAILED.
        return if (position > ((notExitImages?.size ?: 0) - 1)) {
            TYPE_FAILED
        } else {
            TYPE_NOT_EXIT
        }
    }
}
