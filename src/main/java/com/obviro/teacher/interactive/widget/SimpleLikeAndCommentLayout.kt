/*
 * Inflates a like-and-comment panel into a FrameLayout: a like button, a comment button, a line of
 * likers' names and a RecyclerView of comments. Taps on the buttons go to a
 * ListCommentClickListener along with the stored position. Each data setter first updates the
 * adapter or the like count and then calls checkSize, which decides which parts are visible.
 * showContentView hides the whole panel while the view is disabled. Most public setters throw if
 * they are called off the main thread.
 */
package com.obviro.teacher.interactive.widget

import android.content.Context
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.data.Comment
import com.obviro.teacher.components.data.Like
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.interactive.adapter.CommentAdapter
import com.obviro.teacher.interactive.adapter.SimpleCommentDiffCallback

class SimpleLikeAndCommentLayout : FrameLayout, LikeAndCommentListener {
    /**
     * Item position passed back with each click callback; set through initPosition.
     */
    private var mPosition:Int = 0
    private var mCommentClickListener: ListCommentClickListener? = null
    private lateinit var mLikesList: TextView
    private lateinit var mDateView: TextView
    private lateinit var mLikeView: LinearLayout
    private lateinit var mTvLikeView: TextView
    private lateinit var mIvLikeView: ImageView
    /**
     * Number of likes as received, before duplicates are dropped; checkSize only checks whether it
     * is zero.
     */
    private var mLikesSize: Int = 0
    private lateinit var mCommentView: TextView
    private lateinit var mCommentListView: RecyclerView
    private var mLiked: Boolean = false
    private lateinit var mArrow: ImageView
    private lateinit var mCommentAdapter: CommentAdapter
    private lateinit var mContentLayout: ConstraintLayout
    private var currentEnable:Boolean = true//记录用户能否进行点赞评论的操作
    /**
     * When true, the liked state uses the flower icon and the thank-you label instead of the plain
     * ones.
     */
    private var mIsTeachersDay = false
    private lateinit var mSmallLikeView:View

    companion object {
        private var POOL: RecyclerView.RecycledViewPool? = null

        @JvmStatic
        fun getPool(): RecyclerView.RecycledViewPool {
            return POOL ?: RecyclerView.RecycledViewPool()
        }
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        initView()
    }

    private fun initView() {
        // Inflates into this view itself, so root is this layout and the lookups below search its
        // inflated children.
        val root = View.inflate(context, R.layout.layout_like_and_comment_simple, this)
        mLikesList = root.findViewById(R.id.like_list)
        mDateView = root.findViewById(R.id.date)
        mLikeView = root.findViewById(R.id.action_like)
        mTvLikeView = root.findViewById(R.id.tv_like)
        mIvLikeView = root.findViewById(R.id.iv_like)
        mSmallLikeView = root.findViewById(R.id.like_view)
        mContentLayout = root.findViewById(R.id.content_layout)
        mArrow = root.findViewById(R.id.arrow)
        mCommentView = root.findViewById(R.id.action_comment)
        mCommentListView = root.findViewById(R.id.comment_list)
        mCommentListView.layoutManager = LinearLayoutManager(context)
        mCommentAdapter = CommentAdapter(context, true)
        mCommentListView.setRecycledViewPool(getPool())
        mCommentListView.adapter = mCommentAdapter
        // The listener receives the state from before the tap. The local flag then flips and the
        // icon is redrawn at once, so a false state becomes liked.
        mLikeView.setClick {
            mCommentClickListener?.onActionLikeClick(mPosition, mLiked)
            mLiked = !mLiked //记录本次的状态
            setIsLiked(mLiked)
        }
        mCommentView.setOnClickListener {
            mCommentClickListener?.onActionCommentClick(this, mPosition)
        }
        // Runs checkSize with no likes and no comments, so the panel starts hidden.
        setComments(arrayListOf())
        setEnable(true)
    }

    fun initPosition(position: Int){
        mPosition =position
    }
    fun setEnable(enable:Boolean){
        currentEnable = enable
        mLikeView.isEnabled = enable
        mCommentView.isEnabled = enable

        mTvLikeView.isSelected = enable
        mIvLikeView.isSelected = enable
        mCommentView.isSelected = enable
        // Visibility is recomputed here because showContentView depends on currentEnable.
        checkSize()
    }

    private fun showContentView(isShow: Boolean) {
        if (currentEnable&&isShow) {//当前是否可用，必须可用才能够进行显示隐藏操作，否则无论何时都不显示整个点赞评论界面
            mContentLayout.visibility = View.VISIBLE
            mArrow.visibility = View.VISIBLE
        } else {
            mContentLayout.visibility = View.GONE
            mArrow.visibility = View.GONE
        }
    }

