/*
 * Shows one teacher activity feed in detail and lets the viewer like it, comment and reply, add
 * photos or a cropped video, change its date, share it, file it into the garden library, and edit
 * or delete it if they published it. onCreate wires the views and asks FeedPresenter for the feed.
 * setFeed then fills every section from the FeedQuery.Activity, and later FeedPresenter callbacks
 * such as setImages, onUpdateFinish and onAddPhotoFinish update or close the screen. Likes and
 * comments go through InteractivePresenter, whose callbacks edit mLikedList and mCommentList and
 * push those same lists into both the LikeAndCommentLayout and the InputCommentLayout. Code that
 * reads mFeed needs setFeed to have run first, and feedInited records whether it has.
 */
package com.obviro.teacher.home.book.feeds.feed

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bigkoo.pickerview.TimePickerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.appbar.AppBarLayout
import com.joooonho.SelectableRoundedImageView
import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.api.FeedQuery
import com.obviro.library.api.type.ActivityAiSearchStatusEnum
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.KindergartenLibraryAuthorEnum
import com.obviro.library.api.type.KindergartenLibraryOriginEnum
import com.obviro.library.api.type.VisibleTypeEnum
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.library.web.WebConfig
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.browser.BrowserActivity
import com.obviro.teacher.browser.CollectCenter
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.Comment
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.Like
import com.obviro.teacher.components.data.QrcodeFeedInfo
import com.obviro.teacher.components.data.Video
import com.obviro.teacher.components.data.Wrapper
import com.obviro.teacher.components.diffCallbacks.ImageDiffCallback
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.BitmapUtils
import com.obviro.teacher.components.utils.ClipboardUtil
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.GlideLoader
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.ShareTarget
import com.obviro.teacher.components.utils.WXSocialShare
import com.obviro.teacher.components.utils.abs
import com.obviro.teacher.components.utils.byDate
import com.obviro.teacher.components.utils.checkContextCanShowDialog
import com.obviro.teacher.components.utils.formatBy
import com.obviro.teacher.components.utils.getSendType
import com.obviro.teacher.components.utils.isHttpUrl
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.setCollectCount
import com.obviro.teacher.components.utils.toDate
import com.obviro.teacher.components.utils.toDetailDateTime
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.components.widgets.dialogs.ProgressDialog
import com.obviro.teacher.home.book.response.ChildResponseActivity
import com.obviro.teacher.home.book.response.ResponseMode
import com.obviro.teacher.home.garden.put.PutInGardenLibraryUtil
import com.obviro.teacher.interactive.InterActiveHelper
import com.obviro.teacher.interactive.mvp.InteractiveContract
import com.obviro.teacher.interactive.mvp.InteractiveModel
import com.obviro.teacher.interactive.mvp.InteractivePresenter
import com.obviro.teacher.interactive.widget.CommentClickListener
import com.obviro.teacher.interactive.widget.InputCommentLayout
import com.obviro.teacher.interactive.widget.InputEventListener
import com.obviro.teacher.interactive.widget.LikeAndCommentLayout
import com.obviro.teacher.publish.ModifyFeedActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.VideoClickListener
import com.zhihu.matisse.ui.MatisseActivity

import org.jetbrains.anko.backgroundDrawable
import org.jetbrains.anko.find

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

import java.util.Calendar
import java.util.Date
import java.util.Random

/**
 * Acts as the view for both presenters and receives input-bar, comment-row and image-grid events
 * through the listener interfaces it implements.
 */
