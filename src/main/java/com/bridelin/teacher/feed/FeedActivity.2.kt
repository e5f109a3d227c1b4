/*
 * Shows one feed post or notice in full and lets the signed-in teacher like it, comment, reply,
 * copy or delete comments, add photos and delete the whole item. onCreate wires the views and then
 * asks the presenter for the feed. Results come back through the FeedContract.View callbacks,
 * which post their view work to the UI thread. mFeed holds the loaded feed and is replaced by
 * rebuilt copies after local like and comment-delete changes. feedInited guards every action that
 * reads mFeed before setFeed has run. Adapter events arrive in onNewEvent with a list index in
 * arg1, and the photo picker and image browser report back through onActivityResult.
 */
package com.bridelin.teacher.feed

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableStringBuilder
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter

import com.bridelin.teacher.R
import com.bridelin.teacher.api.DeleteFeedMutation
import com.bridelin.teacher.api.FeedQuery
import com.bridelin.teacher.api.fragment.GatherFragment
import com.bridelin.teacher.api.type.feedTypeEnum
import com.bridelin.teacher.browser.BrowserActivity
import com.bridelin.teacher.compontents.base.BaseActivity
import com.bridelin.teacher.compontents.data.Child
import com.bridelin.teacher.compontents.data.Image
import com.bridelin.teacher.compontents.events.EventManager
import com.bridelin.teacher.compontents.events.Events
import com.bridelin.teacher.compontents.network.NetWork
import com.bridelin.teacher.compontents.utils.getSendType
import com.bridelin.teacher.compontents.utils.setCollectCount
import com.bridelin.teacher.compontents.utils.toDate
import com.bridelin.teacher.compontents.utils.toDateString
import com.bridelin.teacher.compontents.utils.GlideLoader
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.widgets.dialogs.ConfirmDialog
import com.bridelin.teacher.compontents.widgets.dialogs.ProgressDialog
import com.bridelin.teacher.home.Publish
import com.bridelin.teacher.upload.UploadService
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import kotlinx.android.synthetic.main.activity_feed.*
import kotlinx.coroutines.experimental.launch
import kotlinx.coroutines.experimental.android.UI

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements FeedContract.View, so the presenter drives loading, errors and list contents through
 * the overridden callbacks below.
 */
class FeedActivity : BaseActivity(), FeedContract.View {
    /**
     * Assigned in onCreate from FeedPresenter.getInstance(), which also receives this view before
     * any request is made.
     */
    override lateinit var presenter: FeedContract.Presenter
    override var isActive: Boolean = false

    /**
     * lateinit, so reading it before setFeed assigns it throws
     * UninitializedPropertyAccessException; that is why the click handlers check feedInited first.
     */
    private lateinit var mFeed: FeedQuery.Feed
    private lateinit var inputMethodManager: InputMethodManager
    /**
     * Turns true only KEYBOARD_DELAY after the keyboard is detected, and false when it hides; the
     * drag-to-hide gesture acts only while it is true.
     */
    private var isInputMethodShown = false
    /**
     * Set once setFeed has received a real FeedQuery.Feed; until then mFeed must not be read.
     */
    private var feedInited = false
    private lateinit var imageAdapter: GridImageAdapter
    private lateinit var commentAdapter: CommentAdapter
    private lateinit var clipManager: ClipboardManager
    /**
     * Sender id of the comment being replied to, passed to presenter.comment; null means a plain
     * comment, and it is cleared whenever the keyboard closes.
     */
    private var receiverId : String? = null
    // Kept so that onAddPhotoFinish dismisses it, whatever the result.
    private var progressDialog: Dialog? = null
    /**
     * Photos used by the image browser and by the picker's remaining-slot count; replaced by
     * setImages or loadNotice.
     */
    var images = ArrayList<Image>()
    /**
     * Rebuilt by loadCommon from the feed's children and handed to BrowserActivity together with
     * the images.
     */
    private var children = ArrayList<Child>()
    private val sentChildren = ArrayList<Child>()
    /**
     * Set true once a comment is submitted; while true, further taps on the publish button send
     * nothing.
     */
    var isWaitingComment = false
    /**
     * Y of the last ACTION_DOWN on the scroll view, used to measure a downward drag.
     */
    private var startTouchY = 0f