    override fun setIsLiked(isLiked: Boolean) {
        checkMainThread()
        mLiked = isLiked
        resetLikeViewIcon(isLiked)
    }

    private fun resetLikeViewIcon(isLiked: Boolean) {
        // mIsTeachersDay is read here, so after a setTeachersDay change the liked icon only
        // updates on the next setIsLiked call.
        if (isLiked) {
            if (mIsTeachersDay){
                mIvLikeView.setImageResource(R.drawable.ic_liked_flower)
            }else{
                mIvLikeView.setImageResource(R.drawable.ic_liked_simple)
            }
        }else{
            mIvLikeView.setImageResource(R.drawable.selector_like_icon)
        }
    }

    override fun setLikes(likes: ArrayList<Like>) {
        checkMainThread()
        mLikesSize = likes.size
        // An empty list leaves the old names text in place, but checkSize hides it because
        // mLikesSize is then 0.
        if (likes.size > 0) {
            val sb = StringBuilder()
            // Duplicates are dropped by Like equality and each name gets a trailing 、, so for A
            // and B the builder holds A、B、 and the substring keeps A、B.
            likes.distinct().forEach {
                sb.append(it.creatorName)
                        .append("、")
            }
            mLikesList.text = sb.substring(0, sb.length - 1) // 去掉最后的顿号
        }
        checkSize()
    }

    override fun setComments(comments: ArrayList<Comment>) {
        checkMainThread()
        // The old list is read before setItems so the diff callback can compare the old items with
        // the new ones.
        val oldList = mCommentAdapter.currentItems
        mCommentAdapter.setItems(comments,SimpleCommentDiffCallback(oldList,comments))
        checkSize()
    }

    private fun checkSize() {
        // With no likes, nothing shows if there are no comments, otherwise only the comment list.
        // With likes, the names row always shows and the comment list shows only when comments
        // exist.
        if (mLikesSize == 0) {
            mLikesList.visibility = View.GONE
            mSmallLikeView.visibility = View.GONE
            if (mCommentAdapter.currentItems.size == 0) {
                showContentView(false)
            } else {
                mCommentListView.visibility = View.VISIBLE
                showContentView(true)
            }
        } else {
            mLikesList.visibility = View.VISIBLE
            mSmallLikeView.visibility = View.VISIBLE
            showContentView(true)
            if (mCommentAdapter.currentItems.size == 0) {
                mCommentListView.visibility = View.GONE
            } else {
                mCommentListView.visibility = View.VISIBLE
            }
        }

    }

    override fun addComment(comment: Comment) {
        checkMainThread()
        mCommentAdapter.addItemsOnFeet(arrayListOf(comment))
        checkSize()
    }

    override fun deleteComment(comment: Comment) {
        checkMainThread()
        // Removes the comment at the index of the first item equal to the given comment.
        mCommentAdapter.removeAt(mCommentAdapter.currentItems.indexOf(comment))
        checkSize()
    }

    override fun deleteComment(index: Int) {
        checkMainThread()
        mCommentAdapter.removeAt(index)
        checkSize()
    }

    override fun setCommentClickListener(listener: CommentClickListener) {
        // Only the list variant has the like and comment action callbacks used above, so a plain
        // CommentClickListener is rejected with IllegalArgumentException.
        if (listener !is ListCommentClickListener) {
            throw IllegalArgumentException("you should set ListCommentClickListener, not CommentClickListener!!!")
        }
        mCommentClickListener = listener
        // The same listener is also handed to the comment adapter.
        mCommentAdapter.setCommentClickListener(listener)
    }

    fun setDateString(date: String?) {
        checkMainThread()
        mDateView.text = date
    }

    private fun checkMainThread() {
        // Compares the main looper with the current thread's looper, which is null on threads
        // without one, so any non-UI thread throws IllegalAccessException.
        if (Looper.getMainLooper() != Looper.myLooper())
            throw IllegalAccessException("you must call this method on UI thread !!!")
    }

    fun setTeachersDay(isTeachersDay: Boolean) {
        mIsTeachersDay = isTeachersDay
        // Only the label text changes here; the icon follows on the next setIsLiked call.
        if (isTeachersDay) {
            mTvLikeView.text = App.instance.getString(R.string.thanks_to_baby)
        }else{
            mTvLikeView.text = App.instance.getString(R.string.like)
        }
    }
}
