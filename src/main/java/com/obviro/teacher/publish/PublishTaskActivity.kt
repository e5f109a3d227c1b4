/*
 * Lets a teacher write a class task and publish it through presenter: a title, content of at most
 * 1500 characters, up to nine pictures or video covers, an optional link, a subject and a reminder
 * time. The form can be prefilled from plan extras in the intent, or from the companion slots
 * INSPIRATION and GARDEN_LIBRARY, which callers fill before launching and onDestroy clears.
 * imageList is the shared media state: each path that changes it pushes it to imageAdapter with an
 * ImageDiffCallback, then calls refreshBottomControllerView to enable or gray the picture, video
 * and link buttons. A second presenter, mTasksPresenter, feeds the task library panel: first task
 * types, then pages of examples. The publish button runs a fixed chain of checks, may go through a
 * dialog, and ends in normalPublish, whose outcome arrives in publishFinish.
 */
package com.obviro.teacher.publish

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obviro.library.Prefs
import com.obviro.library.ToastUtils
import com.obviro.library.api.ExamplesQuery
import com.obviro.library.api.StudentsQuery
import com.obviro.library.api.SubjectQuery
import com.obviro.library.api.fragment.InspirationFragment
import com.obviro.library.api.fragment.InspirationNotice
import com.obviro.library.api.fragment.InspirationUnionFragment
import com.obviro.library.api.type.ActivityDescriptionExampleGradeEnum
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.library.api.type.InspirationCategoryTypeEnum
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.browser.BrowserActivity
import com.obviro.teacher.browser.CollectCenter
import com.obviro.teacher.components.api.RestApi
import com.obviro.teacher.components.base.DataListener
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.HomeTaskClassification
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.PublishTaskObject
import com.obviro.teacher.components.data.TaskLibTabData
import com.obviro.teacher.components.data.TaskSubjectData
import com.obviro.teacher.components.data.Video
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.diffCallbacks.ImageDiffCallback
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.network.UrlUtil
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.GlideLoader
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.Position
import com.obviro.teacher.components.utils.SizeFilter
import com.obviro.teacher.components.utils.checkContextCanShowDialog
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.setCustomDrawable
import com.obviro.teacher.components.utils.toInspiration
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.components.widgets.dialogs.ProgressDialog
import com.obviro.teacher.example.ExampleActivity
import com.obviro.teacher.home.book.education.library.TaskLibraryContract
import com.obviro.teacher.home.book.education.library.TaskLibraryPresenter
import com.obviro.teacher.home.garden.select.SelectGardenLibraryUtil
import com.obviro.teacher.home.inspiration.InspirationDetailActivity
import com.obviro.teacher.home.inspiration.domain.model.AgeRange
import com.obviro.teacher.home.inspiration.domain.model.Inspiration
import com.obviro.teacher.publish.reminder.RemindTime
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.ui.MatisseActivity

import java.io.InterruptedIOException
import java.util.Collections

import kotlinx.android.synthetic.main.activity_publish_task.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Serves as the view for presenter, which handles publishing, subjects and children.
 * mTasksPresenter is also attached to this activity, and its library results come back through
 * loadTaskTypes, setData, addItemsOnFoot and onLoadMore.
 */
class PublishTaskActivity : BasePublishActivity(), PublishContract.IView, TaskLibraryContract.View {
    /**
     * Set by pasteLink before the share request starts. While it is true, checkClipBoard does not
     * offer the paste tip again.
     */
    internal var mIsCheckUrl = false
    /**
     * normalPublish sets this and only a failed publishFinish clears it. While it is true the
     * publish button returns after validation, so repeated taps send no second publish request.
     */
    override var isWaiting = false
    /**
     * Set once showPasteTip has run. onResume then stops checking the clipboard, so the tip
     * appears at most once per activity instance.
     */
    private var mHadShowPasteTip = false
    /**
     * The link currently attached to the task. While it is non-null, copyLink does nothing and
     * refreshLinkEnable grays the link button. removeLink sets it back to null.
     */
    internal var mLink: Link? = null
    /**
     * Finished when CLOSE_CROP_VIDEO_PAGE arrives, just before the cropped video is added from the
     * event data.
     */
    internal var matisseActivity: MatisseActivity? = null
    /**
     * Holds pictures and video covers together. A cover carries its Video, and origin marks
     * library items apart from locally picked ones. The add paths stop at nine entries, and
     * changeImage replaces the whole list object.
     */
    internal var imageList = ArrayList<Image>()
    private lateinit var loadingDialog: Dialog
    private lateinit var imageAdapter: PublishTaskImageAdapter
    /**
     * Decoded once per activity and used as the placeholder while the link thumbnail loads in
     * copyLink.
     */
    internal val linkHolder = BitmapFactory.decodeResource(
            App.instance.resources,
            R.mipmap.pic_place_link)
    /**
     * Uris of locally picked media. They are handed to the picker as the preselection, and
     * obtainImage uses their order to sort imageList.
     */
    private var uriList = ArrayList<Uri>()
    /**
     * Each loadFromInspiration call appends "id,". After one load, "a," splits into ["a", ""],
     * whose size is 2, so the publish click sends "a". After two loads, "a,b," splits into three
     * parts and no inspiration id is sent.
     */
    private var inspirationSampleId: StringBuilder = StringBuilder("")
    /**
     * Never reassigned in this class, so every library page is requested with the SMALL grade
     * filter.
     */
    private var gradeLevel = ActivityDescriptionExampleGradeEnum.SMALL
    private lateinit var subjectAdapter: TaskSubjetcAdapter
    /**
     * Read from the intent in initView. It is copied into the task only when it is not blank.
     */
    private var inspirationCollectionId: String? = null
    private lateinit var exampleLibraryAdapter: ExampleLibraryAdapter
    private lateinit var taskLibraryTabAdapter: TaskLibraryTabAdapter
    /**
     * True from the moment a next page is requested until setData, addItemsOnFoot or onLoadMore
     * resets it. It blocks duplicate page requests from repeated scroll events.
     */
    private var isAutoLoadingMore = false
    /**
     * Last hasMore value reported by the library callbacks. Scrolling requests no further pages
     * once it is false.
     */
    private var isHasMore = false
    /**
     * Index of the selected library tab. It picks the category for paged loads and is reset to 0
     * when tabs arrive.
     */
    private var currentLibTabPositoin: Int = 0
    /**
     * Visible window height seen at the first global layout pass. Later heights are compared with
     * this baseline to detect the soft keyboard.
     */
    private var mWindowHeight = 0
    /**
     * Baseline height minus the current visible height while the keyboard is up, and 0 otherwise.
     */
    internal var softKeyboardHeight = 0
    /**
     * setLibraryViewHeight only resizes the panel while this is false.
     */
    private var hasSetLibView = false
    /**
     * Cleared after a permission denial, so the delayed permission explanation dialog is not shown
     * again.
     */
    private var showPermissionDialog = true
    /**
     * Created on first use in onCreate's attachView call and detached in onDestroy.
     */
    private val mTasksPresenter by lazy { TasksPresenterFactory() }
    /**
     * Reminder delay in seconds. 60*60*24*2 = 172800 s = 48 h, which matches the default label
     * below. A null value means no reminder.
     */
    internal var autoRemindAt: Int? = 60 * 60 * 24 * 2
    private var remindTime: RemindTime = RemindTime(App.instance.getString(R.string.forty_eight_hours_later), autoRemindAt, true)
    /**
     * Kept so that hidePermissionDescriptionDialog can dismiss the explanation once permissions
     * are granted or denied.
     */
    private var permissionDialog: DialogFragment? = null

