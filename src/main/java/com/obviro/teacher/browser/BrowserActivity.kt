/*
 * Shows a feed's images and videos full screen so they can be rotated, deleted, saved and
 * collected to children. onCreate runs initData, initView, initListener, initCollect and
 * initActionView in that order: images and children come from CollectCenter, a ViewPager shows the
 * photos, and a horizontal thumbnail strip follows the pager. Every handler reads the shared index
 * currentPos, which onPageSelected keeps in step with the pager. Edits go through updatePhoto to
 * the presenter; each presenter callback publishes IMAGE_REFRESH and turns the actions back on.
 * selectAllButtonStatus holds one flag per image, so deleting an image must remove both entries at
 * the same index.
 */
package com.obviro.teacher.browser

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.AbsoluteSizeSpan
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager

import com.obviro.library.ToastUtils
import com.obviro.library.api.type.MediaEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.Child
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.data.QrcodeFeedInfo
import com.obviro.teacher.components.data.Video
import com.obviro.teacher.components.diffCallbacks.ImageDiffCallback
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.components.utils.HttpUtils
import com.obviro.teacher.components.utils.Position
import com.obviro.teacher.components.utils.Timer
import com.obviro.teacher.components.utils.checkContextCanShowDialog
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.setCustomDrawable
import com.obviro.teacher.components.widgets.CenterLayoutManager
import com.obviro.teacher.components.widgets.SmoothScroller
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.obviro.teacher.components.widgets.dialogs.ProgressDialog

import io.sentry.Sentry

