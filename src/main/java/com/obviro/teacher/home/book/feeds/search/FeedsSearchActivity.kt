/*
 * Shows a list of teacher activity feeds, found either by a typed keyword or by a chosen publish
 * month. The Intent extras written by start pick the mode, and initView then wires up the list,
 * pull-to-refresh, load-more and the filter views for that mode. Every fetch goes through
 * loadFeeds, which picks one of three presenter paths from isSearch and searchKindergarten: offset
 * 0 asks for a first page, and any other offset pages on from the cursor of the last item in
 * feedsList. The presenter answers through onRefresh, setData, addItemsOnFoot and onLoadFinish.
 * When the user is not limited to a class range, pickClazzPresenter loads the classes, and
 * setClazzList turns them into a single-choice picker that sets the scope of the keyword search.
 */
package com.obviro.teacher.home.book.feeds.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewStub
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.TimePickerView
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.appbar.AppBarLayout
import com.obviro.library.SquareImageView
import com.obviro.library.api.fragment.ClazzFragmentSimple
import com.obviro.library.api.fragment.TeacherActivityConnectionFragment
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.DateUtil
import com.obviro.teacher.components.utils.byDate
import com.obviro.teacher.components.utils.checkContextCanShowDialog
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.LoadMoreFooter
import com.obviro.teacher.home.Checkable
import com.obviro.teacher.home.book.feeds.FeedsAdapter
import com.obviro.teacher.home.book.feeds.FeedsDiffCallback
import com.obviro.teacher.home.book.feeds.feed.FeedActivity
import com.obviro.teacher.pick_clazz.PickClazzContract
import com.obviro.teacher.pick_clazz.PickClazzModel
import com.obviro.teacher.pick_clazz.PickClazzPresenter
import com.netease.nim.uikit.common.util.string.StringUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.Calendar

class FeedsSearchActivity : BaseActivity(), FeedsSearchContract.IView, PickClazzContract.View {
    companion object {
        /**
         * Opens this screen in keyword mode by default, or in month mode when isSearch is false. A
         * null year or month leaves onCreate to fall back to the current one through the
         * getIntExtra defaults.
         */
        fun start(
                context: Context?, clazzId: String, isSearch: Boolean = true,
                selectYear: Int? = null, selectMonth: Int? = null
        ) {
            val intent = Intent(context, FeedsSearchActivity::class.java)
            intent.putExtra("clazzId", clazzId)
            intent.putExtra("isSearch", isSearch)
            intent.putExtra("selectYear", selectYear)
            intent.putExtra("selectMonth", selectMonth)
            context?.startActivity(intent)
        }
    }

    private lateinit var presenter : FeedsSearchPresenter
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var feedsAdapter : FeedsAdapter
    private var defaultNoData: View? = null
    private var defaultNoInternet: View? = null

    /**
     * Holds the list last passed to setData, with a placeholder head item at index 0. Its size
     * gives the load-more offset, and its last element gives the paging cursor.
     */
    private var feedsList = arrayListOf<TeacherActivityConnectionFragment.Edge>()
    private var isSearch = true
    private var selectYear = DateUtil.currentYear
    private var selectMonth = DateUtil.currentMonth
    /**
     * Replaced in onCreate by the "clazzId" extra. It changes again when a class is picked in
     * setClazzList's listener.
     */
    private var clazzId : String? = UserManager.clazzId
    private var searchKey = ""
    private var inputMethodManager: InputMethodManager? = null

