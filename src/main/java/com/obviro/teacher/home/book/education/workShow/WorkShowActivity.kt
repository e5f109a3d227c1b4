/*
 * Shows one student work feed, loaded by the id in the launching intent, and lets the viewer like
 * it, comment, reply, block it or recover it. onCreate attaches three presenters to this activity
 * as their view, then refreshData asks WorkShowPresenter for the feed; setWorkShow fills the page
 * and onLoadFinish swaps in stub layouts for error states. Like and comment actions go to
 * InteractivePresenter, and its results update mLikedList and mCommentList, which are then pushed
 * into both widgets. Block and recover results arrive through SensitivePresenter and are broadcast
 * through EventManager, and onDestroy detaches all three presenters.
 */
package com.obviro.teacher.home.book.education.workShow

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.ViewStub
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.github.ielse.imagewatcher.ImageWatcher
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.github.ielse.imagewatcher.MImage
import com.obviro.library.ToastUtils
import com.obviro.library.api.CreateSensitiveFeedMutation
import com.obviro.library.api.GuardianTaskQuery
import com.obviro.library.api.RecoverSensitiveFeedMutation
import com.obviro.library.api.fragment.GuardianTaskFeedFragment
import com.obviro.library.api.type.VisibleTypeEnum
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
import com.obviro.teacher.components.utils.Position
import com.obviro.teacher.components.utils.SensitiveWordsUtil
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.setCustomDrawable
import com.obviro.teacher.components.utils.toDetailDateTime
import com.obviro.teacher.components.widgets.AudioLayout
import com.obviro.teacher.components.widgets.ScrollerView
import com.obviro.teacher.components.widgets.ThumbListener
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.home.book.education.homework.HomeworkActivity
import com.obviro.teacher.home.book.sensitive.SensitiveContract
import com.obviro.teacher.home.book.sensitive.SensitiveModel
import com.obviro.teacher.home.book.sensitive.SensitivePresenter
import com.obviro.teacher.interactive.InterActiveHelper
import com.obviro.teacher.interactive.mvp.InteractiveContract
import com.obviro.teacher.interactive.mvp.InteractiveModel
import com.obviro.teacher.interactive.mvp.InteractivePresenter
import com.obviro.teacher.interactive.widget.CommentClickListener
import com.obviro.teacher.interactive.widget.InputEventListener
import com.obviro.teacher.publish.PublishImageAdapter
import kotlinx.android.synthetic.main.activity_work_show.*
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements three presenter view contracts plus the listener interfaces of the input bar, the
 * comment list and the image grid, so all of their callbacks arrive in this one class.
 */
