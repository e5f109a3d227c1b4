/*
 * Shows a paged list of sensitive moments through a presenter that is attached in initView and
 * detached in onDestroy. Every load goes through loadFeeds, which checks the network and then asks
 * the presenter for feeds based on the adapter's current items: a refresh sends no cursor, and a
 * load-more sends the cursor of the last item. The presenter answers through the View callbacks.
 * setData replaces the list using a diff, addItemsOnFoot appends to it, onRefresh and onLoadMore
 * stop the spinners, and onLoadFinish switches between the list, the no-internet view and the
 * no-data view. A recover event removes one feed from the list and shows the no-data view once the
 * list is empty.
 */
package com.obviro.teacher.home.sensitive.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.LoadMoreFooter
import com.obviro.teacher.home.book.clazz.detail.ClazzDetailActivity
import com.obviro.teacher.home.book.clazz.detail.HabitClockDetailActivity
import com.obviro.teacher.home.book.education.workShow.WorkShowActivity
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import kotlinx.android.synthetic.main.activity_sensitive_momemt.*

class SensitiveMomemtActivity : BaseActivity(), SensitiveMomentContract.View {

    // Built lazily on first access, which is the attachView call in initView, so it exists before
    // any request is made.
    private val presenter: SensitiveMomentPresenter by lazy {
        SensitiveMomentPresenter(SensitiveMomentModel)
    }

    private var adapter: SensitiveMomentAdapter? = null

    private var isLoadingMore = false

    private var mDefaultNoDataView: View? = null
    private var mDefaultNoInternetView: View? = null