    private lateinit var pickClazzPresenter : PickClazzPresenter
    private var showSelectClazzWindow = false
    private lateinit var selectClazzAdapter: SelectClazzAdapter
    /**
     * True makes keyword searches cover the whole kindergarten through UserManager.kindId instead
     * of clazzId. Only initKindergartenView and the class picker set it.
     */
    private var searchKindergarten = false
    /**
     * 班级列表  true 默认选中了此项
     */
    private val checkedGradeList = ArrayList<ArrayList<Checkable<ClazzFragmentSimple>>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feeds_search)
        presenter = FeedsSearchPresenter(
                FeedsSearchModel()
        )
        pickClazzPresenter = PickClazzPresenter(PickClazzModel())
        presenter.attachView(this)
        pickClazzPresenter.attachView(this)
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        isSearch = intent.getBooleanExtra("isSearch", true)
        selectYear = intent.getIntExtra("selectYear", DateUtil.currentYear)
        selectMonth = intent.getIntExtra("selectMonth", DateUtil.currentMonth)
        // Every extra is read before initView, because initSearchFilterView branches on isSearch,
        // and month mode loads at once using selectYear and selectMonth.
        clazzId = intent.getStringExtra("clazzId")

        initView()
    }

    private fun initView() {
        initFeedFlow()
        initLoadMore()
        initRefresh()
        initSearchFilterView()
        initKindergartenView()

    }


    private fun initKindergartenView() {
        // Users in a class range get no class picker. Everyone else sees it, and their searches
        // start kindergarten-wide, which matches the "unlimited" entry that setClazzList checks by
        // default.
        if (UserConfig.inClazzRange) {
            findViewById<LinearLayout>(R.id.ll_select_clazz).visibility = View.GONE
            findViewById<View>(R.id.divider).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_select_clazz).visibility = View.VISIBLE
            findViewById<View>(R.id.divider).visibility = View.VISIBLE
            searchKindergarten = true
            //根据职务获取班级列表
            UserManager.kindId?.let {
                pickClazzPresenter.loadClazzList(it, UserManager.isClazzAdmin)
            }
        }
    }

    private fun initRefresh() {
        findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds).setOnRefreshListener {
            if (NetWorkUtil.checkNetwork()) {
                // A refresh always reloads the first page. Offline, the refresh indicator is
                // closed at once, because no presenter callback would come to close it.
                loadFeeds(0)
            } else {
                findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)?.finishRefresh()
            }
        }
     }

    private fun initLoadMore() {
        findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds).setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)
                .setOnLoadMoreListener {
                    if (NetWorkUtil.checkNetwork()) {
                        // The list size is passed as the offset, so a non-empty list pages on by
                        // cursor. When nothing has loaded yet, the size is 0 and the load-more
                        // becomes a first-page request.
                        loadFeeds(feedsList.size)
                    } else {
                        findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)?.finishLoadMore()
                    }
                }
    }

    private fun initFeedFlow() {
        mLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.feeds_list_view)?.layoutManager = mLayoutManager
        feedsAdapter = FeedsAdapter(this, false, View(this))
        findViewById<RecyclerView>(R.id.feeds_list_view)?.adapter = feedsAdapter
        feedsAdapter.setOnItemClickListener(object : FeedsAdapter.OnItemClickListener {
            override fun onItemClick(item: TeacherActivityConnectionFragment.Edge, isExample: Boolean) {
                // An empty string is passed as the feed id when the edge has no node or fragment.
                FeedActivity.actionStart(this@FeedsSearchActivity, item.node()?.fragments()
                        ?.teacherActivityFragment()?.id()?: "", isExample)
            }

            override fun onRemind(item: TeacherActivityConnectionFragment.Edge, position: Int) {

            }
        })
        // Mirrors initKindergartenView: the admin search flag is set for exactly the users who get
        // the class picker.
        if (!UserConfig.inClazzRange) {
            feedsAdapter.setIsAdminSearch(true)
        }

    }

    private fun initSearchFilterView() {
        //搜索相关控件
         if (isSearch) {
            findViewById<ConstraintLayout>(R.id.search_layout).visibility = View.VISIBLE
            findViewById<AppBarLayout>(R.id.filter_layout).visibility = View.GONE
             findViewById<EditText>(R.id.et_content).requestFocus()
             // The keyboard is shown 500 ms later, after focus has been requested, rather than
             // straight away.
             findViewById<EditText>(R.id.et_content)?.postDelayed({
                 showKeyBoard()
             }, 500)
             //键盘搜索
            findViewById<EditText>(R.id.et_content)?.setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event != null && event.action == KeyEvent.ACTION_DOWN) {
                    if (inputMethodManager != null) {
                        inputMethodManager?.hideSoftInputFromWindow(
                              findViewById<ConstraintLayout>(R.id.search_layout).windowToken, 0)
                    }
                    // Blank keys are caught by the isBlank checks in the keyword loaders, so
                    // pressing Enter on an empty field requests nothing.
                    searchKey = StringUtil.removeBlanks(
                            findViewById<EditText>(R.id.et_content)?.text?.toString())
                    loadFeeds(0)
                    true
                } else {
                    false
                }
            }
             findViewById<EditText>(R.id.et_content)?.addTextChangedListener(
                     object : TextWatcher {
                         override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                         }

                         override fun beforeTextChanged(
                                 s: CharSequence?, start: Int, count: Int, after: Int) {
                         }

                         override fun afterTextChanged(s: Editable?) {
                             findViewById<ImageView>(R.id.iv_delete)?.visibility =
                                     if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE

                         }
                     }
             )
             findViewById<ImageView>(R.id.iv_delete)?.setOnClickListener {
                 // This only empties the field. searchKey and the listed results stay until the
                 // next Enter.
                 findViewById<EditText>(R.id.et_content)?.text?.clear()
             }
             //取消按钮
            findViewById<TextView>(R.id.tv_cancel)?.setClick {
                finish()
            }

             // Both animations are loaded once and reused on every open and close of the class
             // dropdown.
             val `in` = AnimationUtils.loadAnimation(this, R.anim.in_from_top)
             val out = AnimationUtils.loadAnimation(this@FeedsSearchActivity, R.anim.out_to_top)
             findViewById<LinearLayout>(R.id.select_clazz_action)?.setOnClickListener {
                 // showSelectClazzWindow records whether rv_select_clazz is open. The arrow points
                 // up (180°) while it is open, and the flag is flipped after each toggle.
                 if (showSelectClazzWindow) {
                     findViewById<RecyclerView>(R.id.rv_select_clazz).startAnimation(out)
                     findViewById<RecyclerView>(R.id.rv_select_clazz).visibility = View.GONE
                     findViewById<ImageView>(R.id.iv_expand).rotation = 0f
                 } else {
                     findViewById<RecyclerView>(R.id.rv_select_clazz).startAnimation(`in`)
                     findViewById<RecyclerView>(R.id.rv_select_clazz).visibility = View.VISIBLE
                     findViewById<ImageView>(R.id.iv_expand).rotation = 180f
                 }
                 showSelectClazzWindow = !showSelectClazzWindow
             }

         } else {
             findViewById<ConstraintLayout>(R.id.search_layout).visibility = View.GONE
             findViewById<AppBarLayout>(R.id.filter_layout).visibility = View.VISIBLE
            // The label shows the 1-based month, for example "2024年3月" when selectMonth is 3.
            findViewById<TextView>(R.id.tv_filter)?.text = "${selectYear}年${selectMonth}月"
             findViewById<LinearLayout>(R.id.ll_filter)?.setClick {
                 openTimeDialog()
             }
             findViewById<SquareImageView>(R.id.finish_page)?.setClick {
                 finish()
             }
                // Month mode fetches at once, while search mode waits for the user to press Enter.
                loadFeedsOfMonth(0)
        }

    }

    private fun openTimeDialog() {

        // calendar starts at now and is moved to the start date of the current class's last
        // history grade when there is one. That date becomes the earliest month the picker offers,
        // and today is the latest.
        val calendar = Calendar.getInstance()
        val feedsDate = UserManager.currentClazz?.historyGrades()
                ?.lastOrNull()?.startDate()?.byDate()
        feedsDate?.let { calendar.time = it }
        val nowCalendar = Calendar.getInstance()
        nowCalendar.set(Calendar.YEAR, selectYear)
        nowCalendar.set(Calendar.MONTH, selectMonth - 1)
        val timerPickerListener = TimePickerView.OnTimeSelectListener { date, v ->
                val pickDate = Calendar.getInstance()
                pickDate.time = date
                selectYear = pickDate.get(Calendar.YEAR)
                selectMonth = pickDate.get(Calendar.MONTH) + 1
                findViewById<TextView>(R.id.tv_filter)?.text = "${selectYear}年${selectMonth}月"
                // A new month resets paging and asks again for the first page.
                loadFeedsOfMonth(0)
        }
        val pvTime = TimePickerView.Builder(this, timerPickerListener)
                .setRangDate(if (feedsDate != null) calendar else null, Calendar.getInstance())
                .setDate(nowCalendar)
                .isCenterLabel(false)
                .setCancelColor(ContextCompat.getColor(this, R.color.color_acacac))
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))
                .setTitleText(getString(R.string.please_select_publish_month))
                .setTitleSize(18)
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                //只显示年和月
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .build()

        // The dialog is shown only when checkContextCanShowDialog allows it for this activity.
        if (checkContextCanShowDialog(this)) {
            pvTime.show()
        }


    }

    /**
     * 加载数据的过程中
     */
    override fun onRefresh(refreshing: Boolean) {
        // The end of a load hides the centre spinner and also closes any pull-to-refresh in
        // progress.
        if (!refreshing) {
            findViewById<SpinKitView>(R.id.spin_kit)?.visibility = View.GONE
            findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)?.finishRefresh()
        } else {
            findViewById<SpinKitView>(R.id.spin_kit)?.visibility = View.VISIBLE
        }
    }

    /**
     * 加载数据完成
     */
    override fun onLoadMore(loading: Boolean) {
        // The footer animation is closed whatever the value of loading.
        findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)?.finishLoadMore()
    }

    override fun setData(
            data: ArrayList<TeacherActivityConnectionFragment.Edge>, hasMore: Boolean) {
        // The adapter is emptied before the diff. oldList below is read after this clear, so
        // FeedsDiffCallback compares the new list against the emptied current items.
        feedsAdapter.currentItems.clear()
        feedsAdapter.notifyDataSetChanged()
        feedsList = data
        // A placeholder edge is put at index 0 on every setData. From then on feedsList holds one
        // item more than the server returned.
        val headFeed = TeacherActivityConnectionFragment.Edge.builder()
                .__typename("").cursor("mq==").build()
        feedsList.add(0, headFeed)
        feedsAdapter.setIsExample(false)
        val oldList = feedsAdapter.currentItems
        feedsAdapter.setItems(feedsList, FeedsDiffCallback(oldList, feedsList))

        // After 100 ms, once the new items are laid out, the list scrolls back to the top unless
        // item 0 is already the first visible one.
        findViewById<RecyclerView>(R.id.feeds_list_view)
            ?.postDelayed({
                if (mLayoutManager.findFirstVisibleItemPosition() != 0) {
                    findViewById<RecyclerView>(R.id.feeds_list_view)?.smoothScrollToPosition(0)
                }
            }, 100)

        // This cast is nullable, so a missing layout or footer skips setHasMore.
        val footer = findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)
            ?.refreshFooter as LoadMoreFooter?
        footer?.setHasMore(hasMore)
    }

    override fun addItemsOnFoot(
            data: ArrayList<TeacherActivityConnectionFragment.Edge>, hasMore: Boolean) {
        // New items are appended through the adapter only. feedsList itself is not changed here.
        feedsAdapter.addItemsOnFeet(data)

        // Both branches pass hasMore on to the footer. Unlike setData, the cast here is not
        // null-safe.
        if (hasMore) {
            val footer = findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)
                .refreshFooter as LoadMoreFooter
            footer.setHasMore(true)
        } else {
            val footer = findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)
                .refreshFooter as LoadMoreFooter
            footer.setHasMore(false)
        }
    }

    override fun onLoadFinish(result: ListResult) {
        when (result) {
            ListResult.NO_DATA -> {
                // The refresh layout stays visible, so the user can still pull to retry while the
                // empty view shows.
                findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)?.visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.feeds_list_view)?.visibility = View.GONE
                defaultNoInternet?.visibility = View.GONE
                if (defaultNoData == null) {
                    // A ViewStub can be inflated only once, so the inflated view is cached in
                    // defaultNoData and reused on later empty results.
                    defaultNoData = findViewById<ViewStub>(R.id.stub_feeds_no_data)?.inflate()
                }
                defaultNoData?.visibility = View.VISIBLE
            }
            ListResult.NO_INTERNET -> {
                // The network error page replaces the list only when nothing is loaded. With feeds
                // already shown, this result leaves the screen unchanged.
                if (feedsList.size == 0) {
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)?.visibility = View.GONE
                    if (defaultNoInternet == null) {
                        defaultNoInternet =
                                findViewById<ViewStub>(R.id.stub_feeds_no_internet)?.inflate()
                    }
                    findViewById<RecyclerView>(R.id.feeds_list_view)?.visibility = View.GONE
                    defaultNoData?.visibility = View.GONE
                    defaultNoInternet?.visibility = View.VISIBLE
                    // Reload asks for the first page again, and only while the network is
                    // available.
                    defaultNoInternet?.findViewById<TextView>(com.bridelin.teacher.R.id.reload)?.setClick {
                        if (NetWorkUtil.checkNetwork()) {
                            loadFeeds(0)
                        }
                    }

                }
            }
            ListResult.NORMAL -> {
                findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)?.visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.feeds_list_view)?.visibility = View.VISIBLE
                defaultNoData?.visibility = View.GONE
                defaultNoInternet?.visibility = View.GONE
            }
            else -> {

            }
        }
    }

    override fun onNewEvent(msg: Message) {
        when(msg.what) {
            // 收到这些事件后关闭页面
            Events.UPLOAD_SERVICE_START -> {
                findViewById<RecyclerView>(R.id.feeds_list_view)?.postDelayed({
                    this.finish()
                }, 500)
            }
            Events.PHOTO_ADD_BEGIN -> {
                findViewById<RecyclerView>(R.id.feeds_list_view)?.postDelayed({
                    this.finish()
                }, 500)
            }
            // 收到这些事件后重新加载
            Events.FEEDS_REFRESH -> {
                if (NetWorkUtil.checkNetwork()) {
                    loadFeeds(0)
                }
            }
            Events.FEEDS_DELETE -> {
                if (NetWorkUtil.checkNetwork()) {
                    loadFeeds(0)
                }
            }
        }
    }

    /**
     * Mode table: isSearch with searchKindergarten gives a kindergarten keyword search, isSearch
     * alone gives a class keyword search, and any non-search case gives the month listing whatever
     * the value of searchKindergarten.
     */
    private fun loadFeeds(offset: Int) {
        if (isSearch && searchKindergarten) {
            loadFeedsOfKeywordInKindergarten(offset)
        } else if (isSearch && !searchKindergarten) {
            loadFeedsOfKeyword(offset)
        } else {
            loadFeedsOfMonth(offset)
        }
    }

    private fun loadFeedsOfMonth(offset: Int) {
        // A negative offset is ignored. Load-more passes feedsList.size, so a positive offset
        // means a last element exists to take the cursor from. Each page asks for 10 items.
        if (offset < 0) return
        if (offset == 0) {
             presenter.requestFeedsOfMonth(
                    feedsList.size, clazzId?:"", 10,
                    null, null, selectYear, selectMonth)
        } else {
            presenter.loadMoreFeedsOfMonth(
                    clazzId?:"", 10,
                    feedsList[feedsList.size - 1].cursor(), selectYear, selectMonth)
        }
    }

    private fun loadFeedsOfKeyword(offset: Int) {
        // A blank key returns before the adapter's search key is updated, so the previous results
        // and key stay in place.
        if (searchKey.isBlank()) return
        feedsAdapter.setSearchKey(searchKey)
        if (offset < 0) return
        if (offset == 0) {
            presenter.requestFeedsOfKeyword(
                    feedsList.size, clazzId?:"", 10, null, null, searchKey)
        } else {
            presenter.loadMoreFeedsOfKeyword(
                    clazzId?:"", 10, feedsList[feedsList.size - 1].cursor(), searchKey)
        }
    }


    private fun loadFeedsOfKeywordInKindergarten(offset: Int) {
        // Mirrors loadFeedsOfKeyword, but scoped by UserManager.kindId, with an empty string when
        // it is null.
        if (searchKey.isBlank()) return
        feedsAdapter.setSearchKey(searchKey)
        if (offset < 0) return
        if (offset == 0) {
            presenter.requestFeedsOfKeywordInkindergarten(
                    feedsList.size, UserManager.kindId?:"",
                    10, null, null, searchKey)
        } else {
            presenter.loadMoreFeedsOfKeywordInkindergarten(
                    UserManager.kindId?:"",
                    10, feedsList[feedsList.size - 1].cursor(), searchKey)
        }
    }


    override fun setClazzList(gradeList: java.util.ArrayList<ArrayList<ClazzFragmentSimple>>) {
        // Each class is wrapped as unchecked, keeping the grade grouping the presenter gave. The
        // list is rebuilt from scratch on every call.
        checkedGradeList.clear()
        gradeList.forEach {
            val group = arrayListOf<Checkable<ClazzFragmentSimple>>()
            it.forEach { clazz ->
                group.add(Checkable<ClazzFragmentSimple>(clazz, false))
            }
            checkedGradeList.add(group)
        }
        // A synthetic "unlimited class" entry with id "-1" is put first, in its own group, and
        // checked. Group 0, child 0 therefore always means a kindergarten-wide search.
        val kindergartenClazz = ClazzFragmentSimple("clazz", "-1",
                getString(R.string.unlimited_class), null)
        val kindergartenGroup = arrayListOf<Checkable<ClazzFragmentSimple>>()
        kindergartenGroup.add(Checkable(kindergartenClazz, true))

        checkedGradeList.add(0, kindergartenGroup)

        selectClazzAdapter = SelectClazzAdapter(this, checkedGradeList)
        findViewById<RecyclerView>(R.id.rv_select_clazz).layoutManager = LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false)

        selectClazzAdapter.setClazzCheckClickListener(object : SelectClazzAdapter.OnClickListener {
            override fun onClick(groupPosition: Int, childPosition: Int) {
                // Single choice: every entry is unchecked before the tapped one is checked, so
                // exactly one stays selected.
                checkedGradeList.forEach { group ->
                    group.forEach { item ->
                        item.checked = false
                    }
                }
                checkedGradeList[groupPosition][childPosition].checked = true
                findViewById<TextView>(R.id.tv_select_clazz)?.text = checkedGradeList[groupPosition][childPosition].data?.name()
                selectClazzAdapter.notifyDataChanged()
                // This reuses the dropdown toggle, with its animation and arrow, to close the
                // list, since a tap can only come from the open list.
                findViewById<LinearLayout>(R.id.select_clazz_action)?.performClick()
                // Picking the unlimited entry searches the whole kindergarten. Any other entry
                // stores that class's id and searches it. Both start from offset 0 and do nothing
                // if no keyword has been entered yet.
                if (groupPosition == 0 && childPosition == 0) {
                    searchKindergarten = true
                    loadFeedsOfKeywordInKindergarten(0)
                } else {
                    searchKindergarten = false
                    clazzId = checkedGradeList[groupPosition][childPosition].data?.id()
                    loadFeedsOfKeyword(0)
                }
            }

        })
        findViewById<RecyclerView>(R.id.rv_select_clazz).adapter = selectClazzAdapter
    }


    override fun onDestroy() {
        super.onDestroy()
        // Both presenters are detached here, matching the two attachView calls in onCreate.
        presenter.detachView()
        pickClazzPresenter.detachView()
    }

}
