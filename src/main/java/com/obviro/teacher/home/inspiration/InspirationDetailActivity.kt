/*
 * Shows one inspiration, or every inspiration of a collection, in a RecyclerView, and lets a
 * teacher select it for publishing, put it into the kindergarten library, view more examples or
 * open linked pages. onCreate reads the intent extras, builds the adapter and its
 * InspirationCallback, then loadData asks the presenter for the detail; the result arrives in
 * loadInspirationDetail, which fills inspirationList and shows the bottom action bar only for
 * notices and shares that carry a link. Selecting runs onSelected, then PublishManager.canPublish,
 * then (for tasks) the published-task count check, then selectInspiration. selectInspiration
 * either hands the inspiration to an already open publish screen through EventManager and
 * finishes, or starts a publish activity. trackEvent is shared by the lifecycle methods and every
 * click handler: handlers set exitPage, onResume sets enterPage and onStop sends the event.
 */
package com.obviro.teacher.home.inspiration

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.ielse.imagewatcher.ImageWatcherHelper
import com.github.ielse.imagewatcher.MImage
import com.obviro.library.Prefs
import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.InspirationCategoryTypeEnum
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.api.type.KindergartenLibraryAuthorEnum
import com.obviro.library.api.type.KindergartenLibraryOriginEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.library.track.InspirationDetailEvent
import com.obviro.library.track.InspirationSelectClickEvent
import com.obviro.library.track.TrackManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.Expandable
import com.obviro.teacher.components.data.source.InspirationRepository
import com.obviro.teacher.components.data.source.remote.InspirationRemoteSource
import com.obviro.teacher.components.domain.UseCaseHandler
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.GlideBrowserLoader
import com.obviro.teacher.components.utils.HttpUtils
import com.obviro.teacher.components.widgets.ThumbListener
import com.obviro.teacher.components.widgets.bubble.BubbleLayout
import com.obviro.teacher.example.ExampleActivity
import com.obviro.teacher.home.garden.put.PutInGardenLibraryUtil
import com.obviro.teacher.home.inspiration.domain.model.Inspiration
import com.obviro.teacher.home.inspiration.domain.model.WeekInspiration
import com.obviro.teacher.home.inspiration.domain.usecase.GetInspirationDetail
import com.obviro.teacher.home.inspiration.domain.usecase.GetPublishedTaskCount
import com.obviro.teacher.publish.BasePublishActivity
import com.obviro.teacher.publish.PublishActivity
import com.obviro.teacher.publish.PublishHomeLandActivity
import com.obviro.teacher.publish.PublishTaskActivity
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements the presenter's view contract and ThumbListener, so the adapter can report thumbnail
 * taps here for the full-screen image viewer.
 */
class InspirationDetailActivity : BaseActivity(), InspirationContract.View, ThumbListener {

    /**
     * Assigned in initThumbListener at the end of onCreate; onThumbClick must not run before that.
     */
    private lateinit var imageWatcher: ImageWatcherHelper

    private lateinit var mLayoutManager: LinearLayoutManager
    private var mDetailAdapter: InspirationDetailAdapter? = null
    /**
     * Set by the long-press handler and read by savePhoto, which takes no argument because
     * EasyPermissions may call it again after a grant; the URL must therefore survive until then.
     */
    var toDownloadUrl: String = ""

    /**
     * Taken from the "inspirationId" extra; when it is null, loadData requests nothing and the
     * list stays empty.
     */
    private var inspirationId: String? = null

    internal val mPresenter: InspirationPresenter by lazy { InspirationPresenter(UseCaseHandler.getInstance()) }
    /**
     * Used for the published-task count use case; loadData fetches the same singleton again
     * through getInstance.
     */
    internal val mRepository: InspirationRepository = InspirationRepository.getInstance(InspirationRemoteSource)

