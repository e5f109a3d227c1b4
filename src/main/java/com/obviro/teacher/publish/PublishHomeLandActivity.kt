/*
 * Runs one screen where a teacher writes a notice or a share board, either new or editing an
 * existing one, and then publishes it. onCreate wires the pieces in order: presenter setup, intent
 * data, the new or edit view, then listeners. The body can take text, up to nine images or a
 * single link, and the code never keeps images and a link together. The publish button checks its
 * conditions and hands a PublishNoticeObject to the presenter. The presenter reports back through
 * onPublishBoard or onUpdateBoard, which show a success panel or leave the screen with result OK.
 * A side panel pages through example entries that can fill the form.
 */
package com.obviro.teacher.publish

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.joooonho.SelectableRoundedImageView
import com.obviro.library.Prefs
import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.api.CreateBoardMutation
import com.obviro.library.api.ExamplesQuery
import com.obviro.library.api.NoticeQuery
import com.obviro.library.api.StudentsQuery
import com.obviro.library.api.UpdateBoardMutation
import com.obviro.library.api.type.ActivityDescriptionExampleGradeEnum
import com.obviro.library.api.type.BoardEnum
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.InspirationCategoryTypeEnum
import com.obviro.library.api.type.InspirationTypeEnum
import com.obviro.library.api.type.NoticeMethodEnum
import com.obviro.library.api.type.RemindObjectEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.browser.BrowserActivity
import com.obviro.teacher.browser.CollectCenter
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.api.RestApi
import com.obviro.teacher.components.base.DataListener
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.HomeTaskClassification
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.IndexPointEnum
import com.obviro.teacher.components.data.IndexPointsData
import com.obviro.teacher.components.data.NoticeLibTabData
import com.obviro.teacher.components.data.PointsDetailData
import com.obviro.teacher.components.data.PublishNoticeObject
import com.obviro.teacher.components.data.PublishNoticeVisibleType
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.diffCallbacks.ImageDiffCallback
import com.obviro.teacher.components.mvp.IBaseView
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.network.UrlUtil
import com.obviro.teacher.components.utils.BitmapUtils
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.GlideLoader
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.Position
import com.obviro.teacher.components.utils.ShareTarget
import com.obviro.teacher.components.utils.SizeFilter
import com.obviro.teacher.components.utils.WXSocialShare
import com.obviro.teacher.components.utils.checkContextCanShowDialog
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.setCustomDrawable
import com.obviro.teacher.components.utils.toInspiration
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.components.widgets.dialogs.ProgressDialog
import com.obviro.teacher.example.ExampleActivity
import com.obviro.teacher.home.garden.select.SelectGardenLibraryUtil
import com.obviro.teacher.home.homeland.HomeLandCategoryAdapter
import com.obviro.teacher.home.homeland.library.HomelandLibraryContract
import com.obviro.teacher.home.homeland.library.HomelandLibraryPresenter
import com.obviro.teacher.home.inspiration.InspirationDetailActivity
import com.obviro.teacher.home.inspiration.domain.model.Inspiration
import com.obviro.teacher.publish.reminder.RemindTime
import com.obviro.teacher.upload.PublishType
import com.umeng.analytics.MobclickAgent
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy

import io.reactivex.functions.Consumer

import java.io.InterruptedIOException
import java.util.Collections

import kotlinx.android.synthetic.main.activity_publish_notice.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as the view for two presenters: the inherited publish presenter, which handles
 * kindergartens, students, upload and submit, and the library presenter, which handles example
 * categories and pages.
 */
