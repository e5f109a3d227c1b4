package com.obviro.teacher.home.book

import android.animation.LayoutTransition
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flyco.tablayout.CommonTabLayout
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.google.gson.Gson
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.obviro.library.LibApplication
import com.obviro.library.Prefs
import com.obviro.library.ToastUtils
import com.obviro.library.api.ClazzDataReportsQuery
import com.obviro.library.api.ClazzListQuery
import com.obviro.library.api.ClazzPointStatisticsQuery
import com.obviro.library.api.ExternalAttendanceQuery
import com.obviro.library.api.HomePageApplicationsQuery
import com.obviro.library.api.InspirationTopicsQuery
import com.obviro.library.api.InspirationWeeklyPlansQuery
import com.obviro.library.api.KindAdminQuery
import com.obviro.library.api.LibraryGradesQuery
import com.obviro.library.api.LuckyBagSummaryQuery
import com.obviro.library.api.MailboxStatusQuery
import com.obviro.library.api.MicroBannerQuery
import com.obviro.library.api.PointEntranceQuery
import com.obviro.library.api.fragment.ClazzFragment
import com.obviro.library.api.fragment.ClazzFragmentSwitch
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.HomepageApplicationTypeEnum
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.api.type.KindergartenCurrentProductVersionNumberEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.data.NimUserInfo
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.library.track.BannerEvent
import com.obviro.library.track.HomeTrackEvent
import com.obviro.library.track.IndexEnterClickEvent
import com.obviro.library.track.IndexEnterPvEvent
import com.obviro.library.track.InspirationCollectionEvent
import com.obviro.library.track.MicroBannerEvent
import com.obviro.library.track.TrackManager
import com.obviro.library.utils.DensityUtil
import com.obviro.library.utils.ViewUtils
import com.obviro.library.web.LollipopWebView
import com.obviro.library.web.WebConfig
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.business.PublishManager.PublishListener
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.base.CommonFragmentActivity
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.EntranceData
import com.obviro.teacher.components.data.IndexPointsData
import com.obviro.teacher.components.data.MicroBannerData
import com.obviro.teacher.components.data.MicroBannerType
import com.obviro.teacher.components.data.PointsDetailData
import com.obviro.teacher.components.data.PublishObject
import com.obviro.teacher.components.diffCallbacks.AdminDiffCallback
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.diffCallbacks.ClazzDiffCallback
import com.obviro.teacher.components.hawk.SpManager
import com.obviro.teacher.components.utils.DateUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.IndexResourceUtil
import com.obviro.teacher.components.utils.InspirationWeeklyPlansUtils
import com.obviro.teacher.components.utils.Timer
import com.obviro.teacher.components.utils.byDate
import com.obviro.teacher.components.utils.formatDate
import com.obviro.teacher.components.utils.isFibNumber
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.wxapi.WXMiniEntryActivity
import com.obviro.teacher.components.widgets.HorizontalScrollBarDecoration
import com.obviro.teacher.components.widgets.LockableNestedScrollView
import com.obviro.teacher.components.widgets.ScrollableGridLayoutManager
import com.obviro.teacher.components.widgets.SmoothScroller
import com.obviro.teacher.components.widgets.SwitcherItem
import com.obviro.teacher.components.widgets.TextSwitcherView
import com.obviro.teacher.components.widgets.UploadProgressView
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.components.widgets.dialogs.OpenNoticeDialog
import com.obviro.teacher.components.widgets.dialogs.ProgressDialog
import com.obviro.teacher.home.Checkable
import com.obviro.teacher.home.HomeActivity
import com.obviro.teacher.home.book.admin.AdminClazzFragment
import com.obviro.teacher.home.book.banner.BannerPagerAdapter
import com.obviro.teacher.home.book.collection.InspirationCollectionActivity
import com.obviro.teacher.home.book.collection.custom.CustomCollectionActivity
import com.obviro.teacher.home.book.schedule.CollectionModel
import com.obviro.teacher.home.book.schedule.ScheduleAdapter
import com.obviro.teacher.home.book.schedule.ScheduleModel
import com.obviro.teacher.home.book.schedule.SchedulePageAdapter
import com.obviro.teacher.home.book.schedule.SelectClazzTerm
import com.obviro.teacher.home.book.schedule.ThemeAdapter
import com.obviro.teacher.home.book.schedule.ThemeModel
import com.obviro.teacher.home.book.theme.CourseThemeActivity
import com.obviro.teacher.home.chat.IMManager
import com.obviro.teacher.home.garden.GradeLibraryUtils
import com.obviro.teacher.home.inspiration.InspirationDetailActivity
import com.obviro.teacher.home.mine.UploadAvatarActivity
import com.obviro.teacher.home.selectTerm.SelectTermActivity
import com.obviro.teacher.login.InputNumberActivity
import com.obviro.teacher.pick_clazz.ChooseClazzActivity
import com.obviro.teacher.upload.PublishType
import com.obviro.teacher.upload.UploadDetailActivity
import com.obviro.teacher.upload.UploadFailDetailActivity
import com.obviro.teacher.upload.UploadManager
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import java.io.IOException
import java.lang.reflect.Field
import java.util.Date
import kotlinx.android.synthetic.main.fragment_home.*