    companion object {
        /**
         * Static handoff slot. Callers set it before launching with hasInspiration, onItemSelect
         * overwrites it, and onDestroy clears it so a later launch does not prefill stale content.
         */
        var INSPIRATION: Inspiration? = null
        /**
         * Static handoff slot read by initGardenLibrary when hasGardenLibrary is true. onDestroy
         * clears it, and the publish click sends its id as the library id.
         */
        var GARDEN_LIBRARY: SelectGardenLibraryUtil.SelectedGardenLibrary? = null

        /**
         * Request code for the media browser. Its result goes to changeImage.
         */
        const val BROWSER_IMAGE = 45233
        const val MAX_TASK_IMAGE_COUNT = 9
        /**
         * Request code for AddLinkActivity. Its url result is validated through pasteLink.
         */
        const val ADD_LINK = 45234
        /**
         * Column count for both the attached-media grid and the picker grid.
         */
        const val SPAN_COUNT = 4
        /**
         * Maximum content length. The counter shows how many characters remain, and publishing is
         * refused above this value.
         */
        const val MAX_TEXT_LENTH = 1500
        /**
         * Plan extras are added only when planId differs from "". A null planId also differs from
         * "", so the extras are added with null values, and initPlan then ignores them because the
         * plan id is empty.
         */
        fun actionStart(context: Context, planId: String? = "",
                        planName: String? = "",
                        planDes: String? = "",
                        subjectId: String? = "",
                        hasInspiration: Boolean = false,
                        hasGardenLibrary: Boolean = false,
                        goLibrary: Boolean = false) {
            val intent = Intent(context, PublishTaskActivity::class.java)
            if (planId != "") {
                intent.putExtra("planId", planId)
                intent.putExtra("planName", planName)
                intent.putExtra("planDes", planDes)
                intent.putExtra("subjectId", subjectId)
            }
            intent.putExtra("hasInspiration", hasInspiration)
            intent.putExtra("hasGardenLibrary", hasGardenLibrary)
            intent.putExtra("goLibrary", goLibrary)
            context.startActivity(intent)
        }

        /**
         * Launches for a result. publishFinish sets RESULT_OK on success, so the caller learns
         * that the task was published.
         */
        fun start(activity: Activity, hasInspiration: Boolean, requestCode: Int, inspirationCollectionId: String? = "") {
            val intent = Intent(activity, PublishTaskActivity::class.java)
            intent.putExtra("hasInspiration", hasInspiration)
            intent.putExtra("inspirationCollectionId", inspirationCollectionId)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Carries no extras, so every flag reads false and nothing is prefilled.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, PublishTaskActivity::class.java)
        }
    }

    /**
     * Order matters. Views must exist before initView. mTasksPresenter must be attached before
     * initView, because initLibraryView requests task types. initInspiration and initGardenLibrary
     * run after initView because they push into imageAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publish_task)
        mTasksPresenter.attachView(this)
        initView()
        initListener()
        initPlan()
        initPresenter()
        initInspiration()
        initGardenLibrary()
        initSubjectAdapter()
    }

    /**
     * Prefills title, content, media and link from GARDEN_LIBRARY. A Video entry becomes a cover
     * Image carrying its Video, and an Image entry becomes a library Image. Entries whose type is
     * neither are ignored. Finally the panel is hidden so the prefilled form is visible.
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    private fun initGardenLibrary() {
        val intent = intent
        if (intent != null) {
            if (intent.getBooleanExtra("hasGardenLibrary", false)) {
                publish_task_title?.setText(GARDEN_LIBRARY?.title)
                publish_task_content?.setText(GARDEN_LIBRARY?.content)
                refreshTextSelection()
                GARDEN_LIBRARY?.medias?.forEach { media ->
                    if (imageList.size >= 9) {
                        return@forEach
                    }
                    if (media.type == "Video") {
                        val video = Video(
                                id = media.id,
                                url = media.url,
                                path = media.url,
                                duration = media.duration.toLong()
                        )
                        imageList.add(Image(
                                id = media.image.id,
                                width = media.image.width,
                                height = media.image.height,
                                origin = Image.Origin.LIBRARY,
                                url = media.image.url,
                                path = media.image.url,
                                isVideoCover = true,
                                video = video,
                                rotation = media.image.rotation
                        ))
                    } else if (media.type == "Image") {
                        // An image whose id is already in the list is skipped. Entries with an
                        // empty id are always added.
                        if (media.id.isNotEmpty()) {
                            imageList.firstOrNull { it.id == media.id }?.let { return@forEach }
                        }
                        if (media.id.isNotEmpty()) {
                            imageList.firstOrNull { it.id == media.id }?.let { return@forEach }
                        }
                        imageList.add(Image(
                                id = media.id,
                                width = media.width,
                                height = media.height,
                                origin = Image.Origin.LIBRARY,
                                path = media.url,
                                rotation = media.rotation
                        ))
                    }
                }
                // Diffing the adapter's current items against imageList lets the grid animate only
                // the added entries.
                val oldList = imageAdapter.currentItems
                val newList = imageList
                imageAdapter.setItems(imageList, ImageDiffCallback(oldList, newList))
                refreshBottomControllerView()
                // copyLink does nothing when the library entry has no link url or a link is
                // already attached.
                GARDEN_LIBRARY?.let { copyLink(it.linkUrl, it.linkTitle, it.linkImageUrl) }
                setLibraryViewShow(false)
            }
        }
    }

    private fun initInspiration() {
        val intent = intent
        if (intent != null) {
            if (intent.getBooleanExtra("hasInspiration", false)) {
                loadFromInspiration()
            }
        }
    }

    /**
     * Fills the form from INSPIRATION. The title is replaced, while content is appended to what is
     * already typed, then a newline and the guardian advice. With existing "A", content "B" and
     * advice "C", the result is "AB\nC". A video is added before images, and all media stop at
     * nine.
     */
    private fun loadFromInspiration() {
        INSPIRATION?.let { inspiration ->
            val task = inspiration.fragment?.inspirationUnionFragment()?.fragments()?.inspirationTask()
            inspirationSampleId.append("${inspiration.id},")
            publish_task_title?.setText(task?.title() ?: "")
            publish_task_content?.setText("${publish_task_content?.text}${task?.content() ?: ""}\n${task?.guardianAdvice() ?: ""}")
            // An inspiration with a special style locks the title and shows it gray, so only the
            // content can be edited.
            if (inspiration.specialStyle != null) {
                publish_task_title?.setEnabled(false)
                val grayColor = ContextCompat.getColor(this, R.color.color_acacac)
                publish_task_title?.setTextColor(grayColor)
            }
            refreshTextSelection()
            inspiration.video?.let {
                addVideo(it)
            }
            task?.let {
                copyLink(it.linkUrl(), it.linkTitle(), it.linkImgUrl())
            }
            // Images are deduplicated by id like library media. An image with an empty id is
            // always added while fewer than nine items exist.
            if (inspiration.images.isNotEmpty()) {
                inspiration.images.forEach { image ->
                    if (imageList.size < 9) {
                        if (image.id.isNotEmpty()) {
                            imageList.firstOrNull { it.id == image.id } ?: imageList.add(Image(
                                    id = image.id,
                                    width = image.width,
                                    height = image.height,
                                    origin = image.origin,
                                    url = image.url,
                                    path = image.path,
                                    rotation = image.rotation
                            ))
                        } else {
                            imageList.add(Image(
                                    id = image.id,
                                    width = image.width,
                                    height = image.height,
                                    origin = image.origin,
                                    url = image.url,
                                    path = image.path,
                                    rotation = image.rotation
                            ))
                        }
                    }
                }
                val oldList = imageAdapter.currentItems
                val newList = imageList
                imageAdapter.setItems(imageList, ImageDiffCallback(oldList, newList))
                refreshBottomControllerView()
            }
            // The library panel is closed after a pick, so the filled form is visible.
            setLibraryViewShow(false)
        }
    }

    /**
     * Runs only when a plan id was passed. It writes the plan's name, description and subject into
     * the publish object and locks the title field.
     */
    private fun initPlan() {
        if (!TextUtils.isEmpty(intent.getStringExtra("planId"))) {
            (presenter.publishObject as PublishTaskObject).let { taskObject ->
                taskObject.title = intent.getStringExtra("planName") ?: ""
                taskObject.content = intent.getStringExtra("planDes") ?: ""
                taskObject.subjectId = intent.getStringExtra("subjectId")
            }
            publish_task_title?.isEnabled = false
        }
    }

    /**
     * The media grid is capped at MAX_TASK_IMAGE_COUNT entries in four columns. The length counter
     * starts at the full 1500 before any text is typed.
     */
    private fun initView() {
        inspirationCollectionId = intent.getStringExtra("inspirationCollectionId")
        imageAdapter = PublishTaskImageAdapter(this, MAX_TASK_IMAGE_COUNT)
        photo_list_task?.layoutManager = GridLayoutManager(this, SPAN_COUNT)
        photo_list_task?.adapter = imageAdapter
        loadingDialog = ProgressDialog(this).builder
                .init()
                .build()
        val size = DensityUtil.dip2px(16f)
        tip_publish_task_fail?.setCustomDrawable(R.mipmap.ic_waring_white, Position.LEFT, size, size)
        publish_left_text_length?.text = MAX_TEXT_LENTH.toString()
        initLibraryView()
    }

    /**
     * Registers keyboard detection, the content counter, navigation, and the publish handler. The
     * publish handler is the only path to normalPublish apart from the empty-subject dialog.
     */
    private fun initListener() {
        val v = window.decorView
        v.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
        ll_select_subject?.setClick {
            ChooseSubjectActivity.actionStart(this)
        }
        publish_task_content?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // The remaining count may go negative. With 1520 characters it shows -20 in red,
                // and the publish click then refuses the text.
                val remindTextNum = MAX_TEXT_LENTH - charSequence.length
                findViewById<TextView>(R.id.publish_left_text_length)?.text = remindTextNum.toString()
                val textColor = if (remindTextNum >= 0) R.color.color_acacac else R.color.color_ff3232
                findViewById<TextView>(R.id.publish_left_text_length)?.setTextColor(ContextCompat.getColor(this@PublishTaskActivity, textColor))
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        nav_icon_publish_task?.setClick {
            onBackPressed()
        }
        // Opens the example library right away when the launcher asked for it.
        if (intent.getBooleanExtra("goLibrary", false)) {
            goLibrary()
        }
        publish_task_title.filters = arrayOf(SizeFilter(30))
        // Checks run in this order: graduated class, co-education disabled, class limit, empty
        // title, empty content, content too long, publish in flight, no network. The first that
        // fails returns, so later checks and the form copy never run.
        publish_action_task?.setClick {
            if (UserManager.currentClazz?.isGraduated == true) {
                DialogUtil.showGraduatedDialog(supportFragmentManager)
                return@setClick
            } else if (UserManager.currentKindergartenCoEducationDisable == true) {
                DialogUtil.showExpriedDialog(this, supportFragmentManager)
                return@setClick
            }
            val maxClazzsCount = UserManager.currentKind?.maxClazzLimitation() ?: 0
            val currentClazzsCount = UserManager.currentKind?.currentClazzsCount() ?: 0
            // The class limit applies only when a maximum of at least 1 is known. A missing value
            // becomes 0 and skips the check. With a maximum of 3 and 4 classes, the limit dialog
            // shows.
            if (maxClazzsCount >= 1 && currentClazzsCount > maxClazzsCount) {
                DialogUtil.showClazzLimitDialog(this, currentClazzsCount, maxClazzsCount, supportFragmentManager)
                return@setClick
            }
            // The title is trimmed first, so a title of only spaces counts as empty.
            if (publish_task_title?.text?.trim()?.isEmpty() == true) {
                ToastUtils.toast(getString(R.string.publish_task_title_error))
                return@setClick
            }
            val content = publish_task_content?.text ?: ""
            if (content.isEmpty()) {
                ToastUtils.toast(getString(R.string.publish_task_content_error))
                return@setClick
            }
            if (content.length > MAX_TEXT_LENTH) {
                ToastUtils.toast(getString(R.string.des_max_1500))
                return@setClick
            }
            if (isWaiting) {
                return@setClick
            }
            if (!NetWorkUtil.checkNetwork()) {
                return@setClick
            }
            (presenter.publishObject as PublishTaskObject).let { taskObject ->
                val title = publish_task_title?.text?.trim().toString()
                taskObject.title = title
                taskObject.content = publish_task_content?.text.toString()
                taskObject.images = imageList
                taskObject.link = mLink
                taskObject.kindergartenLibraryId=GARDEN_LIBRARY?.id
                taskObject.remindTime = remindTime
                // See inspirationSampleId. An inspiration id is sent only when exactly one
                // inspiration was loaded.
                val items = inspirationSampleId.split(",")
                if (items.size != 2) {
                    taskObject.inspirationId = null
                } else {
                    taskObject.inspirationId = items[0]
                }
                if (!inspirationCollectionId.isNullOrBlank()) {
                    taskObject.inspirationCollectionId = inspirationCollectionId
                }
            }
            // Warns about a missing subject only when the user has not chosen to ignore the
            // reminder and the class actually has subjects to choose from.
            val publishEmptySubjectTip = presenter.publishObject.subjectId == null &&
                    !UserConfig.hadIgnorePublishEmptySubjectRemind && !presenter.isEmptySubjectList()
            // The notice suggestion takes priority and is offered once per activity. It is offered
            // when the title or content contains the class_notice string.
            if (!hadShowBadPublishTip && checkBadPublish(R.string.class_notice)) {
                showCorrectionNoticeTip()
            } else if (publishEmptySubjectTip) {
                showEmptySubjectTip()
            } else {
                normalPublish()
            }
        }
        // Opens the attached link's url in a web page.
        link_layout?.setOnClickListener {
            WebActivity.start(this, mLink?.url)
        }
    }

    /**
     * Sets up the library panel, the reminder control and the media buttons, then shows the panel
     * and asks mTasksPresenter for task types.
     */
    private fun initLibraryView() {
        tv_more_lib?.setClick { goLibrary() }
        refreshRemindTime(remindTime)
        ll_remind?.setClick {
            showReminderTimeDialog()
        }
        // A tab tap restarts its category from the first page.
        rv_lib_tab.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        taskLibraryTabAdapter = TaskLibraryTabAdapter(this@PublishTaskActivity)
        rv_lib_tab.adapter = taskLibraryTabAdapter
        taskLibraryTabAdapter.setOnItemClickListener(object : TaskLibraryTabAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                currentLibTabPositoin = position
                loadNoticeLibrary(position, refresh = true)
            }
        })
        val manager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_lib.layoutManager = manager
        exampleLibraryAdapter = ExampleLibraryAdapter(this@PublishTaskActivity)
        rv_lib.adapter = exampleLibraryAdapter
        rv_lib.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Load the next page when the list is five items from its end
                if (manager.findLastVisibleItemPosition() + 5 >= exampleLibraryAdapter.itemCount) {
                    // With 20 items loaded, showing item 15 gives 15 + 5 = 20, which triggers a
                    // load. Setting the flag before the request keeps further scroll events from
                    // sending the same request again.
                    if (isAutoLoadingMore) {
                        return
                    }
                    if (!isHasMore) {
                        return
                    }
                    isAutoLoadingMore = true
                    loadNoticeLibrary(currentLibTabPositoin, false)
                }
            }
        })
        exampleLibraryAdapter.setOnItemClickListener(object : ExampleLibraryAdapter.OnItemClickListener {
            // Logs the use of the example for the current class and grade, then stores it in
            // INSPIRATION and fills the form from it.
            override fun onItemSelect(item: ExamplesQuery.Edge) {
                val union = item.node()?.fragments()?.unionExampleFragment()
                val exampleId = union?.fragments()?.baseExampleFragment()?.id() ?: ""
                val clazzId = UserManager.clazzId ?: ""
                val gradeId = UserManager.gradeId ?: ""
                mTasksPresenter.createUseLog(exampleId, clazzId, gradeId)
                INSPIRATION = union?.toInspiration()
                loadFromInspiration()
            }

            // Opens the detail page only when the example converts to an inspiration with a
            // non-null id.
            override fun onItemClick(item: ExamplesQuery.Edge) {
                val unionExampleFragment = item.node()?.fragments()?.unionExampleFragment()
                unionExampleFragment?.let {
                    val inspiration = it.toInspiration()
                    inspiration?.let {
                        inspiration.id?.let { id ->
                            val clazzId = UserManager.clazzId ?: ""
                            InspirationDetailActivity.start(id, this@PublishTaskActivity, clazzId, false, "", "",
                                    false, "taskPublishPage", null, true)
                        }
                    }
                }
            }
        })
        ll_task_lib.setOnClickListener(TaskLibraryViewClickListener(this))
        // Pictures mode. chooseMedia reads chooseImageType for the MIME types and camera capture.
        ll_image.setClick {
            hidePasteTip()
            chooseImageType = true
            chooseMedia()
        }
        ll_video.setClick {
            // Refused only at exactly nine items. refreshVideoEnable also disables the button once
            // nine are reached.
            if (imageList.size == 9) {
                ToastUtils.toast(getString(R.string.add_media_limit_9))
                return@setClick
            }
            hidePasteTip()
            chooseImageType = false
            chooseMedia()
        }
        ll_link?.setOnClickListener {
            hidePasteTip()
            // Passes the current link url, and the result comes back under ADD_LINK.
            AddLinkActivity.start(this@PublishTaskActivity, mLink?.url, ADD_LINK)
        }
        // The panel starts open. The global layout listener closes it when the keyboard appears.
        setLibraryViewShow(true)
        mTasksPresenter.getTaskTypes()
    }

    /**
     * Sizes the panel to the measured keyboard height, so it fills the same space as the keyboard.
     * Nothing changes until a keyboard height has been seen.
     */
    private fun setLibraryViewHeight() {
        if (!hasSetLibView) {
            if (softKeyboardHeight > 0) {
                val params = ll_lib_view.layoutParams as LinearLayout.LayoutParams
                params.height = softKeyboardHeight
            }
        }
    }

    /**
     * Also sets ll_task_lib.isSelected, which the panel toggle reads as the current state.
     */
    internal fun setLibraryViewShow(isShow: Boolean) {
        if (isShow) {
            ll_lib_view.visibility = View.VISIBLE
            iv_lib.setImageResource(R.drawable.ic_lib)
            tv_lib.setTextColor(ContextCompat.getColor(this, R.color.color_45C53E))
        } else {
            ll_lib_view.visibility = View.GONE
            iv_lib.setImageResource(R.drawable.ic_lib_normal)
            tv_lib.setTextColor(ContextCompat.getColor(this, R.color.color_3e3c46))
        }
        ll_task_lib.isSelected = isShow
    }

    /**
     * The type tells the library screen what is attached: 0 for nothing, 2 for a single video
     * cover, 1 for anything else. One video gives 2, one image gives 1, and two items including a
     * video give 1.
     */
    private fun goLibrary() {
        var currentLibType = 0
        if (imageList.size == 1 && imageList[0].video != null) {
            currentLibType = 2
        } else if (imageList.size > 0) {
            currentLibType = 1
        }
        ExampleActivity.start(this, InspirationCategoryTypeEnum.TEACHER_TASK, true, currentLibType)
    }

    /**
     * Cannot be dismissed by tapping outside or going back, so the user must either ignore the
     * subject or choose one.
     */
    private fun showEmptySubjectTip() {
        CustomDialogFragment.Builder
                .getInstance()
                .setCancelEnableOnTouchOutside(false)
                .setCancelable(false)
                .setNoTitle(true)
                .setResId(R.layout.no_choose_subject)
                .setWidthPercentage(0.8f)
                .setOnRootViewReadyListener(EmptySubjectTipListener(this))
                .show(supportFragmentManager)
    }

    /**
     * The flag is set right after showing the dialog, so the next publish tap skips it. The cancel
     * action does nothing and leaves the form as it is.
     */
    private fun showCorrectionNoticeTip() {
        DialogUtil.showConfirmDialog(this,
                R.string.correction_task_notice_title,
                R.string.correction_task_notice_content,
                R.string.use_notice_publish,
                R.string.this_not_notice, {
            jumpNotice()
        }, correctionNoticeCancelAction)
        hadShowBadPublishTip = true
    }

    /**
     * Wraps the current title, content and images as a daily-notice Inspiration. It hands this
     * over through PublishHomeLandActivity's static slot, then finishes this screen.
     */
    private fun jumpNotice() {
        val notice = presenter.publishObject
        val inspirationNotice = InspirationNotice("", BoardTagEnum.DAILY_NOTICE, notice.title, notice.content, null, null, null)
        val inspirationUnionFragment = InspirationUnionFragment("", InspirationUnionFragment.Fragments(inspirationNotice, null, null, null))
        val metadata = InspirationFragment.Metadata.Fragments(inspirationUnionFragment)
        PublishHomeLandActivity.INSPIRATION = Inspiration("", metadata, InspirationTypeEnum.NOTICE, null, "", 0,
                false, false, AgeRange(0, 0), emptyList(), 0, null, notice.images, null, null, null, false)
        PublishHomeLandActivity.start(this, BoardTagEnum.DAILY_NOTICE, true)
        finish()
    }

    /**
     * Returns true when the title or content contains the given string and at most nine images are
     * attached. "Class notice today" with three images returns true.
     */
    private fun checkBadPublish(regId: Int): Boolean {
        val badWord = getString(regId)
        val notice = presenter.publishObject
        if (notice.title.contains(badWord) || notice.content.contains(badWord)) {
            if (notice.images.count() <= MAX_TASK_IMAGE_COUNT) {
                return true
            }
        }
        return false
    }

    /**
     * isWaiting is set before the request, so taps made while it runs are ignored by the publish
     * handler.
     */
    internal fun normalPublish() {
        isWaiting = true
        presenter.publish(presenter.publishObject, true)
    }

    /**
     * True for pictures and false for video. It is set right before chooseMedia.
     */
    private var chooseImageType = true

    /**
     * Set once the notice suggestion has been shown, so it appears at most once per activity.
     */
    private var hadShowBadPublishTip = false


    /**
     * Starts from a reset presenter and a fresh PublishTaskObject before loading the class's
     * children.
     */
    private fun initPresenter() {
        presenter.reset()
        presenter.publishObject = PublishTaskObject()
        presenter.start()
        loadChildren()
    }

    /**
     * Fetches the students of the current class and converts each StudentsQuery.Student to a
     * Child, using its id twice. Other result types are dropped. The children and imageList are
     * then passed to CollectCenter with an empty callback. onResume runs this again.
     */
    private fun loadChildren() {
        presenter.getChildren(UserManager.clazzId ?: "", object : DataListener<List<Any>> {
            @SuppressLint("CheckResult")
            override fun onComplete(result: List<Any>) {
                val children = ArrayList<Child>()
                result.filterIsInstance<StudentsQuery.Student>().forEach {
                    // Missing id, avatar or name values become "".
                    children.add(Child(it.id() ?: "", it.avatarUrl() ?: "", it.name() ?: "", it.id()
                            ?: ""))
                }
                // 根据是否设置本地图片和视频，对成员列表进行初始化
                CollectCenter.getCleanInstance(children, imageList, null) {

                }
            }
        })
        publish_options_task?.setPresenter(presenter)
    }

    /**
     * Choosing a subject writes its id into the publish object. A null id clears the subject and
     * shows the no-subject label.
     */
    private fun initSubjectAdapter() {
        subjectAdapter = TaskSubjetcAdapter(this)
        subject_recyclerview.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        subject_recyclerview.adapter = subjectAdapter
        subjectAdapter.setOnItemClickListener(object : TaskSubjetcAdapter.OnItemClickListener {
            override fun onSelect(data: TaskSubjectData?) {
                presenter.publishObject.subjectId = data?.id
                if (data?.id == null) {
                    tv_subject.text = getString(R.string.no_subject_selected)
                } else {
                    tv_subject.text = data?.name
                }
            }
        })
        loadSubjects()
    }

    /**
     * checkNotNull throws IllegalStateException when there is no current class id.
     */
    private fun loadSubjects() {
        presenter.getSubjects(
                clazzId = checkNotNull(UserManager.clazzId),
                listener = null
        )
    }

    /**
     * Each subject starts unchecked. The list replaces the adapter's items through a diff against
     * the current ones.
     */
    override fun setSubjects(subjects: ArrayList<SubjectQuery.Subject>) {
        val temp = ArrayList<TaskSubjectData>()
        subjects.forEach {
            if (it is SubjectQuery.Subject) {
                temp.add(TaskSubjectData(id = it.id().toString(), name = it.name().toString(), isCheck = false))
            }
        }
        subjectAdapter.setItems(temp, TaskSubjetcAdapter.SubjectDiffCallback(subjectAdapter.currentItems, temp))
    }

    /**
     * Children are reloaded on every resume. Clipboard links are offered 300 ms later, and only
     * while the task has no link or media and the tip has not been shown yet.
     */
    override fun onResume() {
        super.onResume()
        publish_options_task?.onResume()
        loadChildren()
        ll_link?.postDelayed({
            if (mLink == null && imageList.size == 0 && !mHadShowPasteTip) {
                checkClipBoard()
            }
        }, 300)
    }

    /**
     * Hides the paste tip so it is not left on screen when the activity returns.
     */
    override fun onPause() {
        super.onPause()
        hidePasteTip()
    }

    /**
     * Runs on REFRESH_TASK_SUBJECT. It clears every check, marks the item whose id equals the
     * chosen subject id, and updates the label. The flags are changed on the existing items, so
     * the adapter is redrawn in full instead of diffed.
     */
    private fun refreshSubject() {
        subjectAdapter.currentItems.forEach {
            it.isCheck = false
        }
        val selectItem = subjectAdapter.currentItems.filter {
            it.id == (presenter?.publishObject?.subjectId)
        }
        if (selectItem.isNotEmpty()) {
            selectItem[0].isCheck = true
            if (selectItem[0].id == null) {
                tv_subject?.text = getString(R.string.no_subject_selected)
            } else {
                tv_subject?.text = selectItem[0].name
            }
        } else {
            tv_subject?.text = getString(R.string.no_subject_selected)
        }
        subjectAdapter.notifyDataSetChanged()
    }

    /**
     * Bottom sheet at full width that can be dismissed by tapping outside. Its view setup comes
     * from TaskReminderTimeDialogListener.
     */
    private fun showReminderTimeDialog() {
        CustomDialogFragment.Builder
                .getInstance()
                .setCancelEnableOnTouchOutside(true)
                .setResId(R.layout.dialog_choose_reminder_time)
                .setNoTitle(true)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setAnimationId(R.anim.dialog_enter_bottom)
                .setWidthPercentage(1f)
                .setOnRootViewReadyListener(TaskReminderTimeDialogListener(this))
                .show(supportFragmentManager)
    }

    /**
     * Stores both the seconds and the choice, which the publish click sends. The label uses whole
     * hours: 7200 s shows "2h" and 5400 s shows "1h". A null value shows the disabled icon.
     */
    @SuppressLint("SetTextI18n")
    internal fun refreshRemindTime(remindTime: RemindTime) {
        autoRemindAt = remindTime.sec
        this.remindTime = remindTime
        if (autoRemindAt != null) {
            val remindSec = autoRemindAt!!
            iv_ban.visibility = View.GONE
            tv_remind.visibility = View.VISIBLE
            tv_remind.text = "${remindSec / 3600}h"
        } else {
            iv_ban.visibility = View.VISIBLE
            tv_remind.visibility = View.GONE
        }
    }

    /**
     * The first call records the baseline height. Later, a smaller height means the keyboard is
     * open: a 2000 px baseline with 1200 px visible gives 800, the panel is resized and closed. An
     * equal height resets the keyboard height to 0.
     */
    private val mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // 这个方法会走很多次，每当键盘显示或消失时
            val r = Rect()
            window.decorView.getWindowVisibleDisplayFrame(r)
            val height = r.height()
            if (mWindowHeight == 0) {
                mWindowHeight = height
            } else {
                if (mWindowHeight != height) {
                    softKeyboardHeight = mWindowHeight - height
                    setLibraryViewHeight()
                    if (ll_lib_view.visibility == View.VISIBLE) {
                        setLibraryViewShow(false)
                    }
                } else {
                    softKeyboardHeight = 0
                }
            }
        }
    }

    /**
     * Attaches a link only when the url is not empty and no link is attached yet. It fills the
     * link card, stores mLink, wires the remove button and updates the controls.
     */
    private fun copyLink(linkUrl: String?, linkTitle: String?, linkImgUrl: String?) {
        if (!linkUrl.isNullOrEmpty()) {
            if (mLink != null) {
                return
            }
            link_layout?.visibility = View.VISIBLE
            link_image?.loadUrl(
                    ImageOptions(
                            url = linkImgUrl,
                            placeholder = linkHolder
                    )
            )
            link_text?.text = linkTitle
            link_content?.text = linkUrl
            val link = Link().apply {
                url = linkUrl
                title = linkTitle
                imageUrl = linkImgUrl
            }
            mLink = link
            remove_link?.setOnClickListener { removeLink() }
            refreshBottomControllerView()
        }
    }

    /**
     * An empty clip returns at once. A null clip leaves content empty, and the tip appears only
     * when UrlUtil judges the text to be a url.
     */
    private fun checkClipBoard() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip
        if (clip != null && clip.itemCount == 0) {
            return
        }
        val content = clip?.getItemAt(0)?.text ?: ""
        val checkUrl = UrlUtil.checkRegIsUrl(content)

        // mIsCheckUrl is true while a pasted link is being checked; the server's answer or a failure
        // clears it.
        if (checkUrl && !mIsCheckUrl) {
            showPasteTip("$content")
        }
    }

    /**
     * Points the tip's arrow 140 dp in and hides the tip after 7 seconds. It also sets the flag
     * that stops onResume from checking the clipboard again.
     */
    private fun showPasteTip(content: String) {
        paste_main?.visibility = View.VISIBLE
        paste_main?.setArrowPosition(DensityUtil.dip2px(140f).toFloat())
        paste_content?.text = content
        paste_link?.setOnClickListener {
            pasteLink(content)
        }
        mHadShowPasteTip = true
        content_publish_land?.postDelayed({
            hidePasteTip()
        }, 7000)
    }

    /**
     * Sends the text to RestApi.shareLink behind a progress dialog. Success is handled by
     * LinkResponseConsumer, which receives the dialog. On error the link is removed, a timeout
     * toast shows when the cause is InterruptedIOException, the dialog closes and the check flag
     * clears.
     */
    @SuppressLint("CheckResult")
    private fun pasteLink(content: String) {
        hidePasteTip()
        mIsCheckUrl = true
        val shareDialog = ProgressDialog(this).builder
                .init()
                .build()
        shareDialog.show()
        RestApi
                .shareLink("$content")
                .subscribe(LinkResponseConsumer(this, shareDialog), {
                    removeLink()
                    if (it.cause is InterruptedIOException)
                        ToastUtils.toast(getString(R.string.msg_code_408))
                    shareDialog.dismiss()
                    it.printStackTrace()
                    mIsCheckUrl = false
                })
    }

    /**
     * Clears both the stored link and the card, and refreshBottomControllerView re-enables the
     * link button.
     */
    internal fun removeLink() {
        mLink = null
        link_layout?.visibility = View.GONE
        link_content?.text = ""
        refreshBottomControllerView()
    }

    private fun hidePasteTip() {
        paste_main?.visibility = View.GONE
    }

    /**
     * On success it sets RESULT_OK, starts uploadStart, posts two events and closes. The publish
     * counter is raised and the saved publishObject removed only when no media were attached. On
     * failure it re-enables publishing and shows the fail tip, which network events hide again.
     */
    @SuppressLint("CheckResult")
    override fun publishFinish(result: Boolean) {
        if (result) {
            //草稿在此被清空
            if (imageList.size == 0) {
                //统计数据添加
                val times = Prefs.getInt("publish_tasks_times", 0)
                Prefs.put("publish_tasks_times", times.inc())
                Prefs.remove("publishObject")
            }

            setResult(Activity.RESULT_OK)
            uploadStart()
            ToastUtils.toast(App.instance.getString(R.string.not_delete_image))
            EventManager.publishEvent(Message.obtain(null, Events.PUBLISH_HOMEWORK_FINISH))
            EventManager.publishEvent(Message.obtain(null, Events.PUBLISH_TASK_SHOW_CARD_TIPS))
            finish()
        } else {
            isWaiting = false
            tip_publish_task_fail.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing before tabs exist. A refresh requests the first page with a null cursor. A
     * next-page load uses the cursor of the last example shown and asks for 10 more in the
     * selected tab's category.
     */
    private fun loadNoticeLibrary(position: Int, refresh: Boolean) {
        if (taskLibraryTabAdapter.currentItems.isEmpty()) {
            return
        }
        val cursor = if (refresh)
            null
        else {
            exampleLibraryAdapter.currentItems.last().cursor()
        }
        val grade = gradeLevel
        val limit = 10
        val category = taskLibraryTabAdapter.currentItems[position].id
        mTasksPresenter.loadTasksByType(category, grade, limit, cursor)
    }

    /**
     * Builds the tab items, selects the first one and loads its first page. An empty type list
     * goes to onLoadFinish instead.
     */
    override fun loadTaskTypes(types: ArrayList<HomeTaskClassification>) {
        if (types.isNotEmpty()) {
            val data = ArrayList<TaskLibTabData>()
            types.forEach {
                data.add(TaskLibTabData(
                        id = it.id,
                        name = it.name,
                        isSelect = false
                ))
            }
            data[0].isSelect = true
            currentLibTabPositoin = 0
            taskLibraryTabAdapter.setItems(data, TaskLibraryTabAdapter.DiffCallback(taskLibraryTabAdapter.currentItems, data))
            loadNoticeLibrary(currentLibTabPositoin, true)
            onRefresh(false)
        } else {
            onLoadFinish(ListResult.NO_DATA)
        }
    }

    /**
     * Replaces the list for a new tab or refresh and scrolls back to the top. It also ends the
     * loading state and stores whether more pages exist.
     */
    override fun setData(data: ArrayList<ExamplesQuery.Edge>, hasMore: Boolean) {
        exampleLibraryAdapter.setItems(data, AnyDiffCallback(exampleLibraryAdapter.currentItems, data))
        exampleLibraryAdapter.notifyDataSetChanged()
        rv_lib?.smoothScrollToPosition(0)
        isAutoLoadingMore = false
        isHasMore = hasMore
    }

    /**
     * Appends a page below the current examples and updates the paging state, with no scroll.
     */
    override fun addItemsOnFoot(data: ArrayList<ExamplesQuery.Edge>, hasMore: Boolean) {
        exampleLibraryAdapter.addItemsOnFeet(data)
        isAutoLoadingMore = false
        isHasMore = hasMore
    }

    override fun onLoadMore(show: Boolean) {
        isAutoLoadingMore = show
    }

    override fun onLoadFinish(result: ListResult) {
    }

    /**
     * Asks for confirmation when a title, content or any media exist. An attached link alone does
     * not count. Confirming calls the superclass back handling to leave, and cancelling only
     * dismisses the dialog.
     */
    override fun onBackPressed() {
        val hasTitle = publish_task_title?.text?.length ?: 0 > 0
        val hasContent = publish_task_content?.text?.length ?: 0 > 0
        if (hasTitle || hasContent || imageList.size > 0) {
            val alertDialog = ConfirmDialog(this).builder
                    .setTitle(R.string.exit_edit_publish)
                    .setPositiveButton(R.string.confirm) { dialog, _ ->
                        dialog.dismiss()
                        super.onBackPressed()
                    }
                    .setNegativeButton(R.string.cancel, onBackCancelListener)
                    .setCancelable(true)
                    .create()
            if (checkContextCanShowDialog(this@PublishTaskActivity)) {
                alertDialog.show()
            }
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Clears both static slots, so the next launch starts without old inspiration or library
     * content.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.reset()
        mTasksPresenter.detachView()
        INSPIRATION = null
        GARDEN_LIBRARY = null
    }

    /**
     * The annotation makes EasyPermissions call this again after the permissions are granted.
     * Picked local media are passed back as the preselection, and library items reduce the limit:
     * 3 library items and 2 picked ones allow 6, with those 2 already selected. Camera capture is
     * only offered in pictures mode.
     */
    @AfterPermissionGranted(CHOOSE_IMAGE)
    private fun chooseMedia() {
        val neededPermissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        )
        if (EasyPermissions.hasPermissions(this, *neededPermissions)) {
            hidePermissionDescriptionDialog()
            uriList.clear()
            imageList.forEach {
                if (it.origin == Image.Origin.NORMAL) {
                    uriList.add(Uri.parse(it.path))
                }
            }
            val libraryMediaCount = imageList.count { it.origin == Image.Origin.LIBRARY }
            // Picked local items count toward the limit through the preselection, so only library
            // items are subtracted here.
            var maxSelect = 9 - libraryMediaCount
            if (maxSelect <= 0) {
                ToastUtils.toast(getString(R.string.add_media_limit_9))
                return
            }
            Matisse.from(this@PublishTaskActivity)
                    .choose(if (chooseImageType) {
                        MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.WEBP, MimeType.HEIC)
                    } else {
                        MimeType.of(MimeType.MP4)
                    })
                    .showSingleMediaType(true)
                    .groupByDate(false)
                    .capture(chooseImageType)
                    .captureStrategy(if (chooseImageType)
                        CaptureStrategy(true, "com.bridelin.teacher.fileProvider") else null)
                    .countable(true)
                    .maxSelectable(maxSelect)
                    .spanCount(SPAN_COUNT)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .theme(R.style.Matisse)
                    .applyString(getString(R.string.confirm))
                    .slideSelect(true)
                    .selectedUris(uriList)
                    .thumbnailScale(0.55f)
                    .multiMediaSelectable(true)
                    .imageEngine(GlideLoader())
                    .setVideoClickListener(ChooseMediaClickListener(this))
                    .forResult(CHOOSE_IMAGE)
            setLibraryViewShow(false)
        } else {
            // Shows the explanation and requests the permissions together. On a grant the
            // annotation reruns chooseMedia.
            showPermissionDescriptionDialog()
            EasyPermissions.requestPermissions(this,
                    getString(R.string.need_read_storage),
                    CHOOSE_IMAGE,
                    *neededPermissions)
        }
    }

    /**
     * Waits 300 ms and then checks the flag, so a denial that arrives in that time still
     * suppresses the dialog.
     */
    private fun showPermissionDescriptionDialog() {
        ll_controller?.postDelayed({
            if (!showPermissionDialog) {
                return@postDelayed
            }
            permissionDialog = DialogUtil.showPermissionDescriptionDialog(supportFragmentManager,
                    getString(R.string.camera_storage_permission_description))
        }, 300)
    }

    private fun hidePermissionDescriptionDialog() {
        permissionDialog?.dismiss()
    }

    /**
     * Any denied permission stops later explanation dialogs and closes the current one.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        if (perms.size > 0) {
            showPermissionDialog = false
            hidePermissionDescriptionDialog()
        }
    }

    /**
     * Only RESULT_OK results are handled. Cancelled pickers, link entry and the browser leave the
     * form unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CHOOSE_IMAGE -> obtainImage(data)
                ADD_LINK -> {
                    hidePasteTip()
                    // The returned url is not attached directly: pasteLink first sends it to the
                    // server.
                    val url = data?.getStringExtra("url")
                    url?.let {
                        pasteLink(it)
                    }
                    setLibraryViewShow(false)
                }
                BROWSER_IMAGE -> changeImage(data)
            }
        }
    }

    /**
     * Replaces imageList with the browser's list, which may have been edited, and rebuilds uriList
     * from its non-library items. A missing or empty list clears all media and sets the grid's
     * maximum back to nine.
     */
    private fun changeImage(data: Intent?) {
        val images = data?.getParcelableArrayListExtra<Image>("images")
        uriList.clear()
        if (images != null && images.size > 0) {
            imageList = images
            imageList.forEach {
                if (it.origin != Image.Origin.LIBRARY) {
                    uriList.add(Uri.parse(it.path))
                }
            }
        } else {
            imageList.clear()
        }
        if (imageList.size == 0) {
            imageAdapter.setMaxSize(9)
        }
        val oldList = imageAdapter.currentItems
        val newList = imageList
        imageAdapter.setItems(imageList, ImageDiffCallback(oldList, newList))
        refreshBottomControllerView()
    }

    /**
     * Network events switch to the UI thread before hiding the fail tip. Browser edits load the
     * current media into CollectCenter and open the browser at the tapped position, and the result
     * returns under BROWSER_IMAGE.
     */
    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            Events.NETWORK_NOW_MOBILE,
            Events.NETWORK_NOW_WIFI -> {
                runOnUiThread {
                    tip_publish_task_fail.visibility = View.GONE
                }
            }
            Events.BROWSER_IMAGES_EDIT -> {
                CollectCenter.getCleanInstance(ArrayList(), imageList, imageList.firstOrNull()?.video) {
                }
                BrowserActivity.actionStart(this, feedId = "", position = msg.obj as Int, requestCode = BROWSER_IMAGE)
            }
            Events.REFRESH_TASK_SUBJECT -> {
                refreshSubject()
            }
            Events.SELECT_TASK_LIBRARY -> loadFromInspiration()
            Events.CLOSE_CROP_VIDEO_PAGE -> {
                matisseActivity?.finish()
                // The event object must be a HashMap holding the cropped video keys read in
                // initVideoData.
                val data = msg.obj as HashMap<*, *>
                initVideoData(data)
            }
            else -> {

            }
        }
    }

    /**
     * Every key must be present with the type cast here; otherwise the cast throws. The cover and
     * the video share one width and height, and both are marked as local media.
     */
    private fun initVideoData(data: HashMap<*, *>) {
        val videoConverImagePath = data["postVideoCoverImagePath"] as String
        val videoFile = data["postCropVideoPath"] as String
        val duration = data["postCropVideoDuration"] as Long
        val height = data["postVideoCoverImageHeight"] as Int
        val width = data["postVideoCoverImageWidth"] as Int
        val cover = Image(id = "", width = width, height = height, rotation = 0.0f,
                origin = Image.Origin.NORMAL, path = videoConverImagePath, isVideoCover = true)
        val video = Video(id = "", rotation = 0.0f, duration = duration, origin = Image.Origin.NORMAL,
                width = width, height = height, path = videoFile)
        cover.video = video
        addVideo(cover)
    }

    /**
     * Adds the cover only while fewer than nine items exist. Otherwise the video is not added.
     */
    internal fun addVideo(cover: Image) {
        if (imageList.size < 9) {
            imageList.add(cover)
            val oldList = imageAdapter.currentItems
            val newList = imageList
            imageAdapter.setItems(imageList, ImageDiffCallback(oldList, newList))
            refreshBottomControllerView()
        }
    }

    /**
     * Moves the cursor to the end of both fields after text was set by code.
     */
    private fun refreshTextSelection() {
        publish_task_title?.setSelection(publish_task_title?.text?.length ?: 0)
        publish_task_content?.setSelection(publish_task_content?.text?.length ?: 0)
    }

    /**
     * The picker returns the whole selection, preselected items included. Local items missing from
     * the result were deselected and are removed, while library items always stay. New uris are
     * appended, then the list is sorted to match the pick order.
     */
    private fun obtainImage(data: Intent?) {
        uriList = Matisse.obtainResult(data) as ArrayList<Uri>
        val removeItems = ArrayList<Image>()
        imageList.forEach {
            uriList.firstOrNull { uri -> uri.toString() == it.path } ?: run {
                if (it.origin != Image.Origin.LIBRARY) {
                    removeItems.add(it)
                }
            }
        }
        imageList.removeAll(removeItems)
        // Paths are compared as uri strings, so a uri that is already listed is not added twice.
        // New picks get an empty id.
        uriList.forEach { uri ->
            imageList.firstOrNull { it.path == uri.toString() }
                    ?: imageList.add(Image(id = "", path = uri.toString(), rotation = 0.0f))
        }
        // Library items are not in the uri list, so indexOf returns -1 for them and they sort
        // ahead of picked items. With library L and picks [b, a], the result is L, b, a.
        // Collections.sort is stable, so the library items keep their relative order.
        Collections.sort(imageList, imageOrderComparator(uriList.map { uri -> uri.toString() }))
        val oldList = imageAdapter.currentItems
        val newList = imageList
        imageAdapter.setItems(imageList, ImageDiffCallback(oldList, newList))
        refreshBottomControllerView()
    }

    /**
     * Runs 200 ms later. The link button is enabled only without a link, and the picture and video
     * buttons only with fewer than nine items.
     */
    internal fun refreshBottomControllerView() {
        photo_list_task?.postDelayed({
            refreshLinkEnable(mLink == null)
            refreshPictureEnable(imageList.size < 9)
            refreshVideoEnable(imageList.size < 9)
        }, 200)
    }

    /**
     * A disabled button gets a gray tint and gray text and stops taking clicks. Enabling removes
     * the tint.
     */
    private fun refreshPictureEnable(enable: Boolean) {
        if (enable) {
            iv_image_controller?.imageTintList = null
            tv_image_controller?.setTextColor(ContextCompat.getColor(this, R.color.color_3e3c46))
        } else {
            iv_image_controller?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_acacac))
            tv_image_controller?.setTextColor(ContextCompat.getColor(this, R.color.color_acacac))
        }
        ll_image.isEnabled = enable
    }

    private fun refreshVideoEnable(enable: Boolean) {
        if (enable) {
            iv_video_controller?.imageTintList = null
            tv_video_controller?.setTextColor(ContextCompat.getColor(this, R.color.color_3e3c46))
        } else {
            iv_video_controller?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_acacac))
            tv_video_controller?.setTextColor(ContextCompat.getColor(this, R.color.color_acacac))
        }
        ll_video.isEnabled = enable
    }

    private fun refreshLinkEnable(enable: Boolean) {
        if (enable) {
            iv_link_controller?.imageTintList = null
            tv_link_controller?.setTextColor(ContextCompat.getColor(this, R.color.color_3e3c46))
        } else {
            iv_link_controller?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_acacac))
            tv_link_controller?.setTextColor(ContextCompat.getColor(this, R.color.color_acacac))
        }
        ll_link.isEnabled = enable
    }

}