    /**
     * Order matters: the presenter must be set before requestFeed uses it, and the adapters must
     * exist before the callbacks fill them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed)
        presenter = FeedPresenter.getInstance()
        presenter.setView(this)
        clipManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        initActionBar()
        initImagesFlow()
        initComments()
        initInput()
        initLikeAction()
        // Runs last so that every lateinit adapter and listener is ready when results arrive.
        requestFeed()
    }

    /**
     * Shows the spinner, then requests the feed named by the "feedId" extra for the stored user
     * and class; the reload button calls this again.
     */
    private fun requestFeed() {
        onRefresh(true)
        presenter.requestFeed(intent.getStringExtra("feedId"),
                Prefs.getString("user_id"),
                Prefs.getString("class_id"))
    }

    private fun initActionBar() {
        setSupportActionBar(toolbar_feed)
        supportActionBar?.title = ""
        back_bt.setOnClickListener { finish() }
    }

    /**
     * Sets up the comment list inside the outer scroll view and optionally scrolls down to it when
     * the screen was opened for commenting.
     */
    private fun initComments() {
        commentAdapter = CommentAdapter(this, R.layout.item_feed_comment)

        // Nested scrolling is off so the list scrolls together with the outer NestedScrollView
        // instead of on its own.
        comment_list.isNestedScrollingEnabled = false
        comment_list.layoutManager = LinearLayoutManager(this)
        comment_list.adapter = commentAdapter

        // Set by actionStart when the caller wants the screen to open at the comments.
        val inComment = intent.getBooleanExtra("inComment", false)
        if (inComment) {
            content.postDelayed({
                // loc[1] becomes the list's top on screen; with top 1500, viewport 1000 and first
                // row 120 the target is 1500 - 1000 + 120 = 620.
                val loc = IntArray(2)
                comment_list.getLocationOnScreen(loc)
                // This scrolls so the first comment row sits near the bottom of the viewport. It
                // uses the first comment row's height when one is laid out, and the delay lets layout finish first.
                content.smoothScrollTo(0, loc[1] - content.measuredHeight + (comment_list.getChildAt(0)?.height ?: 0))
            }, COMMENT_SCROLL_DELAY)
        }
    }

    /**
     * Tracks the soft keyboard by layout changes, hides it on a downward drag and sends comments.
     */
    private fun initInput() {
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Fires on every layout pass. With a root height of 1920 and a visible bottom of 1100, the
        // gap of 820 exceeds KEYBOARD_HEIGHT and counts as shown.
        comment_text.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            comment_text.getWindowVisibleDisplayFrame(rect)
            val screenHeight = comment_text.rootView.height
            // showKeyboard(false) only scrolls down and focuses the input, since the keyboard is
            // already up here.
            if (screenHeight - rect.bottom > KEYBOARD_HEIGHT) {
                //keyboard shown
                showKeyboard(false)
            } else {
                //keyboard dismiss
                isInputMethodShown = false
                // Closing the keyboard discards any draft text and the reply target, so the next
                // comment starts as a plain one.
                comment_text.setText("")
                comment_text.hint = ""
                receiverId = null
            }
        }

