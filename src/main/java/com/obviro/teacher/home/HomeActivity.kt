/*
 * Hosts the home screen: a CommonTabLayout of five positions over page fragments in
 * R.id.home_container, tagged home_tab_0 to home_tab_4 and shown or hidden rather than replaced,
 * so each page keeps its state. Position 2 opens ChoosePublishFragment instead of a page. The
 * KIND_INIT and CLAZZ_INIT events start the requests behind the popups. HomePresenter answers
 * through the HomeContract.IView callbacks, each of which decides whether its dialog appears and
 * records that it did. The activity registers itself as App.instance.home and detaches the
 * presenter in onDestroy.
 */
package com.obviro.teacher.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.igexin.sdk.PushManager
import com.obviro.library.Prefs
import com.obviro.library.ToastUtils
import com.obviro.library.api.ClazzOrderRewardCoinPopupQuery
import com.obviro.library.api.ClazzPointUpgradeQuery
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.IndexPointRankListPopupQuery
import com.obviro.library.api.MailboxUnreadQuery
import com.obviro.library.api.PointRankListQuery
import com.obviro.library.api.fragment.InspirationFragment
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.api.type.KindergartenUpgradeInfoTypeEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.library.track.TrackManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.push.ReceivePushService
import com.obviro.teacher.components.data.RecommendSupport
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.components.widgets.viewPager.TabEntity
import com.obviro.teacher.home.album.AlbumFragment
import com.obviro.teacher.home.book.BookFragment
import com.obviro.teacher.home.book.ChoosePublishFragment
import com.obviro.teacher.home.index.clover.CloverActivity
import com.obviro.teacher.home.inspiration.InspirationListFragment
import com.obviro.teacher.home.mine.MineFragment
import io.reactivex.disposables.Disposable
import io.sentry.Sentry

/**
 * The home shell: five bottom positions (0 workbench, 1 inspirations, 2 the publish button,
 * 3 album, 4 mine) and the popups shown once the kindergarten and class are known.
 */
class HomeActivity : BaseActivity(), HomeContract.IView {

    /**
     * Created on first access, which is the attachView call in onCreate.
     */
    private val mPresenter: HomePresenter by lazy { HomePresenterFactory() }
    /**
     * selectTab returns before storing TAB_PUBLISH, so this always holds a real page.
     */
    private var currentTab = TAB_BOOK
    /**
     * Time of the back press that showed the exit toast; it starts at 0, so the first press always
     * shows the toast.
     */
    private var lastBackTime = 0L

    /**
     * The notice guide handed to the publish chooser; null until queryPublishGuide answers.
     */
    private var guideInspiration: InspirationFragment? = null

    /**
     * The load of every type's document, ended with the screen.
     */
    private var documentsLoad: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        App.instance.home = this
        // Attached before any event can reach a handler that calls the presenter.
        mPresenter.attachView(this)
        PushManager.getInstance().registerPushIntentService(applicationContext, ReceivePushService::class.java)