class FeedActivity : BaseActivity(), FeedContract.IView, InteractiveContract.View, InputEventListener,
    CommentClickListener,
    GridImageAdapter.ImageItemClickListener {
    companion object {

        /**
         * Request code passed to BrowserActivity when a single image is opened from the grid.
         */
        const val BROWSER_IMAGE = 207

        const val CHOOSE_IMAGE = 40101

        /**
         * Private request code used by actionStart when it starts this screen for a result.
         */
        private const val FEED = 101

        /**
         * Vertical distance, in touch-event pixels, that a move on the scroll view must cover
         * before the keyboard is hidden. A finger that goes down at y=400 and moves to y=520
         * covers 120 and hides it; one that moves to y=480 covers 80 and does not.
         */
        const val TOUCH_SPAN = 100

        /**
         * Starts the screen for a result with the feed id and the example flag. albumUrl is read
         * only when isExample is true, where it opens the album page from the example card.
         */
        fun actionStart(context: Activity, feedId: String, isExample: Boolean = false, albumUrl: String? = null) {
            Intent(context, FeedActivity::class.java).let {
                it.putExtra("feedId", feedId)
                it.putExtra("isExample", isExample)
                it.putExtra("albumUrl", albumUrl)
                context.startActivityForResult(it, FEED)
            }
        }

        /**
         * Builds an intent that carries only the feed id, so a screen started from it reads
         * isExample as false and albumUrl as null.
         */
        fun newIntent(context: Context, feedId: String): Intent {
            return Intent(context, FeedActivity::class.java).apply {
                putExtra("feedId", feedId)
            }
        }
    }


    /**
     * Created on first use. onCreate attaches this activity before the first request so that the
     * callbacks have a view to reach.
     */
    internal val presenter: FeedPresenter by lazy {
        FeedPresenter(FeedModel())
    }

    /**
     * Sends the like, unlike, comment and delete-comment calls, whose results come back through
     * onLiked, onDisLiked, onAddComment and onDeleteComment.
     */
    private val mInterActivePresenter by lazy {
        InteractivePresenter(InteractiveModel)
    }

    /**
     * Set only in setFeed. Reading it before then throws, which is why several handlers check
     * feedInited first.
     */
    internal lateinit var mFeed: FeedQuery.Activity

    /**
     * Views inflated from ViewStubs the first time onLoadFinish needs them, then kept here. After
     * its first inflate a ViewStub is gone from the hierarchy, so it cannot be found and inflated
     * a second time.
     */
    private var defaultFailLayout: View? = null
    private var defaultNoDataLayout: View? = null
    private var defaultNoPermissionLayout: View? = null

    /**
     * Latest list from setImages. Its size caps how many more items the picker allows, and its
     * first path becomes the share thumbnail.
     */
    private var images: ArrayList<Image> = arrayListOf()
    /**
     * Rebuilt in loadCommon from the feed's student list and handed to the image viewers that
     * onItemClick opens.
     */
    private var allChildren: ArrayList<Child> = arrayListOf()

    private lateinit var imageAdapter: GridImageAdapter

    private var isSpecialStyle = false // 是否为特殊风采册
    /**
     * Read from the intent in onCreate before the views are built. When true, liking and
     * commenting only show a toast, and setImages does not turn on the add action.
     */
    private var isExample = false


    /**
     * Mirrors the keyboard state reported by onKeyboardStateChanged, so the scroll view asks to
     * hide the keyboard only while it is up.
     */
    private var isInputMethodShown = false
    /**
     * Comment row last tapped for a reply. When the keyboard opens, this row is scrolled above the
     * input bar instead of the page scrolling to the bottom; it is cleared when the keyboard
     * closes.
     */
    private var lastClickCommentView: View? = null
    private lateinit var inputMethodManager: InputMethodManager
    private lateinit var clipManager: ClipboardManager

    /**
     * Kept in the same order as the rows in LikeAndCommentLayout, so the position from a row click
     * or a delete result indexes both.
     */
    private var mCommentList: ArrayList<Comment> = arrayListOf()
    /**
     * Id of the current user's like on this feed, needed to undo it; it is null when the feed
     * holds none.
     */
    override var likeId: String? = null
    private var mLikedList: ArrayList<Like> = arrayListOf()
    /**
     * Read once on first use and compared against the creator ids of likes and comments to find
     * the user's own entries.
     */
    private val userId by lazy {
        UserManager.userId
    }
    /**
     * onCreate and onDestroy forward the activity lifecycle to it.
     */
    private val mSocialShare = WXSocialShare()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be in place before any find call below runs.
        setContentView(R.layout.activity_feed)
        presenter.attachView(this)
        mInterActivePresenter.attachView(this)
        // Read before initImagesFlow, because the image adapter is built with !isExample.
        isExample = intent.getBooleanExtra("isExample", false)
        mSocialShare.onCreate(this)

        initActionBar()
        initImagesFlow()
        initInput()

        // 直接进行请求
        requestFeed(true)
    }

    /**
     * Shows the spinner if asked, then requests the feed named by the "feedId" extra; a missing or
     * empty id sends no request. Event-driven refreshes pass false so the reload happens without
     * the spinner.
     */
    private fun requestFeed(showRefresh: Boolean = true) {
        if (showRefresh) {
            onRefresh(true)
        }
        val feedId = intent.getStringExtra("feedId")
        if (!feedId.isNullOrEmpty()) {
            presenter.requestFeed(feedId)
        }
    }

    /**
     * Uses the layout's toolbar as the action bar with an empty title. The back and share icons
     * are plain views with their own click handlers.
     */
    private fun initActionBar() {
        setSupportActionBar(find(R.id.toolbar_feed))

        supportActionBar?.run {
            title = ""
        }

        find<SquareImageView>(R.id.back_bt).setClick {
            onBackPressed()
        }

        find<ImageView>(R.id.iv_share).setClick {
            showShareDialog()
        }

    }

    /**
     * Caches the clipboard and input method services, then hooks this activity into the input bar
     * and the comment list as their listener.
     */
    private fun initInput() {
        clipManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        find<InputCommentLayout>(R.id.input_layout_feed_detail)?.run {
            this.setInputEventListener(this@FeedActivity)
        }
        find<LikeAndCommentLayout>(R.id.interactive_teacher_feed_detail)?.run {
            this.setCommentClickListener(this@FeedActivity)
        }
        find<NestedScrollView>(R.id.scroll_feed_detail)?.run {
            // The listener returns the Boolean result of the hide call as its own result.
            setOnDragListener { view, _ ->
                inputMethodManager.hideSoftInputFromWindow(
                    this@FeedActivity.find<InputCommentLayout>(R.id.input_layout_feed_detail).editText?.windowToken,
                    0
                )
            }
        }
        find<NestedScrollView>(R.id.scroll_feed_detail)?.run {
            // Hides the keyboard once a single touch has moved TOUCH_SPAN or more vertically from
            // the point where it went down.
            setOnTouchListener { view, event ->
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> startTouchY = event.y
                    // Resets the start point so that the next gesture measures from its own
                    // ACTION_DOWN.
                    MotionEvent.ACTION_UP -> startTouchY = 0f
                    MotionEvent.ACTION_MOVE -> {
                        if ((event.y - startTouchY).abs() >= TOUCH_SPAN) {
                            if (isInputMethodShown) {
                                inputMethodManager.hideSoftInputFromWindow(
                                    this@FeedActivity.find<InputCommentLayout>(R.id.input_layout_feed_detail).editText?.windowToken,
                                    0
                                )
                            }
                        }
                    }
                }
                // Returns false so the NestedScrollView still receives the event and scrolls.
                false
            }
        }
    }

    private var startTouchY = 0f

    /**
     * Lays the feed images out in a three-column grid.
     */
    private fun initImagesFlow() {
        find<RecyclerView>(R.id.image_list_feed).layoutManager = GridLayoutManager(this, 3).apply {
            reverseLayout = false
        }
        imageAdapter = GridImageAdapter(this, FeedTypeEnum.TEACHER_ACTIVITY, 9, !isExample, true)
        imageAdapter.setImageItemClickListener(this)
        find<RecyclerView>(R.id.image_list_feed).adapter = imageAdapter
    }

    /**
     * Fills up to four avatar slots from collectStudents, hiding all four first so that a reload
     * with fewer students leaves no old avatars. With six students, slots 0 to 2 show avatars,
     * slot 3 shows the grey more drawable, and students 4 and 5 are not shown. With two students,
     * slots 2 and 3 stay hidden.
     */
    private fun initStudentLayout() {
        find<SelectableRoundedImageView>(R.id.iv_student_0).visibility = View.GONE
        find<SelectableRoundedImageView>(R.id.iv_student_1).visibility = View.GONE
        find<SelectableRoundedImageView>(R.id.iv_student_2).visibility = View.GONE
        find<SelectableRoundedImageView>(R.id.iv_student_3).visibility = View.GONE

        // Reset on each pass, so a fourth avatar loaded on an earlier pass gives way to the more
        // drawable when a later list has more than four students.
        find<SelectableRoundedImageView>(R.id.iv_student_3).setImageResource(R.drawable.ic_more_oval_grey)

        mFeed.collectStudents()?.forEachIndexed { index, student ->
            when (index) {
                0 -> {
                    find<SelectableRoundedImageView>(R.id.iv_student_0).loadUrl(
                        ImageOptions(
                            student.avatarUrl()
                            , 0f, App.place_teacher_circle
                        )
                    )
                    find<SelectableRoundedImageView>(R.id.iv_student_0).visibility = View.VISIBLE
                }
                1 -> {
                    find<SelectableRoundedImageView>(R.id.iv_student_1).loadUrl(
                        ImageOptions(
                            student.avatarUrl()
                            , 0f, App.place_teacher_circle
                        )
                    )
                    find<SelectableRoundedImageView>(R.id.iv_student_1).visibility = View.VISIBLE
                }
                2 -> {
                    find<SelectableRoundedImageView>(R.id.iv_student_2).loadUrl(
                        ImageOptions(
                            student.avatarUrl()
                            , 0f, App.place_teacher_circle
                        )
                    )
                    find<SelectableRoundedImageView>(R.id.iv_student_2).visibility = View.VISIBLE
                }
                3 -> {
                    if (mFeed.collectStudents()?.size == 4) {  //刚好这4个孩子, 不加上省略号
                        find<SelectableRoundedImageView>(R.id.iv_student_3).loadUrl(
                            ImageOptions(
                                student.avatarUrl()
                                , 0f, App.place_teacher_circle
                            )
                        )
                    }
                    // Shown for any list of four or more students; only its image depends on the
                    // exact count.
                    find<SelectableRoundedImageView>(R.id.iv_student_3).visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }
    }

    /**
     * For example feeds, shows the example badge and album card and puts the input bar in its
     * example state without the garden-library action. A tap on the card opens albumUrl in a web
     * page without a toolbar, and does nothing when no url was passed.
     */
    private fun initExampleView() {
        val albumUrl = intent.getStringExtra("albumUrl")
        if (isExample) {
            find<ImageView>(R.id.iv_example).visibility = View.VISIBLE
            find<ConstraintLayout>(R.id.example_album_layout).visibility = View.VISIBLE
            find<InputCommentLayout>(R.id.input_layout_feed_detail).hidePutInGardenLibrary()
            find<InputCommentLayout>(R.id.input_layout_feed_detail)?.run {
                this.setExampleStatus()
            }
            find<ConstraintLayout>(R.id.example_album_layout)?.run {
                this.setClick {
                    val config = WebConfig()
                    config.showToolbar = false
                    if (albumUrl != null) {
                        WebActivity.start(this@FeedActivity, albumUrl, config = config)
                    }
                }
            }
        } else {
            find<ImageView>(R.id.iv_example).visibility = View.GONE
            find<ConstraintLayout>(R.id.example_album_layout).visibility = View.GONE
        }
    }

    /**
     * "View more" passes the whole image and child lists to FeedImagesActivity. Any other tap
     * loads those lists into CollectCenter and opens BrowserActivity at the tapped position. The
     * method reads mFeed directly, so it relies on setFeed having run.
     */
    override fun onItemClick(view: View, position: Int, image: Image, viewMore: Boolean) {
        val title = mFeed.title()
        val happenedAt = mFeed.happenedAt()
        val qrcodeFeedInfo = QrcodeFeedInfo(title, happenedAt)
        if (viewMore) {
            FeedImagesActivity.start(
                this, mFeed.id() ?: "", mFeed.teacher()?.id() ?: "", images, allChildren,
                isSpecialStyle, isExample, qrcodeFeedInfo
            )
        } else {
            CollectCenter.getCleanInstance(allChildren, images, image.video) {
            }
            BrowserActivity.actionStart(
                this, mFeed.id() ?: "", position, BROWSER_IMAGE
                , mFeed.teacher()?.id() ?: "", false, false, isSpecialStyle, isExample, qrcodeFeedInfo
            )
        }
    }

    /**
     * Opens the picker only when PublishManager allows publishing.
     */
    override fun onAddActionClick() {
        if (PublishManager.canPublish(this@FeedActivity, true)) {
            pickPhoto()
        }
    }

    override fun onRefresh(refreshing: Boolean) {
        if (refreshing) find<SpinKitView>(R.id.spin_kit_feed).visibility =
            View.VISIBLE else find<SpinKitView>(R.id.spin_kit_feed).visibility = View.GONE
    }

    /**
     * Switches between the content and the three stub views. NO_INTERNET hides the content and
     * shows the fail view, whose reload button retries only when a network is available. NO_DATA
     * and NO_PERMISSION each show their own view and hide the others. NORMAL hides every stub that
     * has been inflated.
     */
    override fun onLoadFinish(result: ListResult) {
        when (result) {
            ListResult.NORMAL -> {
                find<ConstraintLayout>(R.id.content_feed_layout)?.visibility = View.VISIBLE
                defaultFailLayout?.visibility = View.GONE
                defaultNoDataLayout?.visibility = View.GONE
                defaultNoPermissionLayout?.visibility = View.GONE
                find<RecyclerView>(R.id.image_list_feed).visibility = View.VISIBLE
            }
            ListResult.NO_INTERNET -> {
                find<ConstraintLayout>(R.id.content_feed_layout)?.visibility = View.GONE
                if (defaultFailLayout == null) {
                    defaultFailLayout = find<ViewStub>(R.id.stub_feed_fail).inflate()
                }
                defaultFailLayout?.visibility = View.VISIBLE
                defaultFailLayout?.run {
                    this.find<TextView>(R.id.reload)?.setClick {
                        if (NetWorkUtil.checkNetwork()) {
                            // requestFeed shows the spinner again before the fail view is hidden.
                            requestFeed()
                            defaultFailLayout?.visibility = View.GONE
                        }
                    }
                }
            }
            ListResult.NO_DATA -> {
                if (defaultNoDataLayout == null) {
                    defaultNoDataLayout = find<ViewStub>(R.id.stub_not_exist).inflate()
                }
                defaultNoDataLayout?.visibility = View.VISIBLE
                defaultFailLayout?.visibility = View.GONE
                defaultNoPermissionLayout?.visibility = View.GONE
                find<ConstraintLayout>(R.id.content_feed_layout)?.visibility = View.GONE
            }
            ListResult.NO_PERMISSION -> {
                if (defaultNoPermissionLayout == null) {
                    defaultNoPermissionLayout = find<ViewStub>(R.id.stub_not_permission).inflate()
                }
                defaultNoPermissionLayout?.visibility = View.VISIBLE
                defaultFailLayout?.visibility = View.GONE
                defaultNoDataLayout?.visibility = View.GONE
                find<ConstraintLayout>(R.id.content_feed_layout)?.visibility = View.GONE
            }
            else -> {

            }
        }
    }

    /**
     * Replaces the stored list, diffs the adapter's current items against the new ones, then
     * scrolls back to the first cell.
     */
    override fun setImages(images: ArrayList<Image>) {
        this.images = images
        if (!isExample) imageAdapter.setShowAdd(true)
        val oldImages = imageAdapter.currentItems
        imageAdapter.setItems(images, ImageDiffCallback(oldImages, images))
        find<RecyclerView>(R.id.image_list_feed)?.scrollToPosition(0)
    }

    private var feedInited = false

    /**
     * Ignores anything that is not a FeedQuery.Activity. mFeed and feedInited are set before the
     * loaders run, because each loader reads the feed and later handlers test feedInited.
     * loadCommon also rebuilds allChildren and isSpecialStyle, which the image handlers use.
     */
    override fun setFeed(feed: Any) {
        if (feed is FeedQuery.Activity) {
            defaultFailLayout?.visibility = View.GONE
            mFeed = feed
            feedInited = true
            loadCommon(mFeed)
            loadFeed(mFeed)
            loadLikeAndComments(mFeed)
            loadGardenLibraryStatus(mFeed)
            initExampleView()
            initStudentLayout()
        }
    }

    /**
     * Only class admins see the garden-library action. It is offered when the feed has no library
     * subjectUrl yet.
     */
    private fun loadGardenLibraryStatus(mFeed: FeedQuery.Activity) {
        if (!UserManager.isClazzAdmin) return
        val subjectUrl = mFeed.kindergartenLibrary()?.subjectUrl()
        find<InputCommentLayout>(R.id.input_layout_feed_detail).run {
            showPutInGardenLibrary(subjectUrl == null)
        }
    }

    /**
     * Rebuilds the like and comment lists from the feed on every load, replacing any local changes
     * made since, and gives the same list objects to both widgets.
     */
    private fun loadLikeAndComments(feed: FeedQuery.Activity) {
        find<InputCommentLayout>(R.id.input_layout_feed_detail)?.run { this.setIsLiked(feed.personalLike().isLiked()) }
        // Kept so that onActionLikeClick can send the undo request with it.
        likeId = feed.personalLike().likeId()
        mLikedList = arrayListOf()
        feed.likeList()?.forEach {
            with(it) {
                Like(
                    id = id(),
                    creatorName = creatorName(),
                    creatorId = creatorId(),
                    creatorAvatar = creatorId()
                )
            }.apply {
                mLikedList.add(this)
            }
        }
        find<LikeAndCommentLayout>(R.id.interactive_teacher_feed_detail)?.run {
            this.setLikes(mLikedList)
        }
        find<InputCommentLayout>(R.id.input_layout_feed_detail)?.run { this.setLikes(mLikedList) }
        mCommentList = arrayListOf()
        feed.commentList()?.forEach {
            with(it) {
                Comment(
                    id = id(),
                    content = content(),
                    creatorId = creatorId(),
                    creatorAt = createdAt(),
                    creatorAvatar = creatorAvatar(),
                    creatorName = creatorName(),
                    targetName = targetName()
                )
            }.apply {
                mCommentList.add(this)
            }
        }
        find<LikeAndCommentLayout>(R.id.interactive_teacher_feed_detail)?.run {
            this.setComments(
                mCommentList
            )
        }
        find<InputCommentLayout>(R.id.input_layout_feed_detail)?.run {
            this.setComments(
                this@FeedActivity.mCommentList
            )
        }
    }

    /**
     * Makes the send-info text open the per-child sent detail, except for feeds visible to all
     * collected children. When the feed id is null, the click does nothing.
     */
    private fun shouldJumpSendDetail(feed: FeedQuery.Activity, sendInfoView: TextView) {
        if (feed.visibleType() != VisibleTypeEnum.ALL_COLLECTED_CHILDREN) {
            sendInfoView.setClick {
                if (feed.id() != null) {
                    ChildResponseActivity.actionStart(this@FeedActivity, feed.id()!!, ResponseMode.MODE_ACTIVITY_SENT_DETAIL)
                }
            }
        }
    }

    /**
     * Fills the send info, subject, collections entry, labels and collected card.
     */
    private fun loadFeed(feed: FeedQuery.Activity) {
        val sendInfoView = find<TextView>(R.id.publish_info)
        shouldJumpSendDetail(feed, sendInfoView)
        val subject = feed.subject()
        if (subject != null) {
            find<TextView>(R.id.feed_subject)?.visibility = View.VISIBLE
            find<TextView>(R.id.feed_subject)
                ?.text = getString(R.string.subject_name, subject.name())
        } else {
            find<TextView>(R.id.feed_subject)?.visibility = View.GONE
        }

        // Opens the responses screen with both id() and feedId() and passes isExample along.
        find<View>(R.id.collections_layout)?.setClick {
            val feedId = feed.id()
            FeedResponseActivity.start(this, feedId, feed.feedId(), isExample)
        }

        // The label row stays hidden unless at least one label is added below.
        find<HorizontalScrollView>(R.id.labels_view).visibility = View.GONE
        if (feed != null) {
            val labels: List<FeedQuery.LabelValue>? = feed.labelValues()
            if (labels != null) {
                find<LinearLayout>(R.id.ll_labels).removeAllViews()
                // Rebuilds the label chips. With three labels, the first two get a 6 dp right
                // margin and the last gets none, so no gap trails the row.
                labels.forEachIndexed { index, shareLabelValueBean ->
                    val labelLayout = LayoutInflater.from(this).inflate(R.layout.item_label_normal, null)
                    labelLayout.find<TextView>(R.id.tv_label).text = shareLabelValueBean.title()
                    val lp = LinearLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams
                            .MATCH_PARENT
                    )
                    if (index != labels.size - 1) lp.rightMargin = DensityUtil.dip2px(6f)
                    find<LinearLayout>(R.id.ll_labels).addView(labelLayout, lp)
                    find<HorizontalScrollView>(R.id.labels_view).visibility = View.VISIBLE
                }
            }
        }

        initCollectedView(feed)

    }

    /**
     * When isMaxcomputePro is true, the card gets the gradient background. A FINISHED AI search
     * with more than zero recognised students then shows the animation and that count, and
     * PROCESSING shows the processing text; both replace the student avatars. Other statuses leave
     * the card as laid out, and other kindergartens get the plain rounded background.
     */
    private fun initCollectedView(feed: FeedQuery.Activity) {
        if (UserManager.currentKind?.isMaxcomputePro() == true) {
            find<View>(R.id.collections_layout).backgroundDrawable = ContextCompat.getDrawable(
                this, R.drawable.shape_gradient_fff2ed_2_f5f4ff
            )
            // A null count is taken as 0, so FINISHED without a count keeps the student avatars.
            if (feed.aiSearchStatus() == ActivityAiSearchStatusEnum.FINISHED && (feed.aiSearchFaceStudentsCount() ?: 0) > 0) {
                find<LottieAnimationView>(R.id.iv_gif_ai).visibility = View.VISIBLE
                find<TextView>(R.id.tv_recognition_student_count).visibility = View.VISIBLE
                find<View>(R.id.ai_card_divider).visibility = View.VISIBLE
                find<ConstraintLayout>(R.id.student_layout).visibility = View.GONE
                find<TextView>(R.id.tv_recognition_student_count).text =
                    getString(R.string.recognition_student_count, feed.aiSearchFaceStudentsCount())
            } else if (feed.aiSearchStatus() == ActivityAiSearchStatusEnum.PROCESSING) {
                find<LottieAnimationView>(R.id.iv_gif_ai).visibility = View.VISIBLE
                find<TextView>(R.id.tv_recognition_student_count).visibility = View.VISIBLE
                find<View>(R.id.ai_card_divider).visibility = View.VISIBLE
                find<ConstraintLayout>(R.id.student_layout).visibility = View.GONE
                find<TextView>(R.id.tv_recognition_student_count).text =
                    getString(R.string.recognition_processing)
            }

        } else {
            find<View>(R.id.collections_layout).backgroundDrawable = ContextCompat.getDrawable(
                this, R.drawable.bg_corner_8_e7f4ff
            )
        }
    }

    /**
     * Fills the header parts that do not depend on images: menu visibility, share icon, publisher
     * line, title, date, content, child list and style page.
     */
    private fun loadCommon(feed: FeedQuery.Activity) {
        find<Toolbar>(R.id.toolbar_feed)?.run {
            this.menu?.run {
                this.findItem(R.id.menu)?.run {
                    // 仅发布者本人可见菜单
                    if (feed.teacher()?.id() != UserManager.userId) this.isVisible = false else this.isVisible = true
                }
            }
        }

        // When the viewer is not the publisher, the menu is hidden and the share icon takes a 16
        // dp right margin; the publisher keeps the layout's margins. Assigning layoutParams back
        // applies the change.
        find<ImageView>(R.id.iv_share).apply {
            val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
            if (feed.teacher()?.id() != UserManager.userId) layoutParams.setMargins(
                0, 0, DensityUtil.dip2px(
                    16f
                ), 0
            )
            this.layoutParams = layoutParams
            this.visibility = View.VISIBLE
        }


        find<TextView>(R.id.publish_info)?.run {
            this.text = getString(
                R.string.feed_publish_info,
                feed.teacher()?.nickname(),
                feed.getSendType()
            )
        }


        val title = feed.title()
        find<EmojiAppCompatTextView>(R.id.feed_title)?.text = title
        // Title and content are hidden when they are blank after trimming, so a title of only
        // spaces takes no room.
        find<EmojiAppCompatTextView>(R.id.feed_title)?.visibility =
            if (find<EmojiAppCompatTextView>(R.id.feed_title)?.text?.trim()?.isNotEmpty() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

        find<TextView>(R.id.feed_date_time)?.text = feed.happenedAt()?.toDetailDateTime()

        // Changing the date is offered only when happenedAt is later than the kindergarten start
        // date, if one is stored.
        if (feed.happenedAt()?.toDate()?.after(UserManager.kindStartDate?.toDate() ?: Date(0)) == true) {
            find<TextView>(R.id.tv_edit_date)?.visibility = View.VISIBLE
            find<TextView>(R.id.tv_edit_date)?.setClick {
                feed.happenedAt()?.toDate()?.let {
                    openTimeDialog(it)
                }
            }
        }

        feed.content()?.run {
            find<EmojiAppCompatTextView>(R.id.feed_content)?.text = this
        }
        find<EmojiAppCompatTextView>(R.id.feed_content)?.visibility =
            if (find<EmojiAppCompatTextView>(R.id.feed_content)?.text?.trim()?.isNotEmpty() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }


        // Children are numbered from 1 as text, so the third student gets "3". A missing id,
        // avatar or name becomes an empty string.
        val size = feed.allStusents()?.size ?: 0
        allChildren.clear()
        for (index in 0 until size) {
            allChildren.add(
                Child(
                    id = feed.allStusents()?.get(index)?.id() ?: "",
                    avatar = feed.allStusents()?.get(index)?.avatarUrl() ?: "",
                    name = feed.allStusents()?.get(index)?.name() ?: "", number = (index + 1).toString()
                )
            )
        }
        // A feed with an album page style counts as a special style album. Its card shows the
        // first style image at its rotation and opens the style uri on tap.
        val albumPageStyle = feed.albumPageStyle()
        if (albumPageStyle == null) {
            isSpecialStyle = false
            find<View>(R.id.activity_style_layout)?.visibility = View.GONE
        } else {
            isSpecialStyle = true
            find<View>(R.id.activity_style_layout)?.visibility = View.VISIBLE
            albumPageStyle.images()?.getOrNull(0)?.run {
                find<View>(R.id.activity_style_layout)
                    ?.find<ImageView>(R.id.style_img)
                    ?.loadUrl(ImageOptions(this.url(), rotation = this.rotation().toFloat()))
            }
            find<View>(R.id.activity_style_layout)?.find<TextView>(R.id.style_content)?.text =
                getString(R.string.generated_style_page_activity)
            find<View>(R.id.activity_style_layout)?.run {
                setOnClickListener { WebActivity.start(this@FeedActivity, albumPageStyle.uri()) }
            }
        }

    }

    /**
     * Opens a date-time picker limited to the range from the kindergarten start date to now,
     * starting at the current happenedAt. A pick later than now is replaced by now. The feed is
     * then updated with its current title and content and the new date formatted as "yyyy-MM-dd
     * HH:mm:ss Z", and success is reported through onUpdateFinish.
     */
    private fun openTimeDialog(happenedAt: Date) {
        val startCalendar = UserManager.kindStartDate?.byDate()?.let { date -> Calendar.getInstance().also { it.time = date } }
        val endCalendar = Calendar.getInstance()
        endCalendar.time = happenedAt

        val pvTime = TimePickerView.Builder(this, object : TimePickerView.OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View?) {
                var selectDate = date

                if (date.after(Date())) {
                    selectDate = Date()
                }
                mFeed.id()?.run {
                    presenter.updateTeacherActivityDate(
                        this, mFeed.title(), mFeed.content(), selectDate.formatBy(
                            "yyyy-MM-dd HH:mm:ss Z"
                        )
                    )
                }
            }
        }).setRangDate(startCalendar, Calendar.getInstance()).setDate(endCalendar).isCenterLabel(false)
            .setCancelColor(ContextCompat.getColor(this, R.color.color_acacac))
            .setCancelText(getString(R.string.cancel))
            .setSubmitText(getString(R.string.confirm))
            .setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .build()
        // Shows the picker only when checkContextCanShowDialog allows it for this activity.
        if (checkContextCanShowDialog(this)) {
            pvTime.show()
        }
    }

    /**
     * Reloads the feed after a successful date update so the header shows the new date.
     */
    override fun onUpdateFinish(result: Boolean) {
        if (result) {
            requestFeed()
        }
    }

    /**
     * Shows the collected and uncollected counts in the collections entry.
     */
    override fun setCollections(collectedSize: Int, unCollectedSize: Int) {
        find<TextView>(R.id.tv_feed_collections)?.run {
            this.setCollectCount(collectedSize, unCollectedSize)
        }
    }

    /**
     * Closes the progress dialog from performAddPhoto whatever the result. On success it publishes
     * PHOTO_ADD_BEGIN and closes this screen; on failure the screen stays open.
     */
    override fun onAddPhotoFinish(result: Boolean) {
        progressDialog?.dismiss()
        if (result) {
            val message = Message.obtain(null, Events.PHOTO_ADD_BEGIN)
            EventManager.publishEvent(message)
            finish()
        }
    }

    /**
     * Adds the returned like to the local list and marks the input bar as liked, and the like's id
     * becomes likeId for a later undo. A null result or null data shows the error code instead.
     */
    override fun onLiked(result: Wrapper<Like>?) {
        result?.data?.let {
            find<InputCommentLayout>(R.id.input_layout_feed_detail)?.run { this.setIsLiked(true) }
            likeId = it.id
            mLikedList.add(
                it
            )
            find<LikeAndCommentLayout>(R.id.interactive_teacher_feed_detail)?.run { this.setLikes(mLikedList) }
            find<InputCommentLayout>(R.id.input_layout_feed_detail)?.run { this.setLikes(mLikedList) }
        } ?: toast(result?.errorCode)
    }

    /**
     * On success, removes the first like created by the current user from the local list and
     * refreshes both widgets; otherwise shows the error code.
     */
    override fun onDisLiked(result: Wrapper<Boolean>?) {
        if (result?.data == true) {
            find<InputCommentLayout>(R.id.input_layout_feed_detail)?.run { this.setIsLiked(false) }
            val like = mLikedList.find {
                it.creatorId == userId
            }
            if (like != null) {
                mLikedList.remove(like)
            }
            find<LikeAndCommentLayout>(R.id.interactive_teacher_feed_detail)?.run { this.setLikes(mLikedList) }
            find<InputCommentLayout>(R.id.input_layout_feed_detail)?.run { this.setLikes(mLikedList) }
        } else {
            toast(result?.errorCode)
        }
    }

    /**
     * On success, clears the input and resets the hint and reply target so the next comment is top
     * level. It then appends the comment to the list and both widgets and hides the keyboard.
     */
    override fun onAddComment(result: Wrapper<Comment>?) {
        result?.data?.let {
            find<InputCommentLayout>(R.id.input_layout_feed_detail)?.run { this.editText?.setText("") }
            find<InputCommentLayout>(R.id.input_layout_feed_detail)?.editText?.hint =
                getString(R.string.input_comment)
            find<InputCommentLayout>(R.id.input_layout_feed_detail)?.run { this.receiverId = null }
            mCommentList.add(it)
            find<LikeAndCommentLayout>(R.id.interactive_teacher_feed_detail)?.run { this.addComment(it) }
            find<InputCommentLayout>(R.id.input_layout_feed_detail)?.run { this.setComments(mCommentList) }
            showKeyboard(false)
        } ?: toast(result?.errorCode)
    }

    /**
     * position is the index that onCommentClick or onCommentLongClick passed to deleteComment. It
     * is removed from the list and from the widget at the same index, which relies on both holding
     * the same order.
     */
    override fun onDeleteComment(position: Int, result: Wrapper<Boolean>?) {
        if (result?.data == true) {
            mCommentList.removeAt(position)
            find<LikeAndCommentLayout>(R.id.interactive_teacher_feed_detail)?.run { this.deleteComment(position) }
            find<InputCommentLayout>(R.id.input_layout_feed_detail)?.run { this.setComments(mCommentList) }
            ToastUtils.toast(getString(R.string.delete_success))
        } else {
            toast(result?.errorCode)
        }
    }

    /**
     * Clears any reply target so the comment goes to the feed itself and opens the keyboard. If
     * the page can still scroll down, it scrolls to the bottom after 300 ms.
     */
    override fun onActionCommentClick() {
        if (isExample) {
            ToastUtils.toast(getString(R.string.example_data_cant_comment))
        } else {
            showKeyboard()
            find<InputCommentLayout>(R.id.input_layout_feed_detail)?.run { this.receiverId = null }
            find<InputCommentLayout>(R.id.input_layout_feed_detail)?.editText?.hint =
                getString(R.string.input_comment)
            if (find<NestedScrollView>(R.id.scroll_feed_detail)?.canScrollVertically(1) == true)
                find<NestedScrollView>(R.id.scroll_feed_detail)?.postDelayed({
                    scrollDown()
                }, 300)
        }
    }

    /**
     * Does nothing before the feed loads. If the feed is already liked, it sends the undo for
     * likeId, or nothing when likeId is null. Otherwise it likes by feedId(), or by an empty id
     * when that is null.
     */
    override fun onActionLikeClick(isLiked: Boolean) {
        if (isExample) {
            ToastUtils.toast(getString(R.string.example_data_cant_star))
        } else {
            if (!feedInited) return
            val feedId = mFeed.feedId() ?: ""
            if (isLiked) {
                likeId?.run {
                    mInterActivePresenter.disLike(this)
                }
            } else {
                mInterActivePresenter.like(feedId)
            }
        }
    }

    /**
     * Without a library subjectUrl, starts the put-in flow for a teacher-authored activity and
     * reloads the feed once it succeeds. With a subjectUrl, opens that page.
     */
    override fun onActionPutInClick() {
        if (mFeed.kindergartenLibrary()?.subjectUrl() == null) {
            PutInGardenLibraryUtil.goPutInGardenLibrary(
                this@FeedActivity,
                supportFragmentManager,
                false,
                KindergartenLibraryAuthorEnum.TEACHER,
                mFeed.id().toString(),
                KindergartenLibraryOriginEnum.ACTIVITY,
                mFeed.title().toString(),
                object : PutInGardenLibraryUtil.PutInGardenLibraryListener {
                    override fun onPutInGardenLibrarySuccess() {
                        requestFeed()
                    }
                }
            )
        } else {
            WebActivity.start(this, mFeed.kindergartenLibrary()?.subjectUrl())
        }
    }


    /**
     * When the keyboard opens, scrolls the tapped comment above the input bar, or scrolls to the
     * page bottom for a top-level comment. When it closes, drops the reply target and the tapped
     * row so the next send is top level.
     */
    override fun onKeyboardStateChanged(isShown: Boolean) {
        if (isShown) {
            val clickedView = lastClickCommentView
            if (clickedView != null) {
                InterActiveHelper.scrollCommentAboveInputLayoutImmediately(
                    clickedView,
                    find<InputCommentLayout>(R.id.input_layout_feed_detail), find<NestedScrollView>(R.id.scroll_feed_detail)
                )
            } else {
                scrollDown()
            }
        } else {
            find<InputCommentLayout>(R.id.input_layout_feed_detail)?.run { this.receiverId = null }
            lastClickCommentView = null
        }
        isInputMethodShown = isShown
    }

    /**
     * Sends nothing before the feed loads. receiverId is null for a top-level comment and holds
     * the replied comment's id for a reply.
     */
    override fun onActionSendClick(commentContent: String) {
        if (feedInited) mInterActivePresenter.addComment(
            mFeed.feedId() ?: "",
            find<InputCommentLayout>(R.id.input_layout_feed_detail)?.receiverId,
            commentContent
        )
    }


    /**
     * Passing true focuses the input and opens the keyboard; passing false hides the keyboard.
     */
    private fun showKeyboard(isShow: Boolean = true) {
        if (isShow) {
            find<InputCommentLayout>(R.id.input_layout_feed_detail)?.editText?.requestFocus()
            inputMethodManager.showSoftInput(
                find<InputCommentLayout>(R.id.input_layout_feed_detail).editText,
                0
            )
        } else {
            inputMethodManager.hideSoftInputFromWindow(
                find<InputCommentLayout>(R.id.input_layout_feed_detail)?.editText?.windowToken,
                0
            )
        }
    }

    /**
     * Scrolls to the bottom edge of the scroll view's last child, then focuses the input.
     */
    private fun scrollDown() {
        if (find<NestedScrollView>(R.id.scroll_feed_detail)?.childCount != 0) {
            val off =
                find<NestedScrollView>(R.id.scroll_feed_detail)?.getChildAt(
                    find<NestedScrollView>(R.id.scroll_feed_detail)?.childCount?.minus(1) ?: 0
                )
                    ?.bottom
                    ?: 0
            find<NestedScrollView>(R.id.scroll_feed_detail)?.smoothScrollTo(0, off)
        }
        find<InputCommentLayout>(R.id.input_layout_feed_detail)?.editText?.requestFocus()
    }



    /**
     * Tapping one's own comment offers deletion. Tapping someone else's starts a reply: receiverId
     * is set to that comment's id and the hint names its author.
     */
    override fun onCommentClick(
        view: View,
        itemPosition: Int,
        commPosition: Int
    ) {
        val comment = mCommentList[commPosition]
        if (comment.creatorId == userId) {
            DialogUtil.showDeleteCommentDialog(this) {
                mInterActivePresenter.deleteComment(commPosition, comment.id)
            }
        } else {
            showKeyboard()
            lastClickCommentView = view
            find<InputCommentLayout>(R.id.input_layout_feed_detail)?.run { this.receiverId = mCommentList[commPosition].id }
            find<InputCommentLayout>(R.id.input_layout_feed_detail)
                ?.editText?.hint =
                getString(R.string.comment_action, mCommentList[commPosition].creatorName)
            InterActiveHelper.scrollCommentAboveInputLayout(
                view, find<InputCommentLayout>(R.id.input_layout_feed_detail), find<NestedScrollView>(R.id.scroll_feed_detail)
            )
        }
    }

    /**
     * A long press offers deletion only, and only on the user's own comments.
     */
    override fun onCommentLongClick(view: View, itemPosition: Int, commPosition: Int) {
        if (mCommentList[commPosition].creatorId == userId)
            DialogUtil.showDeleteCommentDialog(this) {
                mInterActivePresenter.deleteComment(commPosition, mCommentList[commPosition].id)
            }
    }


    /**
     * Feed and image refresh events reload without the spinner. The crop-finished event closes the
     * picker kept in matisseActivity and uploads the cropped video.
     */
    override fun onNewEvent(msg: Message) {
        super.onNewEvent(msg)
        when (msg.what) {
            Events.FEEDS_REFRESH, Events.IMAGE_REFRESH -> {
                requestFeed(false)
            }

            Events.CLOSE_CROP_VIDEO_PAGE -> {
                matisseActivity?.finish()
                initVideoData(msg)
            }


            else -> {
            }
        }
    }

    /**
     * msg.obj must be a HashMap that holds each key below with exactly that type; a missing key or
     * a different type makes the cast throw. The list holds only the cover path, so one Image is
     * built: the cover, marked isVideoCover, carrying a Video with the cropped file and its
     * duration.
     */
    private fun initVideoData(msg: Message) {
        val hashMap = msg.obj as HashMap<*, *>
        val postVideoCoverImagePath = hashMap["postVideoCoverImagePath"] as String
        val postCropVideoPath = hashMap["postCropVideoPath"] as String
        val postCropVideoDuration = hashMap["postCropVideoDuration"] as Long
        val postVideoCoverImageH = hashMap["postVideoCoverImageHeight"] as Int
        val postVideoCoverImageW = hashMap["postVideoCoverImageWidth"] as Int
        val picUris = ArrayList<Image>()
        val videoUris = ArrayList<Uri>()
        videoUris.add(Uri.parse(postVideoCoverImagePath))
        for (videoUri in videoUris) {
            val video = Video("", postCropVideoPath, 0f, postCropVideoDuration)
            val picUri = Image(
                path = videoUri.toString(),
                height = postVideoCoverImageH,
                width = postVideoCoverImageW,
                isVideoCover = true,
                video = video
            )
            picUris.add(picUri)
        }
        // The upload title is the feed title, else its content, else an empty string. Nothing is
        // uploaded without a network; both Wi-Fi and mobile data reach performAddPhoto with
        // allowIn4g true.
        val title = mFeed.title() ?: mFeed.content() ?: ""

        if (NetWorkUtil.checkNetwork()) {
            if (!NetWorkUtil.isWifiAvailable()) {
                tipUploadWithOutWiFi(picUris, title)
            } else {
                performAddPhoto(picUris, mFeed.title() ?: mFeed.content() ?: "", true)
            }
        }
    }

    /**
     * Permissions denied while this activity is alive; their description dialog is not shown
     * again.
     */
    private var hadDeniedList: ArrayList<String> = arrayListOf()

    /**
     * Posts a 300 ms delayed task on the toolbar layout, so the denied check runs when the task
     * fires. Both storage permissions show the same storage description dialog, and any other
     * permission shows nothing.
     */
    private fun showPermissionDescriptionDialog(permission: String) {
        find<AppBarLayout>(R.id.toolbar_layout)?.postDelayed({
                if (hadDeniedList.contains(permission)) return@postDelayed
                if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) {
                    permissionDialog = DialogUtil.showPermissionDescriptionDialog(
                        supportFragmentManager,
                        getString(R.string.storage_permission_description)
                    )
                } else if (permission == Manifest.permission.READ_EXTERNAL_STORAGE) {
                    permissionDialog = DialogUtil.showPermissionDescriptionDialog(
                        supportFragmentManager,
                        getString(R.string.storage_permission_description)
                    )
                }
            },
            300
        )
    }

    private var permissionDialog: DialogFragment? = null
    private fun hidePermissionDescriptionDialog() {
        permissionDialog?.run { dismiss() }
    }

    /**
     * Records the denial so the description dialog is not shown again, and closes the dialog if it
     * is open.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        hadDeniedList.addAll(perms)
        hidePermissionDescriptionDialog()
    }

    /**
     * EasyPermissions calls this again once the CHOOSE_IMAGE permission request is granted. With
     * read access, it opens the picker for JPEG, PNG, WEBP, HEIC and MP4, allowing 300 minus the
     * current image count; with 12 images that is 288. Without access, it shows the description
     * and requests the permission.
     */
    @AfterPermissionGranted(CHOOSE_IMAGE)
    private fun pickPhoto() {
        if (EasyPermissions.hasPermissions(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            hidePermissionDescriptionDialog()
            Matisse.from(this).choose(
                MimeType.of(
                    MimeType.JPEG,
                    MimeType.PNG,
                    MimeType.WEBP,
                    MimeType.HEIC,
                    MimeType.MP4
                )
            ).showSingleMediaType(true).groupByDate(true).countable(false).maxSelectable(
                300 - images.size
            ).spanCount(4).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT).theme(R.style.Matisse)
                .thumbnailScale(0.55f).imageEngine(GlideLoader())
                .applyString(getString(R.string.publish))
                .setVideoClickListener(object : VideoClickListener {
                    override fun onVideoClick(activity: MatisseActivity, uri: Uri) {
                        // 记住选择页，视频裁剪完成后关闭
                        matisseActivity = activity
                    }
                })
                .forResult(CHOOSE_IMAGE)
        } else {
            showPermissionDescriptionDialog(Manifest.permission.READ_EXTERNAL_STORAGE)
            EasyPermissions.requestPermissions(
                this, getString(R.string.need_read_storage),
                CHOOSE_IMAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }

    }


    /**
     * Picker screen kept when a video is tapped, so that the crop-finished event can close it.
     */
    internal var matisseActivity: MatisseActivity? = null

    /**
     * Held so that onAddPhotoFinish can dismiss it.
     */
    private var progressDialog: Dialog? = null

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.feed_menu, menu)
        // The menu item shows only to the publisher; until the feed has loaded (loadCommon) it stays hidden.
        menu?.run {
            this.findItem(R.id.menu)?.run {
                this.isVisible = feedInited && mFeed.teacher()?.id() == UserManager.userId
            }
        }
        return true
    }

    /**
     * Delete and modify need a loaded feed and a network; otherwise they fall through to the
     * default handling. Modify also needs a non-null id and title, while the content and subject
     * may be null.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.feed_delete -> {
                if (!feedInited || !NetWorkUtil.checkNetwork()) {
                    return super.onOptionsItemSelected(item)
                }
                tipDeleteFeed()
            }
            R.id.feed_modify -> {
                if (!feedInited || !NetWorkUtil.checkNetwork()) {
                    return super.onOptionsItemSelected(item)
                }
                val feedId = mFeed.id()
                val content = mFeed.title()
                val articleContent = mFeed.content()
                val subjectId = mFeed.subject()?.id()
                if (feedId == null || content == null) {
                    return super.onOptionsItemSelected(item)
                }
                ModifyFeedActivity.start(this, true, feedId, content, articleContent, subjectId)
            }
            R.id.feed_share -> {
                showShareDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens a full-width bottom sheet whose view setup is done by ShareDialogReadyListener with
     * this activity.
     */
    private fun showShareDialog() {
        val builder = CustomDialogFragment.Builder.getInstance().setCancelEnableOnTouchOutside(true)
            .setResId(R.layout.dialog_share_to).setNoTitle(true).setCancelable(true).setGravity(Gravity.BOTTOM)
            .setAnimationId(R.anim.action_sheet_dialog_in).setWidthPercentage(1f).setOnRootViewReadyListener(ShareDialogReadyListener(this))
        builder.show(supportFragmentManager)
    }

    /**
     * Builds the text copied for parents from the fixed prefix plus the title, cut to 25
     * characters followed by an ellipsis when longer. A 30-character result keeps its first 25
     * characters, then the link and the closing words are appended.
     */
    override fun onShortUrl(url: String) {
        val shortUrl = if (url.isHttpUrl()) url else null
        // 短链无效时使用分享链接
        val realShortUrl = shortUrl ?: mFeed.shareUrl()
        val shortUrlAlias = "老师发布了「在园时光」${mFeed.title()}".let {
            if (it.length > 25) it.take(25) + "…" else it
        } + " " + realShortUrl + " 快打开【小树苗】进行查看吧"
        ClipboardUtil.copyText(this, shortUrlAlias)
        ToastUtils.toast(getString(R.string.copy_link_share_parent))
    }

    /**
     * Needs a loaded feed and a network. It loads the first image as a bitmap; one larger than 100
     * px on both sides is scaled to 100×100 without keeping its aspect ratio, so 800×600 becomes
     * 100×100 while 80×300 is kept as is. It shares to chat only when shareUrl is not null.
     */
    internal fun shareFeed() {
        if (!feedInited || !NetWorkUtil.checkNetwork()) {
            return
        }
        val path = images.firstOrNull()?.path

        Glide.with(this@FeedActivity).asBitmap().load(path).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val scaled = if (resource.height > 100 && resource.width > 100) {
                    Bitmap.createScaledBitmap(resource, 100, 100, true)
                } else {
                    resource
                }
                val icon = scaled ?: BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                val title: String = mFeed.title() ?: ""
                val description: String = getString(R.string.activity_share_card_content)
                mFeed.shareUrl()?.run {
                    mSocialShare.shareWebPage(
                        title, description, this,
                        BitmapUtils.readByteArrayFromBitmap(icon), ShareTarget.CHAT
                    )
                }
            }
        })
    }

    /**
     * Shows a centred confirm dialog at 80% width that a touch outside does not cancel;
     * DeleteFeedDialogReadyListener sets up its view.
     */
    private fun tipDeleteFeed() {
        val builder = CustomDialogFragment.Builder.getInstance().setCancelEnableOnTouchOutside(false)
            .setResId(R.layout.dialog_delete_feed_confirm).setNoTitle(true).setCancelable(true)
            .setGravity(Gravity.CENTER).setAnimationId(R.anim.dialog_enter_bottom).setWidthPercentage(0.8f)
            .setOnRootViewReadyListener(DeleteFeedDialogReadyListener(this))
        builder.show(supportFragmentManager)
    }

    /**
     * Internal, so code outside this class in the module can call it. checkNotNull throws
     * IllegalStateException when the feed id is null.
     */
    internal fun deleteFeed(withCollections: Boolean) {
        presenter.deleteFeed(checkNotNull(mFeed.id()), withCollections)
    }

    /**
     * On success, publishes FEEDS_DELETE and closes the screen.
     */
    override fun onDeletedFinish(result: Boolean) {
        if (result) {
            val message = Message.obtain(null, Events.FEEDS_DELETE)
            EventManager.publishEvent(message)
            finish()
        }
    }

    /**
     * Removes the input listener, detaches both presenters and ends the share helper.
     */
    override fun onDestroy() {
        super.onDestroy()
        find<InputCommentLayout>(R.id.input_layout_feed_detail)?.run {
            this.removeInputEventListener()
        }
        presenter.detachView()
        mInterActivePresenter.detachView()
        mSocialShare.onDestroy(this)
    }

    /**
     * Acts only on a successful picker result. Each uri becomes an Image with an empty first
     * argument and 0f, and the same network rule as initVideoData applies.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_IMAGE) {
            val picUris = Matisse.obtainResult(data) as ArrayList<Uri>
            val images = ArrayList<Image>()
            for (uri in picUris) {
                images.add(Image("", uri.toString(), 0f))
            }
            val title = mFeed.title() ?: mFeed.content() ?: ""

            if (NetWorkUtil.checkNetwork()) {
                if (!NetWorkUtil.isWifiAvailable()) {
                    tipUploadWithOutWiFi(images, title)
                } else {
                    performAddPhoto(images, mFeed.title() ?: mFeed.content() ?: "", true)
                }
            }
        }
    }

    /**
     * Goes on with the upload and allows mobile data.
     */
    internal fun tipUploadWithOutWiFi(images: ArrayList<Image>, title: String) {
        performAddPhoto(images, title, true)
    }

    /**
     * Shows the progress dialog before the presenter call. A null feed id is sent as an empty
     * string.
     */
    internal fun performAddPhoto(images: ArrayList<Image>, title: String, allowIn4g: Boolean) {
        progressDialog = ProgressDialog(this).builder.init().showProgress()
        presenter.addPhoto(
            images,
            mFeed.id() ?: "",
            title,
            allowIn4g
        )
    }


}
