/*
 * Shows one teacher task with its text, media, finish counts and guardian work shows, plus actions
 * to share it, delete it and put it into the library. onCreate reads the intent extras, builds the
 * views and calls loadTask. loadTask asks HomeworkPresenter for the task and, unless the id is a
 * growth plan release task id, for the first ten work shows. The presenter answers through
 * setHomework, setData, addItemsOnFoot, onLoadFinish and onDeleteFinish, while likes go through
 * the interactive presenter to onLikedInList and onDisLikedInList. mHomework is assigned only in
 * setHomework, so menu actions, sharing, load-more and media clicks need a loaded task first.
 * EventManager events reload or close the page, and onDestroy detaches both presenters.
 */
package com.obviro.teacher.home.book.education.homework

import android.content.Context
import com.obviro.library.api.TeacherTaskQuery
import com.obviro.library.events.Events
import com.obviro.teacher.R
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.emoji.widget.EmojiAppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.joooonho.SelectableRoundedImageView
import com.obviro.library.Prefs
import com.obviro.library.ToastUtils
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.api.type.VisibleTypeEnum
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.web.WebConfig
import com.obviro.teacher.App
import com.obviro.teacher.browser.BrowserActivity
import com.obviro.teacher.browser.CollectCenter
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.data.GuardianTaskEdge
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.Like
import com.obviro.teacher.components.data.QrcodeFeedInfo
import com.obviro.teacher.components.data.Video
import com.obviro.teacher.components.data.Wrapper
import com.obviro.teacher.components.diffCallbacks.ImageDiffCallback
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.BitmapUtils
import com.obviro.teacher.components.utils.ClipboardUtil
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.IAudioManager
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.ShareTarget
import com.obviro.teacher.components.utils.WXSocialShare
import com.obviro.teacher.components.utils.checkContextCanShowDialog
import com.obviro.teacher.components.utils.isHttpUrl
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.setCollectCount
import com.obviro.teacher.components.utils.toDetailDateTime
import com.obviro.teacher.components.widgets.LoadMoreFooter
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.home.BusinessManager
import com.obviro.teacher.home.book.education.EducationMediaAdapter
import com.obviro.teacher.home.book.education.workShow.WorkShowActivity
import com.obviro.teacher.home.book.response.ChildResponseActivity
import com.obviro.teacher.home.book.response.ResponseMode
import com.obviro.teacher.interactive.mvp.InteractiveContract
import com.obviro.teacher.interactive.mvp.InteractiveModel
import com.obviro.teacher.interactive.mvp.InteractivePresenter
import kotlinx.android.synthetic.main.activity_homework.*

fun TeacherTaskQuery.TeacherTask.getWorkRequirement(context: Context): String {
    // Adds one label per required kind in the fixed order text, image, audio, video; a null flag
    // counts as not required because only == true adds a label.
    val requirements = ArrayList<String>()
    if (this.textRequired() == true) {
        requirements.add(context.getString(R.string.text))
    }
    if (this.imageRequired() == true) {
        requirements.add(context.getString(R.string.image))
    }
    if (this.audioRequired() == true) {
        requirements.add(context.getString(R.string.audio))
    }
    if (this.videoRequired() == true) {
        requirements.add(context.getString(R.string.video))
    }
    // Example: with text and audio required, the result is the requirement prefix, then the
    // must-have text, then the two labels joined by the separator character; with nothing
    // required, it is the prefix plus the no-limit text.
    val stringBuilder = StringBuilder(context.getString(R.string.record_requirement_str))
    if (requirements.isEmpty()) {
        stringBuilder.append(context.getString(R.string.no_limit_to_record_format))
    } else {
        stringBuilder.append(context.getString(R.string.must_have_record) + requirements.joinToString("、"))
    }

    return stringBuilder.toString()
}

/**
 * The activity is the view for both presenters and the click listener for both adapters, so most
 * of its overrides are called by those objects and not from inside this class.
 */
class HomeworkActivity : BaseActivity(), HomeworkContract.IView, InteractiveContract.View, EducationMediaAdapter.ItemClickListener, WorkShowAdapter.WorkShowListener {


    private lateinit var imageAdapter: EducationMediaAdapter
    /**
     * Internal so that ShareDialogRootViewListener can request a short url through it.
     */
    internal lateinit var presenter: HomeworkPresenter
    /**
     * Lateinit and assigned in setHomework, so any read before the first successful load throws;
     * internal for ShareDialogRootViewListener.
     */
    internal lateinit var mHomework: TeacherTaskQuery.TeacherTask
    /**
     * Becomes true on the first setHomework and is never reset; shareHomework returns early while
     * it is false.
     */
    private var homeworkInited = false
    /**
     * Inflated from stub_homework_fail on the first NO_INTERNET result and reused on later ones.
     */
    private var defaultFailLayout: View? = null

