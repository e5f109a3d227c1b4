/*
 * Shows one class's activity feed as a paged list with pull-to-refresh and load-more. Above the
 * list it adds a header card that mirrors a feed upload in progress, and an AI entrance panel. The
 * fragment passes every request to a presenter, which answers through the view callbacks: setData,
 * addItemsOnFoot, onLoadFinish, setAiInfo, setActivitySample and the remind results. Publish
 * progress comes in through a PublishManager listener that is registered in initView and removed
 * in onDestroy. Every publish callback goes through checkProgressView, which shows or collapses
 * the header on the UI thread. feedsList holds the loaded edges behind one node-less edge at index
 * 0, and its size and last cursor decide what the next page request asks for.
 */
package com.obviro.teacher.home.book.feeds

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bigkoo.pickerview.TimePickerView
import com.github.ybq.android.spinkit.SpinKitView
import com.joooonho.SelectableRoundedImageView
import com.obviro.library.ToastUtils
import com.obviro.library.api.ActivitySampleQuery
import com.obviro.library.api.TeacherActivityAiInfoQuery
import com.obviro.library.api.fragment.TeacherActivityConnectionFragment
import com.obviro.library.api.fragment.TeacherActivityFragment
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.library.api.type.TeacherActivityAiInfoStatusEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.Events
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.base.BaseFragment
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.PublishObject
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.byDate
import com.obviro.teacher.components.utils.checkContextCanShowDialog
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.LoadMoreFooter
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.home.ai.activity.AiChildListActivity
import com.obviro.teacher.home.book.feeds.feed.FeedActivity
import com.obviro.teacher.home.book.feeds.search.FeedsSearchActivity
import com.obviro.teacher.publish.PublishActivity
import com.obviro.teacher.upload.PublishType
import com.obviro.teacher.upload.UploadFile
import com.obviro.teacher.upload.UploadImageFile
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.util.Calendar

/**
 * onCreateView creates the presenter, and onActivityCreated wires the views. Most methods below
 * call requireView(), so they assume the inflated layout is still attached.
 */
class FeedsFragment: BaseFragment(), FeedsContract.IView {

    /**
     * Assigned in initFeedFlow. setData reads it later to decide whether the list needs scrolling
     * back to the top.
     */
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var presenter: FeedsPresenter
    /**
     * Assigned in initFeedFlow only when the header view inflated, and used by every list update
     * afterwards.
     */
    private lateinit var feedsAdapter: FeedsAdapter
    /**
     * Replaced in onActivityCreated by the argument under KEY_CLAZZID, which becomes "" when there
     * are no arguments. Every feed, search and AI request sends it.
     */
    var clazzId: String? = UserManager.clazzId
    private var defaultNoData: View? = null
    private var defaultNoInternet: View? = null
    /**
     * Read from the arguments before initView, because initFeedFlow passes it to the adapter. It
     * also goes with every feed request and keeps the search and filter bar hidden.
     */
    private var viewOneWeek = false

    /**
     * Replaced wholesale in setData, and index 0 is always the node-less edge added there.
     * Load-more uses its size as the offset and its last element's cursor.
     */
    private var feedsList = arrayListOf<TeacherActivityConnectionFragment.Edge>()
    /**
     * Keeps initUploadView from rebuilding the header cells on every progress callback.
     * onPublishStart clears it so a new publish redraws the cells.
     */
    private var hadInitUploadView = false
    private var headerView: View? = null
    var albumInfo: ActivitySampleQuery.AlbumInfoSample? = null

    /**
     * Gap between thumbnail cells in the upload header, in pixels.
     */
    private val mCellMargin = DensityUtil.dip2px(4f)
    /**
     * Side length of each of the four square cells. The row loses 88dp, and the four cells carry
     * six margins: one on each outer cell and two on each inner cell. For example, a 1080px screen
     * at density 3 gives (1080 − 264 − 6·12) / 4 = 186px.
     */
    private val mWidth: Int = (mScreenWidth - DensityUtil.dip2px(88f) - mCellMargin * 6) / 4

    /**
     * Starts true only when a new (not edit) feed publish for the current class is in progress.
     * checkProgressView keeps it up to date. While it is true, onLoadFinish treats every result as
     * NORMAL.
     */
    private var isPublishRunning =
        PublishManager.isPublishing && PublishManager.mPublishObject?.type == PublishType.FEED
                && PublishManager.mPublishObject?.isEditFeed == false && PublishManager.mPublishObject?.clazzId == UserManager.clazzId

