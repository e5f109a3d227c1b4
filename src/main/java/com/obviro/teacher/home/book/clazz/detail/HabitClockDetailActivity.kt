/*
 * Shows one habit clock check-in feed in detail and lets the current user like it, comment on it
 * and recover it when it has been flagged. onCreate attaches three presenters, reads the feed id
 * from the intent, wires the views and asks the detail presenter for the feed. setData then fills
 * the header, habit line, text, audio, media grid, album style, likes and comments. The
 * interactive callbacks edit mLikedList and mCommentList and then push the same lists into both
 * the comment layout and the input layout, so the two stay in step. Sensitive-feed results redraw
 * the body with or without highlighting.
 */
package com.obviro.teacher.home.book.clazz.detail

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.obviro.library.ToastUtils
import com.obviro.library.api.CreateSensitiveFeedMutation
import com.obviro.library.api.GuardianFeedQuery
import com.obviro.library.api.RecoverSensitiveFeedMutation
import com.obviro.library.api.fragment.DetailHabitFeedFragment
import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.browser.BrowserActivity
import com.obviro.teacher.browser.CollectCenter
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.Comment
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.Like
import com.obviro.teacher.components.data.QrcodeFeedInfo
import com.obviro.teacher.components.data.Video
import com.obviro.teacher.components.data.Wrapper
import com.obviro.teacher.components.diffCallbacks.ImageDiffCallback
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.IAudioManager
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.SensitiveWordsUtil
import com.obviro.teacher.components.utils.abs
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.toDetailDateTime
import com.obviro.teacher.components.widgets.AudioLayout
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.home.book.education.EducationMediaAdapter
import com.obviro.teacher.home.book.education.habitclock.HabitClockActivity
import com.obviro.teacher.home.book.sensitive.SensitiveContract
import com.obviro.teacher.home.book.sensitive.SensitiveModel
import com.obviro.teacher.home.book.sensitive.SensitivePresenter
import com.obviro.teacher.interactive.InterActiveHelper
import com.obviro.teacher.interactive.mvp.InteractiveContract
import com.obviro.teacher.interactive.mvp.InteractiveModel
import com.obviro.teacher.interactive.mvp.InteractivePresenter
import com.obviro.teacher.interactive.widget.CommentClickListener
import com.obviro.teacher.interactive.widget.InputEventListener

import kotlinx.android.synthetic.main.activity_habit_clock_detail.*

