/*
 * Shows one theme's weekly inspiration plans as three wrapping grids (activities, teacher tasks,
 * and notices with shares), plus a title and an empty-state image. The theme comes in as a
 * Parcelable argument. onViewCreated reads it, asks the presenter for the plans and then builds
 * the three RecyclerViews and their adapters. setInspirationWeeklyPlans, the view callback of the
 * page contract, sorts the returned collections by type and diffs each list into its adapter. A
 * tap on any tile is published as an event carrying the tapped CollectionModel. The presenter is
 * attached in onCreateView and detached in onDestroy.
 */
package com.obviro.teacher.home.book.schedule

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.obviro.library.api.InspirationWeeklyPlansQuery
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.utils.InspirationWeeklyPlansUtils

class ScheduleFragment : BaseFragment(), SchedulePageContract.IView {

    /**
     * One adapter per section, created in initFlexThemeView. They stay null until then, or for
     * good if the fragment has no context at that point, and setInspirationWeeklyPlans skips any
     * null adapter.
     */
    private var activityAdapter: ScheduleFlexAdapter? = null
    private var homeworkAdapter: ScheduleFlexAdapter? = null
    private var homelandAdapter: ScheduleFlexAdapter? = null

    /**
     * Built on first access, which is attachView in onCreateView, over the SchedulePageModel
     * object.
     */
    private val presenter by lazy { SchedulePagePresenter(SchedulePageModel) }

