/*
 * Shows one notice or share board item, fetched by id through HomelandPresenter, and lets the
 * viewer share it to WeChat, copy its link, edit or delete it, remind parents and file it into the
 * garden library. onCreate reads the intent extras, builds the views, attaches the presenter and
 * requests the item. The presenter answers through the HomelandContract.IView callbacks, mainly
 * setNotification, onLoadFinish, onDeleteFinished, the loadCreateRemind pair and onShortUrl.
 * setNotification stores the Board, its type and its share URL. The menu, share, copy and remind
 * actions all read these fields, together with the child lists and class fields that
 * initChildResponseView fills.
 */
package com.obviro.teacher.home.homeland

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Message
import android.util.SparseArray
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.github.ielse.imagewatcher.MImage
import com.google.gson.Gson
import com.joooonho.SelectableRoundedImageView
import com.obviro.library.ToastUtils
import com.obviro.library.api.NoticeQuery.Board
import com.obviro.library.api.fragment.BoardFragment.Edge
import com.obviro.library.api.type.BoardEnum
import com.obviro.library.api.type.KindergartenLibraryAuthorEnum
import com.obviro.library.api.type.KindergartenLibraryOriginEnum
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.library.track.NoticeShareToWechatClickEvent
import com.obviro.library.track.TrackManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.diffCallbacks.ImageDiffCallback
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.BitmapUtils
import com.obviro.teacher.components.utils.ClipboardUtil
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.GlideBrowserLoader
import com.obviro.teacher.components.utils.HttpUtils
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
import com.obviro.teacher.home.garden.put.PutInGardenLibraryUtil
import com.obviro.teacher.publish.HomelandType
import com.obviro.teacher.publish.PublishHomeLandActivity
import com.obviro.teacher.publish.PublishImageAdapter

import kotlinx.android.synthetic.main.activity_notification.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * 通知页面
 *
 */
class NotificationActivity : BaseActivity(), HomelandContract.IView, ThumbListener {

    /**
     * Created on first use, which is the attachView call in onCreate. It is detached in onDestroy
     * and also right after a successful delete.
     */
    private val presenter : HomelandPresenter by lazy {HomelandPresenter(HomelandModel)}

    /**
     * Null until setNotification runs. The share, copy and edit menu actions check it, so they do
     * nothing before the first load.
     */
    private var notificationData: Board? = null
    /**
     * Read from the "noticeId" extra, or empty if the extra is absent. It is passed to
     * requestNotification, deleteNotification and createRemind.
     */
    private var noticeId = "" // 分享墙 id
    /**
     * Empty until setNotification copies the board's share URL. The copy menu action, WeChat
     * sharing and the short-link fallback in onShortUrl all read it.
     */
    internal var shareUrl = "" // 分享墙链接
    /**
     * When true, initExampleView and onLoadFinish hide the remind bar and the garden library
     * entry, and onCreateOptionsMenu adds no menu.
     */
    private var isExample: Boolean = false
    /**
     * A one-shot flag. initChildResponseView scrolls to the response section once and then clears
     * it, so a later refresh does not scroll again.
     */
    private var viewResponse: Boolean = false
    private val mSocialShare = WXSocialShare()
    /**
     * Inflated from stub_homeland_fail the first time onLoadFinish gets NO_INTERNET. Null until
     * then, which is why every use of it is null-safe.
     */
    private var defaultFailLayout: View? = null

    private lateinit var imageAdapter: PublishImageAdapter
    private lateinit var imageWatcher: ImageWatcherHelper
    /**
     * Set by the image watcher's long-press handler before savePhoto runs. It stays set while the
     * storage permission is requested, so the retry after the grant downloads the same URL.
     */
    internal var toDownloadUrl: String = "" // 要下载的图片 URL
    /**
     * Null until setNotification. Every check compares it with BoardEnum.NOTICE, so a null value
     * takes the share branch.
     */
    internal var noticeType : BoardEnum? = null

