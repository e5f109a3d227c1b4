/*
 * Binds each FeedAiStudentData to a row showing the student's name, avatar and a three-column grid
 * of that student's images, held in a nested AiFeedImageAdapter. A full bind builds a fresh inner
 * adapter and connects its check-change callback to this adapter's own listener. As a result, a
 * check toggled on any image reaches whoever called setOnItemClickListener. A payload bind reuses
 * the inner adapter kept from the last full bind and only asks it to redraw its images.
 */
package com.obviro.teacher.home.book.feeds.feed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.joooonho.SelectableRoundedImageView
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.facebody.FeedAiStudentData
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.home.ai.activity.child.AiFeedImageAdapter

import java.util.ArrayList

internal class FeedAiAdapter(val mContext: Context) : BaseRecyclerListAdapter<FeedAiStudentData>(mContext) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_feed_ai, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<FeedAiStudentData>.ViewHolder(itemView) {
        /**
         * Inner adapter from the most recent full bind. It is null until bindItem has run for this
         * holder, and in that case bindItemPayload does nothing.
         */
        private var adapter: AiFeedImageAdapter? = null

        override fun bindItem(item: FeedAiStudentData, position: Int) {
            itemView.findViewById<TextView>(R.id.tv_student_name).text = item.name
            itemView.findViewById<SelectableRoundedImageView>(R.id.iv_student_avatar).loadUrl(ImageOptions(item.aiAvatar, placeholder = App.place_kid))
            itemView.findViewById<RecyclerView>(R.id.rv_image).run {
                layoutManager = GridLayoutManager(
                    this@FeedAiAdapter.mContext,
                    3
                )
                // The grid takes no part in nested scrolling, which leaves scroll gestures to the
                // outer list.
                isNestedScrollingEnabled = false
            }
            AiFeedImageAdapter(mContext).let { newAdapter ->
                newAdapter.setItems(
                    item.images, AiFeedImageAdapter.DiffCallback(
                        newAdapter.currentItems,
                        item.images
                    )
                )
                newAdapter.setOnItemClickListener(object : AiFeedImageAdapter.OnItemClickListener {
                    override fun onItemClick(view: ImageView, position: Int, viewList: ArrayList<ImageView>) {

                    }

                    override fun onCheckChange() {
                        // Forwards the inner adapter's check change upward. Nothing happens if no
                        // listener has been set.
                        mListener?.onCheckChange()
                    }


                })
                adapter = newAdapter
            }
            itemView.findViewById<RecyclerView>(R.id.rv_image).adapter = adapter

        }

        override fun bindItemPayload(item: FeedAiStudentData, position: Int) {
            // Redraws every inner image row with the "payload" marker instead of rebinding the
            // whole row. For example, with 6 images the range starts at 0 and covers positions 0
            // to 5.
            adapter?.notifyItemRangeChanged(0, item.images.size, "payload")
        }
    }

    interface OnItemClickListener {
        fun onCheckChange()
    }

    /**
     * Read only when a check changes, not at bind time, so a listener set after rows are bound
     * still receives later changes.
     */
    private var mListener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }
}