    companion object {
        /**
         * The theme is stored under the "themeMode" key, which onViewCreated reads back. The two
         * keys must stay identical or nothing loads.
         */
        fun newInstance(theme: ThemeModel): ScheduleFragment =
            ScheduleFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("themeMode", theme)
                    }
                }
    }

    override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?,
      ): View? {
        val root: View = inflater.inflate(R.layout.fragment_schedule, container, false)
        // Attaching here, before onViewCreated sends the request, means a result always has a view
        // to call; it pairs with detachView in onDestroy.
        presenter.attachView(this)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is absent, the title stays unset, no request is made and the grids get
        // no layout manager or adapter.
        val modeModel = arguments?.getParcelable<ThemeModel>("themeMode")
        modeModel?.let { theme ->
            val tvTitle = requireView().findViewById<TextView>(R.id.tv_title)
            tvTitle.text = theme.name
            // A null theme id or null class id is sent as an empty string rather than skipping the
            // request; the theme's isCustom flag is passed through unchanged.
            presenter.getInspirationWeeklyPlans(theme.id ?: "", UserManager.clazzId ?: "", theme.isCustom)
            initFlexThemeView()
        }
    }

    /**
     * Each grid gets its own FlexboxLayoutManager because a RecyclerView layout manager can belong
     * to only one RecyclerView. ROW with WRAP flows tiles left to right onto new lines, and
     * STRETCH makes the tiles in a line share its height. Nothing is set up when the fragment has
     * no context.
     */
    private fun initFlexThemeView() {
        context?.let {
            val activityManager = FlexboxLayoutManager(it)
            activityManager.flexDirection = FlexDirection.ROW
            activityManager.flexWrap = FlexWrap.WRAP
            activityManager.alignItems = AlignItems.STRETCH

            val homeworkManager = FlexboxLayoutManager(it)
            homeworkManager.flexDirection = FlexDirection.ROW
            homeworkManager.flexWrap = FlexWrap.WRAP
            homeworkManager.alignItems = AlignItems.STRETCH

            val homelandManager = FlexboxLayoutManager(it)
            homelandManager.flexDirection = FlexDirection.ROW
            homelandManager.flexWrap = FlexWrap.WRAP
            homelandManager.alignItems = AlignItems.STRETCH

            requireView().findViewById<RecyclerView>(R.id.flex_activity).layoutManager =
                activityManager
            requireView().findViewById<RecyclerView>(R.id.flex_homework).layoutManager =
                homeworkManager
            requireView().findViewById<RecyclerView>(R.id.flex_homeland).layoutManager =
                homelandManager

            activityAdapter = ScheduleFlexAdapter(it)
            requireView().findViewById<RecyclerView>(R.id.flex_activity).adapter = activityAdapter

            homeworkAdapter = ScheduleFlexAdapter(it)
            requireView().findViewById<RecyclerView>(R.id.flex_homework).adapter = homeworkAdapter

            homelandAdapter = ScheduleFlexAdapter(it)
            requireView().findViewById<RecyclerView>(R.id.flex_homeland).adapter = homelandAdapter

            // All three listeners call clickItem, so a tap behaves the same whatever section the
            // tile is in.
            activityAdapter?.setOnItemClickListener(object :
                ScheduleFlexAdapter.OnItemClickListener {
                override fun onClick(item: CollectionModel) {
                    clickItem(item)
                }
            })

            homeworkAdapter?.setOnItemClickListener(object :
                ScheduleFlexAdapter.OnItemClickListener {
                override fun onClick(item: CollectionModel) {
                    clickItem(item)
                }
            })

            homelandAdapter?.setOnItemClickListener(object :
                ScheduleFlexAdapter.OnItemClickListener {
                override fun onClick(item: CollectionModel) {
                    clickItem(item)
                }
            })
        }
    }

    /**
     * Message.obtain with a null handler takes a pooled Message that has no target. The clicked
     * model rides in obj for whichever subscriber handles the event.
     */
    private fun clickItem(item: CollectionModel) {
        // event id for a clicked schedule collection
        val message = Message.obtain(null, Events.PERFERM_CLICK_SCHEDULE_ITEM)
        message.obj = item
        EventManager.publishEvent(message)
    }

    override fun setInspirationWeeklyPlans(
        data: InspirationWeeklyPlansQuery.Data?,
        isCustom: Boolean,
    ) {
        // The result can arrive after the view is destroyed. requireView below would then throw,
        // so the update is dropped.
        if (view == null) return
        val activityList = arrayListOf<CollectionModel>()
        val homeworkList = arrayListOf<CollectionModel>()
        val noticeList = mutableListOf<CollectionModel>()
        val shareList = mutableListOf<CollectionModel>()
        val homelandList = arrayListOf<CollectionModel>()

        // A null response, null plan list or null collection list adds nothing. That leaves every
        // list empty, so only the default image shows. Collections from all weekly plans are
        // merged in response order.
        data?.inspirationWeeklyPlans()?.let { weeklyList ->
            weeklyList.forEach {
                it.inspirationCollections()?.let { collection ->
                    collection.forEach { col ->
                        when (col.type()) {
                            // ACTIVITY and TEACHER_TASK each fill their own section, SHARE and
                            // NOTICE are gathered separately, and every other type is dropped.
                            // Each model carries the collection's id, title, type, its isCustom
                            // flag and the in-use flag computed by collectionIsUse.
                            InspirationTypeEnum.ACTIVITY -> {
                                activityList.add(
                                    CollectionModel(
                                        col.id(),
                                        col.title(),
                                        col.type(),
                                        InspirationWeeklyPlansUtils.collectionIsUse(col,
                                            col.isCustom),
                                        col.isCustom
                                    )
                                )
                            }
                            InspirationTypeEnum.TEACHER_TASK -> {
                                homeworkList.add(
                                    CollectionModel(
                                        col.id(),
                                        col.title(),
                                        col.type(),
                                        InspirationWeeklyPlansUtils.collectionIsUse(col,
                                            col.isCustom),
                                        col.isCustom
                                    )
                                )
                            }
                            InspirationTypeEnum.SHARE -> {
                                shareList.add(
                                    CollectionModel(
                                        col.id(),
                                        col.title(),
                                        col.type(),
                                        InspirationWeeklyPlansUtils.collectionIsUse(col,
                                            col.isCustom),
                                        col.isCustom
                                    )
                                )
                            }
                            InspirationTypeEnum.NOTICE -> {
                                noticeList.add(
                                    CollectionModel(
                                        col.id(),
                                        col.title(),
                                        col.type(),
                                        InspirationWeeklyPlansUtils.collectionIsUse(col,
                                            col.isCustom),
                                        col.isCustom
                                    )
                                )
                            }
                            else -> {
                                // do nothing
                            }
                        }
                    }
                }

            }
        }
        // The third section lists all notices before all shares, whatever order they arrive in.
        // For example, share S1, notice N1, share S2 display as N1, S1, S2.
        homelandList.addAll(noticeList)
        homelandList.addAll(shareList)

        activityAdapter?.let {
            // The current items are read before setItems replaces them, so the DiffCallback
            // compares the previous contents with the new list.
            val oldItems = it.currentItems
            it.setItems(activityList,
                ScheduleFlexAdapter.DiffCallback(oldItems, activityList))
        }

        homeworkAdapter?.let {
            val oldItems = it.currentItems
            it.setItems(homeworkList,
                ScheduleFlexAdapter.DiffCallback(oldItems, homeworkList))
        }

        homelandAdapter?.let {
            val oldItems = it.currentItems
            it.setItems(homelandList, ScheduleFlexAdapter.DiffCallback(oldItems, homelandList))
        }

        // Section headers are only switched to visible here; nothing in this class hides them
        // again.
        if(activityList.size > 0) {
            requireView().findViewById<TextView>(R.id.tv_activity).visibility = View.VISIBLE
        }

        if(homeworkList.size > 0) {
            requireView().findViewById<TextView>(R.id.tv_homework).visibility = View.VISIBLE
        }

        if(homelandList.size > 0) {
            requireView().findViewById<TextView>(R.id.tv_notice_share).visibility = View.VISIBLE
        }

        // The default image appears only when all three sections are empty and is removed as soon
        // as any one has items.
        if(activityList.size == 0 && homeworkList.size == 0 && homelandList.size == 0) {
            requireView().findViewById<ImageView>(R.id.iv_default).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.iv_default).visibility = View.GONE
        }
    }

    override fun onRefresh(refreshing: Boolean) {
    }

    /**
     * The presenter outlives the view until onDestroy. Results arriving in between are caught by
     * the view check in setInspirationWeeklyPlans.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
}