    /**
     * Returns early for a non-feed publish object, but a null object passes, so completion can
     * collapse the header. The header is shown by wrap-content height with an 8dp bottom margin
     * and hidden by zero height and margin. If the fragment has no activity, nothing changes,
     * including isPublishRunning.
     */
    private fun checkProgressView(publishObject: PublishObject?, running: Boolean) {
        if (publishObject != null && publishObject.type != PublishType.FEED) return
        // Listener callbacks can arrive from the publish machinery, so the view and flag changes
        // are posted to the UI thread.
        activity?.runOnUiThread {
            isPublishRunning = running
            val params = headerView?.layoutParams as? ViewGroup.MarginLayoutParams
            if (running && publishObject != null) {
                initUploadView(publishObject)
                params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params?.bottomMargin = DensityUtil.dip2px(8f)
            } else {
                params?.height = 0
                params?.bottomMargin = 0
            }
        }
    }

    private fun initUploadView(publishObject: PublishObject) {
        // Runs at most once until onPublishStart resets the flag. Each run rebuilds the four cells
        // in feed_images.
        if (hadInitUploadView) return
        // Returns before setting hadInitUploadView, so a later callback tries again once the
        // object has images.
        if (publishObject.images.isEmpty()) {
            return
        }
        // Each image counts 100 units on the progress bar. With 5 images and 2 uploaded, max is
        // 500 and progress is 200. onPublishProgressChanged then adds the current file's percent,
        // so at 40% the bar shows 240.
        headerView?.findViewById<ProgressBar>(R.id.upload_progress)?.max = publishObject.images.size * 100
        val succeedSize = PublishManager.getSucceedSize(publishObject.images)
        headerView?.findViewById<ProgressBar>(R.id.upload_progress)?.progress = succeedSize * 100
        headerView?.findViewById<ImageView>(R.id.feed_header)?.loadUrl(ImageOptions(UserManager.userAvatar, 0f, App.place_teacher_circle, 0f, false, true))
        headerView?.findViewById<EmojiAppCompatTextView>(R.id.feed_name)?.text = getString(R.string.teacher_name, UserManager.nickName)
        val typeface = Typeface.create("sans-serif-condensed", Typeface.BOLD)
        headerView?.findViewById<EmojiAppCompatTextView>(R.id.feed_title)?.typeface = typeface
        headerView?.findViewById<EmojiAppCompatTextView>(R.id.feed_title)?.text = publishObject.title
        // The content line is hidden when the text is empty, and leading whitespace is trimmed off
        // for display.
        headerView?.findViewById<EmojiAppCompatTextView>(R.id.feed_content)?.visibility = if (publishObject.content.length > 0) View.VISIBLE else View.GONE
        headerView?.findViewById<EmojiAppCompatTextView>(R.id.feed_content)?.text = publishObject.content.trimStart()

        val feedImageList = headerView?.findViewById<LinearLayout>(R.id.feed_images)
        feedImageList?.removeAllViews()
        // Builds four fixed cells. Each cell is a RelativeLayout whose child 0 is the thumbnail.
        // The fourth cell also has the count label at child 1. Every cell then gets a tinted cover
        // and a looping upload animation on top.
        for (i in 0..3) {
            val params = ConstraintLayout.LayoutParams(mWidth, mWidth)
            // Only inner edges get margins: cell 0 has no left margin and cell 3 has no right
            // margin.
            params.setMargins(if (i == 0) 0 else mCellMargin, 0, if (i == 3) 0 else mCellMargin, 0)
            val cover = ImageView(requireContext())
            cover.background = ContextCompat.getDrawable(App.instance, R.drawable.bg_corner_4_ccffffff)
            cover.backgroundTintList = ContextCompat.getColorStateList(App.instance, R.color.color_80000000)

            val uploadView = LottieAnimationView(requireContext())
            uploadView.setAnimation(R.raw.upload)
            uploadView.repeatCount = LottieDrawable.INFINITE
            uploadView.playAnimation()
            if (i == 3) {
                val relativeLayout = RelativeLayout(requireContext())
                val imageView = ImageView(requireContext())
                imageView.setImageBitmap(App.place_thumbnail)
                relativeLayout.addView(imageView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                val textView = TextView(requireContext())
                textView.setBackgroundResource(R.drawable.item_feed_more_img_bg)
                textView.setTextColor(Color.WHITE)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                textView.gravity = Gravity.CENTER
                relativeLayout.addView(textView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                relativeLayout.addView(cover, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                relativeLayout.addView(uploadView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                feedImageList?.addView(relativeLayout, params)
            } else {
                val relativeLayout = RelativeLayout(requireContext())
                val imageView = ImageView(requireContext())
                imageView.setImageBitmap(App.place_thumbnail)
                relativeLayout.addView(imageView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                relativeLayout.addView(cover, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                relativeLayout.addView(uploadView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                feedImageList?.addView(relativeLayout, params)
            }
        }
        val count = publishObject.images.size
        if (count > 0) {
            feedImageList?.visibility = View.VISIBLE

            // This pass relies on the child order built above. It reads child 0 as the image and,
            // in the last cell, child 1 as the count label.
            for (i in 0 until 4) {
                val childAt = feedImageList?.getChildAt(i) as RelativeLayout
                childAt.visibility = View.VISIBLE
                val imageView: ImageView
                if (i == 3) {
                    val textView = (childAt.getChildAt(1) as TextView)
                    // With more than four images, the last cell shows the total as a label. For
                    // example, 7 images shows "7+".
                    if (count > 4) {
                        textView.visibility = View.VISIBLE
                        textView.text = "$count+"
                    } else {
                        textView.visibility = View.GONE
                    }
                    imageView = childAt.getChildAt(0) as ImageView
                } else {
                    imageView = childAt.getChildAt(0) as ImageView
                }
                // Cells past the image count are hidden. With 2 images, cells 0 and 1 load their
                // paths and cells 2 and 3 become GONE.
                if (count - 1 >= i) {
                    imageView.visibility = View.VISIBLE
                    imageView.loadUrl(ImageOptions(publishObject.images[i]?.path, 4f, App.place_thumbnail, publishObject.images[i]?.rotation ?: 0f, true))
                } else {
                    childAt.visibility = View.GONE
                }
            }
        } else {
            feedImageList?.visibility = View.GONE
        }
        hadInitUploadView = true
    }

    /**
     * Start, pause and stop all keep the header shown with the current object. Start first clears
     * hadInitUploadView so the cells are rebuilt. Completion passes a null object, which gets past
     * the type check in checkProgressView and collapses the header.
     */
    private val mPublishListener = object : PublishManager.PublishListener {
        override fun onPublishStart(publishObject: PublishObject, file: UploadFile) {
            hadInitUploadView = false
            checkProgressView(publishObject, true)
        }

        override fun onPublishPause(publishObject: PublishObject, current: Int, fromNoInternet: Boolean) {
            checkProgressView(publishObject, true)
        }

        override fun onPublishStop(publishObject: PublishObject) {
            checkProgressView(publishObject, true)
        }

        override fun onPublishCompleted() {
            checkProgressView(null, false)
        }

        override fun onPublishProgressChanged(publishObject: PublishObject, progress: Int, file: UploadFile) {
            // Video cover uploads are skipped, so they neither change the header nor move the bar.
            if (file is UploadImageFile) {
                if (file.isVideoCover) return
            }
            checkProgressView(publishObject, true)
            val succeedSize = PublishManager.getSucceedSize(publishObject.images)
            // Completed images count 100 each and the file in flight adds its own percent, on the
            // scale set in initUploadView.
            headerView?.findViewById<ProgressBar>(R.id.upload_progress)?.progress = (succeedSize * 100 + progress)
        }
    }

    /**
     * The presenter is attached here, and loadFeeds attaches it again before every request.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_feeds, container, false)
        presenter = FeedsPresenter(FeedsModel())
        presenter.attachView(this)
        return view
    }

    /**
     * viewOneWeek is read before initView because the adapter takes it. clazzId is read
     * afterwards; that is fine because the AI entrance click reads it only when tapped. When
     * offline, the spinner is hidden and the no-internet page is shown instead of a request.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewOneWeek = arguments?.getBoolean(KEY_VIEW_ONE_WEEK, false) ?: false
        initView()
        checkProgressView(PublishManager.mPublishObject, isPublishRunning)
        clazzId = arguments?.getString(KEY_CLAZZID, "") ?: ""
        if (NetWorkUtil.checkNetwork()) {
            loadFeeds(0)
            loadAiInfo()
        } else {
            onRefresh(false)
            onLoadFinish(ListResult.NO_INTERNET)
        }
    }

    /**
     * initFeedFlow must run first because it creates headerView and feedsAdapter, which the
     * publish listener and list callbacks use.
     */
    private fun initView() {
        initFeedFlow()
        initLoadMore()
        initRefresh()
        initLayout()
        registerPublishProgress()
        initAiEntranceView()
    }

    /**
     * Shows the loading spinner when a network is available; otherwise it goes straight to the
     * no-internet state.
     */
    private fun initLayout() {
        if (NetWorkUtil.isNetWorkAvailable()) {
            onRefresh(true)
        } else {
            onLoadFinish(ListResult.NO_INTERNET)
        }
    }

    /**
     * Pull-to-refresh reloads the first page and the AI info. When offline it only ends the
     * refresh animation.
     */
    private fun initRefresh() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)
            .setOnRefreshListener {
                if (NetWorkUtil.checkNetwork()) {
                    loadFeeds(0)
                    loadAiInfo()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)?.finishRefresh()
                }
            }

    }


    /**
     * Recomputes the same condition as isPublishRunning's initializer. setData calls it so the
     * header matches the current publish after every list reload; checkProgressView stores the
     * result.
     */
    private fun initPublishRunning() {
        var isFeedPublishing =
            PublishManager.isPublishing && PublishManager.mPublishObject?.type == PublishType.FEED
                    && PublishManager.mPublishObject?.isEditFeed == false && PublishManager.mPublishObject?.clazzId == UserManager.clazzId
        checkProgressView(PublishManager.mPublishObject, isFeedPublishing)

    }


    /**
     * The click reads clazzId at tap time, so it sees the value set from the arguments.
     */
    private fun initAiEntranceView() {
        requireView().findViewById<FrameLayout>(R.id.fl_ai_entrance).setClick {
            context?.let { AiChildListActivity.start(it, clazzId) }
        }

    }

    /**
     * If the class has no AI info, the entrance is hidden. While the no-data page is visible, the
     * entrance is left alone, because onLoadFinish hides it there. A null status returns after the
     * description is set.
     */
    override fun setAiInfo(data: TeacherActivityAiInfoQuery.Data) {
        val info = data.clazz()?.teacherActivityAiInfo() ?: run {
            requireView().findViewById<FrameLayout>(R.id.fl_ai_entrance).visibility =
                View.GONE
            return
        }
        if (defaultNoData?.isVisible == true) return
        requireView().findViewById<FrameLayout>(R.id.fl_ai_entrance).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_ai_desc).text =
            info.desc()
        val status = info.status() ?: return
        // DEFAULT hides both sub-panels, UPLOAD shows only the not-uploaded panel, and RECOGNITION
        // shows the recognition panel in pink. Any other status leaves the panels as they were.
        when (status) {
            TeacherActivityAiInfoStatusEnum.DEFAULT -> {
                context?.let {
                    requireView().findViewById<TextView>(R.id.tv_ai_desc)
                        .setTextColor(ContextCompat.getColor(it, R.color.color_8E9099))
                }
                requireView().findViewById<FrameLayout>(R.id.fl_recognition).visibility =
                    View.GONE
                requireView().findViewById<FrameLayout>(R.id.fl_unupload).visibility =
                    View.GONE
            }
            TeacherActivityAiInfoStatusEnum.UPLOAD -> {
                context?.let {
                    requireView().findViewById<TextView>(R.id.tv_ai_desc)
                        .setTextColor(ContextCompat.getColor(it, R.color.color_8E9099))
                }
                requireView().findViewById<FrameLayout>(R.id.fl_recognition).visibility =
                    View.GONE
                requireView().findViewById<FrameLayout>(R.id.fl_unupload).visibility =
                    View.VISIBLE
            }
            TeacherActivityAiInfoStatusEnum.RECOGNITION -> {
                context?.let {
                    requireView().findViewById<TextView>(R.id.tv_ai_desc)
                        .setTextColor(ContextCompat.getColor(it, R.color.color_FF5A94))
                }
                requireView().findViewById<FrameLayout>(R.id.fl_recognition).visibility =
                    View.VISIBLE
                requireView().findViewById<FrameLayout>(R.id.fl_unupload).visibility =
                    View.GONE
                // Two or more images load the first two thumbnails. Exactly one loads only the
                // first slot and leaves the second view untouched. With none, the recognition
                // panel is hidden.
                if ((data.clazz()?.teacherActivityAiInfo()?.images()?.size ?: 0) >= 2) {
                    requireView().findViewById<SelectableRoundedImageView>(R.id.riv_recognition_1)
                        .loadUrl(
                            ImageOptions(
                                data.clazz()?.teacherActivityAiInfo()?.images()?.get(0)?.url(),
                            )
                        )
                    requireView().findViewById<SelectableRoundedImageView>(R.id.riv_recognition_2)
                        .loadUrl(
                            ImageOptions(
                                data.clazz()?.teacherActivityAiInfo()?.images()?.get(1)?.url(),
                            )
                        )
                } else if ((data.clazz()?.teacherActivityAiInfo()?.images()?.size ?: 0) == 1) {
                    requireView().findViewById<SelectableRoundedImageView>(R.id.riv_recognition_1)
                        .loadUrl(
                            ImageOptions(
                                data.clazz()?.teacherActivityAiInfo()?.images()?.get(0)?.url(),
                            )
                        )
                } else {
                    requireView().findViewById<FrameLayout>(R.id.fl_recognition).visibility =
                        View.GONE
                }
            }
            else -> {
            }
        }
    }

    /**
     * The load-more offset is feedsList.size, which includes the index-0 edge. Any non-empty list
     * therefore takes the cursor branch in loadFeeds. A list that is still empty reloads page 0.
     */
    private fun initLoadMore() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)
            .setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)
            .setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)
            .setOnLoadMoreListener {
                if (NetWorkUtil.checkNetwork()) {
                    loadFeeds(feedsList.size)
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)?.finishLoadMore()
                }
            }
    }

    /**
     * Returns without assigning the layout manager or adapter when the fragment has no activity.
     * The header is inflated against the RecyclerView for layout params but is not attached to it;
     * the adapter receives it.
     */
    private fun initFeedFlow() {
        val activity = activity ?: return
        mLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.feeds_list_view)?.layoutManager =
            mLayoutManager
        headerView = LayoutInflater.from(activity)
            .inflate(R.layout.feed_adapter_header_layout, (requireView().findViewById<RecyclerView>(R.id.feeds_list_view)), false)
        headerView?.let { feedsAdapter = FeedsAdapter(activity, viewOneWeek, it) }

        requireView().findViewById<RecyclerView>(R.id.feeds_list_view)?.adapter = feedsAdapter

        feedsAdapter.setOnItemClickListener(object : FeedsAdapter.OnItemClickListener {
            // Gathers the ids of students who haven't collected, skipping null ids. If the
            // activity id is null, no dialog is shown.
            override fun onRemind(item: TeacherActivityConnectionFragment.Edge, position: Int) {
                val unCollectedStudents = arrayListOf<String>()
                item.node()?.fragments()?.teacherActivityFragment()?.unCollectedStudents()
                    ?.forEach {
                        it.id()?.let { it1 -> unCollectedStudents.add(it1) }
                    }

                this@FeedsFragment.pushRemind(
                    item.node()?.fragments()?.teacherActivityFragment()?.id() ?: return,
                    unCollectedStudents, item, position
                )
            }

            // A null activity id is passed as "". albumInfo comes from the last sample query and
            // may still be null.
            override fun onItemClick(item: TeacherActivityConnectionFragment.Edge, isExample: Boolean) {
                FeedActivity.actionStart(
                    activity,
                    item.node()?.fragments()?.teacherActivityFragment()?.id() ?: "",
                    isExample,
                    albumInfo?.albumUrl()
                )

            }

        })
    }

    /**
     * Asks for confirmation with the number of students in the title. On confirm, the presenter
     * gets the same item and position back, and they return in loadCreateRemindSuccess to patch
     * that row. Cancel just closes the dialog.
     */
    fun pushRemind(
        id: String,
        unCollectedStudents: ArrayList<String>,
        item: TeacherActivityConnectionFragment.Edge,
        position: Int
    ) {
        val tipsId = R.string.activity_remind_tips
        context?.let {
            ConfirmDialog(it).builder.setTitle(
                getString(
                    tipsId,
                    unCollectedStudents.size
                )
            ).setPositiveButton(
                getString(R.string.confirm)
            ) { dialog, _ ->
                presenter.createRemind(
                    id,
                    RemindObjectEnum.TEACHER_ACTIVITY,
                    NoticeMethodEnum.PUSH,
                    unCollectedStudents, item, position
                )
                dialog.dismiss()
            }.setNegativeButton(
                getString(R.string.cancel), null
            )
                .setCancelable(true)
                .show()
        }
    }

    /**
     * setData always puts one edge at index 0, so a size above 1 means at least one real activity
     * was loaded. The bar is also hidden in one-week mode and outside the class range.
     */
    private fun initSearchFilterView() {
        if (UserConfig.inClazzRange && feedsList.size > 1 && !viewOneWeek) {
            requireView().findViewById<ConstraintLayout>(R.id.search_layout)?.visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_filter)?.setClick {
                openTimeDialog()
            }
            requireView().findViewById<LinearLayout>(R.id.ll_search)?.setClick {
                FeedsSearchActivity.start(context, clazzId ?: "", true)
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.search_layout)?.visibility =
                View.GONE
        }
    }

    /**
     * The range runs from the start date of the class's last history grade to now; with no such
     * date, the start is null.
     */
    private fun openTimeDialog() {
        val context = context ?: return
        val start = UserManager.currentClazz?.historyGrades()?.lastOrNull()?.startDate()?.byDate()?.let { date ->
            Calendar.getInstance().apply { time = date }
        }

        val end = Calendar.getInstance()

        // Calendar.MONTH is zero-based, so the +1 turns March (2) into 3 before the search page
        // opens.
        val listener = TimePickerView.OnTimeSelectListener { date, _ ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH) + 1
            FeedsSearchActivity.start(context, clazzId ?: "", false, year, month)
        }
        val builder = TimePickerView.Builder(
            context,
            listener
        )
            .setRangDate(start, Calendar.getInstance())
            .setDate(end)
            .isCenterLabel(false)
            .setCancelColor(ContextCompat.getColor(context, R.color.color_acacac))
            .setCancelText(context.getString(R.string.cancel))
            .setSubmitText(context.getString(R.string.confirm))
            .setSubmitColor(ContextCompat.getColor(context, R.color.colorAccent))
            .setTitleText(getString(R.string.please_select_publish_month))
            .setTitleSize(18)
            .setTitleBgColor(ContextCompat.getColor(context, R.color.white))
            .setType(booleanArrayOf(true, true, false, false, false, false))
        val view = builder.build()
        // The picker is shown only when the context can still host a dialog.
        if (checkContextCanShowDialog(context)) {
            view.show()
        }
    }

    private fun registerPublishProgress() {
        // The listener is registered only while a new (non-edit) publish for the current class
        // exists. unregisterPublishProgress removes it without checking the condition.
        if (PublishManager.mPublishObject != null && PublishManager.mPublishObject?.isEditFeed == false && PublishManager.mPublishObject?.clazzId == UserManager.clazzId) {
            PublishManager.registerPublishListener(PublishType.FEED, mPublishListener)
        }
    }

    private fun unregisterPublishProgress() {
        PublishManager.unRegisterPublishListener(PublishType.FEED, mPublishListener)
    }


    /**
     * Copies every field of the generated fragment into a new one, with remindExpiration and
     * smsCount taken from the response. It then wraps that in a new node and edge with the old
     * type names and cursor. The row at the position given to pushRemind is replaced and redrawn.
     */
    override fun loadCreateRemindSuccess(
        remindExpiration: Int,
        smsCount: Int,
        item: TeacherActivityConnectionFragment.Edge,
        position: Int
    ) {
        val fragment = item.node()?.fragments()?.teacherActivityFragment()
        // labelValues is copied into an ArrayList, and becomes an empty list when missing.
        val list = fragment?.labelValues()?.let { ArrayList(it) } ?: arrayListOf()
        val teacherActivityFragment = TeacherActivityFragment.builder()
            .__typename(fragment?.__typename() ?: "")
            .id(fragment?.id())
            .title(fragment?.title())
            .content(fragment?.content())
            .medias(fragment?.medias())
            .collectStudents(fragment?.collectStudents())
            .unCollectedStudents(fragment?.unCollectedStudents())
            .visibleType(fragment?.visibleType())
            .happenedAt(fragment?.happenedAt())
            .teacher(fragment?.teacher())
            .labelValues(list)
            .autoRemindMsg(fragment?.autoRemindMsg())
            .remindExpiration(remindExpiration)
            .smsCount(smsCount)
            .build()
        val fragments = TeacherActivityConnectionFragment.Node.Fragments.builder()
            .teacherActivityFragment(teacherActivityFragment)
            .build()

        val node = TeacherActivityConnectionFragment.Node.builder().__typename(item.node()?.__typename() ?: "")
            .fragments(fragments)
            .build()
        val edge = TeacherActivityConnectionFragment.Edge.builder().__typename(item.__typename())
            .cursor(item.cursor())
            .node(node)
            .build()
        feedsAdapter.currentItems[position] = edge
        feedsAdapter.notifyItemChanged(position)
        ToastUtils.toast(getString(R.string.send_remind_success))
    }

    override fun loadCreateRemindFail(message: String?) {
        ToastUtils.toast(message ?: "")
    }

    /**
     * The publish action appears only while the user is in the class range.
     */
    override fun showAction(): Boolean = UserConfig.inClazzRange

    override fun getActionText(): String = getString(R.string.go_publish)

    /**
     * Checks run in order, and the first one that fails shows its dialog and stops: graduated
     * class, disabled co-education, then class limit. A limit of 0 disables the limit check. With
     * a limit of 5, a count of 6 blocks publishing but 5 passes. The publish page opens only if
     * PublishManager.canPublish allows it.
     */
    override fun onActionClick() {
        if (UserManager.currentClazz?.isGraduated() == true) {
            DialogUtil.showGraduatedDialog(childFragmentManager)
            return
        }
        if (UserManager.currentKindergartenCoEducationDisable == true) {
            context?.let { DialogUtil.showExpriedDialog(it, childFragmentManager) }
            return
        }
        val maxClazzLimitation = UserManager.currentKind?.maxClazzLimitation() ?: 0
        val count = UserManager.currentKind?.currentClazzsCount() ?: 0
        if (0 < maxClazzLimitation && count > maxClazzLimitation) {
            context?.let {
                DialogUtil.showClazzLimitDialog(
                    it,
                    count,
                    maxClazzLimitation,
                    childFragmentManager
                )
            }
            return
        }
        context?.let {
            if (PublishManager.canPublish(it)) {
                PublishActivity.actionStart(it, true)
            }
        }
    }

    /**
     * false hides the spinner and ends any pull-to-refresh; true only shows the spinner.
     */
    override fun onRefresh(refreshing: Boolean) {
        if (!refreshing) {
            requireView().findViewById<SpinKitView>(R.id.spin_kit)?.visibility = View.GONE
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)
                ?.finishRefresh()
        } else {
            requireView().findViewById<SpinKitView>(R.id.spin_kit)?.visibility = View.VISIBLE
        }
    }

    /**
     * Ends the load-more animation whatever the flag is.
     */
    override fun onLoadMore(loading: Boolean) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)?.finishLoadMore()
    }

    /**
     * When a sample exists, the list becomes two edges: the node-less edge at 0 and the sample
     * wrapped as an edge at 1, with the adapter in example mode. albumInfo is stored either way,
     * and onItemClick uses it later.
     */
    override fun setActivitySample(data: ActivitySampleQuery.Data) {
        val sample = data?.activitySample()?.teacherActivitySample()?.fragments()
            ?.teacherActivityFragment()
        if (sample != null) {
            val fragments = TeacherActivityConnectionFragment.Node.Fragments.builder()
                .teacherActivityFragment(sample)
                .build()
            // Carries the same empty type name and cursor string as the leading edge in setData.
            val node = TeacherActivityConnectionFragment.Node.builder().__typename("")
                .fragments(fragments)
                .build()
            val edge = TeacherActivityConnectionFragment.Edge.builder().__typename("")
                .cursor("mq==")
                .build()
            val excepEdge = TeacherActivityConnectionFragment.Edge.builder().__typename("")
                .cursor("mq==")
                .node(node)
                .build()
            val items = arrayListOf<TeacherActivityConnectionFragment.Edge>()
            items.add(excepEdge)
            items.add(0, edge)
            feedsAdapter.setIsExample((true))
            val feedsDiffCallback = FeedsDiffCallback(
                feedsAdapter.currentItems,
                items
            )
            feedsAdapter.setItems(
                items,
                feedsDiffCallback
            )
        }
        albumInfo = data?.activitySample()?.albumInfoSample()
    }

    /**
     * feedsList becomes the caller's list itself, so inserting the node-less edge at index 0 also
     * changes the list passed in. The adapter leaves example mode and diffs from its current
     * items.
     */
    override fun setData(
        data: ArrayList<TeacherActivityConnectionFragment.Edge>,
        hasMore: Boolean
    ) {
        initPublishRunning()
        feedsList = data
        val edge = TeacherActivityConnectionFragment.Edge.builder().__typename("")
            .cursor("mq==")
            .build()
        feedsList.add(0, edge)
        feedsAdapter.setIsExample(false)
        val feedsDiffCallback = FeedsDiffCallback(
            feedsAdapter.currentItems,
            feedsList
        )
        feedsAdapter.setItems(feedsList, feedsDiffCallback)
        // After a 100 ms delay, the list scrolls smoothly to the top unless the first row is
        // already visible.
        requireView().findViewById<RecyclerView>(R.id.feeds_list_view)?.postDelayed({

            if (mLayoutManager.findFirstVisibleItemPosition() != 0) {
                requireView().findViewById<RecyclerView>(R.id.feeds_list_view)
                    ?.smoothScrollToPosition(0)
            }
        }, 100)
        (requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)?.refreshFooter as LoadMoreFooter?)?.setHasMore(
            hasMore
        )

        // Runs after feedsList is replaced because the bar's visibility depends on its size.
        initSearchFilterView()
    }


    /**
     * Appends the new page through the adapter and updates the footer. Here the footer is cast
     * without a null check.
     */
    override fun addItemsOnFoot(data: ArrayList<TeacherActivityConnectionFragment.Edge>, hasMore: Boolean) {
        feedsAdapter.addItemsOnFeet(data)
        (requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds).refreshFooter as LoadMoreFooter).setHasMore(
            hasMore
        )
    }

    /**
     * Skipped when the activity is finishing or missing. While a publish is running, the list is
     * reset to just the index-0 edge and the result is treated as NORMAL, so the upload header
     * stays visible.
     */
    override fun onLoadFinish(result: ListResult) {
        if (activity?.isFinishing == false) {
            val resultTemp = if (isPublishRunning) {
                setData(arrayListOf(), false)
                ListResult.NORMAL
            } else {
                result
            }
            when (resultTemp) {
                // Inflates the no-data stub only once and reuses it afterwards. It asks the
                // presenter for a sample activity, whose answer arrives in setActivitySample, and
                // hides the AI entrance.
                ListResult.NO_DATA -> {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)?.visibility =
                        View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.feeds_list_view)?.visibility =
                        View.VISIBLE
                    defaultNoInternet?.visibility = View.GONE
                    if (defaultNoData == null) {
                        val stub = requireView().findViewById<ViewStub>(R.id.stub_feeds_no_data)
                        defaultNoData = stub?.inflate()
                    }
                    if (UserConfig.inClazzRange) {
                        requireView().findViewById<TextView>(R.id.tv_publish_feed)?.visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_publish_feed)?.visibility =
                            View.GONE
                    }
                    requireView().findViewById<TextView>(R.id.tv_publish_feed)?.setClick { onActionClick() }
                    defaultNoData?.visibility = View.VISIBLE
                    presenter.getActivitySample()
                    requireView().findViewById<FrameLayout>(R.id.fl_ai_entrance).visibility =
                        View.GONE
                }
                ListResult.NO_INTERNET -> {
                    // setData always leaves at least one edge, so this page appears only before
                    // any data has loaded. Later offline results keep the current list on screen.
                    if (feedsList.size == 0) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)?.visibility =
                            View.GONE
                        if (defaultNoInternet == null) {
                            val stub =
                                requireView().findViewById<ViewStub>(R.id.stub_feeds_no_internet)
                            defaultNoInternet = stub?.inflate()
                        }
                        requireView().findViewById<RecyclerView>(R.id.feeds_list_view)?.visibility =
                            View.GONE
                        defaultNoData?.visibility = View.GONE
                        defaultNoInternet?.visibility = View.VISIBLE
                        // Retry reloads the first page and the AI info, but only when the network
                        // check passes.
                        defaultNoInternet?.findViewById<TextView>(R.id.reload)
                            ?.setClick {
                                if (NetWorkUtil.checkNetwork()) {
                                    loadFeeds(0)
                                    loadAiInfo()
                                }
                            }
                    }
                }
                ListResult.NORMAL -> {
                    requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout_feeds)?.visibility =
                        View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.feeds_list_view)?.visibility =
                        View.VISIBLE
                    defaultNoData?.visibility = View.GONE
                    defaultNoInternet?.visibility = View.GONE
                }
                else -> {
                }
            }
        }
    }

    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            // these events close the hosting page
            Events.UPLOAD_SERVICE_START,
            Events.PHOTO_ADD_BEGIN -> {
                requireView().findViewById<RecyclerView>(R.id.feeds_list_view)?.postDelayed({
                    activity?.finish()
                }, 500)
            }
            // these events reload the feed list
            Events.FEEDS_REFRESH,
            Events.FEEDS_DELETE -> {
                if (NetWorkUtil.checkNetwork()) {
                    loadFeeds(0)
                }
            }
            Events.REFRESH_TEACHER_ACTIVITY_AI_INFO -> {
                loadAiInfo()
            }
        }
    }

    /**
     * page is an offset, not a page number. Negative values are ignored. 0 requests the first ten
     * items with no date filters. Any other value loads ten items after the cursor of the list's
     * last element.
     */
    private fun loadFeeds(page: Int) {
        if (page < 0) return
        presenter.attachView(this)
        if (page == 0) {
            // The first argument is the current feedsList.size, not the page value.
            presenter.requestFeeds(feedsList.size, clazzId ?: "", 10, null, null, viewOneWeek)

        } else {
            val cursor = feedsList[feedsList.size - 1].cursor()
            presenter.loadMoreFeeds(clazzId ?: "", 10, cursor, viewOneWeek)
        }
    }

    /**
     * AI info is requested only inside the class range, with "" for a missing class or term id.
     */
    private fun loadAiInfo(){
        if (UserConfig.inClazzRange){
            presenter.getTeacherActivityAiInfo(clazzId ?: "", UserManager.termId ?: "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached first, so late responses don't touch the view. The publish
        // listener is then removed.
        presenter.detachView()
        unregisterPublishProgress()
    }


    override fun showToolBarDivider(): Boolean = false

    /**
     * Builds the arguments that onActivityCreated reads back, so the keys here must match the ones
     * read there.
     */
    companion object {
        private const val KEY_CLAZZID = "clazzId"
        private const val KEY_VIEW_ONE_WEEK = "viewOneWeek"

        fun prepareArgument(
            clazzId: String,
            viewOneWeek: Boolean = false
        ): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_CLAZZID, clazzId)
            bundle.putBoolean(KEY_VIEW_ONE_WEEK, viewOneWeek)
            return bundle
        }
    }
}