    private val mSocialShare = WXSocialShare()
    /**
     * Finished plus unfinished students from the last setHomework; getSendType reads it for the
     * selected-children text.
     */
    private var sentChildrenCount = 0

    override var likeId: String? = null

    /**
     * Built on first access by InteractivePresenterFactory; that first access is the attachView
     * call in initData.
     */
    private val mInteractivePresenter by lazy(InteractivePresenterFactory)

    /**
     * The list that the like and click callbacks index by position; setData replaces it with the
     * presenter's list and addItemsOnFoot appends to it.
     */
    private var workShowList = ArrayList<GuardianTaskEdge>()
    private lateinit var workShowAdapter: WorkShowAdapter
    // opened as a growth plan task
    private var isGrowthPlan = false
    // the passed id belongs to a growth plan release task
    private var isGrowthPlanReleaseTaskId = false
    /**
     * Read from the isExample extra in onCreate, before initData runs; in example mode likes are
     * refused and the example banner replaces the bottom bar.
     */
    private var isExample = false

    companion object {
        /**
         * Passed to EducationMediaAdapter together with the three-column count.
         */
        const val MAX_IMAGE_COUNT = 9

        /**
         * Only id is required. onCreate and initData read each flag back with a false default, and
         * albumUrl is opened from the example album row.
         */
        fun start(context: Context, id: String, isGrowthPlan: Boolean? = false ,isGrowthPlanReleaseTaskId: Boolean? = false,isExample: Boolean = false,albumUrl:String?=null) {
            val intent = Intent(context, HomeworkActivity::class.java)
            intent.putExtra("homeworkId", id)
            intent.putExtra("isGrowthPlan", isGrowthPlan)
            intent.putExtra("isGrowthPlanReleaseTaskId", isGrowthPlanReleaseTaskId)
            intent.putExtra("isExample", isExample)
            intent.putExtra("albumUrl",albumUrl)
            context.startActivity(intent)
        }

        /**
         * Carries only the id, so every flag reads as false on the opened page.
         */
        fun newIntent(context: Context, homeworkId: String): Intent {
            val intent = Intent(context, HomeworkActivity::class.java)
            intent.putExtra("homeworkId", homeworkId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_homework)
        isExample = intent.getBooleanExtra("isExample",false)
        mSocialShare.onCreate(this)
        // Order matters: initData creates both presenters and reads the growth plan flags,
        // initView builds the adapters, and loadTask needs all of these.
        initData()
        initView()
        loadTask()
    }


    private fun initView() {
        toolbar_homework.let {
            setSupportActionBar(it)
            supportActionBar?.title = null
        }
        back_bt_homework?.setClick {
            onBackPressed()
        }
        // Three-column grid for task media, matching the column count given to
        // EducationMediaAdapter; nested scrolling is off so the list scrolls with the page.
        image_list_homework?.layoutManager = GridLayoutManager(this, 3)
        image_list_homework?.isNestedScrollingEnabled = false
        imageAdapter = EducationMediaAdapter(this, 3, MAX_IMAGE_COUNT)
        image_list_homework?.adapter = imageAdapter

        // Work shows use a two-column vertical staggered grid.
        workShow_list?.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        workShowAdapter = WorkShowAdapter(this)
        workShow_list?.adapter = workShowAdapter
        workShow_list?.isNestedScrollingEnabled = false

        workShowAdapter.setWorkShowListener(this)
        imageAdapter.setItemClickListener(this)

        iv_share.setClick {
            showShareDialog()
        }
    }

    /**
     * Registered from setHomework after mHomework is set, because the listener reads its id. Each
     * request asks for ten more work shows after the cursor of the last loaded edge; with no edges
     * loaded, that cursor is null.
     */
    private fun initRefreshListener(){
        workShow_refresh?.setOnLoadMoreListener {
            if (NetWorkUtil.checkNetwork()) {
                presenter.attachView(this)
                presenter.loadMoreWorkShows(mHomework.id(), 10, workShowList.lastOrNull()?.cursor)
            }
        }
    }

    private fun initExampleView(){
        // albumUrl is read on every call and only used by the album row click; a null value makes
        // that click do nothing.
        val albumUrl =intent.getStringExtra("albumUrl");
        if(isExample){
            iv_example.visibility = View.VISIBLE
            example_album_layout.visibility = View.VISIBLE
            // In example mode this overrides the bottom bar visibility set earlier by
            // loadGardenLibraryStatus; outside example mode the bottom bar keeps that visibility.
            ll_bottom_view.visibility = View.GONE
            example_album_layout?.setClick {
                albumUrl?.let {
                    // The album opens as a web page with its toolbar hidden.
                    WebActivity.start(this@HomeworkActivity, it, config = WebConfig().apply {
                        showToolbar = false
                    })
                }
            }
        }else{
            iv_example.visibility = View.GONE
            example_album_layout.visibility = View.GONE
        }

    }
    /**
     * Fills up to four avatar slots from the finished students. Slots 0 to 2 show the first three
     * avatars. Slot 3 shows the fourth avatar only when exactly four students finished, and
     * otherwise the grey more icon. Example: six finished gives three avatars plus the more icon;
     * indexes above 3 match no branch.
     */
    private fun initStudentLayout(){
        iv_student_0.visibility = View.GONE
        iv_student_1.visibility = View.GONE
        iv_student_2.visibility = View.GONE
        iv_student_3.visibility = View.GONE
        // Reset on every call, so a slot that showed an avatar on an earlier load falls back to
        // the more icon.
        iv_student_3.setImageResource(R.drawable.ic_more_oval_grey)
        mHomework.finishedStudent()?.forEachIndexed { index, finishedStudent ->
            when (index) {
                0 -> {
                    iv_student_0.loadUrl(ImageOptions(url = finishedStudent.avatarUrl()))
                    iv_student_0.visibility = View.VISIBLE
                }
                1 -> {
                    iv_student_1.loadUrl(ImageOptions(url = finishedStudent.avatarUrl()))
                    iv_student_1.visibility = View.VISIBLE
                }
                2 -> {
                    iv_student_2.loadUrl(ImageOptions(url = finishedStudent.avatarUrl()))
                    iv_student_2.visibility = View.VISIBLE
                }
                3 -> {
                    mHomework.finishedStudent()?.let {
                        if(it.size == 4){
                            iv_student_3.loadUrl(ImageOptions(url = finishedStudent.avatarUrl()))
                        }
                    }
                    iv_student_3.visibility = View.VISIBLE
                }
            }
        }
    }
    private fun initData() {
        // The presenter is attached here and again before each load-more request.
        presenter = HomeworkPresenter(HomeworkModel()).apply {
            attachView(this@HomeworkActivity)
        }
        mInteractivePresenter.attachView(this)
        isGrowthPlan = intent.getBooleanExtra("isGrowthPlan",false)
        isGrowthPlanReleaseTaskId = intent.getBooleanExtra("isGrowthPlanReleaseTaskId",false)
    }

    /**
     * A missing or empty id, or no network, goes straight to the NO_INTERNET layout. Otherwise the
     * task request, the work show request for ordinary ids and the spinner all start together;
     * growth plan release task ids load no work shows.
     */
    private fun loadTask() {
        val homeworkId = intent.getStringExtra("homeworkId")
        if (homeworkId != null && homeworkId.isNotEmpty() && NetWorkUtil.isNetWorkAvailable()) {
            presenter.requestHomework(homeworkId,isGrowthPlanReleaseTaskId)
            if(!isGrowthPlanReleaseTaskId){
                presenter.loadWorkShows(homeworkId,10)
            }
            onRefresh(true)
        } else {
            onLoadFinish(ListResult.NO_INTERNET)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.homework_menu, menu)
        // Starts hidden; setHomework shows it only to the creating teacher outside growth plan
        // mode.
        menu?.findItem(R.id.menu)?.isVisible = false
        return true
    }

    /**
     * Delete and modify proceed only when the network check passes. Share opens the same dialog as
     * the share icon.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.homework_delete -> {
                if (NetWorkUtil.checkNetwork()) {
                tipDelete()
                }
            }
            R.id.homework_modify -> {
                if (NetWorkUtil.checkNetwork()) {
                    val id = mHomework.id()
                    // EditTaskActivity receives isGrowthPlanReleaseTaskId as its example flag.
                    val isExample = isGrowthPlanReleaseTaskId
                    val subject = mHomework.subject()?.id()
                    EditTaskActivity.start(this, id, isExample, subject)
                }
            }
            R.id.homework_share -> {
                showShareDialog()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showShareDialog() {
        // Full-width bottom sheet; ShareDialogRootViewListener wires its buttons once the layout
        // is ready.
        CustomDialogFragment.Builder.getInstance()
                .setCancelEnableOnTouchOutside(true)
                .setResId(R.layout.dialog_share_to)
                .setNoTitle(true)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setAnimationId(R.anim.action_sheet_dialog_in)
                .setWidthPercentage(1.0f)
                .setOnRootViewReadyListener(ShareDialogRootViewListener(this))
                .show(supportFragmentManager)
    }

    /**
     * Any value that is not an http url falls back to the task's share url. The prefix plus the
     * title is cut to its first 25 characters with one trailing character added when longer.
     * Example: 30 characters become 26. The url and a fixed suffix follow, and the whole text is
     * copied to the clipboard and confirmed with a toast.
     */
    override fun onShortUrl(url: String) {
        val realUrl = if (url.isHttpUrl()) url else null
        val shareUrl = realUrl ?: mHomework.shareUrl()
        var shareContent = "\u8001\u5e08\u53d1\u5e03\u4e86\u300c\u4eb2\u5b50\u6d3b\u52a8\u300d" +
                mHomework.title()
        if (shareContent.length > 25)
            shareContent = shareContent.take(25) + "\u2026"

        shareContent = "$shareContent $shareUrl" + " \u5feb\u6253\u5f00\u3010\u4e00\u8d77\u957f\u5927\u3011\u8fdb\u884c\u67e5\u770b\u5427"
        ClipboardUtil.copyText(this, shareContent)
        val text = getString(R.string.copy_link_share_parent)
        ToastUtils.toast(text)
    }

    /**
     * Does nothing until the task has loaded or when the network check fails. The first media
     * item's path is the card image; a missing or blank path uses the launcher icon.
     */
    internal fun shareHomework() {
        if (!homeworkInited || !NetWorkUtil.checkNetwork())
            return

        val showImages = imageAdapter.currentItems.firstOrNull()
        val url = showImages?.path ?: ""

        if (url.isBlank()) {
            val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
            shareToWechat(bitmap)
        } else {
            Glide.with(this)
                .asBitmap()
                .load(url)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap,
                                                 transition: Transition<in Bitmap>?) {
                        // Only bitmaps larger than 100 pixels on both sides are center-cropped and
                        // scaled; smaller ones are shared as loaded.
                        val bitmap = if (resource.height > 100 && resource.width > 100) {
                            BitmapUtils.centerCropAndScaleBitmap(resource)
                        } else resource
                        shareToWechat(bitmap)
                    }
                })
        }

    }

    /**
     * The title resource embeds the task title, or an empty string when it has none. With no share
     * url, nothing is sent.
     */
    private fun shareToWechat(bitmap: Bitmap) {
        val mediaTitle = getString(R.string.task_share_card_title, mHomework.title() ?: "")
        val mediaContent = getString(R.string.task_share_card_content)
        val shareLink = mHomework.shareUrl()

        shareLink?.let {
            // The bitmap is passed through BitmapUtils.compressBitmapToUnder32KB before it goes to
            // the share helper.
            mSocialShare.shareWebPage(mediaTitle,
                    mediaContent,
                    it,
                    BitmapUtils.compressBitmapToUnder32KB(bitmap),
                    ShareTarget.CHAT)
        }
    }

    private fun tipDelete() {
        val context = this@HomeworkActivity

        // Deletion starts only from the positive button, which dismisses the dialog first.
        val dialog = ConfirmDialog(context).builder
                .setTitle(R.string.delete_hometask_title)
                .setMessage(R.string.delete_hometask_content)
                .setPositiveButton(getString(R.string.confirm)) { dialog, _ ->
                    dialog.dismiss()
                    deleteHomeTask()
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .setCancelable(true)
                .create()
        // The dialog is shown only when checkContextCanShowDialog allows it for this activity.
        if (checkContextCanShowDialog(context))
            dialog.show()
    }

    private fun deleteHomeTask() {
        val id = mHomework.id()
        // The outcome returns through onDeleteFinish.
        presenter.deleteHomework(id)

    }

    override fun onRefresh(refreshing: Boolean) {
        if (refreshing) spin_kit_homework.visibility = View.VISIBLE
        else spin_kit_homework.visibility = View.GONE
    }

    /**
     * Runs after every successful task load, including reloads from refreshData and refresh
     * events, and redraws the page from the given task.
     */
    override fun setHomework(homework: TeacherTaskQuery.TeacherTask) {
        homeworkInited = true

        // Compares the task creator's id with the logged-in user id. Non-creators get a 16dp right
        // margin on the share icon, and the menu stays hidden for them.
        val isCreateUser = homework.teacher()?.id() == UserManager.userId
        iv_share.run {
            val param = layoutParams as ViewGroup.MarginLayoutParams
            if (!isCreateUser) {
                param.setMargins(0, 0, DensityUtil.dip2px(16f), 0)
            }
            layoutParams = param
            visibility = View.VISIBLE
        }
        toolbar_homework?.menu?.let { menu ->
            menu.findItem(R.id.menu)?.let {
                it.isVisible = !isGrowthPlan && isCreateUser
            }
        }

        // Assigned before initRefreshListener, loadGardenLibraryStatus and the view setup below,
        // all of which read mHomework.
        this.mHomework = homework
        initRefreshListener()
        loadGardenLibraryStatus(homework)
        main_homework?.visibility = View.VISIBLE
        if(!isExample){
            ll_pc_view_remind?.visibility = View.VISIBLE
        }
        export_action?.setOnClickListener {
            // Opens the url stored in Prefs under the TASK_DETAIL_WEB key.
            WebActivity.start(this, Prefs.getString(DocumentEnum.TASK_DETAIL_WEB.toString()))
        }
        homework_title.text = mHomework.title()
        homework_content.text = mHomework.content()

        if (mHomework.subject() != null) {
            val subject = getString(R.string.subject_name, mHomework.subject()?.name())
            homework_subject.text = subject
        } else {
            homework_subject.visibility = View.GONE
        }
        // The link card appears only for a non-empty link url and shows a placeholder bitmap while
        // the link image loads.
        if (!homework.linkUrl().isNullOrEmpty()) {
            link_card?.visibility = View.VISIBLE
            val ph = BitmapFactory.decodeResource(resources, R.mipmap.pic_place_link)
            link_card?.findViewById<SelectableRoundedImageView>(R.id.land_link_image)?.loadUrl(ImageOptions(homework.linkImageUrl(), placeholder = ph))
            link_card?.findViewById<EmojiAppCompatTextView>(R.id.land_link_text)?.text = homework.linkTitle()
            link_card?.setOnClickListener {
                WebActivity.start(this, homework.linkUrl())
            }
        } else {
            link_card?.visibility = View.GONE

        }
        // Each media becomes one Image. An image fragment is used directly. A video fragment
        // becomes its cover image, with isVideoCover set and the Video attached. Media with
        // neither fragment are skipped.
        val images = arrayListOf<Image>()
        mHomework.medias()?.forEach { media ->
            media.fragments().mediaFragment().fragments().imageFragment()?.let {
                images.add(Image(
                        id = it.id(),
                        path = it.url(),
                        rotation = it.rotation().toFloat(),
                        width = it.width().toInt(),
                        height = it.height().toInt()
                ))
            } ?: kotlin.run {
                media.fragments().mediaFragment().fragments().videoFragment()?.let {
                    val video = Video(
                            id = it.id(),
                            url = it.url(),
                            rotation = it.rotation().toFloat(),
                            duration = it.duration().toLong()
                    )
                    images.add(Image(
                            id = it.image().id(),
                            path = it.image().url(),
                            rotation = it.image().rotation().toFloat(),
                            width = it.image().width().toInt(),
                            height = it.image().height().toInt(),
                            isVideoCover = true,
                            video = video
                    ))
                }
            }
        }

        image_list_homework.visibility = View.VISIBLE

        val oldImages = imageAdapter.currentItems
        // The diff compares the adapter's current items with the new list.
        imageAdapter.setItems(images, ImageDiffCallback(oldImages, images))

        // Stored for getSendType; the same sum is recomputed below as sentCount for the finish
        // text.
        val sentChildrenCount = (homework.finishedStudent()?.size ?: 0) +  (homework.unFinishedStudents()?.size ?: 0)
        this.sentChildrenCount = sentChildrenCount

        val finishedCount = homework.finishedStudent()?.size ?: 0
        val unFinishedCount = homework.unFinishedStudents()?.size ?: 0
        val sentCount = finishedCount + unFinishedCount

        // The text changes only when every sent student finished; with no students at all, it
        // keeps the layout's text.
        if (unFinishedCount == 0 && finishedCount > 0) {
            open_unfinished_children.text = getString(R.string.all_tasks_finished)
        }
        open_unfinished_children?.setClick {
            ChildResponseActivity.actionStart(this, homework.id(), ResponseMode.MODE_FINISHED_TASK, isExample)
        }
        work_requirement.text = homework.getWorkRequirement(this)
        // The sent-detail click is wired only for tasks not visible to all current children.
        if (homework.visibleType() != VisibleTypeEnum.ALL_CURRENT_CHILDREN) {
            send_info_homework.setClick {
                ChildResponseActivity.actionStart(this, homework.id(), ResponseMode.MODE_TASK_SENT_DETAIL)
            }
        }


        var extraInfoLinkText = mHomework.growthPlanReleaseTask()?.extraInfoLinkText() ?: ""
        var extraInfo = mHomework.growthPlanReleaseTask()?.extraInfo() ?: ""
        // Each growth plan release field hides its view when it is missing or blank; the link
        // opens extraInfoLink, or an empty string when it has none.
        homework_link.visibility = if(extraInfoLinkText.isNullOrBlank()) View.GONE else View.VISIBLE
        homework_extra_info.visibility = if(extraInfo.isNullOrBlank()) View.GONE else View.VISIBLE
        homework_link?.text = extraInfoLinkText
        homework_extra_info?.text = extraInfo
        homework_link?.setClick {
            WebActivity.start(this, mHomework.growthPlanReleaseTask()?.extraInfoLink() ?:"")
        }
        finish_count.setCollectCount(finishedCount, unFinishedCount)

        // highlight the finished count before the "/"
        val finishTip = getString(R.string.finished_rate, finishedCount, sentCount)
        // The finished_rate text must contain a slash, because the span end is its first index.
        // Example: if the text reads 3/10, only the 3 is coloured and bold.
        val finishInfo: Spannable = SpannableStringBuilder(finishTip)
        val color = ContextCompat.getColor(this, R.color.color_3e3c46)
        val colorSpan = ForegroundColorSpan(color)
        finishInfo.setSpan(colorSpan, 0, finishTip.indexOf("/"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        finishInfo.setSpan(StyleSpan(Typeface.BOLD), 0, finishTip.indexOf("/"), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        finish_count.text = finishInfo
        // Hidden for growth plan release task ids, which also load no work shows.
        homework_finish_info.visibility = if (isGrowthPlanReleaseTaskId) View.GONE else View.VISIBLE

        // When a style is present, only its first image is shown, and a click opens the style uri.
        val albumPageStyle = mHomework.albumPageStyle()
        if(albumPageStyle==null){
            task_style_layout?.visibility = View.GONE
        }else{
            task_style_layout?.visibility = View.VISIBLE
            task_style_layout?.findViewById<TextView>(R.id.style_content)?.text = getString(R.string.generated_style_page_task)

            val image = albumPageStyle.images()?.firstOrNull()
            image?.apply {
                task_style_layout?.findViewById<ImageView>(R.id.style_img)?.loadUrl(ImageOptions(url(),rotation = rotation().toFloat()))
            }

            task_style_layout?.setOnClickListener {
                WebActivity.start(this, albumPageStyle.uri())
            }
        }

        // Growth plan mode shows a coloured tag in place of the sent-info line; otherwise that
        // line shows the creation time, the teacher nickname and getSendType.
        if(isGrowthPlan){
            homework_page_title?.text = getString(R.string.detail)
            homework_type.visibility = View.VISIBLE
            send_info_homework.visibility = View.GONE
            homework_type.text = mHomework.growthPlanTaskTag()?.name()
            homework_type.background = getTagBackground(mHomework.growthPlanTaskTag()?.name())
        }else{
            homework_page_title?.text = getString(R.string.home_work)
            homework_type.visibility = View.GONE
            send_info_homework.visibility = View.VISIBLE
            send_info_homework.text = getString(R.string.send_teacher_time_detail,mHomework.createdAt()?.toDetailDateTime(),mHomework.teacher()?.nickname(),getSendType())
        }
        // These run last because they depend on mHomework and the finished student list;
        // initExampleView also overrides the bottom bar set by loadGardenLibraryStatus.
        initExampleView()
        initStudentLayout()
        initExpandView()
    }

    /**
     * The check runs in post so that homework_content has been laid out before canExpand is asked.
     * One tap expands the text and hides the button until the next load.
     */
    private fun initExpandView(){
        tv_expand.run {
            homework_content?.post {
                if (homework_content.canExpand()) {
                    homework_content.collapse()
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
        }
        tv_expand.setClick{
            if(!homework_content.isExpanded){
                homework_content.expand()
            }
            tv_expand.visibility = View.GONE
        }
    }

    /**
     * Known tag names pick a specific coloured background; any other name, or null, gets the
     * default drawable.
     */
    private fun getTagBackground(tagName:String?): Drawable? {
        val colorDrawable = when(tagName){
            "\u4eb2\u5b50\u65e5\u5e38" -> R.drawable.bg_corner_4_feb65e
            "\u4eb2\u5b50\u6e38\u620f" -> R.drawable.bg_corner_4_f77ea0
            "\u4eb2\u5b50\u5171\u8bfb" -> R.drawable.bg_corner_4_36d9dd
            else -> R.drawable.bg_corner_4_6ec7f8
        }
        return getDrawable(colorDrawable)
    }

    // only admins outside a growth plan can put the task into the kindergarten library
    private fun loadGardenLibraryStatus(homework: TeacherTaskQuery.TeacherTask) {
        // ADMIN or SUPER_ADMIN counts as admin; a null currentKind counts as not admin.
        val isAdmin = UserManager.currentKind?.loginRole() == RoleEnum.ADMIN ||
                (UserManager.currentKind?.loginRole() == RoleEnum.SUPER_ADMIN)
        if (isGrowthPlan || !isAdmin ) {
            ll_bottom_view?.visibility = View.GONE
            return
        }
        ll_bottom_view?.visibility = View.VISIBLE

        // A null subjectUrl means the task is not in the library yet, so the row offers the put-in
        // action. Otherwise the row shows the in-library state and opens subjectUrl.
        if(homework.kindergartenLibrary()?.subjectUrl() == null){
            tv_put_in_garden_library?.text = getString(R.string.put_in_garden_library)
            tv_put_in_garden_library?.setTextColor(ContextCompat.getColor(this, R.color.color_389F05))
            iv_put_in_garden_library?.setImageResource(R.drawable.ic_put_in)
            iv_put_in_garden_library?.visibility = View.VISIBLE
            // On success, the action's listener calls refreshData, which reloads the task and
            // redraws this row.
            ll_put_in_garden_library?.setClick(GardenLibraryStatusAction(this, homework))
        }else{
            tv_put_in_garden_library?.text = getString(R.string.in_garden_library)
            tv_put_in_garden_library?.setTextColor(ContextCompat.getColor(this,R.color.color_868686))
            val drawable = ContextCompat.getDrawable(this,R.drawable.icon_next_grey)
            tv_put_in_garden_library?.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null)
            iv_put_in_garden_library?.visibility = View.GONE
            ll_put_in_garden_library?.setClick {
                WebActivity.start(this, homework.kindergartenLibrary()?.subjectUrl())
            }
        }
    }

    /**
     * Hands the current media list to CollectCenter with an empty child list and a no-op refresh,
     * then opens the browser at the tapped position with actions hidden. The teacher id falls back
     * to an empty string.
     */
    override fun onMediaItemClick(position: Int) {
        val qrCodeInfo = QrcodeFeedInfo(mHomework.title(), mHomework.createdAt())
        val collectDataList = arrayListOf<Child>()
        CollectCenter.getCleanInstance(collectDataList, imageAdapter.currentItems, refresh = OnMediaItemClickAction)
        val teacherId = mHomework?.teacher()?.id() ?: ""
        BrowserActivity.actionStart(this, "", position, 45233, teacherId, hideAction = true, qrcodeFeedInfo = qrCodeInfo)
    }


    /**
     * Selected-children tasks show the sent count from the last setHomework; any other visibility
     * shows the publish-to-all text.
     */
    private fun getSendType(): String {
        val builder = StringBuilder()
        if(mHomework.visibleType() == VisibleTypeEnum.SELECTED_CHILDREN){
            builder.append(App.instance.getString(R.string.sent_count,sentChildrenCount))
        }else{
            builder.append(App.instance.getString(R.string.publish_type_all))
        }
        return builder.toString()
    }

    override fun onLoadFinish(result: ListResult) {
        when (result) {
            // Hides the page, inflates the empty stub at most once and publishes HOMEWORK_DELETE.
            ListResult.NO_DATA -> {
                main_homework?.visibility = View.GONE
                // A ViewStub leaves its parent once inflated, so a later NO_DATA keeps the inflated view.
                if (stub_homework_none?.parent != null) {
                    stub_homework_none?.inflate()
                }
                // homework deleted event
                EventManager.publishEvent(Message.obtain(null, Events.HOMEWORK_DELETE))
            }
            // Stops the spinner and shows the reused fail layout. Its reload button retries only
            // when the network check passes, and hides the layout before retrying.
            ListResult.NO_INTERNET -> {
                onRefresh(false)
                if (defaultFailLayout == null) {
                    defaultFailLayout = stub_homework_fail?.inflate()
                }
                defaultFailLayout?.visibility = View.VISIBLE
                defaultFailLayout?.findViewById<TextView>(R.id.reload)?.setClick {
                    if (NetWorkUtil.checkNetwork()) {
                        defaultFailLayout?.visibility = View.GONE
                        refreshData()
                    }
                }
                main_homework?.visibility = View.GONE
            }
            ListResult.NORMAL -> {
                defaultFailLayout?.visibility = View.GONE
            }

            else -> {
            }
        }
    }

    /**
     * Internal so that GardenLibraryStatusListener can call it. Unlike loadTask, it neither checks
     * the network nor shows the spinner.
     */
    internal fun refreshData() {
        // The task is requested again here, and for ordinary ids the work shows are reloaded too.
        intent.getStringExtra("homeworkId")?.let {
            presenter.requestHomework(it,isGrowthPlanReleaseTaskId)
            if(!isGrowthPlanReleaseTaskId){
                presenter.loadWorkShows(it,10)
            }
        }
    }

    /**
     * The page closes whether or not the delete succeeded; only success shows a toast and
     * publishes HOMEWORK_DELETE.
     */
    override fun onDeleteFinish(result: Boolean) {
        if (result) {
            ToastUtils.toast(getString(R.string.delete_success))
            // homework deleted event
            EventManager.publishEvent(Message.obtain(null, Events.HOMEWORK_DELETE))
        }
        finish()
    }

    /**
     * Ends the footer's loading state whatever the flag says.
     */
    override fun onLoadMore(loading: Boolean) {
        workShow_refresh?.finishLoadMore()
    }

    /**
     * position indexes workShowList. On success, the like is marked, its id stored and the Like
     * appended; the position is also passed as the change payload. A null result or null data
     * shows the error code.
     */
    override fun onLikedInList(position: Int, result: Wrapper<Like>?) {
        val data = result?.data
        if (data != null) {
            workShowList[position].node?.like?.isLiked = true
            workShowList[position].node?.like?.likeId = data.id
            workShowList[position].node?.likeList?.add(data)
            workShowAdapter.notifyItemChanged(position, position)
        } else {
            toast(result?.errorCode)
        }
    }

    override fun onItemClick(position: Int) {
        WorkShowActivity.actionStart(this,workShowList[position].node?.id?:"",isExample)
    }

    /**
     * Example data cannot be liked. A liked item is unliked by its stored like id, or by an empty
     * string when it has none; otherwise the item is liked by its node id.
     */
    override fun onActionLikeClick(isLiked: Boolean, position: Int) {
        if(isExample){
            ToastUtils.toast(getString(R.string.example_data_cant_star))
            return
        }

        if (isLiked) {
            val likeId = workShowList[position].node?.like?.likeId ?: ""
            mInteractivePresenter.disLikeInList(likeId,position)
        } else {
            mInteractivePresenter.likeInList(workShowList[position].node?.id?:"",position)
        }

    }

    /**
     * On success, the like flag and id are cleared and the current user's entry is removed from
     * likeList; checkNotNull throws IllegalStateException when there is no user id.
     */
    override fun onDisLikedInList(position: Int, result: Wrapper<Boolean>?) {
        if (result?.data == true) {
            workShowList[position].node?.like?.isLiked = false
            workShowList[position].node?.like?.likeId = null
            val myLike = workShowList[position].node?.likeList?.find { it.creatorId == checkNotNull(UserManager.userId) }
            if(myLike != null){
                workShowList[position].node?.likeList?.remove(myLike)
            }
            workShowAdapter.notifyItemChanged(position, position)
        } else {
            toast(result?.errorCode)
        }
    }

    /**
     * Replaces workShowList with the presenter's list, diffs it against the adapter's items, and
     * enables load-more only while more pages exist.
     */
    override fun setData(data: ArrayList<GuardianTaskEdge>, hasMore: Boolean) {
        workShowList = data
        val oldWorkShows = workShowAdapter.currentItems
        workShowAdapter.setItems(workShowList, WorkShowAdapter.DiffCallback(oldWorkShows, workShowList))
        (workShow_refresh.refreshFooter as LoadMoreFooter).setHasMore(hasMore)
        workShow_refresh?.setEnableLoadMore(hasMore)
    }

    /**
     * insertStart is taken before appending. Example: 10 loaded plus 10 new notifies positions 10
     * to 19. Only the footer learns hasMore here; the enable flag stays as setData left it.
     */
    override fun addItemsOnFoot(data: ArrayList<GuardianTaskEdge>, hasMore: Boolean) {
        val insertStart = workShowList.size
         workShowList.addAll(workShowList.size, data)
        workShowAdapter.notifyItemRangeInserted(insertStart, data.size)
        (workShow_refresh.refreshFooter as LoadMoreFooter).setHasMore(hasMore)
    }

    /**
     * RECOVER_SENSITIVE_FEED clears the sensitive words of the work show whose id matches msg.obj
     * and redraws it; with no match the index is -1 and nothing is redrawn. Refresh events rerun
     * loadTask, and UPDATE_TASK_FEED closes the page.
     */
    override fun onNewEvent(msg: Message) {
        super.onNewEvent(msg)
        when (msg.what) {
            Events.RECOVER_SENSITIVE_FEED -> {
                val commentId = msg.obj
                val currentItem = workShowAdapter.currentItems.find { it.node?.id == commentId }
                val index = workShowAdapter.currentItems.indexOf(currentItem)
                currentItem?.node?.sensitiveWords?.clear()
                if (index > -1) {
                    workShowAdapter.notifyItemChanged(index)
                }
            }
            Events.HOMEWORK_REFRESH, Events.IMAGE_REFRESH -> loadTask()
            Events.UPDATE_TASK_FEED -> finish()
        }

    }

    /**
     * Passes the id, or an empty string, to BusinessManager.markGuardianTasks. It then detaches
     * both presenters and the share helper, and stops audio whose state is not IDLE.
     */
    override fun onDestroy() {
        super.onDestroy()
        val homeworkId = intent.getStringExtra("homeworkId")
        BusinessManager.markGuardianTasks(homeworkId.orEmpty())
        presenter.detachView()
        mInteractivePresenter.detachView()
        mSocialShare.onDestroy(this)
        if (IAudioManager.state != IAudioManager.State.IDLE)
            IAudioManager.stopPlay()
    }


}
