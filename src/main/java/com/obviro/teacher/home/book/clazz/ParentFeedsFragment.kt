/*
 * Shows a class's feed list in pages of ten and lets the user like, comment on, reply to, block
 * and recover feeds, patching only the affected row when each result returns. onActivityCreated
 * reads the class id, builds the adapter and views, then requests the first page. The class
 * presenter reports back through setData, addItemsOnFoot, onLoadFinish and onRefresh.
 * currentItemPosition ties a comment tap to the later send. isHasMore and isAutoLoadingMore gate
 * scroll prefetch, and the audio fields, fed by onNewEvent, drive a floating playback bar while
 * the playing row is off screen.
 */
package com.obviro.teacher.home.book.clazz

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Message
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.github.ielse.imagewatcher.MImage
import com.google.gson.Gson
import com.obviro.library.ToastUtils
import com.obviro.library.Prefs
import com.obviro.library.api.CreateSensitiveFeedMutation
import com.obviro.library.api.RecoverSensitiveFeedMutation
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.ClazzFeedEdge
import com.obviro.teacher.components.data.Comment
import com.obviro.teacher.components.data.Like
import com.obviro.teacher.components.data.Wrapper
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.GlideBrowserLoader
import com.obviro.teacher.components.utils.HttpUtils
import com.obviro.teacher.components.utils.IAudioManager
import com.obviro.teacher.components.utils.secToTime
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.LoadMoreFooter
import com.obviro.teacher.components.widgets.ThumbListener
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.home.book.sensitive.SensitiveContract
import com.obviro.teacher.home.book.sensitive.SensitiveModel
import com.obviro.teacher.home.book.sensitive.SensitivePresenter
import com.obviro.teacher.interactive.InterActiveHelper
import com.obviro.teacher.interactive.mvp.InteractiveContract
import com.obviro.teacher.interactive.mvp.InteractiveModel
import com.obviro.teacher.interactive.mvp.InteractivePresenter
import com.obviro.teacher.interactive.widget.ListCommentClickListener
import com.obviro.teacher.interactive.widget.RecoveryFeedListenter
import com.obviro.teacher.interactive.widget.SimpleInputEventListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import java.util.ArrayList
import java.util.HashMap
import kotlinx.android.synthetic.main.fragment_clazz.*
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * 班级动态列表
 * 当操作点赞，取消点赞，删除评论，添加评论的时候，只修改对应的条目
 */

