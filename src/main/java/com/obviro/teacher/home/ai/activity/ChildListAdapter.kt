/*
 * Lays out students in a four-column grid, one row per student with a square avatar, name, two
 * counters and status labels, and reports taps to a registered listener. bindItem chooses the
 * avatar and which of the processing label, counters row and new badge are visible from
 * openAiSearch, initAiSearch and whether any image records exist. ChildDiffCallback compares two
 * student lists by id and by every field a row displays, so DiffUtil can work out which rows
 * changed. Until setOnItemClickListener is called, a tap only hides the badge.
 */
package com.obviro.teacher.home.ai.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil

import com.obviro.library.api.AiStudentsQuery
import com.obviro.library.api.type.StudentInitAiSearchEnum
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick

class ChildListAdapter(val mContext: Context) :
    BaseRecyclerListAdapter<AiStudentsQuery.Student>(mContext) {
    // Four avatars per row after subtracting the horizontal margins
    private val imageWidth = (mContext.resources.displayMetrics.widthPixels - DensityUtil.dip2px(104f)) / 4

    private var mListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_ai_child_list, parent, false)
        return ViewHolder(itemView)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<AiStudentsQuery.Student>.ViewHolder(itemView) {

        override fun bindItem(item: AiStudentsQuery.Student, position: Int) {
            // The cast requires fl_avatar's parent to be a LinearLayout; any other parent throws
            // ClassCastException.
            val flAvatarParams = itemView.findViewById<FrameLayout>(R.id.fl_avatar).layoutParams as LinearLayout.LayoutParams
            flAvatarParams.width = imageWidth
            flAvatarParams.height = imageWidth
            // Assigning the params back, rather than only mutating them, makes the view request a
            // new layout with the new size.
            itemView.findViewById<FrameLayout>(R.id.fl_avatar).layoutParams = flAvatarParams

            // A null openAiSearch is treated the same as false, so the row shows the closed icon.
            if (item.openAiSearch() == true) {
                if ((item.studentAiImageRps()?.size ?: 0) > 0) {
                    // Only the last image record is shown; its url may be null, and loadUrl then
                    // gets the placeholder option.
                    itemView.findViewById<ImageView>(R.id.iv_avatar).loadUrl(ImageOptions(item.studentAiImageRps()?.lastOrNull()?.image()?.url(), placeholder = App.place_kid_circle, circleCrop = true))
                } else {
                    itemView.findViewById<ImageView>(R.id.iv_avatar).setImageResource(R.drawable.ic_child_default_add)
                }
            } else {
                itemView.findViewById<ImageView>(R.id.iv_avatar).setImageResource(R.drawable.ic_ai_closed)
            }
            itemView.findViewById<TextView>(R.id.tv_name).text = item.name()
            // When studentActivityAiInfo is null, both counters show 0 rather than being left
            // blank.
            itemView.findViewById<TextView>(R.id.tv_collection_count).text = (item.studentActivityAiInfo()?.feedCollectionCount() ?: 0).toString()
            itemView.findViewById<TextView>(R.id.tv_ai_count).text = (item.studentActivityAiInfo()?.searchFaceRpCount() ?: 0).toString()
            // Visibility is set in both branches so a recycled row never keeps another student's
            // badge.
            if (item.studentActivityAiInfo()?.hasNewRecognition() == true) {
                itemView.findViewById<TextView>(R.id.tv_new).isVisible = true
            } else {
                itemView.findViewById<TextView>(R.id.tv_new).isVisible = false
            }
            // This runs after the badge was set above, so it can still hide tv_new. Closed hides
            // all three views, processing shows only the label, and otherwise the counters appear
            // only when at least one image record exists.
            if (item.openAiSearch() == true) {
                if (item.initAiSearch() == StudentInitAiSearchEnum.PROCESSING) {
                    itemView.findViewById<TextView>(R.id.tv_processing).isVisible = true
                    itemView.findViewById<LinearLayout>(R.id.ll_count).isVisible = false
                    itemView.findViewById<TextView>(R.id.tv_new).isVisible = false // 搜图中隐藏 New 角标
                } else {
                    if ((item.studentAiImageRps()?.size ?: 0) == 0) {
                        itemView.findViewById<TextView>(R.id.tv_processing).isVisible = false
                        itemView.findViewById<LinearLayout>(R.id.ll_count).isVisible = false
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_processing).isVisible = false
                        itemView.findViewById<LinearLayout>(R.id.ll_count).isVisible = true
                    }
                }
            } else {
                itemView.findViewById<TextView>(R.id.tv_processing).isVisible = false
                itemView.findViewById<LinearLayout>(R.id.ll_count).isVisible = false
                itemView.findViewById<TextView>(R.id.tv_new).isVisible = false
            }

            // Each bind replaces the row's click handler. Hiding the badge here changes only the
            // view, so a later bind shows it again while hasNewRecognition is still true.
            itemView.setClick {
                // ✅ 只要点进去了，角标立即消失
                itemView.findViewById<TextView>(R.id.tv_new).isVisible = false
                mListener?.onItemClick(item)
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: AiStudentsQuery.Student)
    }

    /**
     * Both lists are read by index during the diff, so neither may change until the diff finishes.
     */
    class ChildDiffCallback(
        private val oldItems: ArrayList<AiStudentsQuery.Student>,
        private val newItems: ArrayList<AiStudentsQuery.Student>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Compare by student id
            return oldItems[oldItemPosition].id() == newItems[newItemPosition].id()
        }

        /**
         * Returns false at the first differing field. studentActivityAiInfo is compared as a whole
         * with equals, so a change in either counter or in the new flag marks the row changed.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            // 1. Compare basic properties
            if (oldItem.id() != newItem.id()) return false
            if (oldItem.name() != newItem.name()) return false
            if (oldItem.openAiSearch() != newItem.openAiSearch()) return false
            if (oldItem.initAiSearch() != newItem.initAiSearch()) return false
            if (oldItem.studentActivityAiInfo() != newItem.studentActivityAiInfo()) return false

            // 2. Compare the latest face image record
            val oldRp = oldItem.studentAiImageRps()?.lastOrNull()
            val newRp = newItem.studentAiImageRps()?.lastOrNull()
            // If both lists are null or empty, both records are null and compare equal; going from
            // no records to one differs because a null id no longer matches.
            if (oldRp?.id() != newRp?.id()) return false
            if (oldRp?.faceId() != newRp?.faceId()) return false
            if (oldRp?.qualitieScore() != newRp?.qualitieScore()) return false

            // 3. Safely compare nested image id and url
            val oldImageUrl = oldItem.studentAiImageRps()?.lastOrNull()?.image()?.id()
            val newImageUrl = newItem.studentAiImageRps()?.lastOrNull()?.image()?.id()
            if (oldImageUrl != newImageUrl) return false

            // The url is checked separately from the image id, so the avatar reloads even when
            // only the url changes.
            val oldImageUrl2 = oldItem.studentAiImageRps()?.lastOrNull()?.image()?.url()
            val newImageUrl2 = newItem.studentAiImageRps()?.lastOrNull()?.image()?.url()
            if (oldImageUrl2 != newImageUrl2) return false

            return true
        }
    }
}
