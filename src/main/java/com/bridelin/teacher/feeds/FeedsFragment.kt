/*
 * Hosts a scrollable class feed that a shared presenter fills, and swaps between the list, a
 * loading spinner and empty-state panels. The fragment attaches itself to the presenter in
 * onCreateView, wires the list, refresh and load-more listeners, then asks for the first page once
 * a class id is stored. The presenter calls back into setFeeds, addFeedsOnFoot/addFeedsOnHead,
 * onRefresh, onLoadMore and onLoadFinish, and those callbacks move UI work onto the main thread.
 * feedsList is the single local copy of loaded items and drives paging offsets, cursors and
 * empty-state decisions.
 */
package com.bridelin.teacher.feeds

import android.os.Bundle
import android.os.Message
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.scwang.smartrefresh.layout.footer.BallPulseFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.api.FeedListQuery
import com.bridelin.teacher.compontents.base.BaseFragment
import com.bridelin.teacher.compontents.events.Events
import com.bridelin.teacher.compontents.network.NetWork
import com.bridelin.teacher.compontents.utils.loadUrl
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.feeds.FeedsContract.FeedError

import kotlinx.android.synthetic.main.fragment_feeds.*
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class FeedsFragment: BaseFragment() , FeedsContract.View{

    private var isActive: Boolean = false

    override fun isActive(): Boolean {
        return isActive
    }

    override fun setActive(active: Boolean) {
        isActive = active
    }

    /**
     * Assigned from FeedsPresenter.getInstance() in onCreateView, so it must not be read before
     * the view is created.
     */
    lateinit override var presenter: FeedsContract.Presenter

    /**
     * Set only after presenter is assigned; onNewEvent checks it so that a refresh event arriving
     * before onCreateView cannot touch the uninitialised lateinit presenter.
     */
    private var presenterInited = false

    private var feedsAdapter: FeedsAdapter? = null

    private lateinit var mLayoutManager: LinearLayoutManager

    /**
     * Elements are cast to FeedListQuery.Edge in loadFeeds to read paging cursors, so anything
     * else stored here fails there with a ClassCastException.
     */
    private var feedsList = ArrayList<Any>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_feeds, container, false)
        // The presenter is shared rather than per-fragment, so the view reference is reattached on
        // every view creation.
        presenter = FeedsPresenter.getInstance()
        presenterInited = true
        presenter.view = this
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()

        // With no stored class id, nothing is requested and the spinner or no-internet panel set
        // by initLayout stays up.
        if (Prefs.getString("class_id").isNotEmpty()){
            loadFeeds(0)
        }
    }

    /**
     * initFeedFlow runs first because it builds the adapter from the presenter, and initLayout may
     * already switch panels through onRefresh or onLoadFinish.
     */
    private fun initView() {
        initFeedFlow()
        initLoadMore()
        initRefresh()
        initLayout()
        initDefault()
    }

    private fun initDefault() {

    }

    private fun initLayout() {

        // Online, onRefresh(true) hides the list and shows the spinner. Offline,
        // onLoadFinish(NO_INTERNET) shows the no-internet panel, because feedsList is still empty
        // at this point.
        if (NetWork.isNetWorkAvailable()){
            onRefresh(true)
        } else {
            onLoadFinish(FeedError.NO_INTERNET)
        }
    }

    private fun initRefresh(){

        // Pull-to-refresh and the reload button both call loadFeeds(0), which fetches items newer
        // than the current head when feeds exist, or the first page when the list is empty.
        refresh_layout_feeds.setOnRefreshListener {
            loadFeeds(0)
        }

        refresh_layout_feeds.setRefreshHeader(ClassicsHeader(context))
        // When the fragment has no context, footer stays null and is passed to setRefreshFooter as
        // is.
        val footer = context?.let {
            BallPulseFooter(it).apply {
                setAnimatingColor(ContextCompat.getColor(App.instance, R.color.colorAccent))
            }
        }
        refresh_layout_feeds.setRefreshFooter(footer)

        reload_feeds.setOnClickListener {
            loadFeeds(0)
        }
    }

    private fun initLoadMore(){

        refresh_layout_feeds.isEnableLoadmore = true
        refresh_layout_feeds.isEnableRefresh = true

        refresh_layout_feeds.setOnLoadmoreListener {
            // The current item count is the offset. If the list is empty, that is 0 and loadFeeds
            // takes the refresh path instead of load-more.
            loadFeeds(offset = feedsList.size)
        }
    }

    private fun initFeedFlow(){

        feedsAdapter = activity?.let { FeedsAdapter(it, presenter) }

        mLayoutManager = LinearLayoutManager(context)

        feeds_list_view.layoutManager = mLayoutManager
        feeds_list_view.adapter = feedsAdapter

        // Captured by the touch listener and updated on every event, including ACTION_DOWN, so the
        // first move is compared with the touch-down position.
        var lastY = 0f

        feeds_list_view.setOnTouchListener(object :View.OnTouchListener{

            override fun onTouch(v: View?, event: MotionEvent?): Boolean {

                when (event!!.action){

                    MotionEvent.ACTION_MOVE -> {

                        // Finger moving up (rawY falling, e.g. 500 to 480) while more content lies
                        // below hides the FAB. Moving down shows it again.
                        if (event.rawY < lastY && feeds_list_view.canScrollVertically(1)) {
                            mHomeListener?.shouldShowFAB(false)
                        }

                        if (event.rawY > lastY && feeds_list_view.canScrollVertically(1)) {
                            mHomeListener?.shouldShowFAB(true)
                        }
                    }
                }
                lastY = event.rawY
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls
                // normally.
                return false
            }
        })
    }

    /**
     * true shows the spinner in place of the list; false restores the list and ends the
     * pull-to-refresh animation.
     */
    override fun onRefresh(isRefresh: Boolean) {
        activity?.runOnUiThread {
            if (!isRefresh){
                normal_feeds_layout.visibility = View.VISIBLE
                spin_kit.visibility = View.GONE
                refresh_layout_feeds?.finishRefresh()
            } else {
                normal_feeds_layout.visibility = View.GONE
                spin_kit.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The flag is ignored; every call just ends the load-more animation.
     */
    override fun onLoadMore(isLoadMore: Boolean) {
        activity?.runOnUiThread {
            refresh_layout_feeds?.finishLoadmore()
        }
    }

    override fun setFeeds(feeds: ArrayList<Any>) {
        activity?.runOnUiThread {
            // Replaces the list reference rather than copying, so later appends and load-more
            // offsets work on the list just given to the adapter.
            feedsList = feeds
            feedsAdapter?.setFeeds(feedsList)
            // Scrolls to the top only when a first child view exists and is visible.
            if (feeds_list_view.getChildAt(0) != null && feeds_list_view.getChildAt(0).isShown) {
                feeds_list_view.smoothScrollToPosition(0)
            }
            shouldShowFAB()
        }
    }

    /**
     * 必须在视图刷新结束后执行，否则会获取不到最新视图
     */
    private fun shouldShowFAB(){
        // After a 300 ms delay, if the list cannot scroll further down (content fits on screen or
        // is at the bottom), the FAB is shown.
        feeds_list_view.postDelayed({
            if (!feeds_list_view.canScrollVertically(1)){
                mHomeListener?.shouldShowFAB(true)
            }
        },300)
    }

    override fun addFeedsOnFoot(feeds: ArrayList<Any>) {
        // The start index is taken before appending. For example, 10 items plus 5 new ones notify
        // positions 10 to 14. The list itself is mutated on the calling thread; only the
        // notification is posted to the UI.
        val start = feedsList.size
        feedsList.addAll(start, feeds)
        launch(UI){
            feedsAdapter?.notifyItemRangeInserted(start, feeds.size)
        }
    }

    override fun addFeedsOnHead(feeds: ArrayList<Any>) {
        // Unlike addFeedsOnFoot, both the insert at index 0 and the notification run inside the UI
        // coroutine.
        launch(UI) {
            feedsList.addAll(0, feeds)
            feedsAdapter?.notifyItemRangeInserted(0, feeds.size)
        }
    }

    override fun onLoadFinish(error: FeedError) {
        activity?.runOnUiThread {
            // Skips all view work when the fragment is detached or its activity is finishing.
            if (activity == null || activity?.isFinishing ?: return@runOnUiThread) {
                return@runOnUiThread
            }

            when (error) {

                FeedError.NORMAL -> {

                    mHomeListener?.loadFinish(this, true)

                    default_no_feeds.visibility = View.GONE
                    default_no_internet_feeds.visibility = View.GONE
                    default_no_kid_feeds.visibility = View.GONE
                    normal_feeds_layout.visibility = View.VISIBLE

                    refresh_layout_feeds.isEnableRefresh = true
                }

                FeedError.NO_INTERNET -> {

                    // Skipped when feeds are already loaded, so a failed refresh keeps showing the
                    // existing items instead of the no-internet panel.
                    if (feedsList.size == 0) {

                        mHomeListener?.loadFinish(this, false)

                        default_no_feeds.visibility = View.GONE
                        default_no_internet_feeds.visibility = View.VISIBLE
                        default_no_kid_feeds.visibility = View.GONE
                        normal_feeds_layout.visibility = View.GONE

                        // Disabling refresh also makes getScrollable report false.
                        refresh_layout_feeds.isEnableRefresh = false
                    }
                }

                FeedError.NO_KID -> {

                    if (feedsList.size == 0) {

                        mHomeListener?.onNoKids(BaseFragment.TabType.FEED)
                        mHomeListener?.loadFinish(this, false)

                        default_no_feeds.visibility = View.GONE
                        default_no_internet_feeds.visibility = View.GONE
                        default_no_kid_feeds.visibility = View.VISIBLE
                        normal_feeds_layout.visibility = View.GONE

                        refresh_layout_feeds.isEnableRefresh = false
                    }
                }

                // Unlike NO_INTERNET and NO_KID, this case replaces the list with the empty panel
                // even when feedsList still holds items.
                FeedError.NO_FEED -> {

                    mHomeListener?.loadFinish(this, false)

                    default_no_feeds.visibility = View.VISIBLE
                    no_pic_feeds.loadUrl(context, R.drawable.home_default_pic)
                    default_no_internet_feeds.visibility = View.GONE
                    default_no_kid_feeds.visibility = View.GONE
                    normal_feeds_layout.visibility = View.GONE

                    refresh_layout_feeds.isEnableRefresh = false
                }

                else -> {
                }
            }
        }
    }

    override fun onNewEvent(msg: Message) {
        when (msg.what) {

            Events.FEEDS_REFRESH -> {
                if (presenterInited) {
                    loadFeeds(0)
                }
            }


            Events.FEEDS_DELETE -> {
                launch(UI) {
                    if (feedsList.size > 0) {
                        // msg.obj must be an Int position; the emptiness check below re-reads
                        // feedsList after the adapter removal.
                        feedsAdapter?.removeFeedAt(msg.obj as Int)
                        if (feedsList.size == 0) {
                            // Clears the cached-feed flag once the last item is removed, then
                            // shows the no-feed panel.
                            Prefs.put("has_feed_cache", false)
                            onLoadFinish(FeedError.NO_FEED)
                        }

                        shouldShowFAB()
                    }
                }
            }

            else -> {
            }
        }
    }

    override fun getScrollable(): Boolean {
        // Reports false when the layout is gone or when an error state has disabled refresh.
        return refresh_layout_feeds?.isEnableRefresh?:false
    }

    /**
     * Every request asks for 10 items for the stored class id. Negative offsets are ignored.
     */
    private fun loadFeeds(offset:Int, uploadId: String? = null){
        if (offset < 0){
            return
        }

        if (offset == 0){
            if (feedsList.size > 0){
                if (uploadId != null){
                    presenter.requestFeeds(feedsList.size, Prefs.getString("class_id"), 10, uploadId, null)
                } else {
                    // Refresh with existing items passes the first edge's cursor, or uploadId in
                    // its place when one is given, along with the current count.
                    presenter.requestFeeds(feedsList.size, Prefs.getString("class_id"), 10, null, (feedsList[0] as FeedListQuery.Edge).cursor())
                }
            }else {
                presenter.requestFeeds(feedsList.size, Prefs.getString("class_id"), 10, null, null)
            }
        } else {
            // Any positive offset requests the page after the last edge's cursor; the offset value
            // itself is not forwarded, and 0 is passed in its slot.
            presenter.loadMoreFeeds(Prefs.getString("class_id"), 10, 0, (feedsList[feedsList.size - 1] as FeedListQuery.Edge).cursor())
        }
    }
}