class PublishHomeLandActivity : BasePublishActivity(), PublishContract.IView,HomelandLibraryContract.View {
    /**
     * The request codes here share onActivityResult with CHOOSE_IMAGE and the two chooser
     * activities' REQUEST_CODE values, so each value must stay distinct.
     */
    companion object {
        const val BROWSER_IMAGE = 31102
        const val ADD_LINK = 31103
        const val CHOOSE_REMIND_TIME = 31104
        const val SPAN_COUNT = 3
        /**
         * Static hand-off slot: a caller sets it before starting the screen with fromInspiration,
         * and library item selection overwrites it. onDestroy clears it, so it is shared by every
         * instance until that point.
         */
        var INSPIRATION: Inspiration? = null
        /**
         * Static hand-off for fromGardenLibrary starts; initView reads its title, content, link
         * and images, and onDestroy clears it.
         */
        var GARDEN_LIBRARY : SelectGardenLibraryUtil.SelectedGardenLibrary? = null
        /**
         * Launches for a result so the caller sees RESULT_OK from publishFinishExit. This is the
         * only starter that passes inspirationCollectionId, which is sent with the board when it
         * is not blank.
         */
        fun start(
            context:Activity,
            landType:BoardTagEnum,
            fromInspiration:Boolean = false,
            fromGardenLibrary:Boolean = false,
            requestCode:Int = 0,
            inspirationCollectionId:String = "") {
            val intent = Intent(context,PublishHomeLandActivity::class.java)
            intent.putExtra("landType",landType)
            intent.putExtra("fromInspiration",fromInspiration)
            intent.putExtra("fromGardenLibrary",fromGardenLibrary)
            intent.putExtra("inspirationCollectionId",inspirationCollectionId)
            context.startActivityForResult(intent, requestCode)
        }
        /**
         * Plain start with no result. goLibrary makes initLibraryView open the example list at
         * once.
         */
        fun actionStart(context: Context,landType: BoardTagEnum,fromInspiration: Boolean = false,
                        fromGardenLibrary:Boolean = false,goLibrary:Boolean = false) {
            val intent = Intent(context, PublishHomeLandActivity::class.java)
            intent.putExtra("landType",landType)
            intent.putExtra("fromInspiration",fromInspiration)
            intent.putExtra("fromGardenLibrary",fromGardenLibrary)
            intent.putExtra("goLibrary",goLibrary)
            context.startActivity(intent)
        }
        /**
         * Edit-mode entry: sends no landType, because initEditView reads type, tag, text, images,
         * students and remind time from the board JSON.
         */
        fun editStart(context: Context,isEdit:Boolean, noticeJson:String) {
            val intent = Intent(context, PublishHomeLandActivity::class.java)
            intent.putExtra("isEdit",isEdit)
            intent.putExtra("noticeJson", noticeJson)
            context.startActivity(intent)
        }
        /**
         * Returns an intent that carries only the land type, so every other flag takes its default
         * false value when read.
         */
        fun newIntent(context: Context, landType: BoardTagEnum): Intent {
            val intent = Intent(context, PublishHomeLandActivity::class.java)
            intent.putExtra("landType", landType)
            return intent
        }
        const val LINK_COPY_DELAY = 7000L
    }
    private lateinit var imageAdapter: PublishUploadImageAdapter
    internal lateinit var noticeType : BoardEnum
    private var hadPublishNotice = false
    private var isEdit = false
    private var noticeId : String? = null
    /**
     * Placeholder bitmap for the link card image. It is decoded once per activity instance, when
     * the field is set up.
     */
    internal val linkHolder = BitmapFactory.decodeResource(App.instance.resources, R.mipmap.pic_place_link)//  默认图片
    /**
     * Set while a pasted URL is being checked on the server. While it is set, checkClipBoard
     * offers no further paste tips, and pasteLink's error handler clears it.
     */
    internal var mIsCheckUrl = false
    private lateinit var categoryAdapter: HomeLandCategoryAdapter
    private lateinit var exampleLibraryAdapter: ExampleLibraryAdapter
    private lateinit var noticeLibraryTabAdapter: NoticeLibraryTabAdapter
    private var currentLibTabPositoin = 0
    /**
     * Together with isHasMore this guards the scroll listener, so at most one next-page request is
     * in flight at a time.
     */
    private var isAutoLoadingMore = false
    private var isHasMore = false
    /**
     * Every image in the body: picker images with Origin.NORMAL and library or edited-board images
     * with Origin.LIBRARY.
     */
    private var imageList = ArrayList<Image>()
    /**
     * URIs last returned by the image picker. They are passed back as preselected items, and paths
     * in imageList are matched against their string form.
     */
    private var uriList = ArrayList<Uri>()
    internal var mLink : Link? = null
    /**
     * Resolved on first access and then fixed for the life of the activity; a null class id
     * becomes an empty string.
     */
    private val clazzId by lazy { UserManager.clazzId ?: "" } //  选中班级id
    /**
     * Seconds before the automatic reminder; the default 60*60*3 is 10800, which refreshRemindTime
     * shows as "3h".
     */
    internal var autoRemindAt : Int? = 60*60*3
    private var remindTime = RemindTime(App.instance.getString(R.string.three_hours_later), autoRemindAt, true)
    private lateinit var landType : BoardTagEnum
    private var mWindowHeight = 0    //全屏高度
    internal var softKeyboardHeight = 0
    private var kindergartens = ArrayList<KindergartenData>()
    private var mClipManager: ClipboardManager? = null
    /**
     * Null when the kindergarten chooser returned no data; read as true only when explicitly true.
     */
    private var isAllKindergartensSend : Boolean? = false
    private var noticeClazzId : String? = null
    private var clazzName : String? = UserManager.clazzName
    /**
     * Gets "id," appended for each inspiration that is loaded. The publish click sends that id
     * only when the text splits into exactly two parts, meaning exactly one load.
     */
    private var inspirationSampleId = StringBuilder("")
    private var inspirationCollectionId : String? = null
    private var gradeLevel = ActivityDescriptionExampleGradeEnum.SMALL
    private val mHomelandLibraryPresenter by lazy { HomelandLibraryPresenterFactory() }
    private var visibleType = PublishNoticeVisibleType.AllKindergarten
    private val mSocialShare = WXSocialShare()
    private var mHadShowPasteTip = false
    /**
     * Ids of students attached to the board being edited, both confirmed and unconfirmed.
     * setCurrentClazzStudents uses it to mark them as already chosen.
     */
    private val hadSelectList = ArrayList<String>()
    private var hasSetLibView = false//    判断是否已设置范例库面板高度
    private var permissionDialog : DialogFragment? = null
    /**
     * Becomes false after any denial and is never set back, so later permission requests skip the
     * delayed description dialog.
     */
    private var showPermissionDialog = true
    /**
     * Guards against double submission. The publish click sets it and publishFinish clears it.
     */
    override var isWaiting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initPresenter runs before initData because initData calls presenter.getAllKindergartens.
        // initData runs before either view setup because both read noticeType and landType.
        setContentView(R.layout.activity_publish_notice)
        initPresenter()
        isEdit = intent.getBooleanExtra("isEdit",false)
        initData()
        // In edit mode initData skips the intent land type, and initEditView sets noticeType and
        // landType from the board JSON instead.
        if(isEdit) {
            initEditView()
        }else {
            initView()
        }
        initListener()
        // Upload progress for the HOMELAND type reaches this screen through mPublishListener until
        // onDestroy unregisters it.
        PublishManager.registerPublishListener(PublishType.HOMELAND,mPublishListener)
        mClipManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        mSocialShare.onCreate(this)
    }

    private fun initListener() {
        // The global layout listener measures the soft keyboard height, which is used to size the
        // library panel.
        val view = window.decorView
        view.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
        finish_publish_notice?.setOnClickListener {
            onBackPressed()
        }
        // Opens the help page stored in preferences for the current board type and logs a click
        // event tagged notice or share.
        publish_land_sample?.setOnClickListener {
            val map = HashMap<String,String>()
            val sampleUrl =
            if (noticeType == BoardEnum.NOTICE){
                map["help"] = "notice"
                Prefs.getString(DocumentEnum.NOTICE_PREVIEW.toString())
            } else{
                map["help"] = "share"
                Prefs.getString(DocumentEnum.SHARE_PREVIEW.toString())
            }
            WebActivity.start(this,sampleUrl)
            MobclickAgent.onEvent(this,"t_app_help_click",map)
        }
        // Caps the title input at 40 through SizeFilter.
        publish_notice_title.filters = arrayOf(SizeFilter(40))
        // Checks run in a fixed order and each one stops on failure: graduated class, disabled
        // co-education, class limit, empty title, no content and no images, unfinished uploads, no
        // network, already waiting. Only after all pass is the shared publish object filled and
        // sent.
        publish_action_notice?.setClick {
            val kind = UserManager.currentKind
            val maxClazzLimitation = kind?.maxClazzLimitation() ?: 0
            val currentClazzsCount = kind?.currentClazzsCount() ?: 0
            val isGraduated = UserManager.currentClazz?.isGraduated()
            if (isGraduated == true){
                DialogUtil.showGraduatedDialog(supportFragmentManager)
                return@setClick
            }else{
                val disable = UserManager.currentKindergartenCoEducationDisable
                if (disable == true){
                    DialogUtil.showExpriedDialog(this,supportFragmentManager)
                    return@setClick
                }
            }
            // A limit below 1 skips this check. For example, with max 5 and 6 current classes the
            // limit dialog is shown; with max 0 and 6 classes it is not.
            if (1 <= maxClazzLimitation && currentClazzsCount > maxClazzLimitation){
                DialogUtil.showClazzLimitDialog(this,currentClazzsCount,maxClazzLimitation,
                    supportFragmentManager)
                return@setClick
            }
            if (publish_notice_title.text.trim().isEmpty()){
                ToastUtils.toast(getString(R.string.input_title))
                return@setClick
            }
            // Blank content is allowed only when at least one image is attached; a link by itself
            // does not count.
            if (publish_notice_content.text.trim().isEmpty() && imageList.size == 0) {
                ToastUtils.toast(getString(R.string.publish_notice_tip))
                return@setClick
            }
            if (!PublishManager.uploadSuccess(imageAdapter.currentItems)) {
                ToastUtils.toast(getString(R.string.wait_notice_upload))
                return@setClick
            }
            if (!NetWorkUtil.checkNetwork()) return@setClick
            if (isWaiting) return@setClick
            // Set before the presenter call; publishFinish clears it again on either outcome.
            isWaiting = true
            val obj = presenter.publishObject as PublishNoticeObject
            obj.title = publish_notice_title.text.toString()
            obj.content = publish_notice_content.text.toString()
            obj.images = imageList
            obj.boardTag = landType
            obj.boardType = noticeType
            obj.link = mLink
            // This assignment is replaced just below. With text "a," the split gives ["a",""], two
            // parts, so "a" is sent; after two loads "a,b," splits into three parts and the id is
            // cleared.
            obj.inspirationId = INSPIRATION?.id
            obj.kindergartenLibraryId = GARDEN_LIBRARY?.id
            obj.remindTime = remindTime
            if (inspirationSampleId.split(",").size != 2){
                obj.inspirationId = null
            }else{
                obj.inspirationId = inspirationSampleId.split(",")[0]
            }
            if (!inspirationCollectionId.isNullOrBlank()){
                obj.inspirationCollectionId = inspirationCollectionId
            }
            // An update needs noticeId, which comes from the edit JSON; without it the click ends
            // here.
            if (isEdit) {
                presenter.updateNotification(obj,noticeId ?: return@setClick)
            }
            else {
                presenter.publishNotification(obj)
            }
        }
        // Any touch on the scroll area hides the publish-failure banner and returns false, so the
        // scroll still receives the touch.
        content_scroll_notice?.setOnTouchListener { _, _ ->
            if (tip_publish_fail.visibility == View.VISIBLE){
                tip_publish_fail.visibility = View.GONE
            }
            false
        }
        // The link entry opens the add-link screen only while there are no images; otherwise it
        // shows the image/link conflict dialog.
        ll_link?.setOnClickListener {
            if (imageList.size == 0){
                hidePasteTip()
                AddLinkActivity.start(this,mLink?.url,ADD_LINK)
            }else{
                showConflictDialog()
            }
        }
        link_layout?.setOnClickListener {
            AddLinkActivity.start(this,mLink?.url,ADD_LINK)
        }
        link_card?.setOnClickListener {
            WebActivity.start(this,mLink?.url)
        }
        // Retry resends the publish object with just the NORMAL images that have not reached 100
        // percent progress. Library images are always created at 100, so they never qualify.
        re_upload?.setClick {
            if (!NetWorkUtil.checkNetwork()) return@setClick
            task_layout?.visibility = View.GONE
            val images = imageAdapter.currentItems.filter { it.origin == Image.Origin.NORMAL && it.progress != 100 }
            val publish = presenter.publishObject as PublishNoticeObject
            publish.images = images as ArrayList<Image>
            presenter.publishNotification(publish)
        }
        // Discards the same set of unfinished NORMAL images, removes their picker URIs so the
        // picker no longer preselects them, and redraws the grid.
        delete_upload?.setClick {
            task_layout?.visibility = View.GONE
            val obj = presenter.publishObject
            val images = imageAdapter.currentItems.filter { it.origin == Image.Origin.NORMAL && it.progress != 100 }
            obj.images = imageList
            for (image in images) {
                val uri = uriList.firstOrNull { it.toString() == image.path }
                if (uri != null) {
                    uriList.remove(uri)
                }
            }
            imageList.removeAll(images)
            setImages(imageList)
        }
        // Chooses the audience screen: in edit mode, students of the board's own class; inside
        // class range, the current class; otherwise the kindergarten chooser when there are at
        // least two kindergartens, and the student chooser with no class id when there are fewer.
        publish_way?.setOnClickListener {
            if(isEdit) {
                ChooseStudentsActivity.actionStart(this,false,noticeClazzId,isEdit)
            }else {
                if(UserConfig.inClazzRange) {
                    ChooseStudentsActivity.actionStart(this,false,UserManager.clazzId,isEdit)
                }else {
                    if (kindergartens.size >= 2) {
                        ChooseKindergartenActivity.actionStart(this, isAllKindergartensSend)
                    } else {
                        ChooseStudentsActivity.actionStart(this, false,null,isEdit)
                    }
                }
            }
        }
        remind_layout?.setOnClickListener {
            showReminderTimeDialog()
        }
        publish_notice_content?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Shows the content length as a live counter; a null Editable shows the text "null".
            override fun afterTextChanged(s: Editable?) {
                tv_content_count?.text = s?.length.toString()
            }

        })
        ll_picture?.setClick {
            chooseImagePublish()
        }
    }

    // 展示提醒时间选择弹窗
    private fun showReminderTimeDialog(){
        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(true).setResId(R.layout.dialog_choose_reminder_time)
            .setNoTitle(true)
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setAnimationId(R.anim.dialog_enter_bottom)
            .setWidthPercentage(1.0f)
            .setOnRootViewReadyListener(ReminderTimeDialogListener(this))
            .show(supportFragmentManager)
    }

    /**
     * Stores the kindergarten list that publish_way routing and initPublishWayView use. The label
     * is recalculated here only outside class range.
     */
    override fun setAllKindergartens(kindergartens: ArrayList<KindergartenData>) {
        super.setAllKindergartens(kindergartens)
        this.kindergartens = kindergartens
        if (!UserConfig.inClazzRange){
            initPublishWayView()
        }
    }
    //  填入链接卡片，已有图片或链接时不处理
    private fun copyLink(linkurl : String?,linkTitle : String?,linkImgUrl : String?){
        if(linkurl.isNullOrEmpty()) return
        if(imageList.isNotEmpty()){
            ToastUtils.toast(getString(R.string.cant_use_link_exist_images))
            return
        }
        if (mLink != null) return
        link_layout?.visibility = View.VISIBLE
        // The card image loads from linkImgUrl and shows linkHolder until the load finishes.
        link_card?.findViewById<SelectableRoundedImageView>(R.id.land_link_image)?.loadUrl(ImageOptions(linkImgUrl,placeholder = linkHolder))
        link_card?.findViewById<EmojiAppCompatTextView>(R.id.land_link_text)?.text = linkTitle
        link_content?.text = linkurl
        mLink = Link()
        mLink?.url = linkurl
        mLink?.title = linkTitle
        mLink?.imageUrl = linkImgUrl
        // The remove button is wired here each time a card is filled.
        remove_link?.setOnClickListener {
            removeLink()
        }
        image_list_homeland?.visibility = View.GONE
    }

    private fun initData() {
        // The kindergarten list comes back asynchronously through setAllKindergartens.
        presenter.getAllKindergartens()
        visibleType = if (UserConfig.inClazzRange) PublishNoticeVisibleType.AllClazz else PublishNoticeVisibleType.AllKindergarten
        if (!isEdit){
            // Needed by initView, initCategory and initLibraryView, so this must run before them.
            // The cast fails if a new-board start omits landType.
            landType = intent.getSerializableExtra("landType") as BoardTagEnum
            inspirationCollectionId = intent.getStringExtra("inspirationCollectionId")
            noticeType = HomelandType.getBoardEnum(landType)
        }
        // Maps the user's grade level to the example filter: 3 gives MEDIUM, 4 gives LARGE, and
        // any other value, including null, gives SMALL.
        gradeLevel = when(UserManager.gradeLevel){
            3 -> {
                ActivityDescriptionExampleGradeEnum.MEDIUM
            }
            4 -> {
                ActivityDescriptionExampleGradeEnum.LARGE
            }
            else -> {
                ActivityDescriptionExampleGradeEnum.SMALL
            }
        }
    }

    /**
     * 编辑状态下，初始化内容
     */
    private fun initEditView(){
        // The JSON must parse as NoticeQuery.Board; noticeId, noticeType and landType all come
        // from it, and the publish and audience flows use them later.
        val noticeJson = intent.getStringExtra("noticeJson")
        val notice = Gson().fromJson(noticeJson,NoticeQuery.Board::class.java)
        noticeId = notice.id()
        noticeType = notice.type()
        landType = notice.tag()
        publish_action_notice.text = getString(R.string.finish)
        // The share title uses the class of the first unconfirmed student, else the first
        // confirmed student, else the current user's class.
        clazzName =
            if ((notice.confirmDetail().unconfirmedStudents()?.size ?: 0) > 0) notice.confirmDetail().unconfirmedStudents()?.get(0)?.clazz()?.name()
            else if ((notice.confirmDetail().confirmedStudents()?.size ?: 0) > 0) notice.confirmDetail().confirmedStudents()?.get(0)?.clazz()?.name()
            else UserManager.clazzName
        val drawableSize = DensityUtil.dip2px(16f)
        tip_publish_fail.setCustomDrawable(R.mipmap.ic_waring_white,Position.LEFT,drawableSize,drawableSize)
        imageAdapter = PublishUploadImageAdapter(this)
        image_list_homeland?.layoutManager = GridLayoutManager(this, SPAN_COUNT)
        image_list_homeland?.let { recyclerView ->
            imageAdapter.setHasStableIds(true)
            recyclerView.adapter = imageAdapter
        }
        image_list_homeland?.itemAnimator = DefaultItemAnimator()
        //  初始化标题以及顶部范例标题
        if (noticeType == BoardEnum.NOTICE){
            title_publish_homeland?.text = getString(R.string.publish_notice)
            publish_land_sample?.text = getString(R.string.see_notice_sample)
            tv_lib?.text = getString(R.string.notice_library)
        }else{
            title_publish_homeland?.text = getString(R.string.publish_share)
            publish_land_sample?.text = getString(R.string.see_share_sample)
            tv_lib?.text = getString(R.string.share_library)
        }
        // initLibraryView shows the panel, and the end of this method hides it again.
        initLibraryView()
        initCategory()
        publish_notice_title.setText(notice.title())
        publish_notice_content.setText(notice.content())
        tv_content_count?.let {
            it.text = publish_notice_content.text?.length.toString()
        }
        // copyLink runs before the images are added, so its no-images check passes even for a
        // board that has both a link and images.
        if (!notice.linkUrl().isNullOrEmpty()){
            copyLink(notice.linkUrl(),notice.linkTitle(),notice.linkImageUrl())
        }
        notice.images()?.let {
            imageList.clear()
            for (imageFragment in it){
                // Images already on the board are marked LIBRARY with progress 100, so
                // uploadSuccess treats them as finished and retry or delete leaves them alone.
                imageList.add(Image(
                    id = imageFragment.id(),
                    path = imageFragment.url(),
                    rotation = imageFragment.rotation().toFloat(),
                    width = imageFragment.width().toInt(),
                    height = imageFragment.height().toInt(),
                    progress = 100,
                    origin = Image.Origin.LIBRARY
                ))
            }
            setImages(imageList)
        }
        refreshCategoryAdpter()
        // Confirmed and unconfirmed students are both collected, because setCurrentClazzStudents
        // marks every student in this list as already chosen.
        notice.confirmDetail().confirmedStudents()?.let {
            for (student in it){
                student.id()?.let{ id -> hadSelectList.add(id) }
            }
        }
        notice.confirmDetail().unconfirmedStudents()?.let {
            for (student in it){
                student.id()?.let{ id -> hadSelectList.add(id) }
            }
        }
        noticeClazzId = notice.clazz()?.id()
        // Loading the board's class students triggers setCurrentClazzStudents, which then sets the
        // audience label.
        noticeClazzId?.let {
            presenter.getCurrentClazzStudents(it)
        }
        autoRemindAt = notice.lastAutoRemindAt()
        // Rebuilds the stored reminder. For example, 7200 seconds is 2 hours, shown as the
        // many-hours label. A value under 3600, or null, gives the no-remind choice with no
        // seconds, and its flag is true only when the stored value is exactly 0.
        val hours = (autoRemindAt ?: 0)/3600
        remindTime =
            if (hours > 0) RemindTime(App.instance.getString(R.string.many_hours_later,hours),autoRemindAt,true)
            else RemindTime(getString(R.string.no_remind),null,autoRemindAt == 0)
        refreshRemindTime(remindTime)
        setLibraryViewShow(false)
    }

    /**
     * Resets each student's isSelected, sets hadSelect for ids in hadSelectList and counts them. A
     * group is marked fully chosen when none of its students lacks hadSelect, which is also true
     * for an empty group.
     */
    override fun setCurrentClazzStudents(students: ArrayList<StudentGroup>) {
        super.setCurrentClazzStudents(students)
        val temStudents = ArrayList<StudentGroup>()
        temStudents.addAll(students)
        var chosenCount = 0
        for (group in temStudents) {
            group.students?.withEach {
                isSelected = false
                if (hadSelectList.contains(studentId)){
                    hadSelect = true
                    chosenCount ++
                }
            }
            group.hadSelect = group.students.none { !it.hadSelect }
        }
        // Hands the marked groups to the presenter; its student list later feeds the remind-again
        // action.
        presenter.setChooseStudents(temStudents, UserManager.kindId ?: "",isEdit)
        if(isEdit){
            // When editing, the label reads "all class" only when the chosen count equals the size
            // of the first group; otherwise it shows the count of chosen students.
            visibleType =
                if (temStudents.first().students.size == chosenCount) PublishNoticeVisibleType.AllClazz
                else PublishNoticeVisibleType.PartOfStudents
            refreshPublishWayView(chosenCount)
        }
    }

    private fun initView() {
        val drawableSize = DensityUtil.dip2px(16f)
        tip_publish_fail.setCustomDrawable(R.mipmap.ic_waring_white,Position.LEFT,drawableSize,drawableSize)
        imageAdapter = PublishUploadImageAdapter(this)
        image_list_homeland?.layoutManager = GridLayoutManager(this, SPAN_COUNT)
        image_list_homeland?.let { recyclerView ->
            imageAdapter.setHasStableIds(true)
            recyclerView.adapter = imageAdapter
        }
        image_list_homeland?.itemAnimator = DefaultItemAnimator()
        // Sets the initial audience label from visibleType, which initData chose from class range,
        // with a count of 0.
        refreshPublishWayView(0)
        //  初始化标题以及顶部范例标题
        if (noticeType == BoardEnum.NOTICE){
            title_publish_homeland?.text = getString(R.string.publish_notice)
            publish_land_sample?.text = getString(R.string.see_notice_sample)
            tv_lib?.text = getString(R.string.notice_library)
        }else{
            title_publish_homeland?.text = getString(R.string.publish_share)
            publish_land_sample?.text = getString(R.string.see_share_sample)
            tv_lib?.text = getString(R.string.share_library)
        }
        initLibraryView()
        initCategory()
        val landTitle = getString(getLandTypeStr())
        publish_notice_content?.requestFocus()
        val fromInspiration = intent.getBooleanExtra("fromInspiration",false)
        val fromGardenLibrary = intent.getBooleanExtra("fromGardenLibrary",false)
        // Picks the starting content: an inspiration if one was passed, else the garden library
        // entry, else the category's default title. The first two also close the library panel.
        if (fromInspiration){
            loadFromInspiration()
        }else if (fromGardenLibrary){
            val gardenLibrary = GARDEN_LIBRARY
            val title = gardenLibrary?.title
            val content = gardenLibrary?.content
            publish_notice_title?.setText(title)
            publish_notice_content?.setText(content)
            //  将光标移到内容末尾
            publish_notice_content?.setSelection(publish_notice_content?.text?.length ?: 0)
            tv_content_count?.let {
                it.text = publish_notice_content.text?.length.toString()
            }
            setLibraryViewShow(false)
            // copyLink runs before the images are added here too, so an entry with both a link and
            // images shows both.
            GARDEN_LIBRARY?.let { copyLink(it.linkUrl,it.linkTitle,it.linkImageUrl) }
            GARDEN_LIBRARY?.images?.let {
                imageList.clear()
                for (imageFragment in it){
                    imageList.add(Image(
                        id = imageFragment.id,
                        path = imageFragment.url,
                        rotation = imageFragment.rotation,
                        width = imageFragment.width,
                        height = imageFragment.height,
                        progress = 100,
                        origin = Image.Origin.LIBRARY
                    ))
                }
                setImages(imageList)
            }
        } else {
            //  使用分类默认标题
            publish_notice_title?.setText(landTitle)
        }
    }

    /**
     * Category data depends on noticeType. Selecting a category replaces landType and overwrites
     * the title with that category's text, even if the user has typed one.
     */
    private fun initCategory() {
        category_recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        categoryAdapter = HomeLandCategoryAdapter(this)
        category_recyclerview.adapter = categoryAdapter
        if (noticeType == BoardEnum.NOTICE)
            categoryAdapter.setItems(HomelandData.getNoticeDataList()
                ,HomeLandCategoryAdapter.LandDiffCallback(categoryAdapter.currentItems, HomelandData.getNoticeDataList()))
        else
            categoryAdapter.setItems(HomelandData.getShareDataList(),
                HomeLandCategoryAdapter.LandDiffCallback(categoryAdapter.currentItems, HomelandData.getShareDataList()))
        refreshCategoryAdpter()
        categoryAdapter.setOnItemClickListener(object : HomeLandCategoryAdapter.OnItemClickListener{
            override fun onSelect(data: HomelandData) {
                landType = data.tag
                publish_notice_title?.setText(data.textResId)
            }
        })
    }

    /**
     * Exactly the items whose tag equals landType are marked selected, followed by a full redraw.
     * This runs again whenever landType is changed from outside the adapter.
     */
    private fun refreshCategoryAdpter() {
        categoryAdapter.currentItems.withEach {
            isSelected = tag == landType
        }
        categoryAdapter.notifyDataSetChanged()
    }

    /**
     * onBackPressed compares the title against this default to decide whether there is anything to
     * lose.
     */
    private fun getLandTypeStr(): Int = HomelandType.getTextRes(landType)
    /**
     * 灵感分享笔记数据填入
     */
    private fun loadFromInspiration() {
        // Reads the static INSPIRATION and returns early when it is null. The title is replaced,
        // the content is appended to what is already typed, and the category follows the
        // inspiration's tag when it has one.
        val inspiration = INSPIRATION ?: return
        inspirationSampleId.append(inspiration.id + ",") // 用于区分是否使用该灵感分享笔记，不更改可将inspirationId 发送至后端
        val fragments = INSPIRATION?.fragment?.inspirationUnionFragment()?.fragments()
        val titleBuffer = StringBuilder()
        val contentBuffer = StringBuilder().append(publish_notice_content.text)
        when (INSPIRATION?.type) {
            InspirationTypeEnum.NOTICE -> {
                fragments?.inspirationNotice()?.let {
                    if (it.tag() != null) {
                        landType = it.tag()
                        refreshCategoryAdpter()
                    }
                }
                titleBuffer.append(fragments?.inspirationNotice()?.title())
                contentBuffer.append(fragments?.inspirationNotice()?.content())
                fragments?.inspirationNotice()?.let { copyLink(it.linkUrl(),it.linkTitle(),it.linkImgUrl()) }
            }
            InspirationTypeEnum.SHARE -> {
                fragments?.inspirationShare()?.let {
                    if (it.tag() != null) {
                        landType = it.tag()
                        refreshCategoryAdpter()
                    }
                }
                titleBuffer.append(fragments?.inspirationShare()?.title())
                contentBuffer.append(fragments?.inspirationShare()?.content())
                fragments?.inspirationShare()?.let { copyLink(it.linkUrl(),it.linkTitle(),it.linkImgUrl())  }
            }
            else -> {
            }
        }
        publish_notice_title?.setText(titleBuffer.toString())
        publish_notice_content?.setText(contentBuffer.toString())
        tv_content_count?.let {
            it.text = publish_notice_content.text?.length.toString()
        }
        setLibraryViewShow(false)
        refreshTextSelection()

        // Images are skipped when a link is already set, including one copied from this same
        // inspiration just above.
        if (mLink != null && INSPIRATION?.images?.isNotEmpty() == true) {
            ToastUtils.toast(getString(R.string.cant_use_images_exist_link))
            return
        }
        INSPIRATION?.images?.let { images ->
            for (image in images){
                // Adds inspiration images only while the list holds fewer than nine. For example,
                // with 7 existing and 4 incoming, 2 are added.
                if(imageList.size < 9){
                    imageList.add(image)
                }
            }
        }
        setImages(imageList)
    }

    /**
     * 范例库相关初始化
     */
    private fun initLibraryView() {
        val categoryType =
            if (noticeType == BoardEnum.NOTICE) InspirationCategoryTypeEnum.NOTICE
            else InspirationCategoryTypeEnum.SHARE
        // With goLibrary the example list opens at once, on top of this screen.
        if (intent.getBooleanExtra("goLibrary",false)){
            ExampleActivity.start(this,categoryType,true)
        }
        tv_more_lib?.setClick {
            ExampleActivity.start(this,categoryType,true)
        }
        rv_lib_tab.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        noticeLibraryTabAdapter = NoticeLibraryTabAdapter(this)
        rv_lib_tab.adapter = noticeLibraryTabAdapter
        noticeLibraryTabAdapter.setOnItemClickListener(object :
            NoticeLibraryTabAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                currentLibTabPositoin = position
                loadNoticeLibrary(position, true)
            }
        })
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_lib.layoutManager = layoutManager
        exampleLibraryAdapter = ExampleLibraryAdapter(this)
        rv_lib.adapter = exampleLibraryAdapter
        // Prefetches the next page when the last visible row is within five of the end. For
        // example, with 20 items and row 15 visible, 15+5 >= 20 triggers the load. The flags allow
        // only one request at a time, and none after the final page.
        rv_lib.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //  提前5个item拉取数据
                if (layoutManager.findLastVisibleItemPosition() + 5 >= exampleLibraryAdapter.itemCount
                    && !isAutoLoadingMore && isHasMore
                ){
                    isAutoLoadingMore = true
                    loadNoticeLibrary(currentLibTabPositoin,false)
                }
            }
        })
        exampleLibraryAdapter.setOnItemClickListener(object : ExampleLibraryAdapter.OnItemClickListener{
            // Using an example logs the use, puts it into the static INSPIRATION slot, fills the
            // form and closes the panel. Because every load appends to inspirationSampleId, a
            // second use stops any inspiration id from being sent.
            override fun onItemSelect(item: ExamplesQuery.Edge) {
                val fragment = item.node()?.fragments()?.unionExampleFragment()
                val baseFragment = fragment?.fragments()?.baseExampleFragment()
                mHomelandLibraryPresenter.createUseLog(baseFragment?.id()?:"",clazzId,
                    UserManager.gradeId ?: "")
                INSPIRATION = fragment?.toInspiration()
                loadFromInspiration()
                setLibraryViewShow(false)
            }

            override fun onItemClick(item: ExamplesQuery.Edge) {
                val inspiration = item.node()?.fragments()?.unionExampleFragment()?.toInspiration()
                inspiration?.id?.let {
                    InspirationDetailActivity.start(
                        it,
                        this@PublishHomeLandActivity,
                        clazzId,
                        false, "", "", false, "noticePublishPage", null, true
                    )
                }
            }
        })
        ll_homeland_lib.setOnClickListener(LibraryViewClickListener(this))
        // The panel starts shown and the tabs load. loadCategoryTypes then selects the first tab
        // and fetches its first page.
        setLibraryViewShow(true)
        if (noticeType == BoardEnum.NOTICE){
            mHomelandLibraryPresenter.getCategoryTypes(InspirationCategoryTypeEnum.NOTICE)
        }else{
            mHomelandLibraryPresenter.getCategoryTypes(InspirationCategoryTypeEnum.SHARE)
        }
    }

    private fun initPresenter() {
        mHomelandLibraryPresenter.attachView(this)
        // The shared presenter is reset and given a new PublishNoticeObject; the publish click and
        // the image flows all write into that one object.
        presenter.reset()
        presenter.publishObject = PublishNoticeObject()
        presenter.getChildren(clazzId, object : DataListener<List<Any>> {
            override fun onComplete(result: List<Any>) {
                val students = result.filterIsInstance<StudentsQuery.Student>()
                val args = students.map {
                    Child(id = it.id() ?: "",
                        avatar = it.avatarUrl() ?: "",
                        name = it.name() ?: "",
                        number = it.id() ?: "")
                }
                // When the class's children arrive, the collect center is seeded with them and the
                // current images, which are usually still empty at this point.
                CollectCenter.getCleanInstance(ArrayList(args),imageList,imageList.firstOrNull()?.video,OnCompleteAction)
            }
        })
    }
    //  根据软键盘高度设置范例库面板高度
    private fun setLibraryViewHeight(){
        // Writes the measured keyboard height into the panel's layout params so the panel occupies
        // the keyboard's space. It does nothing while no keyboard height is known.
        if (!hasSetLibView && softKeyboardHeight > 0){
            val llLibView = ll_lib_view
            val layout = llLibView.layoutParams as LinearLayout.LayoutParams
            layout.height = softKeyboardHeight
        }
    }
    /**
     * 设置范例库是否展示
     */
    internal fun setLibraryViewShow(isShow : Boolean){
        // The panel's visibility, the icon, the label colour and the toggle's selected state
        // always change together.
        if (isShow){
            ll_lib_view.visibility = View.VISIBLE
            iv_lib.setImageResource(R.drawable.ic_lib)
            tv_lib.setTextColor(ContextCompat.getColor(this, R.color.color_45C53E))
        }else{
            ll_lib_view.visibility = View.GONE
            iv_lib.setImageResource(R.drawable.ic_lib_normal)
            tv_lib.setTextColor(ContextCompat.getColor(this, R.color.color_3e3c46))
        }
        ll_homeland_lib.isSelected = isShow
    }

    /**
     * 加载当前分类的范例库数据
     * 非刷新时从列表最后一项继续加载
     */
    private fun loadNoticeLibrary(position: Int,refresh: Boolean){
        // Does nothing until tabs exist. A refresh passes a null cursor; otherwise the cursor of
        // the last loaded item continues the list, 10 items per page, filtered by gradeLevel.
        if (noticeLibraryTabAdapter.currentItems.isEmpty()) return
        mHomelandLibraryPresenter.loadTasksByType(noticeLibraryTabAdapter.currentItems[position].id,
            gradeLevel,10,
            if (refresh) null else exampleLibraryAdapter.currentItems.last().cursor() )
    }
    /**
     * 载入类型列表
     */
    override fun loadCategoryTypes(types: ArrayList<HomeTaskClassification>) {
        if (types.isNotEmpty()){
            val tabs = ArrayList<NoticeLibTabData>()
            types.forEach {
                tabs.add(NoticeLibTabData(it.id,it.name,false))
            }
            // The first tab is always selected and loaded, so after any category reload the
            // position returns to 0.
            tabs[0].isSelect = true
            currentLibTabPositoin = 0
            noticeLibraryTabAdapter.setItems(tabs,NoticeLibraryTabAdapter.DiffCallback(noticeLibraryTabAdapter.currentItems,tabs))
            loadNoticeLibrary(0,true)
            onRefresh(false)
        }else{
            onLoadFinish(ListResult.NO_DATA)
        }
    }
    /**
     * 更新/初始化范例库
     */
    override fun setData(data: ArrayList<ExamplesQuery.Edge>, hasMore: Boolean) {
        // Replaces the whole list and scrolls back to the top, then releases the loading guard and
        // records whether more pages exist.
        exampleLibraryAdapter.setItems(data,
            AnyDiffCallback(
                exampleLibraryAdapter.currentItems,
                data
            ))
        exampleLibraryAdapter.notifyDataSetChanged()
        rv_lib?.smoothScrollToPosition(0)
        isAutoLoadingMore = false
        isHasMore = hasMore
    }
    /**
     * 添加范例数据
     */
    override fun addItemsOnFoot(data: ArrayList<ExamplesQuery.Edge>, hasMore: Boolean) {
        exampleLibraryAdapter.addItemsOnFeet(data)
        isAutoLoadingMore = false
        isHasMore = hasMore
    }


    /**
     * Turns each point record into a row, where a positive bonus counts as an add and a missing
     * raw value becomes 0. The points notice is posted 500 ms later. The board is counted a
     * success only when its errors list exists and is empty, because a null list compares unequal
     * to 0.
     */
    override fun onPublishBoard(data: CreateBoardMutation.Data?, type: String) {
        val list = data?.createBoardV1()?.pointRecords()?.map {
            val desc = it.fragments().pointRecordsFragment().description()
            val points = it.fragments().pointRecordsFragment().rawBonusPoints() ?: 0
            val isAdd = it.fragments().pointRecordsFragment().bonusPoints() > 0
            PointsDetailData(desc,points,isAdd)
        }
        if(list?.isNotEmpty() == true) {
            val data = IndexPointsData(ArrayList(list),
                if(type == BoardEnum.NOTICE.rawValue()) IndexPointEnum.NOTICE else IndexPointEnum.SHARE
            )
            toolbar_publish_notice?.postDelayed(PublishBoardRunnable(data),500)
        }
        data?.createBoardV1()?.let {
            publishFinish(it.errors()?.size == 0,it.shareUrl())
        }
    }

    /**
     * The update counterpart of onPublishBoard: the same point mapping, the same 500 ms post and
     * the same success rule, read from updateBoard.
     */
    override fun onUpdateBoard(data: UpdateBoardMutation.Data?, type: String) {
        val list = data?.updateBoard()?.pointRecords()?.map {
            val desc = it.fragments().pointRecordsFragment().description()
            val points = it.fragments().pointRecordsFragment().rawBonusPoints() ?: 0
            val isAdd = it.fragments().pointRecordsFragment().bonusPoints() > 0
            PointsDetailData(desc,points,isAdd)
        }
        if(list?.isNotEmpty() == true) {
            val data = IndexPointsData(ArrayList(list),
                if(type == BoardEnum.NOTICE.rawValue()) IndexPointEnum.NOTICE else IndexPointEnum.SHARE
            )
            toolbar_publish_notice?.postDelayed(UpdateBoardRunnable(data),500)
        }
        data?.updateBoard()?.let {
            publishFinish(it.errors()?.size == 0,it.shareUrl())
        }
    }

    /**
     * 发布成功后发送展示卡片提示事件
     */
    private fun toastPublishFinish(){
        // The card-tip events are sent only for new boards, never for edits.
        if (isEdit){
            return
        }
        if (noticeType == BoardEnum.NOTICE) {
            EventManager.publishEvent(Message.obtain(null, Events.PUBLISH_NOTICE_SHOW_CARD_TIPS))
        } else {
            EventManager.publishEvent(Message.obtain(null, Events.PUBLISH_SHARE_SHOW_CARD_TIPS))
        }
    }

    /**
     * Only failures are handled here; successes arrive through onPublishBoard and onUpdateBoard,
     * which also supply the share URL.
     */
    override fun publishFinish(result: Boolean) {
        if(!result) publishFinish(result,null)
    }

    /**
     * On failure, clears the waiting flag and shows the banner. On success, edits open the edit
     * panel, class-range publishes open the share panel, and any other publish exits straight
     * away.
     */
    fun publishFinish(result: Boolean, shareUrl : String?) {
        isWaiting = false
        if (!result) {
            onRefresh(false)
            tip_publish_fail.visibility = View.VISIBLE
        } else {
            // From here on, back navigation skips the discard dialog and goes through
            // publishFinishExit.
            hadPublishNotice = true
            if(isEdit) {
                initEditStub(shareUrl)
            } else if(UserConfig.inClazzRange) {
                initPublishStub(shareUrl)
            } else {
                publishFinishExit()
            }
        }
    }

    /**
     * 发布完成后，展示结果，以及分享信息
     */
    private fun initPublishStub(shareUrl : String?){
        // The stub inflates here and replaces the editor and controller views. This is reached at
        // most once, because the publish button is hidden afterwards.
        val stubView = stub_publish_finish.inflate()
        stubView?.visibility = View.VISIBLE
        content_scroll_notice.visibility = View.GONE
        publish_controller_view.visibility = View.GONE
        if (noticeType == BoardEnum.NOTICE){
            stubView?.findViewById<TextView>(R.id.notice_stub_title)?.text = getString(R.string.notice_publish_success)
            stubView?.findViewById<TextView>(R.id.notice_stub_tips)?.text = getString(R.string.notice_share_to_wechat_tips)
        }else{
            stubView?.findViewById<TextView>(R.id.notice_stub_title)?.text = getString(R.string.share_publish_success)
            stubView?.findViewById<TextView>(R.id.notice_stub_tips)?.text = getString(R.string.content_share_to_wechat_tips)
        }
        stubView?.findViewById<LinearLayout>(R.id.ll_share)?.setOnClickListener {
            shareUrl?.let { shareToWechat(it) }
        }
        // Copies the share URL as plain text labelled notice_url. The toast appears even when the
        // URL is null.
        stubView?.findViewById<LinearLayout>(R.id.ll_copy)?.setOnClickListener {
            mClipManager?.setPrimaryClip(ClipData.newPlainText("notice_url", shareUrl))
            ToastUtils.toast(getString(R.string.copy_finish))
        }
        stubView?.findViewById<SquareImageView>(R.id.ic_finish)?.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * 编辑完成后，展示编辑完成，以及分享信息
     */
    private fun initEditStub(shareUrl : String?){
        val stubView = stub_edit_finish.inflate()
        stubView?.visibility = View.VISIBLE
        content_scroll_notice.visibility = View.GONE
        publish_controller_view.visibility = View.GONE

        if (noticeType == BoardEnum.NOTICE){
            stubView?.findViewById<TextView>(R.id.notice_edit_stub_title)?.text = getString(R.string.notice_edit_success)
            stubView?.findViewById<TextView>(R.id.notice_share_tips)?.text = getString(R.string.notice_share_to_wechat_tips)
        }else{
            stubView?.findViewById<TextView>(R.id.notice_edit_stub_title)?.text = getString(R.string.share_edit_success)
            stubView?.findViewById<TextView>(R.id.notice_share_tips)?.text = getString(R.string.content_share_to_wechat_tips)
        }

        // Sends a push reminder to every student marked isSelected or hadSelect in the presenter's
        // list. A successful reminder leaves the screen through loadCreateRemindSuccess.
        stubView?.findViewById<TextView>(R.id.tv_remind_again)?.setOnClickListener {
            val reminderType = ( if (noticeType == BoardEnum.NOTICE) RemindObjectEnum.NOTICE else RemindObjectEnum.SHARE )
            val students = ArrayList<String>()
            presenter.getChooseStudentList().withEach {
                this.students.withEach {
                    if (isSelected || hadSelect) studentId?.let { id -> students.add(id) }
                }
            }
            presenter.createRemind(noticeId ?: "",reminderType,NoticeMethodEnum.PUSH,students)
        }
        stubView?.findViewById<TextView>(R.id.tv_remind_not)?.setOnClickListener {
            onBackPressed()
        }
        stubView?.findViewById<LinearLayout>(R.id.ll_wechat)?.setOnClickListener {
            shareUrl?.let { it1 -> shareToWechat(it1) }
        }
        stubView?.findViewById<LinearLayout>(R.id.ll_edit_copy)?.setOnClickListener {
            mClipManager?.setPrimaryClip(ClipData.newPlainText("notice_url", shareUrl))
            ToastUtils.toast(getString(R.string.copy_finish))
        }
        stubView?.findViewById<SquareImageView>(R.id.ic_edit_finish)?.setOnClickListener {
            onBackPressed()
        }
    }
    /**
     * 创建提醒失败
     */
    override fun loadCreateRemindFail(message: String) {
        ToastUtils.toast(message)
    }
    /**
     * 提醒发送成功
     */
    override fun loadCreateRemindSuccess(remindExpiration: Int, smsCount: Int, noticeMethodEnum: NoticeMethodEnum) {
        ToastUtils.toast(getString(R.string.send_remind_success))
        publishFinishExit()
    }
    /**
     * 分享笔记到微信
     */
    private fun shareToWechat(shareUrl: String){
        // A notice title includes the class name and uses one logo. A share uses the publish
        // object's title, with the class name in the message and a different logo. The logo is
        // passed as bytes.
        var message2Send = ""
        var title = ""
        val logo : Bitmap
        if (noticeType == BoardEnum.NOTICE){
            title = getString(R.string.notice_share_to_wechat_title,clazzName)
            message2Send = getString(R.string.notice_share_to_wechat_message)
            logo = BitmapFactory.decodeResource(this.resources, R.drawable.ic_share_wechat_logo)
        }else{
            val data = presenter.publishObject as PublishNoticeObject
            title = data.title
            message2Send = getString(R.string.share_share_to_wechat_message,clazzName)
            logo = BitmapFactory.decodeResource(this.resources, R.drawable.ic_share_wechat_logo_other)
        }
        mSocialShare.shareWebPage(title, message2Send, shareUrl, BitmapUtils.readByteArrayFromBitmap(logo), ShareTarget.CHAT)
    }

    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            Events.CHOOSE_IMAGE_PUBLISH -> chooseImagePublish()
            // Loads the current images into the collect center before opening the browser at the
            // index in msg.obj. Edits come back under BROWSER_IMAGE.
            Events.BROWSER_IMAGES_EDIT -> {
                CollectCenter.getCleanInstance(
                    ArrayList(),
                    imageList,
                    imageList.firstOrNull()?.video,
                    OnNewEventAction
                )
                BrowserActivity.actionStart(this,"",msg.obj as Int,BROWSER_IMAGE)
            }
            Events.REFRESH_PUBLISH_CHOOSE_KINDERGARTEN -> {
                presenter.getAllKindergartens()
            }
            // Any network-type change hides the failure banner on the UI thread, because the event
            // may arrive on another thread.
            Events.NETWORK_NOW_MOBILE, Events.NETWORK_NOW_WIFI -> {
                runOnUiThread {
                    tip_publish_fail.visibility = View.GONE
                }
            }
            // Reloads whatever is currently in INSPIRATION, so the sender must set that slot
            // before sending the event.
            Events.SELECT_HOMELAND_LIBRARY -> loadFromInspiration()
        }
    }
    /**
     * 选择图片，已添加链接时提示冲突
     */
    private fun chooseImagePublish(){
        // Images and a link are mutually exclusive; with a link set, only the conflict dialog
        // appears.
        if (mLink == null){
            chooseImage()
        }else{
            showConflictDialog()
        }
    }
    /**
     * 刷新 EditText 游标位置
     */
    private fun refreshTextSelection(){
        publish_notice_title?.setSelection(publish_notice_title?.text?.length ?: 0)
        publish_notice_content?.setSelection(publish_notice_content?.text?.length ?: 0)
    }
    /**
     * 展示冲突提示
     */
    private fun showConflictDialog() {
        ConfirmDialog(this).builder.setTitle(R.string.conflict_image_link).setNegativeButton(R.string.got_it,
            ConflictDialogClickListener
        ).show()
    }
    /**
     * 根据已选幼儿园刷新发布范围文案
     */
    private fun initPublishWayView() {
        // One kindergarten always reads as whole garden. Otherwise, a kindergarten counts as
        // complete when it is selected and, in every class, the number of selected students equals
        // studentCount. The "all" label needs every kindergarten to be complete.
        if(kindergartens.size == 1) {
            publish_way.text = getString(R.string.send_all_the_garden)
        }else {
            val haveAllClazzList = ArrayList<KindergartenData>()
            kindergartens.withEach {
                val haveAllStudentClazzList = ArrayList<StudentGroup>()
                clazzList.withEach {
                    if(students.filter { it.isSelected }.size == studentCount) {
                        haveAllStudentClazzList.add(this)
                    }
                }
                if(isSelected && haveAllStudentClazzList.size == clazzList.size) {
                    haveAllClazzList.add(this)
                }
            }
            if(haveAllClazzList.size == kindergartens.size) {
                publish_way.text = getString(R.string.send_all_the_kindergarten)
            }else {
                publish_way.text = getString(R.string.send_part_of_kindergarten)
            }
        }
    }
    /**
     * 刷新发布范围展示文案
     */
    private fun refreshPublishWayView(size : Int?) {
        // Changes the label only in class range, with a single kindergarten, or when editing.
        // Otherwise the label set by initPublishWayView or the kindergarten chooser stays as it
        // is.
        if(UserConfig.inClazzRange == true  || kindergartens.size == 1 || isEdit){
            publish_way.text = when {
                visibleType == PublishNoticeVisibleType.AllKindergarten -> {
                    getString(R.string.send_all_the_garden)
                }
                visibleType == PublishNoticeVisibleType.AllClazz -> {
                    getString(R.string.all_clazz_send)
                }
                // A partial audience shows the student count only in class range or edit mode;
                // everything else falls through to the generic assigned label.
                visibleType == PublishNoticeVisibleType.PartOfStudents
                        && (UserConfig.inClazzRange == true || isEdit) -> {
                    getString(R.string.publish_type_appoint,size)
                }
                else -> {
                    getString(R.string.assign_send)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                ChooseKindergartenActivity.REQUEST_CODE -> {
                    isAllKindergartensSend = data?.getBooleanExtra("isAllKindergartensSend", false)
                    // isAllKindergartensSend is assigned even when data is null, and the label
                    // changes only when data is present.
                    data ?: return
                    publish_way.text =
                        if (isAllKindergartensSend == true) getString(R.string.send_all_the_kindergarten) else getString(R.string.send_part_of_kindergarten)
                }
                ChooseStudentsActivity.REQUEST_CODE -> {
                    val size =  data?.getIntExtra("selectedStudentCount",0)
                    visibleType = data?.getSerializableExtra("publishNoticeVisibleType") as PublishNoticeVisibleType
                    refreshPublishWayView(size)
                }
                CHOOSE_IMAGE -> obtainImage(data)
                BROWSER_IMAGE -> {
                    // The browser's edited list replaces imageList. Picker URIs with no matching
                    // image path are dropped, so the next picker launch does not preselect deleted
                    // images.
                    val images = CollectCenter.getImages()
                    imageList = images
                    val removes = ArrayList<Uri>()
                    uriList.forEach {
                        if (images.firstOrNull { item -> item.path == it.toString() } == null) {
                            removes.add(it)
                        }
                    }
                    uriList.removeAll(removes)
                    setImages(imageList)
                }
                ADD_LINK -> {
                    hidePasteTip()
                    data?.getStringExtra("url")?.let {
                        pasteLink(it)
                    }
                }
                CHOOSE_REMIND_TIME -> {
                    // Stores the chosen reminder and updates the icon and the hours label.
                    remindTime = data?.getSerializableExtra("remindTime") as RemindTime
                    refreshRemindTime(remindTime)
                }

            }
        }
    }
    /**
     * 设置自动提醒
     */
    internal fun refreshRemindTime(remindTime: RemindTime){
        // A null seconds value shows the ban icon. Otherwise the value is shown in whole hours, so
        // 10800 becomes "3h" and 5400 becomes "1h".
        autoRemindAt = remindTime.sec
        this.remindTime = remindTime
        remindTime.sec?.let {
            iv_ban.visibility = View.GONE
            tv_remind.visibility = View.VISIBLE
            tv_remind.text = "${it/60/60}h"
        } ?: let {
            iv_ban.visibility = View.VISIBLE
            tv_remind.visibility = View.GONE
        }
    }

    private fun obtainImage(data: Intent?) {
        // The picker result replaces uriList. NORMAL images it no longer contains are removed,
        // while LIBRARY images stay. New URIs are added as images with empty id and 0 rotation,
        // the list is ordered by the picker's order, and the object is queued with PublishManager
        // for upload.
        uriList = Matisse.obtainResult(data) as ArrayList
        val toRemoveImages = ArrayList<Image>()
        imageList.forEach { image ->
            if (uriList.firstOrNull { uri -> uri.toString() == image.path } == null && image.origin == Image.Origin.NORMAL) {
                toRemoveImages.add(image)
            }
        }
        imageList.removeAll(toRemoveImages)
        for (uri in uriList) {
            if (imageList.firstOrNull { item -> item.path == uri.toString() } == null) {
                imageList.add(Image("", uri.toString(), 0f))
            }
        }
        val sortList = uriList.map { it.toString() }
        Collections.sort(imageList, ImageOrderComparator(sortList))
        setImages(imageList)
        val publish = presenter.publishObject
        publish.images = imageList
        PublishManager.addPublish(publish,true)
        task_layout?.visibility = View.GONE
    }

    /**
     * EasyPermissions calls this method again after the CHOOSE_IMAGE permissions are granted, so
     * the picker opens without a second tap.
     */
    @AfterPermissionGranted(CHOOSE_IMAGE)
    private fun chooseImage() {
        // Picker items are preselected, so they are added back to the count. For example, 2
        // library images and 3 picked gives 9 - 5 + 3 = 7 slots, 3 of them already ticked, which
        // still caps the total at 9.
        val selectLimit = 9 - imageList.size + uriList.size
        if (selectLimit == 0) {
            ToastUtils.toast(getString(R.string.add_photo_limit))
            return
        }
        val perms = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val hasPermissions = EasyPermissions.hasPermissions(this,*perms)
        if(hasPermissions) {
            hidePermissionDescriptionDialog()
            // Camera capture in the picker is enabled only above Android Q.
            Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .groupByDate(false)
                .capture(Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
                .captureStrategy(CaptureStrategy(true, "com.bridelin.teacher.fileProvider"))
                .countable(true)
                .maxSelectable(selectLimit)
                .spanCount(4)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .theme(R.style.Matisse)
                .selectedUris(uriList)
                .thumbnailScale(0.55f)
                .imageEngine(GlideLoader())
                .applyString(getString(R.string.confirm))
                .slideSelect(true)
                .forResult(CHOOSE_IMAGE)
        } else {
            showPermissionDescriptionDialog()
            EasyPermissions.requestPermissions(this,getString(R.string.need_read_storage),
                CHOOSE_IMAGE,*perms)
        }
    }

    private fun showPermissionDescriptionDialog() {
        // Waits 300 ms before showing the description, and then only if no denial has come in by
        // that time.
        val delay = 300
        toolbar_publish_notice?.postDelayed({
            if(!showPermissionDialog) return@postDelayed
            permissionDialog = DialogUtil.showPermissionDescriptionDialog(
                supportFragmentManager,getString(R.string.camera_storage_permission_description)
            )
        },delay.toLong())
    }

    private fun hidePermissionDescriptionDialog() {
        permissionDialog?.let { dialog->
            dialog.dismiss()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // A denial turns off later descriptions for this activity and closes any open description.
        if(perms.size > 0) {
            showPermissionDialog = false
            hidePermissionDescriptionDialog()
        }
    }
    override fun onPause() {
        super.onPause()
        hidePasteTip()
    }
    /**
     * The adapter gets new Image objects built from the listed fields rather than the instances
     * held in imageList. The grid is shown only when the adapter has at least one item.
     */
    override fun setImages(images: ArrayList<Image>) {
        val newList = ArrayList<Image>()
        images.forEach {
            newList.add(
                Image(it.id, it.path, it.rotation, it.is_del,
                    it.width, it.height, it.child_ids, it.progress)
            )
        }
        imageAdapter.setItems(newList, ImageDiffCallback(imageAdapter.currentItems, newList))
        if (imageAdapter.currentItems.size > 0) {
            image_list_homeland?.visibility = View.VISIBLE
        }
        else {
            image_list_homeland?.visibility = View.GONE
        }
    }

    /**
     * The first layout records the full visible height. Any later difference is taken as the
     * keyboard: for example, 2000 then 1200 gives 800. An open library panel is closed when the
     * keyboard appears, and the height goes back to 0 when the keyboard hides.
     */
    private val mGlobalLayoutListener = object :ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            //判断窗口可见区域大小
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)

            val newHeight = rect.height()
            if (mWindowHeight == 0){
                mWindowHeight = newHeight
            }else{
                if (mWindowHeight != newHeight){
                    //获取软键盘高度
                    softKeyboardHeight = mWindowHeight - newHeight
                    //设置范例库面板高度
                    setLibraryViewHeight()
                    if (ll_lib_view.visibility == View.VISIBLE){
                        setLibraryViewShow(false)
                    }

                }else{
                    //现在的键盘已经被隐藏
                    softKeyboardHeight = 0
                }
            }
        }
    }
    //  添加对复制内容进行判断，如果链接满足条件，则提示复制
    override fun onResume() {
        super.onResume()
        // Waits 300 ms after resuming, then looks at the clipboard only when there is no link, no
        // images, and the tip has not yet been shown on this screen.
        ll_link?.postDelayed({
            if (mLink == null && imageList.size == 0 && !mHadShowPasteTip) checkClipBoard()
        }, 300)
    }

    private fun checkClipBoard() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val primaryClip = clipboard.primaryClip
        if(primaryClip == null || primaryClip.itemCount != 0) {
            // Takes only the first clip item's text and offers the tip only when UrlUtil accepts
            // it as a URL and no check is already running.
            val item = primaryClip?.getItemAt(0)
            val content = item?.text ?: ""
            if(UrlUtil.checkRegIsUrl(content) && !mIsCheckUrl) {
                showPasteTip(content.toString())
            }
        }
    }
    /**
     * 展示复制提示框
     */
    private fun showPasteTip(content : String){
        paste_main?.visibility = View.VISIBLE
        // Places the tip's arrow 94 dp in, then lets a tap send the copied text to pasteLink.
        paste_main?.setArrowPosition(DensityUtil.dip2px(94f))
        paste_content?.text = content
        paste_link?.setOnClickListener {
            pasteLink(content)
        }
        // This flag is never reset, so the tip appears at most once per activity instance. It
        // hides itself after 7000 ms.
        mHadShowPasteTip = true
        content_publish_land?.postDelayed({
            hidePasteTip()
        },7000)
    }
    /**
     * 点击复制链接后，展审核弹窗，请求网络后，添加链接
     */
    private fun pasteLink(content : String){
        // Marks a check as running and shows a progress dialog while RestApi validates the URL.
        // PasteLinkConsumer receives the success result. On an error the link is cleared, a
        // timeout shows its own toast, the dialog closes and the flag resets.
        hidePasteTip()
        mIsCheckUrl = true
        val progressDialog = ProgressDialog(this)
            .builder.init().build()
        progressDialog.show()
        RestApi.shareLink(content)
            .subscribe(PasteLinkConsumer(this,progressDialog), Consumer {
                //  当链接有问题时
                removeLink()
                if (it.cause is InterruptedIOException) {
                    ToastUtils.toast(getString(R.string.msg_code_408))
                }
                progressDialog.dismiss()
                it.printStackTrace()
                mIsCheckUrl = false
            })
    }

    /**
     * Clears the link and hides its card. The image grid that copyLink hid stays hidden until
     * setImages runs again.
     */
    internal fun removeLink(){
        mLink = null
        link_layout?.visibility = View.GONE
        link_content?.text = ""
    }

    private fun hidePasteTip(){
        paste_main?.visibility = View.GONE
    }


    /**
     * Held as a field so onDestroy can unregister the same instance that onCreate registered.
     */
    private val mPublishListener = HomeLandPublishListener(this)

    override fun onDestroy() {
        super.onDestroy()
        mHomelandLibraryPresenter.detachView()
        presenter.reset()
        PublishManager.unRegisterPublishListener(PublishType.HOMELAND,mPublishListener)
        // Clearing both static hand-off slots keeps a later launch from picking up this screen's
        // inspiration or library entry.
        INSPIRATION = null //  销毁后清空
        GARDEN_LIBRARY = null //  销毁后清空
        val view = window.decorView
        view.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
        mSocialShare.onDestroy(this)
    }

    override fun onBackPressed() {
        // After a successful publish, back always exits with RESULT_OK and the refresh events.
        if(hadPublishNotice) {
            publishFinishExit()
            return
        }
        val defaultLandTitle = getString( HomelandType.getTextRes(landType))
        // Asks before discarding when the title differs from the category default, or the content
        // or images are not empty. For example, the default title with empty content and no images
        // leaves at once. Confirming cancels the pending homeland upload first.
        val validate = defaultLandTitle != publish_notice_title.text.trim().toString() || publish_notice_content.text.trim().isNotEmpty() || imageList.isNotEmpty()
        if(validate) {
            val dialog = ConfirmDialog(this).builder
                .setTitle(getString(R.string.exit_edit_publish))
                .setPositiveButton(R.string.confirm, DialogInterface.OnClickListener { dialog, _ ->
                    dialog?.dismiss()
                    PublishManager.cancelPublishHomeland()
                    finish()
                }).setNegativeButton(R.string.cancel, null).setCancelable(true).create()
            // The dialog is shown only when checkContextCanShowDialog allows this context to show
            // one.
            val canShowDialog = checkContextCanShowDialog(this)
            if (canShowDialog) dialog.show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Returns RESULT_OK to the caller, and for notices sets the user flag. It then broadcasts the
     * switch, refresh and finish events, plus an inspiration refresh when one was used, before the
     * card-tip event and finishing.
     */
    private fun publishFinishExit() {
        setResult(Activity.RESULT_OK)
        if (noticeType == BoardEnum.NOTICE) {
            UserConfig.hadPublishNotice = true
        }
        EventManager.publishEvent(Message.obtain(null, Events.SWITCH_HOMELAND))
        EventManager.publishEvent(Message.obtain(null, Events.NOTIFICATION_REFRESH))
        EventManager.publishEvent(Message.obtain(null, Events.PUBLISH_HOMELAND_FINISH))
        INSPIRATION?.let {
            EventManager.publishEvent(Message.obtain(null, Events.REFRESH_INSPIRATION_CONTENT))
        }
        toastPublishFinish()
        finish()
    }

    /**
     * The library presenter reports paging state here, which keeps the scroll listener's guard in
     * step.
     */
    override fun onLoadMore(loading: Boolean) {
        isAutoLoadingMore = loading
    }

    override fun onLoadFinish(result: ListResult) {
    }
}