// Toggles the task library panel below the editor
private fun taskLibraryClickListener(activity: PublishTaskActivity) = View.OnClickListener {
    // setLibraryViewShow keeps isSelected equal to the panel's visibility, so negating it flips
    // the panel.
    activity.setLibraryViewShow(!activity.ll_task_lib.isSelected)
}

/**
 * Ignore closes the dialog and publishes without a subject. Choose closes it and opens subject
 * selection without publishing.
 */
private fun emptySubjectTipReadyListener(activity: PublishTaskActivity) =
        object : CustomDialogFragment.OnRootViewReadyListener() {
            override fun rootView(rootView: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                rootView.findViewById<View>(R.id.tv_ignore)?.setOnClickListener {
                    dialog.dismiss()
                    activity.normalPublish()
                }
                rootView.findViewById<View>(R.id.tv_choose)?.setOnClickListener {
                    dialog.dismiss()
                    ChooseSubjectActivity.actionStart(activity)
                }
            }
        }

/**
 * Only the cancel button is wired here, and it just closes the sheet.
 */
private fun reminderTimeReadyListener(activity: PublishTaskActivity) =
        object : CustomDialogFragment.OnRootViewReadyListener() {
            override fun rootView(rootView: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                rootView.findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }

/**
 * Declining the notice suggestion leaves the form unchanged. Because the tip flag is already set,
 * the next publish tap publishes normally.
 */
private val correctionNoticeCancelAction: () -> Unit = {}

/**
 * Only closes the exit dialog, so the user keeps editing.
 */
private val onBackCancelListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }

// Orders images the same way as the picked uris
private fun imageOrderComparator(paths: List<String?>) = Comparator<Image> { first, second ->
    paths.indexOf(first.path) - paths.indexOf(second.path)
}
