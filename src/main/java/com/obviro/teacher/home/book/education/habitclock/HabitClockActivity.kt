/*
 * Shows one habit clock-in item, whose id arrives as an intent extra, and lets the user share,
 * copy a link to, edit, delete or export statistics for it. HabitClockPresenter, backed by
 * HabitClockModel, does the fetching and calls back into this view through setHabit, onShortUrl,
 * onExportHabitClockStatistics, onLoadFinish and onDeleteFinish. setHabit is the only place that
 * assigns mHabitClock and habitClockData, so every action that reads them depends on that callback
 * having run first. Two pager fragments, all clock-ins and daily statistics, get the same id.
 * Changes are passed to other screens as EventManager messages, and edits made elsewhere return
 * through onNewEvent.
 */
package com.obviro.teacher.home.book.education.habitclock

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Message
import android.util.SparseArray
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.github.ielse.imagewatcher.MImage
import com.obviro.library.ToastUtils
import com.obviro.library.api.Config
import com.obviro.library.api.ExportHabitClockStatisticsMutation
import com.obviro.library.api.HabitClockDailyQuery
import com.obviro.library.api.HabitClockQuery
import com.obviro.library.api.HabitClockStatisticsQuery
import com.obviro.library.api.type.HabitClockSelfVisibleTypeEnum
import com.obviro.library.api.type.VisibleTypeEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.browser.PlayVideoActivity
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.GuardianHabitEdge
import com.obviro.teacher.components.data.HabitClockData
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.QrcodeFeedInfo
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.BitmapUtils
import com.obviro.teacher.components.utils.ClipboardUtil
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.FileShareUtil
import com.obviro.teacher.components.utils.GlideBrowserLoader
import com.obviro.teacher.components.utils.HttpUtils
import com.obviro.teacher.components.utils.IAudioManager
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.ShareTarget
import com.obviro.teacher.components.utils.WXSocialShare
import com.obviro.teacher.components.utils.checkContextCanShowDialog
import com.obviro.teacher.components.utils.isHttpUrl
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.toDetailDateTime
import com.obviro.teacher.components.widgets.ThumbListener
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.home.BusinessManager
import com.obviro.teacher.home.book.response.ChildResponseActivity
import com.obviro.teacher.home.book.response.ResponseMode
import com.obviro.teacher.home.homeland.HomelandChildResponsePageAdapter
import com.obviro.teacher.publish.PublishHabitClockActivity

import kotlinx.android.synthetic.main.activity_habit_clcok.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as the presenter's view through HabitClockContract.IView and receives image-thumbnail taps
 * as a ThumbListener.
 */
class HabitClockActivity : BaseActivity(), HabitClockContract.IView, ThumbListener {

  companion object {

    /**
     * Extra key for the habit id; loadData, initViewpage, deleteHabit, refreshData and onDestroy
     * all read the id back from the intent under this key.
     */
    const val ID = "habitId"

    fun start(context: Context, id: String) {
      context.startActivity(newIntent(context, id))
    }

    fun newIntent(context: Context, habitId: String): Intent {
      val intent = Intent(context, HabitClockActivity::class.java)
      // With SINGLE_TOP plus CLEAR_TOP, an instance already in the task is brought forward and any
      // activities above it are cleared, instead of stacking a second detail screen.
      intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
      intent.putExtra(ID, habitId)
      return intent
    }

  }

  /**
   * A ViewStub can be inflated only once, so the inflated failure view is kept here and reused on
   * later NO_INTERNET results.
   */
  private var defaultFailLayout: View? = null

  /**
   * Becomes true in setHabit; shareHabitClock checks it so it never reads the lateinit mHabitClock
   * before the data has loaded.
   */
  private var habitclockInited: Boolean = false

  lateinit var presenter: HabitClockPresenter

  /**
   * Assigned only in setHabit; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var mHabitClock: HabitClockQuery.HabitClock

  private lateinit var imageWatcher: ImageWatcherHelper

  private lateinit var imageAdapter: HabitImageAdapter

  /**
   * Editable snapshot built in setHabit, handed to the edit screen and patched in onNewEvent;
   * while it is null the edit menu item does nothing.
   */
  private var habitClockData: HabitClockData? = null

  /**
   * Holds the long-pressed image URL so savePhoto can run without arguments, including when
   * EasyPermissions calls it again after a grant.
   */
  var toDownloadUrl = ""