    /**
     * Evaluated on first use in loadData; checkNotNull throws IllegalStateException there if
     * UserManager.kindId is null.
     */
    private val kindId by lazy { checkNotNull(UserManager.kindId) }
    /**
     * Null or blank means single-inspiration mode, in which only the first result is shown;
     * otherwise every returned inspiration is listed. The value is also sent with the detail
     * request, the second-item dialog, tracking and PublishHomeLandActivity.
     */
    var collectionId: String? = null
    private var collectionName = ""

    /**
     * The action buttons and the scroll listener always act on element 0, so they need
     * loadInspirationDetail to have run with a non-empty result first.
     */
    private val inspirationList = ArrayList<Expandable<Inspiration>>()

    private var enterType: String? = null
    /**
     * Created on the first onResume and sent in every onStop; click handlers write exitPage so the
     * next report knows how the page was left.
     */
    var trackEvent: InspirationDetailEvent? = null
    /**
     * The same object as the adapter's callback, so the bottom Select and Put-in buttons reuse the
     * list items' logic with position 0.
     */
    private var mInspirationCallback: InspirationDetailAdapter.InspirationCallback? = null

    private var fromPublishHomeLand = false

    companion object {

        /**
         * Request codes for ExampleActivity. onActivityResult finishes on RESULT_OK only for 401,
         * 402 and SELECT_PUBLISH, so 403 results are not forwarded.
         */
        const val VIEW_TASK_LIBRARY = 401
        const val VIEW_ACTIVITY_EXAMPLE = 402
        const val VIEW_HOMELAND_EXAMPLE = 403

        /**
         * Does nothing when context is null; every extra not passed falls back to the defaults of
         * newIntent.
         */
        fun start(inspirationId: String, context: Context?, clazzId: String?,
                  fromPush: Boolean = false, collectionId: String = "", collectionName: String = "", fromSelect: Boolean = false,
                  enterType: String = "", fromExamplesPage: Boolean? = false, fromPublish: Boolean? = false) {
            context?.startActivity(newIntent(context, inspirationId, clazzId, fromPush, collectionId, collectionName, fromSelect, enterType, fromExamplesPage, fromPublish))
        }

        /**
         * Starts the screen for a result; fromSelect, enterType, fromExamplesPage and fromPublish
         * always take newIntent's defaults here.
         */
        fun actionStart(inspirationId: String, activity: Activity?, clazzId: String?,
                        fromPush: Boolean = false, collectionId: String = "", collectionName: String = "", requestCode: Int
        ) {
            activity?.startActivityForResult(newIntent(activity, inspirationId, clazzId, fromPush,
                    collectionId, collectionName), requestCode)
        }

        /**
         * The extra keys written here are the ones read back by onCreate, getClazzId, onResume,
         * onViewMoreClick and selectInspiration, so renaming one means changing both sides.
         */
        fun newIntent(context: Context?, inspirationId: String, clazzId: String?,
                      fromPush: Boolean = false, collectionId: String = "", collectionName: String = "", fromSelect: Boolean = false,
                      enterType: String = "", fromExamplesPage: Boolean? = false, fromPublish: Boolean? = false): Intent {

            return Intent(context, InspirationDetailActivity::class.java).apply {
                putExtra("inspirationId", inspirationId)
                putExtra("fromPush", fromPush)
                putExtra("fromSelect", fromSelect)
                putExtra("clazzId", clazzId)
                putExtra("collectionId", collectionId)
                putExtra("collectionName", collectionName)
                putExtra("enterType", enterType)
                putExtra("fromExamplesPage", fromExamplesPage)
                putExtra("fromPublish", fromPublish)
            }
        }
    }

    /**
     * Adds nothing to the inherited behaviour; board data is not shown on this screen.
     */
    override fun loadInspirationBoard(boards: ArrayList<DocumentsQuery.Document>) {
        super.loadInspirationBoard(boards)
    }

