package com.obviro.teacher.home.book

import android.util.SparseIntArray
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.obviro.library.api.HomePageApplicationsQuery
import com.obviro.library.api.type.HomepageApplicationTypeEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.utils.DensityUtil
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.data.EntranceData
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.hawk.SpManager
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.ScrollableGridLayoutManager
import com.obviro.teacher.home.book.banner.BannerPagerAdapter

// This excerpt is one part of the book home fragment. It wires up the views and their
// click handlers, and it loads and shows the home entrance items.
// Members used here and declared elsewhere in the class:
//   private fun refreshClazzDataReport()
//   fun saveHomeIconData(list: ArrayList<EntranceData>)
//   private fun refreshEntranceIndicator()
//   private fun setScroller(pager: ViewPager)
//   private fun initSwitchLayout()
//   private fun initUploadListener()
//   private fun setBadgeNumber()
//   private fun initMicroBannerView()
//   private fun initGuide()
//   private fun initContentLayoutTransition()
//   val presenter: BookPresenter
class BookFragment : BaseFragment(), BookContract.IView {

    companion object

    // 首页入口
    private val unreadMap = SparseIntArray()

    private var mGridLayoutManager: ScrollableGridLayoutManager? = null
    var mEntranceAdapter: EntranceAdapter? = null

    var mBannerAdapter: BannerPagerAdapter? = null

    private var mVerticalManager: ScrollableGridLayoutManager? = null

    private fun initView() {
        initUploadListener()
        initSwitchLayout()
        initMicroBannerView()
        initContentLayoutTransition()
        initEntranceView()
        refreshClazzDataReport()
        // All view wiring is skipped while the fragment has no context. The context is passed to
        // each launcher.
        context?.let {
            requireView().findViewById<ConstraintLayout>(R.id.clazz_info_layout)
                ?.setClick {
                    BookGiftManagerActivity.launch(it)
                }
            requireView().findViewById<ConstraintLayout>(R.id.switch_clazz_navigation)
                ?.setOnClickListener {
                    // Forwards the tap to the home_range checkbox so that the checkbox's own click
                    // handling runs.
                    requireView().findViewById<CheckBox>(R.id.home_range)?.performClick()
                }
            requireView().findViewById<LinearLayout>(R.id.level_view)
                ?.setClick {
                    // start upgrade activity
                    UpgradeActivity.launch(it)
                }
            requireView().findViewById<LinearLayout>(R.id.home_message_layout)?.setOnClickListener { _ ->
                MessageListActivity.launch(it)
            }
            requireView().findViewById<ConstraintLayout>(R.id.activity_library_entry)
                ?.setClick {
                    // start activity archive activity
                    ActivityMineArchiveActivity.launch(it)
                }
            requireView().findViewById<ConstraintLayout>(R.id.teacher_task_library_entry)
                ?.setClick {
                    // start teacher task archive activity
                    BookTaskManagerActivity.launch(it, false)
                }
            requireView().findViewById<ConstraintLayout>(R.id.notice_library_entry)
                ?.setClick {
                    // start notice archive activity
                    BookNoticeCategoryActivity.launch(it, false)
                }
            requireView().findViewById<ConstraintLayout>(R.id.share_library_entry)
                ?.setClick {
                    // start share resource manager activity
                    BookResourceCategoryActivity.launch(it)
                }
            requireView().findViewById<TextView>(R.id.tv_intimacy_more)?.setClick {
                // start intimacy detail activity
                BookIntimacyDetailActivity.launch(it)
            }
            val microScreenWidth = DensityUtil.getScreenWidth(App.instance)
            requireView().findViewById<ViewPager>(R.id.banner_home_content).apply {
                (layoutParams as ConstraintLayout.LayoutParams).height =
                    microScreenWidth.minus(DensityUtil.dip2px(32f)).times(74).div(343)
            }
            mBannerAdapter = BannerPagerAdapter(requireView().findViewById(R.id.banner_home_content),
                {
                    it?.let { b ->
                        requireView().findViewById<TextView>(R.id.item_title)?.text = b.textSecond
                        GlideUtils.displayImage(b.second, b.third, R.drawable.default_album)
                    }
                }, 3000)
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

                    override fun onPageSelected(position: Int) {
                        // Only the last page gets the selected point. A null count never matches,
                        // so every page then gets the unselected one.
                        val drawable =
                            if (position == mBannerAdapter?.count?.minus(1)) R.drawable.selected_point else R.drawable.not_selected_point
                        val background = it.resources.getDrawable(drawable, null)
                        requireView().findViewById<TextView>(R.id.banner_indicator_count)?.background = background
                    }

                })
            setScroller(requireView().findViewById(R.id.banner_home_content))
            // The carousel is stopped and paused right after setup, so it does not advance on its
            // own yet.
            mBannerAdapter?.stopCarousel()
            mBannerAdapter?.pauseCarousel()
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 首页工作台