class ParentFeedsFragment : BaseFragment(), ClazzContract.View, InteractiveContract.View,
    SensitiveContract.View, SimpleInputEventListener, ListCommentClickListener, RecoveryFeedListenter,
    ThumbListener {

    companion object {
        /**
         * Builds the argument Bundle for this fragment; its "clazzId" key must match the key read
         * in onActivityCreated, which falls back to an empty string when the key is absent.
         */
        fun prepareArgument(clazzId: String): Bundle {
            val bundle = Bundle()
            bundle.putString("clazzId", clazzId)
            return bundle
        }
    }

    /**
     * This field and feedsAdapter are assigned only in initView, and only while an activity is
     * attached; every later method assumes both exist.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var feedsAdapter: ClazzFeedsAdapter
    private lateinit var inputMethodManager: InputMethodManager
    /**
     * Feed row that the comment input targets. onActionCommentClick and onCommentClick set it, and
     * onActionSendClick reads it, so it must be set before text is sent.
     */
    private var currentItemPosition: Int = 0
    /**
     * Each presenter is created on first access, which happens in onCreateView when it is
     * attached; each is detached again in onDestroy.
     */
    private val presenter: ClazzPresenter by lazy {
        ClazzPresenter(ClazzModel)
    }
    private val interactivePresenter: InteractivePresenter by lazy {
        InteractivePresenter(InteractiveModel)
    }
    private val mSensitivePresenter: SensitivePresenter by lazy {
        SensitivePresenter(SensitiveModel)
    }
    private lateinit var imageWatcher: ImageWatcherHelper
    private var isAutoLoadingMore = false
    /**
     * Resolved on first use; checkNotNull throws IllegalStateException if no user is logged in at
     * that moment. It is compared with creator ids to tell the user's own comments and likes
     * apart.
     */
    private val userId: String by lazy {
        checkNotNull(UserManager.userId)
    }
    /**
     * Stays empty until onActivityCreated reads the arguments, and is passed to the adapter and to
     * every feed request.
     */
    private var clazzId: String = ""

    override var likeId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_clazz, container, false)
        // All three presenters are attached before the view is returned, so results that arrive
        // while the views load can reach this fragment.
        presenter.attachView(this)
        interactivePresenter.attachView(this)
        mSensitivePresenter.attachView(this)
        return view
    }


    @SuppressLint("CheckResult", "SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must be read before initView, because the adapter is built with this id.
        clazzId = arguments?.getString("clazzId") ?: ""
        // initView must run before initInput, since initInput registers listeners on feedsAdapter;
        // the first load comes last so its callbacks find the views ready.
        initView()
        initInput()
        initListener()
        loadFeeds(0)
    }

    private fun initInput() {
        // Keeps the input method service that hideSoftInput and showKeyboard use.
        inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        input_layout_clazz?.setInputEventListener(this)
        input_layout_clazz?.setIsSimpleMode(true)
        feedsAdapter.setCommentClickListener(this)
        feedsAdapter.setRecoveryFeedListenter(this)

        // This scroll listener is separate from the paging listener added in initListener;
        // starting a drag closes the keyboard so it does not cover the list.
        feed_clazz?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideSoftInput()
                }
            }

        })

    }

    private fun hideSoftInput() {
        inputMethodManager.hideSoftInputFromWindow(input_layout_clazz.editText.windowToken, 0)
    }

    private var audioCurrentDuration: String? = null
    /**
     * Adapter position of the row whose audio is playing, with -1 meaning nothing plays;
     * onNewEvent sets and resets it.
     */
    private var audioItemPosition: Int? = -1
    /**
     * Frame animation on the floating bar icon, kept so a later stop can end it.
     */
    private var audioAnimator: AnimationDrawable? = null

    /**
     * Visible range recorded at each scroll state change; the audio check compares it with
     * audioItemPosition.
     */
    private var firstItemPosition = -1
    private var endItemPosition = -1

    /**
     * Only a true value enables scroll prefetch; null and false both stop it.
     */
    private var isHasMore: Boolean? = false

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        // Both controls only stop playback here; the bar's visibility changes on scroll or when
        // the stop message reaches onNewEvent.
        audio_clazz_delete.setOnClickListener {
            IAudioManager.stopPlay()
        }
        audio_state_clazz.setOnClickListener {
            IAudioManager.stopPlay()
        }
        feed_clazz.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Prefetch fires when the last visible row is five or fewer from the end, e.g.
                // itemCount 20 and last visible position 15 or later. While isAutoLoadingMore is
                // true, no second request is sent.
                if (linearLayoutManager.findLastVisibleItemPosition() + 5 >= feedsAdapter.itemCount) {
                    if (isHasMore != null && isHasMore!!) {
                        if (!isAutoLoadingMore) {
                            // The offset is the number of loaded items, so it is nonzero and
                            // loadFeeds pages from the last item's cursor. The flag is set at once
                            // and cleared only when setData or addItemsOnFoot delivers a page.
                            loadFeeds(feedsAdapter.currentItems.size)
                            isAutoLoadingMore = true
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Recomputed when the scroll state changes. For example, with audio playing at row
                // 7, a visible range of 3..9 hides the bar, while a range of 10..15 shows it with
                // the elapsed time and starts the animation.
                super.onScrollStateChanged(recyclerView, newState)
                firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                endItemPosition = linearLayoutManager.findLastVisibleItemPosition()
                if (audioItemPosition != -1)
                    if (audioItemPosition?.let { (firstItemPosition..endItemPosition).contains(it) } == true) { //音频可见
                        audio_text_clazz.text = getString(R.string.audio_pause)
                        audio_clazz_ll.visibility = View.GONE
                        audioAnimator?.stop()
                        audio_state_clazz.setImageResource(R.mipmap.vioce_icon_play)
                    } else {//音频不可见
                        audio_clazz_ll.visibility = View.VISIBLE
                        audio_text_clazz.text = getString(R.string.audio_playing)
                        audio_clazz_time.text = audioCurrentDuration
                        audio_state_clazz.setImageResource(R.drawable.anim_audio)
                        // The cast requires anim_audio to be an animation-list drawable; the
                        // reference is kept so the visible branch or the stop message can halt it.
                        audioAnimator = audio_state_clazz.drawable as AnimationDrawable
                        audioAnimator?.start()
                    }
            }
        })
    }

    fun initView() {
        // The adapter, layout manager and pull-up loading are set up only while an activity is
        // attached.
        activity?.also { hostActivity ->
            feedsAdapter = ClazzFeedsAdapter(hostActivity, clazzId, feed_clazz)
            linearLayoutManager = LinearLayoutManager(context)
            feed_clazz?.layoutManager = linearLayoutManager
            feed_clazz?.adapter = feedsAdapter
            refresh_clazz?.setEnableRefresh(true)
            refresh_clazz?.setEnableLoadMore(true)
            refresh_clazz?.setOnLoadMoreListener {
                // Pull-up loading appends the next page only when the network check passes;
                // otherwise the footer waits until onLoadMore or onRefresh finishes it.
                if (NetWorkUtil.checkNetwork()) {
                    loadFeeds(feedsAdapter.currentItems.size)
                }
            }
        }
        feedsAdapter.setThumbListener(this)
        // The row menu passes the feed id and its adapter position, so a later block can remove
        // exactly that row.
        feedsAdapter.setOnItemClickListener(object : ClazzFeedsAdapter.OnItemClickListener {
            override fun onMenuCLick(item: ClazzFeedEdge, position: Int) {
                showShieldDialog(item.node.id, position)
            }
        })

        imageWatcher = ImageWatcherHelper.with(activity, GlideBrowserLoader())
            .setOnPictureLongPressListener { _, image, _ ->
                toDownloadUrl = image.url
                context?.also { hostContext ->
                    DialogUtil.showSaveFileDialog(hostContext, false) {
                        savePhoto()
                    }
                }
            }
        refresh_clazz?.setOnRefreshListener {
            // A pull-down refresh reloads from offset 0, so setData replaces the whole list rather
            // than appending to it.
            if (NetWorkUtil.checkNetwork()) {
                loadFeeds(0)
            }
        }
    }

    /**
     * 显示屏蔽动态的底部对话框
     */
    private fun showShieldDialog(feedId: String, position: Int) {
        // Full-width bottom sheet with three actions. Each action dismisses the sheet first.
        // Blocking sends the row position so onCreateSensitiveFeed can remove that row. The remind
        // action opens a web page whose address is read from Prefs under the FEED_SHIELD_RECOVER
        // key.
        CustomDialogFragment.Builder
            .getInstance()
            .setCancelEnableOnTouchOutside(true)
            .setCancelable(true)
            .setNoTitle(true)
            .setResId(R.layout.dialog_shield)
            .setGravity(Gravity.BOTTOM)
            .setWidthPercentage(1f)
            .setAnimationId(R.anim.action_sheet_dialog_in)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                    view.findViewById<ImageView>(R.id.iv_close).setClick {
                        dialog.dismiss()
                    }
                    view.findViewById<LinearLayout>(R.id.ll_shield).setClick {
                        dialog.dismiss()
                        mSensitivePresenter.createSensitiveFeed(feedId, position)
                    }
                    view.findViewById<TextView>(R.id.tv_remind).setClick {
                        dialog.dismiss()
                        this@ParentFeedsFragment.context?.also {
                            WebActivity.start(it, Prefs.getString(DocumentEnum.FEED_SHIELD_RECOVER.toString()))
                        }
                    }
                }
            })
            .show(childFragmentManager)

    }

    /**
     * Set by the image long-press listener and read by savePhoto.
     */
    var toDownloadUrl = ""

    /**
     * 保存图片
     */
    @AfterPermissionGranted(13002)
    fun savePhoto() {
        // The annotation uses the same request code as requestPermissions, so EasyPermissions
        // calls this method again once the user grants the permission; the check then passes and
        // the download starts. With no context attached, it falls through to the permission
        // request.
        val hostContext = context
        if (hostContext != null && EasyPermissions.hasPermissions(hostContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            HttpUtils.downloadPhoto(hostContext, toDownloadUrl)
        } else
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.need_write_storage),
                13002, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
    }

    override fun onThumbClick(view: ImageView, viewList: ArrayList<ImageView>, urlList: ArrayList<MImage>) {
        // The image views are keyed by list index, so three thumbnails get keys 0, 1 and 2, which
        // line up with the order of urlList.
        val viewSparseArray = SparseArray<ImageView>()
        viewList.forEachIndexed { index, element ->
            viewSparseArray.put(index, element)
        }
        imageWatcher.show(view, viewSparseArray, urlList)
    }


    private fun loadFeeds(offset: Int) {
        // The presenter is attached again on each call. A negative offset is ignored, an offset of
        // 0 requests the first ten items, and any other offset pages after the last loaded item's
        // cursor, which requires a non-empty list.
        presenter.attachView(this)
        if (offset < 0) return
        // Holds the logged-in user's id; checkNotNull throws if it is missing.
        val organizationId = checkNotNull(UserManager.userId)
        if (offset == 0) {
            presenter.requestFeeds(organizationId, clazzId, 10)
        } else {
            // Arguments are passed in a different order than requestFeeds uses (clazzId first),
            // matching the loadMoreFeeds signature.
            presenter.loadMoreFeeds(
                clazzId,
                organizationId,
                10,
                feedsAdapter.currentItems.last().cursor
            )
        }
    }

    /**
     * No-network placeholder, inflated from its ViewStub on first need and reused after that.
     */
    private var defaultNoInternet: View? = null

    override fun onRefresh(refresh: Boolean) {
        // Only a false value ends the spinner and both refresh indicators; a true value changes
        // nothing here.
        if (!refresh) {
            spin_kit_clazz?.visibility = View.GONE
            refresh_clazz?.finishLoadMore()
            refresh_clazz?.finishRefresh()
        }
    }


    override fun onLikedInList(position: Int, response: Wrapper<Like>?) {
        // With data from the server, the cached row is updated in place: the like flag, the like
        // id needed for a later unlike, and the like list. The row is then rebound with a payload.
        // A null result leaves the row as it was.
        response?.data?.also {
            feedsAdapter.currentItems[position].node.like.isLiked = true
            feedsAdapter.currentItems[position].node.like.likeId = it.id
            feedsAdapter.currentItems[position].node.likeList.add(it)
            feedsAdapter.notifyItemChanged(position, position)
        }

    }

    override fun onDisLikedInList(position: Int, response: Wrapper<Boolean>?) {
        // On success, the first like in the list made by the current user is removed; any other
        // result shows the error code.
        if (response?.data == true) {
            feedsAdapter.currentItems[position].node.like.isLiked = false
            feedsAdapter.currentItems[position].node.like.likeId = null
            val like = feedsAdapter.currentItems[position].node.likeList.firstOrNull {
                it.creatorId == userId
            }
            if (like != null) {
                feedsAdapter.currentItems[position].node.likeList.remove(like)
            }
            feedsAdapter.notifyItemChanged(position, position)
        } else {
            toast(response?.errorCode)
        }

    }

    /**
     * The keyboard is hidden in both cases, but the input text is cleared only on success, so a
     * failed comment keeps its text for another try.
     */
    @SuppressLint("SetTextI18n")
    override fun onAddCommentInList(position: Int, result: Wrapper<Comment>?) {
        hideSoftInput()
        val comment = result?.data
        if (comment != null) {
            feedsAdapter.addComment(position, comment)
            input_layout_clazz?.editText?.setText("")
        } else {
            toast(result?.errorCode)
        }
    }

    /**
     * itemIndex is the feed row and position is the index of the comment within that row; the
     * adapter removes only that comment.
     */
    override fun onDeleteCommentInList(itemIndex: Int, position: Int, result: Wrapper<Boolean>?) {
        if (result?.data == true) {
            feedsAdapter.deleteComment(itemIndex, position)
        } else {
            toast(result?.errorCode)
        }
    }


    private fun showKeyboard() {
        // Focus is requested first so the soft keyboard attaches to the comment field.
        input_layout_clazz?.editText?.requestFocus()
        inputMethodManager.showSoftInput(input_layout_clazz.editText, 0)
    }

    override fun onKeyboardStateChanged(state: Boolean) {
        // The input bar is visible only while the keyboard is open.
        input_layout_clazz?.visibility = if (state) View.VISIBLE else View.GONE
    }

    override fun onActionSendClick(commentContent: String) {
        // The text is read from the edit text, not from commentContent. receiverId is null for a
        // new comment and holds a comment id for a reply.
        interactivePresenter.addCommentInList(
            currentItemPosition,
            feedsAdapter.currentItems[currentItemPosition].node.id,
            input_layout_clazz?.receiverId,
            input_layout_clazz?.editText?.text?.toString() ?: ""
        )
    }

    override fun onCommentClick(view: View, itemPosition: Int, commPosition: Int) {
        // A tap on the user's own comment offers to delete it. Any other comment starts a reply:
        // the row is stored, the receiver is set to that comment, the list scrolls it above the
        // input bar and the hint names the author.
        val comment = feedsAdapter.currentItems[itemPosition].node.commentList[commPosition]
        if (comment.creatorId == userId) {
            context?.also { hostContext ->
                DialogUtil.showDeleteCommentDialog(hostContext) {
                    interactivePresenter.deleteCommentInList(itemPosition, commPosition, comment.id)
                }
            }
        } else {
            showKeyboard()
            currentItemPosition = itemPosition
            input_layout_clazz?.receiverId = comment.id
            InterActiveHelper.scrollCommentAboveInputLayout(view, input_layout_clazz, feed_clazz)
            input_layout_clazz?.editText?.hint = getString(R.string.comment_action, comment.creatorName)
        }
    }

    /**
     * A long press only offers deletion, and only on the user's own comments; other comments
     * ignore it.
     */
    override fun onCommentLongClick(view: View, itemPosition: Int, commPosition: Int) {
        val comment = feedsAdapter.currentItems[itemPosition].node.commentList[commPosition]
        if (comment.creatorId == userId) {
            context?.also { hostContext ->
                DialogUtil.showDeleteCommentDialog(hostContext) {
                    interactivePresenter.deleteCommentInList(itemPosition, commPosition, comment.id)
                }
            }
        }
    }

    override fun onActionLikeClick(position: Int, isLiked: Boolean) {
        // isLiked is the state before the tap. An unlike needs the stored like id, which falls
        // back to an empty string when none was recorded.
        if (!isLiked) {
            interactivePresenter.likeInList(
                feedsAdapter.currentItems[position].node.id, position
            )
        } else {
            interactivePresenter.disLikeInList(feedsAdapter.currentItems[position].node.like.likeId ?: "", position)
        }
    }

    override fun onActionCommentClick(view: View, position: Int) {
        showKeyboard()
        // A null receiver marks a new comment on the feed rather than a reply, and the hint is
        // reset to match.
        input_layout_clazz?.receiverId = null
        input_layout_clazz?.editText?.hint = getString(R.string.input_comment)
        currentItemPosition = position
        InterActiveHelper.scrollCommentAboveInputLayout(view, input_layout_clazz, feed_clazz)
    }

    override fun onRecovery(feedId: String, childPosition: Int, groupPosition: Int) {
        // The recovery runs only after the user confirms, and only childPosition is passed on, as
        // the row to update.
        context?.also { hostContext ->
            ConfirmDialog(hostContext).builder
                .setTitle(getString(R.string.recover_the_feed_confirm))
                .setMessage(getString(R.string.recover_the_feed_msg))
                .setPositiveButton(getString(R.string.confirm), DialogInterface.OnClickListener { _, _ ->
                    mSensitivePresenter.recoverSensitiveFeed(feedId, childPosition)
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .setCancelable(true)
                .create()
                .show()
        }
    }

    override fun onCreateSensitiveFeed(result: CreateSensitiveFeedMutation.Data, position: Int) {
        val sensitiveFeed = result.createSensitiveFeed()
        // The row is removed and a toast shown only when the server reports success; otherwise
        // nothing visible changes.
        if (sensitiveFeed?.success() == true) {
            feedsAdapter.removeAt(position)
            ToastUtils.toast(getString(R.string.moment_blocked))
        }
    }


    /**
     * 恢复成功后清除该条目的敏感词并刷新
     */
    override fun onRecoverSensitiveFeed(result: RecoverSensitiveFeedMutation.Data, position: Int) {
        val feed = result.recoverSensitiveFeed()?.recoveredFeed()
        // Recovery counts as successful when the returned feed has a non-empty id; clearing the
        // sensitive words lets the row render as a normal feed again.
        if (!feed?.id().isNullOrEmpty()) {//恢复成功
            feedsAdapter.currentItems[position].node.sensitiveWords.clear()
            feedsAdapter.notifyItemChanged(position)
        }

    }


    override fun onLoadMore(loading: Boolean) {
        // Finishes the footer animation whatever the flag says.
        refresh_clazz?.finishLoadMore()
    }

    override fun onCreateSensitiveFeed(
        result: CreateSensitiveFeedMutation.Data,
        childPosition: Int,
        groupPosition: Int
    ) {
    }

    override fun onRecoverSensitiveFeed(
        result: RecoverSensitiveFeedMutation.Data,
        childPosition: Int,
        groupPosition: Int
    ) {
    }

    @SuppressLint("CheckResult")
    override fun setData(data: ArrayList<ClazzFeedEdge>, hasMore: Boolean) {
        // The old list is captured before setItems so the diff callback can compare old and new
        // items.
        val originData = feedsAdapter.currentItems
        feedsAdapter.setItems(data, ClazzFeedsAdapter.ParentFeedDiffCallback(originData, data))
        // After 100 ms, once the new items are laid out, the list scrolls back to the top unless
        // the first row is already visible.
        feed_clazz?.postDelayed({
            if (linearLayoutManager.findFirstVisibleItemPosition() != 0) {
                feed_clazz?.smoothScrollToPosition(0)
            }
        }, 100)
        (refresh_clazz?.refreshFooter as LoadMoreFooter?)?.setHasMore(hasMore)
        isHasMore = hasMore
        // Clearing this flag lets scroll prefetch request the next page again.
        isAutoLoadingMore = false
    }

    override fun addItemsOnFoot(data: ArrayList<ClazzFeedEdge>, hasMore: Boolean) {
        // Appends the page below the current items, then updates the footer and paging flags the
        // same way setData does.
        feedsAdapter.addItemsOnFeet(data)
        (refresh_clazz?.refreshFooter as LoadMoreFooter?)?.setHasMore(hasMore)
        isHasMore = hasMore
        isAutoLoadingMore = false
    }

    @SuppressLint("CheckResult")
    override fun onLoadFinish(result: ListResult) {

        // Nothing is touched while the host activity is finishing or destroyed.
        activity?.also { hostActivity ->
            if (hostActivity.isFinishing || (activity?.isDestroyed ?: false)) {
                return@also
            }

            when (result) {
                ListResult.NORMAL -> {
                    default_no_clazz_feeds?.visibility = View.GONE
                    defaultNoInternet?.visibility = View.GONE
                    refresh_clazz?.visibility = View.VISIBLE
                    feed_clazz?.visibility = View.VISIBLE
                }

                ListResult.NO_INTERNET -> {
                    // With no items loaded, the no-network placeholder replaces the list and
                    // offers a reload. With items already shown, the list stays and only a toast
                    // appears.
                    if (feedsAdapter.currentItems.size == 0) {
                        default_no_clazz_feeds?.visibility = View.GONE
                        if (defaultNoInternet == null) {
                            // A ViewStub can inflate only once, so the stored view is checked
                            // before inflating.
                            defaultNoInternet = stub_clazz_feed?.inflate()
                        }
                        // The click listener is set again on each no-network result; each call
                        // replaces the previous listener.
                        defaultNoInternet?.findViewById<TextView>(com.bridelin.teacher.R.id.reload)?.setClick {
                            if (NetWorkUtil.checkNetwork()) {
                                loadFeeds(0)
                            }
                        }
                        defaultNoInternet?.visibility = View.VISIBLE
                        refresh_clazz?.visibility = View.GONE
                    } else {
                        ToastUtils.toast(getString(R.string.error_no_internet))
                    }
                }
                ListResult.NO_DATA -> {
                    // The empty view is shown and the list hidden, while the refresh layout stays
                    // visible.
                    default_no_clazz_feeds?.visibility = View.VISIBLE
                    refresh_clazz?.visibility = View.VISIBLE
                    defaultNoInternet?.visibility = View.GONE
                    feed_clazz?.visibility = View.GONE
                }
                else -> {
                }
            }
        }
    }

    override fun onNewEvent(msg: Message) {
        super.onNewEvent(msg)
        when (msg.what) {
            // 音频开始播放，记录所在条目和时长
            3000030 -> {
                // The start message carries a JSON string whose "position" and "duration" values
                // must be JSON strings, for example {"position":"4","duration":"75"}, which gives
                // row 4 and 75 seconds passed to secToTime. A numeric JSON value would be parsed
                // as a Double and fail the String cast.
                val obj = msg.obj as String
                val gson = Gson()
                val properties = gson.fromJson(obj, HashMap::class.java)
                audioItemPosition = (properties["position"] as String?)?.toInt()
                audioCurrentDuration = (properties["duration"] as String?)?.let { it.toLong().secToTime() }

            }
            // 音频停止播放
            3000031 -> {
                // Hides the bar and resets the row to -1, so the scroll listener stops toggling
                // the bar.
                audio_text_clazz.text = getString(R.string.audio_pause)
                audio_clazz_ll.visibility = View.GONE
                audioAnimator?.stop()
                audio_state_clazz.setImageResource(R.mipmap.vioce_icon_play)
                audioItemPosition = -1
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // The image viewer gets the back press first; its result tells the caller whether the
        // press was used, for example to close an open viewer.
        return imageWatcher.handleBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // The page timer started here is ended under the same name in onPause.
        MobclickAgent.onPageStart("t_app_family_length")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("t_app_family_length")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the input listener and detaches each presenter, pairing with the attachView
        // calls in onCreateView.
        input_layout_clazz?.removeInputEventListener()
        presenter.detachView()
        interactivePresenter.detachView()
        mSensitivePresenter.detachView()
    }


}
