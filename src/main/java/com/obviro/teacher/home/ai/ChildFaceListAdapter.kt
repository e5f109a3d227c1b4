/*
 * Binds a list of AI students into item views and compares two student lists for DiffUtil. Each
 * item's avatar frame is resized to a square whose side is computed once at construction. The
 * avatar then shows the last AI image of the student, or a default add icon when the student has
 * none, and the edit label is shown only in the first case. Taps on an item go to the registered
 * OnItemClickListener. ChildDiffCallback treats entries as the same item when their ids match, and
 * as unchanged only when the bound fields and the last image's fields also match.
 */
package com.obviro.teacher.home.ai

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.DiffUtil

import com.obviro.library.api.AiStudentsQuery
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick

import kotlinx.android.synthetic.main.item_child_face_list.view.*

class ChildFaceListAdapter(val mContext: Context) : BaseRecyclerListAdapter<AiStudentsQuery.Student>(mContext) {

    // Replaces any earlier listener; until one is set, mListener stays null and taps on items do
    // nothing.
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mListener = listener
    }

    private var mListener: OnItemClickListener? = null

    private val imageWidth: Int

    init {
        // Side of each square avatar, computed once here: screen width minus 104dp, divided by 4.
        // For example, a 1080px screen where dip2px(104) gives 312 yields (1080 - 312) / 4 =
        // 192px.
        this.imageWidth = (mContext.resources.displayMetrics.widthPixels - DensityUtil.dip2px(104f)) / 4
    }

    interface OnItemClickListener {
        fun onItemClick(item: AiStudentsQuery.Student)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_child_face_list, parent, false))
    }

    inner class ViewHolder(item: View) : BaseRecyclerListAdapter<AiStudentsQuery.Student>.ViewHolder(item) {
        override fun bindItem(item: AiStudentsQuery.Student, position: Int) {
            // 重设头像宽高
            val params = itemView.fl_avatar.layoutParams as LinearLayout.LayoutParams
            // The cast requires fl_avatar's parent in the layout to be a LinearLayout; any other
            // parent type throws ClassCastException at bind time.
            params.width = imageWidth
            params.height = imageWidth
            itemView.fl_avatar.layoutParams = params

            // A null list and an empty list both count as size 0, so both take the default-icon
            // branch.
            if ((item.studentAiImageRps()?.size ?: 0) > 0) {
                itemView.iv_avatar.loadUrl(ImageOptions(item.studentAiImageRps()?.lastOrNull()?.image()?.url(), placeholder = App.place_kid_circle, circleCrop = true))
                itemView.tv_edit.visibility = View.VISIBLE
            } else {
                itemView.iv_avatar.setImageResource(R.drawable.ic_child_default_add)
                itemView.tv_edit.visibility = View.GONE
            }
            itemView.tv_name.text = item.name()

            // Set again on every bind so that a recycled holder reports the student it currently
            // shows, not an earlier one.
            itemView.setClick {
                mListener?.onItemClick(item)
            }
        }
    }

    // Stores the two lists as given, so neither list may change while DiffUtil is running.
    class ChildDiffCallback : DiffUtil.Callback {

        private val oldAdminList: ArrayList<AiStudentsQuery.Student>
        private val newAdminList: ArrayList<AiStudentsQuery.Student>

        constructor(oldItems: ArrayList<AiStudentsQuery.Student>, newItems: ArrayList<AiStudentsQuery.Student>) {
            this.oldAdminList = oldItems
            this.newAdminList = newItems
        }

        override fun getOldListSize(): Int {
            return oldAdminList.size
        }

        override fun getNewListSize(): Int {
            return newAdminList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            //比较唯一标识
            return oldAdminList.get(oldItemPosition).id() == newAdminList.get(newItemPosition).id()
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            //当 areItemsTheSame 为true的时候，我们再来比较两者的内容
            val oldAdmin = oldAdminList.get(oldItemPosition)
            val newAdmin = newAdminList.get(newItemPosition)
            // Repeats the id check from areItemsTheSame, so this method also returns false when it
            // is called directly on different students.
            if (oldAdmin.id() != newAdmin.id()) return false
            if (oldAdmin.name() != newAdmin.name()) return false
            if (oldAdmin.openAiSearch() != newAdmin.openAiSearch()) return false
            if (oldAdmin.initAiSearch() != newAdmin.initAiSearch()) return false
            // Only the last image entry is compared, so a change to any earlier entry is not seen
            // as a content change. When both students have no images, every comparison below is
            // null against null and the contents count as the same.
            val oldImage = oldAdmin.studentAiImageRps()?.lastOrNull()
            val newImage = newAdmin.studentAiImageRps()?.lastOrNull()
            if (oldImage?.id() != newImage?.id()) return false
            if (oldImage?.faceId() != newImage?.faceId()) return false
            if (oldImage?.qualitieScore() != newImage?.qualitieScore()) return false
            if (oldImage?.image()?.id() != newImage?.image()?.id()) return false
            if (oldImage?.image()?.url() != newImage?.image()?.url()) return false
            return true
        }
    }
}
