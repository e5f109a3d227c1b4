/*
 * Runs the screen for editing an existing homework task: a title, a description and up to nine
 * media items, where a video is stored as its cover Image carrying a Video. On creation the task
 * is requested through HomeworkPresenter, and setHomework fills the fields and imageList.
 * imageList is the shared state every path changes: the Matisse picker returns through
 * onActivityResult to obtainImage, and the image browser returns to changeImage. Videos arrive
 * either from the picker's video click or, after cropping, through the CLOSE_CROP_VIDEO_PAGE
 * event. Each change is pushed to mediaAdapter with a diff and followed by
 * refreshBottomControllerView, and Save copies the fields into an UpdateTaskObject and publishes
 * it.
 */
package com.obviro.teacher.home.book.education.homework

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.text.InputFilter

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager

import com.obviro.library.ToastUtils
import com.obviro.library.api.TeacherTaskQuery
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.browser.BrowserActivity
import com.obviro.teacher.browser.CollectCenter
import com.obviro.teacher.components.base.ListResult
import com.obviro.teacher.components.data.GuardianTaskEdge
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.UpdateTaskObject
import com.obviro.teacher.components.data.Video
import com.obviro.teacher.components.diffCallbacks.ImageDiffCallback
import com.obviro.teacher.components.utils.AppUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.FileUtils
import com.obviro.teacher.components.utils.GlideLoader
import com.obviro.teacher.components.utils.SingleCallback
import com.obviro.teacher.components.utils.SizeFilter
import com.obviro.teacher.components.utils.VideoTrimmerUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.book.education.EducationMediaAdapter
import com.obviro.teacher.publish.BasePublishActivity
import com.obviro.teacher.video.CropVideoActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.VideoClickListener
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.ui.MatisseActivity

import java.util.Collections

