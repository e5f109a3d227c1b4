/*
 * Runs the inspiration search screen in one of two modes, chosen by the "searchCategory" extra.
 * ALL builds a view pager of five category tabs and hands the typed key to them through
 * EventManager. Any other category shows a single list that SearchPresenter fills through the
 * SearchContract.IView callbacks, with refresh starting from no cursor and load-more continuing
 * from the last item's cursor. Each onResume starts a new SearchPageEvent with empty key and count
 * lists; searches append to those lists, from the presenter or from tab events, and onStop sends
 * the event.
 */
package com.obviro.teacher.home.book.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.api.InspirationSearchQuery
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.library.track.SearchPageEvent
import com.obviro.library.track.TrackManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.SearchCategoryData
import com.obviro.teacher.components.data.SearchCategoryEnum
import com.obviro.teacher.components.widgets.LoadMoreFooter
import com.obviro.teacher.home.inspiration.InspirationDetailActivity
import com.netease.nim.uikit.common.util.string.StringUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_search.*

class SearchActivity : BaseActivity(), SearchContract.IView {
    // Created lazily; onCreate attaches the view before initCategoryView can call loadData, so
    // results always have a view to land on.
    private val mPresenter: SearchPresenter by lazy { SearchPresenter(SearchModel) }
    // Set only by initListView, so in ALL mode it stays null and the null-checked calls on it do
    // nothing.
    private var mAdapter: SearchResultAdapter? = null
    private var inputMethodManager: InputMethodManager? = null
    // A null value in these three stub fields means that stub has not been inflated yet; each is
    // inflated on first need and then only toggled.
    private var mStubDefault: View? = null
    private var mStubNoData: View? = null
    private var mStubNoNet: View? = null
    private var fromExamplesPage = false
    private var fromPublish = false
    private var searchKey: String? = null
    private var searchCategory = SearchCategoryEnum.ALL
    // Replaced in initCategoryView for TASK, NOTICE and SHARE; ACTIVITY and ALL keep this value.
    private var types = listOf(InspirationTypeEnum.ACTIVITY)
    // Parallel with searchResultNumbers: the key at index i produced the count at index i. Both
    // are rebuilt empty by initTrack.
    private var searchKeys: ArrayList<String>? = null
    private var searchResultNumbers: ArrayList<Int>? = null
    private var searchTrackEvent: SearchPageEvent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        mPresenter.attachView(this)
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        initData()
        initListener()
        initCategoryView()
        // The list area stays hidden until a search reports NORMAL through onLoadFinish.
        showDefaultView()
        // The keyboard request is delayed 500 ms after the layout is set.
        content?.postDelayed({
            showKeyBoard()
        }, 500)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a detail page starts a fresh tracking session
        // after onStop has already sent the previous one.
        initTrack()
    }

    private fun initTrack() {
        // Any entry not from the examples page is labelled "publishPage", whatever fromPublish
        // holds.
        var searchFromPage = if (fromExamplesPage) "activitySamplePage" else "publishPage"
        var startSearchTime = TrackManager.getTimeString()
        searchKeys = arrayListOf()
        searchResultNumbers = arrayListOf()
        searchTrackEvent = SearchPageEvent(UserManager.userId,
                UserManager.clazzId,
                startSearchTime,
                searchFromPage)
    }

    private fun initData() {
        fromExamplesPage = intent.getBooleanExtra("fromExamplesPage", false)
        fromPublish = intent.getBooleanExtra("fromPublish", false)
        searchKey = intent.getStringExtra("searchKey")
        // actionStart always puts this extra, with ALL as its default.
        searchCategory = intent.getSerializableExtra("searchCategory") as SearchCategoryEnum
        // The text watcher is added later, in initListener, so this setText does not reset the
        // view or hide ll_search_all.
        content?.setText(searchKey)
    }

    private fun initListener() {
        refresh_layout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }
        })
        refresh_layout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(false)
            }

        })
        content?.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only ACTION_DOWN is handled, so one Enter press (a down and an up event) runs
                // one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event != null && event.action == KeyEvent.ACTION_DOWN) {
                    inputMethodManager?.hideSoftInputFromWindow(search_layout.windowToken, 0)
                    // Single-category mode reloads its own list from the first page; ALL mode
                    // hands the key to the tabs instead.
                    if (searchCategory != SearchCategoryEnum.ALL) {
                        loadData(true)
                    } else {
                        val key = content?.text?.toString()
                        val content = StringUtil.removeBlanks(key)
                        if (!content.isBlank()) {
                            // Switches to the first tab and reveals ll_search_all, which the text
                            // watcher hides on every edit.
                            tab_layout.currentTab = 0
                            ll_search_all.visibility = View.VISIBLE
                            // hands the search key to the "all" tab
                            val msg = Message.obtain(null, Events.SEARCH_CATEGORY_INSPRATION)
                            msg.obj = content
                            EventManager.publishEvent(msg)
                        }
                    }
                    // Consuming Enter keeps the EditText from also acting on it.
                    return true
                }
                return false
            }
        })
        cancel?.setOnClickListener {
            onBackPressed()
        }
        content?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit, including clearing, hides the delete button when the text is empty,
                // returns to the default view and hides the results, so old results never sit
                // beside changed text; a new search needs Enter.
                delete?.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
                showDefaultView()
                ll_search_all.visibility = View.INVISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        delete?.setOnClickListener {
            // Clearing fires the watcher above, which hides this button and resets the view.
            content?.text?.clear()
        }
        list_view?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Every scroll state change, including the start of a drag, hides the keyboard.
                inputMethodManager?.hideSoftInputFromWindow(search_layout.windowToken, 0)
            }
        })
    }

    private fun initViewPage() {
        val data = arrayListOf<SearchCategoryData>()
        data.add(SearchCategoryData(SearchCategoryEnum.ALL, getString(R.string.all), fromExamplesPage, fromPublish))
        data.add(SearchCategoryData(SearchCategoryEnum.ACTIVITY, getString(R.string.class_feed), fromExamplesPage, fromPublish))
        data.add(SearchCategoryData(SearchCategoryEnum.TASK, getString(R.string.home_work), fromExamplesPage, fromPublish))
        data.add(SearchCategoryData(SearchCategoryEnum.NOTICE, getString(R.string.notice), fromExamplesPage, fromPublish))
        data.add(SearchCategoryData(SearchCategoryEnum.SHARE, getString(R.string.share), fromExamplesPage, fromPublish))
        view_page?.adapter = SearchCategoryAdapter(data, supportFragmentManager)
        // With five pages and a limit of 5, no tab page is dropped when it goes off screen.
        view_page?.offscreenPageLimit = 5
        tab_layout?.setViewPager(view_page)
        tab_layout?.onPageSelected(0)
    }

    private fun initCategoryView() {
        if (searchCategory == SearchCategoryEnum.ALL) {
            initViewPage()
        } else {
            initListView()
            // Maps the screen category to the inspiration type sent with each request, for example
            // NOTICE to a one-item list holding InspirationTypeEnum.NOTICE.
            types = when (searchCategory) {
                SearchCategoryEnum.TASK -> listOf(InspirationTypeEnum.TEACHER_TASK)
                SearchCategoryEnum.NOTICE -> listOf(InspirationTypeEnum.NOTICE)
                SearchCategoryEnum.SHARE -> listOf(InspirationTypeEnum.SHARE)
                else -> listOf(InspirationTypeEnum.ACTIVITY)
            }
            // Searches at once with the key from the intent; if that key is blank, loadData
            // returns without a request.
            loadData(true)
        }
    }

    private fun loadData(isRefresh: Boolean) {
        val key = content?.text?.toString()
        val content = StringUtil.removeBlanks(key)
        // A blank key sends no request, so pull-to-refresh or load-more with empty text does
        // nothing here.
        if (content.isBlank()) {
            return
        }
        mAdapter?.setSearchKey(content)
        // A refresh passes null to start from the first page. A load-more after items A, B and C
        // passes C's cursor so the next page follows C.
        val cursor = if (isRefresh) null else mAdapter?.currentItems?.last()?.cursor()
        mPresenter.requestSearchResult(content, types, cursor)
    }

    private fun initListView() {
        list_view?.layoutManager = LinearLayoutManager(this)
        list_view?.adapter = SearchResultAdapter(this) {
            it.node()?.id()?.also { id ->
                InspirationDetailActivity.start(id, this,
                        UserManager.clazzId,
                        enterType = "searchPage", fromExamplesPage = fromExamplesPage,
                        fromPublish = fromPublish)
            }
        }.also { mAdapter = it }
    }

    override fun onRefresh(refreshing: Boolean) {
        // Drives the separate loading indicator, not the pull-to-refresh header.
        loading?.visibility = if (refreshing) View.VISIBLE else View.GONE
    }

    // The flag is ignored; this only ends the load-more animation.
    override fun onLoadMore(loading: Boolean) {
        refresh_layout?.finishLoadMore()
    }

    override fun setData(data: ArrayList<InspirationSearchQuery.Edge>, hasMore: Boolean) {

        // DiffCallback compares the shown items with the new page so the adapter can apply only
        // the changes.
        mAdapter?.setItems(data, SearchResultAdapter.DiffCallback(mAdapter!!.currentItems, data))
        // A new result set starts at the top.
        list_view?.smoothScrollToPosition(0)
        refresh_layout?.finishRefresh()
        (refresh_layout?.refreshFooter as? LoadMoreFooter)?.setHasMore(hasMore)
        inputMethodManager?.hideSoftInputFromWindow(search_layout.windowToken, 0)
    }

    override fun setSearchResultInfo(currentSearchKey: String, resultNumbers: Int) {
        // The presenter reports each single-category search here; tab searches arrive through
        // onNewEvent instead.
        searchKeys?.add(currentSearchKey)
        searchResultNumbers?.add(resultNumbers)
    }

    override fun addItemsOnFoot(data: ArrayList<InspirationSearchQuery.Edge>, hasMore: Boolean) {
        // The new page is appended below the existing items, with no scroll.
        mAdapter?.addItemsOnFeet(data)
        refresh_layout?.finishLoadMore()
        (refresh_layout?.refreshFooter as? LoadMoreFooter)?.setHasMore(hasMore)
    }

    override fun onLoadFinish(result: ListResult) {
        when (result) {
            ListResult.NO_INTERNET -> {
                // The reload button is wired only once, when the stub is first inflated; later
                // NO_INTERNET results just show it again.
                if (null == mStubNoNet) {
                    // The reload button always runs a fresh search from the first page.
                    mStubNoNet = stub_search_no_internet?.inflate()
                    mStubNoNet?.let {
                        it.findViewById<TextView?>(R.id.reload)?.setOnClickListener {
                            loadData(true)
                        }
                    }
                }
                mStubNoNet?.visibility = View.VISIBLE
                mStubNoData?.visibility = View.GONE
                mStubDefault?.visibility = View.GONE
                refresh_layout?.visibility = View.GONE
            }
            // Shows the list and hides all three stubs.
            ListResult.NORMAL -> {
                mStubNoData?.visibility = View.GONE
                mStubNoNet?.visibility = View.GONE
                mStubDefault?.visibility = View.GONE
                refresh_layout?.visibility = View.VISIBLE
            }
            // Inflated on first empty result; the list is hidden rather than cleared here.
            ListResult.NO_DATA -> {
                if (null == mStubNoData) {
                    mStubNoData = stub_search_no_data?.inflate()
                }
                mStubNoData?.visibility = View.VISIBLE
                mStubNoNet?.visibility = View.GONE
                mStubDefault?.visibility = View.GONE
                refresh_layout?.visibility = View.GONE
            }
            else -> {

            }
        }
    }

    private fun showDefaultView() {
        if (null == mStubDefault) {
            mStubDefault = stub_search_default?.inflate()
        }
        mStubDefault?.visibility = View.VISIBLE
        mStubNoData?.visibility = View.GONE
        mStubNoNet?.visibility = View.GONE
        refresh_layout?.visibility = View.GONE
        // Also empties the shown list, so a later refresh starts from an empty adapter.
        mAdapter?.currentItems?.clear()
        mAdapter?.notifyDataSetChanged()
    }

    override fun onNewEvent(msg: Message) {
        // Any of these events finishes the screen.
        when (msg.what) {
            // events after which the search page closes
            Events.EXAMPLE_DESCRIPTION,
            Events.SELECT_TASK_LIBRARY,
            Events.SELECT_HOMELAND_LIBRARY,
            Events.PUBLISH_SELECT_INSPIRATION_DETAIL,
            Events.PUBLISH_ACTIVITY_FINISH,
            Events.PUBLISH_HOMEWORK_FINISH,
            Events.PUBLISH_HOMELAND_FINISH -> finish()
            // search key and result count reported by a category tab
            Events.SEARCH_CATEGORY_INSPRATION_RESULT -> {
                // Tabs report their key in obj and the count in arg1; a non-String obj is recorded
                // as "".
                searchKeys?.add(msg.obj as? String ?: "")
                searchResultNumbers?.add(msg.arg1)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Set after super; the field is read later in onStop, which still sends it.
        searchTrackEvent?.exitType = "pageBack"
    }

    override fun onStop() {
        super.onStop()
        trackPageData()
    }

    private fun trackPageData() {
        // Moving the app to the background overrides any "pageBack" set earlier.
        if (!App.instance.isAppOnForeground()) {
            searchTrackEvent?.exitType = "appToBackground"
        }
        searchTrackEvent?.exitTime = TrackManager.getTimeString()
        searchTrackEvent?.searchKeys = searchKeys
        searchTrackEvent?.searchResultNumbers = searchResultNumbers
        // Sent on every stop; because onResume resets the event and lists, each visible stretch of
        // the screen yields one record.
        TrackManager.trackDirectly("search", searchTrackEvent)
    }

    companion object {
        /**
         * Puts the four extras that initData reads; the default ALL category opens the tabbed
         * mode.
         */
        fun actionStart(context: Context?, fromExamplesPage: Boolean? = false, searchKey: String? = null, fromPublish: Boolean? = false,
                        searchCategory: SearchCategoryEnum = SearchCategoryEnum.ALL) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("fromExamplesPage", fromExamplesPage)
            intent.putExtra("searchKey", searchKey)
            intent.putExtra("fromPublish", fromPublish)
            intent.putExtra("searchCategory", searchCategory)
            context?.startActivity(intent)
        }
    }
}