class WorkShowActivity : BaseActivity(), WorkShowContract.IView, InteractiveContract.View, SensitiveContract.View,
    InputEventListener, CommentClickListener, ThumbListener {
    /**
     * Created lazily, so the attachView call in onCreate is what first builds it.
     */
    private val presenter: WorkShowPresenter by lazy { WorkShowPresenter(WorkShowModel()) }

    private val interActivePresenter: InteractivePresenter by lazy { InteractivePresenter(InteractiveModel) }

    /**
     * Declared internal rather than private, so code elsewhere in the module can reach it.
     */
    internal val mSensitivePresenter: SensitivePresenter by lazy { SensitivePresenter(SensitiveModel) }

    private lateinit var imageWatcher: ImageWatcherHelper
    private lateinit var inputMethodManager: InputMethodManager
    private lateinit var imageAdapter: PublishImageAdapter
    /**
     * Written by onKeyboardStateChanged to track whether the soft keyboard is currently up.
     */
    private var isInputMethodShown = false
    /**
     * The comment view being replied to. onCommentClick sets it, the next keyboard-shown event
     * uses it to scroll that comment above the input bar, and keyboard-hidden clears it.
     */
    private var lastClickCommentView: View? = null
    /**
     * Set to true the first time this page's audio starts and never reset, so onDestroy stops
     * shared playback only when this page began it.
     */
    private var isInsideAudioPlayed = false

    /**
     * Indexes in mCommentList must match the commPosition values the comment widget reports,
     * because click, long-click and delete handlers all index into it by that position.
     */
    private var mCommentList: ArrayList<Comment> = ArrayList()
    private var images: ArrayList<Image> = arrayListOf()
    private var mLikedList: ArrayList<Like> = ArrayList()
    /**
     * Id of the viewer's own like, needed to undo it. When it is null, onActionLikeClick sends no
     * dislike request.
     */
    override var likeId: String? = null

    /**
     * Each error layout is null until it is first inflated from its ViewStub in onLoadFinish, and
     * is then reused.
     */
    private var defaultFailLayout: View? = null
    private var defaultNoDataLayout: View? = null
    private var defaultNoPermissionLayout: View? = null
    /**
     * Resolved lazily and compared with creatorId to decide whether a comment or like belongs to
     * the viewer.
     */
    private val userId: String by lazy(WorkShowUserIdProvider)
    /**
     * The pixel screen width minus DensityUtil's pixel value for 84dp. setWorkShow scales the
     * video cover from this base.
     */
    private val videoCoverWidth = App.instance.resources.displayMetrics.widthPixels - DensityUtil.dip2px(84f)
    /**
     * Read from the intent in initView. When true, avatar clicks, likes and comments are refused.
     */
    private var isExample = false
    /**
     * The last loaded feed, kept so recovery can rebuild the text and publish this feed's id.
     */
    internal var feedDetail: GuardianTaskFeedFragment? = null
    /**
     * The URL savePhoto downloads. It must be set before savePhoto runs, including when savePhoto
     * runs again after the permission is granted.
     */
    internal var toDownloadUrl: String = ""

    /**
     * setContentView must come before any synthetic view access. The presenters are attached
     * before refreshData so the first request has a view to report back to.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_show)
        presenter.attachView(this)
        interActivePresenter.attachView(this)
        mSensitivePresenter.attachView(this)
        initView()
        initInput()
        refreshData()
    }

    /**
     * Connects the input bar and the comment widget to this activity. The scroll listener hides
     * the keyboard once a touch-driven scroll reports a spanY of 10 or more; programmatic scrolls
     * and smaller moves leave the keyboard alone.
     */
    private fun initInput() {
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        input_layout_workShow?.setInputEventListener(this)
        like_comment_workShow?.setCommentClickListener(this)

        scroll_workShow?.setLayoutScrollChangeListener(object : ScrollerView.LayoutScrollListener {
            override fun onScrollChanged(scrollerView: ScrollerView, spanY: Int, isOnTouch: Boolean) {
                if (isOnTouch && spanY >= 10) {
                    inputMethodManager.hideSoftInputFromWindow(input_layout_workShow.editText.windowToken, 0)
                }
            }
        })
    }

    /**
     * A missing or empty workShowId takes the same path as having no network: the fail layout with
     * its reload button is shown, and no request is sent.
     */
    private fun refreshData() {
        val workShowId = intent.getStringExtra("workShowId") ?: ""
        if (NetWorkUtil.checkNetwork() && workShowId.isNotEmpty()) {
            onRefresh(true)
            presenter.requestWorkShow(workShowId)
        } else {
            onLoadFinish(ListResult.NO_INTERNET)
        }
    }

    /**
     * Must run before anything that uses the lateinit fields imageAdapter and imageWatcher, so
     * onCreate calls it before refreshData. The grid uses 3 columns, and example mode shows a
     * badge and switches the input bar with setExampleStatus.
     */
    private fun initView() {
        isExample = intent.getBooleanExtra("isExample", false)

        val marginPx = DensityUtil.dip2px(16f)
        workShow_homework?.setCustomDrawable(R.mipmap.mission_icon_next, Position.RIGHT, marginPx, marginPx)
        back_bt_workShow?.setClick { finish() }
        imageAdapter = PublishImageAdapter(this, 3, false)
        image_list_workShow?.adapter = imageAdapter
        image_list_workShow?.layoutManager = GridLayoutManager(this, 3)
        if (isExample) {
            iv_example?.visibility = View.VISIBLE
            input_layout_workShow.setExampleStatus()
        }
        // Only the start event matters here: it records that this page began playback, so
        // onDestroy knows to stop it.
        audio_layout_workShow.setOnAudioStateChangeListener(object : AudioLayout.AudioStateChangeListener {
            override fun onAudioStart() {
                isInsideAudioPlayed = true
            }

            override fun onAudioFinish() {
            }

            override fun onAudioStop() {
            }
        })
        imageAdapter.setThumbListener(this)
        imageWatcher = ImageWatcherHelper.with(this, GlideBrowserLoader())
            .setOnPictureLongPressListener(WorkShowPictureLongPressListener(this))

        //点击菜单
        iv_menu.setClick { showShieldDialog() }
    }

    /**
     * Opens the menu as a full-width bottom sheet that can be dismissed by tapping outside it.
     * WorkShowShieldDialogListener, which receives this activity, wires up the sheet's content.
     */
    private fun showShieldDialog() {
        val builder = CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(true)
            .setCancelable(true)
            .setNoTitle(true)
            .setResId(R.layout.dialog_shield)
            .setGravity(Gravity.BOTTOM)
            .setWidthPercentage(1f)
            .setAnimationId(R.anim.action_sheet_dialog_in)
            .setOnRootViewReadyListener(WorkShowShieldDialogListener(this))
        builder.show(supportFragmentManager)
    }

    @AfterPermissionGranted(13002)
    internal fun savePhoto() {
        if (EasyPermissions.hasPermissions(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            HttpUtils.downloadPhoto(this, toDownloadUrl)
        } else {
            EasyPermissions.requestPermissions(
                this, getString(R.string.need_write_storage),
                13002, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Shows or hides the loading spinner, as the presenter contract requires.
     */
    override fun onRefresh(refreshing: Boolean) {
        if (refreshing) {
            spin_kit_workShow.visibility = View.VISIBLE
        } else {
            spin_kit_workShow.visibility = View.GONE
        }
    }

    /**
     * Renders a fetched feed. The title and content go first because the later video QR info reads
     * the title view. The header, audio, images, style page and video follow, and likes and
     * comments come last.
     */
    override fun setWorkShow(data: GuardianTaskQuery.GuardianTaskFeed) {
        val work = data.fragments().guardianTaskFeedFragment()
        feedDetail = work
        val title = work.teacherTask()?.title() ?: ""
        val content = work.content() ?: ""

        // A non-empty sensitive-word list switches the page into its blocked state; see
        // initTitleContentView.
        initTitleContentView(title, content, ArrayList(work.sensitiveWords()))

        val options = ImageOptions(
            work.student()?.avatarUrl(),
            placeholder = App.place_kid_circle,
            circleCrop = true
        )
        workShow_avatar.loadUrl(options)
        // Tapping the avatar opens the profile action only for real data, never in example mode.
        if (!isExample) workShow_avatar?.setClick(WorkShowUserProfileAction(work))

        workShow_name.text = work.student()?.name()

        // The visible-range label appears only for GUARDIANS_TEACHERS visibility.
        if (work.visibleType() == VisibleTypeEnum.GUARDIANS_TEACHERS) {
            ll_visible_range.visibility = View.VISIBLE
        } else {
            ll_visible_range.visibility = View.GONE
        }

        workShow_time.text = work.happenedAt()?.toDetailDateTime()

        // A missing audio passes a null URL and a duration of 0, and the next line hides the
        // player.
        audio_layout_workShow.setAudio(work.audio()?.url(), work.audio()?.duration()?.toLong() ?: 0)
        if (work.audio() == null) audio_layout_workShow.visibility = View.GONE
        // Each image is appended with an empty id, its URL and its rotation. The adapter then
        // diffs the new list against its current items, and the grid stays hidden when the list is
        // empty.
        work.images()?.let { imgs ->
            for (img in imgs) {
                images.add(
                    Image(
                        "",
                        img.url(),
                        img.rotation().toFloat()
                    )
                )
            }
        }
        val oldList = imageAdapter.currentItems
        imageAdapter.setItems(images, ImageDiffCallback(oldList, images))
        image_list_workShow.visibility = if (images.size > 0) View.VISIBLE else View.GONE

        // Opens the homework for this feed's teacher task, passing an empty id when there is no
        // task.
        workShow_card.setClick {
            HomeworkActivity.start(this@WorkShowActivity, work.teacherTask()?.id() ?: "")
        }

        // A null album page style hides its block. Otherwise only the first image is shown, and a
        // tap opens the style page's URI in WebActivity.
        val pageStyle = work.albumPageStyle()
        if (pageStyle == null) {
            show_style_layout?.visibility = View.GONE
        } else {
            pageStyle.images()?.get(0)?.let { it ->
                show_style_layout?.findViewById<ImageView>(R.id.style_img)?.loadUrl(
                    ImageOptions(
                        it.url(),
                        rotation = it.rotation().toFloat()
                    )
                )
            }

            show_style_layout?.setOnClickListener {
                WebActivity.start(this, pageStyle.uri())
            }
        }

        // A video replaces the image grid. The cover's longer side is set to 80% of
        // videoCoverWidth and the other side keeps the aspect ratio. For example, with a base of
        // 828 and a 1920x1080 cover, the width is 662 and the height is 662*0.5625=372. A
        // 1080x1920 cover gets a height of 662 and a width of 662/1.777=372. Equal sides take the
        // else branch and give 662x662.
        work.video()?.let { video ->
            image_list_workShow?.visibility = View.GONE
            video_layout?.visibility = View.VISIBLE
            val originInfo = Image(
                video.image().id(), video.image().url(), video.image().rotation().toFloat(),
                width = video.image().width().toInt(),
                height = video.image().height().toInt()
            )
            val layoutParams = video_cover.layoutParams
            if (originInfo.height < originInfo.width) {
                layoutParams.width = videoCoverWidth * 8 / 10
                layoutParams.height = (layoutParams.width * (originInfo.height.toFloat() / originInfo.width)).toInt()
            } else {
                layoutParams.height = videoCoverWidth * 8 / 10
                layoutParams.width = (layoutParams.height / (originInfo.height.toFloat() / originInfo.width)).toInt()
            }
            video_cover?.loadUrl(
                ImageOptions(
                    originInfo.path,
                    rotation = originInfo.rotation,
                    width = videoCoverWidth
                )
            )

            // Reads the title from workShow_homework, so it depends on initTitleContentView having
            // set that text earlier in setWorkShow.
            val qrcodeInfo = QrcodeFeedInfo(
                workShow_homework.text.toString(),
                work.happenedAt(),
                work.student()?.name()
            )
            video_layout?.setClick {
                PlayVideoActivity.actionStart(this, video.url(), video.image().url(), qrcodeInfo)
            }
        }

        // Loaded last, after every other view of the feed is filled.
        loadLikeAndComment(work)
    }

    /**
     * With sensitive words, the words are highlighted in the title and content, the warning row is
     * shown, and the like, comment, input and menu controls are hidden. Without them, plain text
     * is shown and those controls are restored. Only the first word is named in the tip; when that
     * first entry is empty, the generic shield tip is used. Blank content hides the content view.
     */
    private fun initTitleContentView(title: String, content: String, sensitiveWords: ArrayList<String>) {
        if (sensitiveWords.size > 0) {
            val spannableString = SensitiveWordsUtil.getHighlightWord(title, sensitiveWords)
            workShow_homework.text = spannableString
            val contentText = SensitiveWordsUtil.getHighlightWord(content, sensitiveWords)
            workShow_content.text = contentText

            item_sensitive_word?.visibility = View.VISIBLE
            like_comment_workShow?.visibility = View.GONE
            input_layout_workShow?.visibility = View.GONE
            iv_menu?.visibility = View.GONE

            if (sensitiveWords[0] == "") {
                tv_sensitive_words?.text = getString(R.string.shield_moment_tips)
            } else {
                val msg = getString(R.string.contain_sensitive_words_tips, sensitiveWords[0])
                tv_sensitive_words?.text =
                    SensitiveWordsUtil.getLayoutHighlightText(msg, sensitiveWords[0])
            }

            tv_recovery?.setClick { displayRecoveryDialog() }
        } else {
            workShow_homework.text = title
            workShow_content.text = content
            item_sensitive_word?.visibility = View.GONE
            like_comment_workShow?.visibility = View.VISIBLE
            input_layout_workShow?.visibility = View.VISIBLE
            iv_menu?.visibility = View.VISIBLE
        }

        if (content.isBlank()) workShow_content.visibility = View.GONE
    }

    /**
     * Asks for confirmation before recovering. The position argument is -1 because this page shows
     * a single feed rather than a list.
     */
    private fun displayRecoveryDialog() {
        val builder = ConfirmDialog(this).builder
        builder.setTitle(getString(R.string.recover_the_feed_confirm))
            .setMessage(getString(R.string.recover_the_feed_msg))
            .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                mSensitivePresenter.recoverSensitiveFeed(feedDetail?.id().toString(), -1)
            }
            .setNegativeButton(getString(R.string.cancel), null)
            .setCancelable(true)
            .create().show()
    }

    /**
     * Re-renders the title and content with an empty word list, which clears the highlighting and
     * brings back the interactive controls. It then publishes RECOVER_SENSITIVE_FEED with the feed
     * id as the message object.
     */
    override fun onRecoverSensitiveFeed(result: RecoverSensitiveFeedMutation.Data, position: Int) {
        feedDetail?.let {
            val title = it.teacherTask()?.title() ?: ""
            val content = it.content() ?: ""

            initTitleContentView(title, content, arrayListOf())
        }

        val message = Message.obtain(null, Events.RECOVER_SENSITIVE_FEED)
        message.obj = feedDetail?.id()
        EventManager.publishEvent(message)
    }

    /**
     * Acts only when the mutation reports success. It publishes HOMEWORK_REFRESH, closes the page
     * and then shows the blocked toast. A null or failed result does nothing.
     */
    override fun onCreateSensitiveFeed(result: CreateSensitiveFeedMutation.Data, position: Int) {
        val data = result.createSensitiveFeed()
        if (data != null && data.success()) {
            val msg = Message.obtain(null, Events.HOMEWORK_REFRESH)
            EventManager.publishEvent(msg)
            finish()
            ToastUtils.toast(getString(R.string.moment_blocked))
        }
    }

    /**
     * Sets the like state and stores likeId for a later undo. mLikedList is cleared before it is
     * refilled, and both lists are pushed to the comment widget and to the input bar so the two
     * stay in agreement.
     */
    private fun loadLikeAndComment(work: GuardianTaskFeedFragment) {
        input_layout_workShow?.setIsLiked(work.personalLike().isLiked)

        likeId = work.personalLike().likeId()

        mLikedList.clear()
        work.likeList()?.let {
            for (like in it) {
                mLikedList.add(Like(like.id(), like.creatorName(), like.creatorId(), like.id()))
            }
        }
        like_comment_workShow?.setLikes(mLikedList)
        input_layout_workShow?.setLikes(mLikedList)

        work.commentList()?.let {
            for (comment in it) {
                mCommentList.add(
                    Comment(
                        comment.id(),
                        comment.content(),
                        comment.creatorId(),
                        comment.createdAt(),
                        comment.creatorAvatar(),
                        comment.creatorName(),
                        comment.targetName()
                    )
                )
            }
        }
        like_comment_workShow?.setComments(mCommentList)
        input_layout_workShow?.setComments(mCommentList)
    }

    /**
     * With data, the button is marked liked, the new like id is stored for undo, and the like is
     * appended to both widgets. With no data, the error code is toasted; that code may itself be
     * null when the result is null.
     */
    override fun onLiked(result: Wrapper<Like>?) {
        result?.data?.let {
            input_layout_workShow?.setIsLiked(true)

            likeId = it.id
            mLikedList.add(it)
            like_comment_workShow?.setLikes(mLikedList)
            input_layout_workShow?.setLikes(mLikedList)
        } ?: toast(result?.errorCode)
    }

    /**
     * Only a data value of exactly true counts as success. It removes the first like whose
     * creatorId equals userId, and breaking right after the removal stops the loop before the
     * iterator touches the changed list.
     */
    override fun onDisLiked(result: Wrapper<Boolean>?) {
        if (result?.data == true) {
            input_layout_workShow?.setIsLiked(false)

            for (like in mLikedList) {
                if (like.creatorId == userId) {
                    mLikedList.remove(like)
                    break
                }
            }
            like_comment_workShow?.setLikes(mLikedList)
            input_layout_workShow?.setLikes(mLikedList)
        } else {
            toast(result?.errorCode)
        }
    }

    /**
     * After a comment is sent, the text is cleared, the hint is reset and receiverId is nulled, so
     * the next send is a top-level comment and not another reply. The comment is then appended and
     * the keyboard is hidden.
     */
    override fun onAddComment(result: Wrapper<Comment>?) {
        result?.data?.let {
            input_layout_workShow?.editText?.setText("")
            input_layout_workShow?.editText?.hint = getString(R.string.input_comment)
            input_layout_workShow?.receiverId = null
            mCommentList.add(it)
            like_comment_workShow?.setComments(mCommentList)
            input_layout_workShow?.setComments(mCommentList)

            showKeyboard(false)
        } ?: toast(result?.errorCode)
    }

    /**
     * 展示或隐藏键盘
     */
    private fun showKeyboard(isShow: Boolean = true) {
        if (isShow) {
            //获取焦点并显示键盘
            input_layout_workShow?.editText?.requestFocus()
            inputMethodManager.showSoftInput(input_layout_workShow.editText, 0)
        } else {
            inputMethodManager.hideSoftInputFromWindow(
                input_layout_workShow.editText.windowToken, 0
            )
        }
    }

    /**
     * position is the commPosition that was handed to deleteComment, so the list entry and the
     * widget row at that index are removed together.
     */
    override fun onDeleteComment(position: Int, result: Wrapper<Boolean>?) {
        if (result?.data == true) {
            mCommentList.removeAt(position)
            like_comment_workShow?.deleteComment(position)
            input_layout_workShow?.setComments(mCommentList)

            ToastUtils.toast(getString(R.string.delete_success))
        } else {
            toast(result?.errorCode)
        }
    }

    /**
     * Keyboard shown: a replied-to comment is scrolled above the input bar, or the page scrolls to
     * the bottom when no comment was clicked. Keyboard hidden: the reply target and the clicked
     * view are cleared.
     */
    override fun onKeyboardStateChanged(isShown: Boolean) {
        isInputMethodShown = if (isShown) {
            if (lastClickCommentView != null) {
                //输入法弹出后，将被点击的评论滚动至输入框上面，避免重叠时看不到评论内容
                InterActiveHelper.scrollCommentAboveInputLayoutImmediately(
                    lastClickCommentView!!,
                    input_layout_workShow,
                    scroll_workShow
                )
            } else {
                scrollDown()
            }
            true
        } else {
            input_layout_workShow?.receiverId = null
            lastClickCommentView = null
            false
        }
    }

    /**
     * 将 ScrollView 滚到底部
     */
    private fun scrollDown() {
        if (0 != scroll_workShow?.childCount) {
            scroll_workShow?.smoothScrollTo(
                0, scroll_workShow.getChildAt(scroll_workShow.childCount - 1).bottom
            )
        }
        input_layout_workShow?.editText?.requestFocus()
    }

    /**
     * Sends the comment against the intent's workShowId. receiverId holds the id of the comment
     * being replied to, or null for a plain comment.
     */
    override fun onActionSendClick(commentContent: String) {
        intent.getStringExtra("workShowId")?.let {
            interActivePresenter.addComment(
                it, input_layout_workShow.receiverId, commentContent
            )
        }
    }

    /**
     * Example pages refuse comments with a toast. Otherwise a plain comment is started. The
     * delayed scroll to the bottom is queued only when the view can still scroll down, and it runs
     * 300 ms later.
     */
    override fun onActionCommentClick() {
        if (isExample) {
            ToastUtils.toast(getString(R.string.example_data_cant_comment))
            return
        }
        showKeyboard()
        input_layout_workShow?.receiverId = null
        input_layout_workShow?.editText?.hint = getString(R.string.input_comment)

        if (scroll_workShow?.canScrollVertically(1) == true) {
            scroll_workShow?.postDelayed({
                scrollDown()
            }, 300)
        }

    }

    /**
     * isLiked is the button's current state: true means undo the existing like using likeId, and
     * false means add a new like.
     */
    override fun onActionLikeClick(isLiked: Boolean) {
        if (isExample) {
            ToastUtils.toast(getString(R.string.example_data_cant_star))
            return
        }
        val workShowId = intent.getStringExtra("workShowId") ?: return
        if (isLiked) likeId?.let { interActivePresenter.disLike(it) } else interActivePresenter.like(workShowId)
    }

    /**
     * Tapping your own comment offers deletion. Tapping someone else's comment opens the keyboard,
     * makes that comment the reply target and scrolls it above the input bar.
     */
    override fun onCommentClick(view: View, itemPosition: Int, commPosition: Int) {
        if (isExample) {
            ToastUtils.toast(getString(R.string.example_data_cant_comment))
            return
        }
        val comment = mCommentList[commPosition]
        if (comment.creatorId == userId) { //删除自己的评论
            DialogUtil.showDeleteCommentDialog(this) {
                interActivePresenter.deleteComment(commPosition, comment.id)
            }
        } else { //点击别人的评论，进行回复
            showKeyboard()
            lastClickCommentView = view
            input_layout_workShow?.receiverId = mCommentList[commPosition].id
            input_layout_workShow?.editText?.hint = getString(
                R.string.comment_action, mCommentList[commPosition].creatorName
            )
            InterActiveHelper.scrollCommentAboveInputLayout(view, input_layout_workShow, scroll_workShow)
        }
    }

    /**
     * A long press only offers deletion, only on the viewer's own comments, and is ignored on
     * example pages.
     */
    override fun onCommentLongClick(view: View, itemPosition: Int, commPosition: Int) {
        if(isExample){
            return
        }
        val comment = mCommentList[commPosition]
        if (comment.creatorId == userId) {
            DialogUtil.showDeleteCommentDialog(this) {
                interActivePresenter.deleteComment(commPosition, mCommentList[commPosition].id)
            }
        }
    }

    /**
     * Switches between content and three error layouts. After inflation a ViewStub is removed from
     * the view tree, so each inflated layout is cached. A later lookup by the stub id would not
     * find the stub again. Reload retries only when the network is available, and otherwise the
     * tap does nothing.
     */
    override fun onLoadFinish(result: ListResult) {
        when (result) {
            ListResult.NORMAL -> {
                main_workShow?.visibility = View.VISIBLE
                defaultFailLayout?.visibility = GONE
                defaultNoDataLayout?.visibility = GONE
                defaultNoPermissionLayout?.visibility = GONE
            }
            ListResult.NO_INTERNET -> {
                main_workShow.visibility = GONE
                if (defaultFailLayout == null) {
                    val stub: ViewStub? = findViewById(R.id.stub_show_fail)
                    defaultFailLayout = stub?.inflate()
                }
                defaultFailLayout?.visibility = View.VISIBLE
                defaultFailLayout?.findViewById<TextView>(com.bridelin.teacher.R.id.reload)?.setClick {
                    if (NetWorkUtil.checkNetwork()) {
                        defaultFailLayout?.visibility = GONE
                        refreshData()
                    }
                }
            }
            ListResult.NO_DATA -> {
                main_workShow.visibility = GONE
                if (defaultNoDataLayout == null) {
                    defaultNoDataLayout = findViewById<ViewStub>(R.id.stub_not_exist)!!.inflate()
                }
                defaultNoDataLayout?.visibility = View.VISIBLE
                defaultFailLayout?.visibility = GONE
                defaultNoPermissionLayout?.visibility = GONE
            }
            ListResult.NO_PERMISSION -> {
                main_workShow.visibility = GONE
                if (defaultNoPermissionLayout == null) {
                    defaultNoPermissionLayout = findViewById<ViewStub>(R.id.stub_not_permission)!!.inflate()
                }
                defaultNoPermissionLayout?.visibility = View.VISIBLE
                defaultFailLayout?.visibility = GONE
                defaultNoDataLayout?.visibility = GONE
            }
        }
    }

    /**
     * ImageWatcher takes the thumbnails as a SparseArray keyed by index, so the thumbnail at
     * position i matches urlList entry i.
     */
    override fun onThumbClick(view: ImageView, viewList: ArrayList<ImageView>, urlList: ArrayList<MImage>) {
        val thumbViewSparseArray = SparseArray<ImageView>()
        viewList.forEachIndexed { index, imageView ->
            thumbViewSparseArray.put(index, imageView)
        }
        imageWatcher.show(view, thumbViewSparseArray, urlList)
    }

    /**
     * The back press goes to the image viewer first, and the page closes only when
     * handleBackPressed reports that the viewer did not consume it.
     */
    override fun onBackPressed() {
        if (!imageWatcher.handleBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * Detaches all presenters so late results cannot reach a destroyed page. Shared audio is
     * stopped only if this page started it.
     */
    override fun onDestroy() {
        super.onDestroy()
        input_layout_workShow?.removeInputEventListener()
        presenter.detachView()
        interActivePresenter.detachView()
        mSensitivePresenter.detachView()
        if (isInsideAudioPlayed) {
            IAudioManager.stopPlay()
        }
    }

    companion object {
        /**
         * Opens the page for a feed id. isExample defaults to false; true enables the read-only
         * example mode.
         */
        fun actionStart(context: Context, workShowId: String, isExample: Boolean = false) {
            val intent = Intent(context, WorkShowActivity::class.java)
            intent.putExtra("workShowId", workShowId)
            intent.putExtra("isExample", isExample)
            context.startActivity(intent)
        }

        /**
         * Builds the intent without the isExample extra, so initView reads its default of false.
         */
        fun newIntent(context: Context, workShowId: String): Intent {
            val intent = Intent(context, WorkShowActivity::class.java)
            intent.putExtra("workShowId", workShowId)
            return intent
        }
    }

    /**
     * The list-style callback with child and group positions is empty here, because this page
     * handles only the single-position form above.
     */
    override fun onCreateSensitiveFeed(result: CreateSensitiveFeedMutation.Data, childPosition: Int, groupPosition: Int) {

    }

    override fun onRecoverSensitiveFeed(result: RecoverSensitiveFeedMutation.Data, childPosition: Int, groupPosition: Int) {

    }
}