    companion object {

        fun start(context: Context?) {
            context?.startActivity(Intent(context, SensitiveMomemtActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sensitive_momemt)
        initView()
        initListener()
        initData()
    }

    private fun initView() {
        presenter.attachView(this)
        recyclerview?.layoutManager = LinearLayoutManager(this)
        adapter = SensitiveMomentAdapter(this, UserConfig.sensitiveFeedCount)
        recyclerview?.adapter = adapter
        refresh_layout?.setRefreshHeader(ClassicsHeader(this).setEnableLastTime(false))
        // The position indexes the adapter's currentItems to pick a detail screen by feed type,
        // and any type not listed here ignores the click.
        adapter?.setOnItemClickListener(object : SensitiveMomentAdapter.OnItemClickListener {
            override fun onClick(id: String, position: Int) {
                adapter?.let {
                    when (it.currentItems[position].type) {
                        FeedTypeEnum.GUARDIAN_ACTIVITY, FeedTypeEnum.COMPANION_FEED -> {
                            ClazzDetailActivity.actionStart(
                                this@SensitiveMomemtActivity,
                                id
                            )
                        }
                        FeedTypeEnum.GUARDIAN_TASK ->
                            WorkShowActivity.actionStart(
                                this@SensitiveMomemtActivity,
                                id, false
                            )
                        FeedTypeEnum.GUARDIAN_HABIT_CLOCK ->
                            HabitClockDetailActivity.actionStart(
                                this@SensitiveMomemtActivity,
                                id
                            )
                        else -> {
                        }
                    }

                }

            }

        })
        refresh_layout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // isLoadingMore is set after the request is issued and is cleared again in
                // addItemsOnFoot.
                if (NetWorkUtil.checkNetwork()) {
                    loadFeeds(false)
                    isLoadingMore = true
                } else {
                    refresh_layout?.finishLoadMore()
                }
            }

        })
    }

    private fun initListener() {
        finish_page?.setOnClickListener {
            finish()
        }

        // The view is reset to NORMAL first so the list is visible again while the reload runs.
        reload?.setOnClickListener {
            onLoadFinish(ListResult.NORMAL)
            initData()
        }
        // onCreate calls initView before this method, so these refresh and load-more listeners are
        // registered after the ones set up in initView.
        refresh_layout.setOnRefreshListener {
            loadFeeds(true)
        }
        refresh_layout.setOnLoadMoreListener {
            loadFeeds(false)
        }
    }

    private fun initData() {
        loadFeeds(true)
    }

    override fun setData(data: ArrayList<SensitiveMomentBean>, hasMore: Boolean) {
        (refresh_layout?.refreshFooter as LoadMoreFooter?)?.setHasMore(hasMore)
        // The scroll is posted 100 ms later so it runs after the adapter update below. It only
        // happens when the first visible item is not position 0, or when there is no layout
        // manager.
        recyclerview.postDelayed({
            val layoutManager = (recyclerview?.layoutManager as LinearLayoutManager?)
            if (layoutManager == null || layoutManager.findFirstVisibleItemPosition() != 0) {
                recyclerview.smoothScrollToPosition(0)
            }
        }, 100L)
        adapter?.run {
            // An empty result leaves the current items untouched. Otherwise the DiffCallback
            // compares the old currentItems with the new data.
            if (data.size > 0) {
                adapter?.run {
                    setItems(data,
                        SensitiveMomentAdapter.DiffCallback(
                            currentItems,
                            data
                        )
                    )
                }
            }

        }

    }

    // If the adapter is null, no request is sent and the spinners are not stopped. checkNotNull
    // throws IllegalStateException when UserManager.kindId is null.
    private fun loadFeeds(isRefresh: Boolean) {
        if (NetWorkUtil.checkNetwork()) {
            val dataList = adapter?.currentItems
            if (dataList != null) {
                if (isRefresh) {
                    presenter.requestSensitiveFeeds(
                        null,
                        dataList.size,
                        isRefresh,
                        checkNotNull(UserManager.kindId), UserManager.clazzId
                    )
                } else {
                    // For example, with 20 items loaded this sends the cursor of index 19 and an
                    // offset of 20. With no items it sends a null cursor, the same as a refresh.
                    presenter.requestSensitiveFeeds(
                        if (dataList.size == 0) null else dataList[dataList.size - 1].cursor,
                        dataList.size,
                        isRefresh,
                        checkNotNull(UserManager.kindId), UserManager.clazzId
                    )
                }
            }
        } else {
            // Without a network the refresh and load-more spinners are stopped and the no-internet
            // view is shown instead of a request.
            refresh_layout?.finishRefresh()
            refresh_layout?.finishLoadMore()
            onLoadFinish(ListResult.NO_INTERNET)
            return
        }
    }

    // false hides the loading view and stops both spinners, while true only shows the loading
    // view.
    override fun onRefresh(refreshing: Boolean) {
        if (!refreshing) {
            loading?.visibility = View.GONE
            refresh_layout?.finishLoadMore()
            refresh_layout?.finishRefresh()
        } else {
            loading?.visibility = View.VISIBLE
        }
    }

    // Both outcomes stop the load-more spinner; the flag is not used.
    override fun onLoadMore(loading: Boolean) {
        refresh_layout?.finishLoadMore()
    }

    override fun addItemsOnFoot(data: ArrayList<SensitiveMomentBean>, hasMore: Boolean) {
        adapter?.addItemsOnFeet(data)
        (refresh_layout?.refreshFooter as LoadMoreFooter?)?.setHasMore(hasMore)
        isLoadingMore = false
    }

    override fun onLoadFinish(result: ListResult) {
        // Callbacks that arrive after the activity is finishing or destroyed are ignored, so the
        // views are not touched then.
        if (isFinishing || isDestroyed) {
            return
        }
        when (result) {
            ListResult.NORMAL -> {
                mDefaultNoInternetView?.visibility = View.GONE
                mDefaultNoDataView?.visibility = View.GONE
                recyclerview?.visibility = View.VISIBLE
            }
            ListResult.NO_INTERNET -> {
                // The stub is inflated only the first time, and the inflated view is kept in the
                // field for later calls.
                if (mDefaultNoInternetView == null) {
                    mDefaultNoInternetView = stub_no_internet?.inflate()
                }
                mDefaultNoInternetView?.run {
                    // The click handler is set again on each NO_INTERNET result and calls initData
                    // without first switching the view back to NORMAL.
                    findViewById<TextView>(R.id.reload)?.setClick {
                        initData()
                    }
                }
                mDefaultNoInternetView?.visibility = View.VISIBLE
                mDefaultNoDataView?.visibility = View.GONE
                recyclerview?.visibility = View.GONE
            }

            ListResult.NO_DATA -> {
                noDataView()
            }

            else -> {
            }
        }
    }

    private fun noDataView() {
        mDefaultNoInternetView?.visibility = View.GONE
        if (mDefaultNoDataView == null) {
            mDefaultNoDataView = stub_no_data?.inflate()
        }
        mDefaultNoDataView?.visibility = View.VISIBLE
        recyclerview?.visibility = View.GONE
    }

    override fun onNewEvent(msg: Message) {
        // msg.obj holds the feed id of the moment to drop from the list
        if (msg.what == Events.RECOVER_SENSITIVE_FEED) {
            // find compares each feedId with this object using ==, so no match gives an index of
            // -1 and nothing is removed.
            val feedId = msg.obj
            adapter?.run {
                val current=currentItems.find { it.feedId==feedId }
                val index=currentItems.indexOf(current)
                if(index>=0){
                    removeAt(index)
                }
            }
            adapter?.run {
                // Once the last item has been removed, the no-data view replaces the list.
                if(currentItems?.size==0){
                    noDataView()
                }

            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detaching runs after super.onDestroy, so any presenter callback that still arrives meets
        // the isDestroyed guard in onLoadFinish.
        presenter.detachView()
    }
}
