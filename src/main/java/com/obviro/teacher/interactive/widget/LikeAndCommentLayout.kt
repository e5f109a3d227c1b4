/*
 * Shows who liked an item and its list of comments, as a FrameLayout that inflates its own child
 * layout. Each constructor calls initView, which finds the child views and attaches a vertical
 * RecyclerView to a CommentAdapter. The methods that change data first check for the main thread.
 * They then update either the like text or the adapter's items, and finish with checkContentSize
 * so that the like section, comment count and divider are shown or hidden to match the data. The
 * adapter's current items are the only record of which comments are shown, and the count text is
 * always read from them.
 */
package com.obviro.teacher.interactive.widget

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool

import com.obviro.teacher.R
import com.obviro.teacher.components.data.Comment
import com.obviro.teacher.components.data.Like
import com.obviro.teacher.interactive.adapter.CommentAdapter
import com.obviro.teacher.interactive.adapter.SimpleCommentDiffCallback

import kotlin.jvm.JvmStatic

class LikeAndCommentLayout : FrameLayout, LikeAndCommentListener {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int)
            : super(context, attributeSet, defStyle) {
        initView()
    }

    private lateinit var mLikesList: TextView
    private lateinit var mLikesLayout: ConstraintLayout
    private lateinit var mCommentListView: RecyclerView
    private lateinit var mCommentLayout: ConstraintLayout
    private lateinit var mCommentCountView: TextView
    /**
     * Holds the size of the list last passed to setLikes, duplicates included; checkContentSize
     * hides the like section while it is zero.
     */
    private var mLikesSize = 0
    private lateinit var mCommentAdapter: CommentAdapter
    private lateinit var mCommentDivider: View


    /**
     * Inflates the layout with this view as its parent, so the found views live inside it; this
     * must run before any other method touches the lateinit fields.
     */
    private fun initView() {
        val view: View = View.inflate(context, R.layout.layout_like_and_comment, this)
        mLikesList = view.findViewById(R.id.like_list)
        mLikesLayout = view.findViewById(R.id.like_layout)
        mCommentListView = view.findViewById(R.id.comment_list)
        mCommentLayout = view.findViewById(R.id.comment_layout)
        mCommentCountView = view.findViewById(R.id.comment_count)
        mCommentDivider = view.findViewById(R.id.divider)
        mCommentListView.layoutManager = LinearLayoutManager(context)
        mCommentListView.setRecycledViewPool(getPool())
        mCommentAdapter = CommentAdapter(context, false)
        mCommentListView.adapter = mCommentAdapter
    }

    /**
     * Liked state is not handled by this layout, and any call throws IllegalAccessException whose
     * message names where it belongs.
     */
    override fun setIsLiked(isLiked: Boolean) = throw IllegalAccessException(
            "you should call InputCommentLayout's setIsLiked method!!!"
    )

    override fun setLikes(likes: ArrayList<Like>) {
        checkMainThread()
        mLikesSize = likes.size
        if (likes.size > 0) {
            val likeNames = StringBuilder()
            // Names come from the likes after distinct(), each followed by "、", and the last
            // character is cut off, so likes A and B give "A、B". An empty list leaves the old text
            // in place; only the section is hidden.
            for (like in likes.distinct()) {
                likeNames.append(like.creatorName).append("、")
            }
            mLikesList.text = likeNames.substring(0, likeNames.length - 1).toString()
        }
        checkContentSize()
    }

    override fun setComments(comments: ArrayList<Comment>) {
        checkMainThread()
        // The old items are read before setItems so that SimpleCommentDiffCallback can compare
        // them with the new list.
        val oldList = mCommentAdapter.currentItems
        mCommentAdapter.setItems(comments, SimpleCommentDiffCallback(oldList, comments))
        mCommentCountView.text = context.getString(R.string.comments_count, comments.size)
        checkContentSize()
    }

    /**
     * Called at the end of every data change. It shows the like section only when mLikesSize is
     * nonzero, and shows the count and divider only when the adapter holds at least one comment.
     */
    private fun checkContentSize() {
        if (mLikesSize == 0) {
            mLikesLayout.visibility = View.GONE
        } else {
            mLikesLayout.visibility = View.VISIBLE
        }
        if (mCommentAdapter.currentItems.size == 0 ) {
            mCommentCountView.visibility = View.GONE
            mCommentDivider.visibility = View.GONE
        } else {
            mCommentCountView.visibility = View.VISIBLE
            mCommentDivider.visibility = View.VISIBLE
        }
    }

    override fun addComment(comment: Comment) {
        checkMainThread()
        // Appends the comment at the end of the list; the count is then read back from the adapter
        // rather than incremented.
        mCommentAdapter.addItemsOnFeet(arrayListOf(comment))
        mCommentCountView.text = context.getString(
                R.string.comments_count, mCommentAdapter.currentItems.size)
        checkContentSize()

    }

    override fun deleteComment(comment: Comment) {
        checkMainThread()
        // Finds the comment by equality in the adapter's current items and removes the item at
        // that index.
        mCommentAdapter.removeAt(mCommentAdapter.currentItems.indexOf(comment))
        mCommentCountView.text = context.getString(
                R.string.comments_count, mCommentAdapter.currentItems.size)
        checkContentSize()
    }

    override fun deleteComment(index: Int) {
        checkMainThread()
        mCommentAdapter.removeAt(index)
        mCommentCountView.text = context.getString(
                R.string.comments_count, mCommentAdapter.currentItems.size)
        checkContentSize()
    }

    override fun setCommentClickListener(listener: CommentClickListener) {
        mCommentAdapter.setCommentClickListener(listener)
    }

    /**
     * Throws IllegalAccessException unless the calling thread's Looper is the main Looper, which
     * includes background threads that have no Looper.
     */
    private fun checkMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalAccessException("you must call this method on UI thread !!!")
        }
    }

    companion object {

        private var POOL: RecycledViewPool? = null
        /**
         * Returns POOL when it is set, otherwise a new RecycledViewPool; initView gives the result
         * to the comment list.
         */
        @JvmStatic
        fun getPool(): RecycledViewPool {
            return POOL ?: RecycledViewPool()
        }
    }

}