    /**
     * The children a second reminder is sent to: the unconfirmed children when there are any,
     * otherwise the confirmed ones.
     */
    private var negativeChildren = ArrayList<Child>()
    private var confirmedChildren = ArrayList<Child>()
    private var unconfirmedChildren = ArrayList<Child>()
    /**
     * Copied from the board in initChildResponseView. In the remind dialog, a value below 1 greys
     * out the SMS option and its click does nothing.
     */
    internal var smsCount = 0
    /**
     * Starts from UserManager. initChildResponseView replaces it with the class of the first
     * listed student, and trackClickShareToWechat reads it.
     */
    internal var currentClazzId: String? = UserManager.clazzId
    /**
     * Starts from UserManager and is replaced in the same way as currentClazzId. The share branch
     * of shareToWechat puts it into the WeChat message text.
     */
    internal var clazzName: String? = UserManager.clazzName

    companion object {
        /**
         * Both flags default to false, so a plain call opens a normal, non-example item without
         * scrolling to the responses.
         */
        fun start(context: Context, noticeId: String, isExample: Boolean = false, viewResponse: Boolean = false) {
            Intent(context, NotificationActivity::class.java)
                .apply {
                    putExtra("noticeId", noticeId)
                    putExtra("isExample", isExample)
                    putExtra("viewResponse", viewResponse)
                }
                .run {
                    context.startActivity(this)
                }
        }

        /**
         * Sets only noticeId, so onCreate reads isExample and viewResponse as false.
         */
        fun newIntent(context: Context, noticeId: String): Intent{
            val intent = Intent(context, NotificationActivity::class.java)
            intent.putExtra("noticeId",noticeId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        noticeId = intent.getStringExtra("noticeId") ?: ""
        isExample = intent.getBooleanExtra("isExample", false)
        viewResponse = intent.getBooleanExtra("viewResponse", false)
        initActionBar()
        // Must run before the first request, because setNotification uses the lateinit
        // imageAdapter that this call creates.
        initContentView()
        presenter.attachView(this)
        // When offline, no request is made. NO_INTERNET shows the failure layout, whose reload
        // button retries once the network is back.
        if (NetWorkUtil.checkNetwork()) {
            refreshData()
        } else {
            onLoadFinish(ListResult.NO_INTERNET)
        }
        // Paired with mSocialShare.onDestroy in onDestroy.
        mSocialShare.onCreate(this)
    }

    private fun initActionBar() {
        // The toolbar is used as the action bar only if the layout provides it. Its title is
        // blanked, and title_homeland_detail shows the heading instead.
        this.toolbar_notification?.let {
            setSupportActionBar(it)
        }
        supportActionBar?.title = ""

        this.finish_notification?.setClick {
            onBackPressed()
        }
    }

    private fun initContentView() {
        // Thumbnails are shown three per row.
        val layoutManager = GridLayoutManager(this, 3)
        this.image_list_notice?.layoutManager = layoutManager
        imageAdapter = PublishImageAdapter(this, 0, false)
        this.image_list_notice?.adapter = imageAdapter
        // Thumbnail taps come back to onThumbClick, which opens them in the image watcher.
        imageAdapter.setThumbListener(this)
        // The watcher is built once. A long press on a picture stores its URL and opens the save
        // dialog, which calls savePhoto when chosen.
        ImageWatcherHelper
            .with(this, GlideBrowserLoader())
            .setOnPictureLongPressListener { iv, mImage, position ->
                toDownloadUrl = mImage.url
                DialogUtil.showSaveFileDialog(this, false, this::savePhoto)
            }.run {
                imageWatcher = this
            }
    }

    /**
     * The example branch hides the library entry and the remind bar and removes the bottom
     * padding. The normal branch shows the remind bar with 68dp of bottom padding. It leaves the
     * library entry to loadGardenLibraryStatus, which runs just before this in setNotification.
     */
    private fun initExampleView() {
        if (isExample) {
            this.iv_example.visibility = View.VISIBLE
            this.ll_put_in_garden_library.visibility = View.GONE
            this.remind_view.visibility = View.GONE
            this.content_notice_layout?.setPadding(0, 0, 0, 0)

        } else{
            this.iv_example.visibility = View.GONE
            this.remind_view.visibility = View.VISIBLE
            this.content_notice_layout?.setPadding(0, 0, 0, DensityUtil.dip2px(68F))
        }
    }

    /**
     * Copies the views into a SparseArray keyed by position, so keys match urlList indexes. For
     * example, three thumbnails give keys 0, 1 and 2 for urls 0, 1 and 2.
     */
    override fun onThumbClick(view: ImageView, viewList: ArrayList<ImageView>, urlList: ArrayList<MImage>) {
        val array: SparseArray<ImageView> = SparseArray<ImageView>().apply {
            for ((i , v) in viewList.withIndex()){
                put(i, v)
            }
        }
        imageWatcher.show(view, array, urlList)
    }

    // 13002: request code for the storage permission
    @AfterPermissionGranted(13002)
    internal fun savePhoto() {
        // If write access is already granted, it downloads at once. Otherwise it asks for the
        // permission with code 13002. The @AfterPermissionGranted annotation marks this method for
        // EasyPermissions to run again once that code is granted.
        if (EasyPermissions.hasPermissions(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            HttpUtils.downloadPhoto(this, toDownloadUrl)
        } else {
            EasyPermissions.requestPermissions(this,
                getString(R.string.need_write_storage), 13002,
                "android.permission.WRITE_EXTERNAL_STORAGE")
        }
    }

    /**
     * Example items get no menu. For other items the edit entry starts hidden, and
     * onPrepareOptionsMenu shows it for the item's creator.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (!isExample) {
            menuInflater.inflate(R.menu.menu_notice, menu)
            menu?.findItem(R.id.notice_edit)?.setVisible(false)
            return true
        } else {
            return false
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Before loading, notificationData is null, so this check runs on nothing useful. The
        // invalidateOptionsMenu call in setNotification runs it again once the creator is known.
        if (notificationData?.creator()?.id() == UserManager.userId) {
            menu?.findItem(R.id.notice_edit)?.setVisible(true)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Share, copy and edit do nothing until a board has loaded. Delete needs only noticeId. The
     * result of super is returned in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share -> {
                // Uses clazzName, which initChildResponseView may already have replaced with the
                // class of the responding students.
                this.notificationData?.let {
                    shareToWechat(clazzName?:"")
                }
            }
            R.id.copy -> {
                notificationData?.let {
                    ClipboardUtil.copyText(this, shareUrl)
                    ToastUtils.toast(getString(R.string.copy_link_finish))
                }
            }
            R.id.notice_edit -> {
                notificationData?.let {
                    // The whole Board is serialized with Gson and handed to the editor. When
                    // publishing finishes, onNewEvent receives PUBLISH_HOMELAND_FINISH and closes
                    // this screen.
                    val notice = Gson().toJson(it)
                    PublishHomeLandActivity.editStart(this, true, notice)
                }
            }
            R.id.notice_delete -> {
                confirmDeleteNotification()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun confirmDeleteNotification() {
        // The dialog opens only when checkContextCanShowDialog allows it. The title and message
        // use the notice strings for NOTICE and the share strings otherwise.
        if (checkContextCanShowDialog(this)) {
            ConfirmDialog(this)
                .builder
                .setTitle(getString(if (noticeType == BoardEnum.NOTICE) R.string.delete_notice_title else R.string.delete_share_title))
                .setMessage(getString(if (noticeType == BoardEnum.NOTICE) R.string.delete_notice_confirm_message else R.string.delete_share_confirm_message))
                .setPositiveButton(getString(R.string.confirm), DialogInterface.OnClickListener { dialogInterface, i ->
                    presenter.deleteNotification(noticeId)
                    // Confirming starts the delete; the outcome arrives in onDeleteFinished.
                    dialogInterface.dismiss()
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .create().show()
        }
    }

    override fun setNotification(notification: Board) {
        notificationData = notification
        // Calls onPrepareOptionsMenu again so the edit entry can appear now that the creator is
        // known.
        invalidateOptionsMenu()
        setTypeIcon(notification)
        loadGardenLibraryStatus(notification)
        initExampleView()
        // noticeType is assigned before the heading, initChildResponseView and initRemindAction
        // run, because all three branch on it. The three calls above it do not read it.
        noticeType = notification.type()
        shareUrl = notification.shareUrl()
        this.title_homeland_detail?.text = if (noticeType == BoardEnum.NOTICE) {
            getString(R.string.notice_detail)
        }else {
            getString(R.string.share_detail)
        }
        this.title_notice?.text = notification.title()
        this.content_notice?.text = notification.content()
        // Content is made visible only when it is non-empty. A null or empty content leaves the
        // view's visibility as it is.
        if ((notification.content()?.length ?: 0) > 0) {
            this.content_notice?.visibility = View.VISIBLE
        }

        // The link card appears only for a non-empty linkUrl. Its image loads with a circle crop,
        // shows the bundled placeholder bitmap until it arrives, and a tap opens the link in
        // WebActivity.
        if ((notification.linkUrl()?.length ?: 0) > 0) {
            this.link_notice?.visibility = View.VISIBLE
            val appIconBitmap = BitmapFactory.decodeResource(resources, R.mipmap.pic_place_link)
            this.link_notice?.run {
                this.findViewById<SelectableRoundedImageView>(R.id.land_link_image)?.loadUrl(ImageOptions(url = notification.linkImageUrl(),
                    placeholder = appIconBitmap, circleCrop = true))
            }
            this.link_notice?.run {
                this.findViewById<EmojiAppCompatTextView>(R.id.land_link_text)?.text = notification.linkTitle()
            }
            this.link_notice?.setOnClickListener {
                WebActivity.start(this, notification.linkUrl())
            }
        } else {
            this.link_notice?.visibility = View.GONE
        }
        val images: ArrayList<Image> = ArrayList()
        notification.images()?.let { list ->
            for (image in list) {
                // Each API image becomes an Image: rotation is converted to Float, width and
                // height to Int, and false is passed as the fourth argument.
                images.add(Image(image.id(), image.url(), image.rotation().toFloat(), false, image.width().toInt(), image.height().toInt()))
            }
        }
        // The diff callback compares the adapter's current items with the new list, so a refresh
        // only updates the cells that changed.
        imageAdapter.setItems(images, ImageDiffCallback(imageAdapter.currentItems, images))
        if (images.size == 0) {
            this.image_list_notice?.visibility = View.GONE
        }
        // Fills the sender line with the formatted publish time and the creator's name.
        this.send_info_notice?.text = getString(R.string.notice_time_send_teacher, notification.publishedAt().toDetailDateTime(), notification.creatorName())
        initChildResponseView(notification)
    }

    /**
     * Runs only for ADMIN and SUPER_ADMIN; for other roles the entry is left unchanged. Without a
     * library subjectUrl it offers to put the item in, and success reloads the item so the other
     * branch applies. With a subjectUrl it shows a grey label with an arrow that opens that URL.
     */
    private fun loadGardenLibraryStatus(notification: Board) {
        if (UserManager.currentKind?.loginRole() == RoleEnum.ADMIN || UserManager.currentKind?.loginRole() == RoleEnum.SUPER_ADMIN) {
            this.ll_put_in_garden_library.visibility = View.VISIBLE
            val library = notification.kindergartenLibrary()
            if (library?.subjectUrl() == null) {
                this.tv_put_in_garden_library.text = getString(R.string.put_in_garden_library)
                this.tv_put_in_garden_library.setTextColor(ContextCompat.getColor(this,
                    R.color.color_389F05
                ))
                this.iv_put_in_garden_library.setImageResource(R.drawable.ic_put_in)
                this.iv_put_in_garden_library.visibility = View.VISIBLE
                this.ll_put_in_garden_library.setClick {
                    val libraryOrigin = if (notification.type() == BoardEnum.NOTICE) KindergartenLibraryOriginEnum.NOTICE else KindergartenLibraryOriginEnum.SHARE
                    PutInGardenLibraryUtil.goPutInGardenLibrary(this  , supportFragmentManager, false , KindergartenLibraryAuthorEnum.TEACHER
                        , notification.id(), libraryOrigin, notification.title(), object: PutInGardenLibraryUtil.PutInGardenLibraryListener {
                            override fun onPutInGardenLibrarySuccess() {
                                refreshData()
                            }
                        })
                }
            } else {
                this.tv_put_in_garden_library.text = getString(R.string.in_garden_library)
                this.tv_put_in_garden_library.setTextColor(ContextCompat.getColor(this,
                    R.color.color_868686
                ))
                val nextDrawable = ContextCompat.getDrawable(this, R.drawable.icon_next_grey)
                this.tv_put_in_garden_library.setCompoundDrawablesWithIntrinsicBounds(null, null, nextDrawable, null)
                this.iv_put_in_garden_library.visibility = View.GONE
                this.ll_put_in_garden_library.setClick {
                    WebActivity.start(this, notification.kindergartenLibrary()?.subjectUrl())
                }
            }
        }
    }

    private fun setTypeIcon(notification: Board) {
        // HomelandType maps the board's tag to the icon drawable.
        val drawableRes = HomelandType.getDrawableRes(notification.tag())
        iv_type.setImageResource(drawableRes)
    }

    /**
     * Hides the spinner first for every result. NORMAL shows the content, plus the remind bar
     * unless this is an example. NO_DATA shows the not-found view. NO_INTERNET shows the lazily
     * inflated failure layout. Any other result only hides the spinner.
     */
    override fun onLoadFinish(result: ListResult) {
        onRefresh(false)

        when(result) {
            ListResult.NORMAL -> {
                this.toolbar_notification?.menu?.findItem(R.id.menu)?.setVisible(true)
                this.content_notice_layout?.visibility = View.VISIBLE
                if (!isExample) {
                    this.remind_view?.visibility = View.VISIBLE
                }
                this.defaultFailLayout?.visibility =  View.GONE
                this.default_not_exist_notice?.visibility = View.GONE
            }
            ListResult.NO_DATA -> {
                this.content_notice_layout?.visibility = View.GONE
                this.remind_view?.visibility = View.GONE
                this.defaultFailLayout?.visibility =  View.GONE
                this.default_not_exist_notice?.visibility = View.VISIBLE
            }
            ListResult.NO_INTERNET -> {
                this.content_notice_layout?.visibility = View.GONE
                this.remind_view?.visibility = View.GONE
                if (this.defaultFailLayout == null) {
                    this.defaultFailLayout = stub_homeland_fail?.inflate()
                }
                this.defaultFailLayout?.visibility =  View.VISIBLE
                // The reload click does nothing while the network is still down. Once the network
                // is back, it hides the layout and requests the item again.
                defaultFailLayout?.findViewById<TextView>(R.id.reload)?.setClick {
                    if (NetWorkUtil.checkNetwork()) {
                        defaultFailLayout?.visibility = View.GONE
                        refreshData()
                    }
                }
                this.default_not_exist_notice?.visibility = View.GONE
            }
            else -> {}
        }
    }

    override fun onRefresh(refreshing: Boolean) {
        if (!refreshing) {
            this.spin_kit_notice_detail?.visibility = View.GONE
        } else {
            this.spin_kit_notice_detail?.visibility = View.VISIBLE
        }
    }

    /**
     * This screen shows a single board, so the list callbacks of the shared view contract are left
     * empty.
     */
    override fun setData(data: ArrayList<Edge>, hasMore: Boolean) {
    }

    override fun addItemsOnFoot(data: ArrayList<Edge>, hasMore: Boolean) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the presenter and releases the share helper that was set up in onCreate.
        presenter.detachView()
        mSocialShare.onDestroy(this)
    }

    /**
     * A false result does nothing. On success it detaches the presenter, publishes the delete
     * event, shows a toast and closes the screen.
     */
    override fun onDeleteFinished(result: Boolean) {
        if (result) {
            presenter.detachView()
            // 3000017: notice deleted event
            val message = Message.obtain(null, Events.NOTICE_DELETE)
            EventManager.publishEvent(message)
            ToastUtils.toast(getString(R.string.delete_success))
            finish()
        }
    }

    override fun onBoardsSample(data: ArrayList<Edge>) {
    }

    /**
     * Closes this screen when publishing finishes, for example after editing this item through the
     * edit menu entry.
     */
    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            Events.PUBLISH_HOMELAND_FINISH -> {
                finish()
            }
        }
    }

