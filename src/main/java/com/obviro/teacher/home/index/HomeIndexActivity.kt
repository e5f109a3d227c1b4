/*
 * Runs the class points home screen. It binds the layout, asks the presenter for entrance,
 * statistics, task and shop data, and fills the views from the IView callbacks. Loading is
 * chained: statistics start the task query, and the tasks start the points popup. Each popup step
 * either shows its dialog or moves on to the next query (upgrade, then clover status). Task rows
 * route clicks to other screens by redirect type, and request codes bring results back to refresh
 * data or close the page. One IndexPageEvent lives across resumes; handlers set its exit type and
 * onStop sends it.
 */
package com.obviro.teacher.home.index

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.obviro.library.Prefs
import com.obviro.library.api.ClazzPointPopupQuery
import com.obviro.library.api.ClazzPointStatisticsQuery
import com.obviro.library.api.ClazzPointTasksQuery
import com.obviro.library.api.ClazzPointUpgradeQuery
import com.obviro.library.api.PointEntranceQuery
import com.obviro.library.api.PointShopConfigQuery
import com.obviro.library.api.RankRewardCoinsQuery
import com.obviro.library.api.TeacherCoinPopupStatusQuery
import com.obviro.library.api.TeacherCoinTotalQuery
import com.obviro.library.api.UpgradeStrategyQuery
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.PointTaskCycleEnum
import com.obviro.library.api.type.PointTaskRedirectPageEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.Events
import com.obviro.library.track.IndexEventPath
import com.obviro.library.track.IndexPageEvent
import com.obviro.library.track.ToFinishClickEvent
import com.obviro.library.track.TrackManager
import com.obviro.library.web.WebConfig
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.business.TaskHelper
import com.youth.banner.Banner
import com.obviro.teacher.publish.PublishTaskActivity
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.CommonFragmentActivity
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.MedalBannerData
import com.obviro.teacher.components.utils.BlurBitmapUtil
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.IndexResourceUtil
import com.obviro.teacher.components.utils.ScreenShotUtil
import com.obviro.teacher.components.utils.loadImgOrGif
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.SwitcherItem
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.home.album.AlbumActivity
import com.obviro.teacher.home.book.ChoosePublishFragment
import com.obviro.teacher.home.book.clazz.ParentFeedsFragment
import com.obviro.teacher.home.book.education.EducationFragment
import com.obviro.teacher.home.book.education.homework.HomeworkActivity
import com.obviro.teacher.home.book.evaluation.ThirdPartyInternalWebActivity
import com.obviro.teacher.home.book.feeds.FeedsFragment
import com.obviro.teacher.home.book.feeds.feed.FeedActivity
import com.obviro.teacher.home.homeland.NotificationActivity
import com.obviro.teacher.home.index.clover.CloverActivity
import com.obviro.teacher.home.index.rank.RankingListActivity
import com.obviro.teacher.home.index.record.IndexRecordActivity
import com.obviro.teacher.home.inspiration.InspirationDetailActivity
import com.obviro.teacher.home.youzan.YouzanActivity
import com.obviro.teacher.publish.PublishActivity
import com.obviro.teacher.publish.PublishHomeLandActivity

import kotlinx.android.synthetic.main.activity_home_index.*

class HomeIndexActivity : BaseActivity(), HomeIndexContract.IView {

    // Lazily built on first use. initView attaches this activity as the presenter's view and
    // onDestroy detaches it.
    val presenter by lazy {
        HomeIndexPresenter(HomeIndexModel)
    }
    // One adapter per task section (activity, week, month, term). Each is filled by its own init
    // list method, and all of them share the same two click handlers.
    private var activityAdapter: HomeIndexAdapter? = null
    private var weekAdapter: HomeIndexAdapter? = null
    private var monthAdapter: HomeIndexAdapter? = null
    private var termAdapter: HomeIndexAdapter? = null
    // Gate for the clover exchange guide dialog. It is set from the point entrance and refreshed
    // by the upgrade strategy query. showGuidesDialog does nothing while it is false.
    private var showStrategy: Boolean = false
    // Both come from the last coin popup status. They choose the bubble text and decide which
    // one-time guide flag a clover card tap marks as seen.
    private var hasExpiringCoins = false
    private var hasAvailableCoins = false
    // Set to true right after the clover dialog is shown; nothing in this class resets it.
    var isShowingCloverDialog = false

