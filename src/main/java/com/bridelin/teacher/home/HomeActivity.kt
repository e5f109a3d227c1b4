/*
 * Runs the teacher home screen: a two-page pager of feed and notification fragments under a
 * collapsing app bar, a side drawer with profile and logout, a publish menu, a pending-task list
 * and a banner that tracks background uploads. onCreate builds the HomePresenter, sends the user
 * to login when no access token is stored, and otherwise wires the views before calling
 * presenter.start. The presenter answers through the HomeContract.View overrides, and each of them
 * switches to the UI thread itself. Upload state is shared through TaskServiceUtil's task lists,
 * Prefs counters and App.uploadProgresslistener, and is checked again in onResume and on
 * EventManager events. Picked images, crops and the notice screen come back through
 * onActivityResult, keyed by the companion request codes.
 */
package com.bridelin.teacher.home

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.provider.MediaStore
import android.support.design.widget.AppBarLayout
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView

import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.igexin.sdk.PushManager
import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.api.BackLogQuery
import com.bridelin.teacher.api.ContactQuery
import com.bridelin.teacher.api.TeacherQuery
import com.bridelin.teacher.compontents.api.API
import com.bridelin.teacher.compontents.base.BaseActivity
import com.bridelin.teacher.compontents.base.BaseFragment
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.events.EventManager
import com.bridelin.teacher.compontents.events.Events
import com.bridelin.teacher.compontents.network.NetWork
import com.bridelin.teacher.compontents.utils.DensityUtil
import com.bridelin.teacher.compontents.utils.GlideLoader
import com.bridelin.teacher.compontents.utils.LogUtils
import com.bridelin.teacher.compontents.utils.Position
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.ToastUtils
import com.bridelin.teacher.compontents.utils.abs
import com.bridelin.teacher.compontents.utils.loadUrl
import com.bridelin.teacher.compontents.utils.save
import com.bridelin.teacher.compontents.utils.setCustomDrawable
import com.bridelin.teacher.compontents.widgets.dialogs.ConfirmDialog
import com.bridelin.teacher.compontents.widgets.viewPager.TabEntity
import com.bridelin.teacher.contacts.ContactsActivity
import com.bridelin.teacher.feed.FeedActivity
import com.bridelin.teacher.feeds.FeedsFragment
import com.bridelin.teacher.login.InputNumberActivity
import com.bridelin.teacher.notifications.NotificationFragment
import com.bridelin.teacher.publish.PublishActivity
import com.bridelin.teacher.publish.PublishNoticeActivity
import com.bridelin.teacher.push.PushService
import com.bridelin.teacher.push.ReceivePushService
import com.bridelin.teacher.upload.TaskServiceUtil
import com.bridelin.teacher.upload.UploadDetailActivity
import com.bridelin.teacher.upload.UploadService
import com.bridelin.teacher.upload.UploadType
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import java.io.File
import java.util.ArrayList
import java.util.Date