    override fun onLoadMore(loading: Boolean) {
    }

    /**
     * Called from onCreate, from the reload button and after a successful put into the garden
     * library. The result comes back through setNotification or onLoadFinish.
     */
    internal fun refreshData() {
        presenter.requestNotification(noticeId)
    }

    override fun loadCreateRemindFail(message: String) {
        ToastUtils.toast(message)
    }

    /**
     * Runs initRemindAction again with the new expiration, so the button switches to its disabled
     * countdown state. Only PUSH and SMS show a toast.
     */
    override fun loadCreateRemindSuccess(remindExpiration: Int, smsCount: Int, noticeMethodEnum: NoticeMethodEnum) {
        initRemindAction(remindExpiration)
        when(noticeMethodEnum) {
            NoticeMethodEnum.PUSH -> {
                ToastUtils.toast(getString(R.string.send_remind_success))
            }
            NoticeMethodEnum.SMS -> {
                ToastUtils.toast(getString(R.string.send_remind_sms_success))
            }
            else -> {}
        }
    }

    /**
     * Rebuilds both child lists on every load. A null id, avatar or name becomes an empty string.
     */
    private fun initChildResponseView(notification: Board) {
        confirmedChildren = ArrayList()
        unconfirmedChildren = ArrayList()
        notification.confirmDetail().confirmedStudents()?.forEach { student ->
            confirmedChildren.add(Child(student.id() ?: "", student.avatarUrl() ?: "", student.name() ?: ""))
        }
        notification.confirmDetail().unconfirmedStudents()?.forEach { student ->
            unconfirmedChildren.add(Child(student.id() ?: "", student.avatarUrl() ?: "", student.name() ?: ""))
        }
        // For example, 0 unconfirmed and 5 confirmed children means a second reminder goes to
        // those 5 confirmed children.
        negativeChildren = if (unconfirmedChildren.size > 0) unconfirmedChildren else confirmedChildren
        smsCount = notification.smsCount()
        setAutoRemindMessage(notification.autoRemindMsg())
        val fragments = ArrayList<Fragment>()
        val titleList: ArrayList<String> = ArrayList()
        // Tab 0 always holds the unconfirmed or unread children, and tab 1 the confirmed or read
        // ones.
        fragments.add(ChildFragment.newInstance(unconfirmedChildren))
        fragments.add(ChildFragment.newInstance(confirmedChildren))
        if (noticeType == BoardEnum.NOTICE) {
            this.response_type_title?.text = getString(R.string.confirm_info)
            // Each tab title carries its count in full-width brackets, for example 3 unconfirmed
            // gives the unconfirmed label followed by "（3）".
            titleList.add(getString(R.string.unconfirmed) + "（" + unconfirmedChildren.size + "）")
            titleList.add(getString(R.string.confirmed) + "（" + confirmedChildren.size + "）")
        } else {
            this.response_type_title?.text = getString(R.string.read_info)
            titleList.add(getString(R.string.have_not_read) + "（" + unconfirmedChildren.size + "）")
            titleList.add(getString(R.string.have_read) + "（" + confirmedChildren.size + "）")
        }
        this.view_pager?.adapter =  HomelandChildResponsePageAdapter(fragments, titleList, supportFragmentManager)
        this.tab_layout?.setViewPager(this.view_pager)
        // Opens on tab 1 only when nobody is unconfirmed but someone is confirmed. Otherwise it
        // selects tab 0.
        if (unconfirmedChildren.size == 0 && confirmedChildren.size > 0) {
            this.tab_layout?.currentTab = 1
        } else {
            this.tab_layout?.onPageSelected(0)
        }
        val hasUnconfirmed = (notification.confirmDetail().unconfirmedStudents()?.size?:0) > 0
        val hasConfirmed = (notification.confirmDetail().confirmedStudents()?.size?:0) > 0
        // Takes the class of the first unconfirmed student, then of the first confirmed one, and
        // falls back to UserManager when both lists are empty. currentClazzId below follows the
        // same order.
        clazzName = when {
            hasUnconfirmed -> {
                notification.confirmDetail().unconfirmedStudents()?.get(0)?.clazz()?.name()
            }
            hasConfirmed -> {
                notification.confirmDetail().confirmedStudents()?.get(0)?.clazz()?.name()
            }
            else -> {
                UserManager.clazzName
            }
        }
        currentClazzId = when {
            hasUnconfirmed -> {
                notification.confirmDetail().unconfirmedStudents()?.get(0)?.clazz()?.id()
            }
            hasConfirmed -> {
                notification.confirmDetail().confirmedStudents()?.get(0)?.clazz()?.id()
            }
            else -> {
                UserManager.clazzId
            }
        }
        // The final check below runs after initRemindAction so that, with no children in either
        // list, the button stays non-clickable whatever initRemindAction set.
        this.tv_remind.setClick {
            showDialog()
        }
        initRemindAction(notification.remindExpiration())
        if (unconfirmedChildren.size == 0 && confirmedChildren.size == 0) {
            this.tv_remind.isClickable = false
        }
        // Scrolls to the response section only on the first load after being started with
        // viewResponse.
        if (viewResponse) {
            this.content_notice_layout.smoothScrollTo(0, this.response_title.top)
            viewResponse = false
        }
    }

