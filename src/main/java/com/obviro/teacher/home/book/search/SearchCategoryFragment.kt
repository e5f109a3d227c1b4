/*
 * Shows one category's inspiration search results as a paged, pull-to-refresh list. The category
 * arrives as JSON in the arguments and decides which inspiration types are searched. The search
 * key arrives later through an event. Requests go through SearchPresenter, which calls back
 * setData for a fresh first page, addItemsOnFoot for later pages and onLoadFinish to swap the list
 * for an empty or offline placeholder. Paging is by cursor: null starts over, and the last shown
 * item's cursor continues.
 */
package com.obviro.teacher.home.book.search

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.ybq.android.spinkit.SpinKitView
import com.google.gson.Gson
import com.obviro.library.api.InspirationSearchQuery
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.LazeFragment
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.SearchCategoryData
import com.obviro.teacher.components.data.SearchCategoryEnum
import com.obviro.teacher.components.widgets.LoadMoreFooter
import com.obviro.teacher.home.inspiration.InspirationDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SearchCategoryFragment : LazeFragment(), SearchContract.IView {

    companion object {

        private const val CATEGORY = "category"

        fun newInstance(category: SearchCategoryData): SearchCategoryFragment {

            return SearchCategoryFragment().apply {
                // The category is stored as a JSON string so the bundle needs no Parcelable;
                // onViewCreated parses it back.
                arguments = Bundle().apply { putString(CATEGORY, Gson().toJson(category)) }
            }
        }
    }


    /**
     * Default until onViewCreated reads the real category from the arguments.
     */
    private var categoryType: SearchCategoryEnum = SearchCategoryEnum.ACTIVITY
    /**
     * Null until the first search-key event arrives; loadData does nothing while it is null or
     * blank.
     */
    private var searchKey: String? = null
    private var searchTypes: List<InspirationTypeEnum> = listOf(InspirationTypeEnum.ACTIVITY)
    /**
     * True between onResume and onPause; in onNewEvent it decides whether a new key is searched at
     * once.
     */
    private var isResume = false

    private var mStubDefault: View? = null
    private var mStubNoData: View? = null
    private var mStubNoNet: View? = null

    /**
     * Created on first use in onCreateView, which attaches this fragment; onDestroy detaches it.
     */
    private val mPresenter by lazy { SearchPresenter(SearchModel) }
    private var mAdapter: SearchResultAdapter? = null

    // Views are looked up in the fragment's view on each access
    private val mRefreshLayout: SmartRefreshLayout?
        get() = view!!.findViewById(R.id.refresh_layout)
    private val mListView: RecyclerView?
        get() = view!!.findViewById(R.id.list_view)
    private val mLoading: SpinKitView?
        get() = view!!.findViewById(R.id.loading)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        mPresenter.attachView(this)
        return inflater.inflate(R.layout.fragment_search_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val json = arguments?.getString(CATEGORY)
        val category = Gson().fromJson(json, SearchCategoryData::class.java)

        categoryType = category.type
        // ALL searches the four single types together, so a key typed on the ALL tab matches
        // activities, tasks, notices and shares in one request.
        searchTypes = when (categoryType) {
            SearchCategoryEnum.ACTIVITY -> listOf(InspirationTypeEnum.ACTIVITY)
            SearchCategoryEnum.TASK -> listOf(InspirationTypeEnum.TEACHER_TASK)
            SearchCategoryEnum.NOTICE -> listOf(InspirationTypeEnum.NOTICE)
            SearchCategoryEnum.SHARE -> listOf(InspirationTypeEnum.SHARE)
            SearchCategoryEnum.ALL -> listOf(
                InspirationTypeEnum.ACTIVITY, InspirationTypeEnum.TEACHER_TASK,
                InspirationTypeEnum.NOTICE, InspirationTypeEnum.SHARE
            )
        }

        initListView(category)

        // Pulling down restarts from the first page; pulling up appends the next page.
        mRefreshLayout?.setOnRefreshListener { loadData(true) }
        mRefreshLayout?.setOnLoadMoreListener { loadData(false) }
    }

    override fun lazyInit() {

        loadData(true)
    }

    override fun onResume() {

        super.onResume()
        isResume = true
    }

    override fun onPause() {

        super.onPause()
        isResume = false
    }

    private fun loadData(refresh: Boolean) {

        val searchKey = searchKey
        if (searchKey == null || searchKey.isBlank()) return
        mAdapter?.setSearchKey(searchKey)
        mPresenter.requestSearchResult(
            searchKey,
            searchTypes,
            when {
                // A refresh passes no cursor, so the first page comes back; a load-more passes the
                // cursor of the last item shown, so results continue after it.
                refresh -> null
                else -> mAdapter?.currentItems?.last()?.cursor()
            }
        )
    }

    private fun initListView(categoryData: SearchCategoryData) {

        context?.let { context ->
            mListView?.layoutManager = LinearLayoutManager(context)
            mListView?.adapter =
                SearchResultAdapter(
                    context
                ) {
                    // Taps on an item with no node id do nothing.
                    val inspirationId = it.node()?.id() ?: return@SearchResultAdapter
                    InspirationDetailActivity.start(
                        context = context,
                        inspirationId = inspirationId,
                        enterType = "searchPage",
                        fromExamplesPage = categoryData.fromExamplesPage,
                        fromPublish = categoryData.fromPublish,
                        clazzId = UserManager.clazzId
                    )
                }.also { mAdapter = it }
        }
    }

    override fun setSearchResultInfo(currentSearchKey: String, resultNumbers: Int) {

        // Only the ALL tab reports the count, so one search sends one event rather than one per
        // tab, with the key in obj and the total in arg1.
        if (categoryType == SearchCategoryEnum.ALL) {
            // 3000119: search result count event
            val searchResultBackMessage = Message.obtain(null, Events.SEARCH_CATEGORY_INSPRATION_RESULT).apply {
                obj = currentSearchKey
                arg1 = resultNumbers
            }
            EventManager.publishEvent(searchResultBackMessage)
        }
    }

    override fun onRefresh(refreshing: Boolean) {

        // Shows the spinner while refreshing is true and removes it from the layout otherwise.
        mLoading?.visibility = if (refreshing) View.VISIBLE else View.GONE
    }

    override fun onLoadMore(loading: Boolean) {

        // The loading flag is not checked: every call ends the footer's load-more animation.
        mRefreshLayout?.finishLoadMore()
    }

    override fun setData(data: ArrayList<InspirationSearchQuery.Edge>, hasMore: Boolean) {

        // The DiffCallback compares the adapter's current items with the new first page before
        // they are replaced.
        mAdapter?.setItems(data, SearchResultAdapter.DiffCallback(mAdapter!!.currentItems, data))
        // A fresh result list is shown from its top.
        mListView?.smoothScrollToPosition(0)
        mRefreshLayout?.finishRefresh()
        (mRefreshLayout?.refreshFooter as LoadMoreFooter?)?.setHasMore(hasMore)
    }

    override fun addItemsOnFoot(data: ArrayList<InspirationSearchQuery.Edge>, hasMore: Boolean) {

        // Later pages are appended below the existing rows, and hasMore tells the footer whether
        // further pull-ups may load.
        mAdapter?.addItemsOnFeet(data)
        mRefreshLayout?.finishLoadMore()
        (mRefreshLayout?.refreshFooter as LoadMoreFooter?)?.setHasMore(hasMore)
    }

    override fun onLoadFinish(result: ListResult) {

        when (result) {
            ListResult.NORMAL -> {
                mStubNoData?.visibility = View.GONE
                mStubNoNet?.visibility = View.GONE
                mStubDefault?.visibility = View.GONE
                mRefreshLayout?.visibility = View.VISIBLE
            }

            ListResult.NO_DATA -> {
                // Each placeholder is a ViewStub that is inflated the first time it is needed and
                // then cached. Inflating replaces the stub, so a second lookup by its id would
                // find nothing. Each branch then shows exactly one of the list or a placeholder.
                if (mStubNoData == null)
                    mStubNoData = view!!.findViewById<ViewStub>(R.id.stub_search_no_data)?.inflate()
                mStubNoData?.visibility = View.VISIBLE
                mStubNoNet?.visibility = View.GONE
                mStubDefault?.visibility = View.GONE
                mRefreshLayout?.visibility = View.GONE
            }

            ListResult.NO_INTERNET -> {
                if (mStubNoNet == null) {
                    mStubNoNet = view!!.findViewById<ViewStub>(R.id.stub_search_no_internet)?.inflate()
                    // The reload listener is set once, at inflation, and restarts from the first
                    // page.
                    mStubNoNet?.findViewById<TextView>(com.bridelin.teacher.R.id.reload)?.setOnClickListener {
                        loadData(true)
                    }
                }

                mStubNoNet?.visibility = View.VISIBLE
                mStubNoData?.visibility = View.GONE
                mStubDefault?.visibility = View.GONE
                mRefreshLayout?.visibility = View.GONE
            }

            else -> {
            }
        }
    }

    override fun onNewEvent(msg: Message) {

        when (msg.what) {
            // 3000118: a new search key was submitted
            Events.SEARCH_CATEGORY_INSPRATION -> {
                // A visible page searches the new key right away; a hidden page only has loaded
                // cleared and fetches nothing now.
                searchKey = msg.obj as String
                if (isResume) {
                    loaded = true
                    lazyInit()
                } else {
                    loaded = false
                }
            }
        }
    }

    override fun onDestroy() {

        super.onDestroy()
        // Detaching here pairs with the attach in onCreateView.
        mPresenter.detachView()
    }

}