import kotlinx.android.synthetic.main.activity_edit_task.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class EditTaskActivity : BasePublishActivity(), EducationMediaAdapter.ItemClickListener, HomeworkContract.IView {

    companion object {
        /**
         * Cap on all media items together; a video and its cover count as one item, so nine
         * images, or eight images and one video, fill the list.
         */
        const val MAX_TASK_IMAGE_COUNT = 9

        /**
         * Request code for the image browser; it has to differ from 13001, which the picker and
         * the permission request share.
         */
        const val BROWSER_IMAGE = 23101

        /**
         * isGrowthPlanReleaseTaskId has a default but comes before subjectId, which has none, so
         * callers must pass subjectId by name or pass all four arguments.
         */
        fun start(context: Context?, id: String, isGrowthPlanReleaseTaskId: Boolean? = false, subjectId: String?) {
            val intent = Intent(context, EditTaskActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("isGrowthPlanReleaseTaskId", isGrowthPlanReleaseTaskId)
            intent.putExtra("subjectId", subjectId)
            context?.startActivity(intent)
        }
    }


    /**
     * Created in initView; setHomework uses it, so the task result must arrive after onCreate has
     * run initView.
     */
    private lateinit var mediaAdapter: EducationMediaAdapter

    private var subjectId: String? = null

    private var permissionDialog: DialogFragment? = null

    /**
     * Kept so the picker can be closed once a video has been chosen inline or returned from
     * cropping.
     */
    var matisseActivity: MatisseActivity? = null

    private val homeworkPresenter by lazy {
        HomeworkPresenter(HomeworkModel())
    }

    /**
     * Falls back to an empty id when the extra is missing; the request is still sent with that
     * value.
     */
    private var taskId = ""

    private var isGrowthPlanReleaseTaskId = false

    /**
     * Ordered list shown by mediaAdapter and saved as the task's images. A video entry is an Image
     * with isVideoCover set and video filled.
     */
    var imageList: ArrayList<Image> = arrayListOf()

    /**
     * URIs passed to the picker as already selected; after a pick they hold the picker's returned
     * order.
     */
    private var uriList: ArrayList<Uri> = arrayListOf()

    /**
     * True picks images, false picks MP4 videos. It must be set before chooseMedia, which may run
     * later after a permission grant.
     */
    private var chooseImageType: Boolean = true

    /**
     * Cleared once any permission is denied, which stops the delayed description dialog for the
     * rest of this activity's life.
     */
    private var showPermissionDialog = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_task)

        homeworkPresenter.attachView(this)
        // Must be set before the save click, which casts publishObject to UpdateTaskObject.
        presenter.publishObject = UpdateTaskObject()

        initData()
        loadTask()
        initView()
        initListener()
    }

    private fun initData() {
        // Reads the extras written by start; a missing boolean reads as false and a missing
        // subjectId as null.
        taskId = intent.getStringExtra("id") ?: ""
        isGrowthPlanReleaseTaskId = intent.getBooleanExtra("isGrowthPlanReleaseTaskId", false)
        subjectId = intent.getStringExtra("subjectId")
    }

    private fun loadTask() {
        homeworkPresenter.requestHomework(taskId, isGrowthPlanReleaseTaskId)
    }

    override fun setHomework(homework: TeacherTaskQuery.TeacherTask) {
        et_title?.setText(homework.title())
        et_content?.setText(homework.description())
        et_title?.filters = arrayOf(SizeFilter(30) as InputFilter)

        // Clearing first means a second delivery of the task replaces the list instead of
        // appending to it.
        imageList.clear()
        homework.medias()?.forEach { media ->
            val imageFragment = media.fragments().mediaFragment().fragments().imageFragment()
            val videoFragment = media.fragments().mediaFragment().fragments().videoFragment()
            if (imageFragment != null) {
                val image = Image(
                    imageFragment.id(),
                    imageFragment.url(),
                    imageFragment.rotation().toFloat(),
                    false,
                    imageFragment.width().toInt(),
                    imageFragment.height().toInt(),
                    progress = 100,
                )
                imageList.add(image)
            } else if (videoFragment != null) {
                val video = Video(
                    videoFragment.id(),
                    videoFragment.url(),
                    videoFragment.rotation().toFloat(),
                    videoFragment.duration().toLong(),
                    progress = 100,
                )
                // The video's own image fragment becomes the list entry, and the Video rides on it
                // as a cover.
                val videoImage = Image(
                    videoFragment.image().id(),
                    videoFragment.image().url(),
                    videoFragment.image().rotation().toFloat(),
                    false,
                    videoFragment.image().width().toInt(),
                    videoFragment.image().height().toInt(),
                    progress = 100,
                    isVideoCover = true,
                    video = video,
                )
                imageList.add(videoImage)
            }
        }

        rv_media.visibility = View.VISIBLE
        // The diff compares what the adapter last showed with the rebuilt list, so only changed
        // cells rebind.
        mediaAdapter.setItems(imageList, ImageDiffCallback(mediaAdapter.currentItems, imageList))
        refreshBottomControllerView()
    }

    private fun initView() {
        rv_media?.layoutManager = GridLayoutManager(this, 4)
        rv_media?.isNestedScrollingEnabled = false
        mediaAdapter = EducationMediaAdapter(this, spanCount = 4, maxSize = MAX_TASK_IMAGE_COUNT)
        rv_media?.adapter = mediaAdapter
        mediaAdapter.setItemClickListener(this)
    }

    private fun initListener() {
        finish_page?.setClick {
            finish()
        }

        ll_image.setClick {
            // Both buttons are also disabled at nine by refreshBottomControllerView; this check
            // covers taps that come before its 200 ms delayed update.
            if (imageList.size == MAX_TASK_IMAGE_COUNT) {
                ToastUtils.toast(getString(R.string.add_media_limit_9))
                return@setClick
            }
            chooseImageType = true
            chooseMedia()
        }

        ll_video.setClick {
            if (imageList.size == MAX_TASK_IMAGE_COUNT) {
                ToastUtils.toast(getString(R.string.add_media_limit_9))
                return@setClick
            }
            chooseImageType = false
            chooseMedia()
        }

        tv_save?.setClick {
            // The title is trimmed before the blank check, but the content is not; whitespace-only
            // content still counts as blank.
            val title = et_title?.text?.trim()?.toString()
            val content = et_content?.text?.toString()
            if (title?.isNullOrBlank() == true) {
                ToastUtils.toast(getString(R.string.make_title_for_task))
            } else if (content?.isNullOrBlank() == true) {
                ToastUtils.toast(getString(R.string.please_input_complete_tips))
            } else {
                (presenter.publishObject as UpdateTaskObject).apply {
                    feedId = taskId
                    this.title = title.toString()
                    this.content = content.toString()
                    // Passes the live list, not a copy, into the object being published.
                    this.images = imageList
                    this.subjectId = this@EditTaskActivity.subjectId
                }
                // The update event and finish follow right away, so the outcome of publish is not
                // awaited on this screen.
                presenter.publish(presenter.publishObject, true)
                // 3000140: 任务动态更新事件
                EventManager.publishEvent(Message.obtain(null, Events.UPDATE_TASK_FEED))
                finish()
            }
        }

    }

    override fun onMediaItemClick(position: Int) {
        // Hands the current imageList to CollectCenter before the browser opens at the tapped
        // position; edits come back through onActivityResult under BROWSER_IMAGE.
        CollectCenter.getCleanInstance(arrayListOf(), imageList) {
        }
        BrowserActivity.actionStart(
            this,
            "",
            position,
            BROWSER_IMAGE,
            hideAction = true,
        )
    }

    /**
     * EasyPermissions calls this again once all three permissions are granted for request 13001,
     * which is what makes the denied branch below retry.
     */
    @AfterPermissionGranted(13001)
    private fun chooseMedia() {
        if (EasyPermissions.hasPermissions(
                this@EditTaskActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            hidePermissionDescriptionDialog()
            // Only NORMAL-origin items are preselected in the picker, so the picker's result can
            // replace them wholesale in obtainImage.
            uriList.clear()
            uriList.addAll(
                imageList.filter { it.origin == Image.Origin.NORMAL }.map { image ->
                    Uri.parse(image.path)
                }
            )
            //移出不需要做选择的
            val libList = imageList.filter { it.origin == Image.Origin.LIBRARY }
            // Example: with two LIBRARY items, remainCount is 9 − 2 = 7. NORMAL items already
            // chosen sit inside those seven as preselected URIs.
            val remainCount = MAX_TASK_IMAGE_COUNT - libList.size

            if (remainCount <= 0) {
                ToastUtils.toast(getString(R.string.add_media_limit_9))
            } else {
                // Images allow camera capture through the file provider; videos allow only MP4
                // from the gallery, with no capture.
                val mimeTypes: Set<MimeType> = if (chooseImageType) {
                    MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.WEBP, MimeType.HEIC)
                } else {
                    MimeType.of(MimeType.MP4)
                }
                Matisse.from(this@EditTaskActivity)
                    .choose(mimeTypes)
                    .showSingleMediaType(true)
                    .groupByDate(false)
                    .capture(chooseImageType)
                    .captureStrategy(
                        if (chooseImageType) CaptureStrategy(
                            true,
                            "com.bridelin.teacher.fileProvider"
                        ) else null
                    )
                    .countable(true)
                    .maxSelectable(remainCount)
                    .spanCount(4)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .theme(R.style.Matisse)
                    .applyString(getString(R.string.confirm))
                    .slideSelect(true)
                    .selectedUris(uriList)
                    .thumbnailScale(0.55f)
                    .multiMediaSelectable(true)
                    .imageEngine(GlideLoader())
                    .setVideoClickListener(object : VideoClickListener {
                        // Tapping a video in the picker is handled here rather than returned as a
                        // selection.
                        override fun onClick(data: Item, activity: MatisseActivity) {

                            if (FileUtils.is4KVideo(this@EditTaskActivity, data.uri)) {
                                ToastUtils.toast(getString(R.string.video_not_support))
                                return
                            }

                            this@EditTaskActivity.matisseActivity = activity
                            // Integer division truncates. A video of 300 999 ms gives 300 and is
                            // added directly, while 301 000 ms gives 301 and goes to cropping.
                            val videoLengthInSeconds = data.duration / 1000
                            if (videoLengthInSeconds <= 300) {
                                // A duplicate is detected by comparing the stored video path with
                                // this URI's string.
                                val index: Int =
                                    imageList.indexOfFirst { image -> image.video?.path == data.uri.toString() }
                                if (index != -1) {
                                    ToastUtils.toast(getString(R.string.had_added_this_video))
                                    return
                                }
                                // The picker closes before the first frame is read, so this video
                                // never passes through obtainImage.
                                this@EditTaskActivity.matisseActivity?.finish()

                                VideoTrimmerUtil.getFirstFrameBitmap(
                                    this@EditTaskActivity,
                                    data.uri,
                                    object :
                                        SingleCallback<Bitmap, Any?> {
                                        override fun onSingleCallback(
                                            bitmap: Bitmap,
                                            ms: Any?
                                        ) {
                                            // The first frame is saved to the cache and its file
                                            // path becomes the cover. The Video gets an empty id
                                            // and a duration in whole seconds.
                                            val coverPath = FileUtils.saveBitmapToCache(
                                                this@EditTaskActivity,
                                                bitmap
                                            )
                                            val video = Video(
                                                "",
                                                data.uri.toString(),
                                                0f,
                                                videoLengthInSeconds
                                            )
                                            val image = Image(
                                                "",
                                                coverPath,
                                                0f,
                                                width = bitmap.width,
                                                height = bitmap.height,
                                                isVideoCover = true,
                                                video = video
                                            )
                                            // addVideo drops the entry without notice if the list
                                            // is already full.
                                            addVideo(image)
                                        }
                                    })
                            } else {
                                // Longer videos go to CropVideoActivity, except where
                                // AppUtil.isHuaweiBelowQ is true; the cropped result returns
                                // through onNewEvent.
                                if (AppUtil.isHuaweiBelowQ()) {
                                    ToastUtils.toast(getString(R.string.select_video_duration_limit))
                                    return
                                }
                                CropVideoActivity.actionStart(
                                    this@EditTaskActivity,
                                    data.uri.toString()
                                )
                            }
                        }
                    })
                    .forResult(13001)
            }
        } else {
            // The description dialog appears 300 ms later, alongside the system permission
            // request.
            showPermissionDescriptionDialog()
            EasyPermissions.requestPermissions(
                this@EditTaskActivity,
                getString(R.string.need_read_storage),
                13001,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        }
    }

    private fun showPermissionDescriptionDialog() {
        nestview?.postDelayed({
            // The flag is read when the delay ends, so a denial arriving within those 300 ms still
            // prevents the dialog.
            if (!showPermissionDialog) return@postDelayed
            permissionDialog = DialogUtil.showPermissionDescriptionDialog(
                supportFragmentManager,
                getString(R.string.camera_storage_permission_description)
            )
        }, 300)
    }

    private fun hidePermissionDescriptionDialog() {
        permissionDialog?.dismiss()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // Any denied permission ends the description dialog for good; granting later does not turn
        // the flag back on.
        if (perms.isNotEmpty()) {
            showPermissionDialog = false
            hidePermissionDescriptionDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or browser leaves imageList and uriList as they were.
        if (resultCode != Activity.RESULT_OK)
            return
        when (requestCode) {
            13001 -> {
                obtainImage(data)
            }
            BROWSER_IMAGE -> {
                //对浏览的图片进行处理
                changeImage(data)
            }
        }
    }

    private fun changeImage(data: Intent?) {
        // The browser's returned list replaces imageList outright. A null or empty result empties
        // it, and uriList is rebuilt from the non-LIBRARY entries.
        val images = data?.getParcelableArrayListExtra<Image>("images")
        uriList.clear()
        if (images != null && images.size > 0) {
            imageList = images
            imageList.forEach { image ->
                if (image.origin != Image.Origin.LIBRARY)
                    uriList.add(Uri.parse(image.path))
            }
        } else {
            imageList.clear()
        }

        //重置媒体选择数量
        if (imageList.size == 0) mediaAdapter.maxSize = MAX_TASK_IMAGE_COUNT

        // After the swap, imageList is a different list from the one last handed to
        // UpdateTaskObject, but save assigns it again.
        mediaAdapter.setItems(imageList, ImageDiffCallback(mediaAdapter.currentItems, imageList))

        refreshBottomControllerView()
    }

    private fun obtainImage(data: Intent?) {
        // The picker result becomes the new uriList, in the order the user selected.
        uriList = Matisse.obtainResult(data) as ArrayList<Uri>

        // Drops non-LIBRARY entries whose path is not among the returned URIs, which are the ones
        // deselected in the picker.
        imageList.removeAll(imageList.filter { image -> uriList.none { uri -> uri.toString() == image.path } && image.origin != Image.Origin.LIBRARY })

        // URIs not yet in the list are appended as new images with progress 0; existing entries
        // keep their state.
        uriList.filter { uri -> imageList.none { image -> image.path == uri.toString() } }
            .forEach { uri ->
                val image = Image("", uri.toString(), 0f, progress = 0)
                imageList.add(image)
            }

        // Sorts by position in the picker's order. Entries not found there, such as LIBRARY items,
        // get −1 and move to the front; for example, a library item (−1) comes before picks at 0
        // and 1.
        val pathSortedList = uriList.map { uri -> uri.toString() }
        Collections.sort(
            imageList,
            Comparator { image1, image2 ->
                pathSortedList.indexOf(image1.path) - pathSortedList.indexOf(image2.path)
            })

        mediaAdapter.setItems(imageList, ImageDiffCallback(mediaAdapter.currentItems, imageList))

        refreshBottomControllerView()
    }

    /**
     * Expects all five keys with exactly these types; a missing key or another type throws at the
     * cast.
     */
    private fun initVideoData(data: HashMap<*, *>) {

        val coverImagePath = data["postVideoCoverImagePath"] as String
        val videoPath = data["postCropVideoPath"] as String
        val videoDurationLong = data["postCropVideoDuration"] as Long
        val coverImageHeight = data["postVideoCoverImageHeight"] as Int
        val coverImageWidth = data["postVideoCoverImageWidth"] as Int

        val image =
            Image(
                "",
                coverImagePath,
                0f,
                width = coverImageWidth,
                height = coverImageHeight,
                isVideoCover = true,
                origin = Image.Origin.NORMAL,
            )

        val videoData =
            Video(
                "",
                videoPath,
                0f,
                videoDurationLong,
                width = coverImageWidth,
                height = coverImageHeight,
                origin = Image.Origin.NORMAL,
            )
        // The cover and its video share the crop's width and height, and both are marked NORMAL.
        image.video = videoData

        addVideo(image)
    }

    /**
     * Appends only while under nine items and otherwise ignores the call, so callers get no signal
     * of a drop.
     */
    fun addVideo(cover: Image) {
        if (imageList.size < MAX_TASK_IMAGE_COUNT) {
            imageList.add(cover)
            mediaAdapter.setItems(imageList, ImageDiffCallback(mediaAdapter.currentItems, imageList))
            refreshBottomControllerView()
        }
    }

    /**
     * The 200 ms delay runs after the adapter update; both buttons share one rule, enabled only
     * below nine items.
     */
    private fun refreshBottomControllerView() {
        ll_controller?.postDelayed({
            refreshPictureEnable(imageList.size < MAX_TASK_IMAGE_COUNT)
            refreshVideoEnable(imageList.size < MAX_TASK_IMAGE_COUNT)
        }, 200)
    }

    private fun refreshPictureEnable(isEnable: Boolean) {
        if (isEnable) {
            // A null tint restores the icon's own colours; the disabled state tints it grey.
            iv_image_controller?.imageTintList = null
            tv_image_controller?.setTextColor(ContextCompat.getColor(this, R.color.color_3e3c46))
        } else {
            iv_image_controller?.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.color_acacac
                )
            )

            tv_image_controller?.setTextColor(ContextCompat.getColor(this, R.color.color_acacac))
        }
        // Disabling the layout also stops its click handler from firing.
        ll_image.isEnabled = isEnable
    }

    private fun refreshVideoEnable(isEnable: Boolean) {
        if (isEnable) {
            iv_video_controller?.imageTintList = null
            tv_video_controller?.setTextColor(ContextCompat.getColor(this, R.color.color_3e3c46))
        } else {

            iv_video_controller?.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    this,
                    R.color.color_acacac
                )
            )

            tv_video_controller?.setTextColor(ContextCompat.getColor(this, R.color.color_acacac))
        }
        ll_video.isEnabled = isEnable
    }

    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            // 视频剪切完成
            Events.CLOSE_CROP_VIDEO_PAGE -> {
                this.matisseActivity?.finish()
                // msg.obj must be the HashMap read by initVideoData; the picker is closed first
                // because it may still be open under the crop page.
                initVideoData(msg.obj as HashMap<*, *>)
            }
            // 点击浏览图片
            Events.BROWSER_IMAGES_EDIT -> {
                //取第一项的视频一并传递
                val video = imageList.firstOrNull()?.video

                CollectCenter.getCleanInstance(arrayListOf(), imageList, video) {
                }
                // msg.obj carries the tapped position as an Int.
                val position = msg.obj as Int
                BrowserActivity.actionStart(
                    this,
                    "",
                    position,
                    BROWSER_IMAGE,
                    hideAction = true,
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Detaching here stops presenter callbacks from reaching the destroyed activity.
        homeworkPresenter.detachView()
    }

    override fun uploadStart() {
    }

    override fun onShortUrl(url: String) {
        super.onShortUrl(url)
    }

    override fun onDeleteFinish(result: Boolean) {
    }

    /**
     * The list and loading callbacks are left empty; this screen only uses setHomework from the
     * presenter.
     */
    override fun setData(data: ArrayList<GuardianTaskEdge>, hasMore: Boolean) {
    }

    override fun addItemsOnFoot(data: ArrayList<GuardianTaskEdge>, hasMore: Boolean) {
    }

    override fun onLoadMore(loading: Boolean) {
    }

    override fun onLoadFinish(result: ListResult) {
    }

}