    /**
     * Opens a full-width bottom sheet with remind options. For a share item, the SMS row is hidden
     * and the title changes. The options are WeChat sharing, a push or SMS reminder to
     * negativeChildren, and copying a short link. Each option closes the sheet with
     * dismissAllowingStateLoss.
     */
    private fun showDialog() {
        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(true)
            .setResId(R.layout.dialog_remind_method)
            .setNoTitle(true)
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setAnimationId(R.anim.action_sheet_dialog_in)
            .setWidthPercentage(1F)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                internal override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                    val remindType: RemindObjectEnum
                    if (noticeType == BoardEnum.NOTICE) {
                        view.findViewById<TextView>(R.id.tv_title).text = getString(R.string.notice_remind_tips)
                        remindType = RemindObjectEnum.NOTICE
                    } else {
                        view.findViewById<LinearLayout>(R.id.ll_sms).visibility = View.GONE
                        view.findViewById<TextView>(R.id.tv_title).text = getString(R.string.share_remind_mothod_tips)
                        remindType = RemindObjectEnum.NOTICE
                    }
                    // With no SMS credits left, the SMS row is moved and greyed and shows the
                    // invalid text, and its click listener below sends nothing.
                    if (smsCount < 1) {
                        (view.findViewById<View>(R.id.divide).layoutParams as ConstraintLayout.LayoutParams).topMargin = DensityUtil.dip2px(35F)
                        view.findViewById<TextView>(R.id.tv_sms_title).setTextColor(ContextCompat.getColor(this@NotificationActivity, R.color.color_8f8f8f))
                        view.findViewById<TextView>(R.id.tv_sms_title).text = getString(R.string.notice_sms_remind_invalid)
                    }
                    view.findViewById<LinearLayout>(R.id.ll_wechat).setOnClickListener {
                        shareToWechat(clazzName?:"")
                        dialog.dismissAllowingStateLoss()
                    }
                    view.findViewById<LinearLayout>(R.id.ll_message).setOnClickListener {
                        sendSecondRemind(remindType, NoticeMethodEnum.PUSH)
                        dialog.dismissAllowingStateLoss()
                    }
                    view.findViewById<LinearLayout>(R.id.ll_sms).setOnClickListener {
                        if (smsCount > 0) {
                            sendSecondRemind(remindType, NoticeMethodEnum.SMS)
                            dialog.dismissAllowingStateLoss()
                        }
                    }
                    view.findViewById<LinearLayout>(R.id.ll_copy_link).setOnClickListener {
                        // Requests a short URL using the user token, or an empty string if there
                        // is none. The result arrives in onShortUrl, which copies the text.
                        presenter.genShortUrl(UserManager.userToken?:"", "通知分享", shareUrl)
                        dialog.dismissAllowingStateLoss()
                    }
                    view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                        dialog.dismissAllowingStateLoss()
                    }
                }
            })
            .show(supportFragmentManager)
    }

    /**
     * Builds the prefix plus the board title and cuts it to 25 characters plus "…" when longer.
     * For example, a 30-character string keeps its first 25 characters. If the returned url is not
     * HTTP, it falls back to the full shareUrl.
     */
    override fun onShortUrl(url: String) {
        val content = StringBuilder()
            .append("老师发布了「").append(if (noticeType == BoardEnum.NOTICE) "通知" else "分享").append("」").append(notificationData?.title())
            .toString().run {
                if (this.length > 25) {
                    this.take(25) + "…"
                } else {
                    this
                }
            }
        val shortUrl = if (url.isHttpUrl()) url else this.shareUrl
        ClipboardUtil.copyText(this, "$content $shortUrl 快打开【童趣园】进行查看吧")
        ToastUtils.toast(getString(R.string.copy_link_finish))
    }

    /**
     * Handles three states. With remindExpiration above 0, the button is disabled and shows the
     * value divided by 60 and rounded up, for example 61 gives 2 and 120 gives 2. With unconfirmed
     * children, it is a green button showing their count. Otherwise it is an outlined "all
     * confirmed/read" button that stays clickable, and reminders then go to the confirmed
     * children.
     */
    private fun initRemindAction(remindExpiration: Int) {
        if (remindExpiration > 0 ) {
            this.tv_remind.text = getString(R.string.remind_tip, Math.ceil(remindExpiration / 60.0).toInt())
            this.tv_remind.isClickable = false
            this.tv_remind.setBackgroundResource(R.drawable.bg_corner_20_acacac)
            this.tv_remind.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else if (unconfirmedChildren.size > 0) {
            if (noticeType == BoardEnum.NOTICE) {
                this.tv_remind.text = getString(R.string.unconfirmed_to_remind, unconfirmedChildren.size)
            } else {
                this.tv_remind.text = getString(R.string.unread_to_remind, unconfirmedChildren.size)
            }
            this.tv_remind.isClickable = true
            this.tv_remind.setBackgroundResource(R.drawable.bg_corner_20_45c53e)
            this.tv_remind.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else if (unconfirmedChildren.size == 0) {
            if (noticeType == BoardEnum.NOTICE) {
                this.tv_remind.text = getString(R.string.all_confirmed_to_remind)
            } else {
                this.tv_remind.text = getString(R.string.all_read_to_remind)
            }
            this.tv_remind.isClickable = true
            this.tv_remind.setBackgroundResource(R.drawable.bg_corner_20_white_stroke_038f01)
            this.tv_remind.setTextColor(ContextCompat.getColor(this, R.color.color_038F01))
        }
    }

    /**
     * A null message hides the view. Any non-null message is shown, even an empty one.
     */
    private fun setAutoRemindMessage(message: String?) {
        if (message != null) {
            this.remind_message?.visibility = View.VISIBLE
            this.remind_message?.text = message
        } else {
            this.remind_message?.visibility = View.GONE
        }
    }

    /**
     * Both types use the board title, or an empty string. A notice uses the fixed message and the
     * notice logo. A share puts clazzName into the message and uses the other logo. The logo is
     * converted to bytes for the chat share, and then the click is tracked.
     */
    internal fun shareToWechat(clazzName: String) {
        val title: String
        val text: String
        val logo: Bitmap

        if (noticeType == com.obviro.library.api.type.BoardEnum.NOTICE) {
            title = notificationData?.title() ?: ""
            text = getString(R.string.notice_share_to_wechat_message)
            logo = BitmapFactory.decodeResource(resources, R.drawable.ic_share_wechat_logo)
        } else {
            title = notificationData?.title() ?: ""
            text = getString(R.string.share_share_to_wechat_message, clazzName)
            logo = BitmapFactory.decodeResource(resources, R.drawable.ic_share_wechat_logo_other)
        }

        mSocialShare.shareWebPage(title, text, shareUrl, BitmapUtils.readByteArrayFromBitmap(logo), ShareTarget.CHAT)
        trackClickShareToWechat()
    }

    /**
     * Sends the ids of negativeChildren. A null remindType sends nothing. The remind dialog only
     * ever passes a non-null type.
     */
    internal fun sendSecondRemind(remindType: RemindObjectEnum?,noticeMethodEnum:NoticeMethodEnum) {
        val ids = negativeChildren.map { it.id }
        remindType?.let {
            presenter.createRemind(noticeId,remindType,noticeMethodEnum,ids)
        }
    }

    /**
     * Records the WeChat share click under the event name shown, with currentClazzId or an empty
     * string.
     */
    private fun trackClickShareToWechat() {
        val event = NoticeShareToWechatClickEvent(currentClazzId ?: "")
        TrackManager.track("sharetoWechatClick", event)
    }
}