class HabitClockDetailActivity : BaseActivity(),
        ClazzDetailContract.IView,
        InteractiveContract.View,
        SensitiveContract.View,
        InputEventListener,
        CommentClickListener,
        EducationMediaAdapter.ItemClickListener {


    // Detail presenter that loads the feed; its answers arrive in onRefresh, setData and
    // onLoadFinish. Being lazy, it is built on first use, which is the attachView call in
    // onCreate.
    private val presenter by lazy { ClazzDetailPresenter(ClazzDetailModel) }
    // Handles like, dislike, add-comment and delete-comment requests; results come back in
    // onLiked, onDisLiked, onAddComment and onDeleteComment.
    private val mInterActivePresenter by lazy { InteractivePresenter(InteractiveModel) }
    // Recovers a flagged feed. displayRecoveryDialog passes -1 as the position, so its answer
    // lands in the two-argument onRecoverSensitiveFeed.
    private val mSensitivePresenter by lazy { SensitivePresenter(SensitiveModel) }

    // Read once from the "feedId" extra. A null or blank value sends refreshData to the
    // no-internet layout, and like and comment requests are skipped while it is null.
    private var feedId: String? = null

    // Resolved on first comparison with a like or comment creator; checkNotNull throws
    // IllegalStateException if UserManager has no user id at that moment.
    private val userId: String by lazy { checkNotNull(UserManager.userId) }
    // Rebuilt from scratch on every loadGuardianHabit call; a video is stored as its cover image,
    // with isVideoCover set and the Video attached.
    private var images = arrayListOf<Image>()

    private lateinit var imageAdapter: EducationMediaAdapter

    // These three layouts are inflated from their ViewStubs the first time the matching ListResult
    // arrives and are reused after that by toggling visibility, since a ViewStub is replaced by
    // its layout once inflated.
    private var defaultFailLayout: View? = null
    private var defaultNoPermissionLayout: View? = null
    private var defaultNoDataLayout: View? = null

    private lateinit var inputMethodManager: InputMethodManager
    // Written only by onKeyboardStateChanged; the scroll touch listener reads it to decide whether
    // a drag should close the keyboard.
    private var isInputMethodShown = false
    // Y position of the last ACTION_DOWN on the scroll view, reset to 0 on ACTION_UP.
    private var startTouchY = 0f
    // Comment row tapped as a reply target; the keyboard-shown callback scrolls it above the input
    // bar, and the keyboard-hidden callback clears it.
    private var lastClickCommentView: View? = null

    // Working copies of likes and comments. Each interaction callback changes them and then hands
    // the whole list again to both layouts.
    private var mLikedList = arrayListOf<Like>()
    private var mCommentList = arrayListOf<Comment>()
    // Set when the audio layout reports a start; onDestroy calls IAudioManager.stopPlay only when
    // this is true.
    private var isInsideAudioPlayed = false
    // Id of the current user's like, which disLike needs. It is taken from personalLike in
    // loadLikeAndComment and replaced by the returned like in onLiked.
    override var likeId: String? = null
    // Last feed passed to setData; media clicks, the recovery dialog and the sensitive callbacks
    // redraw from it.
    private var feedDetail: GuardianFeedQuery.Feed? = null

    companion object {

        /**
         * The feed id travels under the "feedId" key that onCreate reads back.
         */
        fun actionStart(context: Context, feedId: String) {
            val intent = Intent(context, HabitClockDetailActivity::class.java)
            intent.putExtra("feedId", feedId)
            context.startActivity(intent)
        }

        /**
         * Builds the same intent as actionStart but returns it unstarted, so the caller decides
         * how to launch it.
         */
        fun newIntent(context: Context, feedId: String): Intent {
            val intent = Intent(context, HabitClockDetailActivity::class.java)
            intent.putExtra("feedId", feedId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_habit_clock_detail)

        // Views are attached before any request, so results always have a target.
        presenter.attachView(this)
        mInterActivePresenter.attachView(this)
        mSensitivePresenter.attachView(this)
        // initView must run before refreshData, because setData calls the lateinit imageAdapter,
        // which initView creates.
        feedId = intent.getStringExtra("feedId")
        initView()
        initLikeAndComment()
        refreshData()
    }

    private fun initLikeAndComment() {
        // Kept for the keyboard show and hide calls made by the touch listener, showKeyboard and
        // the comment callbacks.
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        input_layout_clazz_detail?.setInputEventListener(this)
        comment_layout_clazz_detail?.setCommentClickListener(this)

        // Only watches vertical drags to close the keyboard; returning false leaves scrolling to
        // the scroll view itself.
        scroll_clazz_detail?.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startTouchY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    startTouchY = 0f
                }
                MotionEvent.ACTION_MOVE -> {
                    // Example: a press at y=400 that moves to y=520 gives 120, which is at least
                    // 100, so an open keyboard closes; a 60-pixel wobble leaves it open.
                    val movedDistance = (event.y - startTouchY).abs()
                    if (movedDistance >= 100 && isInputMethodShown) {
                        // hide the soft keyboard
                        inputMethodManager.hideSoftInputFromWindow(input_layout_clazz_detail.editText.windowToken, 0)
                    }
                }
            }
            false
        }
    }

    private fun refreshData() {
        // Both a network connection and a non-blank feed id are required; a missing id shows the
        // same fail layout as a lost connection.
        if (NetWorkUtil.checkNetwork() && !feedId.isNullOrBlank()) {
            // Shows the spinner, which stays visible until onRefresh(false) arrives.
            onRefresh(true)
            presenter.requestClazzDetail(feedId!!)
        } else {
            onLoadFinish(ListResult.NO_INTERNET)
        }
    }

    private fun initView() {
        finish_clazz_detail?.setClick {
            onBackPressed()
        }
        // Three grid columns, matching the 3 passed to the adapter.
        imageAdapter = EducationMediaAdapter(this, 3)
        image_list_clazz_detail?.adapter = imageAdapter
        image_list_clazz_detail?.layoutManager = GridLayoutManager(this, 3)
        // Only the start event matters; it marks that this page played audio, so onDestroy knows
        // whether to stop the player.
        audio_layout_clazz_detail.setOnAudioStateChangeListener(object : AudioLayout.AudioStateChangeListener {
            override fun onAudioStart() {
                isInsideAudioPlayed = true
            }

            override fun onAudioFinish() {}

            override fun onAudioStop() {}
        })
        imageAdapter.setItemClickListener(this)

    }

    // The tapped position indexes imageAdapter.currentItems, which follows the order in which
    // loadGuardianHabit added images and video covers.
    override fun onMediaItemClick(position: Int) {

        val title = feedDetail?.metadata()?.fragments()?.detailHabitFeedFragment()?.fragments()?.guardianHabitFeedFragment()?.title()
        val qrcodeFeedInfo = QrcodeFeedInfo(title, feedDetail?.happenedAt(), feedDetail?.creatorName())
        val itemList = arrayListOf<Child>()
        // Hands the adapter's current items to CollectCenter together with an empty item list and
        // an empty callback.
        CollectCenter.getCleanInstance(
                itemList, imageAdapter.currentItems
        ) {
        }
        // Opens the browser at the tapped position, carrying the habit title, happen time and
        // creator name for display.
        BrowserActivity.actionStart(this, "", position, 45233,
                "", false, false, false,
                true, qrcodeFeedInfo)
    }


    // Toggles the loading spinner for the detail request.
    override fun onRefresh(refreshing: Boolean) {
        if (refreshing) {
            spin_kit_clazz_detail.visibility = View.VISIBLE
        } else {
            spin_kit_clazz_detail.visibility = View.GONE
        }
    }

    // This page shows a single feed, and only the single-position overloads below do anything;
    // these group and child variants are left empty.
    override fun onCreateSensitiveFeed(result: CreateSensitiveFeedMutation.Data, childPosition: Int, groupPosition: Int) {
    }

    override fun onRecoverSensitiveFeed(result: RecoverSensitiveFeedMutation.Data, childPosition: Int, groupPosition: Int) {
    }

    // After a recovery the body is redrawn with no sensitive words, which shows plain text and
    // restores the comment and input bars. The feed id is then published as RECOVER_SENSITIVE_FEED
    // for other listeners.
    override fun onRecoverSensitiveFeed(result: RecoverSensitiveFeedMutation.Data, position: Int) {
        feedDetail?.let { initFeedFragmentView(it, ArrayList()) }
        val message = Message.obtain(null, Events.RECOVER_SENSITIVE_FEED)
        message.obj = feedDetail?.id()
        EventManager.publishEvent(message)
    }

    // Redraws with a list holding one empty entry. initTitleContentView then takes the sensitive
    // branch, hides the interaction bars and, because the first entry is "", shows the
    // shield_moment_tips text.
    override fun onCreateSensitiveFeed(result: CreateSensitiveFeedMutation.Data, position: Int) {
        feedDetail?.let { initFeedFragmentView(it, arrayListOf("")) }
    }

    override fun setData(feed: GuardianFeedQuery.Feed) {
        feedDetail = feed
        // Copied into a mutable ArrayList so that initTitleContentView can test its size and read
        // index 0.
        initFeedFragmentView(feed, ArrayList(feed.sensitiveWords()))
        loadCommon(feed)
        loadLikeAndComment(feed)
        feedDetail?.creatorName()
    }

    private fun initFeedFragmentView(feed: GuardianFeedQuery.Feed, sensitiveWords: ArrayList<String>) {
        // Cleared first so a redraw does not append the media a second time.
        images.clear()
        // Only GUARDIAN_HABIT_CLOCK feeds fill the body; any other type leaves the views as they
        // were.
        when (feed.type()) {
            FeedTypeEnum.GUARDIAN_HABIT_CLOCK -> {
                val habitFragment = feed.metadata()?.fragments()?.detailHabitFeedFragment()
                loadGuardianHabit(habitFragment, sensitiveWords)
            }
            else -> {
            }
        }
        // Bound on every redraw, so the recovery prompt works whenever the sensitive banner is
        // showing.
        tv_recovery?.setClick {
            displayRecoveryDialog()
        }
    }

    private fun loadGuardianHabit(habitFragment: DetailHabitFeedFragment?, sensitiveWords: ArrayList<String>) {

        val habitGuardianFragment = habitFragment?.fragments()?.guardianHabitFeedFragment()
        clazz_detail_avatar?.loadUrl(ImageOptions(habitGuardianFragment?.child()?.avatarUrl(), placeholder = App.place_kid_circle, circleCrop = true))
        // The child's name is followed directly by the creator's name with nothing between them:
        // child "A" and creator "B" give "AB". With no child, the text becomes null.
        clazz_detail_name?.text = habitGuardianFragment?.child()?.name()?.let { "$it${habitGuardianFragment.creator()?.name()}" }

        initTitleContentView(habitGuardianFragment?.title().toString(),
                habitGuardianFragment?.content().toString(),
                sensitiveWords
        )
        val habitCompleteTime = getString(R.string.habit_times, habitGuardianFragment?.finishedNumber() ?: 0)
        val habitTask = getString(R.string.refrece_name, habitFragment?.habitClock()?.title())
        // Joins the completion count text and the task name into one string so the task part can
        // be styled on its own.
        val spaTaskName = SpannableString(habitCompleteTime + habitTask)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent))
        // Colour and bold both run from where the habitTask text starts to the end of the string.
        // For example, a 7-character count part and a 5-character task part give the span [7, 12).
        spaTaskName.setSpan(colorSpan, spaTaskName.indexOf(habitTask),
                spaTaskName.length, SPAN_EXCLUSIVE_EXCLUSIVE)
        spaTaskName.setSpan(StyleSpan(Typeface.BOLD), spaTaskName.indexOf(habitTask),
                spaTaskName.length, SPAN_EXCLUSIVE_EXCLUSIVE)

        habit_title?.text = spaTaskName
        habit_title?.visibility = View.VISIBLE
        // Opens the habit clock only when the feed carries a habit clock id; otherwise a tap does
        // nothing.
        habit_title?.setOnClickListener {
            val habitId = habitFragment?.habitClock()?.let { it.id() }
            if (habitId != null) {
                HabitClockActivity.start(this, habitId)
            }
        }

        // Habit feeds never show the title view, even though initTitleContentView fills it.
        clazz_detail_title?.visibility = View.GONE
        // The content view is hidden only when the content is blank; nothing here makes it visible
        // again.
        if (habitGuardianFragment?.content()?.isBlank() == true) {
            clazz_detail_content?.visibility = View.GONE
        }

        // A missing duration becomes 0.
        audio_layout_clazz_detail?.setAudio(habitGuardianFragment?.audio()?.url(),
                habitGuardianFragment?.audio()?.duration()?.toLong() ?: 0)

        val medias = habitGuardianFragment?.medias()
        // The audio bar is hidden when the feed has no audio.
        if (habitGuardianFragment?.audio() == null) {
            audio_layout_clazz_detail?.visibility = View.GONE
        }
        // Each media item is either an image or a video; an item that is neither is skipped.
        medias?.forEach {
            val imageFragment = it.fragments().mediaFragment().fragments().imageFragment()
            val videoFragment = it.fragments().mediaFragment().fragments().videoFragment()
            when {
                imageFragment != null -> {
                    images.add(Image(
                            id = imageFragment.id(),
                            url = imageFragment.url(),
                            rotation = imageFragment.rotation().toFloat(),
                            width = imageFragment.width().toInt(),
                            height = imageFragment.height().toInt()
                    ))
                }
                videoFragment != null -> {
                    images.add(Image(
                            id = videoFragment.image().id(),
                            url = videoFragment.image().url(),
                            rotation = videoFragment.image().rotation().toFloat(),
                            width = videoFragment.image().width().toInt(),
                            height = videoFragment.image().height().toInt(),
                            isVideoCover = true,
                            video = Video(
                                    id = videoFragment.id(),
                                    url = videoFragment.url(),
                                    rotation = videoFragment.rotation().toFloat(),
                                    duration = videoFragment.duration().toLong()
                            )
                    ))
                }
            }
        }
        // The diff callback compares the adapter's current items with the rebuilt list, so only
        // changed cells update.
        imageAdapter.setItems(images, ImageDiffCallback(imageAdapter.currentItems, images))
        // The grid is hidden entirely when there are no media items.
        image_list_clazz_detail?.visibility = if (images.size > 0) View.VISIBLE else View.GONE
    }

    private fun loadCommon(feed: GuardianFeedQuery.Feed) {
        val date = feed.happenedAt()?.toDetailDateTime()
        clazz_detail_time?.text = date
        // The visible-range row appears only for feeds visible to both guardians and teachers.
        if (feed.visibleType() == FeedVisibleTypeEnum.GUARDIANS_TEACHERS) {
            ll_visible_range?.visibility = View.VISIBLE
        } else {
            ll_visible_range?.visibility = View.GONE
        }
        val albumPageStyle = feed.albumPageStyle()
        if (albumPageStyle == null) {
            clazz_style_layout?.visibility = View.GONE
        } else {
            clazz_style_layout?.visibility = View.VISIBLE
            // Uses the first style image if there is one; without it, style_img keeps whatever it
            // already showed.
            val coverUrl = albumPageStyle.images()?.getOrNull(0)
            if (coverUrl != null) {
                clazz_style_layout?.findViewById<ImageView>(R.id.style_img)
                        ?.loadUrl(ImageOptions(coverUrl.url(), rotation = coverUrl.rotation().toFloat()))
            }
            clazz_style_layout?.findViewById<TextView>(R.id.style_more)?.setOnClickListener {
                // The "more" link opens the album style's uri in a web page.
                WebActivity.start(this, albumPageStyle.uri())
            }
        }
    }


    private fun displayRecoveryDialog() {
        // On confirm, the recovery request is sent with position -1, which routes its answer to
        // the two-argument onRecoverSensitiveFeed.
        ConfirmDialog(this).builder.setTitle(getString(R.string.recover_the_feed_confirm))
                .setMessage(getString(R.string.recover_the_feed_msg))
                .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    //TODO feed id可能为空
                    mSensitivePresenter.recoverSensitiveFeed(feedDetail?.id().toString(), -1)
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .setCancelable(true)
                .create().show()
    }

    // A non-empty sensitive word list puts the page into flagged mode: the text is highlighted and
    // commenting is disabled. An empty list restores plain text and the interaction bars.
    private fun initTitleContentView(title: String, content: String, sensitiveWords: ArrayList<String>) {
        // Highlighting is applied to both the title and the content.
        if (sensitiveWords.size > 0) {
            val spannableString = SensitiveWordsUtil.getHighlightWord(title, sensitiveWords)
            clazz_detail_title?.text = spannableString
            val descSpanStr = SensitiveWordsUtil.getHighlightWord(content, sensitiveWords)
            clazz_detail_content?.text = descSpanStr
            item_sensitive_word?.visibility = View.VISIBLE
            // Both comment and input bars are hidden, so a flagged feed cannot be liked or
            // commented on from here.
            comment_layout_clazz_detail?.visibility = View.GONE
            input_layout_clazz_detail?.visibility = View.GONE
            // Only the first word drives the banner: an empty first entry shows the generic shield
            // text, and any other value is named and highlighted inside the tip, even when the
            // list holds more words.
            if (sensitiveWords[0] == "") {
                tv_sensitive_words?.text = getString(R.string.shield_moment_tips)
            } else {
                tv_sensitive_words?.text = SensitiveWordsUtil.getLayoutHighlightText(getString(R.string.contain_sensitive_words_tips, sensitiveWords[0]), sensitiveWords[0])
            }
            tv_recovery?.setClick {
                displayRecoveryDialog()
            }
        } else {
            clazz_detail_title?.text = title
            clazz_detail_content?.text = content
            item_sensitive_word?.visibility = View.GONE
            comment_layout_clazz_detail?.visibility = View.VISIBLE
            input_layout_clazz_detail?.visibility = View.VISIBLE
        }
    }

    private fun loadLikeAndComment(feed: GuardianFeedQuery.Feed) {
        // Both lists are rebuilt from the feed on each load, replacing anything added locally.
        mLikedList.clear()
        feed.likeList()?.forEach {
            mLikedList.add(Like(it.id(), it.creatorName(), it.creatorId(), it.id()))
        }
        // Both layouts get the same list instance, so their like counts match.
        comment_layout_clazz_detail?.setLikes(mLikedList)
        input_layout_clazz_detail?.setLikes(mLikedList)

        mCommentList.clear()
        feed.commentList()?.forEach {
            mCommentList.add(Comment(it.id(), it.content(), it.creatorId(), it.createdAt(), it.creatorAvatar(), it.creatorName(), it.targetName()))
        }
        comment_layout_clazz_detail?.setComments(mCommentList)
        input_layout_clazz_detail?.setComments(mCommentList)

        // Sets the like button's state from the user's own like, and keeps its id so a later tap
        // can undo it.
        input_layout_clazz_detail?.setIsLiked(feed.personalLike().isLiked())
        likeId = feed.personalLike().likeId()
    }


    // Switches between the main content and the fail, no-permission and no-data layouts. NORMAL
    // shows the main content and hides only the fail layout.
    override fun onLoadFinish(result: ListResult) {

        when (result) {
            ListResult.NO_INTERNET -> {
                main_clazz_detail.visibility = View.GONE
                // Inflated only once; later results just change its visibility.
                if (defaultFailLayout == null) {
                    defaultFailLayout = stub_show_fail?.inflate()
                }
                defaultFailLayout?.visibility = View.VISIBLE
                // The reload button retries only when the network is back; otherwise the tap does
                // nothing and the fail layout stays.
                defaultFailLayout?.findViewById<TextView>(com.bridelin.teacher.R.id.reload)?.setClick {
                    if (NetWorkUtil.checkNetwork()) {
                        defaultFailLayout?.visibility = View.GONE
                        refreshData()
                    }
                }
            }
            ListResult.NO_PERMISSION -> {
                main_clazz_detail.visibility = View.GONE
                if (defaultNoPermissionLayout == null) {
                    defaultNoPermissionLayout = stub_not_permission.inflate()
                }
                defaultNoPermissionLayout?.visibility = View.VISIBLE
                defaultFailLayout?.visibility = View.GONE
                defaultNoDataLayout?.visibility = View.GONE
            }
            // Success path: reveals the main content and hides the fail layout.
            ListResult.NORMAL -> {
                main_clazz_detail?.visibility = View.VISIBLE
                defaultFailLayout?.visibility = View.GONE
            }
            ListResult.NO_DATA -> {
                main_clazz_detail.visibility = View.GONE
                if (defaultNoDataLayout == null) {
                    defaultNoDataLayout = stub_not_exist.inflate()
                }
                defaultNoDataLayout?.visibility = View.VISIBLE
                defaultFailLayout?.visibility = View.GONE
                defaultNoPermissionLayout?.visibility = View.GONE
            }
            else -> {
            }
        }
    }


    //---------------------------------------------交互相关-----------------------------------------------------------------------------

    override fun onLiked(result: Wrapper<Like>?) {
        // The returned like is added and its id kept, so the next tap on the like button can send
        // disLike.
        val like: Like? = result?.data
        if (like != null) {
            input_layout_clazz_detail?.setIsLiked(true)
            likeId = like.id
            mLikedList.add(like)
            comment_layout_clazz_detail?.setLikes(mLikedList)
            input_layout_clazz_detail?.setLikes(mLikedList)
        } else {
            // A missing result or missing data shows the error code as a toast.
            toast(result?.errorCode)
        }
    }

    override fun onDisLiked(result: Wrapper<Boolean>?) {
        // Only data equal to true counts as success; null or false shows the error toast.
        if (result?.data == true) {
            input_layout_clazz_detail?.setIsLiked(false)

            //取消点赞,只能为本人
            val like = mLikedList.firstOrNull { it.creatorId == userId }
            // Removes the first like made by the current user, since only the user's own like can
            // be cancelled.
            if (like != null) {
                mLikedList.remove(like)
            }

            comment_layout_clazz_detail?.setLikes(mLikedList)
            input_layout_clazz_detail?.setLikes(mLikedList)
        } else {
            toast(result?.errorCode)
        }
    }

    // On success the field is cleared, the hint is reset and the receiver is cleared, so the next
    // message is a plain comment rather than a reply.
    override fun onAddComment(result: Wrapper<Comment>?) {
        val comment: Comment? = result?.data
        if (comment != null) {
            input_layout_clazz_detail?.editText?.setText("")
            input_layout_clazz_detail?.editText?.hint = getString(R.string.input_comment)
            input_layout_clazz_detail?.receiverId = null

            mCommentList.add(comment)
            comment_layout_clazz_detail?.addComment(comment)
            input_layout_clazz_detail?.setComments(mCommentList)
            // Closes the keyboard after the comment is posted.
            showKeyboard(false)
        } else {
            toast(result?.errorCode)
        }
    }

    // The position is the one passed to deleteComment, so the same index is removed from both the
    // list and the comment layout.
    override fun onDeleteComment(position: Int, result: Wrapper<Boolean>?) {
        if (result?.data == true) {
            mCommentList.removeAt(position)
            comment_layout_clazz_detail?.deleteComment(position)
            input_layout_clazz_detail?.setComments(mCommentList)
            ToastUtils.toast(getString(R.string.delete_success))
        } else {
            toast(result?.errorCode)
        }
    }


    // Shown: a pending reply target is scrolled so it sits just above the input bar; otherwise the
    // page scrolls to the bottom. Hidden: the reply target is dropped. Either way, the shown flag
    // is stored for the drag listener.
    override fun onKeyboardStateChanged(isShown: Boolean) {
        if (isShown) {
            if (lastClickCommentView != null) {
                // The "?: return" covers the target being cleared between the null check and this
                // call.
                InterActiveHelper.scrollCommentAboveInputLayoutImmediately(lastClickCommentView
                        ?: return, input_layout_clazz_detail, scroll_clazz_detail)
            } else {
                scrollDown()
            }
        } else {
            // Closing the keyboard cancels any reply, so the next send is a plain comment.
            input_layout_clazz_detail?.receiverId = null
            lastClickCommentView = null
        }
        isInputMethodShown = isShown
    }

    override fun onActionSendClick(commentContent: String) {
        if (feedId != null) {
            // A null receiverId posts a plain comment; otherwise the comment replies to the
            // comment with that id.
            mInterActivePresenter.addComment(feedId!!, input_layout_clazz_detail.receiverId, commentContent)
        }
    }

    // The comment button always starts a plain comment, clearing any reply target and its hint.
    override fun onActionCommentClick() {
        showKeyboard()
        input_layout_clazz_detail?.receiverId = null
        input_layout_clazz_detail?.editText?.hint = getString(R.string.input_comment)

        // canScrollVertically(1) is true when there is content below. The scroll runs after a 300
        // ms delay, so it follows the keyboard request.
        if (scroll_clazz_detail?.canScrollVertically(1) == true) {
            // there is scroll down space
            scroll_clazz_detail?.postDelayed({ scrollDown() }, 300)
        }
    }

    // isLiked is the button's current state: a liked feed sends disLike with the stored likeId,
    // and an unliked feed sends like with the feed id.
    override fun onActionLikeClick(isLiked: Boolean) {
        if (isLiked) {
            if (likeId != null) {
                mInterActivePresenter.disLike(likeId!!)
            }
        } else {
            if (feedId != null) {
                mInterActivePresenter.like(feedId!!)
            }
        }
    }

    override fun onCommentClick(view: View, itemPosition: Int, commPosition: Int) {
        // Ignores taps whose comment index falls outside the current list.
        if (mCommentList.size == 0 || commPosition < 0 || mCommentList.size <= commPosition) {
            return
        }
        val comment = mCommentList[commPosition]
        // delete comment
        if (comment.creatorId == userId) {
            // Tapping your own comment offers deletion; tapping anyone else's starts a reply.
            DialogUtil.showDeleteCommentDialog(this) {
                // delete the comment

                mInterActivePresenter.deleteComment(commPosition, comment.id)
            }
        } else {
            // show keyboard and change hint
            showKeyboard()
            // Remembered so that onKeyboardStateChanged can scroll this row into view once the
            // keyboard is up.
            lastClickCommentView = view
            // update the receiverId
            input_layout_clazz_detail?.receiverId = mCommentList[commPosition].id
            // The hint names the author of the comment being answered.
            input_layout_clazz_detail?.editText?.hint = getString(R.string.comment_action, mCommentList[commPosition].creatorName)
            // Starts moving the tapped comment above the input bar.
            InterActiveHelper.scrollCommentAboveInputLayout(view, input_layout_clazz_detail, scroll_clazz_detail)
        }
    }

    // A long press offers deletion only for the current user's own comments; other comments are
    // ignored.
    override fun onCommentLongClick(view: View, itemPosition: Int, commPosition: Int) {
        if (mCommentList.size == 0) return
        val comment = mCommentList[commPosition]
        if (comment.creatorId == userId) {
            DialogUtil.showDeleteCommentDialog(this) {
                // delete the comment

                mInterActivePresenter.deleteComment(commPosition, mCommentList[commPosition].id)
            }
        }
    }

    //////////////////////// For Social Interactive  Start  ///////////////////////
    // 显示键盘
    private fun showKeyboard(isShown: Boolean = true) {
        // The edit text gets focus first, because the soft keyboard opens for the focused view.
        if (isShown) {
            input_layout_clazz_detail?.editText?.requestFocus()
            inputMethodManager.showSoftInput(input_layout_clazz_detail.editText, 0)
        } else {
            // hide keyboard
            inputMethodManager.hideSoftInputFromWindow(input_layout_clazz_detail.editText.windowToken, 0)
        }
    }

    private fun scrollDown() {
        if (scroll_clazz_detail?.childCount != 0) {
            // A scroll view holds a single child, so index childCount - 1 is that child, and its
            // bottom is the end of the content.
            val childCount: Int = scroll_clazz_detail.childCount
            // ScrollView/NestedScroll only can contain one child
            // scroll to the bottom of that child
            scroll_clazz_detail?.smoothScrollTo(0, scroll_clazz_detail.getChildAt(childCount - 1).bottom)
        }
        // Focus moves to the input, so a following keyboard request targets it.
        input_layout_clazz_detail?.editText?.requestFocus()
    }

    // Unhooks the input listener and detaches all three presenters, so late results do not reach a
    // destroyed activity.
    override fun onDestroy() {
        super.onDestroy()

        input_layout_clazz_detail?.removeInputEventListener()
        presenter.detachView()
        mInterActivePresenter.detachView()
        mSensitivePresenter.detachView()

        // The shared player is stopped only if audio was started from this page.
        if (isInsideAudioPlayed) {
            IAudioManager.stopPlay()
        }
    }
    //////////////////////// For Social Interactive  End  ///////////////////////
}
