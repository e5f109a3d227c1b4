/*
 * Provides the screen for writing a class activity post: a title, a content text, optional labels
 * and an ordered list of images and videos, saved as a draft keyed by kind id and class id after
 * most edits. The presenter loads students, labels, recommendation keys and camera folders. The
 * label result triggers initDraft exactly once, which restores the stored draft and then pre-fills
 * text from the static INSPIRATION or GARDEN_LIBRARY. Media arrives from the Matisse album, the
 * cloud picker, video crop events or the browser, and each path replaces or edits imageList,
 * refreshes adapterFeed and calls saveDraft. Next validates the form, copies it into
 * presenter.publishObject and opens PublishSetActivity, which can be preceded by one redirect tip.
 * A successful result from that screen clears the draft and finishes.
 */
package com.obviro.teacher.publish

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.DragEvent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatEditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.ToastUtils
import com.obviro.library.api.InspirationListQuery
import com.obviro.library.api.InspirationSearchQuery
import com.obviro.library.api.LabelValuesQuery
import com.obviro.library.api.StudentsQuery
import com.obviro.library.api.fragment.InspirationFragment
import com.obviro.library.api.fragment.InspirationNotice
import com.obviro.library.api.fragment.InspirationShare
import com.obviro.library.api.fragment.InspirationUnionFragment
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.library.api.type.InspirationCategoryTypeEnum
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.api.type.VisibleTypeEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.Events
import com.obviro.library.rx.SchedulerUtils
import com.obviro.library.track.ActivitySampleDataTrack
import com.obviro.library.track.TrackManager
import com.obviro.teacher.R
import com.obviro.teacher.browser.BrowserActivity
import com.obviro.teacher.browser.CollectCenter
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.base.DataListener
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.PublishFeedObject
import com.obviro.teacher.components.data.SearchCategoryEnum
import com.obviro.teacher.components.data.Video
import com.obviro.teacher.components.data.camera.CameraFolder
import com.obviro.teacher.components.data.fromCloud
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.diffCallbacks.ImageDiffCallback
import com.obviro.teacher.components.hawk.SpManager
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.checkContextCanShowDialog
import com.obviro.teacher.components.utils.GlideLoader
import com.obviro.teacher.components.utils.SizeFilter
import com.obviro.teacher.components.utils.SoftKeyBoardUtils
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.FocusGridLayoutManager
import com.obviro.teacher.components.widgets.bubble.BubbleLayout
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.components.widgets.drag.OnItemTouchListener
import com.obviro.teacher.example.ExampleActivity
import com.obviro.teacher.home.book.search.SearchActivity
import com.obviro.teacher.home.garden.select.SelectGardenLibraryUtil
import com.obviro.teacher.home.inspiration.InspirationDetailActivity
import com.obviro.teacher.home.inspiration.domain.model.AgeRange
import com.obviro.teacher.home.inspiration.domain.model.Inspiration
import com.obviro.teacher.publish.aiwriting.AiWritingConfigActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.ui.MatisseActivity

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.Collections

