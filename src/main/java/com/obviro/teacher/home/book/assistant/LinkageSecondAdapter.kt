package com.obviro.teacher.home.book.assistant

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseRecyclerListAdapter
import com.obviro.teacher.components.data.assistant.AssistantArticlesData
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick

@SuppressLint("CheckResult")
class LinkageSecondAdapter(val mContext: Activity) : BaseRecyclerListAdapter<AssistantArticlesData>(mContext) {

    private var mListener: ItemClickListener? = null
    var onPreload: (() -> Unit)? = null

    /**
     * With the default of 0, only binding the last item triggers onPreload.
     */
    var preloadItemCount = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(R.layout.item_assistant_articles, parent, false)
        return ViewHolder(view)

    }

    interface ItemClickListener {
        fun click(item: AssistantArticlesData, position: Int)
    }


    @SuppressLint("SetTextI18n", "CheckResult")
    inner class ViewHolder(itemView: View) : BaseRecyclerListAdapter<AssistantArticlesData>.ViewHolder(itemView) {

        @SuppressLint("CheckResult")
        override fun bindItem(item: AssistantArticlesData, position: Int) {
            // Checked on every bind, before any views are filled, so the callback does not depend
            // on this item's data.
            checkPreload(position)
            // The first item of a tag group shows the group header and sits closer to it
            val layoutParams = itemView.findViewById<TextView>(R.id.tv_title).layoutParams as ConstraintLayout.LayoutParams
            if (item.isFirstTag) {
                itemView.findViewById<LinearLayout>(R.id.ll_group).visibility = View.VISIBLE
                itemView.findViewById<EmojiAppCompatTextView>(R.id.tv_group_name).text = item.assistantTag.name
                layoutParams.topMargin = DensityUtil.dip2px(6f)
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_group).visibility = View.GONE
                layoutParams.topMargin = DensityUtil.dip2px(10f)
            }
            // Assigning the params back makes the changed top margin take effect on this view.
            itemView.findViewById<TextView>(R.id.tv_title).layoutParams = layoutParams

            itemView.findViewById<TextView>(R.id.tv_title).text = item.title
            // A null or empty resource hides the download row.
            if (TextUtils.isEmpty(item.resource)) {
                itemView.findViewById<LinearLayout>(R.id.ll_download).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_download).visibility = View.VISIBLE
            }
            // Cover URLs containing ".gif" are loaded by Glide directly; all others, including a
            // null URL, go through loadUrl with App.place_pic.
            if (item.coverUrl?.contains(".gif") == true) {
                Glide.with(mContext).load(item.coverUrl).into(itemView.findViewById<ImageView>(R.id.iv_cover))
            } else {
                itemView.findViewById<ImageView>(R.id.iv_cover).loadUrl(ImageOptions(item.coverUrl,
                        4f, App.place_pic))
            }
            if (item.isRead) {
                itemView.findViewById<ImageView>(R.id.iv_unread).visibility = View.GONE
            } else {
                itemView.findViewById<ImageView>(R.id.iv_unread).visibility = View.VISIBLE
            }
            // The position is captured at bind time, but mListener is read when the click happens,
            // so a listener set later still receives it.
            itemView.setClick { mListener?.click(item, position) }


        }
    }

    fun setItemClickListener(listener: ItemClickListener) {
        this.mListener = listener
    }

    private fun checkPreload(position: Int) {
        // Fires when the item preloadItemCount places from the end is bound. For example, 20 items
        // with preloadItemCount 3 fire at position 16. max() clamps the target to 0 when the list
        // is shorter, and the callback runs again each time that position is rebound.
        if (onPreload != null && position == Math.max(itemCount - 1 - preloadItemCount, 0)) {
            onPreload!!()
        }
    }

    private var scrollState: Int = AbsListView.OnScrollListener.SCROLL_STATE_IDLE

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
                scrollState = state
                super.onScrollStateChanged(recyclerView, state)
            }

        })
    }


}
