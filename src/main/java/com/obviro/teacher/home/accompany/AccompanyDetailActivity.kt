/*
 * Shows a web page in full screen with a drawer of class companion feeds below it, built on
 * AbstractWebActivity. onViewCreated attaches both presenters, reads the intent extras, loads the
 * page and requests the first feed page, while the drawer starts hidden. When the page calls the
 * "kid17" bridge, the drawer is collapsed to its peek height, and a pull up at the bottom of the
 * page then expands it. Feed pages are fetched by the cursor of the last item, and the presenter
 * callbacks write into mFeedList, which the adapter and the click handlers index by position.
 * isAutoLoadingMore and isHasMore are shared between the scroll listener and those callbacks, so
 * that only one page request is pending at a time.
 */
package com.obviro.teacher.home.accompany

import android.content.Context
import android.view.ViewOutlineProvider
import android.view.MotionEvent
import android.graphics.Outline
import com.obviro.teacher.interactive.mvp.InteractiveModel
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.obviro.library.api.ClazzCompanionFeedsQuery
import com.obviro.library.business.UserManager
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.LogUtils
import com.obviro.teacher.R
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.ClazzFeedEdge
import com.obviro.teacher.components.data.Like
import com.obviro.teacher.components.data.Wrapper
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.utils.IAudioManager
import com.obviro.teacher.components.widgets.LoadMoreFooter
import com.obviro.teacher.components.widgets.RoundFrameLayout
import com.obviro.teacher.home.book.clazz.detail.ClazzDetailActivity
import com.obviro.teacher.interactive.mvp.InteractiveContract
import com.obviro.teacher.interactive.mvp.InteractivePresenter
import com.obviro.teacher.web.AbstractWebActivity
import com.obviro.teacher.web.ScrollWebView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

import io.sentry.Sentry

import kotlin.random.Random

class AccompanyDetailActivity : AbstractWebActivity(), AccompanyContract.IView, InteractiveContract.View {