  /**
   * Stays null until the export mutation returns a URL; exportFile does nothing until then.
   */
  private var habitClockStatisticsUrl: String? = null

  private val mSocialShare: WXSocialShare = WXSocialShare()

  /**
   * The contract's paging and list callbacks are left empty or pass straight to the defaults on
   * this screen.
   */
  override fun onLoadMore(loading: Boolean) {

  }

  override fun onHabitClockDaily(data: HabitClockDailyQuery.Data?) {
    super.onHabitClockDaily(data)
  }

  override fun onHabitClockStatistics(data: HabitClockStatisticsQuery.Data) {
    super.onHabitClockStatistics(data)
  }

  override fun addItemsOnFoot(data: java.util.ArrayList<GuardianHabitEdge>, hasMore: Boolean) {

  }

  /**
   * The presenter is created before loadData, which calls it right away; mSocialShare.onCreate is
   * paired with mSocialShare.onDestroy in onDestroy.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_habit_clcok)
    mSocialShare.onCreate(this)
    initPresenter()
    initView()
    initViewpage()
    loadData()
  }

  private fun initView() {
    setSupportActionBar(toolbar_habit)
    supportActionBar?.title = null
    back_bt_habit?.let {
      it.setClick {
        onBackPressed()
      }
    }
    image_list_habit.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    // A long press on a viewed image stores its URL, asks for confirmation, then runs savePhoto.
    imageWatcher = ImageWatcherHelper.with(this, GlideBrowserLoader())
        .setOnPictureLongPressListener { _, image, _ ->
          toDownloadUrl = image.url
          DialogUtil.showSaveFileDialog(this, isVideo = false) {
            savePhoto()
          }
        }
    iv_share.setClick {
      showShareDialog()
    }
  }

  @AfterPermissionGranted(13002)
  fun savePhoto() {
    if (EasyPermissions.hasPermissions(this, WRITE_EXTERNAL_STORAGE)) {
      HttpUtils.downloadPhoto(this, toDownloadUrl)
    } else {
      EasyPermissions.requestPermissions(this,  getString(R.string.need_write_storage), 13002, WRITE_EXTERNAL_STORAGE)
    }
  }

  private fun initPresenter() {
    presenter = HabitClockPresenter(mModel = HabitClockModel())
    presenter.attachView(this)
  }

  /**
   * Page order matters: index 0 is all clock-ins and index 1 is daily statistics, which
   * initBubbleView selects. A missing id becomes an empty string for both fragments.
   */
  private fun initViewpage() {
    val fragmentList = arrayListOf<Fragment>()
    val titles = arrayListOf<String>()
    val habitid = intent.getStringExtra(ID) ?: ""
    fragmentList.add(AllClockFragment.newInstance(habitid))
    fragmentList.add(DailyStatisticsFragment.newInstance(habitid))
    titles.add(getString(R.string.all_clock))
    titles.add(getString(R.string.daily_statistics))
    view_pager?.adapter = HomelandChildResponsePageAdapter(fragmentList, titles, supportFragmentManager)
    tab_layout?.setViewPager(view_pager)
  }

  /**
   * A fetch needs a non-empty id and an available network; otherwise the failure layout is shown
   * straight away. onRefresh(true) shows the spinner while the request runs.
   */
  private fun loadData() {
    val id = intent.getStringExtra(ID)
    if (id != null && id.isNotEmpty() && NetWorkUtil.isNetWorkAvailable()) {
      presenter.requestHabitClock(id)
      onRefresh(true)
    } else {
      onLoadFinish(ListResult.NO_INTERNET)
    }
  }