    // Adapters and listeners are set up before initData starts the queries, so results arriving
    // later find the lists and click handlers in place.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_index)
        initView()
        initListener()
        initData()
    }

    // The view is attached first so the presenter has a target before any query is started.
    private fun initView() {
        presenter.attachView(this)
        tv_clazz_name?.text = UserManager.clazzName
        initAdapter()
    }

    // True switches to the entrance image: the default background, gradient and medal banner are
    // hidden and the current-level medal is shown. False restores the defaults and may start the
    // one-time medal guide. Either way the image height is set to 0.96 of the screen width, so a
    // 1080 px wide screen gives 1036 px (1036.8 truncated). The normal content is then made
    // visible.
    private fun showActivityBacground(isShow: Boolean) {
        if (isShow) {
            bg_view?.visibility = View.GONE
            bg_gradient_view?.visibility = View.GONE
            banner_medal?.visibility = View.GONE
            activity_view?.visibility = View.VISIBLE
            iv_current_medal?.visibility = View.VISIBLE
            top_view?.setBackgroundResource(0)
        } else {
            bg_view?.visibility = View.VISIBLE
            bg_gradient_view?.visibility = View.VISIBLE
            banner_medal?.visibility = View.VISIBLE
            activity_view?.visibility = View.GONE
            iv_current_medal?.visibility = View.GONE
            top_view?.setBackgroundResource(R.drawable.shape_gradient_ffd425_2_fdeeb0)
            initMedalGuide()
        }
        activity_view?.layoutParams.let {
            val param = it as ConstraintLayout.LayoutParams
            param.height = (DensityUtil.getScreenWidth(this) * 0.96f).toInt()
            activity_view?.layoutParams = param
        }
        normal_view?.visibility = View.VISIBLE
    }

    // Each of the four vertical lists gets its own adapter. Every adapter forwards action and item
    // clicks to the same two handlers, so routing is the same whichever section holds the task.
    private fun initAdapter() {
        val context = this
        rv_activity?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        activityAdapter = HomeIndexAdapter(context)
        rv_activity?.adapter = activityAdapter
        rv_week?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        weekAdapter = HomeIndexAdapter(context)
        rv_week?.adapter = weekAdapter
        rv_month?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        monthAdapter = HomeIndexAdapter(context)
        rv_month?.adapter = monthAdapter
        rv_term?.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        termAdapter = HomeIndexAdapter(context)
        rv_term?.adapter = termAdapter
        activityAdapter?.setOnItemClickListener(object : HomeIndexAdapter.OnItemClickListener {
            override fun onActionClick(item: ClazzPointTasksQuery.ClazzPointTask) {
                adapterOnActionClick(item)
            }

            override fun onItemClick(item: ClazzPointTasksQuery.ClazzPointTask) {
                adapterOnItemClick(item)
            }
        })
        weekAdapter?.setOnItemClickListener(object : HomeIndexAdapter.OnItemClickListener {
            override fun onActionClick(item: ClazzPointTasksQuery.ClazzPointTask) {
                adapterOnActionClick(item)
            }

            override fun onItemClick(item: ClazzPointTasksQuery.ClazzPointTask) {
                adapterOnItemClick(item)
            }
        })
        monthAdapter?.setOnItemClickListener(object : HomeIndexAdapter.OnItemClickListener {
            override fun onActionClick(item: ClazzPointTasksQuery.ClazzPointTask) {
                adapterOnActionClick(item)
            }

            override fun onItemClick(item: ClazzPointTasksQuery.ClazzPointTask) {
                adapterOnItemClick(item)
            }
        })
        termAdapter?.setOnItemClickListener(object : HomeIndexAdapter.OnItemClickListener {
            override fun onActionClick(item: ClazzPointTasksQuery.ClazzPointTask) {
                adapterOnActionClick(item)
            }

            override fun onItemClick(item: ClazzPointTasksQuery.ClazzPointTask) {
                adapterOnItemClick(item)
            }
        })
    }

    // Handles the action button of a task row. It first tracks a click event with the task id and
    // marks the page exit as toFinish, then opens the screen named by the task's redirect page.
    // Several branches need the class id or object id and return without navigating when it is
    // null; the click has already been tracked by then. Redirect types not listed do nothing.
    private fun adapterOnActionClick(item: ClazzPointTasksQuery.ClazzPointTask) {
        //转化数据
        toFinishEvent?.taskId = item.id()
        toFinishEvent?.clickTime = TrackManager.getTimeString()
        TrackManager.track("indexTofinishClick", toFinishEvent)
        trackEvent?.exitType = "toFinish"

        when (item.redirectPage()) {
            PointTaskRedirectPageEnum.TEACHER_ACTIVITY ->
                //发布活动
                PublishActivity.actionStart(this, true)
            // Publishing a task waits for the class's published-task count; the callback decides
            // whether to ask first. A null class id skips this entirely.
            PointTaskRedirectPageEnum.TEACHER_TASK ->
                TaskHelper.queryPublishedTaskCount(UserManager.clazzId ?: return, taskCountCallback(this))
            // These two pages are not opened from here; a tips dialog worded for the type is shown
            // instead.
            PointTaskRedirectPageEnum.PHYSICAL_EXAMINATION,
            PointTaskRedirectPageEnum.FINAL_EVALUATION ->
                showTipsDialog(item.redirectPage())
            // Opens the remark document URL stored in Prefs under this key; nothing happens if
            // none is stored.
            PointTaskRedirectPageEnum.EVALUATION_REMARK_SUBJECT ->
                //编辑评语
                Prefs.getString(DocumentEnum.EVALUATION_REMARK_SUBJECTS.toString())?.let {
                    ThirdPartyInternalWebActivity.start(this, it)
                }
            // The task's object id names the inspiration to show. The result returns under
            // INSPIRATION_SHARE, and an OK result closes this page.
            PointTaskRedirectPageEnum.INSPIRATION ->
                InspirationDetailActivity.actionStart(item.redirectObjectId()
                        ?: return,
                        this,
                        UserManager.clazzId,
                        false, "", "",
                        INSPIRATION_SHARE
                )
            // A missing term id falls back to 0, while a missing class id skips navigation.
            PointTaskRedirectPageEnum.ALBUM ->
                AlbumActivity.start(this, UserManager.clazzId ?: return, UserManager.termId?.toInt()
                        ?: 0)
            // Unlike the branches above, a missing class id becomes an empty string here instead
            // of cancelling. Returning under FAMILY_TIME reloads the point statistics.
            PointTaskRedirectPageEnum.GUARDIAN_ACTIVITY ->
                //家长圈
                CommonFragmentActivity.start(this, "ClazzFeeds",
                        getString(R.string.family_time),
                        ParentFeedsFragment.prepareArgument(UserManager.clazzId ?: ""),
                        FAMILY_TIME)
            // Both publish a board post under PUBLISH_HOMELAND; an OK result closes this page.
            PointTaskRedirectPageEnum.NOTICE ->
                PublishHomeLandActivity.start(this, BoardTagEnum.DAILY_NOTICE,
                        requestCode = PUBLISH_HOMELAND)
            PointTaskRedirectPageEnum.SHARE ->
                PublishHomeLandActivity.start(this, BoardTagEnum.DAILY_SHARE,
                        requestCode = PUBLISH_HOMELAND)
            // Detail pages need an object id. A null or blank id shows a dialog explaining that
            // there is nothing to open, worded for the type.
            PointTaskRedirectPageEnum.NOTICE_DETAIL, PointTaskRedirectPageEnum.SHARE_DETAIL -> {
                when {
                    item.redirectObjectId().isNullOrBlank() ->
                        showNoneActivityDialog(item.redirectPage())
                    else ->
                        NotificationActivity.start(this, item.redirectObjectId() ?: return, false)
                }
            }
            PointTaskRedirectPageEnum.TEACHER_ACTIVITY_DETAIL -> {
                when {
                    item.redirectObjectId().isNullOrBlank() ->
                        showNoneActivityDialog(item.redirectPage())
                    else ->
                        FeedActivity.actionStart(this, item.redirectObjectId() ?: return)
                }
            }
            PointTaskRedirectPageEnum.TEACHER_TASK_DETAIL -> {
                when {
                    item.redirectObjectId().isNullOrBlank() ->
                        showNoneActivityDialog(item.redirectPage())
                    else ->
                        HomeworkActivity.start(this, item.redirectObjectId() ?: return)
                }
            }
            // Opens the publish chooser, but only if publishing is currently allowed.
            PointTaskRedirectPageEnum.PUBLISH_TYPE_SELECTION ->
                openPublish()
            // The task's H5 URL is passed on unchanged.
            PointTaskRedirectPageEnum.H5 ->
                WebActivity.start(this, item.redirectH5Url())
            PointTaskRedirectPageEnum.TEACHER_ACTIVITY_LIST ->
                //班级圈列表
                CommonFragmentActivity.start(this, "Feeds",
                        getString(R.string.class_feed),
                        FeedsFragment.prepareArgument(UserManager.clazzId ?: "", true))
            PointTaskRedirectPageEnum.TEACHER_TASK_LIST ->
                //作业列表
                CommonFragmentActivity.start(this, "HomeTasks",
                        getString(R.string.co_education),
                        EducationFragment.prepareArgument(UserManager.clazzId ?: "", true))
            else -> {
            }
        }
    }

    // A tap on the row body, not its action button, opens the task's own detail URL and marks the
    // exit as taskDetails.
    private fun adapterOnItemClick(item: ClazzPointTasksQuery.ClazzPointTask) {
        trackEvent?.exitType = "taskDetails"
        WebActivity.start(this, item.h5Url())
    }

    /**
     * A teacher task waits for the class's published-task count: with one or more already out, a
     * dialog asks before the task editor opens.
     */
    private fun taskCountCallback(activity: HomeIndexActivity): (Int) -> Unit = { count ->
        if (count >= 1) {
            DialogUtil.showTooMuchTaskDialog(activity, activity.supportFragmentManager, count,
                    R.string.still_publish, R.string.just_no_publish,
                    { PublishTaskActivity.start(activity, false, PUBLISH_HOMEWORK) }, {})
        } else {
            PublishTaskActivity.start(activity, false, PUBLISH_HOMEWORK)
        }
    }

    // Notices and shares are chosen as the publish mode when the user is outside the class range.
    // Only when PublishManager allows publishing is the stored publishObject entry cleared and the
    // chooser shown.
    private fun openPublish() {
        val isPublishNoticeShare = UserConfig.inClazzRange.not()
        if (PublishManager.canPublish(this, false, isPublishNoticeShare)) {
            //发布
            Prefs.remove("publishObject")
            showPublishFragment(isPublishNoticeShare)
        }
    }

    // Reuses a chooser already registered under the tag and shows it only if it is not yet added,
    // so repeated taps don't stack two choosers. A fragment found under the tag but of another
    // type is left alone.
    private fun showPublishFragment(isPublishNoticeShare: Boolean) {
        val fragment = supportFragmentManager.findFragmentByTag("publish")
                ?: ChoosePublishFragment()
        if (fragment is ChoosePublishFragment && !fragment.isAdded) {
            fragment.arguments = Bundle().apply {
                putBoolean("isPublishNoticeShare", isPublishNoticeShare)
                putString("guide", "")
            }
            fragment.show(supportFragmentManager, "publish")
        }
    }

    // Wires the fixed entries. Each one that leaves the page sets trackEvent's exit type first, so
    // the event sent in onStop records why the page was left.
    private fun initListener() {
        finish_page?.setClick { finishPage() }
        // level_view opens a fixed rules page, while iv_rule below opens the rule document URL
        // stored in Prefs.
        level_view?.setClick {
            trackEvent?.exitType = "rules"
            WebActivity.start(this, "https://mobile.teacher-app.example/#/dashboard/activity/240/config")
        }
        index_record_entrance?.setClick { IndexRecordActivity.start(this) }
        bubble_view?.setClick {
            trackEvent?.exitType = "luckyCloverPage"
            CloverActivity.actionStart(this, MY_CLOVER, fromIndexPage = true)
        }
        // Opening the clover page from the card also marks at most one guide as seen. Expiring
        // coins take precedence over available ones, and a flag that is already set is skipped.
        // This is what stops showBubbleView from offering that hint again.
        clover_card_view?.setClick {
            trackEvent?.exitType = "luckyCloverPage"
            CloverActivity.actionStart(this, MY_CLOVER, fromIndexPage = true)
            if (hasExpiringCoins && UserConfig.hadShowCloverExpringGuide.not()) {
                UserConfig.hadShowCloverExpringGuide = true
            } else if (hasAvailableCoins && UserConfig.hadShowCloverAvailableGuide.not()) {
                UserConfig.hadShowCloverAvailableGuide = true
            }
        }
        iv_rule?.setClick {
            trackEvent?.exitType = "rules"
            WebActivity.start(this, Prefs.getString(DocumentEnum.CLAZZ_POINT_RULE.toString()))
        }
        ranking_card_view?.setClick {
            trackEvent?.exitType = "rankingListPage"
            RankingListActivity.actionStart(this, RANK_LIST, true)
        }

        // The action bar fades in as the page scrolls: scrollY is clamped to the bar height and
        // scaled to 0..255. For a 150 px bar, scrollY 75 gives 255*75/150 = 127, and 150 or more
        // gives 255.
        nestview?.setOnScrollChangeListener({ _, _, scrollY, _, _ ->
            action_bar.let {
                val height = it.height
                val alpha = Math.min(scrollY, height).toFloat()
                val i = (255 * alpha / height).toInt()
                setAnyBarAlpha(i)
            }

        })
    }

    // Every touch-down schedules the bubble to hide one second later. The event is still passed on
    // unchanged, so taps work while the bubble is up.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            bubble_view?.postDelayed({
                hideBubbleView()
            }, 1000)
        }
        return super.dispatchTouchEvent(ev)
    }

    // The bar turns white and the status area grey with the same alpha. Above 250, almost fully
    // opaque, the title and back icon switch to dark variants for the white bar; otherwise the
    // white variants are used.
    private fun setAnyBarAlpha(alpha: Int) {
        action_bar.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
        status_view.setBackgroundColor(Color.argb(alpha, 183, 183, 183))
        if (alpha > 250) {
            page_title.setTextColor(ContextCompat.getColor(this, R.color.color_1D1D1E))
            finish_page.setImageResource(R.drawable.ic_page_back)
        } else {
            page_title.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
            finish_page.setImageResource(R.drawable.ic_back_white)
        }
    }

    // Starts three independent loads. The statistics call also begins the chain that ends with the
    // popup dialogs.
    private fun initData() {
        presenter.getPointEntrance(UserManager.clazzId ?: "")
        loadClazzPointData()
        presenter.getPointShopConfig()
    }

    // Feeds the text switcher two entries: the upgrade award label and the coin amount. For
    // example, 20 coins gives "+20". Playback is started in onResume and stopped in onPause.
    private fun showNextlevelAwardAnimation(awardCoins: Int) {
        text_switcher_view.setSwitcherLayout(R.layout.item_index_next_level_switcher_view)
        val list = ArrayList<SwitcherItem>()
        list.add(SwitcherItem(false, getString(R.string.upgrade_award)))
        list.add(SwitcherItem(true, "+$awardCoins"))
        text_switcher_view.setData(list)
    }

    // Missing class or term ids are sent as empty strings; the other loaders below do the same.
    private fun loadClazzPointData() {
        presenter.loadClazzPointStatistics(UserManager.clazzId ?: "", UserManager.termId ?: "")
    }

    private fun loadRankRewardData() {
        presenter.getRankRewardCoins(UserManager.clazzId ?: "", UserManager.termId ?: "")
    }

    // Third step of the chain, called once all four task lists are filled.
    private fun loadMoreData() {
        presenter.getClazzPointPopup(UserManager.clazzId ?: "")
    }

    // Upgrade step. It is reached when there is no points popup, the records are empty, or the
    // records dialog was not shown.
    internal fun loadUpgradeData() {
        presenter.loadClazzPointUpgrade(UserManager.clazzId ?: "", UserManager.termId ?: "")
    }

    // Last step. It fetches the coin popup status, whose callback shows either the clover dialog
    // or the bubble and guides, and it refreshes the coin total.
    internal fun loadCloverData() {
        presenter.loadTeacherCoinPopupStatus(UserManager.clazzId ?: "")
        presenter.loadTeacherCoinTotal()
    }

    // A non-blank background switches the header to that image. A null entrance or null data falls
    // back to the default header. The entrance also sets showStrategy. The click handler rereads
    // the data on each tap, prefers the lottery URL over the plain URL, and does nothing when both
    // are blank.
    override fun onPointEntrance(data: PointEntranceQuery.Data?) {
        data?.pointEntrance()?.let { entrance ->
            showActivityBacground(!entrance.background().isNullOrBlank())
            entrance.background()?.let {
                activity_view.loadImgOrGif(it)
            }
            showStrategy = entrance.displayUpgradeStrategy()
            activity_view?.setClick {
                if (data?.pointEntrance()?.lotteryH5Url().isNullOrBlank().not()) {
                    trackEvent?.exitType = "eventPage"
                    WebActivity.start(this, data?.pointEntrance()?.lotteryH5Url(), config = WebConfig().apply {
                        enterPath = "indexPage"
                    })
                } else if (data?.pointEntrance()?.h5Url().isNullOrBlank().not()) {
                    trackEvent?.exitType = "eventPage"
                    WebActivity.start(this, data?.pointEntrance()?.h5Url(), config = WebConfig().apply {
                        enterPath = "indexPage"
                    })
                }
            }
        } ?: showActivityBacground(false)
    }

    // Each section filters the same task list by its own rule. Once all four are filled, the chain
    // moves on to the points popup.
    override fun onClazzPointTasks(data: ClazzPointTasksQuery.Data?) {
        initActivityListView(data)
        initWeekListView(data)
        initMonthListView(data)
        initTermListView(data)
        loadMoreData()
    }

    // Takes activity tasks of every cycle. With none, the section is hidden. With more than two,
    // the first two form the collapsed list and the toggle is shown. With one or two, the
    // collapsed list holds them all and the toggle is hidden.
    private fun initActivityListView(data: ClazzPointTasksQuery.Data?) {
        val allActivityList = ArrayList<ClazzPointTasksQuery.ClazzPointTask>()
        val activityList = ArrayList<ClazzPointTasksQuery.ClazzPointTask>()
        data?.clazzPointTasks()?.let {
            it.forEach {
                if (it.isActivityTask()) {
                    allActivityList.add(it)
                }
            }
        }
        when {
            allActivityList.size == 0 -> {
                ll_activity_task?.visibility = View.GONE
                return
            }
            allActivityList.size > 2 -> {
                ll_activity_task?.visibility = View.VISIBLE
                ll_view_activity?.visibility = View.VISIBLE
                activityList.add(allActivityList[0])
                activityList.add(allActivityList[1])
            }
            else -> {
                ll_activity_task?.visibility = View.VISIBLE
                ll_view_activity?.visibility = View.GONE
                allActivityList.forEach {
                    activityList.add(it)
                }

            }
        }
        // isExpand starts true and the performClick below flips it, so the section opens
        // collapsed. performClick still runs the listener when the toggle is hidden, which is how
        // one- and two-item sections get their rows. Each toggle diffs the adapter's current items
        // against the new list.
        var isExpand = true
        ll_view_activity?.setOnClickListener {
            isExpand = !isExpand
            if (isExpand) {
                activityAdapter?.setItems(allActivityList, HomeIndexAdapter.DiffCallback(activityAdapter?.currentItems
                        ?: mutableListOf(), allActivityList))
                tv_view_activity?.text = getString(R.string.unExpand_all)
                iv_view_activity?.rotation = 180f
            } else {
                activityAdapter?.setItems(activityList, HomeIndexAdapter.DiffCallback(activityAdapter?.currentItems
                        ?: mutableListOf(), activityList))
                tv_view_activity?.text = getString(R.string.view_all)
                iv_view_activity?.rotation = 0f
            }
        }
        ll_view_activity?.performClick()
    }

    // Same scheme as the activity section, for weekly tasks that are not activity tasks. A task
    // marked as an activity appears only in the activity section, whatever its cycle.
    private fun initWeekListView(data: ClazzPointTasksQuery.Data?) {
        val allWeekList = ArrayList<ClazzPointTasksQuery.ClazzPointTask>()
        val weekList = ArrayList<ClazzPointTasksQuery.ClazzPointTask>()
        data?.clazzPointTasks()?.let {
            it.forEach {
                if (it.cycle() == PointTaskCycleEnum.WEEK && !it.isActivityTask()) {
                    allWeekList.add(it)
                }
            }
        }
        when {
            allWeekList.size == 0 -> {
                ll_week_task?.visibility = View.GONE
                return
            }
            allWeekList.size > 2 -> {
                ll_week_task?.visibility = View.VISIBLE
                ll_view_week?.visibility = View.VISIBLE
                weekList.add(allWeekList[0])
                weekList.add(allWeekList[1])
            }
            else -> {
                ll_week_task?.visibility = View.VISIBLE
                ll_view_week?.visibility = View.GONE
                allWeekList.forEach {
                    weekList.add(it)
                }
            }
        }
        var isExpand = true
        ll_view_week?.setOnClickListener {
            isExpand = !isExpand
            if (isExpand) {
                weekAdapter?.setItems(allWeekList, HomeIndexAdapter.DiffCallback(weekAdapter?.currentItems
                        ?: mutableListOf(), allWeekList))
                tv_view_week?.text = getString(R.string.unExpand_all)
                iv_view_week?.rotation = 180f
            } else {
                weekAdapter?.setItems(weekList, HomeIndexAdapter.DiffCallback(weekAdapter?.currentItems
                        ?: mutableListOf(), weekList))
                tv_view_week?.text = getString(R.string.view_all)
                iv_view_week?.rotation = 0f
            }
        }
        ll_view_week?.performClick()
    }

    // Monthly counterpart of initWeekListView, with the same collapse and toggle rules.
    private fun initMonthListView(data: ClazzPointTasksQuery.Data?) {
        val allMonthList = ArrayList<ClazzPointTasksQuery.ClazzPointTask>()
        val monthList = ArrayList<ClazzPointTasksQuery.ClazzPointTask>()
        data?.clazzPointTasks()?.let {
            it.forEach {
                if (it.cycle() == PointTaskCycleEnum.MONTH && !it.isActivityTask()) {
                    allMonthList.add(it)
                }
            }
        }
        when {
            allMonthList.size == 0 -> {
                ll_month_task?.visibility = View.GONE
                return
            }
            allMonthList.size > 2 -> {
                ll_month_task?.visibility = View.VISIBLE
                ll_view_month?.visibility = View.VISIBLE
                monthList.add(allMonthList[0])
                monthList.add(allMonthList[1])
            }
            else -> {
                ll_month_task?.visibility = View.VISIBLE
                ll_view_month?.visibility = View.GONE
                allMonthList.forEach {
                    monthList.add(it)
                }
            }
        }
        var isExpand = true
        ll_view_month?.setOnClickListener {
            isExpand = !isExpand
            if (isExpand) {
                monthAdapter?.setItems(allMonthList, HomeIndexAdapter.DiffCallback(monthAdapter?.currentItems
                        ?: mutableListOf(), allMonthList))
                tv_view_month?.text = getString(R.string.unExpand_all)
                iv_view_month?.rotation = 180f
            } else {
                monthAdapter?.setItems(monthList, HomeIndexAdapter.DiffCallback(monthAdapter?.currentItems
                        ?: mutableListOf(), monthList))
                tv_view_month?.text = getString(R.string.view_all)
                iv_view_month?.rotation = 0f
            }
        }
        ll_view_month?.performClick()
    }

    // Term counterpart of initWeekListView. A non-activity task whose cycle is not week, month or
    // term appears in no section.
    private fun initTermListView(data: ClazzPointTasksQuery.Data?) {
        val allTermList = ArrayList<ClazzPointTasksQuery.ClazzPointTask>()
        val termList = ArrayList<ClazzPointTasksQuery.ClazzPointTask>()
        data?.clazzPointTasks()?.let {
            it.forEach {
                if (it.cycle() == PointTaskCycleEnum.TERM && !it.isActivityTask()) {
                    allTermList.add(it)
                }
            }
        }
        when {
            allTermList.size == 0 -> {
                ll_term_task?.visibility = View.GONE
                return
            }
            allTermList.size > 2 -> {
                ll_term_task?.visibility = View.VISIBLE
                ll_view_term?.visibility = View.VISIBLE
                termList.add(allTermList[0])
                termList.add(allTermList[1])
            }
            else -> {
                ll_term_task?.visibility = View.VISIBLE
                ll_view_term?.visibility = View.GONE
                allTermList.forEach {
                    termList.add(it)
                }
            }
        }
        var isExpand = true
        ll_view_term?.setOnClickListener {
            isExpand = !isExpand
            if (isExpand) {
                termAdapter?.setItems(allTermList, HomeIndexAdapter.DiffCallback(termAdapter?.currentItems
                        ?: mutableListOf(), allTermList))
                tv_view_term?.text = getString(R.string.unExpand_all)
                iv_view_term?.rotation = 180f
            } else {
                termAdapter?.setItems(termList, HomeIndexAdapter.DiffCallback(termAdapter?.currentItems
                        ?: mutableListOf(), termList))
                tv_view_term?.text = getString(R.string.view_all)
                iv_view_term?.rotation = 0f
            }
        }
        ll_view_term?.performClick()
    }

    // The task query starts before the statistics are applied, and even when they are null, so the
    // chain continues regardless.
    override fun onClazzPointStatistics(data: ClazzPointStatisticsQuery.Data?) {
        presenter.loadClazzPointTasks(UserManager.clazzId ?: "")
        data?.clazzPointStatistics()?.let {
            ll_entry?.visibility = View.VISIBLE
            level_view?.visibility = View.VISIBLE
            tv_index.text = it.pointTotal().toString()
            tv_week_points.text = "+${it.weekPointCount()}"
            tv_progress.text = "${it.pointTotal()}/${it.pointsOfNextLevel()}"
            // Percent toward the next level, using integer division: 45 of 60 points gives 4500/60
            // = 75.
            progress_bar.progress = it.pointTotal() * 100 / it.pointsOfNextLevel()
            // A rank of 0 or less shows the no-ranking text, with the number and unit hidden.
            if (it.rankOfCurrentWeek() > 0) {
                week_rank_name.text = getString(R.string.week_rank_name)
                tv_unit.text = getString(R.string.rank_unit_name)
                tv_rank.text = it.rankOfCurrentWeek().toString()
                tv_rank.visibility = View.VISIBLE
                tv_unit.visibility = View.VISIBLE
            } else {
                week_rank_name.text = getString(R.string.no_ranking_yet)
                tv_rank.visibility = View.GONE
                tv_unit.visibility = View.GONE
            }
            val levelMedal = IndexResourceUtil.getLevelMedal(it.currentLevel())
            if (levelMedal != null) {
                iv_current_medal.setImageResource(levelMedal)
            }
            // With the ranking list on, the ranking card replaces the clover entry arrows and the
            // third gift, and the count gets a 3 dp start margin. The reward row then shows
            // whether rank coins are still to collect. With the list off, the reverse set of views
            // is shown and the margin is 0.
            tv_clover_count.layoutParams.let { layoutParams ->
                val param = layoutParams as ConstraintLayout.LayoutParams
                if (it.rankListStatus()!!) {
                    ranking_card_view.visibility = View.VISIBLE
                    iv_clover_entry_flag.visibility = View.GONE
                    iv_clover_entry_right.visibility = View.GONE
                    iv_clover_entry_next.visibility = View.GONE
                    iv_clover_entry_count.visibility = View.VISIBLE
                    iv_clover_gift_entry_flag.visibility = View.GONE
                    gift_3_divider_view.visibility = View.GONE
                    gift_3.visibility = View.GONE
                    param.setMarginStart(DensityUtil.dip2px(3f))
                    if (it.availableRankRewardCoins()!! > 0) {
                        ll_rank_not_received.visibility = View.VISIBLE
                        tv_rank_had_received.visibility = View.GONE
                    } else {
                        ll_rank_not_received.visibility = View.GONE
                        tv_rank_had_received.visibility = View.VISIBLE
                    }
                } else {
                    ranking_card_view.visibility = View.GONE
                    iv_clover_entry_flag.visibility = View.VISIBLE
                    iv_clover_entry_right.visibility = View.VISIBLE
                    iv_clover_entry_next.visibility = View.VISIBLE
                    iv_clover_entry_count.visibility = View.GONE
                    iv_clover_gift_entry_flag.visibility = View.VISIBLE
                    gift_3_divider_view.visibility = View.VISIBLE
                    gift_3.visibility = View.VISIBLE
                    param.setMarginStart(0)
                }
                tv_clover_count.layoutParams = param
            }
            // The medal banner and the award switcher both follow the current level.
            refreshGredeView(it)
            showNextlevelAwardAnimation(it.awardCoinsOfNextLevel())
        }
    }

    // Refreshes only the rank reward row, after returning from the clover or ranking page. When
    // the ranking list is off, nothing changes.
    override fun onRankRewardCoins(data: RankRewardCoinsQuery.Data?) {
        data?.clazzPointStatistics()?.let {
            if (it.rankListStatus()!! && it.availableRankRewardCoins()!! > 0) {
                ll_rank_not_received.visibility = View.VISIBLE
                tv_rank_had_received.visibility = View.GONE
            } else if (it.rankListStatus()!!) {
                ll_rank_not_received.visibility = View.GONE
                tv_rank_had_received.visibility = View.VISIBLE
            }
        }
    }

    // Null data skips straight to the upgrade step.
    override fun onClazzPointPopup(data: ClazzPointPopupQuery.Data?) {
        if (data != null) {
            showPointsDialog(data)
        } else {
            loadUpgradeData()
        }
    }

    // A pending upgrade popup opens the upgrade dialog. Without one, the chain goes on to the
    // clover data.
    override fun onClazzPointUpgrade(data: ClazzPointUpgradeQuery.Data?) {
        val popup = data?.clazzPointUpgradePopup()
        if (popup != null) {
            showUpgradeDialog(popup.lastLevel(),
                    popup.currentLevel(),
                    popup.nextLevel(),
                    popup.awardCoins())
        } else {
            loadCloverData()
        }
    }

    // Label priority is coins expiring within 7 days, then available coins, then the default
    // exchange text; the red dot shows for the first two. Newly received coins open the clover
    // dialog and nothing else here. Otherwise the bubble and, when allowed, the guides dialog
    // follow. A null status still tries the guides dialog.
    override fun onTeacherCoinPopupStatus(data: TeacherCoinPopupStatusQuery.Data?) {
        val status = data?.teacherCoinPopupStatus()
        if (status != null) {
            hasExpiringCoins = status.expiringCoinsIn7Days() > 0
            hasAvailableCoins = status.hasAvailableCoins()
            when {
                hasExpiringCoins -> {
                    tv_receive_clover_count.text = getString(R.string.clover_expiring_soon)
                    iv_clover_red_dot.visibility = View.VISIBLE
                }
                hasAvailableCoins -> {
                    tv_receive_clover_count.text = getString(R.string.has_unreceive_clover)
                    iv_clover_red_dot.visibility = View.VISIBLE
                }
                else -> {
                    tv_receive_clover_count.text = getString(R.string.clover_can_exchange_gift)
                    iv_clover_red_dot.visibility = View.GONE
                }
            }
            if (status.newAvailableCoins() > 0) {
                showCloverDialog(status.newAvailableCoins())
            } else {
                showBubbleView()
                showGuidesDialog()
            }
        } else {
            showGuidesDialog()
        }

    }

    // Also called on every resume, so the count is refreshed after returning from other pages.
    override fun onTeacherCoinTotal(data: TeacherCoinTotalQuery.Data?) {
        data?.let {
            data.teacherCoinTotal()?.let {
                tv_clover_count?.text = it.coinTotal().toString()
            }
        }
    }

    // The shop entry gets its click handler only after the config arrives; it opens the mall URL
    // stored in Prefs and does nothing without one. Gift images fill the four slots by index. A
    // fifth or later image is ignored, and slots with no image keep what they had.
    override fun onPointShopConfig(data: PointShopConfigQuery.Data?) {
        data?.pointShopConfig()?.let {
            shop_small_card_view?.setClick {
                trackEvent?.exitType = "pointsMallPage"
                Prefs.getString(DocumentEnum.POINTS_MALL.toString())?.let {
                    YouzanActivity.start(this, it)
                }
            }
            it.images().forEachIndexed { index, imageUrl ->
                when (index) {
                    0 -> gift_1.loadImgOrGif(imageUrl)
                    1 -> gift_2.loadImgOrGif(imageUrl)
                    2 -> gift_3.loadImgOrGif(imageUrl)
                    3 -> gift_4.loadImgOrGif(imageUrl)
                }
            }
        }
    }

    // Reached after returning from the clover page. It updates showStrategy and offers the guides
    // dialog when enabled.
    override fun onUpgradeStrategy(data: UpgradeStrategyQuery.Data?) {
        data?.pointEntrance()?.let {
            showStrategy = it.displayUpgradeStrategy()
            if (it.displayUpgradeStrategy()) {
                showGuidesDialog()
            }
        }
    }

    // Null records and an empty list both go straight to the upgrade step. Otherwise the records
    // dialog is built, and if show returns null the upgrade step runs at once.
    private fun showPointsDialog(data: ClazzPointPopupQuery.Data?) {
        val list = data?.clazzPointPopup()?.records() ?: return loadUpgradeData()
        when (list.size) {
            0 -> loadUpgradeData()
            else -> {
                val builder = CustomDialogFragment.Builder.getInstance()
                        .setCancelEnableOnTouchOutside(false)
                        .setResId(R.layout.dialog_clazz_points_records)
                        .setNoTitle(true)
                        .setCancelable(false)
                        .setGravity(Gravity.CENTER)
                        .setAnimationId(R.anim.dialog_fade_in)
                        .setWidthPercentage(0.8f)
                        .setOnRootViewReadyListener(DialogReadyListener.pointsRecordsReadyListener(list, this, data))
                builder.show(supportFragmentManager) ?: loadUpgradeData()
            }
        }
    }

    // Animates a progress bar from startValue to endValue over time milliseconds. Each frame is
    // handled by a listener from DialogReadyListener.
    fun setAnimation(view: ProgressBar, startValue: Int, endValue: Int, time: Long) {
        val animator = ValueAnimator.ofInt(startValue, endValue)
                .setDuration(time)
        animator.addUpdateListener(DialogReadyListener.animationUpdateListener(view))
        animator.start()
    }

    // Counts a text view up from 0 to progress over time milliseconds. Each frame is handled by
    // the text listener from DialogReadyListener.
    fun setTvAnimation(view: TextView, progress: Int, time: Long) {
        val animator = ValueAnimator.ofInt(0, progress)
                .setDuration(time)
        animator.addUpdateListener(DialogReadyListener.tvAnimationListener(view))
        animator.start()
    }

    // Dialog for newly received coins that cannot be cancelled or dismissed by an outside tap. The
    // coin count is handed to its root view listener.
    private fun showCloverDialog(count: Int) {
        val builder = CustomDialogFragment.Builder.getInstance()
                .setCancelEnableOnTouchOutside(false)
                .setResId(R.layout.dialog_clover)
                .setNoTitle(true)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setAnimationId(R.anim.dialog_fade_in)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(DialogReadyListener.cloverDialogReadyListener(this, count))
        builder.show(supportFragmentManager)
        isShowingCloverDialog = true
    }

    // Tells the user that a detail task has no object to open. Title and message follow the type,
    // other types keep the layout's own text, and tv_know dismisses the dialog.
    private fun showNoneActivityDialog(type: PointTaskRedirectPageEnum) {
        val builder = CustomDialogFragment.Builder.getInstance()
                .setCancelEnableOnTouchOutside(true)
                .setResId(R.layout.dialog_index_none_redirect_id)
                .setNoTitle(true)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setAnimationId(R.anim.action_sheet_dialog_in)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                        when (type) {
                            PointTaskRedirectPageEnum.NOTICE_DETAIL -> {
                                view.findViewById<TextView>(R.id.tv_none_title).text = getString(R.string.dialog_none_notice_title)
                                view.findViewById<TextView>(R.id.tv_none_msg).text = getString(R.string.dialog_none_notice_msg)
                            }
                            PointTaskRedirectPageEnum.SHARE_DETAIL -> {
                                view.findViewById<TextView>(R.id.tv_none_title).text = getString(R.string.dialog_none_share_title)
                                view.findViewById<TextView>(R.id.tv_none_msg).text = getString(R.string.dialog_none_share_msg)
                            }
                            PointTaskRedirectPageEnum.TEACHER_ACTIVITY_DETAIL -> {
                                view.findViewById<TextView>(R.id.tv_none_title).text = getString(R.string.dialog_none_activity_title)
                                view.findViewById<TextView>(R.id.tv_none_msg).text = getString(R.string.dialog_none_activity_msg)
                            }
                            PointTaskRedirectPageEnum.TEACHER_TASK_DETAIL -> {
                                view.findViewById<TextView>(R.id.tv_none_title).text = getString(R.string.dialog_none_task_title)
                                view.findViewById<TextView>(R.id.tv_none_msg).text = getString(R.string.dialog_none_task_msg)
                            }
                            else -> {
                            }
                        }
                        view.findViewById<TextView>(R.id.tv_know).setClick {
                            dialog.dismiss()
                        }
                    }
                })
        builder.show(supportFragmentManager)
    }

    // Shown for the examination and final-evaluation redirects; its content is set by
    // tipsReadyListener for the given type.
    private fun showTipsDialog(type: PointTaskRedirectPageEnum) {
        val builder = CustomDialogFragment.Builder.getInstance()
                .setCancelEnableOnTouchOutside(true)
                .setResId(R.layout.dialog_index_common_tips)
                .setNoTitle(true)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setAnimationId(R.anim.action_sheet_dialog_in)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(DialogReadyListener.tipsReadyListener(this, type))
        builder.show(supportFragmentManager)
    }

    // Takes a screenshot of the activity, blurs it with radius 25 and hands it to the full-width,
    // full-height upgrade dialog along with the levels and award. If the screenshot is null, the
    // dialog gets null.
    private fun showUpgradeDialog(lastLevel: Int, currentLevel: Int, nextLevel: Int, awardCoins: Int) {
        val bitmap = ScreenShotUtil.shotActivity(this)
        val bitmap1 = bitmap?.let { BlurBitmapUtil.blurBitmap(this, it, 25f) }
        val builder = CustomDialogFragment.Builder.getInstance()
                .setCancelEnableOnTouchOutside(false)
                .setResId(R.layout.dialog_index_upgrade)
                .setNoTitle(true)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setAnimationId(R.anim.action_sheet_dialog_in)
                .setMatchHeight(true)
                .setWidthPercentage(1f)
                .setOnRootViewReadyListener(DialogReadyListener.upgradeReadyListener(this, bitmap1, awardCoins, currentLevel, lastLevel, nextLevel))
        builder.show(supportFragmentManager)
    }

    // Does nothing unless showStrategy is true, so callers can invoke it without checking.
    private fun showGuidesDialog() {
        if (showStrategy) {
            val builder = CustomDialogFragment.Builder.getInstance()
                    .setCancelEnableOnTouchOutside(false)
                    .setResId(R.layout.dialog_clover_exchange_guides)
                    .setNoTitle(true)
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setAnimationId(R.anim.dialog_fade_in)
                    .setWidthPercentage(0.9f)
                    .setOnRootViewReadyListener(DialogReadyListener.guidesReadyListener(this))
            builder.show(supportFragmentManager)
        }
    }

    // Builds five banner medals grouped by three levels. onePage is the current level's group,
    // (level - 1) / 3 + 1, and lastTen is its place in that group, from 1 to 3. Level 5 gives
    // onePage = 4/3 + 1 = 2 and lastTen = 5 % 3 = 2. The list is then a finished first medal with
    // 3, the current medal with 2, and three unreached medals with 0, and the banner starts on
    // item 1.
    private fun refreshGredeView(data: ClazzPointStatisticsQuery.ClazzPointStatistics) {
        // The next-level icon uses currentLevel + 1 and stays unchanged when no resource matches.
        val levelResource = IndexResourceUtil.getLevelResource(data.currentLevel() + 1)
        if (levelResource != null) {
            iv_next_level.setImageResource(levelResource)
        }

        val list = ArrayList<MedalBannerData>()
        val onePage = (data.currentLevel() - 1) / 3 + 1
        val lastTen = if (data.currentLevel() % 3 == 0) 3 else data.currentLevel() % 3
        when (onePage) {
            1 -> {
                list.add(MedalBannerData(IndexResourceUtil.getLevelMedal(data.currentLevel())
                        ?: R.drawable.ic_medal1, lastTen))
                list.add(MedalBannerData(R.drawable.ic_unreached_level2, 0))
                list.add(MedalBannerData(R.drawable.ic_unreached_level3, 0))
                list.add(MedalBannerData(R.drawable.ic_unreached_level4, 0))
                list.add(MedalBannerData(R.drawable.ic_unreached_level5, 0))
            }
            2 -> {
                list.add(MedalBannerData(R.drawable.ic_medal3, 3))
                list.add(MedalBannerData(IndexResourceUtil.getLevelMedal(data.currentLevel())
                        ?: R.drawable.ic_medal4, lastTen))
                list.add(MedalBannerData(R.drawable.ic_unreached_level3, 0))
                list.add(MedalBannerData(R.drawable.ic_unreached_level4, 0))
                list.add(MedalBannerData(R.drawable.ic_unreached_level5, 0))
            }
            3 -> {
                list.add(MedalBannerData(R.drawable.ic_medal3, 3))
                list.add(MedalBannerData(R.drawable.ic_medal6, 3))
                list.add(MedalBannerData(IndexResourceUtil.getLevelMedal(data.currentLevel())
                        ?: R.drawable.ic_medal7, lastTen))
                list.add(MedalBannerData(R.drawable.ic_unreached_level4, 0))
                list.add(MedalBannerData(R.drawable.ic_unreached_level5, 0))

            }
            4 -> {
                list.add(MedalBannerData(R.drawable.ic_medal3, 3))
                list.add(MedalBannerData(R.drawable.ic_medal6, 3))
                list.add(MedalBannerData(R.drawable.ic_medal9, 3))
                list.add(MedalBannerData(IndexResourceUtil.getLevelMedal(data.currentLevel())
                        ?: R.drawable.ic_medal10, lastTen))
                list.add(MedalBannerData(R.drawable.ic_unreached_level5, 0))
            }
            5 -> {
                list.add(MedalBannerData(R.drawable.ic_medal3, 3))
                list.add(MedalBannerData(R.drawable.ic_medal6, 3))
                list.add(MedalBannerData(R.drawable.ic_medal9, 3))
                list.add(MedalBannerData(R.drawable.ic_medal12, 3))
                list.add(MedalBannerData(IndexResourceUtil.getLevelMedal(data.currentLevel())
                        ?: R.drawable.ic_medal13, lastTen))

            }

        }
        (banner_medal as Banner<MedalBannerData, MedalBannerAdapter>?)?.setAdapter(MedalBannerAdapter(this, list))

        banner_medal?.setBannerGalleryEffect(65, 35, 0.77f)
        // Levels above 15 give onePage 6 or more, which matches no branch above. The list stays
        // empty, and this guard skips selecting an item.
        if (list.size > onePage - 1 && onePage > 0) {
            banner_medal?.setCurrentItem(onePage - 1)
        }
    }

    // Shown once, as recorded by UserConfig. The flag is set before the guide appears, and tapping
    // the bubble hides it and stops the animation.
    private fun initMedalGuide() {
        if (UserConfig.hadShowIndexMedalGuide.not()) {
            UserConfig.hadShowIndexMedalGuide = true
            bubble_medal_guide.visibility = View.VISIBLE
            guide_animation.visibility = View.VISIBLE
            guide_animation.playAnimation()
            bubble_medal_guide.setClick {
                bubble_medal_guide.visibility = View.GONE
                guide_animation.visibility = View.GONE
                guide_animation.cancelAnimation()
            }
        }
    }

    // Reused for every action click; only the task id and click time are overwritten before
    // tracking.
    private var toFinishEvent: ToFinishClickEvent? = ToFinishClickEvent()
    // Kept across resumes. Exit types set throughout this class end up in the event sent from
    // onStop.
    internal var trackEvent: IndexPageEvent? = null
    // Runs on each onResume. The first time, it creates the event and takes the enter type from
    // the first true intent flag, in order homePage, homeHead, popup, path, then the fifth flag;
    // otherwise it uses other. Later, a page that left for the background re-enters as background.
    // Any other exit re-enters as back, or with no enter type when IndexEventPath is null. The
    // enter time is reset every time.
    private fun initEvent() {

        trackEvent?.let {
            if (trackEvent?.exitType != "background") {
                trackEvent?.enterType = if (IndexEventPath == null) null else "back"
            } else {
                trackEvent?.enterType = trackEvent?.exitType
            }
        } ?: let {
            trackEvent = IndexPageEvent()
            val fromHomePage = intent.getBooleanExtra("fromHomePage", false)
            val fromHomeHead = intent.getBooleanExtra("fromHomeHead", false)
            val fromPopup = intent.getBooleanExtra("fromPopup", false)
            val fromPath = intent.getBooleanExtra("fromPath", false)
            val fromGetui = intent.getBooleanExtra("fromGetui", false)
            when {
                fromHomePage -> trackEvent?.enterType = "homePage"
                fromHomeHead -> trackEvent?.enterType = "homeHead"
                fromPopup -> trackEvent?.enterType = "popup"
                fromPath -> trackEvent?.enterType = "path"
                fromGetui -> trackEvent?.enterType = "getui"
                else -> trackEvent?.enterType = "other"
            }
        }
        trackEvent?.enterTime = TrackManager.getTimeString()

    }

    // While hadShowCloverGuide is false, it shows the got-clover hint and sets the flag at once.
    // After that, it shows the expiring or new-coins hint until a clover card tap sets the
    // matching flag. If nothing applies, the bubble keeps its current visibility.
    internal fun showBubbleView() {
        initBubbleView()
        if (!UserConfig.hadShowCloverGuide) {
            bubble_msg?.text = getString(R.string.view_got_clover)
            UserConfig.hadShowCloverGuide = true
            bubble_view?.visibility = View.VISIBLE
        } else if (hasExpiringCoins && UserConfig.hadShowCloverExpringGuide.not()) {
            bubble_msg?.text = getString(R.string.clover_expiring_soon)
            bubble_view?.visibility = View.VISIBLE
        } else if (hasAvailableCoins && UserConfig.hadShowCloverAvailableGuide.not()) {
            bubble_msg?.text = getString(R.string.new_clover_to_collect)
            bubble_view?.visibility = View.VISIBLE
        }
    }

    private fun hideBubbleView() {
        bubble_view?.visibility = View.GONE
    }

    // Places the bubble 86 dp below the top of the entry row.
    private fun initBubbleView() {
        bubble_view.layoutParams.let {
            val params = it as FrameLayout.LayoutParams
            params.topMargin = ll_entry.top + DensityUtil.dip2px(86f)
        }
    }


    // Any of the four publish-finished events closes this page. REFRESH_COIN_COUNT carries the new
    // coin total in arg1.
    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            // events that close this page
            Events.PUBLISH_ACTIVITY_FINISH, Events.PUBLISH_HOMEWORK_FINISH,
            Events.PUBLISH_HOMELAND_FINISH, Events.PUBLISH_HABIT_CLOCK_FINISH -> {
                finishPage()
            }
            // clover total changed, new value in arg1
            Events.REFRESH_COIN_COUNT -> {
                tv_clover_count?.text = msg.arg1.toString()
            }
        }
    }

    // The first block refreshes data for its request code whatever the result. The second closes
    // the page only after an OK result from publishing or sharing.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            FAMILY_TIME -> {
                loadClazzPointData()
            }
            MY_CLOVER -> {
                presenter.getUpgradeStrategy(UserManager.clazzId ?: "")
                loadRankRewardData()
            }
            RANK_LIST -> {
                loadRankRewardData()
            }
        }
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            PUBLISH_HOMEWORK, INSPIRATION_SHARE, PUBLISH_HOMELAND -> {
                finishPage()
            }
        }
    }

    // The back button and the publish-finished paths all end here, so they are tracked as back
    // exits.
    private fun finishPage() {
        trackEvent?.exitType = "back"
        finish()
    }

    override fun onBackPressed() {
        trackEvent?.exitType = "back"
        super.onBackPressed()
    }

    // The Home key marks the exit as background before default handling.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            trackEvent?.exitType = "background"
        }
        return super.onKeyDown(keyCode, event)
    }


    // initEvent runs on every resume and pairs with onStop, so each visible stretch yields one
    // tracked event. The coin total is also reloaded here.
    override fun onResume() {
        super.onResume()
        initEvent()
        presenter.loadTeacherCoinTotal()
        text_switcher_view?.startPlay()
    }

    override fun onPause() {
        super.onPause()
        text_switcher_view?.stopPlay()
    }

    // If the whole app has left the foreground, the exit becomes background, overriding any exit
    // type set by a click. The event is sent with its exit time on every stop.
    override fun onStop() {
        super.onStop()
        if (App.instance.isAppOnForeground().not()) {
            trackEvent?.exitType = "background"
        }

        trackEvent?.exitTime = TrackManager.getTimeString()
        TrackManager.track("indexPage", trackEvent)
    }

    // Ends the attachment made in initView.
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onRefresh(refreshing: Boolean) {
    }

    // Request codes matched in onActivityResult; PUBLISH_HOMEWORK is also used by the task-count
    // callback.
    companion object {
        const val PUBLISH_HOMEWORK = 501
        const val INSPIRATION_SHARE = 502
        const val FAMILY_TIME = 503
        const val PUBLISH_HOMELAND = 504
        const val MY_CLOVER = 505
        const val RANK_LIST = 506

        /**
         * Does nothing when context is null. start never sets the fifth source flag; only
         * newIntent can.
         */
        fun start(context: Context?, fromHomePage: Boolean = false, fromHomeHead: Boolean = false, fromPopup: Boolean = false, fromPath: Boolean = false) {
            context?.let {
                val intent = newIntent(it, fromHomePage, fromHomeHead, fromPopup, fromPath)
                it.startActivity(intent)
            }
        }

        /**
         * Each source flag is stored as a boolean extra that initEvent reads on the first resume.
         */
        fun newIntent(context: Context?, fromHomePage: Boolean = false, fromHomeHead: Boolean = false, fromPopup: Boolean = false, fromPath: Boolean = false, fromGetui: Boolean = false): Intent {
            val intent = Intent(context, HomeIndexActivity::class.java)
            intent.putExtra("fromHomePage", fromHomePage)
            intent.putExtra("fromHomeHead", fromHomeHead)
            intent.putExtra("fromPopup", fromPopup)
            intent.putExtra("fromPath", fromPath)
            intent.putExtra("fromGetui", fromGetui)
            return intent
        }
    }

}