        // Every branch returns false so the scroll view still handles the touch normally.
        content.setOnTouchListener { _, ev ->
            when(ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    startTouchY = ev.y
                    false
                }
                MotionEvent.ACTION_UP -> {
                    startTouchY = 0f
                    false
                }
                MotionEvent.ACTION_MOVE -> {
                    // A drag counts when it goes more than TOUCH_SPAN below the touch-down point:
                    // down at y=300 and moving to y=420 gives 120 > 100, which hides the keyboard.
                    if (ev.y - startTouchY > TOUCH_SPAN && isInputMethodShown) {
                        inputMethodManager
                                .hideSoftInputFromWindow(comment_text.windowToken, 0)
                        isInputMethodShown = false
                    }
                    false
                }
                else -> false
            }
        }

        // Sends only with network, non-empty text, a loaded feed and no send already pending.
        publish_comment.setOnClickListener{
            if (NetWork.checkNetwork()
                    && comment_text.text.isNotEmpty()
                    && feedInited && !isWaitingComment) {
                // receiverId turns this into a reply when a comment's reply event set it.
                presenter.comment(mFeed.id(), Prefs.getString("user_id"), receiverId, comment_text.text.toString())
                isWaitingComment = true
                // Hiding the keyboard also fires the layout listener, which clears the input and
                // receiverId.
                inputMethodManager.hideSoftInputFromWindow(comment_text.windowToken, 0)
            }
        }
    }

    /**
     * Scrolls to the bottom so the input is visible and focuses it; dealKeyboard forces the
     * keyboard open when the call comes from a reply event.
     */
    private fun showKeyboard(dealKeyboard: Boolean) {
        content.fullScroll(NestedScrollView.FOCUS_DOWN)
        comment_text.requestFocus()
        if (dealKeyboard) {
            inputMethodManager
                    .showSoftInput(comment_text, InputMethodManager.SHOW_FORCED)
        }
        // The delay keeps drag-to-hide inactive for KEYBOARD_DELAY milliseconds after the keyboard
        // appears.
        content.postDelayed({
            isInputMethodShown = true
        }, KEYBOARD_DELAY)
    }

    /**
     * Three-column photo grid; its adapter is created later in setImages, once the photos are
     * known.
     */
    private fun initImagesFlow() {
        image_list.isNestedScrollingEnabled = false
        image_list.layoutManager = GridLayoutManager(this, 3)

        // Retry button on the failure view reruns the whole load.
        reload_feed.setOnClickListener {
            requestFeed()
        }
    }

    /**
     * Toggles like locally right away, then asks the presenter to record it; nothing happens
     * before the feed is loaded.
     */
    private fun initLikeAction() {
        like_action.setOnClickListener {
            if (feedInited) {
                mFeed.teacher()?.id()?.let {
                    // Runs only when the feed has a teacher id.
                    presenter.likeUnlike(it, mFeed.id(), null)
                }

                // The icon and count are chosen from the state before the toggle: when liked, the
                // unliked icon is shown and count 5 becomes 4; when not liked, the liked icon is
                // shown and 5 becomes 6.
                like_action.setImageResource(if (mFeed.liked() == true) R.mipmap.ic_like else R.mipmap.ic_liked)
                like_count.text = if (mFeed.liked()!!) (mFeed.like_count()!! - 1).toString() else (mFeed.like_count()!! + 1).toString()
                // Works on a new list so the likes can be edited before the replacement feed is
                // built.
                val likes = ArrayList<FeedQuery.Like>()
                likes.addAll(mFeed.likes()!!)
                // Unliking removes the entry whose user id matches the stored user_id; liking
                // appends a Like built from the current user's id and formatted name.
                if (mFeed.liked()!!) {
                    val find = likes.find {
                        it.user()?.id() == Prefs.getString("user_id")
                    }
                    find?.let {likes.remove(it) }
                } else {
                    likes.add(FeedQuery.Like
                            .builder()
                            .__typename("LikeType")
                            .user(FeedQuery.User
                                    .builder()
                                    .__typename("UserType")
                                    .id(Prefs.getString("user_id"))
                                    .name(getString(R.string.teacher_name, Prefs.getString("user_name")))
                                    .build())
                            .build())
                }
                // Builds a new Feed that copies each field, with liked flipped and like_count
                // moved by one, so the next tap toggles from the new state.
                mFeed = FeedQuery.Feed
                        .builder()
                        .__typename(mFeed.__typename())
                        .id(mFeed.id())
                        .title(mFeed.title())
                        .content(mFeed.content())
                        .subject(mFeed.subject())
                        .type(mFeed.type())
                        .happened_at(mFeed.happened_at())
                        .sent_children(mFeed.sent_children())
                        .unread(mFeed.unread())
                        .liked(!mFeed.liked()!!)
                        .like_count(if (mFeed.liked()!!) mFeed.like_count()!! - 1 else mFeed.like_count()!! + 1)
                        .comment_count(mFeed.comment_count())
                        .child_count(mFeed.child_count())
                        .published_at(mFeed.published_at())
                        .children(mFeed.children())
                        .gather(mFeed.gather())
                        .photo_count(mFeed.photo_count())
                        .photos(mFeed.photos())
                        .comments(mFeed.comments())
                        .gather(mFeed.gather())
                        .likes(likes)
                        .teacher(mFeed.teacher())
                        .build()

                // mFeed is already the new feed, so the names and icon reflect the toggle.
                setLikes(mFeed.likes()!!)
                // The row of people who liked is hidden once the list is empty.
                val visibility = if (likes.size > 0) View.VISIBLE else View.GONE
                liked_people_layout.visibility = visibility
            }
        }
    }

    /**
     * May be called from any thread; switches between the spinner and the content, and always
     * hides the loading-failure view.
     */
    override fun onRefresh(refreshing: Boolean) {
        runOnUiThread {
            if (refreshing) {
                main_content.visibility = View.GONE
                spin_kit_feed.visibility = View.VISIBLE
            } else {
                main_content.visibility = View.VISIBLE
                spin_kit_feed.visibility = View.GONE
            }
            default_loading_fail.visibility = View.GONE
        }
    }

    /**
     * Hides the toolbar as well and shows the not-exist placeholder instead of the content.
     */
    override fun onFeedNotExist() {
        onRefresh(false)
        runOnUiThread {
            toolbar_layout.visibility = View.GONE;
            main_content.visibility = View.GONE
            default_not_exist.visibility = View.VISIBLE
        }
    }

    /**
     * Stops the spinner first, then swaps the content for the failure view with its reload button.
     */
    override fun onLoadingFail() {
        onRefresh(false)
        runOnUiThread {
            default_loading_fail.visibility = View.VISIBLE
            main_content.visibility = View.GONE
        }
    }

    /**
     * Keeps only FeedQuery.Photo entries and turns each into an Image; a missing rotation becomes
     * 0f, and the child ids are copied into an ArrayList.
     */
    override fun setImages(images: List<Any>) {
        val realImages = ArrayList<Image>()
        images.filter {
            it is FeedQuery.Photo
        }.forEach {
            val image = it as FeedQuery.Photo
            realImages.add(Image(image.id(), image.url(), image.rotation()?.toFloat()?:0f,
                    false, ArrayList(image.child_ids())))
        }
        runOnUiThread {
            // A fresh adapter is made on each call; the last flag is true only when the launching
            // "class_id" extra matches the stored class_id.
            imageAdapter = GridImageAdapter(this@FeedActivity, feedTypeEnum.weibo, intent.getStringExtra("class_id") == Prefs.getString("class_id"))
            image_list.adapter = imageAdapter
            imageAdapter.setItems(realImages)
            // images is replaced on the UI thread, after the adapter already holds the same list.
            this.images = realImages
        }
    }

    /**
     * Any other input type only stops the spinner. A weibo feed goes to loadFeed and every other
     * type goes to loadNotice, after the shared fields are filled.
     */
    override fun setFeed(feed: Any) {
        onRefresh(false)
        if (feed is FeedQuery.Feed) {
            mFeed = feed
            feedInited = true

            loadCommon(mFeed)
            if (mFeed.type() == feedTypeEnum.weibo) {
                loadFeed(mFeed)
            } else {
                loadNotice(mFeed)
            }
        }

    }

    /**
     * Turns the notice's recipients, photos and unread list into Child and Image values, then
     * renders the notice body on the main thread.
     */
    private fun loadNotice(mFeed: FeedQuery.Feed) {
        // This local list shadows the field of the same name and is what loadNoticeBody receives.
        val sentChildren = ArrayList<Child>()
        if (mFeed.sent_children() != null) {
            mFeed.sent_children()!!.forEach {
                sentChildren.add(Child(it.id(), it.avatar()?:"", it.name()?:""))
            }
        }
        // images is cleared first, so a notice without photos leaves the list empty.
        images.clear()
        if (mFeed.photos() != null) {
            mFeed.photos()!!.forEach {
                images.add(Image(it.id(), it.url(), it.rotation()?.toFloat()?:0f))
            }
        }

        // Built from mFeed.unread(); a null list gives an empty one.
        val hasRead = ArrayList<Child>()
        mFeed.unread()?.forEach {
            hasRead.add(Child(it.id(), it.avatar()?:"", it.name()?:""))
        }

        launch(UI){
            loadNoticeBody(this@FeedActivity, mFeed, sentChildren, hasRead)
        }

    }

    /**
     * Renders the weibo body through loadFeedBody in a UI coroutine.
     */
    private fun loadFeed(mFeed: FeedQuery.Feed) {
        launch(UI){
            loadFeedBody(this@FeedActivity, mFeed)
        }
    }

    /**
     * Fills the author, send type, title, time and text, and rebuilds children inside a UI
     * coroutine.
     */
    private fun loadCommon(mFeed: FeedQuery.Feed) {
        //set feed text
        launch(UI) {
            publish_user.text = getString(R.string.teacher_name, mFeed.teacher()?.name())
            publish_type.text = getSendType(mFeed)

            mFeed.title().let {
                feed_title.text = it
            }
            // A title that is blank after trimming hides the title view.
            feed_title.visibility = if (feed_title.text.trim().isNotEmpty()) View.VISIBLE else View.GONE
            publish_time.text = mFeed.happened_at()?.toDate()?.toDateString()
            // A null content leaves the previous text in place, and the visibility check below
            // reads whatever text remains.
            if (mFeed.content() != null) {
                feed_content.text = mFeed.content()
            }
            feed_content.visibility = if (feed_content.text.trim().isNotEmpty()) View.VISIBLE else View.GONE
            // Cleared before refilling so that repeated loads do not duplicate children; a missing
            // number becomes "".
            children.clear()
            mFeed.children()?.forEach {
                children.add(Child(it.id(), it.avatar()?:"", it.name()?:"", it.number()?:""))
            }
        }
    }

    /**
     * Only a GatherFragment is shown; null gathered or not-gathered counts become 0.
     */
    override fun setCollections(collections: Any) {
        runOnUiThread {
            if (collections is GatherFragment) {
                feed_collections.setCollectCount(collections.gathered_child_count()?.toInt()?:0,
                        collections.not_gathered_child_count()?.toInt()?:0)
            }
        }
    }

    /**
     * Joins liker names with "、" and drops the trailing one: "A、B、" becomes "A、B". An empty list
     * leaves the previous text unchanged.
     */
    override fun setLikes(likes: List<Any>) {
        runOnUiThread {
            val builder = StringBuilder()
            likes.filter {
                it is FeedQuery.Like
            }.forEach {
                val like = it as FeedQuery.Like
                builder.append(like.user()?.name().plus("、"))
            }
            if (builder.isNotEmpty()) {
                liked_people.text = builder.toString().substring(0, builder.length - 1)
            }
            // The count and icon come from mFeed, so they are skipped until setFeed has run.
            if (!feedInited) {
                return@runOnUiThread
            }
            like_count.text = mFeed.like_count().toString()
            like_action.setImageResource(if (mFeed.liked()!!) R.mipmap.ic_liked else R.mipmap.ic_like)

        }
    }

    /**
     * The count label uses mFeed.comment_count(), not the size of the list passed in.
     */
    override fun setComments(comments: List<Any>) {
        runOnUiThread {
            commentAdapter.setItems(comments)
            comment_count.text = mFeed.comment_count().toString()
        }
    }

    /**
     * The task built by onCommentFinishedTask runs on the UI thread.
     */
    override fun onCommentFinished(comment: FeedQuery.Comment) {
       runOnUiThread(onCommentFinishedTask(this, comment))
    }

    /**
     * Dismisses the upload progress dialog whatever the result, and closes the screen only on
     * success.
     */
    override fun onAddPhotoFinish(result: Boolean) {
        launch(UI){
            progressDialog?.dismiss()
            if (result) {
                finish()
            }
        }
    }

    /**
     * msg.arg1 carries the index of the comment or image the event refers to.
     */
    override fun onNewEvent(msg: Message) {
        super.onNewEvent(msg)
        when(msg.what) {
            Events.COMMENT_FEED -> {
                // The hint names the sender of the comment at arg1 as the reply target.
                comment_text.hint = SpannableStringBuilder(getString(R.string.comment_model,
                        mFeed.comments()?.get(msg.arg1)?.sender()?.name()
                        , ""))
                comment_text.setSelection(comment_text.text.toString().length)
                // Stored reply target; the next send goes to this sender until the keyboard
                // closes.
                receiverId = mFeed.comments()?.get(msg.arg1)?.sender_id()
                showKeyboard(true)
            }
            Events.BROWSER_IMAGES_EDIT -> {
                // Opens the browser at index arg1 with this feed's images and children; the result
                // returns under BROWSER_IMAGE.
                BrowserActivity.actionStart(this,
                        images,
                        children,
                        msg.arg1,
                        BROWSER_IMAGE,
                        mFeed.teacher()?.id()?:"")
            }

            Events.COMMENT_LONG_CLICK -> {
                if (feedInited) {
                    // The menu's contents depend on mFeed, hence the feedInited check.
                    tipCommentLongClickMenu(initCommentMenu(), msg)
                }
            }

            Events.CHOOSE_IMAGE_PUBLISH -> {
                // Picking starts only when Publish.canPublish(true) allows it.
                if (Publish.canPublish(true)) {
                    pickPhoto()
                }
            }
        }

    }

    /**
     * EasyPermissions calls this again after the permission for request code CHOOSE_IMAGE is
     * granted; that is why CHOOSE_IMAGE is a const.
     */
    @AfterPermissionGranted(CHOOSE_IMAGE)
    private fun pickPhoto() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Opens the picker for JPEG and PNG images, allowing only the slots left:
            // GridImageAdapter.maxSize minus images already present.
            Matisse.from(this)
                    .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                    .groupByDate(true)
                    .countable(false)
                    .maxSelectable(GridImageAdapter.maxSize - images.size)
                    .spanCount(4)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .theme(R.style.Matisse)
                    .thumbnailScale(0.55f)
                    .imageEngine(GlideLoader())
                    .forResult(CHOOSE_IMAGE)
        } else {
            // Asks for storage read permission with a rationale; once it is granted, the
            // annotation above re-enters this method.
            EasyPermissions.requestPermissions(this,
                    getString(R.string.need_read_storage), CHOOSE_IMAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * Entry 0 of the string array is always offered; entry 1 is added only when the feed's teacher
     * is the current user.
     */
    private fun initCommentMenu() : ArrayList<String> {
        val result = ArrayList<String>()
        val menu = resources.getStringArray(R.array.comment_long_click_menu)
        result.add(menu[0])
        if (mFeed.teacher()?.id() == Prefs.getString("user_id")) {
            result.add(menu[1])
        }
        return result
    }

    /**
     * Shows the entries as a list dialog; the tapped position goes to handleCommentMenuClick and
     * the dialog then closes.
     */
    private fun tipCommentLongClickMenu(menu: ArrayList<String>, msg: Message) {
        val dialog = ConfirmDialog(this).builder
        dialog.setAdapter(ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, menu)) {
            dialog, which ->
            handleCommentMenuClick(which, msg)
            dialog?.dismiss()
        }
        dialog.show()
    }

    /**
     * Position 0 copies the comment; any other position deletes it, matching the order built by
     * initCommentMenu.
     */
    private fun handleCommentMenuClick(which: Int, msg: Message) {
        when(which) {
            0 -> {
                // Puts the content of the comment at arg1 on the clipboard as plain text under a
                // fixed label.
                val clipData = ClipData.newPlainText(
                        "copy from comment",
                        mFeed.comments()?.get(msg.arg1)?.content())
                clipManager.primaryClip = clipData
            }

            else -> {
                // Without network nothing is deleted, either remotely or locally.
                if (NetWork.checkNetwork()) {
                    // Requests the server delete, then removes the comment locally without waiting
                    // for the result.
                    presenter.deleteComment(mFeed.teacher()?.id()!!, mFeed.comments()?.get(msg.arg1)?.id()!!)
                    val newComments = ArrayList<FeedQuery.Comment>()
                    newComments.addAll(mFeed.comments()!!)
                    newComments.removeAt(msg.arg1)
                    // Rebuilds the feed without the removed comment and with comment_count one
                    // lower; a null count stays null.
                    mFeed = FeedQuery.Feed.builder()
                            .__typename(mFeed.__typename())
                            .child_count(mFeed.child_count())
                            .children(mFeed.children())
                            .comment_count(mFeed.comment_count()?.let { it - 1 })
                            .content(mFeed.content())
                            .gather(mFeed.gather())
                            .comments(newComments)
                            .id(mFeed.id())
                            .like_count(mFeed.like_count())
                            .liked(mFeed.liked())
                            .photo_count(mFeed.photo_count())
                            .photos(mFeed.photos())
                            .published_at(mFeed.published_at())
                            .subject(mFeed.subject())
                            .teacher(mFeed.teacher())
                            .title(mFeed.title())
                            .likes(mFeed.likes())
                            .type(mFeed.type())
                            .happened_at(mFeed.happened_at())
                            .sent_children(mFeed.sent_children())
                            .unread(mFeed.unread())
                            .build()
                    commentAdapter.setItems(newComments)
                    // The label here uses the new list's size rather than comment_count.
                    comment_count.text = newComments.size.toString()
                    // Removing index 1 of 5 leaves 4, so rows 1 to 3 are rebound to their shifted
                    // positions.
                    commentAdapter.notifyItemRemoved(msg.arg1)
                    commentAdapter.notifyItemRangeChanged(msg.arg1, newComments.size - msg.arg1)
                    // Tells the caller, which started this screen for result with FEED, that the
                    // feed changed.
                    setResult(Activity.RESULT_OK)
                }
            }
        }
    }

    /**
     * Delete is shown only when the "teacher_id" extra matches the stored user_id.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.feed_menu, menu)
        menu?.findItem(R.id.feed_delete)?.isVisible = intent.getStringExtra("teacher_id") == Prefs.getString("user_id")
        return true
    }

    /**
     * Delete asks for confirmation only once the feed is loaded; every item still goes to super.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item?.itemId) {
            R.id.feed_delete -> {
                if (feedInited) {
                    tipDeleteFeed()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Picks the title and message for a weibo feed or a notice, and deletes only after the
     * positive button; the negative button just closes the dialog.
     */
    private fun tipDeleteFeed() {
        val title : String
        val message : String
        if (mFeed.type() == feedTypeEnum.weibo) {
            title = getString(R.string.delete_feed_confirm_title)
            message = getString(R.string.delete_feed_confirm_message)
        } else {
            title = getString(R.string.delete_notice_title)
            message = getString(R.string.delete_notice_confirm_message)
        }

        val dialog = ConfirmDialog(this).builder
        dialog.setTitle(title)
        dialog.setMessage(message)
        dialog.setPositiveButton(getString(R.string.confirm)) {
            dialog, _ ->
            dialog.dismiss()
            deleteFeed()
        }
        dialog.setNegativeButton(getString(R.string.cancel), null)
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Only a DeleteMyFeed result acts: it publishes FEEDS_DELETE or NOTICE_DELETE with the list
     * position from the extras (default 0), then closes.
     */
    override fun onDeletedFinish(result: Any?) {
        if (result is DeleteFeedMutation.DeleteMyFeed ) {
            if (result.type() == feedTypeEnum.weibo) {
                EventManager.publishEvent(Message.obtain(null, Events.FEEDS_DELETE, intent.getIntExtra("position", 0)))
            } else {
                EventManager.publishEvent(Message.obtain(null, Events.NOTICE_DELETE, intent.getIntExtra("position", 0)))
            }
            finish()
        }
    }

    /**
     * Handles only RESULT_OK, from either the image browser or the photo picker.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                // The browser returns a "delete" flag to remove the whole feed; otherwise the feed
                // is reloaded to show its edits.
                BROWSER_IMAGE -> {
                    if (feedInited) {
                        if (data != null && data.getBooleanExtra("delete", false)) {
                            deleteFeed()
                        } else {
                            requestFeed()
                        }
                    }
                }

                CHOOSE_IMAGE -> {
                    // Picked URIs become Images with an empty id and zero rotation.
                    val realImages = ArrayList<Image>()
                    (Matisse.obtainResult(data) as ArrayList<Uri>).forEach {
                        realImages.add(Image("", it.toString(), 0f))
                    }
                    // The upload title is the feed title, or its content when there is no title,
                    // or "" when both are null.
                    val feedTitle = if (mFeed.title() != null) mFeed.title()!! else (if (mFeed.content() != null) mFeed.content()!! else "")

                    // Without network nothing is uploaded; on a non-WiFi network the user is asked
                    // first.
                    if (NetWork.checkNetwork()) {
                        if (!NetWork.isWifiAvailable()) {
                            tipUploadWithOutWiFi(realImages, feedTitle)
                        } else {
                            performAddPhoto(realImages
                                    , if (mFeed.title() != null) mFeed.title()!! else (if (mFeed.content() != null) mFeed.content()!! else "")
                                    , true)
                        }
                    }
                }
            }
        }

    }

    /**
     * Confirm sets the global UploadService.allowUploadWithoutWiFi and uploads with allowIn4g
     * true; the other button uploads with it false; cancelling uploads nothing.
     */
    private fun tipUploadWithOutWiFi(it : ArrayList<Image>, feedTitle: String) {
        val dialog = ConfirmDialog(this).builder
        dialog.setMessage(getString(R.string.net_4g_add_warn))
        dialog.setPositiveButton(R.string.confirm) { dialog, _ ->
            dialog.dismiss()
            UploadService.allowUploadWithoutWiFi = true
            performAddPhoto(it, feedTitle, true)
        }
        dialog.setNegativeButton(R.string.auto_upload_wifi) { dialog, _ ->
            dialog.dismiss()
            performAddPhoto(it, feedTitle, false)
        }
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * The result comes back through onDeletedFinish.
     */
    private fun deleteFeed() {
        presenter.deleteFeed(mFeed.id(), Prefs.getString("user_id"), Prefs.getString("class_id"))
    }

    /**
     * Stores the progress dialog so that onAddPhotoFinish can dismiss it, then passes the images,
     * feed id, title and network choice to the presenter.
     */
    private fun performAddPhoto(it: ArrayList<Image>?, feedTitle: String, allowIn4g : Boolean) {
        val progress = ProgressDialog(this).builder
        progressDialog = progress.init().showProgress()
        presenter.addPhoto(it, mFeed.id(), feedTitle, allowIn4g)
    }

    /**
     * KEYBOARD_HEIGHT and TOUCH_SPAN are pixel thresholds and the delays are milliseconds;
     * CHOOSE_IMAGE, BROWSER_IMAGE and FEED are request codes.
     */
    companion object {
        val KEYBOARD_HEIGHT = 200
        val COMMENT_SCROLL_DELAY = 100L
        val KEYBOARD_DELAY = 500L
        val TOUCH_SPAN = 100
        const val CHOOSE_IMAGE = 40101
        val BROWSER_IMAGE = 207
        val FEED = 101

        /**
         * Writes the extras this screen reads: inComment in initComments, feedId in requestFeed,
         * teacher_id for the delete menu, position in onDeletedFinish and class_id in setImages.
         * It starts the screen for result so the caller learns of deleted comments.
         */
        fun actionStart(context : Activity,
                        feedId: String,
                        teacher_id : String,
                        class_id: String,
                        inComment: Boolean = false,
                        position: Int) {
            val intent = Intent(context, FeedActivity::class.java)
                    .putExtra("inComment", inComment)
                    .putExtra("feedId", feedId)
                    .putExtra("teacher_id", teacher_id)
                    .putExtra("position", position)
                    .putExtra("class_id", class_id)
            context.startActivityForResult(intent, FEED)
        }
    }
}