  override fun setData(data: java.util.ArrayList<GuardianHabitEdge>, hasMore: Boolean) {

  }

  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    val inflater = menuInflater
    inflater.inflate(R.menu.habit_menu, menu)
    // The overflow entry starts hidden; setHabit shows it only when the current user is the
    // habit's teacher.
    menu?.findItem(R.id.menu)?.isVisible = false
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when {
      // Edit and delete both need the network; edit also needs habitClockData, so it is ignored
      // before setHabit.
      item.itemId == R.id.habit_edit -> if (NetWorkUtil.checkNetwork()) {
        habitClockData?.let { data ->
          PublishHabitClockActivity.start(this, true, data)
        }
      }
      item.itemId == R.id.habit_delete -> if (NetWorkUtil.checkNetwork()) {
        tipDelete()
      }
      item.itemId == R.id.habit_share -> {
        showShareDialog()
      }
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * Bottom sheet at full width with the timeline option hidden, leaving chat share, copy link and
   * cancel.
   */
  private fun showShareDialog() {
    CustomDialogFragment.Builder.getInstance()
        .setCancelEnableOnTouchOutside(true)
        .setResId(R.layout.dialog_share_to)
        .setNoTitle(true)
        .setCancelable(true)
        .setGravity(Gravity.BOTTOM)
        .setAnimationId(R.anim.action_sheet_dialog_in)
        .setWidthPercentage(1.0f)
        .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
          override fun rootView(rootView: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
            rootView.findViewById<LinearLayout>(R.id.ll_wechat_timeline).visibility = View.GONE
            rootView.findViewById<ImageView>(R.id.iv_share_wechat_chat).setOnClickListener {
              dialog.dismissAllowingStateLoss()
              shareHabitClock()
            }
            rootView.findViewById<LinearLayout>(R.id.ll_copy_link).setOnClickListener {
              // Asks the presenter for a short link using the user token, or an empty string
              // without one, plus a fixed label and the share URL; the result arrives in
              // onShortUrl.
              presenter.genShortUrl(UserManager.userToken ?: "",
                  "习惯打卡", "${mHabitClock.shareUrl()}")
              dialog.dismissAllowingStateLoss()
            }
            rootView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
              dialog.dismissAllowingStateLoss()
            }
          }
        }).show(supportFragmentManager)
  }

  /**
   * Uses the short link only if it looks like an HTTP URL and otherwise falls back to the habit's
   * own share URL. The title, including its fixed prefix, is cut to 25 characters plus an
   * ellipsis: a 30-character string becomes 26 characters. The title, URL and a fixed suffix are
   * then copied to the clipboard.
   */
  override fun onShortUrl(url: String) {
    val realUrl = url.takeIf { it.isHttpUrl() }
        ?: mHabitClock.shareUrl()
    val title = "老师发布了「习惯打卡」${mHabitClock.title()}".let {
      if (it.length > 25) {
        it.take(25) + "…"
      } else it
    }
    val copyText = "$title $realUrl 快打开【小树苗】进行查看吧"
    ClipboardUtil.copyText(this, copyText)
    val message = getString(R.string.copy_link_share_parent)
    ToastUtils.toast(message)
  }

  /**
   * Returns early until the habit has loaded or when there is no network. The first image is the
   * thumbnail, and the launcher icon is used when there is no image URL.
   */
  fun shareHabitClock() {
    if (!habitclockInited || !NetWorkUtil.checkNetwork())
      return
    val imageUrl = mHabitClock.images()?.getOrNull(0)?.url()
    if (imageUrl.isNullOrBlank()) {
      val bmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
      shareToWechat(bmp)
    } else {
      Glide.with(this)
          .asBitmap()
          .load(imageUrl)
          .into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
              val thumbBmp: Bitmap = when {
                // Scaled only when both sides exceed 100 px, and always to 100 by 100: 800×600
                // becomes 100×100 without keeping its aspect ratio, while 80×400 is sent
                // unchanged.
                resource.height > 100 && resource.width > 100 -> {
                  Bitmap.createScaledBitmap(resource, 100, 100, true)
                }
                else -> resource
              }
              shareToWechat(thumbBmp ?: BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
            }
          })
    }
  }

  /**
   * Shares a web-page card to a chat with the bitmap as a byte array; if the habit has no share
   * URL, nothing is sent.
   */
  private fun shareToWechat(bitmap: Bitmap) {
    val title = getString(R.string.habit_share_card_title, mHabitClock.title() ?: "")
    val description = getString(R.string.habit_share_card_content)
    mHabitClock.shareUrl()?.let { url ->
      mSocialShare.shareWebPage(title, description, url, BitmapUtils.readByteArrayFromBitmap(bitmap), ShareTarget.CHAT)
    }
  }

  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    // Any touch-down anywhere hides the guide bubble.
    if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
      bubble_view?.visibility = View.GONE
    }
    return super.dispatchTouchEvent(ev)
  }

  /**
   * One-time guide: after 200 ms the bubble is placed 38 dp above the tab strip and tab 1 is
   * selected. Right margin example: with a 1080 px screen at density 3, dip2px(174) is 522, so
   * (540 − 522) / 2 gives 9 px. Setting the flag keeps the guide from showing again.
   */
  private fun initBubbleView() {
    if (!UserConfig.hadShowDailyStatisticsGuide) {
      bubble_view?.postDelayed({
        bubble_view?.apply {
          val params = layoutParams as FrameLayout.LayoutParams
          params.topMargin = tab_layout.top - DensityUtil.dip2px(38f)
          params.rightMargin = (DensityUtil.getScreenWidth(this@HabitClockActivity) / 2 - DensityUtil.dip2px(174f)) / 2
          visibility = View.VISIBLE
          tab_layout.currentTab = 1
        }
        UserConfig.hadShowDailyStatisticsGuide = true
      }, 200)
    }
  }

  /**
   * Deletion only happens through the positive button. The dialog is shown only when the context
   * is still able to display one.
   */
  private fun tipDelete() {
    val dialog = ConfirmDialog(this).builder
        .setTitle(R.string.delete_habit_title)
        .setMessage(R.string.delete_habit_content)
        .setPositiveButton(getString(R.string.delete)) { d, _ ->
          d.dismiss()
          deleteHabit()
        }.setNegativeButton(getString(R.string.cancel), null)
        .setCancelable(true)
        .create()
    if (checkContextCanShowDialog(this@HabitClockActivity)) {
      dialog.show()
    }
  }

  /**
   * The outcome comes back in onDeleteFinish.
   */
  private fun deleteHabit() {
    val id = intent.getStringExtra(ID)
    if (id != null) {
      presenter.deleteHabit(id)
    }
  }

  override fun onRefresh(refreshing: Boolean) {
    if (refreshing) {
      spin_kit_habit.visibility = View.VISIBLE
    } else {
      spin_kit_habit.visibility = View.GONE
    }
  }

  /**
   * Runs when the presenter delivers the habit. It marks the data as loaded, decides whether the
   * viewer is the sending teacher and starts the statistics export so a file URL is ready for the
   * export action.
   */
  override fun setHabit(habitClock: HabitClockQuery.HabitClock) {
    habitclockInited = true
    mHabitClock = habitClock
    val sendByTeacher = habitClock.teacher()?.id() == UserManager.userId
    val params = iv_share.layoutParams as ViewGroup.MarginLayoutParams
    // When the viewer is not the teacher, the overflow menu stays hidden and the share icon gets a
    // 16 dp right margin.
    if (!sendByTeacher) {
      params.setMargins(0, 0, DensityUtil.dip2px(16f), 0)
    }
    iv_share.layoutParams = params
    iv_share?.visibility = View.VISIBLE
    toolbar_habit?.menu?.findItem(R.id.menu)?.isVisible = sendByTeacher
    val show: Boolean = habitClock.teacher()?.id() == UserManager.userId
    toolbar_habit?.menu?.findItem(R.id.menu)?.isVisible = show
    content_layout?.visibility = View.VISIBLE
    initBubbleView()
    presenter.exportHabitClockStatistics(habitClock.id())
    habit_title.text = habitClock.title()
    habit_content.text = habitClock.content()
    val imageList = ArrayList<Image>()
    habitClock.images()?.forEach { imageList.add(Image(it.id(), it.url(), it.rotation().toFloat())) }
    val video = habitClock.video()
    // A video takes precedence: when one exists, the image strip is hidden even if images are
    // present.
    if (video != null) {
      video_layout?.visibility = View.VISIBLE
      image_list_habit.visibility = View.GONE
      val imageUrl = video.image().url()
      val rotation = video.image().rotation()
      val iOptions = ImageOptions(imageUrl, corner = 4f, rotation = rotation.toFloat())
      iv_video_cover.loadUrl(iOptions)
      val feedInfo = QrcodeFeedInfo(habitClock.title(), habitClock.createdAt())
      iv_play_video.setClick {
        PlayVideoActivity.actionStart(this, video.url(), video.image().url(), feedInfo)
      }
    } else {
      video_layout?.visibility = View.GONE
      if (imageList.size > 0) {
        image_list_habit.visibility = View.VISIBLE
        imageAdapter = HabitImageAdapter(this, imageList, this)
        image_list_habit?.adapter = imageAdapter
      } else {
        image_list_habit.visibility = View.GONE
      }
    }
    // Opening the child-response list is only wired up when the habit was not sent to all current
    // children.
    if (habitClock.visibleType() != VisibleTypeEnum.ALL_CURRENT_CHILDREN) {
      send_info_habit.setClick {
        ChildResponseActivity.actionStart(this, habitClock.id(), ResponseMode.MODE_HABIT_SENT_DETAIL)
      }
    }
    export_action?.setClick {
      exportFile()
    }
    when {
      // Only GUARDIAN_SELF shows the invisible flag; every other value, including null, shows the
      // visible one.
      habitClock.selfVisibleType() == HabitClockSelfVisibleTypeEnum.GUARDIAN_SELF -> {
        habit_self_visible_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_invisible_flag, 0, 0, 0)
        habit_self_visible_type.text = getString(R.string.habit_invisible)
      }
      else -> {
        habit_self_visible_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_visible_flag, 0, 0, 0)
        habit_self_visible_type.text = getString(R.string.habit_visible)
      }
    }
    habit_target?.text = getString(R.string.habit_target_detail, habitClock.targetDays())
    habit_end_date?.text = getString(R.string.habit_clock_end_date, habitClock.endDate())
    send_info_habit.visibility = View.VISIBLE
    val info = getString(R.string.send_teacher_time_detail, habitClock.createdAt()?.toDetailDateTime(),
        habitClock.teacher()?.nickname(), getSendType(habitClock))
    send_info_habit.text = info
    // Missing lists count as zero; with 3 finished and 5 unfinished the text is built from 3 and
    // 8.
    val finishedNum = habitClock.finishedStudents()?.size ?: 0
    val unfinishedNum = habitClock.unfinishedStudents()?.size ?: 0
    val finished = getString(R.string.had_habit_count, finishedNum, finishedNum + unfinishedNum)
    // event carrying the finished count text
    val msg = Message.obtain(null, Events.REFRESH_HABIT_FINISH_COUNT)
    msg.obj = finished
    // The finished-count event is published 500 ms later rather than immediately.
    content_layout?.postDelayed(Runnable {
      EventManager.publishEvent(msg)
    }, 500)
    // Rebuilt on every setHabit; content is taken from description(), not from the content() shown
    // on screen.
    habitClockData = HabitClockData().apply {
      id = habitClock.id()
      title = habitClock.title()
      content = habitClock.description()
      startDate = habitClock.rawBeginDate()
      endDate = habitClock.rawEndDate()
      endDateCount = habitClock.endDate()
      targetDays = habitClock.targetDays()
    }
    initExpandView()
  }

  /**
   * Whether the text can expand is only checked after it has been laid out. Expanding is one-way:
   * the button hides itself after the first tap.
   */
  private fun initExpandView() {
    habit_content?.post {
      if (habit_content.canExpand()) {
        habit_content.collapse()
        tv_expand.visibility = View.VISIBLE
      } else {
        tv_expand.visibility = View.GONE
      }
    }
    tv_expand?.setClick {
      if (!habit_content.isExpanded) {
        habit_content.expand()
      }
      tv_expand.visibility = View.GONE
    }
  }

  /**
   * EasyPermissions re-invokes this method once request code 13003 is granted; the file is
   * downloaded to the report path and then shared.
   */
  @AfterPermissionGranted(13003)
  private fun exportFile() {
    if (EasyPermissions.hasPermissions(this, WRITE_EXTERNAL_STORAGE)) {
      habitClockStatisticsUrl?.let { fileUrl ->
        FileShareUtil.downloadFileAndShare(this, fileUrl, Config.HABIT_CLOCK_REPORT_PATH)
      }
    } else {
      EasyPermissions.requestPermissions(this,  getString(R.string.need_write_storage), 13003, WRITE_EXTERNAL_STORAGE)
    }
  }

  /**
   * Keeps the previous URL if the response has none.
   */
  override fun onExportHabitClockStatistics(data: ExportHabitClockStatisticsMutation.Data) {
    data.exportHabitClockStatistics()?.habitClockStatisticsUrl()?.let { fileUrl ->
      habitClockStatisticsUrl = fileUrl
    }
  }

  override fun onLoadFinish(result: ListResult) {
    when (result) {
      // An empty result inflates the no-data stub and broadcasts a habit-clock refresh.
      ListResult.NO_DATA -> {
        stub_no_data?.inflate()
        // habit clock refresh event
        val msg = Message.obtain(null, Events.HABIT_CLOCK_REFRESH)
        EventManager.publishEvent(msg)
      }
      ListResult.NORMAL -> defaultFailLayout?.visibility = View.GONE
      // Hides the spinner and shows the cached failure view. Reload checks the network again
      // before hiding the view and fetching once more.
      ListResult.NO_INTERNET -> {
        onRefresh(false)
        if (defaultFailLayout == null) {
          defaultFailLayout = stub_habit_fail?.inflate()
        }
        defaultFailLayout?.visibility = View.VISIBLE
        defaultFailLayout?.findViewById<TextView>(R.id.reload)
            ?.setClick {
              if (NetWorkUtil.checkNetwork()) {
                defaultFailLayout?.visibility = View.GONE
                refreshData()
              }
            }
      }
      else -> {
      }
    }
  }

  private fun refreshData() {
    intent.getStringExtra(ID)?.let {
      presenter.requestHabitClock(it)
    }
  }

  /**
   * On success the screen toasts, broadcasts a refresh and closes; on failure it only toasts and
   * stays open.
   */
  override fun onDeleteFinish(result: Boolean) {
    if (result) {
      val message = getString(R.string.delete_success)
      ToastUtils.toast(message)
      // habit clock refresh event
      val msg = Message.obtain(null, Events.HABIT_CLOCK_REFRESH)
      EventManager.publishEvent(msg)
      finish()
    } else {
      val message = getString(R.string.delete_fail)
      ToastUtils.toast(message)
    }
  }

  /**
   * Maps each thumbnail's position to its view so the image watcher can animate from the tapped
   * one.
   */
  override fun onThumbClick(view: ImageView, viewList: ArrayList<ImageView>, urlList: ArrayList<MImage>) {
    val rect: SparseArray<ImageView> = SparseArray()
    for ((index, value) in viewList.withIndex()) {
      rect.put(index, value)
    }
    imageWatcher.show(view, rect, urlList)
  }

  /**
   * Selected-children habits show the visible student count; every other visible type shows the
   * publish-to-all text.
   */
  private fun getSendType(habitClock: HabitClockQuery.HabitClock): String {
    return StringBuilder().also {
      if (habitClock.visibleType() == VisibleTypeEnum.SELECTED_CHILDREN) {
        it.append(App.instance.getString(R.string.sent_count, habitClock.visibleStudentsCount()))
      } else {
        it.append(App.instance.getString(R.string.publish_type_all))
      }
    }.toString()
  }

  /**
   * Applies edits made on the publish screen: non-null fields update the views, while the snapshot
   * fields are copied over as they are, nulls included. Any error while reading the parcel is
   * caught and printed.
   */
  override fun onNewEvent(msg: Message) {
    when (msg.what) {
      // habit clock edited event
      Events.REFRESH_HABIT_CLOCK -> {
        try {
          val data = msg.data.getParcelable<HabitClockData>("habitClock")
          data?.title?.let {
            habit_title.text = it
          }
          data?.content?.let {
            habit_content.text = it
          }
          data?.targetDays?.let {
            habit_target?.text = getString(R.string.habit_target_detail, it)
          }
          data?.endDateCount?.let {
            habit_end_date?.text = getString(R.string.habit_clock_end_date, it)
          }
          habitClockData?.title = data?.title
          habitClockData?.content = data?.content
          habitClockData?.endDate = data?.endDate
          habitClockData?.endDateCount = data?.endDateCount
          habitClockData?.targetDays = data?.targetDays
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
  }

  /**
   * Marks the habit as shown under its id, or an empty string, detaches the presenter, stops any
   * audio that is not idle and releases the share helper.
   */
  override fun onDestroy() {
    super.onDestroy()
    val id = intent.getStringExtra(ID)
    BusinessManager.markHabitShows(id?:"")
    presenter.detachView()
    if (IAudioManager.state != IAudioManager.State.IDLE) {
      IAudioManager.stopPlay()
    }
    mSocialShare.onDestroy(this)
  }

}
