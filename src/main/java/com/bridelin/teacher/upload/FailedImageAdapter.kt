/*
 * Shows one grid of images in two sections, first the images in notExitImages and then those in
 * failedImages. getItemCount adds the two list sizes, getItemViewType turns a position into a
 * section, and onBindViewHolder uses that section to pick the list and index. Each row inflates
 * item_uplaod_failed, and bindItem changes its views depending on the section.
 */
package com.bridelin.teacher.upload

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.utils.loadUrl

class FailedImageAdapter(
    val context: Context,
    private val notExitImages: ArrayList<UploadObject>?,
    private val failedImages: ArrayList<UploadObject>?
) : RecyclerView.Adapter<FailedImageAdapter.ViewHolder>() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    companion object {
        val TYPE_NOT_EXIT = 0
        var TYPE_FAILED = 1
            private set
    }

    /**
     * A null or empty list adds nothing, so two null lists give an empty grid.
     */
    override fun getItemCount(): Int {
        var count = 0
        if (notExitImages != null && notExitImages.size > 0) {
            count += notExitImages.size
        }
        if (failedImages != null && failedImages.size > 0) {
            count += failedImages.size
        }
        return count
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val itemView = layoutInflater.inflate(R.layout.item_uplaod_failed, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        if (getItemViewType(position) == TYPE_FAILED) {  // failed items follow the not-existing ones

            // For example, with 3 not-existing items, position 4 reads failedImages[1].
            holder?.bindItem(failedImages?.get(position - (notExitImages?.size ?: 0)), position)
        } else {
            holder?.bindItem(notExitImages?.get(position), position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A position is in the first section only while it is below notExitImages.size. If that
        // list is null its size counts as 0, the bound is -1, and every position becomes
        // TYPE_FAILED.
        return if (position <= (notExitImages?.size ?: 0) - 1) {
            TYPE_NOT_EXIT
        } else {
            TYPE_FAILED
        }
    }

    inner class ViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView) {
        fun bindItem(item: UploadObject?, position: Int) {
            val contentImage = itemView.findViewById<ImageView>(R.id.content_image)
            val notFound = itemView.findViewById<TextView>(R.id.not_found)
            val cover = itemView.findViewById<ImageView>(R.id.cover)
            // The type is worked out again from position rather than passed in, so it always
            // agrees with the list that onBindViewHolder chose.
            val type = getItemViewType(position)
            // Only failed items load their local file into the image view, with radius 4 and
            // center crop, and hide the not-found label. Not-existing items keep the label and
            // hide only the cover.
            if (type == TYPE_FAILED) {
                contentImage.loadUrl(context, item?.localUrl, 4f, centerCrop = true)
                notFound.visibility = View.GONE
            } else {
                cover.visibility = View.GONE
            }
        }
    }
}
