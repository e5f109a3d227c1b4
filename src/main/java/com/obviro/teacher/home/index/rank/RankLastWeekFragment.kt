/*
 * Shows last week's class point ranking and, on Monday before 14:00 as reported by DateUtil, a
 * countdown to that time. On view creation the fragment attaches itself to RankingListPresenter,
 * fills the date range, starts the countdown and requests the rank list. The presenter answers
 * through onPointRankList, which fills the three podium slots and the user's own class row. When
 * the countdown ends it publishes REFRESH_LAST_WEEK_RANK_DATA, and onDestroy stops the timer and
 * detaches the presenter.
 */
package com.obviro.teacher.home.index.rank

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.joooonho.SelectableRoundedImageView
import com.obviro.library.api.PointRankListQuery
import com.obviro.library.api.RankRewardCoinPopupStatusQuery
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.utils.DateUtil
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.Timer
import com.obviro.teacher.components.utils.formatBy
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.unitFormat
import kotlinx.android.synthetic.main.fragment_rank_last_week.view.*
import java.util.Calendar

class RankLastWeekFragment : BaseFragment(), RankingListContract.IView {
    /**
     * Holds the running countdown so a later initView can cancel it and onDestroy can stop it.
     */
    private var timer: Timer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is attached here and again in onViewCreated; presenter is lazy, so this first
        // access creates it.
        presenter.attachView(this)
        return inflater.inflate(R.layout.fragment_rank_last_week, container, false)
    }

    private val presenter by lazy { RankingListPresenter(RankingListModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        initView()
        initData()
    }

    private fun initView() {
        // Both ends of the range come from the current time: last week's Monday and Sunday,
        // formatted as month and day and joined by a dash.
        requireView().tv_duration.text = Calendar.getInstance().time.run {
            "${DateUtil.getLastWeekMonday(this).formatBy("M月d日")}-${DateUtil.getLastWeekSunday(Calendar.getInstance().time).formatBy("M月d日")}"
        }

        // 倒计时
        if (DateUtil.isMondayAndBefore14Hour) {
            // The countdown row is only shown in this window; otherwise it is hidden and no timer
            // is created.
            requireView().ll_count_down.visibility = View.VISIBLE

            // 距离今天14点的剩余毫秒数
            val delayTime = 14 * 60 * 60 * 1000L - (DateUtil.getCurrentTime() - DateUtil.getTodayZeroTime())
            // Cancels any earlier countdown so repeated calls never leave two timers writing to
            // the same views.
            timer?.cancel()
            // delayTime is 14 hours minus the time elapsed since midnight: at 10:30 that is
            // 50,400,000 − 37,800,000 = 12,600,000 ms, so the countdown starts at 03:30:00 and
            // ticks every 1000 ms.
            timer = object : Timer(delayTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    super.onTick(millisUntilFinished)
                    // 12,600,000 ms gives 12600 s and 210 min, shown as 3, 30 and 0 through
                    // unitFormat. The nullable view is used because a tick can arrive after the
                    // view is gone.
                    val allSecond = (millisUntilFinished / 1000).toInt()
                    val allMinute = allSecond / 60 // 总分钟
                    view?.tv_hour?.text = unitFormat(allMinute / 60)
                    view?.tv_minute?.text = unitFormat(allMinute % 60)
                    view?.tv_second?.text = unitFormat(allSecond % 60)
                }

                override fun onFinish() {
                    super.onFinish()
                    // 通知刷新上周排名数据
                    val message = Message.obtain(null, Events.REFRESH_LAST_WEEK_RANK_DATA)
                    // Signals that the countdown reached zero; subscribers of
                    // REFRESH_LAST_WEEK_RANK_DATA decide what to reload.
                    EventManager.publishEvent(message)
                }
            }.apply {
                start()
            }
        } else {
            requireView().ll_count_down.visibility = View.GONE
        }
    }

    private fun initData() {
        // A null class id is sent as an empty string. The second argument is true, and
        // onPointRankList drops any result whose isLastWeek is false.
        presenter.getPointRankList(UserManager.clazzId.orEmpty(), true)
    }

    override fun onRankRewardCoinPopup(data: RankRewardCoinPopupStatusQuery.Data?) {
        // do not care
    }

    override fun onPointRankList(data: PointRankListQuery.Data?, isLastWeek: Boolean) {
        // Results for the other week are dropped, and a result arriving after the view was
        // destroyed is ignored, since requireView would throw then.
        if (!isLastWeek) return
        if (view == null) return

        requireView().nestview.visibility = View.VISIBLE

        val ranks = data?.pointRankList()?.ranks()
        // A null list, from null data or a missing pointRankList, switches to the first-week tips
        // and hides the ranking.
        if (ranks == null) {
            requireView().iv_background.visibility = View.GONE
            requireView().tv_duration.visibility = View.GONE
            requireView().tv_first_week_tips.visibility = View.VISIBLE
            requireView().ll_rank.visibility = View.GONE
            return
        } else {
            requireView().iv_background.visibility = View.VISIBLE
            requireView().tv_duration.visibility = View.VISIBLE
            requireView().tv_first_week_tips.visibility = View.GONE
            requireView().ll_rank.visibility = View.VISIBLE
        }

        // 前3条
        val ran1 = ranks.filter { it.rank() == 1 }
        // A rank number can match several entries, so tied classes share one slot: their names are
        // joined and their teachers' avatars combined, while score and award come from the first
        // entry only.
        val ran2 = ranks.filter { it.rank() == 2 }
        val ran3 = ranks.filter { it.rank() == 3 }

        // 第一名的班级列表
        requireView().tv_clazz_name_1.text = getClazzName(ran1)
        ran1.firstOrNull()?.let { rank0 ->
            requireView().tv_clazz_score_1.text = rank0.pointTotal().toString()
            // Scores below 100 show the plain top badge; 100 or more show the bubble with the
            // bonus coins, e.g. "+20" for bonusCoins 20. Slots two and three use the same rule.
            if (rank0.pointTotal() < 100) {
                requireView().cl_bubble_1.visibility = View.GONE
                requireView().iv_rank_top_1.visibility = View.VISIBLE
            } else {
                requireView().cl_bubble_1.visibility = View.VISIBLE
                requireView().iv_rank_top_1.visibility = View.GONE
                requireView().tv_award_1.text = "+${rank0.bonusCoins()}"
            }
        }
        // 第一个班的老师头像列表
        addTeacherAvatar(ran1, requireView().ll_teacher_1)

        // 第2名的班级列表
        requireView().tv_clazz_name_2.text = getClazzName(ran2)
        ran2.firstOrNull()?.let { rank01 ->
            requireView().tv_clazz_score_2.text = rank01.pointTotal().toString()
            if (rank01.pointTotal() < 100) {
                requireView().cl_bubble_2.visibility = View.GONE
                requireView().iv_rank_top_2.visibility = View.VISIBLE
            } else {
                requireView().cl_bubble_2.visibility = View.VISIBLE
                requireView().iv_rank_top_2.visibility = View.GONE
                requireView().tv_award_2.text = "+${rank01.bonusCoins()}"
            }
        }
        // 第2个班的老师头像列表
        addTeacherAvatar(ran2, requireView().ll_teacher_2)

        // 第3名的班级列表
        requireView().tv_clazz_name_3.text = getClazzName(ran3)
        ran3.firstOrNull()?.let { rank2 ->
            requireView().tv_clazz_score_3.text = rank2.pointTotal().toString()
            if (rank2.pointTotal() < 100) {
                requireView().cl_bubble_3.visibility = View.GONE
                requireView().iv_rank_top_3.visibility = View.VISIBLE
            } else {
                requireView().cl_bubble_3.visibility = View.VISIBLE
                requireView().iv_rank_top_3.visibility = View.GONE
                requireView().tv_award_3.text = "+${rank2.bonusCoins()}"
            }
        }
        // 第3个班的老师头像列表
        addTeacherAvatar(ran3, requireView().ll_teacher_3)

        // 我当前的班级
        ranks.filter { it.clazz().id() == UserManager.clazzId }
            .firstOrNull()
            ?.let {
                // 当前班级名称
                requireView().tv_current_clazz.text = it.clazz().name()
                // 第几名
                requireView().tv_current_rank.text = getString(R.string.rank_of_week, it.rank() )
                // 分数
                requireView().tv_current_score.text = it.pointTotal().toString()
            }
            ?: run {
                // 当前班级不在排名中时显示首周提示
                requireView().iv_background.visibility = View.GONE
                // Reached when no entry has the user's class id; it hides the ranking filled above
                // and shows the first-week tips, just as for a null list.
                requireView().tv_duration.visibility = View.GONE
                requireView().tv_first_week_tips.visibility = View.VISIBLE
                requireView().ll_rank.visibility = View.GONE
            }
    }

    /** 班级列表：连接班级名称 */
    private fun getClazzName(ranks: List<PointRankListQuery.Rank>): String {
        // Joins names with "、": for classes A and B the loop builds "、A、B" and dropping the first
        // character gives "A、B"; an empty list returns "".
        var teacherName = ""
        for (rank in ranks) {
            teacherName += "、${rank.clazz().name()}"
        }
        if (teacherName.isNotEmpty()) {
            teacherName = teacherName.removeRange(range = 0..0)
        }
        return teacherName
    }

    private fun addTeacherAvatar(
        ranks: List<PointRankListQuery.Rank>,
        frameLayout: FrameLayout
    ) {
        // Avatars of every class in the slot go into one FrameLayout, in list order.
        val teachers = ranks.flatMap { it.clazz().teachers() }
        teachers.forEachIndexed { index, teacher ->
            if (index <= 3) {
                val imageView = SelectableRoundedImageView(context)
                imageView.setOval(true)
                val lp = FrameLayout.LayoutParams(
                    DensityUtil.dip2px(28f),
                    DensityUtil.dip2px(28f)
                )
                imageView.setBorderWidthDP(2f)
                // 白边，间隔24dp
                context?.let { imageView.setBorderColor(ContextCompat.getColor(it, R.color.white)) }
                // Each avatar is 28 dp wide and starts 24 dp after the previous one, so neighbours
                // overlap by 4 dp and the white border separates them.
                lp.setMarginStart(index * DensityUtil.dip2px(24f))
                frameLayout.addView(imageView, lp)
                // With five or more teachers the fourth slot shows the "more" icon; with exactly
                // four, all four avatars load.
                if (index == 3 && teachers.size > 4) { // 超过4位老师时第4个显示更多图标
                    imageView.setImageResource(R.drawable.ic_avatar_more)
                } else {
                    imageView.loadUrl(ImageOptions(teacher.avatarUrl(), placeholder = App.place_teacher_circle))
                }
            }
        }
    }

    override fun onRefresh(refreshing: Boolean) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its ticks and final event cannot fire after the fragment is
        // destroyed, then detaches this view from the presenter.
        timer?.cancel()
        presenter.detachView()
    }

    companion object {
        fun newInstance(): RankLastWeekFragment {
            return RankLastWeekFragment()
        }
    }
}