import kotlinx.android.synthetic.main.activity_publish.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class PublishActivity : BasePublishActivity(), PublishContract.IView, OnItemTouchListener {
    override var isWaiting = false

    /**
     * Kept as a field so the same instance can be detached and re-attached around programmatic
     * setText calls, which would otherwise save half-restored drafts and start recommendation
     * searches.
     */
    private lateinit var contentTextWatcher: TextWatcher

    /**
     * Hidden together with mLabelRV until setLabelValues receives at least one label.
     */
    private lateinit var label_flag: TextView

    private lateinit var mLabelRV: RecyclerView
    /**
     * Its labelList holds the selected label ids, which saveDraft and Next copy into
     * publishObject.labelValues whenever it is non-null.
     */
    private var publishLabelAdapter: PublishLabelAdapter? = null

    private lateinit var titleTextWatcher: TextWatcher
    /**
     * Built with the inflated header that holds the title and content fields, so adapter positions
     * include leading non-media rows before the first media row.
     */
    lateinit var adapterFeed: PublishFeedImageAdapter

    lateinit var titleView: EmojiAppCompatEditText

    lateinit var contentView: EmojiAppCompatEditText
    private lateinit var exampleLayout: LinearLayout
    private lateinit var addMediaGuideView: BubbleLayout

    private lateinit var aiWriting: ImageView


    /**
     * Ordered media of the post; video entries are Image objects whose video field is set. The
     * list is replaced as a whole in readDraft, BROWSE_IMAGE and refreshSelectedImages, so
     * saveDraft re-assigns publishObject.images each time instead of relying on a shared
     * reference.
     */
    var imageList = ArrayList<Image>()
    /**
     * Uris handed to Matisse as the preselected items; pickLocalAlbum rebuilds it from
     * NORMAL-origin entries before each pick.
     */
    var uriList = ArrayList<Uri>()
    /**
     * Filled asynchronously by getChildren, each Child receiving its 1-based position as a string;
     * setCollections does nothing while it is still empty.
     */
    private var children = ArrayList<Child>()
    private val selectedChildIds = HashSet<String>()
    private var mDisposable: Disposable? = null
    private var draftAnimator: ValueAnimator? = null
    private lateinit var inputMethodManager: InputMethodManager
    /**
     * Comma-terminated ids of every imported sample, for example "a,b,", stored in the draft;
     * setInspirationId reads the last non-blank entry.
     */
    private val activitySampleId = StringBuilder("")
    /**
     * Once the user closes the recommendation bar it stays closed for this activity instance,
     * because loadRecommendData returns at once.
     */
    private var showRecommend = true
    private var hasInspiration = false
    private var hasGardenLibrary = false
    private var inspirationCollectionId: String? = null
    private var searchKey: String? = null
    private var recommendSearchKeys: List<String>? = null
    private var recommendAdapter: RecommendAdapter? = null
    /**
     * setLabelValues runs again after REFRESH_LABEL_STATUS; this flag keeps a second run from
     * re-reading the draft over current edits and from applying an imported sample twice.
     */
    private var hasInitDraft = false
    /**
     * Set to false after a permission denial so the delayed description dialog is not shown again.
     */
    private var showPermissionDialog = true
    private var permissionDialog: DialogFragment? = null
    private var hadShowBadPublishTip = false//不以常规的方式发布，是否已经提醒过


    /**
     * Created lazily in pickMedia and refreshed by onCameraFolders.
     */
    var cameraFolderAdapter: CameraFolderAdapter? = null
    /**
     * The first two entries are the synthetic folders with ids -1 and -2 added by onCameraFolders,
     * followed by the server folders.
     */
    var albumList = ArrayList<CameraFolder>()
    /**
     * Finished when the crop page reports CLOSE_CROP_VIDEO_PAGE, so the picker closes once the
     * video has been added.
     */
    var matisseActivity: MatisseActivity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publish)
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The presenter is cleared and given a fresh publish object before anything reads or
        // writes it, so data from an earlier screen does not leak into this post.
        presenter.reset()
        presenter.publishObject = PublishFeedObject()
        val classId = UserManager.clazzId
        // Later steps call checkNotNull on the class id, so without one the screen closes before
        // any of them run.
        if (classId.isNullOrBlank()) {
            finish()
            return
        }

        // Students load asynchronously; CollectCenter is re-created with the new children while
        // keeping its current images and refresh callback, so the browser sees the class list.
        presenter.getChildren(checkNotNull(UserManager.clazzId), object : DataListener<List<Any>> {
            override fun onComplete(result: List<Any>) {
                val data = ArrayList<StudentsQuery.Student>()
                result.forEach { if (it is StudentsQuery.Student) data.add(it) }
                (data.indices).forEach {
                    children.add(Child(data[it].id() ?: "", data[it].avatarUrl()
                            ?: "", data[it].name() ?: "", (it + 1).toString()))
                }
                CollectCenter.getCleanInstance(children, CollectCenter.getImages(), null, CollectCenter.getRefresh())
            }
        })

        hasInspiration = intent.getBooleanExtra("hasInspiration", false)
        hasGardenLibrary = intent.getBooleanExtra("hasGardenLibrary", false)


        // initView must run before initListener and initPublish because both use views it assigns.
        // The draft is not read here; it is read from setLabelValues once the labels exist, so
        // saved label ids can be matched to loaded items.
        initLabelData()
        initView()
        initListener()
        initPublish()
        presenter.requestSearchKeyLibrary(listOf(InspirationTypeEnum.ACTIVITY))
        // The folders arrive in onCameraFolders; empty strings are sent when user, kind or token
        // values are missing.
        presenter.getCameraFolderList(UserManager.userToken ?: "", UserManager.userId?:"", UserManager.kindId?:"")
    }

    /**
     * The answer comes back through setLabelValues, which also starts draft loading.
     */
    private fun initLabelData() {
        val classId = checkNotNull(UserManager.clazzId)
        presenter.getLabelValues(classId)
    }

    private fun initView() {
        inspirationCollectionId = intent.getStringExtra("inspirationCollectionId")

        images_list?.setNestedScrollingEnabled(false)
        images_list?.setLayoutManager(FocusGridLayoutManager(this, 3))

        // The header is inflated without a parent and handed to the adapter, so the title and
        // content fields scroll together with the media grid.
        val headerView = LayoutInflater.from(this).inflate(R.layout.publish_header_layout, null)
        titleView = headerView.findViewById(R.id.publish_title_edit)
        contentView = headerView.findViewById(R.id.publish_content_edit)
        exampleLayout = headerView.findViewById(R.id.look_example)
        addMediaGuideView = headerView.findViewById(R.id.guide_add_media)
        mLabelRV = headerView.findViewById(R.id.label_recyclerview)
        label_flag = headerView.findViewById(R.id.tv_label_select)
        aiWriting = headerView.findViewById(R.id.iv_help_writing)
        initLabelView()

        adapterFeed = PublishFeedImageAdapter(this, headerView = headerView)
        images_list.adapter = adapterFeed
        images_list.setHasFixedSize(true)
        // Drag gestures are routed through PublishItemTouchCallback to onMove and onClearView
        // below.
        val callback: ItemTouchHelper.Callback = PublishItemTouchCallback(this)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(images_list)

        recommend_list?.layoutManager = LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false)
        // The first callback opens the tapped inspiration's detail when its node id is present;
        // the second opens a search in the activity category with the current searchKey.
        recommendAdapter = RecommendAdapter(this, { item: InspirationSearchQuery.Edge ->
            item.node()?.id()?.let {
                InspirationDetailActivity.start(it, this, UserManager.clazzId, enterType = "publishTeacherActivityPage", fromPublish = true)
            }
        }, { SearchActivity.actionStart(this, true, searchKey, true, SearchCategoryEnum.ACTIVITY) })
        recommend_list.adapter = recommendAdapter

        // The title length is capped by SizeFilter with a limit of 30.
        titleView.filters = arrayOf(SizeFilter(30))
    }

    private fun initLabelView() {
        mLabelRV.layoutManager = LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false)
        publishLabelAdapter = PublishLabelAdapter(this)
        mLabelRV.adapter = publishLabelAdapter

        publishLabelAdapter?.setOnItemClickListener(object:PublishLabelAdapter.OnItemClickListener{
            override fun onItemClick() {
                saveDraft()
            }
        })
    }

    private fun initListener() {
        // When the launcher asked for the library, the example screen is opened straight away on
        // top of this one.
        if (intent.getBooleanExtra("goLibrary", false)) {
            ExampleActivity.start(this, InspirationCategoryTypeEnum.ACTIVITY, true)
        }

        exampleLayout.setClick { ExampleActivity.start(this, InspirationCategoryTypeEnum.ACTIVITY, true) }

        contentView.onFocusChangeListener = ContentFocusChangeListener(this)

        // Starting to drag the list closes the keyboard.
        images_list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    hideSoftInputMethod()
            }
        })
        nav_icon_publish.setClick { onBackPressed() }

        // Validation runs in order: a non-blank title first, then at least one media item. Only
        // after both pass are the fields copied into publishObject, the same way saveDraft copies
        // them but without storing a draft.
        next.setClick {
            if (titleView.text?.trim()?.isEmpty() == true) {
                ToastUtils.toast(getString(R.string.make_a_title))
                return@setClick
            }
            if (imageList.size == 0) {
                ToastUtils.toast(getString(R.string.make_a_image))
                return@setClick
            }
            presenter.publishObject.images = imageList
            presenter.publishObject.title = titleView.text.toString()
            presenter.publishObject.content = contentView.text.toString()
            setInspirationId()
            if (!inspirationCollectionId.isNullOrBlank())
                presenter.publishObject.inspirationCollectionId = inspirationCollectionId
            if (publishLabelAdapter?.labelList !=null)
                presenter.publishObject.labelValues = publishLabelAdapter!!.labelList!!
            // The static INSPIRATION and GARDEN_LIBRARY are handed to PublishSetActivity through
            // its own static fields.
            PublishSetActivity.INSPIRATION = INSPIRATION
            PublishSetActivity.GARDEN_LIBRARY = GARDEN_LIBRARY


            // Each tip is shown at most once per screen, and the cookbooks check runs before the
            // operation check. If the user dismisses a tip, the next tap on Next goes straight to
            // normalNext. imageList is non-empty at this point, so the images[0] read in
            // checkBadPublish has an element.
            if (!hadShowBadPublishTip && checkBadPublish(R.string.cookbooks)) {
                showCorrectionShareTip()
            } else if (!hadShowBadPublishTip && checkBadPublish(R.string.operation)) {
                showCorrectionNoticeTip()
            } else {
                normalNext()
            }
        }
        // The recommendation bar is lifted by setting its bottom margin to the keyboard height,
        // and the margin is reset to 0 when the keyboard hides.
        SoftKeyBoardUtils.setOnSoftKeyBoardChangeListener(this, object : SoftKeyBoardUtils.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                val layoutParams = recommend_list?.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = height
                recommend_list.layoutParams = layoutParams
            }

            override fun keyBoardHide(height: Int) {
                val layoutParams = recommend_list?.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.bottomMargin = 0
                recommend_list.layoutParams = layoutParams
            }
        })
        // Every title change matches recommendation keys against content plus the new title, hides
        // the media guide and saves the draft.
        titleTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                loadRecommendData(contentView.text.toString() + s)
                hideAddMediaGuide()
                saveDraft()
            }
        }
        contentTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Here the order is title then content; only key presence and position matter for
                // matching.
                loadRecommendData(titleView.text.toString() + s)
                hideAddMediaGuide()
                saveDraft()
            }

        }
        addTextChangedListener()
        close_recommend?.setOnClickListener {
            hideRecommendLayout()
        }

        // Opens AI writing with the current title and content as its input.
        aiWriting.setClick { AiWritingConfigActivity.start(this, titleView.text.toString(), contentView.text.toString()) }
    }

    /**
     * Always paired with removeTextChangedListener around programmatic text changes; adding twice
     * without removing would fire each watcher twice.
     */
    private fun addTextChangedListener() {
        titleView.addTextChangedListener(titleTextWatcher)
        contentView.addTextChangedListener(contentTextWatcher)
    }

    private fun removeTextChangedListener() {
        titleView.removeTextChangedListener(titleTextWatcher)
        contentView.removeTextChangedListener(contentTextWatcher)
    }

    /**
     * Stores null under the same kind and class key, dropping the saved draft.
     */
    private fun clearDraft() {
        SpManager.savePublishFeedObjectDraft(UserManager.kindId?:"", UserManager.clazzId?:"", null)
    }

    /**
     * Collects the current title, content, media, sample ids, inspiration id, collection id and
     * labels into publishObject, stores it, and then restarts the saving animation.
     */
    fun saveDraft() {
        presenter.publishObject.images = imageList
        presenter.publishObject.title = titleView.text.toString()
        presenter.publishObject.content = contentView.text.toString()
        setInspirationId()
        (presenter.publishObject as PublishFeedObject).activitySampleId = activitySampleId.toString()
        if (!inspirationCollectionId.isNullOrBlank())
            presenter.publishObject.inspirationCollectionId = inspirationCollectionId
        if (publishLabelAdapter?.labelList !=null)
            presenter.publishObject.labelValues = publishLabelAdapter!!.labelList!!
        SpManager.savePublishFeedObjectDraft(UserManager.kindId?:"", UserManager.clazzId?:"", presenter.publishObject as PublishFeedObject)
        initDraftView()
    }

    /**
     * The watchers are detached first so the two setText calls do not save a mix of old and
     * restored fields or start recommendation searches.
     */
    private fun readDraft(publishData: PublishFeedObject) {
        removeTextChangedListener()
        presenter.publishObject = (publishData)
        contentView.setText(publishData.content)
        titleView.setText(publishData.title)
        // Labels are marked selected by matching saved ids against currentItems, so the labels
        // must already be loaded. Ids with no matching label stay in labelList but mark nothing.
        publishLabelAdapter?.labelList = publishData.labelValues
        for (labelId in publishData.labelValues){
            val label = publishLabelAdapter?.currentItems?.firstOrNull { labelId == it.id }
            label?.isSelected = true
        }
        publishLabelAdapter?.notifyDataSetChanged()

        // imageList adopts the draft's own list object.
        imageList = publishData.images
        adapterFeed.setItems(imageList, ImageDiffCallback(adapterFeed.currentItems, imageList))
        // Clearing before appending replaces the sample ids instead of concatenating them with
        // ones imported earlier.
        activitySampleId.clear()
        activitySampleId.append(publishData.activitySampleId)
        addTextChangedListener()
        setInspirationId()
    }

    /**
     * Shows the draft-saving indicator. The left padding is half the screen width minus 50dp,
     * placing the text near the horizontal center.
     */
    private fun initDraftView() {
        tv_draft_loading.visibility = View.VISIBLE
        val loadingText = arrayOf("草稿实时保存中   ", "草稿实时保存中.  ", "草稿实时保存中.. ", "草稿实时保存中...")

        tv_draft_loading.setPadding(DensityUtil.getScreenWidth(this) / 2 - DensityUtil.dip2px(50f), 0, 0, 0)

        // The previous animator is cancelled so only one loop updates the text.
        draftAnimator?.cancel()
        // Values run from 0 to 4 over 2000 ms and repeat indefinitely; value mod 4 picks the
        // frame, so the final value 4 shows frame 0 again.
        val animator = ValueAnimator.ofInt(0, 4)
                .setDuration(2000)
        draftAnimator = animator
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addUpdateListener {
            val animatedValue = it.animatedValue as Int
            tv_draft_loading.text = loadingText[animatedValue % loadingText.size]
        }
        animator.start()
    }

    /**
     * Adapter positions include leading non-media rows, so `minus` converts them to `imageList`
     * indices. It is 1 when the adapter holds 300 or more items and 2 otherwise. For example, with
     * 10 items, adapter positions 3 and 5 become list indices 1 and 3.
     */
    override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
        val minus = if (adapterFeed.currentItems.size >= 300) 1 else 2
        var fromPosition = fromPosition - minus
        var toPosition = toPosition - minus
        // only items of the two draggable view types can be moved
        val canChangePos1 = adapterFeed.getItemViewType(toPosition + minus) == PublishFeedImageAdapter.IMAGE || adapterFeed.getItemViewType(toPosition + minus) == PublishFeedImageAdapter.VIDEO
        val canChangePos2 = adapterFeed.getItemViewType(fromPosition + minus) == PublishFeedImageAdapter.IMAGE || adapterFeed.getItemViewType(fromPosition + minus) == PublishFeedImageAdapter.VIDEO

        if (canChangePos1 && canChangePos2) {
            // The moved item travels one step at a time while the items between shift by one. For
            // example, moving index 1 to 3 swaps (1,2) then (2,3).
            if (fromPosition < toPosition) {
                var i = fromPosition
                while (i < toPosition) {
                    Collections.swap(imageList, i, i + 1)//交换两个位置数据
                    i++
                }
            } else {
                var i = fromPosition
                while (i >= toPosition + 1) {
                    Collections.swap(imageList, i, i - 1)
                    i--
                }
            }
            // Notifications use adapter positions, so minus is added back.
            adapterFeed.notifyItemMoved(fromPosition + minus, toPosition + minus)
            saveDraft()
            return true
        }
        // Returning false leaves the item where it is when either end is not an image or video
        // row.
        return false
    }

    /**
     * After the drag ends, all rows are rebound, since onMove only sent move notifications.
     */
    override fun onClearView() {
        adapterFeed.notifyDataSetChanged()
    }


    /**
     * Example: "a,,b," splits to a, empty, b, empty; the last non-blank is "b". An empty builder
     * gives null.
     */
    private fun setInspirationId() {
        val latestId = activitySampleId.split(",").lastOrNull { it.isNotBlank() }
        presenter.publishObject.inspirationId = latestId
    }

    private fun hideRecommendLayout() {
        showRecommend = false
        recommend_layout?.visibility = View.GONE
    }

    /**
     * Picks the key whose last occurrence sits furthest right; because of >=, a tie goes to the
     * key later in the list. For example, with text "abc xyz" and keys [xyz, abc], xyz at 4 beats
     * abc at 0. The result arrives in setSearchResult. With no key found, or the key list not yet
     * loaded, the bar is hidden.
     */
    private fun loadRecommendData(sb: String) {
        if (!showRecommend) return

        var lastIndex = 0
        var found = false
        recommendSearchKeys?.forEach {
            if (it !in sb) return@forEach

            val currentIndex = sb.lastIndexOf(it)
            if (currentIndex >= lastIndex) {
                lastIndex = currentIndex
                searchKey = it
                found = true
            }
        }

        if (found) {
            val types = listOf(InspirationTypeEnum.ACTIVITY)
            searchKey?.run {
                presenter.requestSearchResult(this, types)
            }
        } else {
            recommend_layout?.visibility = View.GONE
        }
    }

    /**
     * Label views are hidden and cleared first, so a null or empty answer leaves them hidden.
     * initDraft runs whatever the answer is, so draft loading does not depend on labels existing.
     */
    override fun setLabelValues(result: LabelValuesQuery.Data) {
        label_flag.visibility = View.GONE
        mLabelRV.visibility = View.GONE

        publishLabelAdapter?.currentItems?.clear()
        publishLabelAdapter?.notifyDataSetChanged()
        result.labelValues()?.let {
            val labelList = ArrayList<LabelData>()
            it.forEach {
                labelList.add(LabelData(it.id(), it.title(), false))
            }
            if (labelList.size > 0) {
                label_flag.visibility = View.VISIBLE
                mLabelRV.visibility = View.VISIBLE

                // A trailing entry with id "-1" and an empty title follows the real labels.
                labelList.add(LabelData("-1", "", false))
                publishLabelAdapter?.apply { setItems(labelList, AnyDiffCallback(this.currentItems, labelList)) }
            }
        }

        initDraft()
    }

    override fun setSearchResult(searchKey: String, result: ArrayList<InspirationSearchQuery.Edge>) {
        super.setSearchResult(searchKey, result)

        if (result.isNotEmpty()) {
            recommend_layout.visibility = View.VISIBLE
            // An edge with blank typename and cursor is appended to the list as its last item; the
            // list is changed in place.
            val edge = InspirationSearchQuery.Edge.builder().__typename("").cursor("").build()
            result.add(edge)
            recommendAdapter?.let { it.setItems(result, RecommendAdapter.DiffCallback(it.currentItems, result)) }
            recommend_list?.scrollToPosition(0)
            val builderResult = SpannableString(getString(R.string.search_recommend, searchKey))
            val mColor1 = ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_ff8f02))
            val mStyle = StyleSpan(Typeface.BOLD)
            // The color and bold spans cover the characters from offset 7 for the length of
            // searchKey, so the key must appear at that offset in the formatted string.
            builderResult.setSpan(mColor1, 7, 7 + searchKey.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builderResult.setSpan(mStyle, 7, 7 + searchKey.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            recommend_tips?.text = builderResult
        } else {
            recommend_layout.visibility = View.GONE
        }
    }

    /**
     * Stays null until the library arrives, and until then loadRecommendData finds nothing.
     */
    override fun setSearchKeyLibrary(keys: List<String>) {
        recommendSearchKeys = keys
    }

    /**
     * The positive button runs jumpShare and the negative one does nothing. The flag is set when
     * the dialog is shown, not when it is answered.
     */
    private fun showCorrectionShareTip() {
        DialogUtil.showConfirmDialog(this, R.string.correction_activity_share_title, R.string.correction_activity_share_content,
                R.string.use_share_publish, R.string.this_not_cookbook, this::jumpShare, {})
        hadShowBadPublishTip = true
    }

    private fun normalNext() {
        PublishSetActivity.INSPIRATION = INSPIRATION
        PublishSetActivity.GARDEN_LIBRARY = GARDEN_LIBRARY
        // The result comes back under PUBLISH_SET in onActivityResult.
        PublishSetActivity.actionStart(this, PUBLISH_SET)
    }

    private fun showCorrectionNoticeTip() {
        DialogUtil.showConfirmDialog(this, R.string.correction_activity_notice_title, R.string.correction_activity_notice_content,
                R.string.use_notice_publish, R.string.this_not_operation, this::jumpNotice, {})
        hadShowBadPublishTip = true
    }

    /**
     * Wraps the title, content and images from publishObject, set just before by Next, in a notice
     * inspiration placed in the first fragment slot. It then opens the notice publish screen and
     * finishes this one without clearing the draft.
     */
    private fun jumpNotice() {
        val title = presenter.publishObject.title
        val content = presenter.publishObject.content
        val images = presenter.publishObject.images
        val p1 = InspirationNotice("", BoardTagEnum.DAILY_NOTICE, title, content, null, null, null)
        val p2 = InspirationUnionFragment.Fragments(p1, null, null, null)
        val p3 = InspirationUnionFragment("", p2)
        val p4 = InspirationFragment.Metadata.Fragments(p3)
        PublishHomeLandActivity.INSPIRATION = Inspiration("", p4, InspirationTypeEnum.NOTICE, null, "", 0, false, false,
                AgeRange(0, 0), emptyList(), 0, null, images, null, null, null, false)
        PublishHomeLandActivity.start(this, BoardTagEnum.DAILY_NOTICE, true)
        finish()
    }

    /**
     * Same as jumpNotice, but with a share fragment in the fourth slot, the SHARE type and the
     * RECIPE board.
     */
    private fun jumpShare() {
        val title = presenter.publishObject.title
        val content = presenter.publishObject.content
        val images = presenter.publishObject.images
        val p1 = InspirationShare("", BoardTagEnum.RECIPE, title, content, null, null, null)
        val p2 = InspirationUnionFragment.Fragments(null, null, null, p1)
        val p3 = InspirationUnionFragment("", p2)
        val p4 = InspirationFragment.Metadata.Fragments(p3)
        PublishHomeLandActivity.INSPIRATION = Inspiration("", p4, InspirationTypeEnum.SHARE, null, "", 0, false, false,
                AgeRange(0, 0), emptyList(), 0, null, images, null, null, null, false)
        PublishHomeLandActivity.start(this, BoardTagEnum.RECIPE, true)
        finish()
    }

    /**
     * True when the title or content contains the given string and the post has at most 9 items
     * with no video on the first one. For example, three photos and a matching title give true;
     * ten photos, or a video first, give false.
     */
    private fun checkBadPublish(resId: Int): Boolean {
        val title = presenter.publishObject.title
        val content = presenter.publishObject.content
        val operationStr = getString(resId)
        val contentIn = title.contains(operationStr) || content.contains(operationStr)
        val imageMatch = presenter.publishObject.images.size <= 9 && presenter.publishObject.images[0].video == null
        return contentIn && imageMatch
    }

    /**
     * Binds the initially empty list. The drop listener returns false so it only hides the
     * keyboard and does not take the drag event.
     */
    private fun initPublish() {
        adapterFeed.setItems(imageList, ImageDiffCallback(adapterFeed.currentItems, imageList))
        images_list.setOnDragListener { _, event ->
            if (event != null && event.action == DragEvent.ACTION_DROP) {
                hideSoftInputMethod()
            }
            false
        }
    }

    private fun initDraft() {
        if (hasInitDraft) return
        hasInitDraft = true
        val publishData = SpManager.getPublishFeedObjectDraft(UserManager.kindId?:"", UserManager.clazzId?:"")

        // With a draft, the draft is restored first and any import is appended on top of its text.
        // In this branch the album is never opened automatically.
        if (publishData != null) {
            readDraft(publishData)
            if (hasInspiration) {
                prepareDataFromInspiration()
            } else if (hasGardenLibrary) {
                prepareDataFromGardenLibrary()
            }
        } else {
            if (hasInspiration) {
                prepareDataFromInspiration()
            } else if (hasGardenLibrary) {
                prepareDataFromGardenLibrary()
            }

            // The post waits until the list is laid out, then optionally opens the picker and
            // saves a first draft even if nothing was imported.
            val direct = intent.getBooleanExtra("isDirectOpenAlbum", false)
            images_list?.post {
                if (direct) pickMedia()
                saveDraft()
            }
        }
    }

    /**
     * Appends the garden library id to the sample ids, replaces the title and appends the content.
     * The content joins with a newline only when existing text is non-blank: "A" plus "B" gives
     * "A\nB", an empty field gives "B". Watchers stay attached, so each setText also saves the
     * draft.
     */
    private fun prepareDataFromGardenLibrary() {
        activitySampleId.append("${GARDEN_LIBRARY?.id},")
        setInspirationId()
        titleView.setText(GARDEN_LIBRARY?.title)
        contentView.setText(StringBuilder().append(contentView.text).append(if (contentView.text?.trim()?.isNotEmpty() == true) "\n" else "").append(GARDEN_LIBRARY?.content))

        // Moves the cursors to the end of the new text.
        titleView.setSelection(titleView.text?.length ?: 0)
        contentView.setSelection(contentView.text?.length ?: 0)

        exampleLayout.visibility = View.GONE
    }

    /**
     * Same steps as prepareDataFromGardenLibrary, but the imported content is followed by a
     * newline and the guardian advice. A non-null specialStyle disables and greys the title so it
     * cannot be edited.
     */
    private fun prepareDataFromInspiration() {
        activitySampleId.append("${INSPIRATION?.id},")
        setInspirationId()
        val data = INSPIRATION?.fragment?.inspirationUnionFragment()?.fragments()?.inspirationActivity()
        titleView.setText(data?.title())
        contentView.setText(StringBuilder().append(contentView.text).append(if (contentView.text?.trim()?.isNotEmpty() == true) "\n" else "").append(data?.content() ?: "").append("\n").append(data?.guardianAdvice() ?: ""))

        titleView.setSelection(titleView.text?.length ?: 0)
        contentView.setSelection(contentView.text?.length ?: 0)
        if (INSPIRATION?.specialStyle != null) {
            titleView.isEnabled = false
            titleView.setTextColor(ContextCompat.getColor(this, R.color.color_acacac))
        }

        exampleLayout.visibility = View.GONE
    }

    /**
     * Imports a sample chosen from a detail page. The watchers are detached so the title and
     * content changes do not each save or search, and a single saveDraft at the end stores the
     * result. Unlike the prepare methods, it shows the example entry and records a tracking event.
     */
    private fun appendDataFromInspirationDetail(inspiration: Inspiration) {
        recommend_layout?.visibility = View.GONE
        removeTextChangedListener()
        val data = inspiration.fragment?.inspirationUnionFragment()?.fragments()?.inspirationActivity()
        activitySampleId.append("${inspiration.id},")
        (presenter.publishObject as PublishFeedObject).activitySampleId = activitySampleId.toString()
        setInspirationId()

        titleView.setText(data?.title())
        contentView.setText(StringBuilder().append(contentView.text).append(if (contentView.text?.trim()?.isNotEmpty() == true) "\n" else "").append(data?.content() ?: "").append("\n").append(data?.guardianAdvice() ?: "").toString())

        titleView.setSelection(titleView.text?.length ?: 0)
        contentView.setSelection(contentView.text?.length ?: 0)
        if (inspiration.specialStyle != null) {
            titleView.isEnabled = false
            titleView.setTextColor(ContextCompat.getColor(this, R.color.color_acacac))
        }
        TrackManager.track("activitySample", ActivitySampleDataTrack(checkNotNull(UserManager.userId), inspiration.id, TrackManager.getTimeString()))

        exampleLayout.visibility = View.VISIBLE

        addTextChangedListener()
        saveDraft()
    }

    private fun hideSoftInputMethod() {
        inputMethodManager.hideSoftInputFromWindow(contentView.windowToken, 0)
    }

    override fun onNewEvent(msg: Message) {
        super.onNewEvent(msg)
        // Dispatches bus messages; the type of msg.obj depends on the event and is cast without
        // checks for BROWSER_IMAGES_EDIT.
        when (msg.what) {
            Events.REFRESH_LABEL_STATUS -> {
                initLabelData()
            }
            Events.CHOOSE_IMAGE_PUBLISH -> pickMedia()
            Events.BROWSER_IMAGES_EDIT -> {
                openBrowser(msg.obj as Int)
            }
            Events.CLOSE_CROP_VIDEO_PAGE -> {
                matisseActivity?.finish()
                // The video is added before saveDraft, so the draft includes it.
                initVideoData(msg)
                saveDraft()
            }
            Events.PUBLISH_SELECT_INSPIRATION_DETAIL -> {
                if ((msg.obj as? Inspiration?) != null) {
                    appendDataFromInspirationDetail(msg.obj as Inspiration)
                }
            }
            // Watchers are re-attached before the content setText and after the title setText. The
            // title change is therefore silent, while the content change saves the draft and
            // starts a recommendation search.
            Events.EXAMPLE_DESCRIPTION -> {
                if (msg.obj is InspirationListQuery.Edge) {
                    recommend_layout?.visibility = View.GONE
                    removeTextChangedListener()
                    val edge = msg.obj as InspirationListQuery.Edge
                    titleView.setText(edge.node()?.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationActivity()?.title())
                    activitySampleId.append("${edge.node()?.id()},")
                    (presenter.publishObject as PublishFeedObject).activitySampleId = activitySampleId.toString()

                    val content = StringBuilder().append(contentView.text).append(if (contentView.text?.trim()?.isNotEmpty() == true) "\n" else "").append(edge.node()?.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationActivity()?.content() ?: "")
                            .append("\n").append(edge.node()?.metadata()?.fragments()?.inspirationUnionFragment()?.fragments()?.inspirationActivity()?.guardianAdvice() ?: "")
                    addTextChangedListener()
                    contentView.setText(content.toString())
                    setInspirationId()
                    TrackManager.track("activitySample", ActivitySampleDataTrack(checkNotNull(UserManager.userId), edge.node()?.id() ?: "", TrackManager.getTimeString()))
                }
            }
            // A chatId is stored only when non-blank, and non-blank content replaces the whole
            // content field.
            Events.SELECTE_AI_CHAT ->{
                val content = msg.data.getString("content")
                val chatId = msg.data.getString("chatId")

                if(!chatId.isNullOrBlank()) (presenter.publishObject as PublishFeedObject).chatId = chatId

                if(!content.isNullOrBlank())contentView.setText(content)
            }
        }
    }

    /**
     * Every key must be present with the exact type cast here; a missing key or another type
     * throws. The cover path goes into both uriList and a new Image that carries the Video.
     */
    private fun initVideoData(msg: Message) {
        val hashMap = msg.obj as HashMap<*, *>
        val videos = hashMap["postVideoCoverImagePath"] as String
        val videoPath = hashMap["postCropVideoPath"] as String
        val videoDuration = hashMap["postCropVideoDuration"] as Long
        val videoHeight = hashMap["postVideoCoverImageHeight"] as Int
        val videoWidth = hashMap["postVideoCoverImageWidth"] as Int
        uriList.add(Uri.parse(videos))
        val video = Video("", videoPath, 0.0f, videoDuration)
        val image = Image("", videos, 0.0f, false, videoWidth, videoHeight, arrayListOf(), 0, true, video)
        imageList.add(image)
        adapterFeed.notifyDataSetChanged()
        if (imageList.size == 1) {
            showAddMediaGuide()
        }
        // The warning appears when the video count reaches exactly 9, that is, right after the
        // ninth video is added.
        if (imageList.count { it.video != null } == 9) {
            ToastUtils.toast(getString(R.string.add_video_max_9), Toast.LENGTH_LONG)
        }
    }

    /**
     * The browser reads and edits media through CollectCenter, and its edits are read back under
     * BROWSE_IMAGE.
     */
    private fun openBrowser(position: Int) {
        CollectCenter.getCleanInstance(children, imageList, imageList.firstOrNull()?.video, {})
        BrowserActivity.actionStart(this, "", position, BROWSE_IMAGE)
    }

    /**
     * Clearing first keeps repeated callbacks from duplicating entries. The synthetic folders -1
     * and -2 always lead the list.
     */
    override fun onCameraFolders(albumList: ArrayList<CameraFolder>) {
        this.albumList.clear()
        this.albumList.add(CameraFolder(-1, getString(R.string.local_album)))
        this.albumList.add(CameraFolder(-2, UserManager.clazzName+"云相册"))
        this.albumList.addAll(albumList)
        cameraFolderAdapter?.notifyDataSetChanged()
    }

    /**
     * Kinds with a camera app get a bottom sheet for choosing a source; all others go straight to
     * the local album.
     */
    fun pickMedia() {

        val kindType = UserManager.currentKind

        if (kindType?.hasCameraThirdApp() == true){

            if (cameraFolderAdapter == null) cameraFolderAdapter = CameraFolderAdapter(this)

            val builder = CustomDialogFragment.Builder.getInstance()
                .setCancelEnableOnTouchOutside(true)
                .setResId(R.layout.dialog_pick_album)
                    .setNoTitle(true)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setAnimationId(R.anim.action_sheet_dialog_in)
                .setWidthPercentage(1.0F)
                    .setOnRootViewReadyListener(PickMediaRootViewListener(this))
            builder.show(supportFragmentManager)

        } else {
            pickLocalAlbum()
        }
    }

    /**
     * The current list is saved for the picker. The limit is the overall cap minus the non-cloud
     * items; for example, cap 50 with 12 items of which 4 are cloud gives 50 - 8 = 42, because the
     * result replaces the cloud items.
     */
    fun goPickCloudMediaActivity(pickType: Int, type: String) {
        SpManager.saveCurrentSelectedActivityMedias(UserManager.kindId?:"", UserManager.clazzId?:"", imageList)
        val max = PublishManager.canPublishMaxMediaCount() - (imageList.size - imageList.count { it.fromCloud() })

        PickCloudMediaActivity.start(this, pickType, type, max, PICK_CLOUD_MEDIA)
    }


    /**
     * The annotation reruns this method once the requested permissions are granted.
     */
    @AfterPermissionGranted(CHOOSE_IMAGE)
    fun pickLocalAlbum() {
        val perms = Manifest.permission.READ_EXTERNAL_STORAGE
        val wperms = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val cperms = Manifest.permission.CAMERA
        if (EasyPermissions.hasPermissions(this, perms, wperms, cperms)) {
            hidePermissionDescriptionDialog()
            // Only NORMAL-origin items are preselected in Matisse, and items of other origins stay
            // outside the picker.
            uriList.clear()
            imageList.filter { it.origin == Image.Origin.NORMAL }.map {
                uriList.add(Uri.parse(it.path))
            }
            // MP4 can be picked only while fewer than 9 local videos are present.
            val videoCount = imageList.count { it.video != null && !it.fromCloud() }
            val mediaType = if (videoCount < 9) MimeType.of(
                    MimeType.JPEG, MimeType.PNG,
                    MimeType.WEBP, MimeType.HEIC,
                    MimeType.MP4
            ) else MimeType.of(
                    MimeType.JPEG, MimeType.PNG,
                    MimeType.WEBP, MimeType.HEIC
            )
            // Preselected items are returned by the picker, so they count as reusable slots. For
            // example, 20 items of which 15 are normal gives 300 - 20 + 15 = 295, which is then
            // capped by the publish maximum.
            val max = 300 - imageList.size + uriList.size
            val canSelectMax =
                    if (PublishManager.canPublishMaxMediaCount() < max) PublishManager.canPublishMaxMediaCount() else max
            Matisse.from(this)
                    .choose(mediaType)
                    .showSingleMediaType(true)
                    .groupByDate(false)
                    .capture(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
                    .captureStrategy(
                            CaptureStrategy(true, "com.bridelin.teacher.fileProvider")
                    )
                    .countable(false)
                    .maxSelectable(canSelectMax)
                    .spanCount(4)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .theme(R.style.Matisse)
                    .selectedUris(uriList)
                    .thumbnailScale(0.55f)
                    .applyString(getString(R.string.confirm))
                    .slideSelect(true)
                    .multiMediaSelectable(true)
                    .imageEngine(GlideLoader())
                    .setVideoClickListener(LocalAlbumClickListener(this))
                    .forResult(CHOOSE_IMAGE)
        } else {
            showPermissionDescriptionDialog()
            EasyPermissions.requestPermissions(this, getString(R.string.need_read_storage), CHOOSE_IMAGE,
                    perms, wperms, cperms)
        }
    }

    /**
     * Shown 300 ms later. The flag is checked when the delay ends, so a denial that arrives in
     * between suppresses the dialog.
     */
    private fun showPermissionDescriptionDialog() {
        appbar?.postDelayed({
            if (!showPermissionDialog) return@postDelayed

            val message = getString(R.string.camera_storage_permission_description)
            permissionDialog = DialogUtil.showPermissionDescriptionDialog(supportFragmentManager, message)
        }, 300)
    }

    private fun hidePermissionDescriptionDialog() {
        permissionDialog?.dismiss()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // After any denial the description dialog is closed and not shown again.
        if (perms.size > 0) {
            showPermissionDialog = false
            hidePermissionDescriptionDialog()
        }
    }

    /**
     * Every branch acts only on RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CHOOSE_IMAGE -> if (resultCode == Activity.RESULT_OK) {
                refreshSelectedImages(data)
            }
            BROWSE_IMAGE -> if (resultCode == Activity.RESULT_OK) {
                val images = CollectCenter.getImages()
                adapterFeed.setItems(images, ImageDiffCallback(adapterFeed.currentItems, images))
                imageList = images
                if (imageList.size == 0) {
                    // An emptied list resets the adapter's limit to 300.
                    adapterFeed.setMaxSize(300)
                }
                setCollections()
                uriList.clear()
                // Unlike pickLocalAlbum, this rebuilds uriList from all items, whatever their
                // origin.
                imageList.forEach { uriList.add(Uri.parse(it.path)) }
                CollectCenter.getCleanInstance(children, imageList,
                        imageList.firstOrNull()?.video, {})
                saveDraft()
            }
            PUBLISH_SET -> if (resultCode == Activity.RESULT_OK) {
                // The draft is cleared only after a successful publish; the OK result then goes to
                // this screen's caller.
                clearDraft()
                setResult(Activity.RESULT_OK)
                finish()
            }
            PICK_CLOUD_MEDIA -> if (resultCode == Activity.RESULT_OK) {

               // The picks saved by the cloud picker; inside apply, none and removeIf act on that
               // returned list. Nothing happens when no list is stored.
               SpManager.getActivityPickCloudMedias(UserManager.kindId?:"", UserManager.clazzId?:"")?.apply {

                   val iterator = imageList.iterator()
                   while (iterator.hasNext()) {
                       val image = iterator.next()

                       if (image.fromCloud()) {
                           // a cloud item no longer among the picks is dropped, one still picked is not added twice
                           if (image.isVideoCover) {
                               if (none { one ->
                            one.video?.cloudId == image.video?.cloudId
                           }) {
                                   iterator.remove()
                               } else {
                                   removeIf {cloudFile ->
                               cloudFile.cloudId == image.cloudId && image.isVideoCover
                           }
                               }
                           } else {
                               if (none { one ->
                                       one.cloudId == image.cloudId
                                   }) {
                                   iterator.remove()
                               } else {
                                   removeIf {cloudFile ->
                                       cloudFile.cloudId == image.cloudId && !image.isVideoCover
                                   }
                               }
                           }
                       }
                   }

                   // The picks left over are new and go to the end, so cloud items that were kept
                   // hold their positions.
                   imageList.addAll(this)
                   adapterFeed.notifyDataSetChanged()
                   saveDraft()

                   // The stored picks are deleted so a later result cannot apply them again.
                   SpManager.deleteActivityPickCloudMedias(UserManager.kindId?:"", UserManager.clazzId?:"")
               }
            }
        }
    }

    /**
     * Merges the Matisse selection into a copy off the main thread and swaps it in on the main
     * thread. NORMAL items that were deselected are removed, items of other origins are kept, and
     * new Uris are appended, matched by path string. For example, a and b (normal) plus c (other
     * origin), with picks [b, d], give [b, c, d].
     */
    private fun refreshSelectedImages(data: Intent?) {
        // Read before the merge, so the guide is shown only when the list started empty.
        val isShowAddMediaGuide = imageList.size == 0
        val merged = ArrayList(imageList)
        val picked = Matisse.obtainResult(data) as ArrayList<Uri>
        mDisposable = Observable.create(ObservableOnSubscribe<Boolean> {
            val deleteList = ArrayList<Image>()
            merged.forEach { image ->
                val uri = picked.firstOrNull { it.toString() == image.path }
                if (uri == null && image.origin == Image.Origin.NORMAL) {
                    deleteList.add(image)
                }
            }
            merged.removeAll(deleteList)
            picked.forEach {
                val image = merged.firstOrNull { image -> image.path == it.toString() }
                if (image == null) {
                    merged.add(Image("", it.toString(), 0.0f, false))
                }
            }
            it.onNext(true)
        })
                .compose(SchedulerUtils.ioToMain())
                .subscribe(Consumer<Boolean> {
                    if (it) {
                        uriList = picked
                        imageList = merged
                        if (isShowAddMediaGuide) showAddMediaGuide()
                        CollectCenter.getCleanInstance(children, imageList,
                                imageList.firstOrNull()?.video, {})
                        adapterFeed.setItems(imageList, ImageDiffCallback(adapterFeed.currentItems, imageList))
                        saveDraft()
                    }
                }, Consumer<Throwable> { it.printStackTrace() })
    }

    /**
     * Shown at most once across sessions, through the stored UserConfig flag.
     */
    fun showAddMediaGuide() {
        if (UserConfig.hadShowAddMediaGuide) return
        addMediaGuideView.visibility = View.VISIBLE
        UserConfig.hadShowAddMediaGuide = true
    }

    private fun hideAddMediaGuide() {
        if (addMediaGuideView.visibility == View.VISIBLE) addMediaGuideView.visibility = View.GONE
    }

    /**
     * When visibility is set to selected children, the selection is rebuilt as the presenter's
     * selected children plus every child id tagged on any media item.
     */
    private fun setCollections() {
        if (children.size == 0) return
        val imageCollects = HashSet<String>()
        imageList.forEach { imageCollects.addAll(it.child_ids) }
        if (presenter.publishObject.visibleType == VisibleTypeEnum.SELECTED_CHILDREN.toString()) {
            selectedChildIds.clear()
            (presenter.getSelectChildren().filterIsInstance<Child>()).forEach { selectedChildIds.add(it.id) }
            selectedChildIds.addAll(imageCollects)
        }
    }

    override fun onBackPressed() {
        val title = titleView.text.isNullOrBlank()
        val content = contentView.text.isNullOrBlank()
        // An empty form closes at once; otherwise the user must confirm. Confirming resets the
        // presenter but keeps the stored draft.
        if (title && content && imageList.size <= 0) {
            super.onBackPressed()
        } else {
            val businessDialog = ConfirmDialog(this)
                    .builder
                    .setTitle(getString(R.string.exit_edit_publish))
                    .setPositiveButton(getString(R.string.confirm)) { dialog, _ ->
                        dialog.dismiss()
                        presenter.reset()
                        super.onBackPressed()
                    }
                    .setNegativeButton(getString(R.string.cancel), null)
                    .create()
            if (checkContextCanShowDialog(this)) businessDialog.show()
        }
    }


    override fun onRefresh(loadSuccess: Boolean) {
    }

    override fun onPause() {
        super.onPause()
        // The guide is hidden once the screen loses focus.
        hideAddMediaGuide()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The static handoff values are cleared so a later launch does not reuse them; the merge
        // subscription and the animator are stopped.
        INSPIRATION = null
        GARDEN_LIBRARY = null
        presenter.reset()
        mDisposable?.dispose()
        draftAnimator?.cancel()
    }

    /**
     * BROWSE_IMAGE and PUBLISH_SET are request codes used in onActivityResult. INSPIRATION and
     * GARDEN_LIBRARY must be set before launching with hasInspiration or hasGardenLibrary.
     */
    companion object {
        const val BROWSE_IMAGE: Int = 102
        const val PUBLISH_SET: Int = 103
        var INSPIRATION: Inspiration? = null
        var GARDEN_LIBRARY: SelectGardenLibraryUtil.SelectedGardenLibrary? = null

        /**
         * Launches for a result. hasGardenLibrary and goLibrary are not passed and read as false,
         * and the default empty collection id is ignored by the isNullOrBlank checks.
         */
        fun start(activity: Activity?, isDirectOpenAlbum: Boolean, hasInspiration: Boolean, requestCode: Int, inspirationCollectionId: String = "") {
            val intent = Intent(activity, PublishActivity::class.java)
            intent.putExtra("isDirectOpenAlbum", isDirectOpenAlbum)
            intent.putExtra("hasInspiration", hasInspiration)
            intent.putExtra("inspirationCollectionId", inspirationCollectionId)
            activity?.startActivityForResult(intent, requestCode)
        }

        /**
         * Launched without a request code, so the OK result set after publishing is not returned
         * to the caller.
         */
        fun actionStart(context: Context?, isDirectOpenAlbum: Boolean, hasInspiration: Boolean = false,
                        hasGardenLibrary: Boolean = false, goLibrary: Boolean = false) {
            val intent = Intent(context, PublishActivity::class.java)
            intent.putExtra("isDirectOpenAlbum", isDirectOpenAlbum)
            intent.putExtra("hasInspiration", hasInspiration)
            intent.putExtra("hasGardenLibrary", hasGardenLibrary)
            intent.putExtra("goLibrary", goLibrary)
            context?.startActivity(intent)
        }

        /**
         * Builds the same intent as actionStart, leaving the launch to the caller.
         */
        fun newIntent(context: Context?, isDirectOpenAlbum: Boolean, hasInspiration: Boolean = false,
                        hasGardenLibrary: Boolean = false, goLibrary: Boolean = false): Intent {
            val intent = Intent(context, PublishActivity::class.java)
            intent.putExtra("isDirectOpenAlbum", isDirectOpenAlbum)
            intent.putExtra("hasInspiration", hasInspiration)
            intent.putExtra("hasGardenLibrary", hasGardenLibrary)
            intent.putExtra("goLibrary", goLibrary)
            return intent
        }
    }
}