    /**
     * Order matters: the view is attached before loadData so the result has somewhere to go,
     * initAdapter runs before the adapter is set on the RecyclerView, and initThumbListener must
     * follow initAdapter because it writes into mDetailAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inspiration_detail)
        mPresenter.attachView(this)

        collectionId = intent.getStringExtra("collectionId")
        collectionName = intent.getStringExtra("collectionName") ?: ""

        enterType = intent.getStringExtra("enterType")
        // The same value also becomes the tracking enterPage in onResume, through the enterType
        // branch.
        if (enterType == "noticePublishPage") {
            fromPublishHomeLand = true
        }

        findViewById<SquareImageView>(R.id.finish_inspiration_detail)?.setOnClickListener { onBackPressed() }
        initAdapter()
        initListener()
        findViewById<RecyclerView>(R.id.inspiration_detail)?.isFocusableInTouchMode = false
        findViewById<RecyclerView>(R.id.inspiration_detail)?.adapter = mDetailAdapter
        findViewById<RecyclerView>(R.id.inspiration_detail)?.apply {
            mLayoutManager = LinearLayoutManager(this@InspirationDetailActivity)
            layoutManager = mLayoutManager
        }

        // Read only after the adapter is ready, because loadData below depends on it.
        inspirationId = intent.getStringExtra("inspirationId")

        loadData()

        initThumbListener()
    }

    /**
     * Falls back in order from the "clazzId" extra to UserManager.clazzId to
     * selectedInspirationClazzId; for example, no extra and a null clazzId gives the selected
     * inspiration class. The result may still be null, and callers skip work in that case.
     */
    internal fun getClazzId(): String? {
        return intent.getStringExtra("clazzId")
                ?: UserManager.clazzId ?: UserManager.selectedInspirationClazzId
    }