import kotlinx.android.synthetic.main.activity_home.*
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.android.UI

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class HomeActivity : BaseActivity(), HomeContract.View {

    /**
     * True while the publish menu is open. openPublish and closePublish set it, and the publish
     * button and onBackPressed read it to decide whether to close the menu.
     */
    private var actionIsPressed = false
    /**
     * Time in milliseconds of the last back press that showed the exit toast. A second press
     * within 1000 ms of it exits.
     */
    private var lastBackTime = 0L
    /**
     * Created in initBackLog. setPublishEnable and setBackLog both read it, so initBackLog must
     * run before either of them, which is why onCreate calls it before setPublishEnable and
     * presenter.start.
     */
    private lateinit var feedLogAdapter: ExpandAdapter<Any>
    override var isActive: Boolean = false
    /**
     * Holds CHOOSE_FEED (-1) when the feed button started the picker, or otherwise the adapter
     * position of the backlog item that was clicked. jumpToPublish branches on it once the picker
     * returns.
     */
    private var lastChoosePublishType = 0
    /**
     * The backlog row that was last clicked. jumpToPublish only uses it when it is a
     * BackLogQuery.Backlog.
     */
    private var lastClickPublishItem: Any? = null
    /**
     * Set once presenter is assigned. loadUserInfoAndUploadView checks it so the lateinit
     * presenter is never read before onCreate has assigned it.
     */
    private var hasPresenterInit = false

    private fun jumpContacts() {
        ContactsActivity.actionStart(this)
    }

    /**
     * On success, clears the HTTP cache, opens the phone-number login screen and finishes this
     * activity. A false result leaves the screen unchanged.
     */
    override fun onLogOut(result: Boolean, msg: String) {
        runOnUiThread(Runnable {
            if (result) {
                API.clearHttpCache()
                InputNumberActivity.actionStart(this)
                finish()
            }
        })
    }

    /**
     * Computed once when the activity is constructed, and passed as both size arguments of the
     * expand_feed icon.
     */
    private val width16 = DensityUtil.dip2px(16f)
    /**
     * Replaces the adapter rows with the feed backlog. The expand link is shown only above 3
     * items: with 5 items it reads the count 5 and is visible, with 3 it is hidden. taskBackLog
     * only affects the red mark, which is shown when either list has items and App.childCount is
     * non-zero. When both lists are empty the mark is hidden. When items exist but childCount is
     * 0, the mark keeps its current visibility.
     */
    override fun setBackLog(feedBackLog: ArrayList<Any>, taskBackLog: ArrayList<Any>) {
        launch(UI) {
            feedLogAdapter.items = feedBackLog

            expand_feed.text = getString(R.string.expand_all_log, feedBackLog.size)
            expand_feed.visibility = if (feedBackLog.size > 3) View.VISIBLE else View.GONE

            if (feedBackLog.size > 0 || taskBackLog.size > 0) {
                if (App.childCount != 0) {
                    backlog_mark.visibility = View.VISIBLE
                }

            } else {
                backlog_mark.visibility = View.GONE
            }
        }
    }

    override fun onRefresh(refreshing: Boolean) {

    }

    private val fragmentList = ArrayList<BaseFragment>()

    private val tabTypeList = ArrayList<BaseFragment.TabType>()

    override lateinit var presenter: HomeContract.Presenter

    private var isPublishLayoutShowing = true

    /**
     * presenter is assigned before the token check, so the lateinit property is set even on the
     * early-return path.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //presenter 的 order 总比 view 的 oncerate 要靠前
        presenter = HomePresenter()
        presenter.setView(this)
        hasPresenterInit = true

        // An empty token means nobody is signed in. The activity opens login and finishes before
        // setContentView, so none of the view wiring below runs.
        if (Prefs.getString("access_token").isEmpty()) {
            InputNumberActivity.actionStart(this)
            finish()
            return
        }

        setContentView(R.layout.activity_home)

        App.instance.home = this
        initGeTui()

        // handleCorp writes the cropped avatar bitmap to this cache path before uploading it.
        AVATAR_PATH = cacheDir.absolutePath + File.separator + "avatar.jpg"
        clipManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Sends upload progress callbacks to the banner. onResume, resumeUploadService and
        // startBindService assign this again because another screen may have taken the listener.
        App.uploadProgresslistener = upload_view.listener

        initView()
        initTab()
        initBackLog()
        initAction()

        presenter.start()
        // Publishing starts disabled. Only a click on the publish button that finds
        // Publish.canPublish() true enables it.
        setPublishEnable(false)
    }

    /**
     * Slides the publish layout 112 dp down, or back to 0, over 200 ms. It only animates when the
     * requested state differs from isPublishLayoutShowing, so repeated calls from scrolling
     * fragments do not restart the animation.
     */
    fun showPublishFAB(show: Boolean) {
        if (show == !isPublishLayoutShowing) {
            publish_action_layout.animate().setDuration(200)
                    .translationY(if (show) 0f else DensityUtil.dip2px(112f).toFloat())
            isPublishLayoutShowing = show
        }
    }

    /**
     * Initializes the push SDK with PushService and registers ReceivePushService to receive its
     * intents. Both use the application context so they do not hold on to this activity.
     */
    private fun initGeTui() {
        PushManager.getInstance().initialize(this.applicationContext, PushService::class.java)

        PushManager.getInstance().registerPushIntentService(this.applicationContext, ReceivePushService::class.java)
    }

    private fun initBackLog() {

        feedLogAdapter = ExpandAdapter(this, ExpandAdapter.ExpandType.BACKLOG_FEED, false, true, 3)
        backlog_feed.layoutManager = LinearLayoutManager(this)
        backlog_feed.adapter = feedLogAdapter

        // Stores the clicked position and item, closes the menu and opens the picker. Positions
        // are 0 or more and never equal CHOOSE_FEED (-1), so jumpToPublish always takes its
        // backlog branch for these clicks.
        feedLogAdapter.setOnItemClickListener(object : ExpandAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, item: Any, position: Int) {
                lastChoosePublishType = position
                lastClickPublishItem = item
                closePublish()
                choosePhoto()
            }

        })

        expand_feed.setCustomDrawable(R.mipmap.publish_icon_fold, Position.RIGHT, width16, width16)
        // Toggles the adapter between folded and expanded and rebinds it. While expanded, the
        // notice action is hidden and the link shows the unfold icon and the collapse text with
        // the item count. Folding restores both.
        expand_feed.setOnClickListener {
            feedLogAdapter.isExpand = !feedLogAdapter.isExpand
            feedLogAdapter.notifyDataSetChanged()

            if (feedLogAdapter.isExpand) {
                expand_feed.setCustomDrawable(R.mipmap.publish_icon_unfold, Position.RIGHT, width16, width16)
                expand_feed.text = getString(R.string.unExpand_all_log, feedLogAdapter.items.size)
                action_publish_notice.visibility = View.GONE
            } else {
                expand_feed.setCustomDrawable(R.mipmap.publish_icon_fold, Position.RIGHT, width16, width16)
                expand_feed.text = getString(R.string.expand_all_log, feedLogAdapter.items.size)
                action_publish_notice.visibility = View.VISIBLE
            }
        }

        // Returning true consumes every touch on the open menu overlay, so taps there never reach
        // the content underneath.
        publish_layout.setOnTouchListener { _, _ ->
            LogUtils.d("点击了")
            true
        }
    }

    private fun initAction() {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)

        val width24 = DensityUtil.dip2px(24f)

        action_publish_feed.setCustomDrawable(R.mipmap.publish_icon_feed_enable, Position.LEFT, width24, width24)
        action_publish_notice.setCustomDrawable(R.mipmap.publish_icon_notice_enable, Position.LEFT, width24, width24)

        // Marks the pick as a plain feed, so jumpToPublish opens PublishActivity without backlog
        // details.
        action_publish_feed.setOnClickListener {
            lastChoosePublishType = CHOOSE_FEED
            closePublish()
            choosePhoto()
        }

        // Uses the PUBLISH_NOTICE request code. An OK result makes onActivityResult switch the
        // pager to the notification page.
        action_publish_notice.setOnClickListener {
            closePublish()
            PublishNoticeActivity.actionStart(this, PUBLISH_NOTICE)
        }

        // Closes the menu if it is open. Otherwise it asks Publish.canPublish(). When that returns
        // false, publishing is disabled again and the menu stays closed.
        action_publish.setOnClickListener {

            if (actionIsPressed) {
                closePublish()
            } else {
                if (Publish.canPublish()) {
                    setPublishEnable(true)
                    openPublish(action_publish)
                } else {
                    setPublishEnable(false)
                }
            }
        }
    }

    /**
     * Enables or disables both publish buttons, swaps their icons and shows the disable_publish
     * overlay while disabled. The adapter is only notified when its isEnable flag actually
     * changes, which avoids rebinding every row on each call.
     */
    private fun setPublishEnable(isEnable: Boolean) {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)

        val width24 = DensityUtil.dip2px(24f)

        action_publish_notice.isEnabled = isEnable
        action_publish_feed.isEnabled = isEnable

        if (isEnable) {

            if (!feedLogAdapter.isEnable) {
                feedLogAdapter.isEnable = isEnable
                feedLogAdapter.notifyDataSetChanged()
            }

            disable_publish.visibility = View.GONE

            action_publish_feed.setCustomDrawable(R.mipmap.publish_icon_feed_enable, Position.LEFT, width24, width24)
            action_publish_notice.setCustomDrawable(R.mipmap.publish_icon_notice_enable, Position.LEFT, width24, width24)

        } else {
            if (feedLogAdapter.isEnable) {
                feedLogAdapter.isEnable = isEnable
                feedLogAdapter.notifyDataSetChanged()
            }

            disable_publish.visibility = View.VISIBLE

            action_publish_feed.setCustomDrawable(R.mipmap.publish_icon_feed_disable, Position.LEFT, width24, width24)
            action_publish_notice.setCustomDrawable(R.mipmap.publish_icon_notice_disable, Position.LEFT, width24, width24)

        }


    }

    /**
     * Hides the layout at once and then plays the fade-out. The add icon returns only when the
     * animation ends. actionIsPressed is cleared straight away, so the next tap or back press
     * already treats the menu as closed.
     */
    private fun closePublish() {

        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.duration = 200
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                action_publish.setBackgroundResource(R.drawable.home_button_add)
            }

            override fun onAnimationStart(p0: Animation?) {

            }
        })

        publish_layout.visibility = View.GONE
        publish_layout.startAnimation(alphaAnimation)

        actionIsPressed = false
    }

    /**
     * Plays the fade-in and makes the layout visible. The button switches to the close icon once
     * the animation ends.
     */
    private fun openPublish(view: View) {
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.duration = 200

        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                action_publish.setBackgroundResource(R.drawable.home_button_close)
            }

            override fun onAnimationStart(p0: Animation?) {
            }
        })
        publish_layout.startAnimation(alphaAnimation)
        publish_layout.visibility = View.VISIBLE
        actionIsPressed = true

    }

    /**
     * The two tabs map to fragmentList indexes 0 (feeds) and 1 (notifications). UPLOAD_FINISH and
     * PUBLISH_NOTICE rely on that order when they select pages 0 and 1.
     */
    private fun initTab() {
        val tabsTitles = resources.getStringArray(R.array.home_tab_title)

        val tabs = arrayOf<CustomTabEntity>(
                TabEntity(tabsTitles[0], 0, 0),
                TabEntity(tabsTitles[1], 0, 0))


        page_tab.setTabData(arrayListOf(*tabs))


        //添加 fragment
        fragmentList.clear()

        fragmentList.add(FeedsFragment())
        fragmentList.add(NotificationFragment())

        // Each fragment gets loadFinishListener so it can report whether it scrolls and ask for
        // the publish button to be shown or hidden.
        fragmentList.forEach { fragment ->
            fragment.setHomeListener(loadFinishListener)
        }

        content_main.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int) = fragmentList[position]

            override fun getCount() = fragmentList.size

            // Stores the fragment the pager currently treats as primary in mCurrent.
            override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
                super.setPrimaryItem(container, position, `object`)
                mCurrent = `object` as BaseFragment
            }
        }

        page_tab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {

            }

            override fun onTabSelect(position: Int) {
                content_main.currentItem = position
            }
        })

        // Keeps the tab strip in step with swipes, and reapplies the app bar scroll flags for the
        // new page's scrollable value.
        content_main.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                page_tab.currentTab = position
                resetCollapsingFlag(fragmentList[position].scrollable)

                //page 切换也需要把发布显示出来
                showPublishFAB(true)
            }
        })

        // An offset of 0 means the bar is fully expanded, so the small toolbar content is hidden.
        // An absolute offset of at least totalScrollRange means fully collapsed, so the small
        // items are opaque. In between, alpha scales with the offset: with a range of 200 and an
        // offset of -50, the alpha is 50 / 200 * 255 = 63.75, which truncates to 63.
        app_bar_layout.addOnOffsetChangedListener { _, verticalOffset ->

            if (verticalOffset == 0) {
                toolbar_content_layout.visibility = View.INVISIBLE
                menu_contacts.drawable.alpha = 255
            } else {

                if (abs(verticalOffset) >= app_bar_layout.totalScrollRange) {
                    toolbar_home.visibility = View.VISIBLE
                    nav_icon_home_small.drawable?.alpha = 255
                    nav_title_home_small.setTextColor(android.graphics.Color.argb(255, 62, 60, 70))
                    menu_contacts_small.drawable.alpha = 255
                } else {
                    toolbar_content_layout.visibility = View.VISIBLE
                    toolbar_home.visibility = View.VISIBLE

                    val alpha = (abs(verticalOffset).toFloat() / abs(app_bar_layout.totalScrollRange) * 255).toInt()

                    nav_icon_home_small.drawable?.alpha = alpha
                    nav_title_home_small.setTextColor(android.graphics.Color.argb(alpha, 62, 60, 70))
                    menu_contacts_small.drawable.alpha = alpha
                }

            }
        }

    }

    /**
     * EXIT_UNTIL_COLLAPSED and SNAP are always set, and SCROLL is added only when canScroll is
     * true. AppBarLayout ignores the other flags without SCROLL, so a page that does not scroll
     * keeps the header fixed.
     */
    fun resetCollapsingFlag(canScroll: Boolean) {
        val layoutParams = collapsing_layout.layoutParams as AppBarLayout.LayoutParams

        //当前页面是否可以滑动的，如果可以滑动，应该是最前端头部也是需要展示出啦额
        layoutParams.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP or if (canScroll) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL else 0
        collapsing_layout.layoutParams = layoutParams
    }

    private fun initView() {

        setSupportActionBar(toolbar_home)

        log_out.setOnClickListener { showLogoutDialog() }

        nav_icon_home.setOnClickListener { drawer.openDrawer(Gravity.START) }

        nav_icon_home_small.setOnClickListener { drawer.openDrawer(Gravity.START) }

        menu_contacts.setOnClickListener { jumpContacts() }

        menu_contacts_small.setOnClickListener { jumpContacts() }

        // Consuming every touch on the drawer panel keeps taps on its empty areas from passing
        // through to the home content behind it.
        drawer_layout.setOnTouchListener { _, _ -> true }

        // Opens the avatar picker only when NetWork.checkNetwork() passes, since the cropped
        // result is uploaded right away.
        header_image.setOnClickListener {
            if (NetWork.checkNetwork()) {
                pickPhoto()
            }
        }

        upload_view.upload_pause.setOnClickListener {
            //do nothing
        }

        upload_view.upload_continue.setOnClickListener { continueUpload() }

        upload_view.upload_cancel.setOnClickListener { showCancelUploadDialog() }

        upload_view.upload_detail.setOnClickListener { UploadDetailActivity.actionStart(this) }

        // Returning false leaves the long press unconsumed after the copy.
        wechat_service.setOnLongClickListener {
            copyWeChat()
            false
        }

        version_name.text = getString(R.string.version_name, "1.4.1.12")
    }

    /**
     * Copies the value that setContacts saved under "wechat_service" and confirms with a toast.
     */
    private fun copyWeChat() {
        val clipData = ClipData.newPlainText("copy from comment", Prefs.getString("wechat_service"))
        clipManager.primaryClip = clipData
        ToastUtils.toast(getString(R.string.copy_done))
    }

    /**
     * The positive button calls presenter.logout, and the result comes back through onLogOut.
     */
    private fun showLogoutDialog() {
        val dialog = ConfirmDialog(this)
        dialog.builder
                .setTitle(getString(R.string.log_out))
                .setMessage(getString(R.string.exit_login_confirm))
                .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    presenter.logout()
                }
                .setNegativeButton(getString(R.string.let_me_think), null)
                .setCancelable(true)
                .show()
    }

    /**
     * Works only with a network. Without Wi-Fi, and unless UploadService.allowUploadWithoutWiFi is
     * set, the user is asked first, and the upload resumes only when the answer is true.
     */
    private fun continueUpload() {
        if (NetWork.checkNetwork()) {
            val canNotDirectUpload = !NetWork.isWifiAvailable() && !UploadService.allowUploadWithoutWiFi

            if (canNotDirectUpload) {
                TaskServiceUtil.tipStartServiceNoWiFi(this, object : DataListener<Boolean> {
                    override fun onComplete(result: Boolean) {
                        if (result) {
                            resumeUploadService()
                        }
                    }

                })
            } else {
                resumeUploadService()
            }
        }
    }

    private fun showCancelUploadDialog() {
        val confirmDialog = ConfirmDialog(this)

        confirmDialog.builder
                .setMessage(R.string.cancel_upload_warn)
                .setPositiveButton(R.string.confirm) { _, _ ->
                    cancelUpload()
                }
                .setNegativeButton(R.string.let_me_think, null)
                .setCancelable(false)
                .show()
    }

    /**
     * Publishes the cancel event to the running service, clears the failed, missing and pending
     * task lists, then hides the banner.
     */
    private fun cancelUpload() {
        val msg = Message.obtain(null, Events.UPLOAD_SERVICE_CANCEL)
        EventManager.publishEvent(msg)
        TaskServiceUtil.clearFailedTasks()
        TaskServiceUtil.clearNotExitTasks()
        TaskServiceUtil.clearUploadTasks()
        upload_view.visibility = View.GONE
    }

    /**
     * A running service is pointed at the banner again and told to resume through an event.
     * Otherwise a new service is started with uploadTasks, and the not-null assertion requires
     * that list to exist.
     */
    private fun resumeUploadService() {
        if (TaskServiceUtil.isServiceRunning(App.instance, UploadService::class.java.name)) {
            App.uploadProgresslistener = upload_view.listener
            val msg = Message.obtain(null, Events.UPLOAD_SERVICE_RESUME)
            EventManager.publishEvent(msg)
        } else {
            TaskServiceUtil.startTask(App.instance, TaskServiceUtil.uploadTasks!!)
        }
    }

    /**
     * Adds up the three task lists, counting null as 0. The banner shows the first non-empty list
     * in this order: pending uploads, failed, missing. Pending uploads resume by themselves on
     * Wi-Fi. Otherwise they are shown paused with done = fullSize minus remaining, so 10 queued
     * with 4 left shows 6 done. The banner is hidden when all three lists are empty.
     */
    private fun checkTasks() {
        val uploadTasks = TaskServiceUtil.uploadTasks
        val failedTasks = TaskServiceUtil.failedTasks
        val notExistedTasks = TaskServiceUtil.notExitedTasks

        var count = 0

        if (uploadTasks != null) {
            count += uploadTasks.size
        }

        if (failedTasks != null) {
            count += failedTasks.size
        }

        if (notExistedTasks != null) {
            count += notExistedTasks.size
        }

        runOnUiThread {

            val fullSize = Prefs.getInt("upload_queue_count")

            when {

                uploadTasks != null && uploadTasks.size > 0 -> {


                    upload_view.visibility = View.VISIBLE
                    upload_view.title = uploadTasks[0].title
                    upload_view.digest = uploadTasks[0].localUrl

                    if (NetWork.isWifiAvailable()) {//wifi 下自动继续

                        LogUtils.d("Wifi 下自动传了")
                        resumeUploadService()
                    } else {
                        upload_view.listener.onUploadPause(0, fullSize, fullSize - uploadTasks.size, getString(R.string.in_pause))

                    }
                }

                failedTasks != null && failedTasks.size > 0 -> {
                    upload_view.visibility = View.VISIBLE
                    upload_view.title = failedTasks[0].title
                    upload_view.digest = failedTasks[0].localUrl

                    upload_view.listener.onUploadFinish(0, failedTasks.size, 0)
                }

                notExistedTasks != null && notExistedTasks.size > 0 -> {
                    upload_view.visibility = View.VISIBLE
                    upload_view.title = notExistedTasks[0].title
                    upload_view.digest = notExistedTasks[0].localUrl

                    upload_view.listener.onUploadFinish(0, notExistedTasks.size, 0)
                }

                else -> {
                    upload_view.visibility = View.GONE
                    upload_view.listener.onProgressChanged(0, 0, 0, "")
                }

            }

            // The shown total is the larger of the stored queue size and the counted tasks. For
            // example, a count of 12 against a stored 10 shows 12.
            if (fullSize < count) {
                upload_view.count = count
            } else {
                upload_view.count = fullSize
            }
        }
    }

    /**
     * Takes the first contact whose type is "wechat" and, when it has information, shows it and
     * stores it for copyWeChat. A null result or no match leaves the view unchanged.
     */
    override fun setContacts(contacts: ContactQuery.Data?) {
        runOnUiThread {
            if (contacts != null) {
                val wechatServiceNum = contacts.contact()?.firstOrNull { it.type() == "wechat" }

                if (wechatServiceNum != null && wechatServiceNum.information() != null) {
                    //加个 V , 请联系老师
                    val wechat = wechatServiceNum.information()
                    wechat_service.text = getString(R.string.wechat_service, wechat)
                    Prefs.put("wechat_service", wechat!!)
                }
            }
        }
    }


    /**
     * CHOOSE_IMAGE is both the permission request code and the picker request code. The annotation
     * lets EasyPermissions call this method again once storage access is granted. Up to 80 JPEG or
     * PNG images are returned to onActivityResult.
     */
    @AfterPermissionGranted(CHOOSE_IMAGE)
    private fun choosePhoto() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, getString(R.string.need_read_storage), CHOOSE_IMAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            return
        }

        Matisse.from(this@HomeActivity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(false)
                .maxSelectable(80)
                .groupByDate(true)
                .spanCount(4)
                .theme(R.style.Matisse)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.55f)
                .imageEngine(GlideLoader())
                .forResult(CHOOSE_IMAGE)
    }

    /**
     * An empty selection does nothing. A feed pick opens PublishActivity with the images only. A
     * backlog pick also passes the backlog's id, name, description and subject id.
     */
    private fun jumpToPublish(data: Intent?) {
        val result = Matisse.obtainResult(data)

        if (result.size > 0) {
            when (lastChoosePublishType) {
                CHOOSE_FEED -> PublishActivity.actionStart(this, result as ArrayList<Uri>)

                else -> {

                    if (lastClickPublishItem != null && lastClickPublishItem is BackLogQuery.Backlog) {
                        val backlog = lastClickPublishItem as BackLogQuery.Backlog
                        LogUtils.d("item:${backlog.id()},name:${backlog.name()},des:${backlog.description()}")
                        PublishActivity.actionStart(this, result as ArrayList<Uri>, backlog.id(), backlog.name(), backlog.description(), backlog.subject()?.id())
                    }

                }
            }

        }

    }

    /**
     * This is the same permission flow for a single image. Its result goes to obtainAvatar, then
     * to the crop screen, and then to handleCorp for upload.
     */
    @AfterPermissionGranted(CHOOSE_AVATAR)
    private fun pickPhoto() {

        if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this, getString(R.string.need_read_storage), CHOOSE_AVATAR, Manifest.permission.READ_EXTERNAL_STORAGE)
            return
        }

        Matisse.from(this@HomeActivity)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(false)
                .maxSelectable(1)
                .spanCount(4)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .theme(R.style.Matisse)
                .groupByDate(true)
                .thumbnailScale(0.55f)
                .imageEngine(GlideLoader())
                .forResult(CHOOSE_AVATAR)
    }

    /**
     * Loads the avatar into three views and the teacher name into the drawer. Only the first class
     * is used, and its ids are saved to Prefs, where getBacklog and the rest of the app read them.
     */
    override fun loadUserInfo(user: Any) {
        runOnUiThread {

            if (user is TeacherQuery.TeacherInfo) {
                // hasClassInfo is read before the Prefs writes below, so the feed and notification
                // refresh events fire only the first time a class id is stored.
                val hasClassInfo = Prefs.getString("class_id").isNotEmpty()

                (nav_icon_home as ImageView).loadUrl(this, user.avatar(), errorResId = App.place_teacher, isCircle = true)
                (nav_icon_home_small as ImageView).loadUrl(this, user.avatar(), errorResId = App.place_teacher, isCircle = true)
                header_image.loadUrl(this, user.avatar(), errorResId = App.place_teacher, isCircle = true)

                header_name.text = user.name()

                if (user.clazzs() != null && user.clazzs()!!.size > 0) {
                    //对所有基本信息做保存

                    nav_title_home.text = user.clazzs()?.get(0)?.name()
                    nav_title_home_small.text = user.clazzs()?.get(0)?.name()

                    Prefs.put("class_id", user.clazzs()?.get(0)?.id() ?: "")
                    Prefs.put("class_name", user.clazzs()?.get(0)?.name() ?: "")
                    Prefs.put("kind_id", user.clazzs()?.get(0)?.kindergarten_id() ?: "")
                    Prefs.put("user_id", user.id())
                    Prefs.put("user_name", user.name() ?: "")
                    Prefs.put("start_time", user.clazzs()?.get(0)?.term()?.start_time() ?: "")

                    App.class_id=user.clazzs()?.get(0)?.id()

                    if (!hasClassInfo) {
                        //第一次获取到 info 的时候，remake adpter
                        EventManager.publishEvent(Message.obtain(null, Events.FEEDS_REFRESH))
                        EventManager.publishEvent(Message.obtain(null, Events.NOTIFICATION_REFRESH))
                    }
                }
            }
        }
    }


    /**
     * UPLOAD_FINISH refreshes the backlog, updates the banner, stops the service and shows page 0
     * when msg.obj is UploadType.FEED, or page 1 otherwise. Losing the network shows the offline
     * banner and pauses a running upload. Switching to mobile data reloads user info and pauses
     * unless uploads without Wi-Fi are allowed. Switching to Wi-Fi also resumes any pending tasks.
     */
    override fun onNewEvent(msg: Message) {
        super.onNewEvent(msg)

        when (msg.what) {
            Events.UPLOAD_SERVICE_START -> startBindService()

            Events.UPLOAD_FINISH -> {
                presenter.getBacklog(Prefs.getString("class_id"))
                tryToUnbindService()
                launch(UI) {
                    content_main.setCurrentItem(if (msg.obj == UploadType.FEED) 0 else 1, true)
                }
            }

            Events.NETWORK_NOW_NO -> {
                runOnUiThread {
                    if (network_state.visibility != View.VISIBLE) {
                        network_state.visibility = View.VISIBLE
                    }
                }

                if (TaskServiceUtil.isServiceRunning(App.instance, UploadService::class.java.name)) {
                    val event = Message.obtain(null, Events.UPLOAD_SERVICE_PAUSE)
                    EventManager.publishEvent(event)
                }
            }

            Events.NETWORK_NOW_MOBILE -> {

                loadUserInfoAndUploadView()

                if (TaskServiceUtil.isServiceRunning(App.instance, UploadService::class.java.name) && !UploadService.allowUploadWithoutWiFi) {
                    val event = Message.obtain(null, Events.UPLOAD_SERVICE_PAUSE)
                    EventManager.publishEvent(event)
                }
            }

            Events.NETWORK_NOW_WIFI -> {
                loadUserInfoAndUploadView()

                val tasks = TaskServiceUtil.uploadTasks

                if (tasks != null && tasks.size > 0) {
                    resumeUploadService()
                }
            }

            Events.TASKS_REFRESH -> {
                runOnUiThread { checkTasks() }
            }

            Events.BACkLOG_REFRESH -> {
                presenter.getBacklog(Prefs.getString("class_id"))
            }
        }
    }

    /**
     * Reloads user info, cache first, once the presenter exists, and hides the offline banner.
     */
    private fun loadUserInfoAndUploadView() {

        if (hasPresenterInit) {
            presenter.loadUserInfo(Prefs.getString("user_id"), HttpCachePolicy.CACHE_FIRST)
        }

        runOnUiThread {
            if (network_state == null || network_state.visibility != View.GONE) {
                network_state?.visibility = View.GONE
            }
        }

    }

    /**
     * Set by the pager adapter's setPrimaryItem. It is lateinit, so reading it before the pager
     * has chosen a page throws.
     */
    private lateinit var mCurrent: BaseFragment

    /**
     * Only RESULT_OK results are routed. Cancelled picks, crops or notices change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            //头像
            when (requestCode) {
                CHOOSE_AVATAR -> obtainAvatar(data)

                CHOOSE_IMAGE -> jumpToPublish(data)

                HomeActivity.CORP -> handleCorp(data)

                PUBLISH_NOTICE -> {
                    content_main.setCurrentItem(1, true)
                }

                FeedActivity.FEED -> {

                }
            }
        }
    }

    /**
     * The crop intent asked for return-data, so the bitmap arrives in the "data" extra. It is
     * saved at quality 100 to AVATAR_PATH and uploaded.
     */
    private fun handleCorp(data: Intent?) {
        val image = data?.getParcelableExtra<Bitmap>("data")

        if (image != null) {
            save(image, AVATAR_PATH, 100)
            presenter.uploadAvatar(AVATAR_PATH, Prefs.getString("user_id"), object : DataListener<Boolean> {
                override fun onComplete(result: Boolean) {
                    upLoadAvatarFinish(result)
                }

            })
        }
    }

    /**
     * After a successful upload, user info is reloaded with NETWORK_ONLY so the cached profile
     * cannot show the old avatar.
     */
    private fun upLoadAvatarFinish(result: Boolean) {

        if (result) {
            presenter.loadUserInfo(Prefs.getString("user_id"), HttpCachePolicy.NETWORK_ONLY)
        } else {
            ToastUtils.toast(getString(R.string.no_network_tip))
        }
    }


    /**
     * Does nothing when no pending tasks exist. Otherwise it tells the service to resume and binds
     * the banner to the first task, using the stored queue size as the total.
     */
    private fun startBindService() {

        val tasks = TaskServiceUtil.uploadTasks

        if (tasks != null && tasks.size > 0) {

            runOnUiThread {
                EventManager.publishEvent(Message.obtain(null, Events.UPLOAD_SERVICE_RESUME))
                App.uploadProgresslistener = upload_view.listener
                upload_view.visibility = View.VISIBLE
                upload_view.count = Prefs.getInt("upload_queue_count")
                upload_view.digest = tasks[0].localUrl
                upload_view.title = tasks[0].title
                upload_view.listener.onUploadResume()
            }

        }
    }

    /**
     * The backlog is fetched again on every resume. The banner comes either from the running
     * service or, when no service runs, from the stored task lists.
     */
    override fun onResume() {
        super.onResume()

        presenter.getBacklog(Prefs.getString("class_id"))

        App.uploadProgresslistener = upload_view.listener

        if (TaskServiceUtil.isServiceRunning(App.instance, UploadService::class.java.name)) {
            //service 跑着就一直显示着，没有关系
            startBindService()
        } else {
            //读取 SP 看看是否还有任务在里面
            checkTasks()
        }
    }

    /**
     * Updates the banner from whatever task lists remain, then stops the upload service.
     */
    private fun tryToUnbindService() {
        checkTasks()

        LogUtils.d("服务应该被销毁了")
        this@HomeActivity.stopService(Intent(App.instance.applicationContext, UploadService::class.java))
    }

    private var avatarUri: Uri = Uri.EMPTY

    /**
     * Makes sure the cache file exists, then starts the system crop action on the first picked
     * image with a 1:1 aspect and 300 x 300 output, using request code CORP.
     */
    private fun obtainAvatar(data: Intent?) {
        val result = Matisse.obtainResult(data)

        if (result.size > 0) {
            val path = cacheDir.absolutePath + File.separator + "avatar.jpg"
            val file = File(path)

            if (!file.exists()) {
                file.createNewFile()
            }

            avatarUri = Uri.parse(file.absolutePath)

            val it = Intent("com.android.camera.action.CROP")
            it.setDataAndType(result[0], "image/*")
            it.putExtra("crop", "true")
            it.putExtra("aspectX", 1)
            it.putExtra("aspectY", 1)
            it.putExtra("outputX", 300)
            it.putExtra("outputY", 300)
            it.putExtra("return-data", true)
            it.putExtra(MediaStore.EXTRA_OUTPUT, avatarUri)
            it.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            startActivityForResult(it, CORP)
        }
    }

    /**
     * Back first closes the drawer, then the publish menu, and otherwise needs two presses within
     * 1000 ms to exit. A press at t shows the toast, a press at t + 800 exits, and a press at t +
     * 1500 shows the toast again.
     */
    override fun onBackPressed() {

        when {
            drawer.isDrawerOpen(Gravity.START) -> drawer.closeDrawer(Gravity.START)

            actionIsPressed -> closePublish()

            else -> {
                if (Date().time - lastBackTime > 1000) {
                    lastBackTime = Date().time
                    ToastUtils.toast(getString(R.string.click_again_exit))
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    private lateinit var clipManager: ClipboardManager

    /**
     * Initialized when the activity is constructed, so it already exists when initTab passes it to
     * the fragments.
     */
    private val loadFinishListener = object : BaseFragment.HomeListener {
        override fun onLoadFinish(scrollable: Boolean) {
            resetCollapsingFlag(scrollable)
        }

        override fun showPublish(show: Boolean) {
            showPublishFAB(show)
        }
    }


    /**
     * The request codes are distinct, so onActivityResult and the permission callbacks can tell
     * the flows apart. CHOOSE_FEED is -1, so it never matches a backlog adapter position.
     */
    companion object {

        const val PUBLISH_NOTICE = 22005

        var CORP = 22001
            private set
        const val CHOOSE_AVATAR = 22003
        const val CHOOSE_IMAGE = 22002

        const val CHOOSE_FEED = -1

        /**
         * Clears the task and starts a new one, so home becomes the only screen in the back stack,
         * and passes userId as an extra.
         */
        fun actionStart(context: Context, userId: String) {
            val intent = Intent(context, HomeActivity::class.java)
            intent.putExtra("userId", userId)
            intent.flags=Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