import kotlinx.android.synthetic.main.activity_browser.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class BrowserActivity : BaseActivity(), BrowserContract.IView {
    private var progressDialog: Dialog? = null

    /**
     * Created on first use; onCreate attaches this view before any action can call it, and
     * onDestroy detaches it.
     */
    private val presenter by lazy {
        BrowserPresenterFactory()
    }

    /**
     * Index shared by images, the photo pager pages, the thumbnail items and
     * selectAllButtonStatus; onPageSelected assigns it and deletePhoto and initKidPager pull it
     * back into range.
     */
    internal var currentPos = 0

    private lateinit var thumbAdapter: ThumbAdapter
    private lateinit var photoAdapter: PhotoFragmentPagerAdapter
    private var initPosition = 0
    private var collectPageAdapter: GridKidPagerAdapter? = null
    /**
     * Either 0 or 1, toggled by change_display_mode and passed to GridKidPagerAdapter.refresh
     * along with the current image.
     */
    private var collectDisplayMode = 0
    private var isHasSpecialStyle = false
    /**
     * When true, delete and rotate are hidden by setActionLayoutIsEnable, and collect is hidden
     * too by initActionView.
     */
    private var hideAction = false
    internal var qrcodeFeedInfo: QrcodeFeedInfo? = null

    companion object {

        /**
         * Writes every extra that initData, initCollect and updatePhoto read back, so the defaults
         * in those getters only apply when the activity is started some other way. It starts for a
         * result because updatePhoto and deletePhoto return the edited images list through
         * setResult.
         */
        fun actionStart(
                activity: Activity,
                feedId: String,
                position: Int,
                requestCode: Int,
                teacher_id: String = "",
                collectMode: Boolean = false,
                enableCollect: Boolean = true, isHasSpecialStyle: Boolean = false,
                hideAction: Boolean = false,
                qrcodeFeedInfo: QrcodeFeedInfo? = null
        ) {
            val intent = Intent(activity, BrowserActivity::class.java)
            intent.putExtra("feedId", feedId)
            intent.putExtra("position", position)
            intent.putExtra("teacher_id", teacher_id)
            intent.putExtra("collectMode", collectMode)
            intent.putExtra("enableCollect", enableCollect)
            intent.putExtra("isHasSpecialStyle", isHasSpecialStyle)
            intent.putExtra("hideAction", hideAction)
            intent.putExtra("qrcodeFeedInfo", qrcodeFeedInfo)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    internal lateinit var images: ArrayList<Image>
    private lateinit var children: ArrayList<Child>

    private lateinit var collectCenter: CollectCenter
    private lateinit var teacherId: String

    /**
     * initData must run first because images and children are lateinit; initView creates
     * photoAdapter and thumbAdapter, which initListener and initCollect then use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)

        presenter.attachView(this)

        initData()
        initView()
        initListener()
        initCollect()
        initActionView()
    }

    private fun initData() {
        isHasSpecialStyle = intent.getBooleanExtra("isHasSpecialStyle", false)
        teacherId = intent.getStringExtra("teacher_id") ?: ""
        // These are the lists CollectCenter holds, so edits made here and by collectCenter are
        // seen on both sides.
        images = CollectCenter.getImages()
        children = CollectCenter.getChildren()

        // The callback refreshes the collect-count label each time CollectCenter reports a change.
        collectCenter = CollectCenter.getCleanInstance(children, images, null) {
            refreshCollectCount()
        }
        currentPos = intent.getIntExtra("position", 0)
        hideAction = intent.getBooleanExtra("hideAction", false)
        qrcodeFeedInfo = intent.getParcelableExtra<QrcodeFeedInfo>("qrcodeFeedInfo")
        // canQrcode is a property initialised to true at construction, so only a missing
        // QrcodeFeedInfo turns the QR code feature off here.
        if (qrcodeFeedInfo == null) canQrcode = false

        initPosition = currentPos

        // The status list must be filled before refreshSelectAllBtnStatus reads it; that method
        // ignores positions the list does not have.
        initSelectAllBtnStatus()
        refreshSelectAllBtnStatus(currentPos)
    }

    private fun initView() {
        initTitle()
        initPager()
        initTab()

        initSelectAll()
        initQrcode()
    }

    override fun onNewEvent(msg: Message) {
        super.onNewEvent(msg)
        // select-all status change event
        if (msg.what == Events.REFRESH_SELECT_ALL_STATUS) {
            // msg.obj is cast to Boolean. Only false clears the flag for the current image; true
            // leaves the flag as it is and only redraws the button.
            if (!(msg.obj as Boolean)) {
                selectAllButtonStatus[currentPos] = false
            }
            refreshSelectAllBtnStatus(currentPos)
        }
    }

    /**
     * One entry per image, in the same order as images; true means every child is already attached
     * to that image.
     */
    private val selectAllButtonStatus = arrayListOf<Boolean>()

    /**
     * A video cover counts its video's child_ids (0 when they are null); any other image counts
     * its own child_ids. With 5 children, an image holding 5 ids gets true and one holding 4 gets
     * false. With no children and no ids, 0 equals 0, so the entry is true.
     */
    private fun initSelectAllBtnStatus() = images.forEach { image ->
        val hasCovered =
                if (image.isVideoCover)
                    image?.video?.child_ids?.size ?: 0
                else
                    image.child_ids.size

        if (hasCovered == children.size) {
            selectAllButtonStatus.add(true)
        } else {
            selectAllButtonStatus.add(false)
        }
    }

    /**
     * 全选/取消全选按钮
     */
    private fun initSelectAll() {
        select_all.visibility = if (isHasSpecialStyle) View.VISIBLE else View.GONE
    }

    private fun initListener() {
        // Consumes every touch on the action bar so taps there never reach the photo pager
        // underneath.
        action_layout.setOnTouchListener { _, _ -> true }
        action_rotate.setClick {
            if (!NetWorkUtil.checkNetwork()) {
                return@setClick
            }
            // Actions stay disabled until onRotateImage re-enables them, or straight away below
            // when the photo is not loaded yet.
            setActionLayoutIsEnable(false)

            val primaryItemView = photoAdapter.getPrimaryItemView()
            if (primaryItemView.isPhotoLoadFinish()) {
                // Turns the photo 90 degrees the other way and keeps the angle in 0..359: 0
                // becomes 270 and 90 becomes 0.
                images[currentPos].rotation = (images[currentPos].rotation - 90 + 360) % 360
                images[currentPos]?.cloudOssInfo?.rotation = images[currentPos].rotation.toInt()
                primaryItemView.rotateImage(images[currentPos])

                // Passing a payload asks the adapter for a partial rebind of that one thumbnail.
                thumbAdapter.notifyItemChanged(currentPos, currentPos)

                // A non-null rotation makes updatePhoto call presenter.rotateImage.
                updatePhoto(images[currentPos].id, images[currentPos].rotation.toInt())
            } else {
                setActionLayoutIsEnable(true)
                ToastUtils.toast(getString(R.string.wait_photo_finish))
            }
        }
        action_delete.setClick {
            if (!NetWorkUtil.checkNetwork()) {
                return@setClick
            }
            setActionLayoutIsEnable(false)
            // tryToDeletePhoto re-enables the actions itself on every branch that does not delete.
            tryToDeletePhoto()
        }
        tv_full_screen.setClick {
            if (images[currentPos].video != null) {
                PlayVideoActivity.actionStart(this, images[currentPos].video?.path, images[currentPos].path, qrcodeFeedInfo)
            }
        }
        nav_icon_browser.setClick {
            onBackPressed()
        }
        // Flips the flag for the current image, has collectCenter attach or detach every child,
        // then redraws the button and the kid grid.
        select_all?.setOnClickListener {
            if (!selectAllButtonStatus[currentPos]) {
                selectAllButtonStatus[currentPos] = true
                collectCenter.selectAll(images[currentPos])
            } else {
                selectAllButtonStatus[currentPos] = false
                collectCenter.deselectAll(images[currentPos])
            }
            refreshSelectAllBtnStatus(currentPos)
            collectPageAdapter?.refresh(images[currentPos], collectDisplayMode)
        }
    }

    private fun refreshSelectAllBtnStatus(position: Int) {
        val size = selectAllButtonStatus.size
        // Guards the empty case and a stale position, for example after the last remaining image
        // was deleted.
        if (position < 0 || size <= position) return

        if (!selectAllButtonStatus[position]) {
            select_all.text = getString(R.string.select_all)
            select_all.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_14_1a05b802)
        } else {
            select_all.text = getString(R.string.deselect_all)
            select_all.background = ContextCompat.getDrawable(this, R.drawable.bg_corner_14_ffffff_stroke_45c53e)
        }
    }

    /**
     * Besides enabling or disabling the buttons, it recomputes their visibility for the current
     * item. Rotate shows only for non-library images without a video, full screen only for videos,
     * and delete always, unless hideAction hides delete and rotate. A negative currentPos is reset
     * to 0, and an empty list or an index past the end leaves the views as they are.
     */
    private fun setActionLayoutIsEnable(isEnable: Boolean) {
        if (currentPos < 0) currentPos = 0
        if (images.size == 0) return
        if (currentPos >= images.size) return
        val isLibraryImage = if (images.isNotEmpty() && images[currentPos].origin == Image.Origin.LIBRARY) {
            true
        } else {
            false
        }
        if (!isLibraryImage && images[currentPos].video == null) {
            action_rotate?.visibility = View.VISIBLE
        } else {
            action_rotate?.visibility = View.GONE
        }

        if (images[currentPos].video != null) {
            tv_full_screen?.visibility = View.VISIBLE
        } else {
            tv_full_screen?.visibility = View.GONE
        }

        action_delete?.visibility = View.VISIBLE

        action_rotate?.isEnabled = isEnable
        action_delete?.isEnabled = isEnable
        action_collect?.isEnabled = isEnable

        if (hideAction) {
            action_delete?.visibility = View.GONE
            action_rotate?.visibility = View.GONE
        }
    }

    // 3000021: image refresh event
    override fun onRotateImage(result: Boolean) {
        // The result flag is not read; success or failure both refresh listeners and turn the
        // actions back on, the same as the three callbacks below.
        EventManager.publishEvent(Message.obtain(null, Events.IMAGE_REFRESH))
        setActionLayoutIsEnable(true)
    }

    override fun onDeleteImage(result: Boolean) {
        EventManager.publishEvent(Message.obtain(null, Events.IMAGE_REFRESH))
        setActionLayoutIsEnable(true)
    }

    override fun onDeleteMedia(result: Boolean) {
        EventManager.publishEvent(Message.obtain(null, Events.IMAGE_REFRESH))
        setActionLayoutIsEnable(true)
    }

    override fun onCollectedFinish(result: Boolean) {
        EventManager.publishEvent(Message.obtain(null, Events.IMAGE_REFRESH))
        setActionLayoutIsEnable(true)
    }

    /**
     * Keeps the last dialog shown so a later false call can dismiss it.
     */
    override fun onRefresh(refreshing: Boolean) {
        if (refreshing) {
            progressDialog = ProgressDialog(this).builder.init().showProgress()
        } else {
            progressDialog?.dismiss()
        }
    }

    /**
     * When collecting is off, initExchangeMode never runs, so collect_finish, the display-mode
     * switch and the photo single-tap listener stay unwired.
     */
    private fun initCollect() {
        if (!intent.getBooleanExtra("enableCollect", false)) {
            action_collect?.visibility = View.GONE
            collection_layout?.visibility = View.GONE
            return
        }

        initExchangeMode()
        initKidPager()
        // Must follow initKidPager, because the number of dots comes from
        // collectPageAdapter.count.
        initIndicator()
        setActionLayoutIsEnable(true)
    }

    private fun initActionView() {
        if (hideAction) {
            action_collect?.visibility = View.GONE
            action_delete?.visibility = View.GONE
            action_rotate?.visibility = View.GONE
        }
    }

    private var lastRefreshKidPageIndex = -1
    private var mScreenWidthPixels = 0

    private fun initKidPager() {
        val children = CollectCenter.getChildren()
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // The screen width is stored only here, and onPageSelected uses it to centre the thumbnail
        // strip.
        mScreenWidthPixels = dm.widthPixels
        if (children.size != 0) {
            val spanCount = resources.getInteger(R.integer.span_count_kid)
            val rowsCount = resources.getInteger(R.integer.rows_count_kid)

            // Pulls an index past the end back to 0 when the list has items, so with 3 images a
            // position of 5 becomes 0.
            currentPos = if (currentPos > images.size - 1) {
                if (images.size > 0) 0 else currentPos
            } else {
                currentPos
            }
            collectPageAdapter = GridKidPagerAdapter(this, children, spanCount, rowsCount, images[currentPos], collectDisplayMode, collectCenter)
            collection_kids.adapter = collectPageAdapter
            // Keeps every kid page alive, so switching pages never rebuilds the grids.
            collection_kids.offscreenPageLimit = collectPageAdapter?.count ?: 0
        }
        refreshCollectCount()

        // Runs after the first layout pass. The panel is hidden first, so in collectMode
        // onCollectActionClicked takes its opening branch.
        collection_layout.post {
            collection_layout?.visibility = View.GONE
            resetCollectButtonText()
            if (intent.getBooleanExtra("collectMode", false)) onCollectActionClicked()
        }

        collection_kids.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                initIndicator()
            }
        })
    }

    /**
     * Uses 0 when currentPos is past the end. The 16dp span covers the first place the count's
     * digits appear in the formatted text. If they are not found, indexOf gives -1, setSpan
     * throws, and the catch reports the exception without changing the label. A count of 0
     * replaces the text with the prompt to pick a child.
     */
    private fun refreshCollectCount() {
        val collectCount = this.currentPos?.let {
            if (it > images.size - 1) {
                0
            } else {
                collectCenter.getCollectCountByImage(images[it])
            }
        } ?: 0

        val strCollectTo = getString(R.string.collect_to_count, collectCount)

        val spannableString = SpannableStringBuilder(strCollectTo)

        try {
            spannableString.setSpan(AbsoluteSizeSpan(16, true), strCollectTo.indexOf(collectCount.toString()), strCollectTo.indexOf(collectCount.toString()) + collectCount.toString().length, SPAN_EXCLUSIVE_EXCLUSIVE)
            current_image_collect_count?.text = spannableString
            //没人收藏	显示文字-请选择学生收藏作品
            if (collectCount == 0) {
                current_image_collect_count?.text = getString(R.string.choose_kid_to_collect_media)
            }
        } catch (e: Exception) {
            Sentry.capture(e)
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds one dot per kid page: the current page gets a 16x6dp bar and the others 6x6dp dots,
     * each with 4dp on both sides.
     */
    private fun initIndicator() {
        indicate_layout.removeAllViews()

        val width_current = DensityUtil.dip2px(16f)
        val width_normal = DensityUtil.dip2px(6f)
        val margin = DensityUtil.dip2px(4f)

        val count = collectPageAdapter?.count ?: 0
        for (i in 0 until count) {

            val view = View(this)

            val params: LinearLayout.LayoutParams
            if (i == collection_kids.currentItem) {
                view.setBackgroundResource(R.drawable.pager_indicator_bg_current)
                params = LinearLayout.LayoutParams(width_current, width_normal)
            } else {
                view.setBackgroundResource(R.drawable.pager_indicator_bg_normal)
                params = LinearLayout.LayoutParams(width_normal, width_normal)
            }
            params.leftMargin = margin
            params.rightMargin = margin
            indicate_layout.addView(view, params)
        }
    }

    private fun initExchangeMode() {
        action_collect.setClick {
            // With no children there is nothing to collect to, so a toast is shown instead of
            // opening the panel.
            if (children.size == 0) {
                ToastUtils.toast(getString(R.string.cant_use_with_empty_students))
            } else {
                onCollectActionClicked()
            }
        }

        collect_finish.setClick {
            // Passing true makes collectFinish save the current item, when the network check
            // passes, before closing the panel.
            collectFinish(true)
        }

        collect_save.setClick {
            // The result was already set by updatePhoto or deletePhoto, if either ran.
            finish()
        }
        // A single tap on the photo leaves collect mode without saving.
        photoAdapter.setOnSingleTapListener(View.OnClickListener {
            collectFinish()
            resetCollectButtonText()
        })

        val drawableSize = DensityUtil.dip2px(12f)
        change_display_mode.setCustomDrawable(R.mipmap.ic_switch_mode, Position.LEFT, drawableSize, drawableSize)

        change_display_mode.setClick {
            // Mode 0 switches to 1 and 1 back to 0. The button label names the mode the user can
            // switch to, and the full adapter notify runs only on the way back to 0.
            if (collectDisplayMode == 0) {
                collectDisplayMode = 1
                collectPageAdapter?.refresh(images[currentPos], collectDisplayMode)
                change_display_mode.text = getString(R.string.display_kid_by_head)
            } else {
                collectDisplayMode = 0
                collectPageAdapter?.refresh(images[currentPos], collectDisplayMode)
                change_display_mode.text = getString(R.string.display_kid_by_number)
                collection_kids?.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Has two roles. When the panel is hidden, it opens it and hides the navigation icon and QR
     * code. When the panel is open, it saves the current item, then moves to the next page, or
     * closes the panel on the last page. With 4 images at index 3, the panel closes with save
     * false because saveCollection has just run.
     */
    private fun onCollectActionClicked() {
        if (collection_layout.visibility == View.GONE) {
            collect_finish?.visibility = View.VISIBLE
            collect_save?.visibility = View.GONE
            iv_qrcode?.visibility = View.GONE
            // Stays false after the panel closes, so initQrcode keeps the QR icon hidden on later
            // pages.
            canQrcode = false
            collection_layout?.visibility = View.VISIBLE
            nav_icon_browser?.visibility = View.GONE

            resetCollectButtonText()
        } else {

            setActionLayoutIsEnable(false)
            saveCollection()

            if (currentPos == photoAdapter.count - 1) {
                collectFinish(false)
            } else {
                photo_pager.setCurrentItem(currentPos + 1, true)
                resetCollectButtonText()
            }
        }
    }

    /**
     * collectCenter.save records the selection for this index. Then updatePhoto sends the child
     * list, using the video's id and child_ids for video items.
     */
    private fun saveCollection() {
        if (images.size == 0) return

        collectCenter.save(currentPos)
        // images is the list CollectCenter holds (initData hands it over), so the reads below see
        // what save wrote into it.
        images[currentPos].video?.let {
            updatePhoto(it.id, children = it.child_ids, video = it)
        } ?: updatePhoto(images[currentPos].id, children = images[currentPos].child_ids)
    }

    /**
     * While the panel is hidden, the label shows the current image's collect count, or the plain
     * collect label when the count is 0. While it is open, the label reads save on the last page
     * and save-and-next elsewhere, matching what onCollectActionClicked does.
     */
    private fun resetCollectButtonText() {
        if (collection_layout.visibility == View.GONE && images.size > currentPos) {
            val collectCount = currentPos.let { pos ->
                collectCenter.getCollectCountByImage(images[pos])
            }
            action_collect?.text = if (collectCount > 0) {
                getString(R.string.has_collect_to_count, collectCount)
            } else {
                getString(R.string.collect_to_book)
            }
        } else if (currentPos == photoAdapter.count - 1) {
            action_collect?.text = getString(R.string.save)
        } else {
            action_collect?.text = getString(R.string.save_and_next)
        }
    }

    /**
     * param save 是否执行保存
     */
    private fun collectFinish(save: Boolean = false): Boolean {
        var isSuccess = false
        if (collect_finish.visibility == View.VISIBLE) {
            collect_finish?.visibility = View.GONE
            iv_qrcode?.visibility = View.GONE
            canQrcode = false
            image_tab?.visibility = View.VISIBLE
            collection_layout?.visibility = View.GONE
            nav_icon_browser?.visibility = View.VISIBLE

            // Thumbnails are redrawn so they show the collections changed while the panel was
            // open.
            thumbAdapter?.notifyDataSetChanged()
            image_tab?.smoothScrollToPosition(currentPos)

            resetCollectButtonText()
            if (save && NetWorkUtil.checkNetwork()) {
                saveCollection()
                ToastUtils.toast(getString(R.string.save_success))
            }
            collect_save?.visibility = View.VISIBLE
            isSuccess = true
        }
        return isSuccess
    }

    /**
     * A non-empty teacherId takes the feed path: the last remaining item cannot be deleted, and
     * any other item needs confirmation. Otherwise the last item is deleted directly, and an item
     * that has collections asks for confirmation first.
     */
    private fun tryToDeletePhoto() {
        if (images.size == 0) return
        if (images.size == 1) {
            if (teacherId != "") {
                ToastUtils.toast(getString(R.string.cant_delete_last_media))
                setActionLayoutIsEnable(true)
            } else {
                deletePhoto()
            }
        } else {
            if (teacherId != "") {
                deletePhotoInFeed()
            } else {
                // 删除收藏过的图片提示
                if (collectCenter.getCollectCountByImage(images[currentPos]) > 0) {
                    // 照片已收藏，提示是否要删除
                    deleteCollectedPhotoInPublish()
                } else {
                    deletePhoto()
                }
            }
        }
    }

    /**
     * Confirm deletes; cancel, or dismissing the dialog, re-enables the actions that the delete
     * click turned off.
     */
    private fun deleteCollectedPhotoInPublish() {
        ConfirmDialog(this).builder
                .setTitle(getString(R.string.delete_photo_tip_title))
                .setMessage(R.string.delete_photo_tip)
                .setPositiveButton(R.string.confirm) { dialog, _ ->
                    dialog?.dismiss()
                    deletePhoto()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog?.dismiss()
                    setActionLayoutIsEnable(true)
                }
                .setOnCancelListener {
                    setActionLayoutIsEnable(true)
                }
                .setCancelable(true)
                .show()
    }

    /**
     * The wording depends on whether the current item is a video. The dialog is shown only when
     * checkContextCanShowDialog passes.
     */
    private fun deletePhotoInFeed() {
        val title: String
        val message: String
        if (images[currentPos].video != null) {
            title = getString(R.string.delete_video_tip_title)
            message = getString(R.string.delete_video_tip)
        } else {
            title = getString(R.string.delete_photo_tip_title)
            message = getString(R.string.delete_photo_tip)
        }
        ConfirmDialog(this).builder
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.confirm) { dialog, _ ->
                    dialog?.dismiss()
                    deletePhoto()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog?.dismiss()
                    setActionLayoutIsEnable(true)
                }
                .setOnCancelListener {
                    setActionLayoutIsEnable(true)
                }
                .setCancelable(true)
                .create()
                .apply {
                    if (checkContextCanShowDialog(this@BrowserActivity)) {
                        show()
                    }
                }
    }

    private fun deletePhoto() {
        // The video is read before removal, because updatePhoto needs it to delete the video
        // rather than the image.
        val video = images[currentPos].video
        val item = images.removeAt(currentPos)
        // Keeps the status list aligned with images, index for index.
        selectAllButtonStatus.removeAt(currentPos)
        collectCenter.resetCache()
        if (images.size == 0) {
            // Nothing is left to browse, so the caller gets the empty list with the delete flag
            // and the activity closes.
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("images", images).putExtra("delete", true))
            finish()
        } else {
            thumbAdapter.notifyItemRemoved(currentPos)
            // Items after the removed one shift down by one, so they are rebound to their new
            // positions.
            thumbAdapter.notifyItemRangeChanged(currentPos, images.size - currentPos)
            // Deleting the last item steps back one: with 3 images and currentPos 2, the size
            // becomes 2, so currentPos becomes 1.
            if (currentPos == images.size) {
                currentPos = images.size - 1
            }
            photoAdapter.notifyDataSetChanged()
            collectPageAdapter?.refresh(images[currentPos], collectDisplayMode)
            resetCollectButtonText()
            refreshCollectCount()
            refreshSelectAllBtnStatus(currentPos)
            //修正title
            initTitle()
        }
        updatePhoto(item.id, is_del = true, video = video)
    }

    private fun initTitle() {
        // Passes a 1-based index with the total, so index 0 of 5 images is shown as 1 of 5.
        nav_title.text = getString(R.string.browser_photo_index, currentPos + 1, images.size)
    }

    // 滑动延迟时间
    private val actionCountDownTimer = object : Timer(800L, 400L) {
        override fun onFinish() {
            setActionLayoutIsEnable(true)
        }
    }

    private fun initPager() {
        photoAdapter = PhotoFragmentPagerAdapter(supportFragmentManager, images)
        // Only one neighbouring photo page stays alive on each side.
        photo_pager.offscreenPageLimit = 1
        photo_pager.adapter = photoAdapter
        setScroller()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            photo_pager.isNestedScrollingEnabled = true
        }
        photo_pager.requestDisallowInterceptTouchEvent(false)
        photo_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Actions stay disabled while pages change, and the timer turns them back on.
                setActionLayoutIsEnable(false)
                actionCountDownTimer.cancel()
                actionCountDownTimer.start()

                photoAdapter.currentPage = position
                currentPos = position
                // The cache is reset because it belongs to the page that was just left.
                collectCenter.resetCache()
                initTitle()
                val layoutManager = image_tab.layoutManager

                (layoutManager as CenterLayoutManager).scrollToPositionWithOffset(position, (mScreenWidthPixels - DensityUtil.dip2px(72f)) / 2)
                thumbAdapter.setCurrent(currentPos)
                initQrcode()
            }

            // The heavier refresh of the kid grid, counts and labels waits until scrolling
            // settles, and is skipped when the page did not change. lastRefreshKidPageIndex starts
            // at -1, so the first settle always refreshes.
            override fun onPageScrollStateChanged(state: Int) {
                if (currentPos >= images.size) return
                if (state == ViewPager.SCROLL_STATE_IDLE && currentPos != lastRefreshKidPageIndex) {
                    collectPageAdapter?.refresh(images[currentPos], collectDisplayMode)
                    refreshCollectCount()
                    resetCollectButtonText()
                    lastRefreshKidPageIndex = currentPos

                    refreshSelectAllBtnStatus(currentPos)
                }
            }
        })
        photoAdapter.setOnPhotoLongClickListener(PagerLongClickListener(this))
    }

    /**
     * Starts true. It is cleared when no QrcodeFeedInfo was passed, and whenever the collect panel
     * opens or closes.
     */
    private var canQrcode = true
    /**
     * The QR icon appears only for video items that still have canQrcode and QrcodeFeedInfo. The
     * guide bubble appears at most once, because the UserConfig flag is set the first time it
     * shows.
     */
    private fun initQrcode() {
        if (!canQrcode || images[currentPos].video == null || qrcodeFeedInfo == null) {
            iv_qrcode?.visibility = View.GONE
            bubble_qrcode_guide?.visibility = View.GONE
        } else {
            iv_qrcode?.visibility = View.VISIBLE
            if (!UserConfig.hadShowVideoQrcodeGuide) {
                bubble_qrcode_guide?.visibility = View.VISIBLE
                UserConfig.hadShowVideoQrcodeGuide = true
            }
            iv_qrcode?.setClick(QrcodeGuideAction(this))
        }
    }

    private fun initTab() {
        thumbAdapter = ThumbAdapter(this)
        thumbAdapter.setItems(images, ImageDiffCallback(thumbAdapter.currentItems, images))
        image_tab.adapter = thumbAdapter
        val layoutManager = CenterLayoutManager(this)
        layoutManager.setSpeedRatio(0.3)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        image_tab.layoutManager = layoutManager
        (image_tab.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        image_tab.itemAnimator?.changeDuration = 0
        // Runs after initPager has attached the adapter, so the pager can jump to the starting
        // index.
        if (thumbAdapter.itemCount > 0 && photo_pager.currentItem != currentPos) {
            photo_pager.currentItem = currentPos
        }
        layoutManager.scrollToPositionWithOffset(currentPos, DensityUtil.dip2px(72f) * 2)

        setActionLayoutIsEnable(true)

        thumbAdapter.setItemClickListener(object : ThumbAdapter.OnItemCLickListener {
            override fun onItemCLick(parent: View, position: Int, item: Any) {
                if (photo_pager.currentItem == position) return
                photo_pager.setCurrentItem(position, true)
            }
        })
    }

    /**
     * Replaces ViewPager's private mScroller field by reflection, and lets any failure propagate.
     */
    private fun setScroller() {
        try {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field?.isAccessible = true
            val scroller = SmoothScroller(this, 500)
            field?.set(photo_pager, scroller)
        } catch (e: Throwable) {
            throw e
        }
    }

    /**
     * EasyPermissions calls this method again once the SAVE_IMAGE request is granted. Videos
     * download their video path; photos download the image path.
     */
    @AfterPermissionGranted(SAVE_IMAGE)
    internal fun savePhoto() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (images[currentPos].video != null) {
                images[currentPos].video?.let {
                    HttpUtils.downloadVideo(this, it.path)
                }
            } else {
                HttpUtils.downloadPhoto(this, images[currentPos].path)
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.need_write_storage), SAVE_IMAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun onBackPressed() {
        // A back press first closes an open collect panel; only a back press with the panel closed
        // leaves the activity.
        if (!collectFinish()) {
            super.onBackPressed()
        }
    }

    /**
     * The result is refreshed before anything else, so the caller gets the current images even
     * when no request is sent. An empty id re-enables the actions and stops there. Requests are
     * chosen in this order: rotation, then deletion, then collections; the feedId extra becomes ""
     * when it is missing.
     */
    private fun updatePhoto(photoId: String, rotation: Int? = null, is_del: Boolean = false, children: ArrayList<String>? = null, video: Video? = null, origin: Image.Origin = Image.Origin.NORMAL) {
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("images", images))
        if (photoId == "") {
            setActionLayoutIsEnable(true)
            return
        }

        if (origin == Image.Origin.LIBRARY) return

        if (rotation != null) {
            presenter.rotateImage(photoId, rotation.toFloat())
        } else if (is_del) {
            if (video != null) {
                presenter.deleteMedia(video.id, intent.getStringExtra("feedId") ?: "", MediaEnum.VIDEO)
            } else {
                presenter.deleteMedia(photoId, intent.getStringExtra("feedId") ?: "", MediaEnum.IMAGE)
            }
        } else if (children != null) {
            if (video != null) {
                // For videos, the video's own child_ids are sent rather than the children
                // argument, and nothing is sent when they are null.
                video.child_ids?.let { childList ->
                    presenter.addCollections(intent.getStringExtra("feedId") ?: "", null, video.id, teacherId, childList)
                }
            } else {
                presenter.addCollections(intent.getStringExtra("feedId") ?: "", photoId, null, teacherId, children)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        // Removes the refresh callback registered in initData.
        collectCenter.clearRefresh()
    }
}
