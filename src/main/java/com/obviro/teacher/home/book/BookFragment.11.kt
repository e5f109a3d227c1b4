package com.obviro.teacher.home.book

import android.app.Dialog
import android.os.Build
import android.os.Message
import android.text.Html
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.api.LuckyBagSummaryQuery
import com.obviro.library.api.PointEntranceQuery
import com.obviro.library.api.fragment.ClazzFragmentSwitch
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.track.HomeTrackEvent
import com.obviro.library.track.TrackManager
import com.obviro.library.web.WebConfig
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.MicroBannerData
import com.obviro.teacher.components.data.MicroBannerType
import com.obviro.teacher.components.utils.Timer
import com.obviro.teacher.components.widgets.dialogs.ProgressDialog
import com.obviro.teacher.home.chat.IMManager
import com.obviro.teacher.home.mine.UploadAvatarActivity
import com.youth.banner.Banner

class BookFragment : BaseFragment(), BookContract.IView {

    companion object

    private var mClazzAdapter: ClazzAdapter? = null
    internal var mEntranceAdapter: EntranceAdapter? = null
    internal var mMicroBannerAdapter: MicroBannerAdapter? = null
    private var mProgress: Dialog? = null
    private var mClzzes = ArrayList<ClazzFragmentSwitch>()

