/*
 * Shows one class feed item, fetched by the "feedId" intent extra, and lets the teacher like it,
 * comment on it, reply to or delete comments, save its photos and recover a feed that was hidden
 * for sensitive words. Three presenters are attached in onCreate and detached in onDestroy, and
 * each reports back through this activity's view callbacks. setData stores the feed, renders its
 * body by feed type, then fills the header and the likes and comments. The sensitive-word list
 * chooses plain or highlighted text, and a non-empty list hides all interaction. mLikedList and
 * mCommentList are local copies that are pushed to both the comment layout and the input layout
 * after every change.
 */
package com.obviro.teacher.home.book.clazz.detail

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.github.ielse.imagewatcher.MImage
import com.github.ybq.android.spinkit.SpinKitView
import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.api.CreateSensitiveFeedMutation
import com.obviro.library.api.GuardianFeedQuery
import com.obviro.library.api.RecoverSensitiveFeedMutation
import com.obviro.library.api.fragment.CompanionFeedFragment
import com.obviro.library.api.fragment.GuardianFeedFragment
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.browser.PlayVideoActivity
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.Comment
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.Like
import com.obviro.teacher.components.data.QrcodeFeedInfo
import com.obviro.teacher.components.data.Wrapper
import com.obviro.teacher.components.diffCallbacks.ImageDiffCallback
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.GlideBrowserLoader
import com.obviro.teacher.components.utils.HttpUtils
import com.obviro.teacher.components.utils.IAudioManager
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.SensitiveWordsUtil
import com.obviro.teacher.components.utils.abs
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.toDetailDateTime
import com.obviro.teacher.components.widgets.AudioLayout
import com.obviro.teacher.components.widgets.ThumbListener
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.home.book.sensitive.SensitiveContract
import com.obviro.teacher.home.book.sensitive.SensitiveModel
import com.obviro.teacher.home.book.sensitive.SensitivePresenter
import com.obviro.teacher.interactive.InterActiveHelper
import com.obviro.teacher.interactive.mvp.InteractiveContract
import com.obviro.teacher.interactive.mvp.InteractiveModel
import com.obviro.teacher.interactive.mvp.InteractivePresenter
import com.obviro.teacher.interactive.widget.CommentClickListener
import com.obviro.teacher.interactive.widget.InputCommentLayout
import com.obviro.teacher.interactive.widget.InputEventListener
import com.obviro.teacher.interactive.widget.LikeAndCommentLayout
import com.obviro.teacher.publish.PublishImageAdapter

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements the view contracts of the detail, interactive and sensitive presenters plus the
 * input, comment and thumbnail listeners. Views are looked up by id on each use rather than
 * cached, so every callback works against whatever the current layout holds.
 */