    private fun initListener() {
        // Both buttons pass inspirationList[0] with position 0, matching the single item shown in
        // non-collection mode.
        findViewById<FrameLayout>(R.id.detail_action_select)?.setOnClickListener {
            mInspirationCallback?.onSelected(inspirationList[0].data,0)
        }

        findViewById<FrameLayout>(R.id.detail_action_put)?.setOnClickListener {
            mInspirationCallback?.onPutIn(inspirationList[0].data,0)
        }

        findViewById<RecyclerView>(R.id.inspiration_detail)?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // canScrollVertically(1) is true while content remains below. So the action
                    // bar stays visible while scrolling and disappears once the bottom is reached,
                    // and only for link-bearing items.
                    val canScrollVertically = recyclerView.canScrollVertically(1)
                    if (inspirationList[0].data.hasLink() && this@InspirationDetailActivity.findViewById<View>(R.id.layout_action) != null) {
                        this@InspirationDetailActivity.findViewById<View>(R.id.layout_action)?.visibility = if (canScrollVertically) View.VISIBLE else View.GONE
                    }
                }
            })
        }
    }

    /**
     * Also called again after a successful put-in, so the refreshed kindergartenLibrary state
     * reaches the list and the action bar.
     */
    internal fun loadData() {
        inspirationId?.let {
            val requestValues = GetInspirationDetail.RequestValues(it, getClazzId(), kindId, collectionId)
            val usecase = GetInspirationDetail(requestValues, InspirationRepository.getInstance(InspirationRemoteSource))
            mPresenter.requestInspirationDetail(usecase)
        }
    }

    private fun initThumbListener() {
        mDetailAdapter?.mThumbListener=this
        // A long press on a picture in the viewer stores its URL and offers a save dialog;
        // confirming calls savePhoto.
        imageWatcher = ImageWatcherHelper.with(this, GlideBrowserLoader())
                .setOnPictureLongPressListener { _, m, _ ->
                    toDownloadUrl = m.url
                    DialogUtil.showSaveFileDialog(this@InspirationDetailActivity, false) { savePhoto() }
                }
    }

    @AfterPermissionGranted(13002)
    internal fun savePhoto() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            HttpUtils.downloadPhoto(this, toDownloadUrl)
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.need_write_storage), 13002, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun initAdapter() {
        mDetailAdapter = InspirationDetailAdapter(this).apply {
            callback = object : InspirationDetailAdapter.InspirationCallback {
                override fun getRecordText(inspiration: Inspiration): String {
                    // Returns an empty string when the inspiration has no current class selection,
                    // otherwise a sentence that includes those class names.
                    val clazzNames = inspiration.currentClassSelection
                    return if (!clazzNames.isNullOrEmpty()) {
                         mContext.getString(R.string.had_select_in_class,inspiration.currentClassSelection)
                    } else ""
                }

                // Shows the guide tip until the user has selected that type once; tasks and
                // activities also need inClazzRange. Any other type throws
                // IllegalArgumentException. loadInspirationDetail only calls this for NOTICE or
                // SHARE, because hasLink is false for all other types.
                override fun shouldShowTip(type: InspirationTypeEnum?): Boolean {
                    return when (type) {
                        InspirationTypeEnum.TEACHER_TASK -> !UserConfig.hadSelectTask && UserConfig.inClazzRange
                        InspirationTypeEnum.ACTIVITY -> !UserConfig.hadSelectActivity && UserConfig.inClazzRange
                        InspirationTypeEnum.SHARE -> !UserConfig.hadSelectShare
                        InspirationTypeEnum.NOTICE -> !UserConfig.hadSelectNotify
                        //选用按钮只有四个 其他的类型抛出异常
                        else -> throw IllegalArgumentException("wrong inspiration type !!!")
                    }
                }

                override fun getTipText(type: InspirationTypeEnum?): String {
                    return when (type) {
                        InspirationTypeEnum.TEACHER_TASK -> mContext.getString(R.string.inspiration_select_tip_task)
                        InspirationTypeEnum.ACTIVITY -> mContext.getString(R.string.inspiration_select_tip_feed)
                        InspirationTypeEnum.SHARE -> mContext.getString(R.string.inspiration_select_tip_share)
                        InspirationTypeEnum.NOTICE -> mContext.getString(R.string.inspiration_select_tip_notice)
                        //选用按钮只有四个 其他的类型抛出异常
                        else -> throw IllegalArgumentException("wrong inspiration type !!!")
                    }
                }

                // The hadSelect flag is set before the inClazzRange check, so a refused task or
                // activity still hides its tip from then on. Notices and shares pass
                // isPublishNoticeShare = true to canPublish. Tasks go through the asynchronous
                // count check, which answers in loadPublishedTaskCount, but only when a class id
                // exists; without one nothing further happens.
                override fun onSelected(inspiration: Inspiration, position: Int) {
                    // Passes the position as the payload so the adapter can redraw just that row.
                    notifyItemChanged(position, position)
                    findViewById<View>(R.id.layout_action)?.apply {
                        findViewById<BubbleLayout>(R.id.detail_action_tip_layout)?.visibility = View.GONE
                    }
                    when (inspiration.type) {
                        InspirationTypeEnum.ACTIVITY -> {
                            UserConfig.hadSelectActivity = true
                            if (!UserConfig.inClazzRange) {
                                ToastUtils.toast(mContext.getString(R.string.admin_cant_select_activity))
                                return
                            }
                        }
                        InspirationTypeEnum.TEACHER_TASK -> {
                            UserConfig.hadSelectTask = true
                            if (!UserConfig.inClazzRange) {
                                ToastUtils.toast(mContext.getString(R.string.admin_cant_select_task))
                                return
                            }
                        }
                        InspirationTypeEnum.NOTICE -> UserConfig.hadSelectNotify = true
                        InspirationTypeEnum.SHARE -> UserConfig.hadSelectShare = true
                        else -> throw IllegalArgumentException("wrong inspiration type !!!")
                    }
                    PublishManager.canPublish(this@InspirationDetailActivity, isPublishNoticeShare = inspiration.type == InspirationTypeEnum.NOTICE || inspiration.type == InspirationTypeEnum.SHARE).let {
                        if (it) {
                            if (inspiration.type == InspirationTypeEnum.TEACHER_TASK) {
                                getClazzId()?.let { clazzId ->
                                    val requestValues = GetPublishedTaskCount.RequestValues(clazzId, inspiration)
                                    val useCase = GetPublishedTaskCount(requestValues, mRepository)
                                    mPresenter.getPublishedTaskCount(useCase)
                                }
                            } else {
                                selectInspiration(inspiration)
                            }
                        }
                    }
                }

                override fun onPutIn(inspiration: Inspiration, position: Int) {
                    // Maps the type to a library origin and a title from the matching fragment;
                    // any type other than NOTICE, TEACHER_TASK or ACTIVITY is treated as SHARE. A
                    // missing title becomes "".
                    val union = inspiration.fragment?.inspirationUnionFragment()?.fragments()
                    val (inspirationOriginType,title)=when(inspiration.type){
                        InspirationTypeEnum.NOTICE->{KindergartenLibraryOriginEnum.NOTICE to union?.inspirationNotice()?.title()}
                        InspirationTypeEnum.TEACHER_TASK->{KindergartenLibraryOriginEnum.TEACHER_TASK to union?.inspirationTask()?.title() }
                        InspirationTypeEnum.ACTIVITY->{KindergartenLibraryOriginEnum.ACTIVITY to union?.inspirationActivity()?.title() }
                        else->{KindergartenLibraryOriginEnum.SHARE to union?.inspirationShare()?.title()  }
                    }
                    val kindergartenLibrary=inspiration.kindergartenLibrary
                    // An inspiration already in the library only shows a toast naming its creator;
                    // otherwise the put-in flow opens and reloads the detail on success.
                    if(kindergartenLibrary!=null){
                        val putInLibraryName = kindergartenLibrary.creator()?.name()
                        ToastUtils.toast(getString(R.string.already_put_in_garden_library,putInLibraryName))
                    }else
                    PutInGardenLibraryUtil.goPutInGardenLibrary(this@InspirationDetailActivity, supportFragmentManager, false,
                            KindergartenLibraryAuthorEnum.INSPIRATION  ,inspiration.id , inspirationOriginType, title ?: ""
                            ,object :PutInGardenLibraryUtil.PutInGardenLibraryListener{
                        override fun onPutInGardenLibrarySuccess() {
                            loadData()
                        }
                    })
                }

                // exitPage is set before leaving so the onStop report records "viewMore". NOTICE
                // and SHARE share request code 403, and the fromPublish extra is forwarded to
                // ExampleActivity.
                override fun onViewMoreClick(type: InspirationTypeEnum?) {
                    trackEvent?.exitPage = "viewMore"
                    when (type) {
                        InspirationTypeEnum.TEACHER_TASK -> ExampleActivity.actionStart(this@InspirationDetailActivity, VIEW_TASK_LIBRARY, InspirationCategoryTypeEnum.TEACHER_TASK, intent.getBooleanExtra("fromPublish", false))
                        InspirationTypeEnum.ACTIVITY -> ExampleActivity.actionStart(this@InspirationDetailActivity, VIEW_ACTIVITY_EXAMPLE, InspirationCategoryTypeEnum.ACTIVITY,intent.getBooleanExtra("fromPublish", false))
                        InspirationTypeEnum.NOTICE -> ExampleActivity.actionStart(this@InspirationDetailActivity, VIEW_HOMELAND_EXAMPLE, InspirationCategoryTypeEnum.NOTICE ,intent.getBooleanExtra("fromPublish", false))
                        InspirationTypeEnum.SHARE -> ExampleActivity.actionStart(this@InspirationDetailActivity, VIEW_HOMELAND_EXAMPLE, InspirationCategoryTypeEnum.SHARE,intent.getBooleanExtra("fromPublish", false))
                        else -> {
                        }
                    }
                }


                // Both style links open in WebActivity and differ only in the exitPage value they
                // record.
                override fun onSpecialStyleClick(link: String) {
                    trackEvent?.exitPage = "album_style"
                    WebActivity.start(this@InspirationDetailActivity, link)

                }

                override fun onCommonStyleClick(link: String) {
                    trackEvent?.exitPage = "album_style_common"
                    WebActivity.start(this@InspirationDetailActivity, link)

                }

                override fun onPostClick() {
                    trackEvent?.exitPage = "post"
                    // The contribution page URL is read from Prefs under the enum's string form
                    // and opened as is.
                    val webUrl = Prefs.getString(DocumentEnum.INSPIRATION_CONTRIBUTION.toString())
                    WebActivity.start(this@InspirationDetailActivity, webUrl)
                }

                override fun onSecondItemClick(inspiration: Inspiration) {
                    // Opens the second item in a dialog with the same class and collection context
                    // as this page.
                    InspirationDialogFragment.getInstance(inspiration.id, getClazzId(), collectionId)
                            .show(supportFragmentManager, "InspirationDialogDetail")
                }

            }.also { mInspirationCallback = it }
        }
    }

    /**
     * An empty result is ignored, so earlier content stays on screen. The list is rebuilt from
     * scratch each time. After the diff-based setItems, notifyDataSetChanged forces a full redraw
     * as well.
     */
    override fun loadInspirationDetail(inspirations: ArrayList<Inspiration>) {
        if(inspirations.size<1) return
        mDetailAdapter?.also {
            inspirationList.clear()
            if (collectionId.isNullOrBlank()) inspirationList.add(Expandable(false, inspirations[0]))
            else inspirations.forEach { inspirationList.add(Expandable(false, it)) }
            trackEvent?.inspirationId = inspirationList[0].data.id
            trackEvent?.inspirationType = inspirationList[0].data.type?.rawValue()
            val old = it.currentItems
            it.setItems(inspirationList, InspirationDiffCallback(old, inspirationList))
            it.notifyDataSetChanged()
        }

        // The action bar always reflects inspirations[0], the same element the bottom buttons act
        // on.
        val inspiration = inspirations[0]
        if (inspiration.hasLink()) {
            findViewById<View>(R.id.layout_action)?.visibility = View.VISIBLE
            findViewById<View>(R.id.layout_action)?.apply {
                //判断引导气泡的显示
                if (mInspirationCallback?.shouldShowTip(inspiration.type) == true) {
                    findViewById<BubbleLayout>(R.id.detail_action_tip_layout)?.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.detail_action_tip)?.text = mInspirationCallback?.getTipText(inspiration.type)
                } else {
                    findViewById<BubbleLayout>(R.id.detail_action_tip_layout)?.visibility = View.GONE
                }
            }
            //判断按钮上的文字
            if (inspiration.currentClassSelection != null) {
                findViewById<TextView>(R.id.detail_action_select_text).text = getString(R.string.select_again)
            } else {
                findViewById<TextView>(R.id.detail_action_select_text).text = getString(R.string.task_select)
            }

            // Places the tip arrow relative to the width without the 32dp margins. For example, a
            // 1080px screen at density 3 leaves 1080 - 96 = 984; that gives 492 when the item is
            // already in the library, or 984 / 4 * 3 = 738 otherwise.
            val padding = if (inspiration.kindergartenLibrary!=null) (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(32f)) / 2
                          else (DensityUtil.getScreenWidth(this) - DensityUtil.dip2px(32f)) / 4 * 3
            findViewById<BubbleLayout>(R.id.detail_action_tip_layout).setArrowPosition(padding)
        } else {
            findViewById<View>(R.id.layout_action)?.visibility = View.GONE
        }
    }

    /**
     * 判断是那种细节 link字段 是否存在
     */
    private fun Inspiration.hasLink(): Boolean {
        // TEACHER_TASK, ACTIVITY and any other type always give false. NOTICE and SHARE give true
        // only for a non-empty linkUrl, and a null fragment counts as no link.
        val fragments= fragment?.inspirationUnionFragment()?.fragments()
        return when (type) {
            InspirationTypeEnum.NOTICE -> {
                !fragments?.inspirationNotice()?.linkUrl().isNullOrEmpty()
            }
            InspirationTypeEnum.SHARE -> {
                !fragments?.inspirationShare()?.linkUrl().isNullOrEmpty()
            }
            else -> false
        }
    }

    override fun onThumbClick(view: ImageView, viewList: ArrayList<ImageView>, urlList: ArrayList<MImage>) {
        // Keys the views by their list index so the viewer can pair each URL in urlList with the
        // thumbnail at the same position.
        val array = SparseArray<ImageView>()
        viewList.forEachIndexed { index, imageView ->
            array.put(index, imageView)
        }
        imageWatcher.show(view, array, urlList)
    }

    /**
     * These paged-list contract methods do nothing on this screen.
     */
    override fun setData(data: ArrayList<WeekInspiration>, hasMore: Boolean) {}

    override fun onLoadFinish(result: ListResult) {}

    override fun onRefresh(refreshing: Boolean) {}

    override fun onLoadMore(loading: Boolean) {}

    override fun addItemsOnFoot(data: ArrayList<WeekInspiration>, hasMore: Boolean) {}

    /**
     * A class with one or more published tasks must confirm first. For example, a count of 2 shows
     * the dialog with 2, where "still select" continues and "no" does nothing; a count of 0
     * selects at once.
     */
    override fun loadPublishedTaskCount(publishedTaskCount: Int, selectedInspiration: Inspiration) {
        if (publishedTaskCount >= 1) {
            showTooMuchTaskDialog(publishedTaskCount, selectedInspiration)
        } else {
            selectInspiration(selectedInspiration)
        }
    }

    private fun showTooMuchTaskDialog(publishedTaskCount: Int, selectedInspiration: Inspiration) {
        DialogUtil.showTooMuchTaskDialog(this, supportFragmentManager, publishedTaskCount,
                R.string.still_select, R.string.just_no_select,{ selectInspiration(selectedInspiration) }, {})
    }

    /**
     * When fromPublish is true, the inspiration goes back to the publish screen already open
     * (through a static field or the message object) and this page finishes. Otherwise a new
     * publish screen is started. The early returns for a missing class id or tag skip the click
     * tracking at the end.
     */
    internal fun selectInspiration(inspiration: Inspiration) {
        trackEvent?.apply {
            exitPage = "select"
            selectInspirationId = inspiration.id
            inspirationType = inspiration.type?.rawValue()
        }
        val union = inspiration.fragment?.inspirationUnionFragment()?.fragments()
        val fromPublish = intent.getBooleanExtra("fromPublish", false)
        when (inspiration.type) {
            InspirationTypeEnum.TEACHER_TASK -> {
                if (fromPublish) {
                    // The task publish screen reads the inspiration from this static field, so it
                    // is set before the event that tells that screen to pick it up.
                    PublishTaskActivity.INSPIRATION = inspiration
                    val message = Message.obtain(null, Events.SELECT_TASK_LIBRARY)
                    EventManager.publishEvent(message)
                    this@InspirationDetailActivity.finish()
                } else {
                    PublishTaskActivity.INSPIRATION = inspiration
                    // PublishTaskActivity.INSPIRATION is already set even if this returns.
                    // checkNotNull below throws if gradeId is null.
                    val clazzId = getClazzId() ?: return
                    mPresenter.createUseLog(inspiration.id, clazzId, checkNotNull(UserManager.gradeId))
                    PublishTaskActivity.start(this@InspirationDetailActivity, true, BasePublishActivity.SELECT_PUBLISH)
                }
            }
            InspirationTypeEnum.ACTIVITY -> {
                if (fromPublish) {
                    // Unlike the other types, the activity inspiration travels in the message
                    // object rather than a static field.
                    val message = Message.obtain(null, Events.PUBLISH_SELECT_INSPIRATION_DETAIL, inspiration)
                    EventManager.publishEvent(message)
                    this@InspirationDetailActivity.finish()
                } else {
                    PublishActivity.INSPIRATION = inspiration
                    mPresenter.useActivityExample(inspiration.id)
                    PublishActivity.start(this@InspirationDetailActivity, false, true, BasePublishActivity.SELECT_PUBLISH)
                }
            }
            InspirationTypeEnum.NOTICE -> {
                PublishHomeLandActivity.INSPIRATION = inspiration
                if (fromPublish) {
                    val message = Message.obtain(null, Events.SELECT_HOMELAND_LIBRARY)
                    EventManager.publishEvent(message)
                    this@InspirationDetailActivity.finish()
                } else {
                    // Without a tag the notice publish screen is not opened.
                    val tag = union?.inspirationNotice()?.tag() ?: return
                    PublishHomeLandActivity.start(this@InspirationDetailActivity, tag, true, false, BasePublishActivity.SELECT_PUBLISH, collectionId?:"")
                }
            }
            InspirationTypeEnum.SHARE -> {
                PublishHomeLandActivity.INSPIRATION = inspiration
                if (fromPublish) {
                    val message = Message.obtain(null, Events.SELECT_HOMELAND_LIBRARY)
                    EventManager.publishEvent(message)
                    this@InspirationDetailActivity.finish()
                } else {
                    val tag = union?.inspirationShare()?.tag() ?: return
                    PublishHomeLandActivity.start(this@InspirationDetailActivity, tag, true, false, BasePublishActivity.SELECT_PUBLISH, collectionId?:"")
                }
            }
            else -> {}
        }
        trackClickInspirationCollection(inspiration.id)
    }

    private fun trackClickInspirationCollection(inspirationId: String) {
        // The collectionId may be null here, as in single-inspiration mode.
        val event = InspirationSelectClickEvent(inspirationId, "inspiration_detail_page", collectionId)
        TrackManager.trackDirectly("inspirationSelectClick", event)
    }

    /**
     * On the first resume, enterPage is chosen in priority order: push, then select, then
     * collection, then enterType, else viewMore. The push and select extras are removed once used.
     * On later resumes, enterPage repeats the previous exitPage; for example, returning from a
     * style link gives "album_style".
     */
    override fun onResume() {
        super.onResume()
        if (trackEvent != null) {
            trackEvent?.enterPage = trackEvent?.exitPage
        } else {
            trackEvent = InspirationDetailEvent()
            val fromHomeNotice = intent.getBooleanExtra("fromPush", false)
            val fromSelect = intent.getBooleanExtra("fromSelect", false)
            when {
                fromHomeNotice -> {
                    intent.removeExtra("fromPush")
                    trackEvent?.enterPage = "push"
                }
                fromSelect -> {
                    intent.removeExtra("fromSelect")
                    trackEvent?.enterPage = "select"
                }
                !collectionId.isNullOrBlank() -> trackEvent?.enterPage = "topicCollection"
                !enterType.isNullOrBlank() -> trackEvent?.enterPage = enterType
                else -> trackEvent?.enterPage = "viewMore"
            }

        }
        trackEvent?.enterTime = TrackManager.getTimeString()
    }

    override fun onStop() {
        super.onStop()
        // A stop while the app is still in the foreground keeps the exitPage set by the action
        // that left the page. One report is sent for each visible period.
        if (!App.instance.isAppOnForeground()) trackEvent?.exitPage = "exit"
        trackEvent?.exitTime = TrackManager.getTimeString()
        TrackManager.track("inspirationDetail", trackEvent)
    }

    override fun onBackPressed() {
        trackEvent?.exitPage = "back"
        super.onBackPressed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A Home key press records the exit as "exit" before the default handling.
        if (keyCode == KeyEvent.KEYCODE_HOME) trackEvent?.exitPage = "exit"
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewEvent(msg: Message) {
        // Closes this page once a publish flow reports it has finished, or once an activity
        // inspiration has been handed to the publish screen.
        when (msg.what) {
            Events.PUBLISH_SELECT_INSPIRATION_DETAIL,
            Events.PUBLISH_ACTIVITY_FINISH,
            Events.PUBLISH_HOMEWORK_FINISH,
            Events.PUBLISH_HOMELAND_FINISH -> {
                this@InspirationDetailActivity.finish()
            }
            else -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes RESULT_OK on to the caller, for example a screen that used actionStart, when an
        // example or publish screen finished successfully.
        if ((requestCode == VIEW_TASK_LIBRARY || requestCode == VIEW_ACTIVITY_EXAMPLE || requestCode == BasePublishActivity.SELECT_PUBLISH) && resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view that onCreate attached to the presenter.
        mPresenter.detachView()
    }

}
