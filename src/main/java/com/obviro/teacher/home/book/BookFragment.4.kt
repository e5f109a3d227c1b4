package com.obviro.teacher.home.book

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.Prefs
import com.obviro.library.api.ClazzPointStatisticsQuery
import com.obviro.library.api.InspirationTopicsQuery
import com.obviro.library.api.InspirationWeeklyPlansQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.web.LollipopWebView
import com.obviro.teacher.R
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.utils.DateUtil
import com.obviro.teacher.components.utils.IndexResourceUtil
import com.obviro.teacher.components.utils.InspirationWeeklyPlansUtils
import com.obviro.teacher.components.widgets.SwitcherItem
import com.obviro.teacher.components.widgets.TextSwitcherView
import com.obviro.teacher.home.book.schedule.CollectionModel
import com.obviro.teacher.home.book.schedule.ScheduleAdapter
import com.obviro.teacher.home.book.schedule.ScheduleModel
import com.obviro.teacher.home.book.schedule.ThemeAdapter
import com.obviro.teacher.home.book.schedule.ThemeModel
import com.obviro.teacher.upload.PublishType

class BookFragment : BaseFragment(), BookContract.IView {
    private val mPublishListener = BookPublishListener()
    var mScheduleAdapter: ScheduleAdapter? = null
    private var mThemeAdapter: ThemeAdapter? = null
    private var mLastReportUrl: String? = null
    private var currentPointEntranceEnable = false//等级入口是否可见
    var mCurerentTheme: String? = null
    private var currentInspirationWeeklyPlans: InspirationWeeklyPlansQuery.Data? = null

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
        // With no topics, a single placeholder with an empty id is shown. The schedule is
        // requested with an empty topic id, and the stored topic id is left unchanged.
        if (themeList.isNullOrEmpty()) {
            themeList.add(
                ThemeModel(
                    "",
                    getString(R.string.no_recommended_theme),
                    selected = true,
                    false
                )
            )
            loadInspirationSchedule("")
            refreshScheduleViewPage(themeList)
        } else {
            //默认选中当月的主题课表，如果当月主题不存在，才选中记录的课题
            var isCurrentMonth = false
            var selectedTopic: ThemeModel? = null
            // Picks the month number that comes before "月" in a topic name, for example "10月主题"
            // gives "10". Only 1 to 12 can match.
            val noticeViewTextOut = Regex("([1-9]|1[0-2])月")//例：10月主题 => 10月
            themeList.forEach {
                val collectionMonth =
                    noticeViewTextOut.find(it.name ?: "")?.value?.replace("月", "")
                if (collectionMonth == DateUtil.getCurrentMonth().toString()) {
                    isCurrentMonth = true
                    it.selected = true
                    selectedTopic = it
                    return@forEach
                }
            }
            // The fallback order is the current month's topic, then the stored topic id, then the
            // first topic.
            if (!isCurrentMonth) {//如果当月主题不存在,则选中记录的选中topicId的主题
                selectedTopic =
                    themeList.firstOrNull { theme -> theme.id == UserManager.selectedTopicId }
            }
            if (selectedTopic != null) {
                selectedTopic!!.selected = true
                currexIndex = themeList.indexOf(selectedTopic)
            } else {//如果记录的也没有，默认选中第一条
                // currexIndex stays 0 here, which already points at the first topic.
                themeList[0].selected = true
                selectedTopic = themeList[0]
            }
            // Stores the choice so the next load can fall back to it when no topic matches the
            // current month.
            UserManager.selectedTopicId = selectedTopic?.id
            selectedTopic?.let {
                // A topic with a null id is selected, but no schedule is loaded and the pager does
                // not move.
                it.id?.let { topicId ->
                    loadInspirationSchedule(topicId, it.isCustom)
                    refreshScheduleViewPage(themeList)
                    smoothToSchedulePage(topicId)
                }
            }
            mCurerentTheme = selectedTopic?.name.toString()
        }
        mThemeAdapter?.also { baseAdapter ->
            val oldList = baseAdapter.currentItems
            baseAdapter.setItems(themeList, ThemeAdapter.DiffCallback(oldList, themeList))
            requireView().findViewById<RecyclerView>(R.id.theme_recyclerview)
                .smoothScrollToPosition(currexIndex)
            // The listener is rebuilt on every refresh so that it holds the current list and
            // selected index.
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

    fun loadInspirationSchedule(topicId: String, isCustom: Boolean = false) {
        // A missing class id is sent as an empty string.
        getPresenter().getInspirationWeeklyPlans(topicId, UserManager.clazzId ?: "", isCustom)
    }

    override fun setInspirationWeeklyPlans(data: InspirationWeeklyPlansQuery.Data?, isCustom: Boolean) {
        // Kept so that the last weekly plans stay available after this call.
        currentInspirationWeeklyPlans = data
        // Three rows (activities, teacher tasks, notices and shares) by five columns. Column 0 of
        // each row is the category header cell and columns 1 to 4 hold weeks 1 to 4.
        val scheduleModelList = Array(3) { Array(5) { ScheduleModel() } }

        data?.inspirationWeeklyPlans()?.let { weeklyPlansStatistics ->
            for (weeklyPlans in weeklyPlansStatistics) {
                // Only weeks 1 to 4 are kept. Week 0 would land in the header cell and week 5 or
                // more would overflow the five-column row.
                if (weeklyPlans.week() !in 1..4) continue
                weeklyPlans.inspirationCollections()?.let { collectionsStatistics ->
                    for (collectionStatistics in collectionsStatistics) {
                        val collectionInfo = collectionStatistics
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
                            // Notices go into the same row as shares, so one cell can mix both
                            // types.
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
                // Flat position across the 15 cells. For example, row 2, column 3 gives 2 * 5 + 3
                // = 13.
                model.index = index * 5 + innerItemIndex
                itemList.add(innerItemIndex, model)
            }
            inspirationScheduleList.addAll(itemList)
        }
        mScheduleAdapter?.also { baseAdapter ->
            val oldList = baseAdapter.currentItems
            baseAdapter.setItems(
                inspirationScheduleList,
                ScheduleAdapter.DiffCallback(oldList, inspirationScheduleList)
            )
        }
    }

    private fun loadClazzPointStatistics() {
        // Points are requested only when the level entrance is enabled and a current class exists
        // that has not graduated.
        if (currentPointEntranceEnable
            && UserManager.currentClazz != null
            && UserManager.currentClazz?.isGraduated != true
        ) {
            getPresenter().loadClazzPointStatistics(
                UserManager.clazzId ?: "",
                UserManager.termId ?: ""
            )
        }
    }

    override fun onClazzPointStatistics(data: ClazzPointStatisticsQuery.Data?) {
        val clazzPointStatistics = data?.clazzPointStatistics()
        // With no statistics, the class info is shown in place of the level view.
        if (clazzPointStatistics == null) {
            requireView().findViewById<ConstraintLayout>(
                R.id.clazz_info_layout
            )?.visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.level_view)?.visibility = View.GONE
            return
        }
        val isGraduated = UserManager.currentClazz?.isGraduated ?: false
        // For a graduated class, only the level view is hidden. The class info layout keeps
        // whatever visibility it had.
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
            // Integer percentage that rounds down. For example, 30 points toward 120 gives 30 *
            // 100 / 120 = 25.
            mProgressBar.progress =
                clazzPointStatistics.pointTotal() * 100 / clazzPointStatistics.pointsOfNextLevel()
            refreshGredeView(clazzPointStatistics)
            showNextlevelAwardAnimation(clazzPointStatistics.awardCoinsOfNextLevel())
        }
    }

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

    private fun showNextlevelAwardAnimation(awardCoinsOfNextLevel: Int) {
        // The switcher layout is set only while the view has fewer than two children, so repeated
        // calls do not add it again.
        if (requireView().findViewById<TextSwitcherView>(R.id.text_switcher_view)
                .childCount < 2
        ) {
            requireView().findViewById<TextSwitcherView>(
                R.id.text_switcher_view
            ).setSwitcherLayout(
                R.layout.item_index_next_level_switcher_view
            )
        }
        val coinItemList = arrayListOf<SwitcherItem>()
        // The switcher alternates between a label and the coin amount. For example, an award of 50
        // shows "+50".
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

    private fun loadReport() {
        val url = StringBuilder()
        // Inside the class range, the class report is opened with classId. Otherwise the
        // kindergarten report is opened with kindergartenId. The base URL comes from Prefs, keyed
        // by the document enum's name.
        if (UserConfig.inClazzRange) {
            url.append(Prefs.getString(DocumentEnum.CLAZZ_REPORT.toString()))
                .append("?classId=${UserManager.clazzId}")
        } else {
            url.append(Prefs.getString(DocumentEnum.KINDERGARTEN_REPORT.toString()))
                .append("?kindergartenId=${UserManager.kindId}")
        }
        // The cache is cleared on every call, but the page reloads only when the URL differs from
        // the last one loaded.
        requireView().findViewById<LollipopWebView>(R.id.home_data_report)?.clearCache(true)
        if (url.toString() != mLastReportUrl) {
            requireView().findViewById<LollipopWebView>(R.id.home_data_report)
                ?.loadUrl(url.toString())
            mLastReportUrl = url.toString()
        }
    }

    private fun loadKindInfo() {
        UserManager.userId?.let {
            getPresenter().requestKindList(it)
        }
    }


    private fun registerPublishProgress() {
        // One listener serves homework, feed and habit clock publishing.
        PublishManager.registerPublishListener(PublishType.HOMEWORK, mPublishListener)
        PublishManager.registerPublishListener(PublishType.FEED, mPublishListener)
        PublishManager.registerPublishListener(PublishType.HABIT_CLOCK, mPublishListener)
    }

    private fun refreshClazzDataReport() {
        // Inside the class range, the intimacy section is hidden and no report is requested.
        if (UserConfig.inClazzRange) {
            requireView().findViewById<ConstraintLayout>(R.id.intimacy_layout).visibility =
                View.GONE
            return
        }
        getPresenter().getClazzDataReports(UserManager.kindId.toString())
    }
}
