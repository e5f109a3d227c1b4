/*
 * Shows a weekly ranking screen and records one tracking event per visit. onCreate attaches the
 * presenter, asks it for the reward-coin popup status and builds the pager. The pager's pages
 * depend on DateUtil.isMondayAndBefore14Hour: either a single last-week page, or current-week and
 * last-week pages kept in step with a segment tab bar. The presenter reports back through
 * onRankRewardCoinPopup and onRefresh, and a positive new coin count opens a clover dialog.
 * trackEvent is shared state: onResume sets its enter type and time, navigation handlers set its
 * exit type, and onStop stamps the exit time and sends it.
 */
package com.obviro.teacher.home.index.rank

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.ybq.android.spinkit.SpinKitView
import com.obviro.library.SquareImageView
import com.obviro.library.api.PointRankListQuery
import com.obviro.library.api.RankRewardCoinPopupStatusQuery
import com.obviro.library.business.UserManager
import com.obviro.library.events.Events
import com.obviro.library.track.IndexEventPath
import com.obviro.library.track.RankPageEvent
import com.obviro.library.track.TrackManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.utils.DateUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.home.index.clover.CloverActivity

/**
 * Implements the contract view so the presenter can push results and loading state back into this
 * screen.
 */
class RankingListActivity : BaseActivity(),
    RankingListContract.IView {

    companion object {

        /**
         * Launches the screen from any context. A null context makes the call do nothing, and this
         * path never sets the fromGetui flag, so it stays false.
         */
        fun start(
                context: Context?,
                fromIndexPage: Boolean = false,
                fromRankingPopup: Boolean = false
        ) {
            if (context == null) return
            val intent = newIntent(context, fromIndexPage, fromRankingPopup)
            context.startActivity(intent)
        }

        /**
         * Same launch as start, but through startActivityForResult, so the caller receives a
         * result under requestCode.
         */
        fun actionStart(
                activity: Activity,
                requestCode: Int,
                fromIndexPage: Boolean = false,
                fromRankingPopup: Boolean = false
        ) {
            val intent = Companion.newIntent(activity, fromIndexPage, fromRankingPopup)

            activity.startActivityForResult(
                    intent,
                    requestCode
            )
        }

        /**
         * The three boolean extras written here are read back in initEvent to choose the tracking
         * enter type, so the keys must match those reads.
         */
        fun newIntent(
                context: Context?,
                fromIndexPage: Boolean = false,
                fromRankingPopup: Boolean = false,
                fromGetui: Boolean = false
        ): Intent {
            val intent = Intent(context, RankingListActivity::class.java)
            intent.putExtra("fromIndexPage", fromIndexPage)
            intent.putExtra("fromRankingPopup", fromRankingPopup)
            intent.putExtra("fromGetui", fromGetui)
            return intent
        }
    }

    /**
     * Null until the first onResume; after that the same instance is reused and sent again on
     * every onStop.
     */
    private var trackEvent: RankPageEvent? = null

    /**
     * Lazy, so the presenter is first built in onCreate, where the view is attached before any
     * request starts.
     */
    private val presenter: RankingListPresenter by lazy {
        RankingListPresenter(RankingListModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ranking_list)
        // Attach before initData, because initData starts a presenter request whose result arrives
        // through this view.
        presenter.attachView(this)

        initData()
        initListener()

        initViewPage()
    }


    private fun initViewPage() {
        // Before Monday 14:00 only the last-week page is shown under a plain title; at other times
        // the tab bar offers both weeks.
        if (DateUtil.isMondayAndBefore14Hour) {
            findViewById<SegmentTabLayout>(R.id.tab_layout).visibility = View.GONE
            findViewById<TextView>(R.id.page_title).visibility = View.VISIBLE
            val list = arrayListOf<androidx.fragment.app.Fragment>()
            list.add(
                    RankLastWeekFragment.newInstance()
            )
            findViewById<ViewPager>(R.id.view_pager).adapter =
                    RankViewPageAdapter(
                            list,
                            supportFragmentManager
                    )
        } else {
            findViewById<SegmentTabLayout>(R.id.tab_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.page_title).visibility = View.GONE
            val list = arrayListOf<androidx.fragment.app.Fragment>()
            list.add(
                    RankCurrentWeekFragment.newInstance()
            )
            list.add(
                    RankLastWeekFragment.newInstance()
            )
            findViewById<ViewPager>(R.id.view_pager).adapter =
                    RankViewPageAdapter(
                            list,
                            supportFragmentManager
                    )

            // Tab order must match the fragment list order, with current week at index 0 and last
            // week at index 1, because positions pass unchanged between tabs and pager.
            findViewById<SegmentTabLayout>(R.id.tab_layout).setTabData(
                    arrayOf(
                            getString(R.string.current_week),
                            getString(R.string.last_week)
                    )
            )
            // Together with the page listener below, this keeps tab and pager in sync both ways: a
            // tab tap moves the pager, and a swipe updates the selected tab.
            findViewById<SegmentTabLayout>(R.id.tab_layout).setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    findViewById<ViewPager>(R.id.view_pager).setCurrentItem(
                            position,
                            true
                    )
                }

                override fun onTabReselect(position: Int) {}
            })

            findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object :
                    ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(p0: Int) {
                }

                override fun onPageScrolled(
                        p0: Int,
                        p1: Float,
                        p2: Int
                ) {
                }

                override fun onPageSelected(p0: Int) {
                    findViewById<SegmentTabLayout>(R.id.tab_layout).currentTab = p0
                }
            })
            findViewById<ViewPager>(R.id.view_pager).setCurrentItem(
                    0,
                    true
            )
        }
    }

    private fun initListener() {
        findViewById<SquareImageView>(R.id.finish_page)?.setClick {
            finishPage()
        }
        // Records "rules" as the exit type before opening the web page, so the stop that follows
        // is tracked with it unless onStop replaces it.
        findViewById<TextView>(R.id.tv_rules)?.setClick {
            trackEvent?.exitType = "rules"
            WebActivity.start(
                    this,
                    "https://mobile.example/#/dashboard/activity/319/config"
            )
        }
    }

    private fun initData() {
        // Falls back to an empty string when no class id is set, so the request is still made.
        presenter.getRankRewardCoinPopupStatus(UserManager.clazzId ?: "")
    }

    override fun onPointRankList(
            items: PointRankListQuery.Data?,
            isLastWeek: Boolean
    ) {
    }

    /**
     * Opens the clover dialog only when the status exists, reports available coins and has a new
     * coin count above zero. For example, a count of 0 shows nothing even when hasAvailableCoins
     * is true.
     */
    override fun onRankRewardCoinPopup(items: RankRewardCoinPopupStatusQuery.Data?) {
        if (items != null) {
            val rewardCoin = items.rankRewardCoinPopupStatus()
            if (rewardCoin != null && rewardCoin.hasAvailableCoins() && rewardCoin.newAvailableCoins() > 0) {
                showCloverDialog(
                        rewardCoin.newAvailableCoins(),
                        rewardCoin.rank()
                )
            }
        }
    }

    /**
     * true shows the loading spinner and false hides it; if the layout has no spinner, nothing
     * happens.
     */
    override fun onRefresh(refresh: Boolean) {
        if (refresh) {
            findViewById<SpinKitView>(R.id.loading)?.visibility = View.VISIBLE
        } else {
            findViewById<SpinKitView>(R.id.loading)?.visibility = View.GONE
        }
    }

    override fun onNewEvent(msg: Message) {
        if (msg.what == Events.REFRESH_LAST_WEEK_RANK_DATA) {
            // Rebuilds the pager with fresh fragment instances so the week pages are created
            // again.
            initViewPage()
        }
    }

    /**
     * Runs on every resume. On the first resume it creates the event and picks the enter type from
     * the launch extras, checking index page, then ranking popup, then the fromGetui flag, then
     * "other". On later resumes the visit counts as a return. If the last exit was "background",
     * the enter type copies it. Otherwise it becomes "back" when IndexEventPath is non-null, else
     * null. The enter time is refreshed every time.
     */
    private fun initEvent() {
        if (trackEvent != null) {
            if (trackEvent?.exitType != "background") {
                trackEvent?.enterType = if (IndexEventPath != null) "back" else null
            } else {
                trackEvent?.enterType = trackEvent?.exitType
            }
        } else {
            trackEvent = RankPageEvent()
            val fromIndexPage = intent.getBooleanExtra("fromIndexPage", false)
            val fromRankingPopup = intent.getBooleanExtra("fromRankingPopup", false)
            val fromGetui = intent.getBooleanExtra("fromGetui", false)
            if (fromIndexPage) {
                trackEvent?.enterType = "indexPage"
            } else if (fromRankingPopup) {
                trackEvent?.enterType = "rankingPopup"
            } else if (fromGetui) {
                trackEvent?.enterType = "getui"
            } else {
                trackEvent?.enterType = "other"
            }
        }
        trackEvent?.enterTime = TrackManager.getTimeString()
    }


    /**
     * Sets the exit type before finish so the report sent in onStop carries "back".
     */
    private fun finishPage() {
        trackEvent?.exitType = "back"
        finish()
    }


    override fun onBackPressed() {
        trackEvent?.exitType = "back"
        super.onBackPressed()
    }

    override fun onKeyDown(
            keyCode: Int,
            event: KeyEvent?
    ): Boolean {
        // The home key marks the exit as going to the background; onStop also sets this when the
        // app is no longer in the foreground.
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            trackEvent?.exitType = "background"
        }
        return super.onKeyDown(
                keyCode,
                event
        )
    }

    override fun onResume() {
        super.onResume()
        initEvent()
    }

    /**
     * Sends the event on each stop. An exit type set earlier is replaced with "background"
     * whenever the app has left the foreground. For example, a rules tap followed by leaving the
     * app is reported as "background".
     */
    override fun onStop() {
        super.onStop()
        if (!App.instance.isAppOnForeground()) {
            trackEvent?.exitType = "background"
        }
        trackEvent?.exitTime = TrackManager.getTimeString()
        TrackManager.track(
                "rankingList",
                trackEvent
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches from the presenter once the screen is destroyed, the counterpart of attachView
        // in onCreate.
        presenter.detachView()
    }


    /**
     * Builds a centered, non-cancelable dialog at 80% of the width that shows the added coins with
     * a plus sign. For ranks 1 to 3 it also shows a matching last-week placing text. The close
     * icon only dismisses the dialog. The receive button dismisses it, records "luckyCloverPage"
     * as the exit type and opens CloverActivity with fromRankPopup set.
     */
    private fun showCloverDialog(
            addCoin: Int,
            rank: Int
    ) {
        CustomDialogFragment.Builder.getInstance()
                .setCancelEnableOnTouchOutside(false)
                .setResId(R.layout.dialog_rank_clover)
                .setNoTitle(true)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setAnimationId(R.anim.dialog_fade_in)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(
                        object : CustomDialogFragment.OnRootViewReadyListener() {
                            override fun rootView(
                                    view: View,
                                    savedInstanceState: Bundle?,
                                    dialog: DialogFragment
                            ) {
                                view.findViewById<TextView>(R.id.tv_coin_top_count)
                                        ?.text = "+$addCoin"
                                view.findViewById<TextView>(R.id.tv_clover_msg)?.text =
                                        "+$addCoin"
                                view.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
                                    dialog.dismiss()
                                }
                                // For example, rank 2 shows the last_week_second string, while
                                // rank 4 or any other value leaves this line empty.
                                view.findViewById<TextView>(R.id.tv_clover_msg1)?.text = when (rank) {
                                    1 -> getString(R.string.last_week_first)
                                    2 -> getString(R.string.last_week_second)
                                    3 -> getString(R.string.last_week_third)
                                    else -> ""
                                }
                                view.findViewById<ImageView>(R.id.tv_go_receive)
                                        ?.setOnClickListener {
                                            dialog.dismiss()
                                            trackEvent?.exitType = "luckyCloverPage"
                                            CloverActivity.start(
                                                    this@RankingListActivity,
                                                    fromRankPopup = true
                                            )
                                        }
                            }
                        }
                )
                .show(supportFragmentManager)
    }
}