class ClazzDetailActivity : BaseActivity(), ClazzDetailContract.IView,
        InteractiveContract.View, SensitiveContract.View,
        InputEventListener, CommentClickListener,
        ThumbListener {
    /**
     * Created on first use. It is attached in onCreate before refreshData issues the request, so
     * the result always finds a view to call back into.
     */
    private val presenter: ClazzDetailPresenter by lazy {
        ClazzDetailPresenter(ClazzDetailModel)
    }

    private val mInterActivePresenter: InteractivePresenter by lazy {
        InteractivePresenter(InteractiveModel)
    }

    private val mSensitivePresenter: SensitivePresenter by lazy {
        SensitivePresenter(SensitiveModel)
    }

    /**
     * Set in initView. initFeedFragmentView reads and updates it, so initView must run before any
     * setData or recovery callback.
     */
    private lateinit var imageAdapter: PublishImageAdapter
    /**
     * Set only when this screen's audio layout starts playback. onDestroy stops the shared audio
     * player only when this flag is true, so audio started elsewhere is left alone.
     */
    private var isInsideAudioPlayed = false
    /**
     * Rebuilt on every render: initFeedFragmentView clears it, and the load methods refill it from
     * the feed's images before handing it to the adapter.
     */
    private var images = arrayListOf<Image>()
    private var mLikedList = arrayListOf<Like>()
    /**
     * Indexes in this list must match the comment positions that the comment layout reports,
     * because onCommentClick and onDeleteComment use those positions directly on this list.
     */
    private var mCommentList = arrayListOf<Comment>()
    private lateinit var imageWatcher: ImageWatcherHelper
    /**
     * Y position from the last ACTION_DOWN, reset to 0 on ACTION_UP. A drag of 100 px or more away
     * from it hides the keyboard.
     */
    private var startTouchY = 0f
    private var isInputMethodShown = false
    /**
     * The comment view tapped for a reply. When the keyboard appears it is scrolled above the
     * input box, and it is cleared when the keyboard hides.
     */
    private var lastClickCommentView: View? = null
    /**
     * Kept in a field rather than passed as an argument because EasyPermissions can call savePhoto
     * again, with no arguments, after the permission is granted.
     */
    internal var toDownloadUrl = ""
    /**
     * Read on first use. checkNotNull throws IllegalStateException if no user id is set at that
     * point. It is used to recognise the current user's own comments and like.
     */
    private val userId: String by lazy {
        checkNotNull(UserManager.userId)
    }
    /**
     * The last feed passed to setData, and null until the first load. The recovery and hide
     * callbacks re-render from it, and the video share info reads its time and creator.
     */
    private var feedDetail: GuardianFeedQuery.Feed? = null

    private lateinit var inputMethodManager: InputMethodManager

    /**
     * Screen width minus 84 dp, in pixels. For example, a 1080 px screen at density 3 gives 1080 −
     * 252 = 828, and the cover box side is then 828 * 8 / 10 = 662.
     */
    private val videoCoverWidth =
            App.instance.resources.displayMetrics.widthPixels - DensityUtil.dip2px(84f)

    /**
     * Id of the current user's like. It is loaded from personalLike and replaced by onLiked.
     * onActionLikeClick needs it to unlike, and when it is null no unlike request is sent.
     */
    override var likeId: String? = null


    companion object {
        /**
         * The "feedId" extra is this screen's only input. refreshData, onActionSendClick and
         * onActionLikeClick all read the same key.
         */
        fun actionStart(context: Context, feedId: String) {
            context.startActivity(Intent(context, ClazzDetailActivity::class.java).apply {
                putExtra("feedId", feedId)
            })
        }

        /**
         * Builds the same intent as actionStart but returns it instead of starting it.
         */
        fun newIntent(context: Context, feedId: String) =
                Intent(context, ClazzDetailActivity::class.java).apply {
                    putExtra("feedId", feedId)
                }
    }

    /**
     * Order matters here. The presenters are attached first, then initView creates the adapter and
     * image watcher, then initLikeAndComment sets inputMethodManager. Only after that does
     * refreshData fire the request whose callbacks use all of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clazz_detail)
        presenter.attachView(this)
        mInterActivePresenter.attachView(this)
        mSensitivePresenter.attachView(this)
        initView()
        initLikeAndComment()
        refreshData()
    }

    private fun initLikeAndComment() {
        // The lateinit manager that showKeyboard and the scroll touch listener depend on.
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.setInputEventListener(this)
        findViewById<LikeAndCommentLayout>(R.id.comment_layout_clazz_detail)?.setCommentClickListener(this)

        //点击滚动界面，隐藏输入法
        findViewById<NestedScrollView>(R.id.scroll_clazz_detail)?.setOnTouchListener { _, event ->
            when (event.action) {
                // Clearing on release means a later move without a fresh ACTION_DOWN is measured
                // from 0.
                MotionEvent.ACTION_UP -> {
                    startTouchY = 0f
                }

                MotionEvent.ACTION_DOWN -> {
                    startTouchY = event.y
                }

                // Compares the distance from the press point, not the distance per event. For
                // example, a press at y=400 and a move to y=520 gives 120 ≥ 100, which hides the
                // keyboard, but only while it is shown.
                MotionEvent.ACTION_MOVE -> {
                    if ((event.y - startTouchY).abs() >= 100 && isInputMethodShown) {
                        inputMethodManager.hideSoftInputFromWindow(findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail).editText.windowToken, 0)
                    }
                }
            }
            // Returning false leaves the event unconsumed, so the NestedScrollView still scrolls
            // normally.
            return@setOnTouchListener false
        }
    }

    private fun refreshData() {
        val feedId = intent.getStringExtra("feedId")
        // Requires both a network connection and a non-empty feedId. The spinner is turned on
        // here, and hiding it is left to the onRefresh(false) callback.
        if (NetWorkUtil.checkNetwork() && feedId?.isNotEmpty() == true) {
            onRefresh(true)
            presenter.requestClazzDetail(feedId)
        } else {
            // Also reached when the feedId is missing or empty, which shows the same no-internet
            // layout.
            onLoadFinish(ListResult.NO_INTERNET)
        }
    }

    private fun initView() {
        findViewById<SquareImageView>(R.id.finish_clazz_detail)?.let {
            it.setClick {
                onBackPressed()
            }
        }

        imageAdapter = PublishImageAdapter(this, 3, false)
        findViewById<RecyclerView>(R.id.image_list_clazz_detail)?.let {
            it.adapter = imageAdapter
        }
        findViewById<RecyclerView>(R.id.image_list_clazz_detail)?.let {
            // A three-column grid for the photo thumbnails.
            it.layoutManager = GridLayoutManager(this, 3)
        }

        // Only the start of playback matters here. It marks that onDestroy must stop the audio
        // player, and the finish and stop events are ignored.
        findViewById<AudioLayout>(R.id.audio_layout_clazz_detail).setOnAudioStateChangeListener(object : AudioLayout.AudioStateChangeListener {
            override fun onAudioStart() {
                isInsideAudioPlayed = true
            }

            override fun onAudioFinish() {
            }

            override fun onAudioStop() {
            }
        })

        imageAdapter.setThumbListener(this)
        // The full-screen photo viewer, using a Glide loader. Long-pressing a picture stores its
        // uri and then goes through the permission-checked save.
        imageWatcher = ImageWatcherHelper.with(this, GlideBrowserLoader()).setOnPictureLongPressListener { _, uri, _ ->
            toDownloadUrl = uri.toString()
            savePhoto()
        }
    }

    /**
     * Request code 13002 appears both here and in the request below and must stay equal, so that
     * EasyPermissions re-invokes this method once the granted result is passed to it.
     */
    @AfterPermissionGranted(13002)
    internal fun savePhoto() {
        // With storage permission it downloads the url stored by the long-press handler, and
        // otherwise it asks for permission with an explanation string.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            HttpUtils.downloadPhoto(this, toDownloadUrl)
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.need_write_storage), 13002, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Drives only the spinner's visibility. The main and failure layouts are switched in
     * onLoadFinish.
     */
    override fun onRefresh(refreshing: Boolean) {
        if (refreshing) {
            findViewById<SpinKitView>(R.id.spin_kit_clazz_detail).visibility = View.VISIBLE
        } else {
            findViewById<SpinKitView>(R.id.spin_kit_clazz_detail).visibility = View.GONE
        }
    }

    /**
     * An empty word list re-renders the feed as normal, restoring the plain text, the companion
     * card and the like and comment controls. The event then carries the feed id to any subscriber
     * of RECOVER_SENSITIVE_FEED. The position argument is not used on this screen.
     */
    override fun onRecoverSensitiveFeed(result: RecoverSensitiveFeedMutation.Data, position: Int) {
        feedDetail?.let {
            initFeedFragmentView(it, arrayListOf())
        }
        val msg = Message.obtain(null, Events.RECOVER_SENSITIVE_FEED)
        msg.obj = feedDetail?.id()
        EventManager.publishEvent(msg)
    }

    /**
     * A list holding one empty string is the marker that initTitleContentView treats as a hidden
     * feed with no specific word. It shows the generic shield tip, hides interaction, and keeps
     * the companion card hidden because the list is not empty.
     */
    override fun onCreateSensitiveFeed(result: CreateSensitiveFeedMutation.Data, position: Int) {
        feedDetail?.let {
            initFeedFragmentView(it, arrayListOf(""))
        }
    }

    /**
     * feedDetail is assigned before rendering because the video share info built in the load
     * methods reads it. The word list is copied into an ArrayList to match the render methods'
     * parameter type.
     */
    override fun setData(feed: GuardianFeedQuery.Feed) {
        this.feedDetail = feed
        val sensitiveWords = ArrayList(feed.sensitiveWords())
        initFeedFragmentView(feed, sensitiveWords)
        loadCommon(feed)
        loadLikeAndComment(feed)
        feedDetail?.creatorName()
    }

    /**
     * Clears the photo list, then renders the body by feed type. The recovery button's click is
     * re-bound on every render, whatever the type.
     */
    private fun initFeedFragmentView(feed: GuardianFeedQuery.Feed, sensitiveWords: ArrayList<String>) {
        images.clear()
        // Any other feed type renders no body, so those views keep their earlier state.
        when (feed.type()) {
            FeedTypeEnum.GUARDIAN_ACTIVITY -> {
                val fragment = feed.metadata()?.fragments()?.guardianFeedFragment()
                loadGuardianActivity(fragment, sensitiveWords)
            }
            FeedTypeEnum.COMPANION_FEED -> {
                val fragment = feed.metadata()?.fragments()?.companionFeedFragment()
                loadCompanionyFeed(fragment, sensitiveWords)
            }
            else -> {
            }
        }

        findViewById<TextView>(R.id.tv_recovery)?.apply {
            setClick { displayRecoveryDialog() }
        }
    }

    /**
     * Renders a companion feed's avatar, name, title, content, audio, video, photos and companion
     * card into the shared detail layout.
     */
    private fun loadCompanionyFeed(fragment: CompanionFeedFragment?, sensitiveWords: ArrayList<String>) {
        // 加载头像和姓名
        var options = ImageOptions(url = fragment?.child()?.avatarUrl(), placeholder = App.place_kid_circle, circleCrop = true)

        findViewById<ImageView>(R.id.clazz_detail_avatar)?.apply {
            this.loadUrl(options)
        }
        findViewById<TextView>(R.id.clazz_detail_name)?.let {
            // The name is the child's name followed directly by the creator's name, with no
            // separator. When the child's name is null, the text is set to null and the view shows
            // nothing.
            var name: String? = null
            val childName = fragment?.child()?.name()
            if (childName != null && fragment != null) {
                name = "$childName${fragment?.creator()?.name()}"
            }
            it.text = name
        }
        // 加载标题和内容
        initTitleContentView("${fragment?.title()}", "${fragment?.content()}", sensitiveWords)
        // The title and content are set first, whether highlighted or plain. A blank title or
        // blank content then hides its view.
        if (fragment?.title()?.isBlank() == true) {
            findViewById<EmojiAppCompatTextView>(R.id.clazz_detail_title)?.visibility = View.GONE
        }
        if (fragment?.content()?.isBlank() == true) {
            findViewById<EmojiAppCompatTextView>(R.id.clazz_detail_content)?.visibility = View.GONE
        }

        // 加载语音消息
        findViewById<AudioLayout>(R.id.audio_layout_clazz_detail)?.apply {
            // A missing duration becomes 0. The audio layout itself is hidden further down when
            // the feed has no audio.
            setAudio(fragment?.audio()?.url(), fragment?.audio()?.duration()?.toLong() ?: 0L)
        }

        // 加载视频
        val video = fragment?.video()
        var videoCoverImg = findViewById<ImageView>(R.id.video_cover_clazz_detail)

        val imageLayoutParams = videoCoverImg?.layoutParams
        // The video branch runs only when the cover view and its layout params exist. It swaps the
        // photo grid for the video frame, although the grid's visibility is set again at the end
        // from the photo count.
        if (video != null && imageLayoutParams != null) {
            findViewById<RecyclerView>(R.id.image_list_clazz_detail)?.visibility = View.GONE
            findViewById<FrameLayout>(R.id.video_layout_clazz_detail)?.visibility = View.VISIBLE

            //视频封面只读取首张图片用于播放
            val videoCoverImage = Image(video.image().id(),
                    video.image().url(),
                    video.image().rotation().toFloat(),
                    width = video.image().width().toInt(),
                    height = video.image().height().toInt())
            // Landscape covers fix the width at 80% of videoCoverWidth and scale the height. For
            // example, with a box of 662 and a 1920×1080 cover, the height is 662 × 0.5625 = 372.
            // Portrait or square covers fix the height at 662 instead, so a 1080×1920 cover gets a
            // width of 662 / 1.78 = 372.
            if (videoCoverImage.height < videoCoverImage.width) {
                imageLayoutParams.width = videoCoverWidth * 8 / 10
                imageLayoutParams.height = (imageLayoutParams.width * (videoCoverImage.height.toFloat() / videoCoverImage.width)).toInt()
            } else {
                imageLayoutParams.height = videoCoverWidth * 8 / 10
                imageLayoutParams.width = (imageLayoutParams.height / (videoCoverImage.height.toFloat() / videoCoverImage.width)).toInt()
            }
            videoCoverImg = findViewById<ImageView>(R.id.video_cover_clazz_detail)
            videoCoverImg?.apply {
                // Reuses the options variable to load the cover with its rotation, capped at
                // videoCoverWidth.
                options = ImageOptions(videoCoverImage.path, rotation = videoCoverImage.rotation, width = videoCoverWidth)
                this.loadUrl(options)
            }
            // 视频分享相关的信息
            val shareTitle = fragment?.title()
            val shareHappenedAt = feedDetail?.happenedAt()
            val shareCreatorTitle = feedDetail?.creatorName()
            // The feed's title, time and creator name are bundled for the player screen, together
            // with the video url and the cover url.
            val qrcodeInfo = QrcodeFeedInfo(shareTitle, shareHappenedAt, shareCreatorTitle)
            // 视频播放按钮
            findViewById<ImageView>(R.id.video_play_clazz_detail)?.let {
                it.setClick {
                    PlayVideoActivity.actionStart(this, video.url(), video.image().url(), qrcodeInfo)
                }
            }
        }
        if (fragment?.audio() == null) {
            findViewById<AudioLayout>(R.id.audio_layout_clazz_detail)?.visibility = View.GONE
        }
        // 加载照片
        fragment?.images()?.forEach {
            // Each photo gets an empty id, only its url and rotation. The adapter diffs the old
            // items against this rebuilt list.
            images.add(Image("", it.url(), it.rotation().toFloat()))
        }
        val olds = imageAdapter.currentItems
        val news = images
        imageAdapter.setItems(news, ImageDiffCallback(olds, news))
        // The grid shows only when there is at least one photo, which overrides the hiding done in
        // the video branch.
        findViewById<RecyclerView>(R.id.image_list_clazz_detail)?.visibility = if (images.size > 0) View.VISIBLE else View.GONE

        val companion = fragment?.companion()
        if (companion != null) {
            // The companion card shows only when the feed is not flagged. The click handler checks
            // the captured list again before opening the web page.
            if (sensitiveWords.size == 0) {
                findViewById<View>(R.id.layout_feed_companion)?.visibility = View.VISIBLE
                findViewById<ImageView>(R.id.item_companion_img)?.let {
                    val url = companion.image()?.url()
                    it.loadUrl(ImageOptions(url))
                }
                findViewById<TextView>(R.id.item_companion_title)?.let {
                    it.text = companion.title()
                }
                findViewById<View>(R.id.layout_feed_companion)?.let {
                    it.setClick {
                        if (sensitiveWords.isEmpty()) {
                            WebActivity.start(this, companion.h5Url())
                        }
                    }
                }
            } else {
                findViewById<View>(R.id.layout_feed_companion)?.visibility = View.GONE
            }
        } else {
            findViewById<View>(R.id.layout_feed_companion)?.visibility = View.GONE
        }
    }

    /**
     * Fills the parts shared by every feed type: the happened-at time, the visible-range row and
     * the album page style card.
     */
    private fun loadCommon(feed: GuardianFeedQuery.Feed) {
        val timeStr = feed.happenedAt()?.toDetailDateTime()
        findViewById<TextView>(R.id.clazz_detail_time)?.text = timeStr
        // The visible-range row shows only for GUARDIANS_TEACHERS feeds.
        if (feed.visibleType() == FeedVisibleTypeEnum.GUARDIANS_TEACHERS) {
            var mContext = findViewById<LinearLayout>(R.id.ll_visible_range)
            mContext?.visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_visible_range)?.visibility = View.GONE
        }
        // Without an album page style the card is hidden. Otherwise it shows the style's first
        // image, and its "more" link opens the style uri in WebActivity.
        if (feed.albumPageStyle() == null) {
            findViewById<View>(R.id.clazz_style_layout)?.visibility = View.GONE
        } else {
            findViewById<View>(R.id.clazz_style_layout)?.visibility = View.VISIBLE
            var stylePageBean = feed.albumPageStyle()
            var imageFeedBean = feed.albumPageStyle()?.images()?.get(0)
            if (imageFeedBean != null) {
                findViewById<View>(R.id.clazz_style_layout)?.apply {
                    findViewById<ImageView>(R.id.style_img)?.let { imageView ->
                        imageView.loadUrl(imageOptions = ImageOptions(url = imageFeedBean.url(), rotation = imageFeedBean.rotation().toFloat()))
                    }
                }
            }
            findViewById<View>(R.id.clazz_style_layout)?.apply {
                this.findViewById<TextView>(R.id.style_more)?.let {
                    it.setOnClickListener {
                        WebActivity.start(this@ClazzDetailActivity, stylePageBean?.uri())
                    }
                }
            }
        }
    }

    /**
     * On confirm, asks the sensitive presenter to recover this feed by id. Position -1 is passed
     * because this screen has no list, and onRecoverSensitiveFeed here ignores the position.
     */
    private fun displayRecoveryDialog() {
        ConfirmDialog(this)
                .builder
                .setTitle(getString(R.string.recover_the_feed_confirm))
                .setMessage(getString(R.string.recover_the_feed_msg))
                .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    mSensitivePresenter.recoverSensitiveFeed(feedDetail?.id().toString(), -1)
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .setCancelable(true).create().show()
    }


    /**
     * Renders a guardian activity feed in the same way as loadCompanionyFeed, using the same view
     * ids, except that there is no companion card.
     */
    private fun loadGuardianActivity(fragment: GuardianFeedFragment?, sensitiveWords: ArrayList<String>) {
        // 加载头像和姓名
        var options = ImageOptions(url = fragment?.child()?.avatarUrl(), placeholder = App.place_kid_circle, circleCrop = true)

        findViewById<ImageView>(R.id.clazz_detail_avatar)?.apply {
            this.loadUrl(options)
        }
        findViewById<TextView>(R.id.clazz_detail_name)?.let {
            var name: String? = null
            if (fragment?.child()?.name() != null && fragment != null) {
                name = "${fragment?.child()?.name()}${fragment?.creator()?.name()}"
            }
            it.text = name
        }
        // 加载标题和内容
        initTitleContentView("${fragment?.title()}", "${fragment?.content()}", sensitiveWords)
        if (fragment?.title()?.isBlank() == true) {
            findViewById<EmojiAppCompatTextView>(R.id.clazz_detail_title)?.visibility = View.GONE
        }
        if (fragment?.content()?.isBlank() == true) {
            findViewById<EmojiAppCompatTextView>(R.id.clazz_detail_content)?.visibility = View.GONE
        }

        // 加载语音消息
        findViewById<AudioLayout>(R.id.audio_layout_clazz_detail)?.apply {
            setAudio(fragment?.audio()?.url(), fragment?.audio()?.duration()?.toLong() ?: 0L)
        }

        // 加载视频
        val video = fragment?.video()
        var videoCoverImg = findViewById<ImageView>(R.id.video_cover_clazz_detail)

        val imageLayoutParams = videoCoverImg?.layoutParams
        if (video != null && imageLayoutParams != null) {
            findViewById<RecyclerView>(R.id.image_list_clazz_detail)?.visibility = View.GONE
            findViewById<FrameLayout>(R.id.video_layout_clazz_detail)?.visibility = View.VISIBLE

            //视频封面只读取首张图片用于播放
            val videoCoverImage = Image(video.image().id(),
                    video.image().url(),
                    video.image().rotation().toFloat(),
                    width = video.image().width().toInt(),
                    height = video.image().height().toInt())
            if (videoCoverImage.height < videoCoverImage.width) {
                imageLayoutParams.width = videoCoverWidth * 8 / 10
                imageLayoutParams.height = (imageLayoutParams.width * (videoCoverImage.height.toFloat() / videoCoverImage.width)).toInt()
            } else {
                imageLayoutParams.height = videoCoverWidth * 8 / 10
                imageLayoutParams.width = (imageLayoutParams.height / (videoCoverImage.height.toFloat() / videoCoverImage.width)).toInt()
            }
            videoCoverImg = findViewById<ImageView>(R.id.video_cover_clazz_detail)
            videoCoverImg?.apply {
                options = ImageOptions(videoCoverImage.path, rotation = videoCoverImage.rotation, width = videoCoverWidth)
                this.loadUrl(options)
            }
            // 视频分享相关的信息
            val shareTitle = fragment?.title()
            val shareHappenedAt = feedDetail?.happenedAt()
            val shareCreatorTitle = feedDetail?.creatorName()
            val qrcodeInfo = QrcodeFeedInfo(shareTitle, shareHappenedAt, shareCreatorTitle)
            // 视频播放按钮
            findViewById<ImageView>(R.id.video_play_clazz_detail)?.let {
                it.setClick {
                    PlayVideoActivity.actionStart(this, video.url(), video.image().url(), qrcodeInfo)
                }
            }
        }
        if (fragment?.audio() == null) {
            findViewById<AudioLayout>(R.id.audio_layout_clazz_detail)?.visibility = View.GONE
        }
        // 加载照片
        fragment?.images()?.forEach {
            images.add(Image("", it.url(), it.rotation().toFloat()))
        }
        val olds = imageAdapter.currentItems
        val news = images
        imageAdapter.setItems(news, ImageDiffCallback(olds, news))
        findViewById<RecyclerView>(R.id.image_list_clazz_detail)?.visibility = if (images.size > 0) View.VISIBLE else View.GONE
    }

    /**
     * 加载标题和内容
     */
    private fun initTitleContentView(title: String, content: String, sensitiveWords: ArrayList<String>) {
        // A non-empty list marks the feed as flagged. Title and content get highlighted words, the
        // warning row appears, and both the like and comment layout and the input box are hidden
        // so the feed cannot be interacted with.
        if (sensitiveWords.size > 0) {
            //加载标题
            var highLightWord = SensitiveWordsUtil.getHighlightWord(title, sensitiveWords)
            findViewById<EmojiAppCompatTextView>(R.id.clazz_detail_title)?.let {
                it.text = highLightWord
            }
            //加载内容
            highLightWord = SensitiveWordsUtil.getHighlightWord(content, sensitiveWords)
            findViewById<EmojiAppCompatTextView>(R.id.clazz_detail_content)?.let { editText ->

                editText.text = highLightWord
            }
            findViewById<LinearLayout>(R.id.item_sensitive_word)?.visibility = View.VISIBLE
            findViewById<LikeAndCommentLayout>(R.id.comment_layout_clazz_detail)?.visibility = View.GONE
            findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.visibility = View.GONE
            // Only the first entry decides the tip. An empty string, as set by
            // onCreateSensitiveFeed, gives the generic shield message. Otherwise the message names
            // that word with the word highlighted.
            if (sensitiveWords[0] == "") {
                findViewById<TextView>(R.id.tv_sensitive_words)?.text = getString(R.string.shield_moment_tips)
            } else {
                findViewById<TextView>(R.id.tv_sensitive_words)?.text = SensitiveWordsUtil.getLayoutHighlightText(getString(R.string.contain_sensitive_words_tips, sensitiveWords[0]), sensitiveWords[0])
            }
            findViewById<TextView>(R.id.tv_recovery)?.apply {
                setClick { displayRecoveryDialog() }
            }
        } else {
            // The unflagged path undoes everything above: plain text, no warning row, and the
            // like, comment and input layouts visible again.
            findViewById<EmojiAppCompatTextView>(R.id.clazz_detail_title)?.text = title
            findViewById<EmojiAppCompatTextView>(R.id.clazz_detail_content)?.text = content
            findViewById<LinearLayout>(R.id.item_sensitive_word)?.visibility = View.GONE
            findViewById<LikeAndCommentLayout>(R.id.comment_layout_clazz_detail)?.visibility = View.VISIBLE
            findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds both lists from the feed and pushes them to the comment layout and the input box.
     * It then takes the current user's liked state and like id from personalLike.
     */
    private fun loadLikeAndComment(feed: GuardianFeedQuery.Feed) {
        mLikedList.clear()
        feed.likeList()?.forEach {
            mLikedList.add(Like(id = it.id(), creatorName = it.creatorName(), creatorId = it.creatorId(), creatorAvatar = it.id()))
        }
        findViewById<LikeAndCommentLayout>(R.id.comment_layout_clazz_detail)?.setLikes(mLikedList)

        findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.setLikes(mLikedList)

        mCommentList.clear()
        feed.commentList()?.forEach {
            mCommentList.add(Comment(it.id(), it.content(), it.creatorId(), it.createdAt(), it.creatorAvatar(), it.creatorName(), it.targetName()))
        }
        findViewById<LikeAndCommentLayout>(R.id.comment_layout_clazz_detail)?.setComments(mCommentList)

        findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.setComments(mCommentList)
        findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.setIsLiked(feed.personalLike().isLiked())

        likeId = feed.personalLike().likeId()
    }

    /**
     * Switches between the content and one of three lazily inflated state layouts. A ViewStub
     * leaves the view tree once inflated, so each inflated layout is kept in a field and reused.
     */
    override fun onLoadFinish(result: ListResult) {
        when (result) {
            ListResult.NORMAL -> {
                findViewById<ConstraintLayout>(R.id.main_clazz_detail)?.visibility = View.VISIBLE
                defaultFailLayout?.visibility = View.GONE
            }

            ListResult.NO_INTERNET -> {
                findViewById<ConstraintLayout>(R.id.main_clazz_detail).visibility = View.GONE
                if (defaultFailLayout == null) {
                    defaultFailLayout = findViewById<ViewStub>(R.id.stub_show_fail)?.inflate()
                }
                defaultFailLayout?.visibility = View.VISIBLE
                defaultFailLayout?.let {
                    it.findViewById<TextView>(com.bridelin.teacher.R.id.reload)?.let {
                        it.setClick {
                            // Reload only acts when the network is back. Otherwise the tap does
                            // nothing and the failure layout stays.
                            if (NetWorkUtil.checkNetwork()) {
                                defaultFailLayout?.visibility = View.GONE
                                refreshData()
                            }
                        }
                    }
                }
            }

            // Each empty-state branch hides the other state layouts that already exist. NORMAL
            // hides only the failure layout.
            ListResult.NO_DATA -> {
                findViewById<ConstraintLayout>(R.id.main_clazz_detail).visibility = View.GONE
                if (defaultNoDataLayout == null) {
                    defaultNoDataLayout = findViewById<ViewStub>(R.id.stub_not_exist).inflate()
                }
                defaultNoDataLayout?.visibility = View.VISIBLE
                defaultFailLayout?.visibility = View.GONE
                defaultNoPermissionLayout?.visibility = View.GONE
            }

            ListResult.NO_PERMISSION -> {
                findViewById<ConstraintLayout>(R.id.main_clazz_detail).visibility = View.GONE
                if (defaultNoPermissionLayout == null) {
                    defaultNoPermissionLayout = findViewById<ViewStub>(R.id.stub_not_permission).inflate()
                }
                defaultNoPermissionLayout?.visibility = View.VISIBLE
                defaultFailLayout?.visibility = View.GONE
                defaultNoDataLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * The inflated state layouts, each null until onLoadFinish first needs it.
     */
    private var defaultFailLayout: View? = null
    private var defaultNoDataLayout: View? = null
    private var defaultNoPermissionLayout: View? = null

    /**
     * Converts the view list into a SparseArray keyed by position, which is the form
     * ImageWatcher's show takes. Entry i of viewList pairs with entry i of urlList.
     */
    override fun onThumbClick(view: ImageView, viewList: ArrayList<ImageView>, urlList: ArrayList<MImage>) {
        val imageViews = SparseArray<ImageView>()
        viewList.forEachIndexed { index, item ->
            imageViews.put(index, item)
        }
        imageWatcher.show(view, imageViews, urlList)
    }

    /**
     * On success, the returned like is appended and its id stored, so a later unlike can send it.
     * Without data, the error code is shown as a toast.
     */
    override fun onLiked(result: Wrapper<Like>?) {
        val data = result?.data
        if (data != null) {
            findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.setIsLiked(true)

            likeId = data.id

            mLikedList.add(data)
            findViewById<LikeAndCommentLayout>(R.id.comment_layout_clazz_detail)?.setLikes(mLikedList)

            findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.setLikes(mLikedList)
        } else {
            toast(result?.errorCode)
        }
    }

    /**
     * On success, removes the first like whose creatorId is the current user. If none matches, the
     * list is pushed back unchanged.
     */
    override fun onDisLiked(result: Wrapper<Boolean>?) {
        if (result?.data == true) {
            findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.setIsLiked(false)
            mLikedList.let { mutableList ->
                mutableList.find {
                    it.creatorId == userId
                }
            }?.let { like ->
                mLikedList.remove(like)
            }

            findViewById<LikeAndCommentLayout>(R.id.comment_layout_clazz_detail)?.setLikes(mLikedList)

            findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.setLikes(mLikedList)
        } else {
            toast(result?.errorCode)
        }
    }

    /**
     * On success, clears the input, restores the default hint and drops the reply target so the
     * next comment is top-level. The new comment is then appended locally, and the keyboard is
     * hidden.
     */
    override fun onAddComment(result: Wrapper<Comment>?) {
        val data = result?.data
        if (data != null) {
            findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.let {
                it.editText?.setText("")
            }
            findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.let {
                it.editText?.hint = getString(R.string.input_comment)
            }
            findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.receiverId = null
            mCommentList.add(data)
            findViewById<LikeAndCommentLayout>(R.id.comment_layout_clazz_detail)?.addComment(data)
            findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.setComments(mCommentList)
            showKeyboard(false)
        } else {
            toast(result?.errorCode)
        }
    }

    /**
     * The position is the comment index passed to deleteComment from the click handlers. The same
     * index is removed from the list and the layout so that they stay aligned.
     */
    override fun onDeleteComment(position: Int, result: Wrapper<Boolean>?) {
        if (result?.data == true) {
            mCommentList.removeAt(position)
            findViewById<LikeAndCommentLayout>(R.id.comment_layout_clazz_detail)?.deleteComment(position)

            findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.setComments(mCommentList)
            ToastUtils.toast(getString(R.string.delete_success))
        } else {
            toast(result?.errorCode)
        }
    }

    /**
     * When the keyboard appears, a tapped comment is scrolled above the input box, or else the
     * page scrolls to the bottom. When it hides, the reply target is cleared. The stored state
     * gates the drag-to-hide touch listener.
     */
    override fun onKeyboardStateChanged(isShown: Boolean) {
        if (isShown) {
            if (lastClickCommentView != null) {
                lastClickCommentView?.let {
                    InterActiveHelper.scrollCommentAboveInputLayoutImmediately(it, findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail), findViewById<NestedScrollView>(R.id.scroll_clazz_detail))
                }
            } else {
                scrollDown()
            }
        } else {
            findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.receiverId = null
            lastClickCommentView = null
        }
        isInputMethodShown = isShown
    }

    /**
     * A null receiverId posts a top-level comment. Otherwise the comment replies to the comment id
     * set in onCommentClick.
     */
    override fun onActionSendClick(commentContent: String) {
        intent.getStringExtra("feedId")?.let {
            mInterActivePresenter.addComment(it, findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail).receiverId, commentContent)
        }

    }

    /**
     * Starts a top-level comment. The bottom scroll is posted 300 ms later, and only if the page
     * can still scroll down.
     */
    override fun onActionCommentClick() {
        showKeyboard()
        findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.receiverId = null
        findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.editText?.hint = getString(R.string.input_comment)
        if (findViewById<NestedScrollView>(R.id.scroll_clazz_detail)?.canScrollVertically(1) == true) {
            findViewById<NestedScrollView>(R.id.scroll_clazz_detail)?.postDelayed({
                scrollDown()
            }, 300
            )
        }
    }

    /**
     * isLiked is the current state reported by the input box. A liked feed is unliked by likeId,
     * which is skipped when likeId is null. Otherwise the feed is liked by its id.
     */
    override fun onActionLikeClick(isLiked: Boolean) {
        val feedId = intent.getStringExtra("feedId")

        if (isLiked) {
            likeId?.let {
                mInterActivePresenter.disLike(it)
            }
        } else {
            feedId?.let { mInterActivePresenter.like(it) }
        }
    }

    /**
     * Positions outside the list are ignored. Tapping your own comment offers deletion. Tapping
     * someone else's comment sets it as the reply target, shows its author in the hint and scrolls
     * it above the input box.
     */
    override fun onCommentClick(view: View, itemPosition: Int, commPosition: Int) {
        if (mCommentList.size == 0) return
        if (commPosition in 0 until mCommentList.size) {
            val comment = mCommentList[commPosition]
            if (comment.creatorId == userId) {
                //自己的评论则删除
                DialogUtil.showDeleteCommentDialog(this) {
                    mInterActivePresenter.deleteComment(commPosition, comment.id)
                }
            } else {
                //评论回复别人的评论
                showKeyboard()
                lastClickCommentView = view
                findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.receiverId = mCommentList[commPosition].id
                findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.editText?.hint = getString(R.string.comment_action, mCommentList[commPosition].creatorName)
                InterActiveHelper.scrollCommentAboveInputLayout(view, findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail), findViewById<NestedScrollView>(R.id.scroll_clazz_detail))
            }
        }
    }

    /**
     * A long press only offers deletion, and only for the current user's own comment.
     */
    override fun onCommentLongClick(view: View, itemPosition: Int, commPosition: Int) {
        if (mCommentList.size == 0) return

        val comment = mCommentList[commPosition]
        if (comment.creatorId == userId) {
            //自己的评论则删除
            DialogUtil.showDeleteCommentDialog(this) {
                mInterActivePresenter.deleteComment(commPosition, mCommentList[commPosition].id)
            }
        }
    }

    /**
     * Defaults to showing. Focus is requested first so that the soft keyboard has a focused field
     * to attach to.
     */
    private fun showKeyboard(isShown: Boolean = true) {
        if (isShown) {
            findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.editText?.requestFocus()
            inputMethodManager.showSoftInput(findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail).editText, 0)
        } else {
            inputMethodManager.hideSoftInputFromWindow(findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail).editText.windowToken, 0) //隐藏键盘
        }
    }

    /**
     * The elvis operator binds tighter than !=, so a missing scroll view counts as 0 children and
     * skips the scroll. The edit text is focused either way.
     */
    private fun scrollDown() {
        if (findViewById<NestedScrollView>(R.id.scroll_clazz_detail)?.childCount ?: 0 != 0) {
            findViewById<NestedScrollView>(R.id.scroll_clazz_detail).let {
                // Scrolls to the bottom edge of the scroll view's last child, which is the end of
                // the content.
                val scrollViewChild: View = findViewById<NestedScrollView>(R.id.scroll_clazz_detail).getChildAt(findViewById<NestedScrollView>(R.id.scroll_clazz_detail).childCount - 1)
                findViewById<NestedScrollView>(R.id.scroll_clazz_detail)?.smoothScrollTo(0, scrollViewChild.bottom)
            }
        }
        findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.editText?.requestFocus()
    }

    /**
     * An open photo viewer takes the back press first. The finish button also goes through this
     * method, so it closes the viewer before leaving.
     */
    override fun onBackPressed() {
        if (!imageWatcher.handleBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * Removes the input listener and detaches all three presenters. It stops the shared audio
     * player only if this screen started playback.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<InputCommentLayout>(R.id.input_layout_clazz_detail)?.removeInputEventListener()
        presenter.detachView()
        mInterActivePresenter.detachView()
        mSensitivePresenter.detachView()
        if (isInsideAudioPlayed) IAudioManager.stopPlay()
    }

    /**
     * These two-position overloads are declared by SensitiveContract.View but are not used on this
     * single-feed screen.
     */
    override fun onCreateSensitiveFeed(result: CreateSensitiveFeedMutation.Data, childPosition: Int, groupPosition: Int) {

    }

    override fun onRecoverSensitiveFeed(result: RecoverSensitiveFeedMutation.Data, childPosition: Int, groupPosition: Int) {
    }

}