        // The order must follow the TAB_ constants, since createTabFragment and tabTag use the
        // same positions.
        val tabs = arrayListOf<CustomTabEntity>(
                TabEntity(getString(R.string.start_home_tab_book), R.drawable.ic_home_tab_book_selected, R.drawable.ic_home_tab_book_normal),
                TabEntity(getString(R.string.start_home_tab_inspiration), R.drawable.ic_home_tab_inspiration_selected, R.drawable.ic_home_tab_inspiration_normal),
                TabEntity(getString(R.string.start_home_tab_publish), R.drawable.ic_home_tab_publish_selected, R.drawable.ic_home_tab_publish_normal),
                TabEntity(getString(R.string.start_home_tab_album), R.drawable.ic_home_tab_album_selected, R.drawable.ic_home_tab_album_normal),
                TabEntity(getString(R.string.start_home_tab_mine), R.drawable.ic_home_tab_mine_selected, R.drawable.ic_home_tab_mine_normal))
        homeTab().setTabData(tabs)
        // Five titles in one row: "Inspiration" wraps at the default size on a narrow phone.
        for (position in 0..4) homeTab().getTitleView(position).textSize = 12f
        homeTab().setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                selectTab(position)
            }

            // A tap on publish while the bar already shows it still opens the chooser.
            override fun onTabReselect(position: Int) {
                if (position == TAB_PUBLISH) openPublish()
            }
        })

        // Fragments restored after recreation get their listener again.
        for (position in 0..4) {
            (supportFragmentManager.findFragmentByTag(tabTag(position)) as? BaseFragment)
                    ?.setHomeListener(HomeListenerImpl(this))
        }
        // A fresh start opens on the workbench; after recreation, the page saved in
        // onSaveInstanceState is used.
        currentTab = savedInstanceState?.getInt(EXTRA_TAB) ?: TAB_BOOK
        // The workbench is built on every start, whatever tab home opens on: its kindergarten checks
        // (the gate, the product version, co-education) run as it loads.
        if (supportFragmentManager.findFragmentByTag(tabTag(TAB_BOOK)) == null) {
            selectTab(TAB_BOOK)
            // A fragment added by a pending transaction cannot be found by tag yet. Running it now
            // lets the next selectTab find the workbench and hide it, instead of adding a second
            // one.
            supportFragmentManager.executePendingTransactions()
        }
        // The intent's tab counts only on a fresh start. Example: a first launch with tab 3 adds
        // the workbench, then hides it and shows the album; tab -1 falls back to currentTab and
        // shows the workbench again.
        selectTab(intent.getIntExtra(EXTRA_TAB, -1).takeIf { it >= 0 && savedInstanceState == null } ?: currentTab)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaced so later reads of the intent see the new extras.
        setIntent(intent)
        // A missing or negative tab leaves the current page shown.
        intent?.getIntExtra(EXTRA_TAB, -1)?.takeIf { it >= 0 }?.let { selectTab(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate to reopen the same page.
        outState.putInt(EXTRA_TAB, currentTab)
    }

    private fun homeTab() = findViewById<CommonTabLayout>(R.id.home_tab)

    /**
     * The tags tie each fragment to its position across recreation, which is how onCreate finds
     * restored pages.
     */
    private fun tabTag(position: Int) = "home_tab_$position"

    /**
     * Shows the page of a position. The publish position is a button: it opens the chooser and
     * the bar stays on the current page.
     */
    private fun selectTab(position: Int) {
        if (position == TAB_PUBLISH) {
            homeTab().currentTab = currentTab
            openPublish()
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Hides every page, the target too; the show below undoes that for the target within the
        // same transaction.
        for (other in 0..4) {
            supportFragmentManager.findFragmentByTag(tabTag(other))?.let { transaction.hide(it) }
        }
        val fragment = supportFragmentManager.findFragmentByTag(tabTag(position))
        if (fragment != null) {
            transaction.show(fragment)
        } else {
            // null for any position without a page, in which case the transaction only hides.
            createTabFragment(position)?.let {
                (it as? BaseFragment)?.setHomeListener(HomeListenerImpl(this))
                transaction.add(R.id.home_container, it, tabTag(position))
            }
        }
        // Allowing state loss lets a selection that arrives through onNewIntent after the state
        // was saved commit without throwing; such a change may then be missing after recreation.
        transaction.commitAllowingStateLoss()
        currentTab = position
        homeTab().currentTab = position
    }

    private fun createTabFragment(position: Int): Fragment? = when (position) {
        TAB_BOOK -> BookFragment()
        TAB_INSPIRATION -> InspirationListFragment()
        TAB_ALBUM -> AlbumFragment()
        TAB_MINE -> MineFragment()
        else -> null
    }

    private fun openPublish() {
        val isPublishNoticeShare = UserConfig.inClazzRange.not()
        // Outside the class range, only notice and share publishing are offered.
        if (PublishManager.canPublish(this, false, isPublishNoticeShare)) {
            Prefs.remove("publishObject")
            // An existing chooser is reused, and it is shown only when not yet added, so a tap
            // while it is open does nothing.
            val fragment = supportFragmentManager.findFragmentByTag(TAG_PUBLISH) ?: ChoosePublishFragment()
            if (fragment is ChoosePublishFragment && !fragment.isAdded) {
                fragment.arguments = Bundle().apply {
                    putBoolean("isPublishNoticeShare", isPublishNoticeShare)
                    // Passed as JSON; left out until queryPublishGuide has answered.
                    guideInspiration?.let { putString("guide", Gson().toJson(it)) }
                }
                fragment.show(supportFragmentManager, TAG_PUBLISH)
            }
        }
    }

    /**
     * BookFragment announces the kindergarten and the class once it has loaded them.
     */
    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            // Run on the main thread, where views and the fragment manager must be touched.
            Events.KIND_INIT -> runOnUiThread {
                // Every type's document: the documents query asked without a type.
                documentsLoad = HomeModel.getDocuments(null)
                        .subscribe({ setDocuments(ArrayList(it.document().orEmpty())) }, { Sentry.capture(it) })
                // Without a kindergarten id, no mailbox request is made.
                UserManager.kindId?.let { mPresenter.getMailboxUnread(it) }
            }
            Events.CLAZZ_INIT -> runOnUiThread { onClazzInit() }
        }
    }

    private fun onClazzInit() {
        // Without a class, none of these requests run and the upgrade dialog is skipped too.
        val clazzId = UserManager.clazzId ?: return
        mPresenter.requestChildren(clazzId)
        mPresenter.queryPublishGuide(clazzId, InspirationTypeEnum.NOTICE)
        mPresenter.queryRecommendSupport()
        // A ticked "do not show again" keeps the rank popup away.
        if (!UserConfig.checkRankDialog) mPresenter.getIndexPointRankListPopup(clazzId)
        // Both popups need the term, so both are skipped without one.
        UserManager.termId?.let {
            mPresenter.getClazzOrderRewardCoinPopup(clazzId, it)
            mPresenter.loadClazzPointUpgrade(clazzId, it)
        }
        // This one reads UserManager directly and waits for no request.
        showUpgradeGradeDialog()
    }

    /**
     * Every home popup goes through here: centered, 80% of the width, and closable neither by Back
     * nor by a tap outside; the listener fills in the inflated layout.
     */
    private fun showDialog(layout: Int, listener: CustomDialogFragment.OnRootViewReadyListener) {
        CustomDialogFragment.Builder.getInstance()
                .setCancelEnableOnTouchOutside(false)
                .setResId(layout)
                .setNoTitle(true)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setAnimationId(R.anim.action_sheet_dialog_in)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(listener)
                .show(supportFragmentManager)
    }

    /**
     * A kindergarten with a pending grade upgrade asks once per class and term.
     */
    private fun showUpgradeGradeDialog() {
        val info = UserManager.currentKind?.customTermUpgradeInfo() ?: return
        // The term must parse as an Int: "12" gives 12, while a term that is not a number shows no
        // dialog.
        val termId = UserManager.termId?.toIntOrNull() ?: return
        if (info.type() != KindergartenUpgradeInfoTypeEnum.GRADE) return
        // Keyed by kindergarten, class and term, so a new term or another class asks again.
        if (UserConfig.getClickUpgradDialog(UserManager.kindId.orEmpty(), UserManager.clazzId.orEmpty(), termId.toString())) return
        showDialog(R.layout.dialog_home_upgrade_grade, UpgradeGradeDialogListener(this, termId))
    }

    /**
     * The pages the app opens by document type: each url kept under its type's name; the guide
     * video of the user's role is offered.
     */
    override fun setDocuments(documents: ArrayList<DocumentsQuery.Document>) {
        // Each url is stored under its type's name; a later document of the same type overwrites
        // the earlier one.
        documents.forEach { Prefs.put(it.type().toString(), it.url()) }
        // The class admin is offered the admin video, everyone else the teacher video.
        val guide = if (UserManager.isClazzAdmin) DocumentEnum.ADMIN_GUIDANCE_VIDEO else DocumentEnum.TEACHER_GUIDANCE_VIDEO
        val url = documents.firstOrNull { it.type() == guide }?.url() ?: return
        val isAdmin = UserManager.isClazzAdmin
        // Counted per url and role, so a new url starts again from 0.
        val times = UserConfig.hadShowGuideVideoTimes(url, isAdmin)
        // A video dialog already showing is not stacked, and the count stays as it is.
        if (times >= HomeModel.MAX_GUIDE_VIDEO_PLAY_TIMES || supportFragmentManager.findFragmentByTag(TAG_GUIDE_VIDEO) != null) return
        // Counted before showing, so opening the dialog already uses up one play.
        UserConfig.setShowGuideVideoTimes(url, isAdmin, times + 1)
        GuideVideoFragment().apply {
            arguments = GuideVideoFragment.prepareArguments(url)
            // A video watched for 20 seconds is not offered again.
            onDismissCallback = { watched ->
                if (watched) UserConfig.setShowGuideVideoTimes(url, isAdmin, HomeModel.MAX_GUIDE_VIDEO_PLAY_TIMES)
            }
        }.showNow(supportFragmentManager, TAG_GUIDE_VIDEO)
    }

    /**
     * Home takes no action on these contract callbacks.
     */
    override fun onAddress(data: String) {}

    override fun onYouzanRdSafeCode(code: String) {}

    /**
     * Shown at most once a day for the same title.
     */
    override fun displayRecommendSupport(recommend: RecommendSupport) {
        // Keyed by title, so a different title can still show on the same day.
        val last = UserConfig.getRecommendShowTime(recommend.title)
        if (last != null && DateUtils.isToday(last)) return
        // Recorded before showing, so the dialog counts as shown even if it is closed at once.
        UserConfig.saveRecommendShowTime(recommend.title, System.currentTimeMillis())
        showDialog(R.layout.dialog_home_recommend, object : CustomDialogFragment.OnRootViewReadyListener() {
            override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                view.findViewById<TextView>(R.id.tv_recommend_title)?.text = recommend.title
                view.findViewById<ImageView>(R.id.iv_recommend_image)?.loadUrl(ImageOptions(recommend.image?.url))
                // The item action and the close listener both receive the dialog.
                val adapter = RecommendSupportAdapter(this@HomeActivity, RecommendsInspirationAction(this@HomeActivity, dialog))
                view.findViewById<RecyclerView>(R.id.rv_recommend)?.apply {
                    layoutManager = LinearLayoutManager(this@HomeActivity)
                    this.adapter = adapter
                }
                // Items are added after the adapter is attached to the list.
                adapter.addItemsOnFeet(recommend.inspirations)
                view.findViewById<ImageView>(R.id.iv_recommend_close)
                        ?.setOnClickListener(RecommendsDismissClickListener(this@HomeActivity, dialog))
            }
        })
    }

    override fun onMailboxUnread(data: MailboxUnreadQuery.Data) {
        // Home shows nothing itself; it publishes the unread data as an event.
        EventManager.publishEvent(Message.obtain(null, Events.REFRESH_MAILBOX_UNREAD_COUNT, data))
    }

    override fun onIndexPointRankListPopup(data: IndexPointRankListPopupQuery.Data?) {
        // Only a popup marked visible leads to the rank list request; null data or false shows
        // nothing.
        if (data?.indexPointRankListPopup()?.isVisible == true) {
            UserManager.clazzId?.let { mPresenter.getPointRankList(it) }
        }
    }

    override fun onPointRankList(data: PointRankListQuery.Data?) {
        val ranks = data?.pointRankList()?.ranks()
        // A null or empty rank list shows no dialog.
        if (ranks.isNullOrEmpty()) return
        showDialog(R.layout.dialog_home_rank, RankDialogListener(ranks, this))
    }

    override fun onClazzOrderRewardCoinPopup(data: ClazzOrderRewardCoinPopupQuery.Data?) {
        val popup = data?.clazzOrderRewardCoinPopup() ?: return
        // A bonus of 0 or less shows no dialog.
        if (popup.availableOrderBonus() > 0) {
            showDialog(R.layout.dialog_home_clover_order,
                    CloverAlbumOrderDialogListener(this, popup.availableOrderBonus(), popup.newOrderAmount()))
        }
    }

    /**
     * A class that reached a new points level is told once; confirming marks it seen.
     */
    override fun onClazzPointUpgrade(data: ClazzPointUpgradeQuery.Data?) {
        val popup = data?.clazzPointUpgradePopup() ?: return
        val clazzId = UserManager.clazzId ?: return
        val termId = UserManager.termId ?: return
        // Confirmed through the presenter as soon as the popup arrives, before the dialog opens
        // and whichever button is then pressed.
        mPresenter.comfirmClazzPointUpgrade(clazzId, termId)
        ConfirmDialog(this).builder
                .setMessage(getString(R.string.start_home_point_upgrade, popup.currentLevel(), popup.awardCoins()))
                .setPositiveButton(getString(R.string.view_got_clover)) { _, _ ->
                    CloverActivity.start(this, fromUpgradePopup = true)
                }
                .setNegativeButton(getString(R.string.start_home_rank_next), null)
                .create()
                .show()
    }

    override fun setGuideInspiration(type: InspirationTypeEnum, guide: InspirationFragment?) {
        // Only the notice guide is kept, the type onClazzInit asks for; any other type is ignored.
        if (type == InspirationTypeEnum.NOTICE) guideInspiration = guide
    }

    /**
     * Home shows no refresh indicator.
     */
    override fun onRefresh(refreshing: Boolean) {}

    fun trackInspirationPopunEvent(source: String, inspirationId: String? = null) {
        // A missing inspirationId is sent as null in the map.
        TrackManager.track(TrackManager.TRACK_INSPIRATION_POPUP, hashMapOf(
                "teacherId" to UserManager.userId,
                "clazzId" to UserManager.clazzId,
                "exitType" to source,
                "inspirationId" to inspirationId,
                "time" to TrackManager.getTimeString()))
    }

    /**
     * The workbench keeps the home page track; this tells it where the user went.
     */
    fun publishHomePageTrackEvent(type: String) {
        // The type travels as the message's obj.
        EventManager.publishEvent(Message.obtain(null, Events.REFRESH_HOME_PAGE_TRACK, type))
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag(tabTag(currentTab))
        // The shown page handles Back first; true means it used the press.
        if ((fragment as? BaseFragment)?.onBackPressed() == true) return
        // A second back press within 1000 ms exits.
        if (System.currentTimeMillis() - lastBackTime > 1000) {
            lastBackTime = System.currentTimeMillis()
            ToastUtils.toast(getString(R.string.click_again_exit))
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops presenter answers reaching this screen, and disposing ends the documents
        // load, whose answer would otherwise arrive after the screen is gone.
        mPresenter.detachView()
        documentsLoad?.dispose()
    }

    companion object {
        /**
         * Bar positions, in the order the tabs are built in onCreate.
         */
        const val TAB_BOOK = 0
        const val TAB_INSPIRATION = 1
        const val TAB_PUBLISH = 2
        const val TAB_ALBUM = 3
        const val TAB_MINE = 4
        /**
         * The same key serves the intent extra and the saved state.
         */
        private const val EXTRA_TAB = "tab"
        private const val TAG_PUBLISH = "publish"
        private const val TAG_GUIDE_VIDEO = "guideVideo"

        /**
         * With clear set, home starts a fresh task, so Back never returns to the login screens.
         * A tab of -1 keeps the page shown last.
         */
        fun newIntent(context: Context, clear: Boolean, tab: Int = -1): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                // The tab is always put; readers treat any negative value as no tab.
                putExtra(EXTRA_TAB, tab)
                if (clear) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }

        fun actionStart(context: Context, clear: Boolean) {
            // Always passes tab -1, so home opens on the page it showed last.
            context.startActivity(newIntent(context, clear))
        }
    }
}
