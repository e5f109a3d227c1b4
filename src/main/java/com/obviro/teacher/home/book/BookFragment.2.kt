package com.obviro.teacher.home.book

import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.obviro.library.api.InspirationWeeklyPlansQuery
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.track.HomeTrackEvent
import com.obviro.library.utils.DensityUtil
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.book.collection.InspirationCollectionActivity
import com.obviro.teacher.home.book.collection.custom.CustomCollectionActivity
import com.obviro.teacher.home.book.schedule.CollectionModel
import com.obviro.teacher.home.book.schedule.SchedulePageAdapter
import com.obviro.teacher.home.book.schedule.ThemeModel
import com.obviro.teacher.home.inspiration.InspirationDetailActivity
import kotlinx.android.synthetic.main.fragment_book.*

class BookFragment : BaseFragment(), BookContract.IView {
    var mHomeTrack: HomeTrackEvent? = null
    private var mSchedulePageAdapter: SchedulePageAdapter? = null
    private var showPaymentType = 0
    private var mCurerentTheme: String? = null
    private var currentInspirationWeeklyPlans: InspirationWeeklyPlansQuery.Data? = null


    private fun clickScheduleItem(item: CollectionModel) {
        context?.let {
            when {
                item.isCustom() -> {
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
                                        // Only a collection holding exactly one inspiration opens
                                        // that inspiration's detail. Zero, several, or null
                                        // inspirations fall through to the collection screen.
                                        collection.inspirations()?.let { inspirations ->
                                            InspirationDetailActivity.start(
                                                    inspirations[0].id(),
                                                    it,
                                                    UserManager.getClazzId(),
                                                    false,
                                                    collection.id(),
                                                    collection.title(),
                                                    false
                                            )
                                            trackClickInspirationCollection(inspirations[0].id())
                                            // This return leaves clickScheduleItem itself, not
                                            // only the lambda, so the collection screen below is
                                            // not opened and exitType at the end is not set for
                                            // this path.
                                            return
                                        }
                                    }
                                }
                        }
                    }

                    item.id?.let { id ->
                        InspirationCollectionActivity.start(it, id, true)
                        trackClickInspirationCollection(id)
                    }

                }
            }

            mHomeTrack?.exitType = "inspiration"
        }
    }


    private fun initScheduleViewPage() {
        mSchedulePageAdapter = SchedulePageAdapter(arrayListOf(), childFragmentManager)
        vp_schedule?.adapter = mSchedulePageAdapter
        // Keeps one page on each side of the current page alive.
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
                // If the adapter is null, the right side is null, the check fails and the next
                // arrow stays visible.
                if (position == mSchedulePageAdapter?.count?.let { it - 1 }) {
                    ll_schedule_next?.visibility = View.INVISIBLE
                } else {
                    ll_schedule_next?.visibility = View.VISIBLE
                }
                // get(position) expects the data list to have the same size as the pages the
                // adapter reports.
                mSchedulePageAdapter?.getDataList()?.get(position)?.id?.let {
                    UserManager.setSelectedTopicId(it)
                }
            }

        })
        // ViewPager clamps the index to the adapter range, so extra taps at the last page do
        // nothing.
        ll_schedule_next?.setOnClickListener {
            vp_schedule.setCurrentItem(vp_schedule.currentItem + 1, true)
        }
        ll_schedule_previous?.setOnClickListener {
            vp_schedule.setCurrentItem(vp_schedule.currentItem - 1, true)
        }
        ll_schedule_switch_term?.setOnClickListener {
            tv_schedule_term.performClick()
        }

    }


    private fun smoothToSchedulePage(id: String) {
        // There is no break here, so if several themes share the id, the pager ends on the last
        // match.
        mSchedulePageAdapter?.getDataList()?.forEachIndexed { index, themeModel ->
            if (themeModel.id == id) {
                vp_schedule.setCurrentItem(index, true)
            }
        }
    }

    private fun refreshScheduleViewPage(dataList: ArrayList<ThemeModel>) {
        // A fresh adapter puts the pager back on page 0, so previous is hidden and next shows only
        // when there is more than one page.
        mSchedulePageAdapter = SchedulePageAdapter(dataList, childFragmentManager)
        vp_schedule?.adapter = mSchedulePageAdapter
        ll_schedule_previous?.visibility = View.INVISIBLE
        if (dataList.size > 1) {
            ll_schedule_next?.visibility = View.VISIBLE
        } else {
            ll_schedule_next?.visibility = View.INVISIBLE
        }
    }

    // Recommend mode shows the paged schedule. Otherwise the title and table layouts are shown
    // instead.
    private fun refreshScheduleMode() {
        if (UserConfig.getScheduleModeRecommend()) {
            schedule_layout?.visibility = View.VISIBLE
            schedule_title_layout?.visibility = View.GONE
            fl_schedule_table?.visibility = View.GONE
        } else {
            schedule_layout?.visibility = View.GONE
            schedule_title_layout?.visibility = View.VISIBLE
            fl_schedule_table?.visibility = View.VISIBLE
        }
    }

    private fun initCustomTermUpgradeInfo() {
        UserManager.getTermId()?.let {
            // Integer.parseInt throws NumberFormatException if the stored term id is not a plain
            // integer.
            val termIdInt = Integer.parseInt(it)
            // For grade level 4 with an even term id, the upgrade tip is never shown. The bar is
            // hidden only when showPaymentType is 0.
            if (UserManager.getGradeLevel() == 4 && termIdInt % 2 == 0) {
                if (this.showPaymentType == 0) {
                    ll_expire_tips.visibility = View.GONE
                }
                return
            }
            UserManager.getCurrentKind()?.customTermUpgradeInfo()?.let { info ->
                if (this.showPaymentType == 1 || context == null) return
                ll_expire_tips.visibility = View.VISIBLE
                tv_expire_tips.text = info.desc()
                ll_expire_tips.setBackgroundColor(ContextCompat.getColor(context!!, R.color.color_80E0EEE0))
                tv_expire_tips.setTextColor(ContextCompat.getColor(context!!, R.color.color_038F01))
                iv_expire_tips.setImageResource(R.drawable.ic_rocke_term_upgrade)
                // Assigning layoutParams back, rather than only mutating them, makes the view
                // request a new layout with the 20dp size.
                iv_expire_tips.layoutParams = iv_expire_tips.layoutParams.apply {
                    width = DensityUtil.dip2px(20f)
                    height = DensityUtil.dip2px(20f)
                }
                ll_expire_tips.setClick(TermUpgradeClickHandler(info, this@BookFragment))
            } ?: run {
                if (this.showPaymentType == 0) {
                    ll_expire_tips.visibility = View.GONE
                }
            }
        }
    }
}