    internal fun switchClazz(pos: Int, kind: TeacherFragment.Kindergarten, clazz: ClazzFragmentSwitch?, isInit: Boolean) {
        // For roles other than NORMAL, position 0 means the whole kindergarten and is the only
        // case where inClazzRange becomes false. NORMAL users are always in class range.
        if (kind.loginRole() != RoleEnum.NORMAL) {
            UserConfig.inClazzRange = pos != 0
            if (pos != 0) {
                clazz?.let {
                    presenter.switchClazz(it, kind)
                }
            } else {
                // position 0 is the whole kindergarten view
                logoutIM(UserConfig.nimAccId, UserManager.userId ?: "", fakeAdminClazz().id() ?: "")
                changeClazz(kind)
                UserManager.currentKind = kind
                setCurrentClazz(null, isInit)
                mClazzAdapter?.notifyDataSetChanged()
                refreshBoardInfo(kind)
                loadReport()
                view?.findViewById<CheckBox>(R.id.home_range)?.isChecked = false
                // refresh class event
                EventManager.publishEvent(Message.obtain(null, 3000028))
                sendSwitchToKindEvent()
                loadLuckyBagVisible(false)
                presenter.switchViewAllKindergarten()
                loadIMSwitchStatus(UserManager.clazzId)
                // The flags are OR-ed in, so bits set earlier in mViewState are kept.
                mViewState = mViewState or 0x20 or 2
                initLibraryGradeList(false)
                if (isInit) {
                    // switch class event
                    EventManager.publishEvent(Message.obtain(null, 3000094))
                }
                mMicroBannerAdapter?.mDataList?.clear()
                mMicroBannerAdapter?.notifyDataSetChanged()
                view?.findViewById<Banner>(R.id.micro_banner)?.visibility = View.GONE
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
        // These flags are computed after either branch, so the empty-class view always reflects
        // the whole mClzzes list, whatever position was picked.
        val hasRelatedClazz = mClzzes.any { !it.isGraduated() }
        val hasGraduatedClazz = mClzzes.any { it.isGraduated() }
        switchEmptyClazzTeacherView(hasRelatedClazz, hasGraduatedClazz, kind.loginRole() != RoleEnum.NORMAL)
    }

    override fun onSwitchAllKindergartenSuccess() {
        // A missing kindId is sent as an empty string and a missing clazzId as "-1".
        presenter.queryBanners(3, UserManager.kindId ?: "", UserManager.clazzId ?: "-1")
        presenter.queryMicroBanner(UserManager.clazzId, UserManager.kindId)
    }

    private fun fakeAdminClazz(): ClazzFragmentSwitch {
        return ClazzFragmentSwitch("clazz", IMManager.adminClazzId(), "admin", false, null)
    }

    private fun refreshSensitiveCount(count: Int) {
        mEntranceAdapter?.let { adapter ->
            val data = adapter.currentItems.find { it.id == "KID17_11" }
            data?.let {
                // Any positive count sets -1 and anything else sets 0, so the number itself never
                // reaches the adapter.
                it.dotCount = if (count > 0) -1 else 0
                mEntranceAdapter?.notifyItemChanged(adapter.currentItems.indexOf(it))
            }
        }
    }

    override fun onRefresh(refreshing: Boolean) {
        if (refreshing) {
            // The dialog is built once per refresh cycle. Without a context none is built and show
            // does nothing.
            if (mProgress == null) {
                context?.let {
                    mProgress = ProgressDialog(it).builder.init().build()
                }
            }
            mProgress?.show()
        } else {
            mProgress?.dismiss()
            // Clearing the dialog makes the next refresh build a new one for the current context.
            mProgress = null
        }


    }

    override fun onResume() {
        super.onResume()
        refreshBoxesAndMessages()
        PublishManager.onResume()
        loadKindInfo()
        initHomeTrack()
        mViewState = mViewState or 0x00000001
    }

    internal var mHomeTrack: HomeTrackEvent? = null
    private var mIsFirstOpenTrack = false
    private fun initHomeTrack() {
        val type = if (mIsFirstOpenTrack) "pageOpen" else "pageBack"
        mHomeTrack = HomeTrackEvent(
            UserManager.userId ?: "",
            UserManager.clazzId ?: "",
            type
        )
    }

    override fun onStop() {
        super.onStop()
        trackHomePage()
    }

    private fun trackHomePage() {
        if (!App.getInstance().isAppOnForeground) {
            mHomeTrack?.exitType = "background"
        }
        // A null exitType is left as null, because only an empty string becomes "other". A value
        // set earlier, such as "luckBag", is kept unless the app is in the background, which
        // overrides it.
        if (mHomeTrack?.exitType?.isEmpty() == true) {
            mHomeTrack?.exitType = "other"
        }
        mHomeTrack?.exitTime = TrackManager.getTimeString()
        mHomeTrack?.clazzId = UserManager.clazzId

        TrackManager.trackDirectly("teacherHomepages", mHomeTrack)
        // This resets the flag after every report, so initHomeTrack reads it on the next resume.
        mIsFirstOpenTrack = false
    }

    private fun refreshBoxesAndMessages() {
        presenter.requestMessageRemind(UserManager.clazzId)
        // When kindId is blank the load waits one second; otherwise it is posted with no delay.
        // Nothing is posted if the view is gone.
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
        UserManager.currentUser = user
        initAvatar(user)
    }

    private fun initAvatar(user: TeacherFragment) {
        user.let {
            val avatar = user.avatarUrl()
            // A null avatar does not open the upload screen. Only an empty string or the literal
            // text "null" counts as missing.
            if (avatar?.isEmpty() == true || avatar == "null") {
                context?.let {
                    UploadAvatarActivity.start(it)
                }
            }
        }
    }

    override fun loadLuckyBagSummary(data: LuckyBagSummaryQuery.LuckyBagSummary) {
        val finish = data.finishedTaskCount()
        val total = data.allTaskCount()
        val reservedSeconds = data.taskReservedSeconds()

        // A running countdown is cancelled before a new one is assigned. Otherwise the old timer
        // would keep ticking and overwrite the same date views.
        if (luckyBagTimer?.isRunning == true) {
            luckyBagTimer?.cancel()
        }
        view?.findViewById<ConstraintLayout>(R.id.lucky_bag_layout)?.setOnClickListener {
            val config = WebConfig()
            config.enterPath = "homePage"
            config.needAutoRefresh = true
            context?.also{
                mHomeTrack?.exitType = "luckBag"
                WebActivity.start(it,
                    data.detailLink(),
                    config = config
                )
            }
            // Clicking stops the countdown, and only a later loadLuckyBagSummary call starts a new
            // one.
            luckyBagTimer?.cancel()
        }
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
            // Ticks every 60000 ms, matching the minute-level display. The 1000L literal makes the
            // millisecond product a Long even when the seconds value is an Int.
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
        // The flag overload of Html.fromHtml exists only from API 24. The single-argument form is
        // used below that.
        view?.findViewById<TextView>(R.id.lucky_bag_status)?.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(tvMessage, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(tvMessage)
        }

    }

    override fun onPointEntrance(data: PointEntranceQuery.Data?) {
        // A missing pointEntrance or a null isEnable counts as disabled.
        if (data == null || data.pointEntrance()?.isEnable() != true) {
            currentPointEntranceEnable = false
            view?.findViewById<ConstraintLayout>(R.id.clazz_info_layout)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.level_view)?.visibility = View.GONE
        } else {
            // The non-null check above makes this assertion hold.
            trackIndexPv(data.pointEntrance()!!.title())
            currentPointEntranceEnable = true
            addMicroBanner(
                MicroBannerData(
                    MicroBannerType.INDEX,
                    pointEntrance = data.pointEntrance()
                )
            )
            loadClazzPointStatistics()
        }
    }

    private var luckyBagTimer: Timer? = null

    /**
     * Levels 1 to 3 map to their strings. Null or any other value falls back to the no-bag text.
     */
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

    internal fun setLuckyBagDate(millisUntilFinished: Long) {

        // Converts to whole minutes first, so seconds are dropped and the display rounds down. For
        // example, 90,060,000 ms gives 1501 minutes, which is 25 hours and 1 minute, shown as 1
        // day, 1 hour, 1 minute. onFinish passes 0, so all three fields show 0.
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

    private var currentPointEntranceEnable: Boolean = false

}
