package com.obviro.teacher.home.book

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.api.InspirationWeeklyPlansQuery
import com.obviro.library.api.fragment.ClazzFragmentSwitch
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.business.UserManager
import com.obviro.library.track.HomeTrackEvent
import com.obviro.library.utils.ViewUtils
import com.obviro.library.web.LollipopWebView
import com.obviro.teacher.R
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.data.PublishObject
import com.obviro.teacher.components.utils.Timer
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.HorizontalScrollBarDecoration
import com.obviro.teacher.components.widgets.ScrollableGridLayoutManager
import com.obviro.teacher.components.widgets.UploadProgressView
import com.obviro.teacher.home.book.banner.BannerPagerAdapter
import com.obviro.teacher.home.book.schedule.CollectionModel
import com.obviro.teacher.home.book.schedule.ScheduleAdapter
import com.obviro.teacher.home.book.schedule.SchedulePageAdapter
import com.obviro.teacher.home.book.schedule.ThemeAdapter
import com.obviro.teacher.home.book.theme.CourseThemeActivity
import com.obviro.teacher.home.selectTerm.SelectTermActivity
import kotlinx.android.synthetic.main.fragment_home.*

class BookFragment :
    BaseFragment(),
    BookContract.IView {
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
        const val VIEW_BANNER_DONE = 1.shl(1)
        const val VIEW_LUCK_BAG_DONE = 1.shl(2)
        const val VIEW_MICRO_BANNER_DONE = 1.shl(3)
        const val VIEW_NEW_MESSAGE_DONE = 1.shl(4)
        const val VIEW_SWITCH_DONE = 1.shl(5)
        const val VIEW_CURRENT_DONE = 1.shl(6)
        /**
         * Each view flag owns one bit, so OR-ing all seven gives 1+2+4+8+16+32+64 = 127; a screen
         * state equals VIEW_ALL_DONE only once every bit has been set.
         */
        const val VIEW_ALL_DONE =
            VIEW_PROGRESS_DONE or VIEW_BANNER_DONE or VIEW_LUCK_BAG_DONE or VIEW_MICRO_BANNER_DONE or VIEW_NEW_MESSAGE_DONE or VIEW_SWITCH_DONE or VIEW_CURRENT_DONE
        const val VIEW_ALL_NOT_DONE: Int = 0
    }

    private var mScheduleAdapter: ScheduleAdapter? = null
    private var mSchedulePageAdapter: SchedulePageAdapter? = null
    // Parallel to pieTextColors: the same index gives a slice colour and its text colour, six
    // entries each.
    private val pieColors = arrayListOf(
        Color.parseColor("#FF7B9EB9"),
        Color.parseColor("#FF9EE347"),
        Color.parseColor("#FF47E3A9"),
        Color.parseColor("#FF19CAE6"),
        Color.parseColor("#FF40A8F9"),
        Color.parseColor("#FFFF8F29")
    )
    private val pieTextColors = arrayListOf(
        Color.parseColor("#FF3C3E46"),
        Color.parseColor("#FF5F9718"),
        Color.parseColor("#FF06AA6D"),
        Color.parseColor("#FF19CAE6"),
        Color.parseColor("#FF40A8F9"),
        Color.parseColor("#FFFF8F29")
    )
    // Four intimacy buckets, ordered from highest to lowest.
    private val intimacyRangeList = arrayListOf("100%", "90%~99%", "60%~89%", "<60%")
    private var currentInspirationWeeklyPlans: InspirationWeeklyPlansQuery.Data? = null
    private var currentPointEntranceEnable = false
    private val presenter by lazy {
        BookPresenter()
    }
    // Keys 0 and 1 start with an unread count of zero.
    private val unreadMap = SparseIntArray().apply {
        put(0, 0)
        put(1, 0)
    }
    private var mEntranceAdapter: EntranceAdapter? = null
    private var mClazzAdapter: ClazzAdapter? = null
    private var mGardenAdapter: GardenAdapter? = null
    private var mBannerAdapter: BannerPagerAdapter? = null
    private var mMicroBannerAdapter: MicroBannerAdapter? = null
    private var mIntimacyBannerAdapter: IntimacyBannerAdapter? = null
    private var mThemeAdapter: ThemeAdapter? = null
    private var mGridLayoutManager: ScrollableGridLayoutManager? = null
    private var mVerticalManager: ScrollableGridLayoutManager? = null
    private var mHomeTrack: HomeTrackEvent? = null
    private var luckyBagTimer: Timer? = null
    private var mStubEmptyClazzAdmin: View? = null
    private var mStubEmptyClazzTeacher: View? = null
    private var showPaymentType = 0
    var mViewState = VIEW_ALL_NOT_DONE
    private var mProgress: Dialog? = null
    private var mPointEntrance: String? = null         // （指定打开webview下）需要指定加载的h5地址
    private var mLastReportUrl = ""
    private var mTargetIntent: Intent? = null         // 指定webview打开后 跳转的界面
    private var isShowGuide = false
    private var mIsHidden: Boolean = false
    private var mCurerentTheme = ""
    private var mHorizontalScrollBarDecoration = HorizontalScrollBarDecoration()
    // Taken from UserManager when the fragment is constructed, not when its view is created.
    private var mLastClazzId = UserManager.clazzId
    private var mIsFirstSwitchClazz = true
    private var mIsFirstOpenTrack = true
    private var mIsInitKindList = true
    private var mIsInitClazzList = true
    private var mIsFirstSetClazz = true
    private var mKinds = ArrayList<TeacherFragment.Kindergarten>()
    var mClzzes = ArrayList<ClazzFragmentSwitch>()

    // Shows or hides the upload progress bar while items are being published
    private val mPublishListener = object : PublishManager.PublishListener {
        override fun onProgress(publishObject: PublishObject?, running: Boolean) {
            checkProgressView(publishObject, running)
        }
    }

    fun checkProgressView(
        publishObject: PublishObject?,
        running: Boolean,
        title: String? = null
    ) {
        // All view changes run on the UI thread; if the fragment has no activity the call does
        // nothing, and requireView() throws if the view is not created.
        activity?.runOnUiThread {
            if (running) {
                // A blank or null title falls back to the item title plus the count of objects
                // still queued, e.g. "Title·剩余 3 条".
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
                // Hiding the upload bar also hides the publish detail guide and returns the title
                // bar to white.
                requireView().findViewById<LinearLayout>(R.id.ll_publish_detail_guide).visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // The presenter is created lazily on this first access and attached before the view is
        // returned.
        presenter.attachView(this)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These steps use the inflated view through synthetic properties, so they run only after
        // onCreateView has returned a view.
        initView()
        initThemeView()
        initScheduleView()
        refreshScheduleMode()
        checkHasUnreadIMMsg()
        initLibraryGradeList()
        registerPublishProgress()
        requireView().findViewById<LollipopWebView>(R.id.home_data_report)?.settings?.setJavaScriptEnabled(
            true
        )
        requireView().findViewById<LollipopWebView>(R.id.home_data_report)?.settings?.setDomStorageEnabled(
            true
        )
        requireView().findViewById<LollipopWebView>(R.id.home_data_report)?.settings?.setMixedContentMode(
            WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        )
        // Pages loaded in home_data_report reach these methods through the global JavaScript
        // object named "kid17", e.g. kid17.kid17_webCreated(json).
        requireView().findViewById<LollipopWebView>(R.id.home_data_report)?.addJavascriptInterface(
            JSToAndroidInterface(),
            "kid17"
        )
        // The current-step bit is set only after the views, lists, publish listener and report
        // WebView above have been set up.
        mViewState = mViewState or VIEW_CURRENT_DONE
        tv_expire_tips.isSelected = true
    }

    inner class JSToAndroidInterface {
        @JavascriptInterface
        fun kid17_webCreated(jsonData: String) {
            // WebView calls @JavascriptInterface methods on its own background thread, so the work
            // is posted to the WebView's thread instead of touching views here.
            requireView().findViewById<LollipopWebView>(R.id.home_data_report)
                ?.post(WebCreatedTask(this@JSToAndroidInterface))
        }

        @JavascriptInterface
        fun kid17_teacherReportRedirect(jsonData: String) {
            requireView().findViewById<LollipopWebView>(R.id.home_data_report)
                ?.post(TeacherReportRedirectTask(this@JSToAndroidInterface))
        }
    }

    private fun initThemeView() {
        // When the fragment has no context, the theme list and its click handlers are never set
        // up.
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
                mHomeTrack?.setExitType("inspiration")
                CourseThemeActivity.start(this.context)
            }
            tv_set_schedule_of_table.setClick {
                // The table button reuses the shadow button's click, so both record the same
                // "inspiration" exit type and open the same screen.
                tv_set_schedule_of_shadow?.performClick()
            }
        }
    }

    private fun initScheduleView() {
        // Without a context the schedule list, its adapter and click handling stay unset.
        context?.let { context ->
            mScheduleAdapter = ScheduleAdapter(context)
            val maxTagNum = 2
            val gridLayoutManager = GridLayoutManager(
                context,
                maxTagNum * 4 + 1
            ).apply {
                spanSizeLookup = ScheduleSpanSizeLookup(maxTagNum,this@BookFragment)
            }
            schedule_recyclerview.layoutManager = gridLayoutManager
            schedule_recyclerview.adapter = mScheduleAdapter

            mScheduleAdapter?.setOnItemClickListener(object : ScheduleAdapter.OnItemClickListener {
                override fun onClick(item: CollectionModel) {
                    this@BookFragment.clickScheduleItem(item)
                }
            })
            setInspirationTopics(null)
            initScheduleViewPage()
        }
    }

}

private class WebCreatedTask(val prnt: BookFragment.JSToAndroidInterface) : Runnable {
    override fun run() {
    }
}

private class TeacherReportRedirectTask(val prnt: BookFragment.JSToAndroidInterface) : Runnable {
    override fun run() {
    }
}