    companion object {

        /**
         * A null context returns without doing anything; otherwise the intent from newIntent is
         * started as it is.
         */
        fun start(context: Context?, url: String, companionId: String, bgColor: String, clazzId: String?) {
            if (context == null) return
            val intent = newIntent(context, url, companionId, bgColor, clazzId)
            context.startActivity(intent)
        }

        /**
         * These keys are the ones that onViewCreated and setBgColor read back. clazzId may be
         * null, which later selects the kindergarten title and sends an empty class id in feed
         * requests.
         */
        fun newIntent(context: Context?, url: String, companionId: String, bgColor: String, clazzId: String?): Intent {
            val intent = Intent(context, AccompanyDetailActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("clazzId", clazzId)
            intent.putExtra("bgColor", bgColor)
            intent.putExtra("companionId", companionId)
            return intent
        }
    }

    /**
     * Peek height in pixels. It is also the pull threshold for expanding the drawer and, doubled,
     * the part of the screen left out of maxDistance.
     */
    private val mPeekHeight = DensityUtil.dip2px(70F)
    private var bottomBehavior: BottomSheetBehavior<*>? = null
    /**
     * Resolved on first use, which here happens only when an unlike succeeds; checkNotNull throws
     * IllegalStateException if UserManager has no user id at that point.
     */
    private val userId: String by lazy { createUserId() }
    private var mClazzId: String? = null
    private lateinit var mCompanionId: String
    private val interactivePresenter:InteractivePresenter by lazy { createInteractivePresenter() }
    // 用于标记按下的位置
    private var webViewTouchStartY = 0f
    override var likeId: String? = null
    private val mPresenter by lazy {
        createMPresenter()
    }

    /**
     * Stays 0 if the bgColor extra cannot be parsed.
     */
    private var mBgColor = 0

    override val progressBar: ProgressBar?
        get() = null

    override val webView: WebView?
        get() = findViewById(R.id.accompany_web_view)

    override fun onPageTitleLoaded(title: String?) {

    }

    override fun onLoadFinish(listResult: ListResult) {
    }

    override val contentResId: Int
        get() = R.layout.activity_accompany_detail

    /**
     * The order matters: the presenters must be attached and mCompanionId set before
     * loadClazzFeeds, and initFeeds must create mAdapter before any setData callback touches it.
     */
    override fun onViewCreated() {
        interactivePresenter.attachView(this)
        mPresenter.attachView(this)
        mCompanionId = intent.getStringExtra("companionId").orEmpty()
        mClazzId = intent.getStringExtra("clazzId")
        setBgColor()
        setLoadingView()
        initWebView()
        initBottomSheet()
        initFeeds()
        loadClazzFeeds()
    }

    private fun initBottomSheet() {
        findViewById<RoundFrameLayout?>(R.id.accompany_drawer)?.outlineProvider = bottomSheetOutlineProvider()
        bottomBehavior = BottomSheetBehavior.from(findViewById<RoundFrameLayout>(R.id.accompany_drawer))
        bottomBehavior?.peekHeight = mPeekHeight
        bottomBehavior?.isHideable = true
        // The drawer starts hidden and only kid17LoadCompletedRunnable brings it to collapsed, so
        // the drawer appears only after the page reports that it has loaded.
        bottomBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        findViewById<ScrollWebView?>(R.id.accompany_web_view)?.setScrollChangeListener(object : ScrollWebView.ScrollListener {
            override fun onScrollChanged(mWebView: WebView, x: Int, y: Int, dX: Int, dY: Int) {
                // The tip shows only when the page cannot scroll further down and the drawer sits
                // collapsed; in every other case it is hidden.
                if (mWebView.canScrollVertically(1) || bottomBehavior?.state != BottomSheetBehavior.STATE_COLLAPSED) {
                    findViewById<TextView?>(R.id.accompany_scroll_tip)?.visibility = View.INVISIBLE
                } else {
                    findViewById<TextView?>(R.id.accompany_scroll_tip)?.visibility = View.VISIBLE
                }
            }
        })
        // This is the pull distance that maps cover alpha from 0 to 1. Example: a 2000 px screen
        // with a 210 px peek gives 2000 - 420 = 1580.
        val maxDistance = DensityUtil.getScreenHeight(this) - mPeekHeight * 2
        findViewById<ScrollWebView?>(R.id.accompany_web_view)?.setOnTouchListener(webTouchListener(this@AccompanyDetailActivity, maxDistance))

        bottomBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                val top = bottomSheet.top
                // A sheet top at screenHeight - 2*peek gives 0, and a top at 0 gives 1. With
                // 2000/210 px, a top at 790 gives (2000-790-420)/1580 = 0.5. A negative offset
                // means the sheet is moving toward hidden, and then the cover is left as it is.
                var rate = (DensityUtil.getScreenHeight(this@AccompanyDetailActivity) - top - mPeekHeight * 2).toFloat() / maxDistance.toFloat()
                if (slideOffset > 0) {
                    findViewById<View?>(R.id.accompany_cover)?.alpha = rate
                }
            }

            // Expanding calls disableBgm(false) and collapsing stops audio playback; all other
            // states are ignored.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        disableBgm(false)
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        IAudioManager.stopPlay()
                    }
                }
            }
        })
    }

    private lateinit var mAdapter: AccompanyFeedAdapter

    /**
     * Replaced by setData and appended to by addItemsOnFoot. Click handlers index into it by
     * adapter position, so it must stay in step with what the adapter shows.
     */
    private var mFeedList = ArrayList<ClazzFeedEdge>()

    private fun initFeeds() {
        mAdapter = AccompanyFeedAdapter(this).apply {
            setItems(mFeedList, AnyDiffCallback(currentItems, mFeedList))
        }
        findViewById<RecyclerView?>(R.id.accompany_feeds)?.adapter = mAdapter
        // Two vertical columns, which is why the scroll listener has to check the last visible
        // position of each span.
        findViewById<RecyclerView?>(R.id.accompany_feeds)?.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        mAdapter.setOnClickListener(object : AccompanyFeedAdapter.OnClickListener {
            override fun onItemClick(position: Int) {
                val node = mFeedList[position]
                ClazzDetailActivity.actionStart(this@AccompanyDetailActivity, node.node.id)
            }

            override fun onActionLikeClick(isLiked: Boolean, position: Int) {
                val node = mFeedList[position]
                // isLiked is the item's current state: an item not yet liked sends a like, and a
                // liked one sends an unlike with its stored likeId (empty if absent). Results come
                // back to onLikedInList or onDisLikedInList with the same position.
                if (!isLiked) {
                    interactivePresenter.likeInList(node.node.id, position)
                } else {
                    interactivePresenter.disLikeInList(node.node?.like?.likeId.orEmpty(), position)
                }

            }
        })
        findViewById<RecyclerView?>(R.id.accompany_feeds)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                findViewById<RecyclerView?>(R.id.accompany_feeds)?.let {
                    it.layoutManager?.let {
                        // The cast relies on the StaggeredGridLayoutManager that was set just
                        // above.
                        val staggeredGridLayoutManager = it as StaggeredGridLayoutManager
                        val spanCount = staggeredGridLayoutManager.spanCount
                        // Each span reports its own last visible position, and the loop keeps the
                        // largest.
                        val aryInt = IntArray(spanCount)
                        staggeredGridLayoutManager.findLastVisibleItemPositions(aryInt)
                        var maxPositon = aryInt[0]
                        for (i in 0 until spanCount) {
                            if (aryInt[i] > maxPositon) {
                                maxPositon = aryInt[i]
                            }
                        }
                        // This prefetches 5 items ahead. With 20 items and 15 as the furthest
                        // visible position, 15 + 5 == 20 == itemCount, so the next page is
                        // requested.
                        maxPositon += 5
                        // isAutoLoadingMore stays true until the page's result or error clears it,
                        // so repeated scroll events cannot queue a second request for the same page.
                        if (maxPositon == mAdapter.itemCount && !isAutoLoadingMore && isHasMore) {
                            loadClazzFeeds()
                            isAutoLoadingMore = true
                        }
                    }
                }
            }
        })

        // A load-more from the refresh footer is ignored while an automatic request is still
        // pending.
        findViewById<SmartRefreshLayout?>(R.id.accompany_refresh)?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                if (!isAutoLoadingMore) {
                    loadClazzFeeds()
                }
            }
        })
    }

    /**
     * With no class id the kindergarten title is used, otherwise the class title. An empty list
     * stretches the header to 372dp and shows the default layout; otherwise the header is 50dp.
     */
    private fun initFeedTitleView(count: SpannableStringBuilder?) {
        findViewById<TextView>(R.id.companion_feeds_title).text =
            if (mClazzId.isNullOrBlank()) {
                getString(R.string.kindergarten_companion)
            } else {
                getString(R.string.clazz_companion)
            }
        findViewById<TextView>(R.id.companion_feeds_count).text = count
        val layoutParams = findViewById<ConstraintLayout>(R.id.companion_feeds_title_layout).layoutParams

        if (mFeedList.isEmpty()) {
            layoutParams.height = DensityUtil.dip2px(372F)
            findViewById<ConstraintLayout?>(R.id.default_layout)?.visibility = View.VISIBLE
        } else {
            layoutParams.height = DensityUtil.dip2px(50F)
            findViewById<ConstraintLayout?>(R.id.default_layout)?.visibility = View.GONE

        }
        // The params are assigned back so that the view lays out again with the new height.
        findViewById<ConstraintLayout>(R.id.companion_feeds_title_layout).layoutParams = layoutParams
    }

    private fun initWebView() {
        webView?.settings?.setAppCacheEnabled(true)
        // The page reaches JsToAndroidInterface through the global name "kid17".
        webView?.addJavascriptInterface(JsToAndroidInterface(), "kid17")
        val url = this.url
        url?.let {
            webView?.loadUrl(url)
        }
        findViewById<ImageView?>(R.id.accompany_back)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })
        // This hides the loading view 1 s after setup even if the page never calls
        // kid17_loadCompleted.
        hideLoadingView()
    }

    override fun onRefresh(refreshing: Boolean) {

    }

    /**
     * Clears the pending flag and stops the footer animation, so that another page can be
     * requested.
     */
    override fun onLoadMore(refreshing: Boolean) {
        isAutoLoadingMore = false
        findViewById<SmartRefreshLayout?>(R.id.accompany_refresh)?.finishLoadMore()
    }

    private fun setLoadingView() {
        Glide.with(this).asGif().load(R.drawable.icon_loading_companion).into(findViewById<ImageView>(R.id.accompany_loading))
        val tipArray = resources.getStringArray(R.array.companion_tip_list)
        // The upper bound of nextInt is exclusive, so the index always falls inside the array; an
        // empty tip array would make nextInt throw IllegalArgumentException.
        val random = Random(System.currentTimeMillis()).nextInt(0, tipArray.size)
        findViewById<TextView?>(R.id.random_tip)?.text = tipArray[random]
    }

    private fun setBgColor() {
        // A missing or malformed color makes Color.parseColor throw. The catch then skips every
        // line after the parse, so the layout, web view, status bar and cover all keep their
        // default colors.
        try {
            val colorString = intent.getStringExtra("bgColor")
            mBgColor = Color.parseColor(colorString)
            findViewById<FrameLayout?>(R.id.accompany_web_layout)?.setBackgroundColor(mBgColor)
            // The web view is made transparent so that the layout's background color shows through
            // the page.
            webView?.setBackgroundColor(Color.TRANSPARENT)
            webView?.background?.alpha = 0
            this.window.statusBarColor = mBgColor
            findViewById<View?>(R.id.accompany_cover)?.setBackgroundColor(mBgColor)
        } catch (e: Exception) {
            LogUtils.d("解析背景色失败")
            Sentry.capture(e)
            e.printStackTrace()
        }
    }

    /**
     * On success the item is marked liked, and the new like id is stored for a later unlike. The
     * like is added to likeList, and the row is redrawn with the position as payload. A null data
     * value shows the error code instead.
     */
    override fun onLikedInList(position: Int, result: Wrapper<Like>?) {
        val like = result?.data
        if (like != null) {
            mFeedList[position].node.like.isLiked = true
            mFeedList[position].node.like.likeId = like.id
            mFeedList[position].node.likeList.add(like)
            mAdapter.notifyItemChanged(position, position)
        } else {
            toast(result?.errorCode)
        }
    }

    override fun onDisLikedInList(position: Int, result: Wrapper<Boolean>?) {
        if (result?.data == true) {
            mFeedList[position].node.like.isLiked = false
            mFeedList[position].node.like.likeId = null
            // Only the first like by the current user is removed, matched on creatorId.
            val me = mFeedList[position].node.likeList.firstOrNull { it.creatorId == userId }
            if (me != null) {
                mFeedList[position].node.likeList.remove(me)
            }
            mAdapter.notifyItemChanged(position, position)
        } else {
            toast(result?.errorCode)
        }
    }

    private var isAutoLoadingMore = false

    /**
     * Cursor paging with 10 items per page: an empty list sends a null cursor for the first page,
     * otherwise the cursor of the last item. Example: after 10 items, the request starts after the
     * cursor of item 9.
     */
    private fun loadClazzFeeds() {
        if (mFeedList.isEmpty()) {
            mPresenter.getClazzFinishedCompanionFeeds(mClazzId.orEmpty(), mCompanionId, 10, null)
        } else {
            mPresenter.getClazzFinishedCompanionFeeds(mClazzId.orEmpty(), mCompanionId, 10, mFeedList[mFeedList.size - 1].cursor)
        }
    }

    private var isHasMore = false

    /**
     * Updates the footer's no-more state and ends any load-more animation that is running.
     */
    private fun setHasMore(hasMore: Boolean) {
        isHasMore = hasMore
        (findViewById<SmartRefreshLayout>(R.id.accompany_refresh)?.refreshFooter as LoadMoreFooter?)?.setHasMore(hasMore)
        findViewById<SmartRefreshLayout?>(R.id.accompany_refresh)?.finishLoadMore()
    }

    override fun setData(data: ClazzCompanionFeedsQuery.Data?, clazzFeedList: ArrayList<ClazzFeedEdge>, hasMore: Boolean) {
        // Both counts fall back to 0 when the query data or its nested fields are null.
        val finishedCount = data?.clazzFinishedListCompanions()?.visibleFinishedStudentsNum() ?: 0
        val allCount = data?.clazzFinishedListCompanions()?.activeStudentsNum() ?: 0
        val countStr = getString(R.string.clazz_companion_count, finishedCount, allCount)
        val countSpan = SpannableStringBuilder(countStr)
        // Colors the first occurrence of the finished count's digits. Example: finishedCount 12
        // found at index 4 gives a span from 4 to 6.
        countSpan.setSpan(ForegroundColorSpan(Color.parseColor("#1d1d1e")), countStr.indexOf(finishedCount.toString()), (countStr.indexOf(finishedCount.toString()) + finishedCount.toString().length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // An empty result keeps the current list. A non-empty one swaps in the presenter's list,
        // diffed against the adapter's current items, and later pages are appended to that same
        // list.
        if (clazzFeedList.isEmpty().not()) {
            mFeedList = clazzFeedList
            mAdapter.setItems(mFeedList, AnyDiffCallback(mAdapter.currentItems, mFeedList))
        }
        setHasMore(hasMore)
        initFeedTitleView(countSpan)
    }

    override fun setData(data: ArrayList<ClazzFeedEdge>, hasMore: Boolean) {

    }

    /**
     * Example: 10 existing items plus 10 new ones insert at 10 with a count of 10. The flag is
     * cleared even for an empty page, so scrolling can ask again while hasMore holds.
     */
    override fun addItemsOnFoot(data: ArrayList<ClazzFeedEdge>, hasMore: Boolean) {
        if (data.isNotEmpty()) {
            val insertStart = mFeedList.size
            mFeedList.addAll(insertStart, data)
            mAdapter.notifyItemRangeInserted(insertStart, data.size)
        }
        isAutoLoadingMore = false
        setHasMore(hasMore)
    }

    /**
     * Audio stops whenever the activity leaves the screen, not only when it is destroyed.
     */
    override fun onStop() {
        super.onStop()
        IAudioManager.stopPlay()
    }

    /**
     * Both presenters are detached here so that late results do not reach a destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        IAudioManager.stopPlay()
        interactivePresenter.detachView()
        mPresenter.detachView()
    }

    private fun hideLoadingView() {
        // Posting on the web view runs the hide on the UI thread; with no web view nothing is
        // posted and the loading view stays.
        webView?.postDelayed(hideLoadingRunnable(this), 1000L)
    }

    /**
     * Rounds the top corners of the feeds drawer.
     */
    private fun bottomSheetOutlineProvider() = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val radius = DensityUtil.dip2px(12f)
            // The rectangle reaches one radius below the view, so only the top corners fall inside
            // the visible area and come out rounded.
            outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())
        }
    }

    /**
     * Pulling up at the end of the page brings the collapsed feeds drawer up: the cover fades in
     * with the pull over maxDistance, and a pull longer than the peek height expands the drawer.
     */
    private fun webTouchListener(activity: AccompanyDetailActivity, maxDistance: Int) = View.OnTouchListener { v, event ->
        when (event.action) {
            // Records the raw screen Y so that later moves can measure how far the finger has
            // pulled up.
            MotionEvent.ACTION_DOWN -> webViewTouchStartY = event.rawY
            MotionEvent.ACTION_MOVE -> if (!v.canScrollVertically(1) && bottomBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                // Upward pulls are positive, and downward ones are clamped to 0. Example: a down
                // at 1500 and a move to 1100 give 400 / 1580 ≈ 0.25 alpha.
                val pulled = (webViewTouchStartY - event.rawY).coerceAtLeast(0f)
                activity.findViewById<View?>(R.id.accompany_cover)?.alpha = (pulled / maxDistance).coerceAtMost(1f)
            }
            MotionEvent.ACTION_UP -> if (!v.canScrollVertically(1) && bottomBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                // Expands only when the pull exceeds the peek height in pixels, e.g. more than 210
                // px; shorter pulls reset the cover to clear.
                if (webViewTouchStartY - event.rawY > mPeekHeight) {
                    bottomBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    activity.findViewById<View?>(R.id.accompany_cover)?.alpha = 0f
                }
            }
        }
        // Returning false lets the web view still handle the touch, so the page keeps scrolling
        // normally.
        false
    }

    private fun hideLoadingRunnable(activity: AccompanyDetailActivity) = Runnable {
        activity.findViewById<View?>(R.id.accompany_loading)?.visibility = View.GONE
        activity.findViewById<View?>(R.id.random_tip)?.visibility = View.GONE
    }

    /**
     * Once the page has drawn, the feeds drawer shows at its peek height.
     */
    private fun kid17LoadCompletedRunnable(js: JsToAndroidInterface) = Runnable {
        // Hides the loading view at once, then collapses the drawer. Collapsing makes the drawer
        // visible at its peek height and enables the pull and tip logic, which both check for
        // STATE_COLLAPSED.
        hideLoadingRunnable(this).run()
        bottomBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    inner class JsToAndroidInterface : JSToAndroidInterface() {
        @JavascriptInterface
        fun kid17_loadCompleted(jsonData: String) {
            // Bridge methods are called off the UI thread, so the work is posted to the web view
            // and runs on the UI thread 1 s later.
            webView?.postDelayed(kid17LoadCompletedRunnable(this), 1000L)
        }
    }
}

private fun AccompanyDetailActivity.createInteractivePresenter(): InteractivePresenter {
    return InteractivePresenter(InteractiveModel)
}

private fun AccompanyDetailActivity.createUserId(): String {
    // Throws IllegalStateException when UserManager holds no user id.
    return checkNotNull(UserManager.userId)
}

private fun AccompanyDetailActivity.createMPresenter(): AccompanyPresenter {
    return AccompanyPresenter(AccompanyModel())
}