    private fun initEntranceView() {
        context?.let {
            mEntranceAdapter = EntranceAdapter(it)
            requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                ?.adapter = mEntranceAdapter
            // With no item animator, diff updates redraw in place without change animations.
            requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)?.itemAnimator = null
            // With horizontal orientation the span count sets the rows, so the entries fill two
            // rows and scroll sideways.
            mGridLayoutManager = ScrollableGridLayoutManager(it, 2).apply { orientation =
                ScrollableGridLayoutManager.HORIZONTAL }
            requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                ?.layoutManager = mGridLayoutManager
            mEntranceAdapter?.setItemClickListener { position, data ->
                when (data.type) {
                    HomepageApplicationTypeEnum.KID17 -> {
                        gotoKid17Artifact(it, data)
                    }
                    HomepageApplicationTypeEnum.THIRD_PARTY -> {
                        gotoNonKid17Artifact(it, data)
                    }
                    else -> {
                        // Types other than KID17 and THIRD_PARTY only show a toast saying the
                        // feature is not open yet.
                        ToastUtils.show("该功能尚未开放")
                    }
                }
            }
        }
    }

    private fun initEntranceDataCache() {
        // load home icon data from local cache
        SpManager.getHomeIconEntracneDataList(UserManager.kindId ?: "",
            UserManager.clazzId ?: "")?.let {
            // An empty or missing cache leaves the current items unchanged.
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

    private fun initEntranceAlwaysView() {
        context?.let {
            requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                .adapter = mEntranceAdapter
            if (mVerticalManager == null) {
                // The five-column vertical manager is created once and reused on later calls.
                mVerticalManager = ScrollableGridLayoutManager(it, 5)
                    .apply { orientation = ScrollableGridLayoutManager.VERTICAL }
            }
            requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                .layoutManager = mVerticalManager
            val list = (mEntranceAdapter?.currentItems ?: emptyList())
            // Only entries marked alwaysShow remain, and they are taken from the items currently
            // in the adapter.
            val data = list.filter { item -> item.alwaysShow }
            mEntranceAdapter?.setItems(
                ArrayList(data),
                AnyDiffCallback(list, data))
            refreshEntranceIndicator()
        }
    }


    private fun loadHomePageApplications() {
        // The cached entries are shown only when the kind has classes. A null kind counts as 0
        // classes here.
        if ((UserManager.currentKind?.clazzCount() ?: 0) > 0) {
            initEntranceDataCache()
        }
        // A missing class id is sent as an empty string, and a missing grade level is sent as -1.
        presenter.getHomePageApplications(UserManager.clazzId.orEmpty(),
            UserManager.gradeLevel ?: -1, UserManager.isClazzAdmin)
    }

    override fun onHomePageApplications(data: HomePageApplicationsQuery.Data) {
        // Taken before the items are replaced, so that entries already showing the new gif keep it
        // after the update. Entries are matched by id.
        val oldEntranceList = mEntranceAdapter?.currentItems?.filter { it.showNewGif }
        val list = arrayListOf<EntranceData>()
        var unknownCount = 0 // red dots summed into the badge
        data.homepageApplications()?.forEach { entrance ->
            var actuallyRedDot = entrance.redDotCount()
            // These ids add their red dots to the badge total, and each entry still keeps its own
            // count as well.
            when (entrance.id()) {
                "KID17_13", "KID17_1", "KID17_3", "KID17_6", "KID17_7", "KID17_8", "THIRD_PARTY_3" ->
                    unknownCount += entrance.redDotCount()
                // keep the sensitive feed count, show only a dot on the entry
                "KID17_11" -> {
                    UserConfig.setSensitiveFeedCount(entrance.redDotCount())
                    // The full count goes to UserConfig, and a zero count stays zero.
                    actuallyRedDot = if (actuallyRedDot > 0) -1 else 0
                }
            }
            val isSameData =
                oldEntranceList?.firstOrNull { e -> e.id == entrance.id() }?.showNewGif ?: false
            // && binds tighter than ||. KID17 entries are kept only when their id is in
            // kid17AppsList, and entries of every other type are always kept.
            if (entrance.type() == HomepageApplicationTypeEnum.KID17 &&
                UserManager.kid17AppsList.contains(entrance.id())
                || entrance.type() != HomepageApplicationTypeEnum.KID17
            ) {
                list.add(
                    EntranceData(id = entrance.id(),
                        appName = if (UserManager.kindId == "3350" && entrance.type() == HomepageApplicationTypeEnum.THIRD_PARTY && entrance.name() == "观察评价") "小红花" else (entrance.name()),
                        appDrawable = 0,
                        appLocalIcon = if (entrance.activityIcon().isNullOrBlank())
                            entrance.icon()
                        else entrance.activityIcon(),
                        appUrl = entrance.redirectUrl(),
                        appIdentity = entrance.appId(),
                        type = entrance.type(),
                        integrationType = entrance.integrationType(),
                        appRedDotCount = actuallyRedDot,
                        showNewGif = isSameData,
                        alwaysShow = entrance.alwaysShow())
                )
            }
        }

        // An empty result returns before the badge, the manage entry and the cache are touched, so
        // the items already shown stay in place.
        if (list.size == 0) return
        // Key 1 holds the red dot total for the listed ids, which setBadgeNumber then reads.
        unreadMap.put(1, unknownCount)
        setBadgeNumber()
        // add app manager
        list.add(EntranceData(id = "app_manage_all", appName = getString(R.string.manage),
            appDrawable = R.drawable.ic_manage_app,
            type = HomepageApplicationTypeEnum.KID17))

        // reset home entrance

        // no clazz: show only the entries marked as always shown
        if (UserManager.currentKind?.clazzCount() == 0) {
            requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                ?.layoutManager = mVerticalManager
            val l = ArrayList(list.filter { d -> d.alwaysShow })
            mEntranceAdapter?.let {
                it.setItems(newList = l,
                    callback = AnyDiffCallback(it.currentItems, l))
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
        // The full list is saved, even when only the always-shown entries are displayed.
        saveHomeIconData(list)
        requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
            ?.apply {
                // Runs 300 ms after this method returns. It scrolls back to the first entry and
                // then shows the guide.
                postDelayed({
                    requireView().findViewById<RecyclerView>(R.id.entrance_recyclerview)
                        ?.smoothScrollToPosition(0)
                    initGuide()
                }, 300)
            }
    }
}