class BookFragment :
    BaseFragment(),
    BookContract.IView {
    // PICK_CLAZZ and REQ_SINGLE_CHOOSE are request codes; the VIEW_* constants are single-bit
    // flags OR-ed into mViewState as each home section finishes. Several methods set those bits
    // with raw literals such as 0x20, 0b10000 or 4 instead of the names, so a search by name does
    // not find every place a bit is set.
    companion object {
        const val PICK_CLAZZ = 0x017c
        private const val TAG_INDEX_GUIDE = "IndexGuide"
        private const val TAG_COMPLETE_GUIDE = "CompleteGuide"

        /**
         * 首页布局加载状态
         * 1：进度条完成  2：顶部banner完成  4：惊喜福袋完成  8：微课banner完成  16：消息通知完成  32：流程切换入口显示完成  64: 当前执行到哪一个
         * 127: 全部加载完成
         */
        const val VIEW_PROGRESS_DONE = 1
        /**
         * Each flag is a distinct bit: shl(1) is 2, shl(2) is 4, shl(3) is 8, shl(4) is 16, shl(5)
         * is 32 and shl(6) is 64, so OR-ing them never mixes two sections.
         */
        const val VIEW_BANNER_DONE = 1.shl(1)
        const val VIEW_LUCK_BAG_DONE = 1.shl(2)
        const val VIEW_MICRO_BANNER_DONE = 1.shl(3)
        const val VIEW_NEW_MESSAGE_DONE = 1.shl(4)
        const val VIEW_SWITCH_DONE = 1.shl(5)
        const val VIEW_CURRENT_DONE = 1.shl(6)
        /**
         * Within this class mViewState only ever gains bits through "or", never loses them, so
         * once it equals this mask it stays there until some other code assigns it.
         */
        const val VIEW_ALL_DONE =
            VIEW_PROGRESS_DONE or VIEW_BANNER_DONE or VIEW_LUCK_BAG_DONE or VIEW_MICRO_BANNER_DONE or VIEW_NEW_MESSAGE_DONE or VIEW_SWITCH_DONE or VIEW_CURRENT_DONE
        const val VIEW_ALL_NOT_DONE: Int = 0
        /**
         * Passed to ChooseClazzActivity.startForResult in openTargetPage and matched in
         * onActivityResult, which then starts the intent kept in mTargetIntent.
         */
        private const val REQ_SINGLE_CHOOSE = 380
        /**
         * refreshEntranceIndicator shows the horizontal scroll bar decoration only when the
         * entrance list holds more than this many items; with exactly 10 or fewer the decoration
         * is removed.
         */
        private const val MAX_CLASS_LIST_SIZE = 10
    }

    // Holds the flattened 3 x 5 schedule grid built in setInspirationWeeklyPlans; its item clicks
    // go to clickScheduleItem.
    internal var mScheduleAdapter: ScheduleAdapter? = null

    // Replaced by a new adapter on every refreshScheduleViewPage, so the page-change listener and
    // smoothToSchedulePage always read the list of the latest adapter.
    private var mSchedulePageAdapter: SchedulePageAdapter? = null

    // Slice colors for the intimacy pie chart; onClazzDataReports takes the last N entries for N
    // slices, so 3 slices use the colors at indexes 3, 4 and 5.
    private val pieColors = arrayListOf(
        Color.parseColor("#FF7B9EB9"),
        Color.parseColor("#FF9EE347"),
        Color.parseColor("#FF47E3A9"),
        Color.parseColor("#FF19CAE6"),
        Color.parseColor("#FF40A8F9"),
        Color.parseColor("#FFFF8F29")
    )

    // Parallel to pieColors and picked the same way; the color at slice i tints the class count in
    // the banner sentence of slice i.
    private val pieTextColors = arrayListOf(
        Color.parseColor("#FF3C3E46"),
        Color.parseColor("#FF5F9718"),
        Color.parseColor("#FF06AA6D"),
        Color.parseColor("#FF19CAE6"),
        Color.parseColor("#FF40A8F9"),
        Color.parseColor("#FFFF8F29")
    )

    // Bucket labels in the order onClazzDataReports fills its buckets; the same strings also
    // select the banner sentence in its when block, so changing a label here changes both the
    // legend and that match.
    private val intimacyRangeList = arrayListOf("100%", "90%~99%", "60%~89%", "<60%")

    // Last weekly-plan response; clickScheduleItem searches it to decide whether a collection with
    // a single inspiration opens its detail page directly.
    private var currentInspirationWeeklyPlans: InspirationWeeklyPlansQuery.Data? = null

    // Set by onPointEntrance; loadClazzPointStatistics sends no request while it is false, so the
    // level view is fetched only for classes whose point entrance is enabled.
    private var currentPointEntranceEnable = false

    // Created on first access, which is presenter.attachView in onCreateView, so every later
    // request goes to an attached presenter until onDestroy detaches it.
    internal val presenter by lazy(PresenterInitializer())

    // Two unread sources for the tab badge: key 0 holds the message-remind count from
    // setMessageRemind and key 1 the summed red dots from onHomePageApplications; setBadgeNumber
    // adds both, so each source can update without losing the other.
    private val unreadMap = SparseIntArray().apply {
        put(0, 0)
        put(1, 0)
    }

    // One adapter serves the entrance RecyclerView under two layout managers: mGridLayoutManager
    // for kindergartens with classes and mVerticalManager for the always-shown subset.
    internal var mEntranceAdapter: EntranceAdapter? = null

    // Created once in initClazzList on the first setKindClazzList; showSelectedKind later swaps
    // its mKind and items when another kindergarten is chosen.
    private var mClazzAdapter: ClazzAdapter? = null

    // Built in initSwitchLayout; showKindList does nothing while it is still null.
    private var mGardenAdapter: GardenAdapter? = null

    // Built in initView with a 3000 value passed to BannerPagerAdapter; setBanners later hands it
    // the banner list.
    internal var mBannerAdapter: BannerPagerAdapter? = null

    // Its data list holds at most one INDEX item and one MICRO_BANNER item, because addMicroBanner
    // removes any item of the same type before adding.
    internal var mMicroBannerAdapter: MicroBannerAdapter? = null

    // Rebuilt with fresh sentences on every onClazzDataReports call.
    private var mIntimacyBannerAdapter: IntimacyBannerAdapter? = null

    private var mThemeAdapter: ThemeAdapter? = null

    // Two-row horizontal grid used while the kindergarten has classes; initPublishFeedCardView
    // turns its scrolling off during the card animation and back on afterwards.
    private var mGridLayoutManager: ScrollableGridLayoutManager? = null

    // Five-column vertical grid, created on the first initEntranceAlwaysView call and reused after
    // that.
    private var mVerticalManager: ScrollableGridLayoutManager? = null

    // Page-visit track event recreated by initHomeTrack; actions that leave the page write
    // exitType, and trackHomePage fills exit time and class before sending it.
    internal var mHomeTrack: HomeTrackEvent? = null

    // Countdown for the lucky-bag deadline; loadLuckyBagSummary cancels a running one before
    // starting another, and a click on the bag or onDestroy cancels it.
    private var luckyBagTimer: Timer? = null

    // Inflated from its ViewStub on first need in switchEmptyClazzTeacherView; later calls only
    // toggle its visibility.
    private var mStubEmptyClazzAdmin: View? = null

    // Same lazy inflation as the admin stub; showAdminList fills its contact list and finds
    // nothing until it has been inflated.
    private var mStubEmptyClazzTeacher: View? = null

    // Which expiry tip owns ll_expire_tips: 0 none, 1 probation tip, 2 renewal tip, set in
    // initKindergartenProductVersion; initCustomTermUpgradeInfo leaves a probation tip in place
    // and hides the strip only when the value is 0.
    private var showPaymentType = 0

    // Bit set of finished home sections; see the VIEW_* flags.
    var mViewState = VIEW_ALL_NOT_DONE

    // Created on the first onRefresh(true) and set to null on onRefresh(false), so each refresh
    // cycle builds a new dialog.
    private var mProgress: Dialog? = null

    // In code this holds the point-entrance title: trackIndexPv stores it and trackClickIndex
    // sends it as enterText, so no click event is tracked before a page-view event has set it.
    private var mPointEntrance: String? = null         // （指定打开webview下）需要指定加载的h5地址

    // loadReport reloads the web view only when the new URL differs from this one.
    private var mLastReportUrl = ""
    // Built in openTargetPage, given the chosen class in onActivityResult, and set to null in
    // onDestroy.
    private var mTargetIntent: Intent? = null         // 指定webview打开后 跳转的界面

    // True from the start of showGuide until the guide's onRemoved callback.
    internal var isShowGuide = false

    // Updated last in onHiddenChanged; onNewEvent skips track updates while the fragment is
    // hidden.
    private var mIsHidden: Boolean = false

    // Name of the selected theme from setInspirationTopics, passed to CustomCollectionActivity
    // when a custom schedule item is opened.
    internal var mCurerentTheme = ""
    // A single instance, so refreshEntranceIndicator can remove exactly the decoration it added.
    private var mHorizontalScrollBarDecoration = HorizontalScrollBarDecoration()

    // Compared with UserManager.clazzId on SWITCH_CLAZZ; when they differ the new-gif flags of all
    // entries are cleared and this is updated.
    private var mLastClazzId = UserManager.clazzId

    // The first SWITCH_CLAZZ event only clears this; later ones send the page track with exit type
    // classChange.
    private var mIsFirstSwitchClazz = true

    // Makes initHomeTrack label the first visit pageOpen and every later one pageBack;
    // trackHomePage clears it after the first send.
    private var mIsFirstOpenTrack = true

    // True until the first setKindClazzList selection pass; setKindList publishes KIND_INIT and
    // loads product version and mailbox only while it is true, and setKindClazzList uses it to
    // pick a full class switch over a light refresh.
    private var mIsInitKindList = true

    // Gates the class re-selection in setKindClazzList; setKindList sets it again when the
    // previous or new kindergarten has zero classes.
    private var mIsInitClazzList = true

    // Lets setCurrentClazz publish FIRST_INIT_CLAZZ_INFO once per fragment instance.
    private var mIsFirstSetClazz = true

    // Last non-empty kindergarten list; setKindClazzList looks up the response's kindergarten here
    // and drops responses for ids not in it.
    private var mKinds = ArrayList<TeacherFragment.Kindergarten>()

    // Cleared and refilled on every setKindClazzList; switchClazz reads it to decide which
    // empty-class view to show.
    var mClzzes = ArrayList<ClazzFragmentSwitch>()

    // Registered for three publish types in registerPublishProgress and unregistered for the same
    // three in onDestroy.
    private val mPublishListener = BookPublishListener(this)

    // Posts to the activity's UI thread and does nothing once the fragment has no activity. While
    // running, a blank title is replaced by the publish title plus the remaining queue size, for
    // example title A with 3 queued objects gives A·剩余 3 条; when not running the progress view and
    // the publish-detail guide are hidden and the title bar goes back to white.
    fun checkProgressView(
        publishObject: PublishObject?,
        running: Boolean,
        title: String? = null
    ) {
        activity?.runOnUiThread {
            if (running) {
                val titleStr = if (title.isNullOrBlank()) {
                    "${publishObject?.title}·剩余 ${PublishManager.mPublishObjectList?.size} 条"
                } else {
                    title
                }
                requireView().findViewById<UploadProgressView>(R.id.upload_view)?.setTitle(titleStr)
                ViewUtils.setBgColor(
                    requireView().findViewById<LinearLayout>(R.id.home_title_layout),
                    R.color.color_F9F9F9
                )
                requireView().findViewById<UploadProgressView>(R.id.upload_view)?.visibility = View.VISIBLE
            } else {
                ViewUtils.setBgColor(
                    requireView().findViewById<LinearLayout>(R.id.home_title_layout),
                    R.color.white
                )
                requireView().findViewById<UploadProgressView>(R.id.upload_view)?.visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_publish_detail_guide).visibility = View.GONE
            }
        }
    }

    // Attaches the presenter here, before onActivityCreated sends the first requests, so every
    // callback has a view to draw on.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        presenter.attachView(this)
        return view
    }

    // initView runs first because later steps and callbacks use the adapters and listeners it
    // creates; initThemeView must run before initScheduleView, whose call to
    // setInspirationTopics(null) fills mThemeAdapter.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initThemeView()
        initScheduleView()
        refreshScheduleMode()
        checkHasUnreadIMMsg()
        initLibraryGradeList()
        registerPublishProgress()
        // The report page needs JavaScript, DOM storage and mixed-content loading, and it calls
        // back through the object registered under the name kid17.
        requireView().findViewById<LollipopWebView>(R.id.home_data_report)?.settings?.setJavaScriptEnabled(
            true
        )
        requireView().findViewById<LollipopWebView>(R.id.home_data_report)?.settings?.setDomStorageEnabled(
            true
        )
        requireView().findViewById<LollipopWebView>(R.id.home_data_report)?.settings?.setMixedContentMode(
            WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        )
        requireView().findViewById<LollipopWebView>(R.id.home_data_report)?.addJavascriptInterface(
            JSToAndroidInterface(),
            "kid17"
        )
        // 64, the VIEW_CURRENT_DONE bit.
        mViewState = mViewState or VIEW_CURRENT_DONE
        tv_expire_tips.isSelected = true
    }

    // WebView calls methods marked @JavascriptInterface on a thread other than the main thread, so
    // each method only posts a task to the web view, which runs it on the UI thread. The jsonData
    // payload is not read here.
    inner class JSToAndroidInterface {
        /**
         * Lets the posted tasks, which receive this interface object, reach the outer fragment.
         */
        internal val fragment: BookFragment get() = this@BookFragment

        @JavascriptInterface
        fun kid17_webCreated(jsonData: String) {
            requireView().findViewById<LollipopWebView>(R.id.home_data_report)
                ?.post(WebCreatedTask(this@JSToAndroidInterface))
        }

        @JavascriptInterface
        fun kid17_teacherReportRedirect(jsonData: String) {
            requireView().findViewById<LollipopWebView>(R.id.home_data_report)
                ?.post(ReportRedirectTask(this@JSToAndroidInterface))
        }
    }

    // Theme list scrolls horizontally. The term label opens SelectTermActivity from the home page,
    // and both set-schedule buttons end up in CourseThemeActivity: the table button just performs
    // a click on the shadow button, which also records inspiration as the exit type.
    private fun initThemeView() {
        context?.let { context ->
            theme_recyclerview.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            mThemeAdapter = ThemeAdapter(context)
            theme_recyclerview.adapter = mThemeAdapter
            tv_schedule_term.setClick {
                SelectTermActivity.start(
                    this.context,
                    SelectTermActivity.TermFromPage.HOME
                )
            }
            tv_set_schedule_of_shadow.setClick {
                mHomeTrack?.exitType = "inspiration"
                CourseThemeActivity.start(this.context)
            }
            tv_set_schedule_of_table.setClick {
                tv_set_schedule_of_shadow?.performClick()
            }
        }
    }

    // With maxTagNum 2 the grid has 2 * 4 + 1 = 9 spans; ScheduleSpanSizeLookup receives the same
    // maxTagNum to size each cell against that total.
    private fun initScheduleView() {
        context?.let { context ->
            mScheduleAdapter = ScheduleAdapter(context)
            val maxTagNum = 2
            val gridLayoutManager = GridLayoutManager(
                context,
                maxTagNum * 4 + 1
            ).apply {
                spanSizeLookup = ScheduleSpanSizeLookup(maxTagNum, this@BookFragment)
            }
            schedule_recyclerview.layoutManager = gridLayoutManager
            schedule_recyclerview.adapter = mScheduleAdapter

            mScheduleAdapter?.setOnItemClickListener(object : ScheduleAdapter.OnItemClickListener {
                override fun onClick(item: CollectionModel) {
                    this@BookFragment.clickScheduleItem(item)
                }
            })
            // Starts with the empty-topic placeholder so the schedule has content before any grade
            // list arrives.
            setInspirationTopics(null)
            initScheduleViewPage()
        }
    }

    // Custom items open CustomCollectionActivity with the current theme name and the type ordinal.
    // Other items are first looked up in the last weekly plans; if a collection with the same id
    // has exactly one inspiration, its detail page opens instead of the collection page.
    private fun clickScheduleItem(item: CollectionModel) {
        context?.let {
            when {
                item.isCustom -> {
                    item.id?.let { id ->
                        CustomCollectionActivity.start(it, id, mCurerentTheme, item.type.ordinal)
                        trackClickInspirationCollection(id)
                    }
                }

                else -> {
                    // 先在灵感周计划中查找，合集只有一个灵感时直接打开详情，否则打开灵感合集
                    currentInspirationWeeklyPlans?.let { schedule ->
                        schedule.inspirationWeeklyPlans()?.forEach { plan ->
                            plan.inspirationCollections()?.firstOrNull { it.id() == item.id }
                                ?.let { collection ->
                                    if (collection.inspirations()?.size == 1) {
                                        // forEach and let are inline, so this return leaves
                                        // clickScheduleItem itself; that path skips both the
                                        // collection page and the exit-type assignment at the end.
                                        collection.inspirations()?.let { inspirations ->
                                            InspirationDetailActivity.start(
                                                    inspirations[0].id(),
                                                    it,
                                                    UserManager.clazzId,
                                                    false,
                                                    collection.id(),
                                                    collection.title(),
                                                    false
                                            )
                                            trackClickInspirationCollection(inspirations[0].id())
                                            return
                                        }
                                    }
                                }
                        }
                    }

                    // Reached when no matching collection had exactly one inspiration, including
                    // when no weekly plans are loaded yet.
                    item.id?.let { id ->
                        InspirationCollectionActivity.start(it, id, true)
                        trackClickInspirationCollection(id)
                    }

                }
            }

            mHomeTrack?.exitType = "inspiration"
        }
    }

    // Arrows follow the page: previous hidden on page 0, next hidden on the last page. The
    // selected page's topic id is stored in UserManager so setInspirationTopics can return to it
    // when no topic matches the current month.
    private fun initScheduleViewPage() {
        mSchedulePageAdapter = SchedulePageAdapter(arrayListOf(), childFragmentManager)
        vp_schedule?.adapter = mSchedulePageAdapter
        vp_schedule?.offscreenPageLimit = 1
        vp_schedule?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                if (0 == position) {
                    ll_schedule_previous?.visibility = View.INVISIBLE
                } else {
                    ll_schedule_previous?.visibility = View.VISIBLE
                }
                // With a null adapter this compares with null, so the next arrow stays visible.
                if (position == mSchedulePageAdapter?.count?.let { it - 1 }) {
                    ll_schedule_next?.visibility = View.INVISIBLE
                } else {
                    ll_schedule_next?.visibility = View.VISIBLE
                }
                mSchedulePageAdapter?.getDataList()?.get(position)?.id?.let {
                    UserManager.selectedTopicId = it
                }
            }

        })
        // The arrows move by one page; they are hidden at the ends, so these clicks do not
        // normally ask for a page outside the list.
        ll_schedule_next?.setOnClickListener {
            vp_schedule.setCurrentItem(vp_schedule.currentItem + 1, true)
        }
        ll_schedule_previous?.setOnClickListener {
            vp_schedule.setCurrentItem(vp_schedule.currentItem - 1, true)
        }
        // Delegates to the term label, so both controls open the same term picker.
        ll_schedule_switch_term?.setOnClickListener {
            tv_schedule_term.performClick()
        }

    }

    // Scans every page; if two pages share the id, the last match is the one shown.
    internal fun smoothToSchedulePage(id: String) {
        mSchedulePageAdapter?.getDataList()?.forEachIndexed { index, themeModel ->
            if (themeModel.id == id) {
                vp_schedule.setCurrentItem(index, true)
            }
        }
    }

    // A new adapter restarts the pager at page 0, which is why previous is hidden and next is
    // shown only for more than one page; setInspirationTopics then moves to the selected topic
    // with smoothToSchedulePage.
    private fun refreshScheduleViewPage(dataList: ArrayList<ThemeModel>) {
        mSchedulePageAdapter = SchedulePageAdapter(dataList, childFragmentManager)
        vp_schedule?.adapter = mSchedulePageAdapter
        ll_schedule_previous?.visibility = View.INVISIBLE
        if (dataList.size > 1) {
            ll_schedule_next?.visibility = View.VISIBLE
        } else {
            ll_schedule_next?.visibility = View.INVISIBLE
        }
    }

    // Recommend mode shows schedule_layout and hides the title and table; otherwise the reverse.
    // Re-run on REFRESH_SCHEDULE_MODE.
    private fun refreshScheduleMode() {
        if (UserConfig.scheduleModeRecommend) {
            schedule_layout?.visibility = View.VISIBLE
            schedule_title_layout?.visibility = View.GONE
            fl_schedule_table?.visibility = View.GONE
        } else {
            schedule_layout?.visibility = View.GONE
            schedule_title_layout?.visibility = View.VISIBLE
            fl_schedule_table?.visibility = View.VISIBLE
        }
    }

    // Does nothing when termId is null; otherwise termId must be a decimal integer string, since
    // parseInt throws on anything else. Grade level 4 with an even term shows no upgrade tip, for
    // example termId 12. Otherwise the kindergarten's upgrade info fills the strip unless a
    // probation tip (showPaymentType 1) owns it; without info the strip is hidden only when no
    // payment tip is shown.
    private fun initCustomTermUpgradeInfo() {
        UserManager.termId?.let {
            val termIdInt = Integer.parseInt(it)
            if (UserManager.gradeLevel == 4 && termIdInt % 2 == 0) {
                if (this.showPaymentType == 0) {
                    ll_expire_tips.visibility = View.GONE
                }
                return
            }
            UserManager.currentKind?.customTermUpgradeInfo()?.let { info ->
                if (this.showPaymentType == 1 || context == null) return
                ll_expire_tips.visibility = View.VISIBLE
                tv_expire_tips.text = info.desc()
                ll_expire_tips.setBackgroundColor(ContextCompat.getColor(context!!, R.color.color_80E0EEE0))
                tv_expire_tips.setTextColor(ContextCompat.getColor(context!!, R.color.color_038F01))
                iv_expire_tips.setImageResource(R.drawable.ic_rocke_term_upgrade)
                iv_expire_tips.layoutParams = iv_expire_tips.layoutParams.apply {
                    width = DensityUtil.dip2px(20f)
                    height = DensityUtil.dip2px(20f)
                }
                ll_expire_tips.setClick(CustomTermUpgradeAction(info, this@BookFragment))
            } ?: run {
                if (this.showPaymentType == 0) {
                    ll_expire_tips.visibility = View.GONE
                }
            }
        }
    }

    // Builds one ThemeModel per topic. Null or empty data yields a single selected placeholder and
    // loads the schedule for an empty topic id.
    override fun setInspirationTopics(data: InspirationTopicsQuery.Data?) {
        val themeList = arrayListOf<ThemeModel>()
        data?.inspirationTopics()?.forEach { theme ->
            themeList.add(
                ThemeModel(
                    theme.id(),
                    theme.title(),
                    false,
                    theme.isCustom
                )
            )
        }
        var currexIndex = 0
        if (themeList.isNullOrEmpty()) {
            themeList.add(
                ThemeModel(
                    "",
                    getString(R.string.no_recommended_theme),
                    isSelected = true,
                    false
                )
            )
            // The placeholder has an empty id, so the schedule request goes out with an empty
            // topic.
            loadInspirationSchedule("")
            refreshScheduleViewPage(themeList)
        } else {
            //默认选中当月的主题课表，如果当月主题不存在，才选中记录的课题
            var isCurrentMonth = false
            var selectedTopic: ThemeModel? = null
            // Searching 10月主题, the alternative [1-9] first matches 1 but fails on the following 0,
            // so 1[0-2] wins and gives 10月; the digits are then compared with
            // DateUtil.currentMonth as text, so month 10 matches and month 1 does not.
            val monthRegex = Regex("([1-9]|1[0-2])月")//例：10月主题 => 10月
            for (it in themeList) {
                val collectionMonth =
                    monthRegex.find(it.name ?: "")?.value?.replace("月", "")
                if (collectionMonth == DateUtil.currentMonth.toString()) {
                    isCurrentMonth = true
                    it.isSelected = true
                    selectedTopic = it
                    break
                }
            }
            if (!isCurrentMonth) {//如果当月主题不存在,则选中记录的选中topicId的主题
                selectedTopic =
                    themeList.firstOrNull { theme -> theme.id == UserManager.selectedTopicId }
            }
            // currexIndex stays 0 when falling back to the first topic, so the theme list scrolls
            // to the start.
            if (selectedTopic != null) {
                selectedTopic!!.isSelected = true
                currexIndex = themeList.indexOf(selectedTopic)
            } else {//如果记录的也没有，默认选中第一条
                themeList[0].isSelected = true
                selectedTopic = themeList[0]
            }
            // Stored before loading so the selection survives the next setInspirationTopics.
            UserManager.selectedTopicId = selectedTopic?.id
            selectedTopic?.let {
                // A selected topic with a null id loads no schedule and leaves the pager
                // unchanged.
                it.id?.let { topicId ->
                    loadInspirationSchedule(topicId, it.isCustom)
                    refreshScheduleViewPage(themeList)
                    smoothToSchedulePage(topicId)
                }
            }
            // toString on a null name gives the text null.
            mCurerentTheme = selectedTopic?.name.toString()
        }
        // Diffs old and new theme lists, scrolls to the selected theme, and rebuilds the click
        // listener with this list and index so clicks refer to the current data.
        mThemeAdapter?.also { baseAdapter ->
            val oldList = baseAdapter.currentItems
            baseAdapter.setItems(themeList, ThemeAdapter.DiffCallback(oldList, themeList))
            requireView().findViewById<RecyclerView>(R.id.theme_recyclerview)
                .smoothScrollToPosition(currexIndex)
            baseAdapter.setOnItemClickListener(
                InspirationTopicClickListener(
                    baseAdapter,
                    this@BookFragment,
                    themeList,
                    currexIndex
                )
            )
        }
    }

    // Without a current class the request carries an empty class id.
    fun loadInspirationSchedule(topicId: String, isCustom: Boolean = false) {
        presenter.getInspirationWeeklyPlans(topicId, UserManager.clazzId ?: "", isCustom)
    }

    // Builds a 3 x 5 grid: row 0 ACTIVITY, row 1 TEACHER_TASK, row 2 both SHARE and NOTICE; column
    // 0 is the row header and columns 1 to 4 are weeks 1 to 4. Null data still yields the 15 cells
    // with headers and no collections.
    override fun setInspirationWeeklyPlans(data: InspirationWeeklyPlansQuery.Data?, isCustom: Boolean) {
        currentInspirationWeeklyPlans = data
        val scheduleModelList = Array(3) { Array(5) { ScheduleModel() } }

        data?.inspirationWeeklyPlans()?.let { weeklyPlansStatistics ->
            for (weeklyPlans in weeklyPlansStatistics) {
                // Weeks outside 1..4 are skipped, so the week can be used as a column index
                // without going past column 4.
                if (weeklyPlans.week() !in 1..4) continue
                weeklyPlans.inspirationCollections()?.let { collectionsStatistics ->
                    for (collectionStatistics in collectionsStatistics) {
                        val collectionInfo = collectionStatistics
                        // Types other than the four listed are left out of the grid.
                        when (collectionInfo.type()) {
                            InspirationTypeEnum.ACTIVITY -> {
                                scheduleModelList[0][weeklyPlans.week()].collections.add(
                                    CollectionModel(
                                        collectionInfo.id(),
                                        collectionInfo.title(),
                                        collectionInfo.type(),
                                        InspirationWeeklyPlansUtils.collectionIsUse(collectionInfo, collectionInfo.isCustom),
                                        collectionInfo.isCustom
                                    )
                                )
                            }
                            InspirationTypeEnum.TEACHER_TASK -> {
                                scheduleModelList[1][weeklyPlans.week()].collections.add(
                                    CollectionModel(
                                        collectionInfo.id(),
                                        collectionInfo.title(),
                                        collectionInfo.type(),
                                        InspirationWeeklyPlansUtils.collectionIsUse(collectionInfo, collectionInfo.isCustom),
                                        collectionInfo.isCustom
                                    )
                                )
                            }
                            InspirationTypeEnum.SHARE -> {
                                scheduleModelList[2][weeklyPlans.week()].collections.add(
                                    CollectionModel(
                                        collectionInfo.id(),
                                        collectionInfo.title(),
                                        collectionInfo.type(),
                                        InspirationWeeklyPlansUtils.collectionIsUse(collectionInfo, collectionInfo.isCustom),
                                        collectionInfo.isCustom
                                    )
                                )
                            }
                            InspirationTypeEnum.NOTICE -> {
                                scheduleModelList[2][weeklyPlans.week()].collections.add(
                                    CollectionModel(
                                        collectionInfo.id(),
                                        collectionInfo.title(),
                                        collectionInfo.type(),
                                        InspirationWeeklyPlansUtils.collectionIsUse(collectionInfo, collectionInfo.isCustom),
                                        collectionInfo.isCustom
                                    )
                                )
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        val inspirationScheduleList = arrayListOf<ScheduleModel>()
        // Flattens row by row: index = row * 5 + column, so a TEACHER_TASK item in week 3 sits at
        // 1 * 5 + 3 = 8 and the list always holds 15 items.
        scheduleModelList.forEachIndexed { index, scheduleModels ->
            val itemList = arrayListOf<ScheduleModel>()
            scheduleModels.forEachIndexed { innerItemIndex, model ->
                if (index == 0 && innerItemIndex == 0) {
                    model.isCategory = true
                    model.categoryName = getString(R.string.class_feed)
                } else if (index == 1 && innerItemIndex == 0) {
                    model.isCategory = true
                    model.categoryName = getString(R.string.home_work)

                }else if (index == 2 && innerItemIndex == 0){
                    model.isCategory = true
                    model.categoryName = getString(R.string.notice_share)
                }
                model.index = index * 5 + innerItemIndex
                // innerItemIndex grows from 0 while itemList grows by one each time, so this
                // insert is an append in column order.
                itemList.add(innerItemIndex, model)
            }
            inspirationScheduleList.addAll(itemList)
        }
        // Passes copies of both lists to the diff callback, so later changes to the adapter's
        // current list do not alter the lists being compared.
        mScheduleAdapter?.also { baseAdapter ->
            val oldList = baseAdapter.currentItems
            baseAdapter.setItems(
                inspirationScheduleList,
                ScheduleAdapter.DiffCallback(ArrayList(oldList), ArrayList(inspirationScheduleList))
            )
        }
    }

    // Asks for statistics only when the point entrance is enabled and a non-graduated class is
    // current; otherwise the level view is left as it is.
    private fun loadClazzPointStatistics() {
        if (currentPointEntranceEnable
            && UserManager.currentClazz != null
            && UserManager.currentClazz?.isGraduated != true
        ) {
            presenter.loadClazzPointStatistics(
                UserManager.clazzId ?: "",
                UserManager.termId ?: ""
            )
        }
    }

    // No statistics: show the class info block instead of the level view. Graduated class: hide
    // the level view and leave the class info untouched.
    override fun onClazzPointStatistics(data: ClazzPointStatisticsQuery.Data?) {
        val clazzPointStatistics = data?.clazzPointStatistics()
        if (clazzPointStatistics == null) {
            requireView().findViewById<ConstraintLayout>(
                R.id.clazz_info_layout
            )?.visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.level_view)?.visibility = View.GONE
            return
        }
        val isGraduated = UserManager.currentClazz?.isGraduated ?: false
        if (isGraduated) {
            requireView().findViewById<LinearLayout>(R.id.level_view)?.visibility = View.GONE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.clazz_info_layout)?.visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id.level_view)?.visibility = View.VISIBLE
            val mTvProgress = requireView().findViewById<TextView>(R.id.tv_progress)
            mTvProgress.text =
                "${clazzPointStatistics.pointTotal()}/${clazzPointStatistics.pointsOfNextLevel()}"
            val mProgressBar = requireView().findViewById<ProgressBar>(R.id.progress_bar)
            // Integer percent, truncated: 45 points of 120 gives 45 * 100 / 120 = 37.
            mProgressBar.progress =
                clazzPointStatistics.pointTotal() * 100 / clazzPointStatistics.pointsOfNextLevel()
            refreshGredeView(clazzPointStatistics)
            showNextlevelAwardAnimation(clazzPointStatistics.awardCoinsOfNextLevel())
        }
    }

    // The medal is set only when IndexResourceUtil knows the current level; the label shows the
    // name of currentLevel + 1, the level being worked towards.
    private fun refreshGredeView(clazzPointStatistics: ClazzPointStatisticsQuery.ClazzPointStatistics) {
        IndexResourceUtil.getLevelMedal(clazzPointStatistics.currentLevel())?.let {
            requireView().findViewById<ImageView>(
                R.id.iv_grade
            ).setImageResource(it)
        }
        context?.let {
            requireView().findViewById<TextView>(R.id.tv_next_level).text =
                IndexResourceUtil.getLevelName(clazzPointStatistics.currentLevel() + 1, it)

        }
    }

    // setSwitcherLayout is called only while the switcher has fewer than two children, so repeat
    // calls reuse the existing layout and just replace the data.
    private fun showNextlevelAwardAnimation(awardCoinsOfNextLevel: Int) {
        if (requireView().findViewById<TextSwitcherView>(R.id.text_switcher_view)
                .childCount < 2
        ) {
            requireView().findViewById<TextSwitcherView>(
                R.id.text_switcher_view
            ).setSwitcherLayout(
                R.layout.item_index_next_level_switcher_view
            )
        }
        // Two lines to switch between: the upgrade-award label, then the coin count with its flag
        // set, for example 50 gives +50.
        val coinItemList = arrayListOf<SwitcherItem>()
        coinItemList.add(SwitcherItem(false, getString(R.string.upgrade_award)))
        coinItemList.add(
            SwitcherItem(
                true,
                "+${awardCoinsOfNextLevel}"
            )
        )
        requireView().findViewById<TextSwitcherView>(
            R.id.text_switcher_view
        ).setData(coinItemList)
    }

    // Class range uses the class report page with classId in the query; kindergarten range uses
    // the kindergarten report with kindergartenId. The cache is cleared on every call, but the
    // page reloads only when the URL changes, for example when switching to another class.
    private fun loadReport() {
        val url = StringBuilder()
        if (UserConfig.inClazzRange) {
            url.append(Prefs.getString(DocumentEnum.CLAZZ_REPORT.toString()))
                .append("?classId=${UserManager.clazzId}")
        } else {
            url.append(Prefs.getString(DocumentEnum.KINDERGARTEN_REPORT.toString()))
                .append("?kindergartenId=${UserManager.kindId}")
        }
        requireView().findViewById<LollipopWebView>(R.id.home_data_report)?.clearCache(true)
        if (url.toString() != mLastReportUrl) {
            requireView().findViewById<LollipopWebView>(R.id.home_data_report)
                ?.loadUrl(url.toString())
            mLastReportUrl = url.toString()
        }
    }

    // Nothing is requested without a user id; the list is handled in setKindList.
    private fun loadKindInfo() {
        UserManager.userId?.let {
            presenter.requestKindList(it)
        }
    }

    // The same listener object serves homework, feed and habit-clock publishing; onDestroy removes
    // it for the same three types.
    private fun registerPublishProgress() {
        PublishManager.registerPublishListener(PublishType.HOMEWORK, mPublishListener)
        PublishManager.registerPublishListener(PublishType.FEED, mPublishListener)
        PublishManager.registerPublishListener(PublishType.HABIT_CLOCK, mPublishListener)
    }

    // The intimacy report exists only in kindergarten range; in class range the section is hidden
    // and no request is sent. A null kindId is sent as the text null.
    private fun refreshClazzDataReport() {
        if (UserConfig.inClazzRange) {
            requireView().findViewById<ConstraintLayout>(R.id.intimacy_layout).visibility =
                View.GONE
            return
        }
        presenter.getClazzDataReports(UserManager.kindId.toString())
    }

    // Buckets classes by clazzAchievedTargetStudentsRate: exactly 1.0, 0.9 up to 1.0, 0.6 up to
    // 0.9, and below 0.6; a null rate counts as 0.0 and lands in the last bucket. Empty buckets
    // are skipped, so dataList and rangeList stay index-aligned. No non-empty bucket means the
    // method returns and the section keeps its previous state.
    override fun onClazzDataReports(data: ClazzDataReportsQuery.Data?) {

        val dataReports = data?.clazzDataReports()
        if (data == null || dataReports == null) {
            intimacy_layout.visibility = View.GONE
            return
        }

        tv_intimacy_data_time.text =
            getString(
                R.string.intimacy_data_report_time,
                UserManager.currentKind?.startDate()?.formatDate("yyyy.M.d")
            )
        val entries: ArrayList<PieEntry> = arrayListOf()
        val dataList: ArrayList<List<ClazzDataReportsQuery.ClazzDataReport>> =
            arrayListOf()
        val rangeList: ArrayList<String> = arrayListOf()
        dataReports.filter {
            (it.clazzAchievedTargetStudentsRate() ?: 0.0) == 1.0
        }.apply {
            if (isNotEmpty()) {
                dataList.add(ArrayList(this))
                rangeList.add(intimacyRangeList[0])
            }
        }
        dataReports.filter {
            (it.clazzAchievedTargetStudentsRate() ?: 0.0) >= 0.9 &&
                    (it.clazzAchievedTargetStudentsRate() ?: 0.0) < 1.0
        }.apply {
            if (isNotEmpty()) {
                dataList.add(ArrayList(this))
                rangeList.add(intimacyRangeList[1])
            }
        }
        dataReports.filter {
            (it.clazzAchievedTargetStudentsRate() ?: 0.0) >= 0.6 &&
                    (it.clazzAchievedTargetStudentsRate() ?: 0.0) < 0.9
        }.apply {
            if (isNotEmpty()) {
                dataList.add(ArrayList(this))
                rangeList.add(intimacyRangeList[2])
            }
        }
        dataReports.filter {
            (it.clazzAchievedTargetStudentsRate() ?: 0.0) < 0.6
        }.apply {
            if (isNotEmpty()) {
                dataList.add(ArrayList(this))
                rangeList.add(intimacyRangeList[3])
            }
        }
        if (dataList.size <= 0) {
            return
        }
        intimacy_layout.visibility = View.VISIBLE
        // Slice size is the number of classes in a bucket; with percent values on, the chart draws
        // shares of all classes.
        dataList.forEach {
            entries.add(PieEntry(it.size.toFloat(), ""))
        }
        val pieDataSet = PieDataSet(entries, "")
        // Use the last colors of the palettes, one per slice
        val usePieColors = arrayListOf<Int>()
        if (entries.size > pieColors.size) return
        for (i in (pieColors.size - entries.size) until pieColors.size) {
            usePieColors.add(pieColors[i])
        }
        val usePieTextColors = arrayListOf<Int>()
        if (entries.size > pieTextColors.size) return
        for (i in (pieTextColors.size - entries.size) until pieTextColors.size) {
            usePieTextColors.add(pieTextColors[i])
        }
        // Values are not drawn, slices do not grow when selected, rotation and tap highlight are
        // off, and the built-in legend is replaced by the custom rows below.
        pieDataSet.colors = usePieColors
        pieDataSet.setDrawValues(false)
        pieDataSet.selectionShift = 0f
        pieDataSet.sliceSpace = 1f
        val pieData = PieData(pieDataSet)
        pie_chart.data = pieData
        pie_chart.setHoleColor(Color.WHITE)
        pie_chart.setUsePercentValues(true)
        pie_chart.transparentCircleRadius = 0f
        pie_chart.description.isEnabled = false
        pie_chart.isRotationEnabled = false
        pie_chart.setHighlightPerTapEnabled(false)
        pie_chart.legend.isEnabled = false
        pie_chart.holeRadius = 60f
        pie_chart.invalidate()

        // Legend rows are rebuilt from scratch each time, one per slice, with a tinted dot, the
        // bucket label and the class count.
        legend_view.removeAllViews()
        val bannerList: ArrayList<SpannableStringBuilder> = arrayListOf()
        for (i in dataList.indices) {
            val legendItemLayout = LinearLayout(context)
            legendItemLayout.orientation = LinearLayout.HORIZONTAL
            legendItemLayout.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dip2px(25f)
                )
            legendItemLayout.gravity = Gravity.CENTER_VERTICAL
            val dot = ImageView(context)
            dot.background =
                ContextCompat.getDrawable(dot.context, R.drawable.bg_circle)
            dot.layoutParams = LinearLayout.LayoutParams(
                DensityUtil.dip2px(8f),
                DensityUtil.dip2px(8f)
            ).apply {
                topMargin = DensityUtil.dip2px(1f)
            }
            dot.backgroundTintList =
                ColorStateList.valueOf(usePieColors[i])
            val nameTv = TextView(context)
            nameTv.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
                marginStart = DensityUtil.dip2px(8f)
                marginEnd = DensityUtil.dip2px(4f)
            }
            nameTv.setTextColor(ContextCompat.getColor(nameTv.context, R.color.color_3C3E46))
            nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            nameTv.text = rangeList[i]
            val countTv = TextView(context)
            countTv.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            countTv.setTextColor(ContextCompat.getColor(countTv.context, R.color.color_3C3E46))
            countTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            countTv.text = "${dataList[i].size} 个班"

            legendItemLayout.addView(dot)
            legendItemLayout.addView(nameTv)
            legendItemLayout.addView(countTv)
            legend_view.addView(legendItemLayout)

            val spannableStringBuilder = SpannableStringBuilder()
            // Class names are joined with 、, the trailing separator dropped and a details suffix
            // appended: names A and B give A、B 查看详情>>.
            var nameString = ""
            for (data1 in dataList[i]) {
                nameString += "${data1.clazzName()}、"
            }
            nameString = nameString.dropLast(1) + " 查看详情>>"
            when (rangeList[i]) {
                // Every sentence begins with 有 and a space, two characters, so the count starts at
                // offset 2; 12 classes are colored over offsets 2 to 4.
                intimacyRangeList[0] -> spannableStringBuilder.append("有 ${dataList[i].size} 个班达到100%：$nameString")
                intimacyRangeList[1] -> spannableStringBuilder.append("有 ${dataList[i].size} 个班在90%~99%：$nameString")
                intimacyRangeList[2] -> spannableStringBuilder.append("有 ${dataList[i].size} 个班在60%~89%：$nameString")
                intimacyRangeList[3] -> spannableStringBuilder.append("有 ${dataList[i].size} 个班没达到60%：$nameString")
            }
            // Color the class count that follows "有 "
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(usePieTextColors[i]),
                2,
                2 + dataList[i].size.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Inserting at 0 reverses the bucket order, so the banner starts with the lowest
            // bucket present.
            bannerList.add(0, spannableStringBuilder)
        }

        // Without a context the banner cannot be built, so the whole section is hidden.
        context?.let {
            mIntimacyBannerAdapter = IntimacyBannerAdapter(it, bannerList)
            requireView().findViewById<Banner<SpannableStringBuilder, IntimacyBannerAdapter>>(R.id.intimacy_banner)
                .setAdapter(mIntimacyBannerAdapter)
            intimacy_banner.indicator = RectangleIndicator(it)
            mIntimacyBannerAdapter?.setOnBannerListener(
                IntimacyBannerListener(
                    it, bannerList, this
                )
            )
        } ?: run {
            intimacy_layout.visibility = View.GONE
        }

    }

    // Sets up uploads, class switcher, micro banner, layout transition and entrance grid before
    // wiring the header clicks and the top banner pager.
    private fun initView() {
        initUploadListener()
        initSwitchLayout()
        initMicroBannerView()
        initContentLayoutTransition()
        initEntranceView()
        refreshClazzDataReport()
        context?.let {
            // The header row toggles the home_range checkbox, whose listener opens or closes the
            // switch panel.
            requireView().findViewById<ConstraintLayout>(R.id.switch_clazz_navigation)
                ?.setOnClickListener {
                    requireView().findViewById<CheckBox>(R.id.home_range)?.performClick()
                }
            requireView().findViewById<LinearLayout>(R.id.level_view)?.setClick(IndexEnterTopAction(it, this))
            requireView().findViewById<LinearLayout>(R.id.home_message_layout)
                ?.setOnClickListener(MessageListClickListener(it, this))
            requireView().findViewById<ConstraintLayout>(R.id.activity_library_entry)
                ?.setClick(ActivityLibraryAction(it, this))
            // Banner height keeps a 343:74 ratio to the width minus 32dp, in integer steps: a
            // 1080px screen where dip2px(32f) returns 96 gives (1080 - 96) * 74 / 343 = 212px.
            val microScreenWidth = DensityUtil.getScreenWidth(App.instance)
            requireView().findViewById<ViewPager>(R.id.banner_home_content).apply {
                (layoutParams as ConstraintLayout.LayoutParams).height =
                    microScreenWidth.minus(DensityUtil.dip2px(32f)).times(74).div(343)
            }
            mBannerAdapter = BannerPagerAdapter(requireView().findViewById(R.id.banner_home_content),
                BannerClickAction(it, this), 3000)
            requireView().findViewById<ViewPager>(R.id.banner_home_content)?.adapter = mBannerAdapter
            requireView().findViewById<ViewPager>(R.id.banner_home_content)
                ?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                    }

                    // The indicator uses the selected drawable only on the last page; every other
                    // page gets the unselected one.
                    override fun onPageSelected(position: Int) {
                        val drawable =
                            if (position == mBannerAdapter?.count?.minus(1)) R.drawable.selected_point else R.drawable.not_selected_point
                        val background = it.resources.getDrawable(drawable, null)
                        requireView().findViewById<TextView>(R.id.banner_indicator_count)?.background = background
                    }

                })
            // Page changes use the replaced scroller from setScroller; the carousel is left
            // stopped and paused after setup.
            setScroller(requireView().findViewById(R.id.banner_home_content))
            mBannerAdapter?.stopCarousel()
            mBannerAdapter?.pauseCarousel()
        }
    }

    // Item animations are off so diff updates of the entrance list redraw without animating; the
    // grid has two rows and scrolls horizontally.
    private fun initEntranceView() {
        context?.let {
            mEntranceAdapter = EntranceAdapter(it)
            requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                ?.adapter = mEntranceAdapter
            requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)?.itemAnimator = null
            mGridLayoutManager = ScrollableGridLayoutManager(it, 2).apply { orientation =
                GridLayoutManager.HORIZONTAL }
            requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                ?.layoutManager = mGridLayoutManager
            mEntranceAdapter?.setItemClickListener(EntranceClickListener(it, this))
        }
    }

    // The cache is keyed by kindergarten and class id. New-gif flags of entries shown now are
    // copied onto cached entries with the same id, so a reload from cache does not drop them. An
    // empty or missing cache leaves the grid unchanged.
    private fun initEntranceDataCache() {
        // load home icon data from local cache
        SpManager.getHomeIconEntracneDataList(UserManager.kindId ?: "",
            UserManager.clazzId ?: "")?.let {
            if (it.isNotEmpty()) {
                // keep the new-gif flags of the entries shown now
                mEntranceAdapter?.currentItems?.filter { a -> a.showNewGif }?.forEach { e ->
                    it.firstOrNull { data -> data.id == e.id }?.let { data ->
                        data.showNewGif = true
                    }
                }
                requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                    ?.layoutManager = mGridLayoutManager
                mEntranceAdapter?.let { adapter ->
                    adapter.setItems(it,
                        EntranceAdapter.EntranceDiffCallback(oldList = adapter.currentItems, newList = it))
                    refreshEntranceIndicator()
                }
            }
        }
    }

    // Switches to the vertical grid and keeps only alwaysShow entries. It filters the adapter's
    // current items, so after one call the hidden entries are gone from the adapter until
    // onHomePageApplications or the cache refills it.
    private fun initEntranceAlwaysView() {
        context?.let {
            requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                .adapter = mEntranceAdapter
            if (mVerticalManager == null) {
                mVerticalManager = ScrollableGridLayoutManager(it, 5)
                    .apply { orientation = GridLayoutManager.VERTICAL }
            }
            requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                .layoutManager = mVerticalManager
            val list = (mEntranceAdapter?.currentItems ?: emptyList())
            val data = list.filter { item -> item.alwaysShow }
            mEntranceAdapter?.setItems(
                ArrayList(data),
                AnyDiffCallback(list, data))
            refreshEntranceIndicator()
        }
    }

    // The cached icons are shown first only when the kindergarten has classes, then the live list
    // is requested; a missing grade level is sent as -1.
    private fun loadHomePageApplications() {
        if ((UserManager.currentKind?.clazzCount() ?: 0) > 0) {
            initEntranceDataCache()
        }
        presenter.getHomePageApplications(UserManager.clazzId.orEmpty(),
            UserManager.gradeLevel ?: -1, UserManager.isClazzAdmin)
    }

    // Rebuilds the entrance list from the server response. Entries already showing the new gif
    // keep it, KID17 entries appear only if UserManager.kid17AppsList contains their id while
    // other types always appear, and the activity icon is used when it is not blank.
    override fun onHomePageApplications(data: HomePageApplicationsQuery.Data) {
        val oldEntranceList = mEntranceAdapter?.currentItems?.filter { it.showNewGif }
        val list = arrayListOf<EntranceData>()
        var unknownCount = 0 // red dots summed into the badge
        data.homepageApplications()?.forEach { entrance ->
            var actuallyRedDot = entrance.redDotCount()
            // The listed ids add their red dots to the tab badge total; KID17_11 stores its count
            // in UserConfig.sensitiveFeedCount and shows -1 when positive, else 0.
            when (entrance.id()) {
                "KID17_13", "KID17_1", "KID17_3", "KID17_6", "KID17_7", "KID17_8", "THIRD_PARTY_3" ->
                    unknownCount += entrance.redDotCount()
                // keep the sensitive feed count, show only a dot on the entry
                "KID17_11" -> {
                    UserConfig.sensitiveFeedCount = entrance.redDotCount()
                    actuallyRedDot = if (actuallyRedDot > 0) -1 else 0
                }
            }
            val isSameData =
                oldEntranceList?.firstOrNull { e -> e.id == entrance.id() }?.showNewGif ?: false
            if (entrance.type() == HomepageApplicationTypeEnum.KID17 &&
                UserManager.kid17AppsList.contains(entrance.id())
                || entrance.type() != HomepageApplicationTypeEnum.KID17
            ) {
                list.add(
                    EntranceData(id = entrance.id(),
                        title = if (UserManager.kindId == "3350" && entrance.type() == HomepageApplicationTypeEnum.THIRD_PARTY && entrance.name() == "观察评价") "小红花" else (entrance.name()),
                        resId = 0,
                        url = if (entrance.activityIcon().isNullOrBlank())
                            entrance.icon()
                        else entrance.activityIcon(),
                        redirectUrl = entrance.redirectUrl(),
                        appId = entrance.appId(),
                        type = entrance.type(),
                        integrationType = entrance.integrationType(),
                        dotCount = actuallyRedDot,
                        showNewGif = isSameData,
                        alwaysShow = entrance.alwaysShow())
                )
            }
        }

        // An empty list returns before the badge and the grid are touched, so the previous entries
        // and badge stay on screen.
        if (list.size == 0) return
        unreadMap.put(1, unknownCount)
        setBadgeNumber()
        // add app manager
        list.add(EntranceData(id = "app_manage_all", title = getString(R.string.manage),
            resId = R.drawable.ic_manage_app,
            type = HomepageApplicationTypeEnum.KID17))

        // reset home entrance

        // no clazz: show only the entries marked as always shown
        if (UserManager.currentKind?.clazzCount() == 0) {
            // A kindergarten without classes shows only alwaysShow entries on the vertical grid;
            // otherwise the full list goes on the horizontal grid.
            requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                ?.layoutManager = mVerticalManager
            val l = ArrayList(list.filter { d -> d.alwaysShow })
            mEntranceAdapter?.let {
                it.setItems(l,
                    AnyDiffCallback(it.currentItems, l))
                refreshEntranceIndicator()
            }
        } else {
            requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                ?.layoutManager = mGridLayoutManager
            mEntranceAdapter?.let {
                it.setItems(list,
                    EntranceAdapter.EntranceDiffCallback(it.currentItems, list))
                refreshEntranceIndicator()
            }
        }
        // The full list, including the manage entry, is cached even when only the alwaysShow
        // subset is displayed.
        saveHomeIconData(list)
        requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
            ?.apply {
                // Runs 300 ms after this method returns. It scrolls back to the first entry and
                // then shows the guide, unless the fragment's view is gone by then.
                postDelayed({
                    if (view == null) return@postDelayed
                    requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                        ?.smoothScrollToPosition(0)
                    initGuide()
                }, 300)
            }
    }

    // Missing kindergarten or class ids are stored under empty strings, the same keys
    // initEntranceDataCache reads.
    internal fun saveHomeIconData(list: ArrayList<EntranceData>) {
        SpManager.saveHomeIconEntracneDataList(UserManager.kindId ?: "", UserManager.clazzId ?: "", list)
    }

    // More than 10 entries adds the scroll bar once, since it is added only when the RecyclerView
    // has no decoration at all; 10 or fewer removes it if any decoration is present. For example
    // 12 entries show it and 8 hide it.
    private fun refreshEntranceIndicator() {
        val currentItemCount = mEntranceAdapter?.currentItems?.size ?: 0
        if (currentItemCount > MAX_CLASS_LIST_SIZE) {
            if (requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview).itemDecorationCount == 0) {
                requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                        .addItemDecoration(mHorizontalScrollBarDecoration)
            }
        } else if ((mEntranceAdapter?.currentItems?.size ?: 0) <= MAX_CLASS_LIST_SIZE) {
            if (requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview).itemDecorationCount > 0) {
                requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                        .removeItemDecoration(mHorizontalScrollBarDecoration)
            }
        }
    }

    private fun removeEntranceIndicator() {
        requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                .removeItemDecoration(mHorizontalScrollBarDecoration)
    }

    // Records path as the exit type. Class range opens the fragment directly; kindergarten range
    // opens the AdminClazz fragment with arguments from prepareArgument(fragmentName), so
    // teacherArguments are used only in the class-range branch.
    internal fun openMayAdminPage(context: Context, fragmentName: String, fragmentTitle: String, teacherArguments: Bundle?, path: String) {
        mHomeTrack?.exitType = path
        if (UserConfig.inClazzRange) {
            CommonFragmentActivity.start(context, fragmentName, fragmentTitle, teacherArguments)
        } else {
            //园所范围时，需要单选班级
            AdminClazzFragment.prepareArgument(fragmentName).let {
                CommonFragmentActivity.start(context, "AdminClazz", fragmentTitle, it)
            }
        }
    }

    /**
     * 跟踪 banner 点击埋点
     */
    internal fun trackClickBanner(banner: com.obviro.teacher.components.data.Banner) {
        val event: BannerEvent = BannerEvent(
                UserManager.userId,
                UserManager.currentKind?.loginRole()?.rawValue() ?: "",
                UserManager.clazzId ?: "",
                banner.id
        )

        TrackManager.trackDirectly("banners", event)
    }

    // Replaces the ViewPager's private mScroller field through reflection with a SmoothScroller
    // built with 1000, so page changes use that scroller. Does nothing without a context.
    private fun setScroller(pager: ViewPager){
        val context = context?: return
        val viewpager = ViewPager::class.java
        val scroller: Field? = viewpager.getDeclaredField("mScroller")
        scroller?.let {
            it.isAccessible = true
        }
        val mScroller = SmoothScroller(context, 1000)
        scroller?.set(pager, mScroller)
    }

    // Class range opens the target now. Kindergarten range first asks for a class: the intent is
    // kept in mTargetIntent and completed in onActivityResult. Without a context nothing happens.
    internal fun openTargetPage(fragmentName: String, fragmentTitle: String, argument: Bundle?) {
        if (UserConfig.inClazzRange) {
            CommonFragmentActivity.start(context?:return, fragmentName, fragmentTitle, argument)
        } else {
            context?.run {
                mTargetIntent = CommonFragmentActivity.newIntent(this, fragmentName, fragmentTitle, argument)
                ChooseClazzActivity.startForResult(this@BookFragment, REQ_SINGLE_CHOOSE)
            }
        }
    }

    // Only a confirmed choice starts the target; the class id and class are added as extras and,
    // when the intent carries a bundle extra, put into that bundle too.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQ_SINGLE_CHOOSE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val clazzId = data?.getStringExtra("clazzId")
                    val clazz = data?.getStringExtra("clazz")

                    mTargetIntent?.putExtra("clazzId", clazzId)
                    mTargetIntent?.putExtra("clazz", clazz)

                    mTargetIntent?.getBundleExtra("bundle")?.putString("clazzId", clazzId)
                    mTargetIntent?.getBundleExtra("bundle")?.putString("clazz", clazz)

                    startActivity(mTargetIntent)
                }
            }
        }
    }

    // Without a context nothing is set up. Clicking a kindergarten row requests its class list;
    // region rows are ignored.
    private fun initSwitchLayout() {
        val context = context ?: return

        addCheckedListener()

        requireView().findViewById<RecyclerView>(R.id.home_switch_clazz)?.layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.home_switch_garden)?.layoutManager = LinearLayoutManager(context)

        requireView().findViewById<RecyclerView>(R.id.home_switch_garden)?.run {
            mGardenAdapter = GardenAdapter(context) {
                it.let {
                    if (it is TeacherFragment.Kindergarten) {
                        presenter.requestClazzList(it.id() ?: "", true)
                    }
                }
            }.also {
                adapter = it
            }
        }
    }

    // Checking opens the switch panel, requests the current kindergarten's classes, and clears the
    // class list so old classes do not show until the reply; it also hides invite-teacher and
    // marks the current kindergarten. Unchecking only hides the panel. The offline tip is hidden
    // on every change.
    private fun addCheckedListener() {
        requireView().findViewById<CheckBox>(R.id.home_range)?.setOnCheckedChangeListener { _: CompoundButton, b: Boolean ->
            mHomeListener?.hideOfflineTip()
            if (b) {
                UserManager.kindId?.let {
                    presenter.requestClazzList(it, true)
                }
                requireView().findViewById<ConstraintLayout>(R.id.home_switch_layout)?.visibility = View.VISIBLE
                mClazzAdapter?.currentItems?.clear()
                mClazzAdapter?.notifyDataSetChanged()
                requireView().findViewById<LinearLayout>(R.id.ll_invite_teacher).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.home_switch_clazz).visibility = View.VISIBLE

                // 高亮当前选中的园所
                mGardenAdapter?.run {
                    currentItems.forEach {
                        it.checked = if (it.data is TeacherFragment.Kindergarten) it.data.id() == UserManager.kindId else false
                    }
                    notifyDataSetChanged()
                }

            } else {
                requireView().findViewById<ConstraintLayout>(R.id.home_switch_layout)?.visibility = View.GONE
            }
        }
    }

    // Updates the class list for a kindergarten. With no classes the screen leaves class range and
    // clears the current class; for the NORMAL role it also loads the admin contacts, makes the
    // kindergarten current and shows the empty teacher view. In that branch hasGraduatedClazz is
    // false because the list is empty.
    private fun showSelectedKind(garden: ClazzAdapter, gardenKind: TeacherFragment.Kindergarten, clazz: ArrayList<ClazzFragmentSwitch>) {
        garden.mKind = gardenKind
        val newList = filterAndMockClazz(gardenKind, clazz)

        val hasGraduatedClazz = clazz.isNotEmpty() && clazz.any { it.isGraduated }
        garden.run {
            setItems(newList, ClazzDiffCallback(currentItems, newList))
        }
        if (clazz.size == 0) {
            UserConfig.inClazzRange = false
            setCurrentClazz(null)
            if (gardenKind.loginRole() == RoleEnum.NORMAL) {
                presenter.loadAdminList(gardenKind.id())
                UserManager.setCurrentKind(gardenKind)
                refreshBoardInfo(gardenKind)
                switchEmptyClazzTeacherView(
                        hasRelatedClazz = false,
                        hasGraduatedClazz = hasGraduatedClazz,
                        isAdmin = gardenKind.loginRole() != RoleEnum.NORMAL
                )
            }
        }
    }

    private fun sendSwitchToKindEvent() {
        val message: Message = Message.obtain(null, Events.SWITCH_TO_KIND)
        EventManager.publishEvent(message)
    }

    // Wraps each class unchecked. For roles other than NORMAL a synthetic item with id -1 is put
    // first, which is why switchClazz treats position 0 as the whole-kindergarten view for those
    // roles.
    private fun filterAndMockClazz(kind: TeacherFragment.Kindergarten, clazzs: ArrayList<ClazzFragmentSwitch>): ArrayList<Checkable<ClazzFragmentSwitch>> {
        val result = ArrayList<Checkable<ClazzFragmentSwitch>>()

        clazzs.forEach {
            result.add(Checkable(it, false))
        }

        if (kind.loginRole() != RoleEnum.NORMAL) {
            ClazzFragmentSwitch("clazz","-1",getString(R.string.all_clazz_view), false, null)
                    .let {
                        result.add(0, Checkable(it, false))
                    }
        }
        return result
    }

    // The whole progress view opens the upload details and hides the publish-detail guide; pause,
    // continue, cancel (after confirmation), retry of paused tasks and failure details each have
    // their own button.
    private fun initUploadListener() {
        requireView().findViewById<UploadProgressView>(R.id.upload_view)?.let {
            it.setClick {
                UploadDetailActivity.start(context)
                if (requireView().findViewById<LinearLayout>(R.id.ll_publish_detail_guide).visibility == View.VISIBLE) {
                    requireView().findViewById<LinearLayout>(R.id.ll_publish_detail_guide).visibility = View.GONE
                }
            }
        }
        requireView().findViewById<UploadProgressView>(R.id.upload_view)?.uploadPause?.let {
            it.setClick {
                UploadManager.pauseUploadTasks()
            }
        }
        requireView().findViewById<UploadProgressView>(R.id.upload_view)?.uploadContinue?.let {
            it.setClick {
                UploadManager.continueUploadTasks()
            }
        }
        requireView().findViewById<UploadProgressView>(R.id.upload_view)?.uploadCancel?.let {
            it.setClick {
                DialogUtil.showCancelUploadDialog(context) {
                    UploadManager.cancelAllUploadTasks()
                }
            }
        }
        requireView().findViewById<UploadProgressView>(R.id.upload_view)?.uploadRetry?.let {
            it.setClick {
                UploadManager.submitUploadTasks(App.context, UploadManager.getAllPauseTasks())
            }
        }
        requireView().findViewById<UploadProgressView>(R.id.upload_view)?.uploadDetail?.let {
            it.setClick {
                UploadFailDetailActivity.actionStart(context)
            }
        }
    }

    // Finishes a class switch. checkNotNull throws when no user is logged in. The IM account is
    // logged out for the new class, the switch panel is closed and the screen enters class range.
    @Throws(IOException::class)
    override fun onSwitchClazzFinished(clazz: ClazzFragment, kindergarten: TeacherFragment.Kindergarten?) {
        val userId = checkNotNull(UserManager.userId)
        logoutIM(UserConfig.nimAccId, userId, clazz.id() ?: "")
        requireView().findViewById<CheckBox>(R.id.home_range)?.isChecked = false
        UserConfig.inClazzRange = true
        // Read before setCurrentClazz overwrites it, so the comparison below can tell whether the
        // class really changed.
        val preClazzId = UserManager.clazzId ?: ""
        setCurrentClazz(clazz)
        if (kindergarten != null) {
            // changeClazz runs before setCurrentKind because it compares UserManager.kindId with
            // the new kindergarten; after setCurrentKind they would always be equal.
            changeClazz(kindergarten)
            UserManager.setCurrentKind(kindergarten)
            refreshBoardInfo(kindergarten)
        }
        // Only a real change clears the HTTP cache and publishes REFRESH_CLASS; CLAZZ_INIT is
        // published only when there was no previous class.
        if (clazz.id() != preClazzId) {
            API.clearHttpCache()
            mClazzAdapter?.notifyDataSetChanged()
            if (preClazzId.isEmpty()) {
                EventManager.publishEvent(
                    Message.obtain(
                        null,
                        Events.CLAZZ_INIT // clazz init
                    )
                )
            }
            EventManager.publishEvent(
                Message.obtain(
                    null,
                    Events.REFRESH_CLASS // refresh class
                )
            )
        }

        loadReport()
        switchEmptyClazzTeacherView(
            hasRelatedClazz = true,
            hasGraduatedClazz = false,
            isAdmin = kindergarten?.loginRole() != RoleEnum.NORMAL
        )
        clazz.id()?.let {
            presenter.getLuckyBagSummary(it)
        }

        presenter.queryBanners(
            com.obviro.teacher.components.data.Banner.LOCATION_HOME,
            UserManager.kindId ?: "",
            UserManager.clazzId ?: "-1"
        )

        presenter.queryMicroBanner(UserManager.clazzId,UserManager.kindId)

        loadIMSwitchStatus(UserManager.clazzId)
        // 0x20 is 32, the VIEW_SWITCH_DONE bit.
        mViewState = mViewState or 0x20
        initLibraryGradeList()
        EventManager.publishEvent(
            Message.obtain(
                null,
                Events.SWITCH_CLAZZ // switch clazz
            )
        )
        // The micro banner is emptied and hidden here; setMicroBanner and onPointEntrance fill it
        // again for the new class.
        mMicroBannerAdapter?.apply {
           this.mDataList.clear()
        }
        mMicroBannerAdapter?.notifyDataSetChanged()
       requireView().findViewById<Banner<*, *>>(R.id.micro_banner)?.visibility = View.GONE
        // A graduated class shows its graduation year in the class info block and never requests
        // the point entrance; other classes let onPointEntrance decide between class info and
        // level view.
        if (clazz.isGraduated()) {
            requireView().findViewById<LinearLayout>(R.id.level_view)?.visibility =
                View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.clazz_info_layout)?.visibility =
                View.VISIBLE

            requireView().findViewById<TextView>(R.id.home_clazz_graduated_year)?.apply {
                visibility = View.VISIBLE
                text = getString(R.string.graduated_year, clazz.graduatedYear())
            }

        } else {
            requireView().findViewById<TextView>(R.id.home_clazz_graduated_year)?.visibility =
                View.GONE

            presenter.getPointEntrance(UserManager.clazzId ?: "")
        }

        // The product-version badge belongs to the whole-kindergarten view, so it is hidden in
        // class range.
        requireView().findViewById<FrameLayout>(R.id.fl_product_version).visibility = View.GONE
        refreshClazzDataReport()

        UserManager.clazzName?.let {
            requireView().findViewById<TextView>(R.id.home_range_name)?.text = it
            requireView().findViewById<EmojiAppCompatTextView>(R.id.index_home_range_name)?.text =
                it
        }

        if (clazz.nameOfLastGrade().isNullOrBlank()) {
            requireView().findViewById<EmojiAppCompatTextView>(R.id.home_upgrade_name)?.text = ""
            requireView().findViewById<EmojiAppCompatTextView>(R.id.index_home_upgrade_name)?.text =
                ""
        } else {
            requireView().findViewById<EmojiAppCompatTextView>(R.id.home_upgrade_name)?.text =
                getString(R.string.history_upgrade_clazz_name, clazz.nameOfLastGrade())
            requireView().findViewById<EmojiAppCompatTextView>(R.id.index_home_upgrade_name)?.text =
                getString(R.string.history_upgrade_clazz_name, clazz.nameOfLastGrade())
        }
    }

    // Publishes FIRST_INIT_CLAZZ_INFO once, after the first time a class (or null) is set.
    private fun setCurrentClazz(clazz: ClazzFragment?, isInit: Boolean = false) {
        UserManager.setCurrentClazz(clazz, isInit)
        if (mIsFirstSetClazz) {
            mIsFirstSetClazz = false
            EventManager.publishEvent(
                Message.obtain(
                    null,
                    Events.FIRST_INIT_CLAZZ_INFO // first init clazz info
                )
            )
        }
    }

    // The account extra is a JSON object like
    // {"role":1,"teacherId":...,"clazzId":...,"nickname":...}. Without a user name no account
    // request is sent.
    private fun createIMAccount(userId: String, clazzId: String) {
        val nimSourceObj = Gson().toJson(
            hashMapOf<String, Any?>(
                "role" to 1,
                "teacherId" to userId,
                "clazzId" to clazzId,
                "nickname" to UserManager.nickName
            )
        )
        val nimUserInfo = UserManager.userName?.let {
            NimUserInfo(
                "",
                it,
                UserManager.userAvatar ?: "",
                "",
                ex = nimSourceObj,
            )
        }
        nimUserInfo?.let {
            presenter.createNimAccount(
                userId,
                clazzId, it
            )
        }
    }

    // Stores the new IM credentials, then logs in only when an Android id is known.
    override fun loadCreateNimAccountResult(token: String, accId: String) {
        UserConfig.nimToken = token
        UserConfig.nimAccId = accId
        UserManager.androidId?.let {
            presenter.loginIM(it, accId, token)
        }
    }

    // Last step of the IM chain in this class: logoutIM, then onIMLogOut calls createIMAccount,
    // loadCreateNimAccountResult calls loginIM, and this method logs in to the UI kit.
    override fun onIMLogIn(token: String, accId: String) {
        val loginInfo = LoginInfo(accId, token)
        NimUIKit.login(loginInfo, OnIMLogInCallback(accId))
    }

    // Nothing opens when the response has no attendance data.
    override fun setExternalAttendance(data: ExternalAttendanceQuery.Data) {
        data.externalAttendance()?.let {
            WXMiniEntryActivity.attendanceStart(context, it.url(), it.params())
        }
    }

    // The Boolean overload stores the status; the String overload below only requests it.
    override fun loadIMSwitchStatus(status: Boolean) {
        UserManager.currentClazzIMSwitchStatus = status
    }

    // Without an Android id no logout request is sent, so the IM chain stops here.
    private fun logoutIM(nimAccId: String?, userId: String, clazzId: String) {
        UserManager.androidId?.let {
            presenter.logoutIM(it, nimAccId ?: "", userId, clazzId)
        }
    }

    // A null class id is replaced by the admin class id, then by an empty string.
    private fun loadIMSwitchStatus(clazzId: String?) {
        presenter.loadIMSwitchStatus(clazzId ?: (IMManager.adminClazzId() ?: ""))
    }

    // Logs out of both the UI kit and the auth service before creating the account for the new
    // class.
    override fun onIMLogOut(userId: String, clazzId: String) {
        NimUIKit.logout()
        NIMClient.getService(AuthService::class.java).logout()
        createIMAccount(userId, clazzId)
    }

    // Loads the kindergarten logo as a circle with a placeholder while it loads.
    private fun refreshBoardInfo(kindergarten: TeacherFragment.Kindergarten) {
        Glide.with(this)
            .asBitmap()
            .apply(RequestOptions().circleCrop().placeholder(R.drawable.icon_kind_default))
            .load(kindergarten.logo())
            .into(requireView().findViewById<ImageView>(R.id.home_avatar))
        // Kindergarten info is shown to non-normal roles outside the clazz range,
        // and to normal roles whose current kindergarten has no clazz
        if (
            (kindergarten.loginRole() != RoleEnum.NORMAL && !UserConfig.inClazzRange)
            || (kindergarten.loginRole() == RoleEnum.NORMAL && UserManager.currentKind?.clazzCount() == 0)
        ) {
            showInKindInfo(kindergarten)
        }
    }

    // Blank kindergarten ids send no request; the result is handled in loadLibraryGradeList.
    private fun initLibraryGradeList(
        showLoading: Boolean = true
    ) {
        UserManager.kindId?.takeIf {
            it.isBlank().not()
        }?.let {
            presenter.loadLibraryGradeList(
                it,
                showLoading
            )
        }
    }

    // Shows the product-version badge. Probation hides the icon and uses a green background with
    // no start margin and 6dp padding; paid shows the light icon on gold; any other number shows
    // the default icon on grey. Both icon styles use a 6dp margin and 12dp start padding to make
    // room for the icon.
    private fun initProductVersion(currentProductVersion: TeacherFragment.CurrentProductVersion) {
        context?.let { context ->
            requireView().findViewById<FrameLayout>(R.id.fl_product_version).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_product_version_name).text =
                currentProductVersion.name()

            requireView().findViewById<TextView>(R.id.tv_product_version_name).let {
                var layoutParams =
                    it.layoutParams as FrameLayout.LayoutParams
                when (currentProductVersion.number()) {
                     KindergartenCurrentProductVersionNumberEnum.VERSIONNUMBER_PROBATION -> {
                        requireView().findViewById<ImageView>(R.id.ic_product_verison).visibility =
                            View.GONE
                        requireView().findViewById<TextView>(R.id.tv_product_version_name).background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_corner_12_gradient_bdedba_2_bcedb9
                            )
                        layoutParams.marginStart = 0
                        requireView().findViewById<TextView>(R.id.tv_product_version_name)
                            .setPadding(DensityUtil.dip2px(6f), 0, DensityUtil.dip2px(6f), 0)

                    }
                    KindergartenCurrentProductVersionNumberEnum.VERSIONNUMBER_PAID -> {
                        requireView().findViewById<ImageView>(R.id.ic_product_verison).visibility =
                            View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.ic_product_verison)
                            .setImageResource(R.drawable.ic_product_version_light)
                        requireView().findViewById<TextView>(R.id.tv_product_version_name).background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_corner_12_gradient_fdeac0_2_f4d191
                            )
                        layoutParams.marginStart = DensityUtil.dip2px(6f)
                        requireView().findViewById<TextView>(R.id.tv_product_version_name)
                            .setPadding(DensityUtil.dip2px(12f), 0, DensityUtil.dip2px(6f), 0)
                    }
                    else -> {
                        requireView().findViewById<ImageView>(R.id.ic_product_verison).visibility =
                            View.VISIBLE
                        requireView().findViewById<ImageView>(R.id.ic_product_verison)
                            .setImageResource(R.drawable.ic_product_version_default)
                        requireView().findViewById<TextView>(R.id.tv_product_version_name).background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_corner_12_gradient_e5e3e3_2_e7e6e6
                            )
                        layoutParams.marginStart = DensityUtil.dip2px(6f)
                        requireView().findViewById<TextView>(R.id.tv_product_version_name)
                            .setPadding(DensityUtil.dip2px(12f), 0, DensityUtil.dip2px(6f), 0)
                    }
                }
                requireView().findViewById<TextView>(R.id.tv_product_version_name).layoutParams =
                    layoutParams
            }
        }
    }

    // Contacts go into the inflated teacher empty view; before that stub is inflated the list view
    // is null and nothing is shown.
    override fun showAdminList(admins: ArrayList<KindAdminQuery.Administrator>) {
        val ctx = context ?: return
        val view = mStubEmptyClazzTeacher?.findViewById<RecyclerView>(R.id.empty_clazz_contacts)
        view?.layoutManager = LinearLayoutManager(ctx)
        val adapter = AdminAdapter(ctx)
        view?.adapter = adapter
        adapter.setItems(
            admins, AdminDiffCallback(adapter.currentItems, admins)
        )
    }

    // Stores the count as badge source 0 and shows the message row with the avatar only when the
    // count is positive.
    override fun setMessageRemind(count: Int, avatar: String?) {
        unreadMap.put(0, count)
        setBadgeNumber()
        if (count > 0) {
            requireView().findViewById<LinearLayout>(R.id.home_message_layout)?.visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.home_message_avatar)?.apply {
                loadUrl(
                    ImageOptions(
                        avatar, 0f, App.place_kid_circle, 0f, false, true
                    )
                )
            }
            requireView().findViewById<TextView>(R.id.home_message_count)?.apply {
                text = getString(
                    R.string.new_message_count, count
                )
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.home_message_layout)?.visibility = View.GONE
        }
        // 0b10000 is 16, the VIEW_NEW_MESSAGE_DONE bit.
        mViewState = mViewState or 0b10000
    }

    // Shows the kindergarten name in both title views and clears the upgrade-name lines; the top
    // banner is hidden in this mode.
    private fun showInKindInfo(kind: TeacherFragment.Kindergarten) {
        requireView().findViewById<ConstraintLayout>(R.id.banner_home)?.visibility = View.GONE
        requireView().findViewById<TextView>(R.id.home_range_name)?.apply {
            text = kind.name()
        }
        requireView().findViewById<EmojiAppCompatTextView>(R.id.index_home_range_name)?.apply {
            text = kind.name()
        }
        requireView().findViewById<EmojiAppCompatTextView>(R.id.home_upgrade_name)?.apply {
            text = ""
        }
        requireView().findViewById<EmojiAppCompatTextView>(R.id.index_home_upgrade_name)?.apply {
            text = ""
        }
    }

    // Chooses between the normal content and an empty-class view. The lucky bag is hidden on every
    // call. Admins see their empty view only when they have no related class and the kindergarten
    // has zero classes; teachers see theirs whenever they have no related class.
    private fun switchEmptyClazzTeacherView(
        hasRelatedClazz: Boolean, hasGraduatedClazz: Boolean, isAdmin: Boolean
    ) {
        //Empty Clazz Teacher
        UserManager.isEmptyClazz = !hasRelatedClazz
        loadLuckyBagVisible(false)
        if (isAdmin) {
            val emptyAdminClazz = UserManager.currentKind?.clazzCount() == 0
            mHomeListener?.onEmptyClazzChanged(
                !hasRelatedClazz && emptyAdminClazz
            )
            mStubEmptyClazzTeacher?.visibility = View.GONE
            if (hasRelatedClazz || !emptyAdminClazz) {
                requireView().findViewById<LinearLayout>(R.id.home_content_layout)
                    ?.visibility = View.VISIBLE
                mStubEmptyClazzAdmin?.visibility = View.GONE
            } else {
                // The create-class button opens the web page whose URL is stored in Prefs under
                // CREATE_CLAZZ_URL.
                if (mStubEmptyClazzAdmin == null) {
                    mStubEmptyClazzAdmin =
                        requireView().findViewById<ViewStub>(R.id.home_stub_empty_admin)?.inflate()
                    mStubEmptyClazzAdmin?.findViewById<TextView>(R.id.create_clazz)?.apply {
                        setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                val kindUrl =
                                    Prefs.getString(DocumentEnum.CREATE_CLAZZ_URL.toString())
                                this@BookFragment.context?.let {
                                    WebActivity.start(it, kindUrl)
                                }
                            }
                        })
                    }
                }
                initEntranceAlwaysView()
                requireView().findViewById<LinearLayout>(R.id.home_content_layout)
                    ?.visibility = View.GONE
                mStubEmptyClazzAdmin?.visibility = View.VISIBLE
            }
        } else {
            mStubEmptyClazzAdmin?.visibility = View.GONE
            mHomeListener?.onEmptyClazzChanged(!hasRelatedClazz)
            if (!hasRelatedClazz) {
                if (mStubEmptyClazzTeacher == null && context != null) {
                    mStubEmptyClazzTeacher =
                        requireView().findViewById<ViewStub>(R.id.home_stub_empty_teacher)
                            ?.inflate()
                    // An empty listener makes the overlay consume clicks so they do not reach the
                    // content beneath it.
                    mStubEmptyClazzTeacher?.setOnClickListener { }
                }
                // Shows the alwaysShow subset at once, then reloads the full list;
                // onHomePageApplications may swap the layout manager again based on the class
                // count.
                initEntranceAlwaysView()
                loadHomePageApplications()
                mStubEmptyClazzTeacher?.findViewById<TextView>(R.id.empty_clazz_des)?.text =
                    if (hasGraduatedClazz) {
                        getString(R.string.empty_clazz_graduate)
                    } else {
                        getString(R.string.empty_clazz_none)
                    }
                requireView().findViewById<LinearLayout>(R.id.home_content_layout)
                    ?.visibility = View.GONE
                mStubEmptyClazzTeacher?.visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.home_content_layout)
                    ?.visibility = View.VISIBLE
                mStubEmptyClazzTeacher?.visibility = View.GONE
            }
        }
    }

    // Adds both unread sources; a zero total is passed on as -1. For example 3 messages and 2 red
    // dots give 5.
    private fun setBadgeNumber() {
        val badgeCount = unreadMap.get(0) + unreadMap.get(1)
        mHomeListener?.setPoints(0, if (badgeCount == 0) -1 else badgeCount)
    }

    // Becoming visible reloads the kindergarten list and starts a new track event; becoming hidden
    // closes the switch panel.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadKindInfo()
            initHomeTrack()
        } else {
            requireView().findViewById<CheckBox>(R.id.home_range)?.isChecked = false
        }
        mIsHidden = hidden
    }

    // location is not read. 0b10 is 2, the VIEW_BANNER_DONE bit.
    override fun setBanners(location: Int, banners: ArrayList<com.obviro.teacher.components.data.Banner>) {
        mBannerAdapter?.setBanners(banners)
        requireView().findViewById<ConstraintLayout>(R.id.banner_home)
            ?.visibility = if (banners.isNotEmpty()) View.VISIBLE else View.GONE
        mViewState = mViewState or 0b10
    }

    // The VIEW_MICRO_BANNER_DONE bit is set even when no banner arrives.
    override fun setMicroBanner(banner: MicroBannerQuery.MicroBanner?) {
        mViewState = mViewState or 0b1000
        banner?.let {
            addMicroBanner(MicroBannerData(MicroBannerType.MICRO_BANNER, it))
        }
    }

    // Vertical banner tied to this fragment's lifecycle; clicks go to
    // MicroBannerClickListener.OnBannerClick.
    private fun initMicroBannerView() {
        context?.let {
            mMicroBannerAdapter = MicroBannerAdapter(it, ArrayList())
            requireView().findViewById<Banner<MicroBannerData, MicroBannerAdapter>>(R.id.micro_banner)?.apply {
                setOrientation(Banner.VERTICAL)
                setAdapter(mMicroBannerAdapter)
                addBannerLifecycleObserver(this@BookFragment)
                setOnBannerListener(MicroBannerClickListener(it, this@BookFragment)::OnBannerClick)
            }
        }
    }

    // Replaces any item of the same type, then puts MICRO_BANNER first and INDEX last: a list
    // holding INDEX that receives MICRO_BANNER becomes MICRO_BANNER, INDEX.
    private fun addMicroBanner(data: MicroBannerData?) {
        if (data == null) return
        mMicroBannerAdapter?.apply {
            mDataList?.let {
                requireView().findViewById<Banner<*, *>>(R.id.micro_banner)?.visibility = View.VISIBLE
                when (data.type) {
                    MicroBannerType.INDEX -> {
                        val iterator = it.iterator()
                        while (iterator.hasNext()) {
                            val sub = iterator.next()
                            if (sub.type == MicroBannerType.INDEX) {
                                iterator.remove()
                            }
                        }
                        it.add(data)
                        mMicroBannerAdapter?.notifyDataSetChanged()
                    }
                    MicroBannerType.MICRO_BANNER -> {
                        val iterator = it.iterator()
                        while (iterator.hasNext()) {
                            val sub = iterator.next()
                            if (sub.type == MicroBannerType.MICRO_BANNER) {
                                iterator.remove()
                            }
                        }
                        it.add(0, data)
                        mMicroBannerAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    // No event is sent until trackIndexPv has stored a title.
    internal fun trackClickIndex() {
        mPointEntrance?.let { entrance ->
            val event = IndexEnterClickEvent()
            event.enterText = entrance
            TrackManager.track("indexEnterClick", event)
        }
    }

    internal fun trackClickMicroBanner(banner: MicroBannerQuery.MicroBanner) {
        val userId = UserManager.userId
        val loginRole = UserManager.currentKind?.loginRole()?.rawValue() ?: ""
        val clazzId = UserManager.clazzId
        val kindId = UserManager.kindId
        val event = MicroBannerEvent(
            userId,
            loginRole,
            clazzId,
            kindId,
            banner.id()
        )
        TrackManager.trackDirectly("microBanner", event)
    }

    private fun trackClickInspirationCollection(identObj: String) {
        val event = InspirationCollectionEvent(identObj)
        TrackManager.trackDirectly("inspirationCollectionClick", event)
    }

    // Stores the title so trackClickIndex can later send the same text with the click.
    private fun trackIndexPv(title: String?) {
        title?.let {
            mPointEntrance = title
            val event = IndexEnterPvEvent()
            event.enterText = mPointEntrance
            TrackManager.track("indexEnterPv", event)
        }
    }

    // An empty list is ignored. The current kindergarten is kept if present, else the first one
    // that is not disabled and not an expired probation; with none the user goes back to
    // InputNumberActivity with a toast.
    override fun setKindList(kinds: ArrayList<TeacherFragment.Kindergarten>, regions: ArrayList<TeacherFragment.AdminRegion>) {
        if (kinds.isNotEmpty()) {
            mKinds = kinds
            var selectedKind = kinds.firstOrNull { it.id() == UserManager.kindId }
            if (selectedKind == null) {
                // 默认选择第一个未停用且不是过期试用状态的园所

                selectedKind = kinds.firstOrNull {
                    it.isDisabled() == false && !(it.currentProductVersion().isProbation() && it.currentProductVersion().number() == KindergartenCurrentProductVersionNumberEnum.VERSIONNUMBER_EXPIRED)
                }
            }
            if (selectedKind == null) {
                InputNumberActivity.actionStart(App.instance, true)
                ToastUtils.toast(App.instance.getString(R.string.contact_administrator))
                return
            }
            // A previous or new count of zero forces the class list to be re-selected; a null
            // previous count does not.
            val lastClassCount = UserManager.currentKind?.clazzCount()
            UserManager.setCurrentKind(selectedKind)
            if (lastClassCount == 0 || selectedKind.clazzCount() == 0) {
                mIsInitClazzList = true
            }
            showKindList(kinds, regions)

            // Product version, mailbox and KIND_INIT run only on the first load; later calls just
            // refresh the list and request classes.
            if (mIsInitKindList) {

                initKindergartenProductVersion()
                loadMailboxStatus()
                // 园所初始化事件
                val kindInitEvent = Message.obtain(null, Events.KIND_INIT)
                EventManager.publishEvent(kindInitEvent)
            }

            presenter.requestClazzList(selectedKind.id(), false)
        }
    }

    // For a new kindergarten the product version is rebuilt after 500 ms, and only if it has
    // become the current one by then, which lets the caller run setCurrentKind first. For the same
    // kindergarten only the term-upgrade tip is refreshed. The mailbox status is reloaded in both
    // cases.
    private fun changeClazz(kind: TeacherFragment.Kindergarten) {
        if (UserManager.kindId != kind.id()) {
            requireView().findViewById<LockableNestedScrollView>(R.id.nsv_layout).postDelayed({
                if (UserManager.kindId == kind.id()) {
                    initKindergartenProductVersion()
                }
            }, 500)
        } else {
            initCustomTermUpgradeInfo()
        }
        loadMailboxStatus()
    }

    // Drops replies for kindergartens not in mKinds, refills mClzzes, creates the class adapter on
    // the first reply and shows the list.
    override fun setKindClazzList(kind: ClazzListQuery.Data) {
        val kindergarten = mKinds.firstOrNull { it.id() == kind.kindergarten()?.id() } ?: return
        mClzzes.clear()
        kind.kindergarten()?.clazzs()?.forEach {
            it.fragments()?.clazzFragmentSwitch()?.let { clazz -> mClzzes.add(clazz) }
        }

        if (mClazzAdapter == null) {
            initClazzList(kindergarten)
        }
        mClazzAdapter?.let { showSelectedKind(it, kindergarten, mClzzes) }

        // The flag is cleared at the end of this block, so a class is re-selected only once per
        // forced reload.
        if (mIsInitClazzList) {
            val selectedClazz = mClzzes.firstOrNull { it.id() == UserManager.clazzId }
            if (selectedClazz != null) {
                UserConfig.inClazzRange = true


                // After the first load, finding the saved class only refreshes lucky bag, banners,
                // micro banner and IM status; on the first load it runs a full switch through the
                // presenter.
                if (UserManager.clazzId != null && !mIsInitKindList) {
                    // 获取福袋通知
                    UserManager.clazzId?.let { presenter.getLuckyBagSummary(it) }

                    // 获取广告栏数据
                    presenter.queryBanners(com.obviro.teacher.components.data.Banner.LOCATION_HOME, UserManager.kindId
                            ?: "", UserManager.clazzId ?: "-1")

                    presenter.queryMicroBanner(UserManager.clazzId, UserManager.kindId)
                    // 获取IM开关
                    loadIMSwitchStatus(UserManager.clazzId)
                } else {
                    presenter.switchClazz(selectedClazz, kindergarten)
                    if (mIsInitClazzList) {
                        // 班级初始化事件
                        val clazzInitEvent = Message.obtain(null, Events.CLAZZ_INIT)
                        EventManager.publishEvent(clazzInitEvent)
                    }
                }
                refreshBoardInfo(kindergarten)
            } else {
                // Computed before the branch so both empty-view calls below can tell active
                // classes from graduated ones.
                val clzHasWork = mClzzes.any { !it.isGraduated() }
                val clazzHasGraduated = mClzzes.any { it.isGraduated() }
                if (kindergarten.loginRole() != RoleEnum.NORMAL) {
                    // 系统管理员没有班级
                    switchClazz(0, kindergarten, fakeAdminClazz(), mIsInitKindList)

                    if (mIsInitClazzList) {
                        val clazzInitEvent = Message.obtain(null, Events.CLAZZ_INIT)
                        EventManager.publishEvent(clazzInitEvent)
                    }
                    UserConfig.inClazzRange = false

                    refreshBoardInfo(kindergarten)

                    switchEmptyClazzTeacherView(clzHasWork, clazzHasGraduated, true)
                } else {
                    // 完成班级切换
                    var clazz = mClzzes.firstOrNull()
                    UserConfig.inClazzRange = clazz != null
                    if (clazz != null) {
                        presenter.switchClazz(clazz, kindergarten)
                        if (mIsInitClazzList) {
                            val clazzInitEvent = Message.obtain(null, Events.CLAZZ_INIT)
                            EventManager.publishEvent(clazzInitEvent)
                        }
                    } else {
                        switchEmptyClazzTeacherView(false, clazzHasGraduated, false)
                    }
                }
            }
            mIsInitClazzList = false
            mIsInitKindList = false

        }
    }

    // Shown only until UserConfig.hadShowBookHomeGuide is set; the runnable starts after 500 ms.
    private fun initGuide() {
        if (!UserConfig.hadShowBookHomeGuide) {
            requireView().findViewById<LinearLayout>(R.id.home_message_layout)?.postDelayed(GuideScrollRunnable(this), 500)
        }
    }

    // Regions come first, then kindergartens; only the kindergarten matching the current id is
    // marked checked.
    private fun showKindList(kinds: ArrayList<TeacherFragment.Kindergarten>, regions: ArrayList<TeacherFragment.AdminRegion>) {
        if (mGardenAdapter == null) {
            return
        }
        val list = arrayListOf<Checkable<Any>>()
        list.addAll(regions.map { Checkable<Any>(it, false) })
        val listNodes = kinds.map { Checkable<Any>(it, false) }
        list.addAll(listNodes)
        listNodes.firstOrNull { (it.data as? TeacherFragment.Kindergarten)?.id() == UserManager.kindId }?.checked = true

        mGardenAdapter?.setItems(list, AnyDiffCallback(mGardenAdapter!!.currentItems, list))
    }

    // Creates the class adapter once, bound to the kindergarten given on the first call.
    private fun initClazzList(kind: TeacherFragment.Kindergarten) {
        val ctx = context
        if (ctx != null && mClazzAdapter == null) {
            requireView().findViewById<RecyclerView>(R.id.home_switch_clazz)?.apply {
                mClazzAdapter = ClazzAdapter(ctx, kind, ClazzSwitchListener(ctx, this@BookFragment, kind))
                adapter = mClazzAdapter
            }
        }
    }

    // When the class had unread offline IM messages, its id is removed from the set returned by
    // UserConfig.unreadClassSet, its row and its kindergarten row are redrawn, and the offline
    // badge is checked again.
    internal fun refreshOfflineTip(clazz: ClazzFragmentSwitch?, pos: Int, kind: TeacherFragment.Kindergarten?) {
        val unreadClassIds = UserConfig.unreadClassSet
        if (UserConfig.unreadClassSet.contains(clazz?.id())) {
            unreadClassIds.remove(clazz?.id())
            mClazzAdapter?.notifyItemChanged(pos, pos)

            val item = mGardenAdapter?.currentItems?.firstOrNull { it.data == kind }
            val position = mGardenAdapter?.currentItems?.indexOf(item) ?: -1
            if (position != -1)
                mGardenAdapter?.notifyItemChanged(position, position)
            checkHasUnreadIMMsg()
        }
    }

    // For roles other than NORMAL, position 0 is the whole-kindergarten item from
    // filterAndMockClazz and any other position is a real class; NORMAL teachers always switch to
    // a class. Every path ends by choosing the empty-class view.
    internal fun switchClazz(pos: Int, kind: TeacherFragment.Kindergarten, clazz: ClazzFragmentSwitch?, isInit: Boolean) {
        if (kind.loginRole() != RoleEnum.NORMAL) {
            UserConfig.inClazzRange = pos != 0
            if (pos != 0) {
                clazz?.let {
                    presenter.switchClazz(it, kind)
                }
            } else {
                // position 0 is the whole kindergarten view
                logoutIM(UserConfig.nimAccId, UserManager.userId ?: "", fakeAdminClazz().id() ?: "")
                // changeClazz runs before setCurrentKind for the same reason as in
                // onSwitchClazzFinished.
                changeClazz(kind)
                UserManager.setCurrentKind(kind)
                setCurrentClazz(null, isInit)
                mClazzAdapter?.notifyDataSetChanged()
                refreshBoardInfo(kind)
                loadReport()
                view?.findViewById<CheckBox>(R.id.home_range)?.isChecked = false
                // refresh class event
                EventManager.publishEvent(Message.obtain(null, Events.REFRESH_CLASS))
                sendSwitchToKindEvent()
                loadLuckyBagVisible(false)
                presenter.switchViewAllKindergarten()
                loadIMSwitchStatus(UserManager.clazzId)
                // 0x20 or 2 is 34, the VIEW_SWITCH_DONE and VIEW_BANNER_DONE bits.
                mViewState = mViewState or 0x20 or 2
                initLibraryGradeList(false)
                if (isInit) {
                    // switch class event
                    EventManager.publishEvent(Message.obtain(null, Events.SWITCH_CLAZZ))
                }
                mMicroBannerAdapter?.mDataList?.clear()
                mMicroBannerAdapter?.notifyDataSetChanged()
                view?.findViewById<Banner<*, *>>(R.id.micro_banner)?.visibility = View.GONE
                view?.findViewById<ConstraintLayout>(R.id.clazz_info_layout)?.visibility = View.VISIBLE
                view?.findViewById<LinearLayout>(R.id.level_view)?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.home_clazz_graduated_year)?.visibility = View.GONE
                initProductVersion(kind.currentProductVersion())
                refreshClazzDataReport()
            }
        } else {
            UserConfig.inClazzRange = true
            clazz?.let {
                presenter.switchClazz(it, kind)
            }
        }
        val hasRelatedClazz = mClzzes.any { !it.isGraduated() }
        val hasGraduatedClazz = mClzzes.any { it.isGraduated() }
        switchEmptyClazzTeacherView(hasRelatedClazz, hasGraduatedClazz, kind.loginRole() != RoleEnum.NORMAL)
    }

    // A missing class id is sent as -1, the same as elsewhere for banners.
    override fun onSwitchAllKindergartenSuccess() {
        presenter.queryBanners(com.obviro.teacher.components.data.Banner.LOCATION_HOME, UserManager.kindId ?: "", UserManager.clazzId ?: "-1")
        presenter.queryMicroBanner(UserManager.clazzId, UserManager.kindId)
    }

    // Placeholder class used for the whole-kindergarten view; its id comes from
    // IMManager.adminClazzId and is also used for the IM logout.
    private fun fakeAdminClazz(): ClazzFragmentSwitch {
        return ClazzFragmentSwitch("clazz", IMManager.adminClazzId(), "admin", false, null)
    }

    // Positive counts show -1 on the KID17_11 entry and zero shows 0; only that row is redrawn.
    private fun refreshSensitiveCount(count: Int) {
        mEntranceAdapter?.let { adapter ->
            val data = adapter.currentItems.find { it.id == "KID17_11" }
            data?.let {
                it.dotCount = if (count > 0) -1 else 0
                mEntranceAdapter?.notifyItemChanged(adapter.currentItems.indexOf(it))
            }
        }
    }

    // A new dialog is built on the first true after a false, because false sets mProgress to null.
    override fun onRefresh(refreshing: Boolean) {
        if (refreshing) {
            if (mProgress == null) {
                context?.let {
                    mProgress = ProgressDialog(it).builder.init().build()
                }
            }
            mProgress?.show()
        } else {
            mProgress?.dismiss()
            mProgress = null
        }


    }

    // Refreshes messages and entries, resumes publishing, reloads the kindergarten list and starts
    // a new track event; 0x00000001 is the VIEW_PROGRESS_DONE bit.
    override fun onResume() {
        super.onResume()
        refreshBoxesAndMessages()
        PublishManager.onResume()
        loadKindInfo()
        initHomeTrack()
        mViewState = mViewState or 0x00000001
    }

    private fun initHomeTrack() {
        val type = if (mIsFirstOpenTrack) "pageOpen" else "pageBack"
        mHomeTrack = HomeTrackEvent(
            UserManager.userId ?: "",
            UserManager.clazzId ?: "",
            type
        )
    }

    // Every stop sends the page-visit event.
    override fun onStop() {
        super.onStop()
        trackHomePage()
    }

    // Background wins over any stored exit type, and an empty one becomes other; a null exit type
    // stays null. After the first send later visits are tracked as pageBack.
    private fun trackHomePage() {
        if (!App.instance.isAppOnForeground()) {
            mHomeTrack?.exitType = "background"
        }
        if (mHomeTrack?.exitType?.isEmpty() == true) {
            mHomeTrack?.exitType = "other"
        }
        mHomeTrack?.exitTime = TrackManager.getTimeString()
        mHomeTrack?.clazzId = UserManager.clazzId

        TrackManager.trackDirectly("teacherHomepages", mHomeTrack)
        mIsFirstOpenTrack = false
    }

    // Messages are requested at once; entries wait 1000 ms when no kindergarten is known yet and 0
    // ms otherwise, and are skipped when the view is gone.
    private fun refreshBoxesAndMessages() {
        presenter.requestMessageRemind(UserManager.clazzId)
        val delayTime: Long = if (UserManager.kindId.isNullOrBlank()) {
            1000
        } else {
            0
        }
        view?.findViewById<RecyclerView>(R.id.entrance_recyclerview)?.postDelayed({
            loadHomePageApplications()
        }, delayTime)

    }

    override fun setUserInfo(user: TeacherFragment) {
        UserManager.setCurrentUser(user)
        initAvatar(user)
    }

    // An empty avatar or the literal text null opens the avatar upload screen; a null avatar does
    // not.
    private fun initAvatar(user: TeacherFragment) {
        user.let {
            val avatar = user.avatarUrl()
            if (avatar?.isEmpty() == true || avatar == "null") {
                context?.let {
                    UploadAvatarActivity.start(it)
                }
            }
        }
    }

    // Cancels the previous countdown before wiring the click, which opens the detail page with
    // auto refresh and stops the countdown.
    override fun loadLuckyBagSummary(data: LuckyBagSummaryQuery.LuckyBagSummary) {
        val finish = data.finishedTaskCount()
        val total = data.allTaskCount()
        val reservedSeconds = data.taskReservedSeconds()

        if (luckyBagTimer?.isRunning() == true) {
            luckyBagTimer?.cancel()
        }
        view?.findViewById<ConstraintLayout>(R.id.lucky_bag_layout)?.setOnClickListener {
            val config = WebConfig()
            config.enterPath = "homePage"
            config.isNeedAutoRefresh = true
            context?.also{
                mHomeTrack?.exitType = "luckBag"
                WebActivity.start(it,
                    data.detailLink(),
                    config = config
                )
            }
            luckyBagTimer?.cancel()
        }
        // A positive remaining time shows progress and the bag level that can be received; zero or
        // less shows the final result.
        val tvMessage = if (reservedSeconds > 0) {
            getString(
                R.string.lucky_bag_status,
                finish,
                total,
                getLuckyBagStatus(data.receivableItemLevel())
            )
        } else {
            getString(
                R.string.lucky_bag_end_status,
                finish,
                getLuckyBagEndStatus(data.receivableItemLevel())
            )
        }
        if (reservedSeconds > 0) {
            view?.findViewById<ImageView>(R.id.lucky_bag_action)?.setBackgroundResource(R.drawable.lucky_bag_action)
            view?.findViewById<TextView>(R.id.lucky_bag_lottery)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.lucky_bag_date)?.visibility = View.VISIBLE
            // Counts down reservedSeconds * 1000 ms with a tick every 60000 ms, so the date shown
            // changes once per minute: 90061 s becomes 90061000 ms.
            luckyBagTimer = object : Timer(
                reservedSeconds * 1000L,
                60000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    setLuckyBagDate(millisUntilFinished)
                }

                override fun onFinish() {
                    setLuckyBagDate(0)
                }
            }
            luckyBagTimer?.start()
        } else {
            view?.findViewById<TextView>(R.id.lucky_bag_lottery)?.text = getString(R.string.lottery)
            view?.findViewById<TextView>(R.id.lucky_bag_lottery)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.lucky_bag_date)?.visibility = View.GONE
            view?.findViewById<ImageView>(R.id.lucky_bag_action)?.setBackgroundResource(R.drawable.open_lucky_bag)
        }
        // FROM_HTML_MODE_LEGACY exists from API 24; older versions use the one-argument call.
        view?.findViewById<TextView>(R.id.lucky_bag_status)?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(tvMessage, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(tvMessage)
        }

    }

    // A missing or disabled entrance shows class info and turns off the statistics request; an
    // enabled one tracks its title, adds the INDEX micro banner and loads the statistics.
    override fun onPointEntrance(data: PointEntranceQuery.Data?) {
        if (data == null || data.pointEntrance()?.isEnable() != true) {
            currentPointEntranceEnable = false
            view?.findViewById<ConstraintLayout>(R.id.clazz_info_layout)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.level_view)?.visibility = View.GONE
        } else {
            trackIndexPv(data.pointEntrance()!!.title())
            currentPointEntranceEnable = true
            addMicroBanner(
                MicroBannerData(
                    MicroBannerType.INDEX,
                    indexData = data.pointEntrance()
                )
            )
            loadClazzPointStatistics()
        }
    }

    // Levels 1 to 3 pick a bag size; any other value, including null, gives the no-bag text.
    private fun getLuckyBagStatus(receivableLuckyBagLevel: Int?): String {
        return getString(
            when (receivableLuckyBagLevel) {
                1 -> R.string.low_level_lucky_bag
                2 -> R.string.middle_level_lucky_bag
                3 -> R.string.high_level_lucky_bag
                else -> R.string.no_lucky_bag
            }
        )
    }

    // Same mapping for the ended state; any other value gives the empty-bag text.
    private fun getLuckyBagEndStatus(receivableLuckyBagLevel: Int?): String {
        return getString(
            when (receivableLuckyBagLevel) {
                1 -> R.string.get_low_level_lucky_bag
                2 -> R.string.get_middle_level_lucky_bag
                3 -> R.string.get_high_level_lucky_bag
                else -> R.string.get_empty_lucky_bag
            }
        )
    }

    // Splits whole minutes into days, hours and minutes: 93784000 ms is 1563 minutes, which is 26
    // hours 3 minutes, then 1 day 2 hours 3 minutes.
    internal fun setLuckyBagDate(millisUntilFinished: Long) {

        val t = millisUntilFinished / 60000

        val minHour = 60
        val hourDay = 24

        var min: Long = t
        var hour: Long = 0
        var day: Long = 0

        min = if (t < minHour) {
            t
        } else {
            hour = t / minHour
            t % minHour
        }

        if (hour >= hourDay) {
            day = hour / hourDay
            hour %= hourDay
        }

        view?.findViewById<TextView>(R.id.lucky_bag_date_day)?.text = day.toString()
        view?.findViewById<TextView>(R.id.lucky_bag_date_hour)?.text = hour.toString()
        view?.findViewById<TextView>(R.id.lucky_bag_date_minute)?.text = min.toString()
    }

    // Sets the VIEW_LUCK_BAG_DONE bit, 4, on every call whether shown or hidden.
    override fun loadLuckyBagVisible(visible: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.lucky_bag_layout)?.visibility = if (visible) View.VISIBLE else View.GONE
        mViewState = mViewState or 4
    }

    // Runs every event on the UI thread and ignores events while no activity is attached.
    override fun onNewEvent(msg: Message) {
        if (activity != null) {
            activity!!.runOnUiThread {
                when (msg.what) {
                    Events.REFRESH_HOME_PAGE_APPS -> loadHomePageApplications()
                    // Each card event sets the card image and text, then animates the card towards
                    // the entry with the given id if that entry is present; notice and share both
                    // use KID17_5.
                    Events.PUBLISH_TASK_SHOW_CARD_TIPS -> {
                        requireView().findViewById<ImageView>(R.id.iv_card).setImageResource(R.drawable.ic_publish_card)
                        requireView().findViewById<TextView>(R.id.tv_card_tips).text = getString(R.string.publish_task_card_tips)
                        val position = mEntranceAdapter?.currentItems?.indexOfFirst { it.id == "KID17_3" }
                        if (position != null && position >= 0) {
                            showPublishFeedCardView(position)
                        }
                    }
                    Events.PUBLISH_NOTICE_SHOW_CARD_TIPS -> {
                        requireView().findViewById<ImageView>(R.id.iv_card).setImageResource(R.drawable.ic_card_notice)
                        requireView().findViewById<TextView>(R.id.tv_card_tips).text = getString(R.string.publish_notice_card_tips)
                        val position = mEntranceAdapter?.currentItems?.indexOfFirst { it.id == "KID17_5" }
                        if (position != null && position >= 0) {
                            showPublishFeedCardView(position)
                        }
                    }
                    Events.PUBLISH_ACTIVITY_SHOW_CARD_TIPS -> {
                        requireView().findViewById<ImageView>(R.id.iv_card).setImageResource(R.drawable.ic_publish_card)
                        requireView().findViewById<TextView>(R.id.tv_card_tips).text = getString(R.string.publish_feed_card_tips)
                        val position = mEntranceAdapter?.currentItems?.indexOfFirst { it.id == "KID17_1" }
                        if (position != null && position >= 0) {
                            showPublishFeedCardView(position)
                        }
                    }
                    Events.PUBLISH_SHARE_SHOW_CARD_TIPS -> {
                        requireView().findViewById<ImageView>(R.id.iv_card).setImageResource(R.drawable.ic_card_share)
                        requireView().findViewById<TextView>(R.id.tv_card_tips).text = getString(R.string.publish_share_card_tips)
                        val position = mEntranceAdapter?.currentItems?.indexOfFirst { it.id == "KID17_5" }
                        if (position != null && position >= 0) {
                            showPublishFeedCardView(position)
                        }
                    }

                    // A new class clears all new-gif flags; every switch scrolls entries to the
                    // start and reloads. Later switches also send the page track with exit type
                    // classChange.
                    Events.SWITCH_CLAZZ -> {
                        if (mLastClazzId != UserManager.clazzId) {
                            mEntranceAdapter?.currentItems?.forEach { index ->
                                index.showNewGif = false
                            }
                            mEntranceAdapter?.notifyDataSetChanged()
                            mLastClazzId = UserManager.clazzId
                        }
                        requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)?.smoothScrollToPosition(0)
                        refreshBoxesAndMessages()
                        if (mIsFirstSwitchClazz) {
                            mIsFirstSwitchClazz = false
                        } else {
                            mHomeTrack?.exitType = "classChange"
                            trackHomePage()
                        }
                    }
                    Events.FEEDS_REFRESH -> {
                        refreshBoxesAndMessages()
                    }
                    Events.HOMEWORK_REFRESH -> {
                        refreshBoxesAndMessages()
                    }
                    Events.REFRESH_BOOK -> {
                        refreshBoxesAndMessages()
                        loadClazzPointStatistics()
                        initLibraryGradeList(false)
                    }
                    Events.BONUS_POINYS -> {
                        val indexData = msg.data?.getParcelable<IndexPointsData>("index_points")
                        if (indexData != null) {
                            showIndexDialog(indexData)
                        }
                    }
                    Events.RECEIVE_IM_OFFLINE -> {
                        checkHasUnreadIMMsg()
                    }
                    Events.REFRESH_TOPICS -> {
                        loadInspirationTopics()
                    }
                    3000127 -> {
                        initShowExpriedCloseIcon()
                    }
                    Events.T_TEACHER_CHANGED -> {
                        loadKindInfo()
                    }
                    Events.REFRESH_SENSITIVE_FEED_COUNT -> {
                        refreshSensitiveCount(UserConfig.sensitiveFeedCount)
                    }
                    Events.CLOSE_PUBLISH_DIALOG -> {
                        if (!mIsHidden) initHomeTrack()
                    }
                    Events.REFRESH_HOME_PAGE_TRACK -> {
                        // Sends the track with the given exit type and drops mHomeTrack, so
                        // nothing more is tracked until initHomeTrack makes a new event.
                        if (msg.obj.toString().isNotBlank() && !mIsHidden) {
                            mHomeTrack?.exitType = msg.obj.toString()
                            trackHomePage()
                            mHomeTrack = null
                        }
                    }
                    Events.HABIT_CLOCK_REFRESH -> {
                        refreshBoxesAndMessages()
                    }
                    Events.REFRESH_MAILBOX_PERMISSION -> {
                        loadMailboxStatus()
                    }

                    Events.REFRESH_SCHEDULE_MODE -> {
                        refreshScheduleMode()
                    }

                    Events.PERFERM_CLICK_SCHEDULE_ITEM -> {
                        if (msg.obj is CollectionModel) {
                            clickScheduleItem(msg.obj as CollectionModel)
                        }
                    }

                    // After a homework upload, a stored count of 0 is treated as 1; the
                    // notification dialog appears only when notifications are off and isFibNumber
                    // accepts the count.
                    Events.UPLOAD_FINISH -> {
                        if (msg.obj == PublishType.HOMEWORK) {
                            // 弹出授权显示窗口
                            if (context != null) {
                                var time = UserConfig.publishTasksTimes
                                if (time == 0) time++
                                val openNotice = NotificationManagerCompat.from(context!!).areNotificationsEnabled()
                                if (!openNotice && isFibNumber(time)) {
                                    OpenNoticeDialog(context!!).builder.show()
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * 新手引导
     */
    fun showGuide() {
        // 开始新手引导
        isShowGuide = true
        // Circle target for the third guide page: 26dp each side of the screen's horizontal center
        // around the tab bar's top, or, without a tab bar, 76dp to 24dp above the screen bottom.
        // On a 1080px screen where dip2px(26F) returns 78 the rect runs from 462 to 618.
        var homeTabRect = RectF()
        val homeTab = (activity as HomeActivity).findViewById<CommonTabLayout>(R.id.home_tab)
        if (null != homeTab) {
            homeTabRect.top = (homeTab.top - DensityUtil.dip2px(26F)).toFloat()
            homeTabRect.bottom = (homeTab.top + DensityUtil.dip2px(26F)).toFloat()
            homeTabRect.left = (DensityUtil.getScreenWidth(LibApplication.instance) / 2 - DensityUtil.dip2px(26F)).toFloat()
            homeTabRect.right = (DensityUtil.getScreenWidth(LibApplication.instance) / 2 + DensityUtil.dip2px(26F)).toFloat()
        } else {
            homeTabRect.top = (DensityUtil.getScreenHeight(LibApplication.instance) - DensityUtil.dip2px(76F)).toFloat()
            homeTabRect.bottom = (DensityUtil.getScreenHeight(LibApplication.instance) - DensityUtil.dip2px(24F)).toFloat()
            homeTabRect.left = (DensityUtil.getScreenWidth(LibApplication.instance) / 2 - DensityUtil.dip2px(26F)).toFloat()
            homeTabRect.right = (DensityUtil.getScreenWidth(LibApplication.instance) / 2 + DensityUtil.dip2px(26F)).toFloat()
        }
        // Scrolls the entries to the start so the highlight covers the first entries.
        requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)?.scrollToPosition(0)
        // alwaysShow(true) shows the guide on every call; the pages highlight the entrance grid,
        // the schedule and the home tab, and removing the guide opens the completion dialog.
        NewbieGuide.with(this)
                .setLabel("guide_book_fragment_3.0.0")
                .alwaysShow(true)
                .setOnGuideChangedListener(object : OnGuideChangedListener {
                    override fun onShowed(controller: Controller?) {

                    }

                    override fun onRemoved(controller: Controller?) {
                        showCompleteGuideDialog()
                        isShowGuide = false
                    }
                })
                .addGuidePage(
                        GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_book_fragment_1, R.id.content_layout)
                                .addHighLight(requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview), HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dip2px(8f), DensityUtil.dip2px(0f), null)
                                .setEverywhereCancelable(false)
                                .setEnterAnimation(AlphaAnimation(0.0f, 1.0f).apply {
                                    duration = 500L
                                    fillAfter = true
                                })
                                .setOnLayoutInflatedListener { view, controller ->
                                    val layoutView = view.findViewById<ConstraintLayout>(R.id.content_layout)
                                    val layoutParams =
                                            layoutView.layoutParams as LinearLayout.LayoutParams

                                    //换算高亮坐标系Y轴位置对应图层Y坐标
                                    val location = IntArray(2)
                                    requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                                            .getLocationInWindow(location)
                                    // The tip is placed 130dp below the grid's top in window
                                    // coordinates, so it sits under the highlighted grid.
                                    layoutParams.topMargin = location[1] + DensityUtil.dip2px(130f)
                                    layoutView.layoutParams = layoutParams
                                }
                )
                .addGuidePage(
                        GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_book_fragment_2, R.id.content_layout)
                                .addHighLight(requireView().findViewById<ConstraintLayout>(R.id.schedule_layout), HighLight.Shape.ROUND_RECTANGLE, DensityUtil.dip2px(8f), DensityUtil.dip2px(0f), null)
                                .setEverywhereCancelable(false)
                                .setEnterAnimation(AlphaAnimation(0.0f, 1.0f).apply {
                                    duration = 500L
                                    fillAfter = true
                                })
                                .setOnLayoutInflatedListener { view, controller ->
                                    val layoutView = view.findViewById<ConstraintLayout>(R.id.content_layout)
                                    val layoutParams =
                                            layoutView.layoutParams as LinearLayout.LayoutParams

                                    //换算高亮坐标系Y轴位置对应图层Y坐标
                                    val location = IntArray(2)
                                    requireView().findViewById<ConstraintLayout>(R.id.schedule_layout)
                                            .getLocationInWindow(location)
                                    // The tip is placed 190dp above the schedule's top.
                                    layoutParams.topMargin = location[1] - DensityUtil.dip2px(190f)
                                    layoutView.layoutParams = layoutParams
                                }
                )
                .addGuidePage(
                        GuidePage.newInstance()
                                .setLayoutRes(R.layout.guide_book_fragment_3, R.id.content_layout)
                                .addHighLight(homeTabRect, HighLight.Shape.CIRCLE, null)
                                .setEverywhereCancelable(false)
                                .setEnterAnimation(AlphaAnimation(0.0f, 1.0f).apply {
                                    duration = 500L
                                    fillAfter = true
                                })
                                .setOnLayoutInflatedListener { view, controller ->
                                    if (UserConfig.inClazzRange) {
                                        view.findViewById<TextView>(R.id.tv_msg).text = getString(R.string.teacher_home_guide_text_4)
                                    } else {
                                        view.findViewById<TextView>(R.id.tv_msg).text = getString(R.string.admin_home_guide_text_3)
                                    }
                                }
                )
                .show()
    }

    // Removes any earlier fragment tagged CompleteGuide, allowing state loss, before showing the
    // dialog.
    private fun showCompleteGuideDialog() {
        val fTransaction = childFragmentManager.findFragmentByTag("CompleteGuide")
        if (fTransaction != null) {
            childFragmentManager.beginTransaction().remove(fTransaction).commitAllowingStateLoss()
        }
        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(false)
            .setResId(R.layout.dialog_complete_book_home_guide)
            .setNoTitle(true)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setAnimationId(R.anim.dialog_fade_in)
            .setWidthPercentage(1f)
            .setOnRootViewReadyListener(CompleteGuideListener())
            .show(childFragmentManager)
    }

    // Each completed item adds 500 bonus points and its points; with nothing completed no dialog
    // appears. Progress is on a 0 to 1000 scale: 30 completed of 120 points gives 250.0.
    private fun showIndexDialog(data: IndexPointsData) {
        val fromList = data.detailData
        val toList = ArrayList<PointsDetailData>()
        var bonusScore = 0L
        var completePoints = 0
        var totalPoints = 0
        fromList.forEach {
            if (it.isComplete) {
                bonusScore += 500L
                completePoints += it.points
            }
            totalPoints += it.points
            toList.add(PointsDetailData(it.content, it.points, false))
        }
        if (bonusScore <= 0L) {
            return
        }
        val currentProgress = completePoints * 1.0 / totalPoints * 1000
        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(false)
            .setResId(R.layout.dialog_home_index)
            .setNoTitle(true)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setAnimationId(R.anim.dialog_fade_in)
            .setWidthPercentage(0.8f)
            .setOnRootViewReadyListener(
                IndexDialogRootViewListener(
                    toList,
                    currentProgress,
                    bonusScore,
                    completePoints,
                    fromList,
                    this,
                    data
                )
            )
            .show(childFragmentManager)
    }

    // Animates the bar from 0 to progress over time ms through ProgressUpdateListener.
    internal fun setAnimation(view: ProgressBar, progress: Int, time: Long) {
        val animation = ValueAnimator.ofInt(0, progress).setDuration(time)
        animation.addUpdateListener(ProgressUpdateListener(view))
        animation.start()
    }

    // Same animation for a text view, using TextUpdateListener.
    internal fun setTvAnimation(view: TextView, progress: Int, time: Long) {
        val animation = ValueAnimator.ofInt(0, progress).setDuration(time)
        animation.addUpdateListener(TextUpdateListener(view))
        animation.start()
    }

    // Appearing children start their animation without delay.
    private fun initContentLayoutTransition() {
        val mTransition = LayoutTransition()
        mTransition.setStartDelay(LayoutTransition.APPEARING, 0)
        val mContentLayout = requireView().findViewById<LinearLayout>(R.id.content_layout)
        mContentLayout.layoutTransition = mTransition
    }

    // Scrolls the entries to the start and, 500 ms later, looks for the entry view at the index;
    // child 4 of that item layout is taken as the new-gif view, and null is passed on when the
    // item is not laid out.
    private fun showPublishFeedCardView(newGifIndex: Int) {
        try {
            requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)?.smoothScrollToPosition(0)
            requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                ?.postDelayed({
                    val newGifView =
                        requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                            ?.layoutManager?.findViewByPosition(newGifIndex) as? ConstraintLayout
                    val newGif = newGifView?.getChildAt(4)
                    if (newGifView == null || newGif == null) {
                        initPublishFeedCardView(null, newGifIndex)
                    } else {
                        initPublishFeedCardView(newGif, newGifIndex)
                    }
                }, 500)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Scrolling is locked for 4500 ms while the card drops in; 3000 ms later the card either flies
    // to the gif view or fades out.
    private fun initPublishFeedCardView(newGif: View?, newGifIndex: Int) {

        requireView().findViewById<LockableNestedScrollView>(R.id.nsv_layout)?.setScrollingEnabled(false)
        mGridLayoutManager?.setScrollEnabled(false)
        requireView().findViewById<LockableNestedScrollView>(R.id.nsv_layout).postDelayed({
            view?.findViewById<LockableNestedScrollView>(R.id.nsv_layout)?.setScrollingEnabled(true)
            mGridLayoutManager?.setScrollEnabled(true)
        }, 4500)
        requireView().findViewById<View>(R.id.card_view).visibility = View.VISIBLE
        //2.导入动画资源
        val animation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.up_to_down
        )
        //3.给卡片设置动画
        requireView().findViewById<View>(R.id.card_view).startAnimation(animation) //开始动画

        requireView().findViewById<LockableNestedScrollView>(R.id.nsv_layout)?.smoothScrollTo(0, 0)
        requireView().findViewById<View>(R.id.card_view)?.postDelayed({
            if (newGif != null) {
                val cardLocation = IntArray(2)
                requireView().findViewById<View>(R.id.card_view)?.getLocationInWindow(cardLocation)

                val newGifLocation = IntArray(2)
                newGif.getLocationInWindow(newGifLocation)

                // Translation target from card to gif: (screen width - 32dp) / 10 plus the gif's x
                // minus the card's x, and the y difference plus 24dp. With a 1080px screen and
                // dip2px(32f) of 96, 984 / 10 = 98, and gif x 300 with card x 40 gives 358.
                val right =
                    ((mScreenWidth - DensityUtil.dip2px(32f)) / 10 + newGifLocation[0] - cardLocation[0]).toFloat()
                val top = newGifLocation[1] - cardLocation[1] + DensityUtil.dip2px(24f).toFloat()
                startCardDisappearAnimation(
                    0f,
                    right,
                    0f, top, 500, newGif,
                    newGifIndex
                )
            } else {
                //停止动画

                val animation = AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.out_to_top
                )
                requireView().findViewById<View>(R.id.card_view).startAnimation(animation)
                requireView().findViewById<View>(R.id.card_view).visibility = View.GONE
                requireView().findViewById<LockableNestedScrollView>(R.id.nsv_layout)?.setScrollingEnabled(true)
                mGridLayoutManager?.setScrollEnabled(true)

                // Without a gif view the flag is set directly; only the animated path also saves
                // the icons to the cache.
                mEntranceAdapter?.let {
                    if (newGifIndex < it.currentItems.size) {
                        it.currentItems[newGifIndex].showNewGif = true
                        it.notifyItemChanged(newGifIndex)
                    }
                }

            }
        }, 3000)
    }

    // The arguments map to TranslateAnimation as fromX, toX, fromY, toY, so right is the x end and
    // bottom the y end. Scale and move share the duration; the card is hidden at the end rather
    // than held by fillAfter.
    private fun startCardDisappearAnimation(
        left: Float,
        right: Float,
        top: Float,
        bottom: Float,
        duration: Long, newGif: View, newGifIndex: Int
    ) {
        val translateAnimation = TranslateAnimation( left, right, top, bottom)
        translateAnimation.duration = duration

        // Pivot type -1 is resolved like an absolute value, so the card shrinks towards its top-left corner
        val scaleAnimation = ScaleAnimation(
            1f, 0f, 1f, 0f,
            -1, 0f,
            -1, 0f
        )
        scaleAnimation.duration = duration

        val animationSet = AnimationSet(false)
        animationSet.addAnimation(scaleAnimation)
        animationSet.fillAfter = false
        animationSet.addAnimation(translateAnimation)
        requireView().findViewById<View>(R.id.card_view).startAnimation(animationSet)
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                requireView().findViewById<View>(R.id.card_view).visibility = View.GONE
                requireView().findViewById<LockableNestedScrollView>(R.id.nsv_layout)?.setScrollingEnabled(true)
                mGridLayoutManager?.setScrollEnabled(true)

                // Shows the gif on the target entry and saves the icons so the flag survives a
                // reload from cache.
                mEntranceAdapter?.let {
                    if (newGifIndex < it.currentItems.size) {
                        it.currentItems[newGifIndex].showNewGif = true
                        it.notifyItemChanged(newGifIndex)
                        saveHomeIconData(it.currentItems)
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    // Shown once: when pending publish objects hold 30 or more images in total, for example 12, 10
    // and 9, the guide appears and the flag is saved.
    internal fun initPublishDetailGuide() {
        if (UserConfig.hadShowPublishDetailGuide) return
        var totalImages = 0
        PublishManager.mPublishObjectList?.forEach {
            totalImages += it.images.size
        }

        if (totalImages >= 30) {
            if (requireView().findViewById<LinearLayout>(R.id.ll_publish_detail_guide).visibility != View.VISIBLE) {
                requireView().findViewById<LinearLayout>(R.id.ll_publish_detail_guide)
                    .setVisibility(View.VISIBLE)
                UserConfig.hadShowPublishDetailGuide = true
            }
        }
    }

    // The offline badge is visible whenever any class id is in the unread set.
    private fun checkHasUnreadIMMsg() {
        activity?.runOnUiThread {
            val unreadClassSet = UserConfig.unreadClassSet
            requireView().findViewById<TextView>(R.id.home_offline)
                ?.visibility =
                if (unreadClassSet.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    // Cancels the countdown, drops the pending intent, detaches the presenter and unregisters the
    // publish listener for all three types.
    override fun onDestroy() {
        super.onDestroy()
        luckyBagTimer?.cancel()
        mTargetIntent = null
        presenter.detachView()
        mPublishListener?.let {
            PublishManager.unRegisterPublishListener(PublishType.FEED, it)
            PublishManager.unRegisterPublishListener(PublishType.HOMEWORK, it)
            PublishManager.unRegisterPublishListener(PublishType.HABIT_CLOCK, it)
        }
    }

    // Function object used with lazy, so the presenter is built with BookModel on first use.
    private class PresenterInitializer : () -> BookPresenter {
        override fun invoke(): BookPresenter {
            return BookPresenter(BookModel)
        }
    }

    // Resets the tip, then shows a probation or renewal tip when reminders are needed. Returns
    // inside the lets leave the whole method, so a tip closed within 5 days, or a NORMAL teacher
    // on a non-probation version, skips the events and the upgrade-tip call at the end; the
    // teacher path calls initCustomTermUpgradeInfo itself first.
    private fun initKindergartenProductVersion() {
        ll_expire_tips.visibility = View.GONE
        showPaymentType = 0
        context?.let { ctx ->
            // 3000110: 到期提醒红点事件
            val msg = Message.obtain(null, 3000110)
            msg.obj = true
            UserManager.currentKind?.currentProductVersion()?.let { productVersion ->
                UserManager.currentKindergartenCoEducationDisable = !productVersion.coEducationUseable()
                if (productVersion.needReminder()) {
                    val closeClickTime = UserConfig.getKindExpriedCloseClickTime(
                        UserManager.kindId ?: "", productVersion.paymentRecordId() ?: "")
                    // 关闭提示后 5 天内不再展示
                    if (closeClickTime != null && DateUtil.isInDays(Date(closeClickTime), 5))
                        return

                    if (productVersion.isProbation()) {
                        showPaymentType = 1
                        ll_expire_tips.visibility = View.VISIBLE
                        ll_expire_tips.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_80E0EEE0))
                        tv_expire_tips.setTextColor(ContextCompat.getColor(ctx, R.color.color_038F01))
                        iv_expire_tips.setImageResource(R.drawable.ic_bell)
                        iv_expire_tips.imageTintList = null
                        val url = if (UserManager.currentKind?.loginRole() != RoleEnum.NORMAL)
                            Prefs.getString(DocumentEnum.ADMIN_REGULAR.toString())
                        else
                            Prefs.getString(DocumentEnum.TEACHER_REGULAR.toString())
                        ll_expire_tips?.let { layout ->
                            layout.setClick {
                                WebActivity.start(ctx, url)
                                UserConfig.saveKindPaymentH5ViewTime(UserManager.kindId ?: "",
                                    productVersion.paymentRecordId() ?: "", DateUtil.getCurrentTime())
                                initShowExpriedCloseIcon()
                            }
                        }
                    } else {
                        if (UserManager.currentKind?.loginRole() == RoleEnum.NORMAL) {
                            initCustomTermUpgradeInfo()
                            return
                        }
                        showPaymentType = 2
                        ll_expire_tips.visibility = View.VISIBLE
                        ll_expire_tips.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_FFFAEF))
                        tv_expire_tips.setTextColor(ContextCompat.getColor(ctx, R.color.color_ED8100))
                        iv_expire_tips.setImageResource(R.drawable.ic_warning_red_fill)
                        iv_expire_tips.imageTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(ctx, R.color.color_ED8100))
                        val url = if (UserManager.currentKind?.loginRole() != RoleEnum.NORMAL)
                            Prefs.getString(DocumentEnum.ADMIN_RENEW.toString())
                        else
                            Prefs.getString(DocumentEnum.TEACHER_RENEW.toString())
                        ll_expire_tips?.let { layout ->
                            layout.setClick {
                                WebActivity.start(ctx, url)
                                UserConfig.saveKindPaymentH5ViewTime(UserManager.kindId ?: "",
                                    productVersion.paymentRecordId() ?: "", DateUtil.getCurrentTime())
                                initShowExpriedCloseIcon()
                            }
                        }
                        // 已过期时，每天自动打开一次续费页面
                        if (DateUtil.isTheDayBeforeToday(productVersion.expiredAt()?.byDate()?.time ?: 0L)) {
                            val remindTime = UserConfig.getKindExpriedRemind(UserManager.kindId ?: "",
                                productVersion.paymentRecordId() ?: "") ?: DateUtil.getYesterdayTime()
                            if (DateUtil.isTheDayBeforeToday(remindTime)) {
                                WebActivity.start(ctx, url)
                                UserConfig.saveKindExpriedRemind(UserManager.kindId ?: "",
                                    productVersion.paymentRecordId() ?: "", DateUtil.getCurrentTime())
                            }
                        }
                    }
                    tv_expire_tips.text = productVersion.reminderContent()
                    // 按剩余天数区分红点提醒的阶段
                    val dotType = when (productVersion.distanceEndTime()) {
                        in 8..15 -> 1
                        in 4..7 -> 2
                        in 0..3 -> 3
                        else -> 0
                    }
                    if (dotType != 0) {
                        msg.obj = UserConfig.getKindExpriedDotRemind(UserManager.kindId ?: "",
                            productVersion.paymentRecordId() ?: "", dotType)
                    }
                    initShowExpriedCloseIcon()
                    // Closing saves the time, hides the strip and republishes the same message
                    // with false.
                    iv_expire_close.setClick {
                        UserConfig.saveKindExpriedCloseClickTime(UserManager.kindId ?: "",
                            productVersion.paymentRecordId() ?: "", DateUtil.getCurrentTime())
                        ll_expire_tips.visibility = View.GONE
                        msg.obj = false
                        EventManager.publishEvent(msg)
                    }
                }
            }
            // 3000109: 刷新园所到期信息
            EventManager.publishEvent(Message.obtain(null, 3000109))
            EventManager.publishEvent(msg)
        }
        // Runs after the payment tip so a probation tip (showPaymentType 1) is not replaced by the
        // upgrade tip.
        initCustomTermUpgradeInfo()
    }

    // Shows the close icon only when the tip is visible and the payment page was opened today; it
    // never hides the icon.
    fun initShowExpriedCloseIcon() {
        if (ll_expire_tips.visibility == View.GONE)
            return
        UserManager.currentKind?.currentProductVersion()?.let { productVersion ->
            val viewTime = UserConfig.getKindPaymentH5ViewTime(UserManager.kindId ?: "",
                productVersion.paymentRecordId() ?: "")
            if (viewTime != null && DateUtil.isToday(viewTime)) {
                iv_expire_close.visibility = View.VISIBLE
            }
        }
    }

    // Missing ids are sent as empty strings.
    private fun loadMailboxStatus() {
        presenter.getMailboxStatus(UserManager.userId ?: "", UserManager.kindId ?: "")
    }

    override fun onMailboxStatus(data: MailboxStatusQuery.Data?) {
        UserManager.currentMailboxHasPermission = data?.teacher()?.hasMailbox()
    }

    // Uses the term saved for the class in class range or for the kindergarten otherwise. Without
    // one, the default grade is level 2 in kindergarten range or the class's grade level, falling
    // back to the first grade; UserManager's selection is filled only if empty, but the labels
    // show the default grade.
    override fun loadLibraryGradeList(grades: List<LibraryGradesQuery.LibraryGrade>) {
        var selectTerm: SelectClazzTerm? = null
        if (UserConfig.inClazzRange) {
            val clazzId = UserManager.clazzId
            if (clazzId != null)
                selectTerm = SpManager.getClazzSelectTerm(clazzId)
        } else {
            val kindId = UserManager.kindId
            if (kindId != null)
                selectTerm = SpManager.getKindClazzSelectTerm(kindId)
        }
        if (selectTerm == null) {
            val grade = (if (!UserConfig.inClazzRange)
                grades.firstOrNull { it.level() == 2 }
            else
                grades.firstOrNull { it.level() == UserManager.gradeLevel }) ?: grades.firstOrNull()
            val semesterStatus = UserManager.semesterStatus
            if (UserManager.selectedScheduleGradeLevel == null) {
                UserManager.selectedScheduleGradeLevel = grade?.level()
                UserManager.selectedScheduleGradeName = grade?.name()
                UserManager.selectedScheduleGradeId = grade?.id()
                UserManager.selectedScheduleSemesterStatus = semesterStatus
            }
            val semester = GradeLibraryUtils.getSemesterByStatus(semesterStatus)
            tv_schedule_term.text = grade?.name() + semester
            tv_schedule_switch_term.text = grade?.name() + semester
        } else {
            UserManager.selectedScheduleGradeLevel = selectTerm.selectedScheduleGradeLevel
            UserManager.selectedScheduleGradeName = selectTerm.selectedScheduleGradeName
            UserManager.selectedScheduleGradeId = selectTerm.selectedScheduleGradeId
            UserManager.selectedScheduleSemesterStatus = selectTerm.selectedScheduleSemesterStatus
        }
        // loadInspirationTopics overwrites the labels and saves the selection, so the next call
        // finds a saved term.
        loadInspirationTopics()
    }

    // Saves the current grade and semester under the class or kindergarten id and refreshes both
    // term labels.
    private fun loadInspirationTopics() {
        val selectTerm = SelectClazzTerm(
            UserManager.selectedScheduleSemesterStatus,
            UserManager.selectedScheduleGradeLevel,
            UserManager.selectedScheduleGradeId,
            UserManager.selectedScheduleGradeName
        )
        if (UserConfig.inClazzRange) {
            val clazzId = UserManager.clazzId
            if (clazzId != null)
                SpManager.saveClazzSelectTerm(clazzId, selectTerm)
        } else {
            val kindId = UserManager.kindId
            if (kindId != null)
                SpManager.saveKindClazzSelectTerm(kindId, selectTerm)
        }
        tv_schedule_term.text = UserManager.selectedScheduleGradeName +
                GradeLibraryUtils.getSemesterByStatus(UserManager.selectedScheduleSemesterStatus)
        tv_schedule_switch_term.text = UserManager.selectedScheduleGradeName +
                GradeLibraryUtils.getSemesterByStatus(UserManager.selectedScheduleSemesterStatus)
        // Topics are requested only when a grade id and semester status are set; otherwise, for
        // example after an empty grade list with nothing saved, the empty placeholder is shown.
        val gradeId = UserManager.selectedScheduleGradeId
        val semesterStatus = UserManager.selectedScheduleSemesterStatus
        if (gradeId != null && semesterStatus != null) {
            presenter.getInspirationTopics(gradeId, semesterStatus)
        } else {
            setInspirationTopics(null)
        }
    }
}
