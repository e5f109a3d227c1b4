/*
 * Shows a list of photos full screen in a pager, with a strip of thumbnails below it. The user can
 * rotate a photo, delete it, save it to device storage, or tag it with children ("collect" mode).
 * actionStart packs the arguments into intent extras, and initData reads them back; onCreate then
 * builds the views in a fixed order. currentPos is the shared index of the photo on screen: page
 * changes set it, and almost every action reads it. Every rotation, deletion and tagging change
 * goes through updatePhoto, which also resets the activity result to the current image list.
 */
package com.bridelin.teacher.browser

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.DisplayMetrics
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.api.API
import com.bridelin.teacher.compontents.base.BaseActivity
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.data.Child
import com.bridelin.teacher.compontents.data.Image
import com.bridelin.teacher.compontents.utils.DensityUtil
import com.bridelin.teacher.compontents.utils.HttpUtils
import com.bridelin.teacher.compontents.utils.Position
import com.bridelin.teacher.compontents.utils.Timer
import com.bridelin.teacher.compontents.utils.ToastUtils
import com.bridelin.teacher.compontents.utils.setCustomDrawable
import com.bridelin.teacher.compontents.widgets.CenterLayoutManager
import com.bridelin.teacher.compontents.widgets.SmoothScroller
import com.bridelin.teacher.compontents.widgets.SquareImageView
import com.bridelin.teacher.compontents.widgets.dialogs.ConfirmDialog
import com.bridelin.teacher.compontents.widgets.dialogs.ProgressDialog
import com.bridelin.teacher.compontents.widgets.viewPager.PreviewViewPager
import com.bridelin.teacher.compontents.widgets.viewPager.WrapViewPager

import java.io.File
import java.lang.reflect.Field

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Collect mode is on exactly while collect_finish is visible; collection_layout and the thumbnail
 * strip switch visibility together with it.
 */
class BrowserActivity : BaseActivity(){

    /**
     * Values for collectDisplayMode, passed to GridKidPagerAdapter; the change_display_mode button
     * toggles between the two.
     */
    companion object {
        const val DISPLAY_MODE_HEAD = 0
        const val DISPLAY_MODE_NUMBER = 1
        /**
         * Each extra is stored under the key initData reads back. The activity starts for a
         * result, so the caller gets back the "images" list, plus a "delete" flag when the last
         * photo was removed. An empty teacher_id turns off long-press saving and picks the
         * non-feed delete paths. collectMode true opens the collection panel as soon as the layout
         * is posted.
         */
        fun actionStart(activity: Activity, images: ArrayList<Image>, children: ArrayList<Child>, position: Int, requestCode: Int, teacher_id: String = "", collectMode: Boolean = false ) {
            val intent = Intent(activity, BrowserActivity::class.java)
            intent.putParcelableArrayListExtra("images", images)
            intent.putExtra("position", position)
            intent.putExtra("teacher_id", teacher_id)
            intent.putParcelableArrayListExtra("children", children)
            intent.putExtra("collectMode", collectMode)
            activity.startActivityForResult(intent, requestCode)

        }
    }


    /**
     * A non-empty value enables long-press saving and the feed-style delete confirmations in
     * tryToDeletePhoto.
     */
    private lateinit var teacherId: String
    private lateinit var children: ArrayList<Child>
    /**
     * deletePhoto removes entries from this list in place and then notifies the adapters that were
     * given it in initPager and initTab.
     */
    private lateinit var images: ArrayList<Image>
    private lateinit var photoAdapter: PhotoFragmentPagerAdapter
    private lateinit var thumbAdapter: ThumbAdapter
    private lateinit var collectCenter: CollectCenter
    /**
     * Selects how children appear in the kid pager; it is sent again on every
     * collectPageAdapter.refresh call.
     */
    private var collectDisplayMode = DISPLAY_MODE_HEAD
    /**
     * Stays null when there are no children, so every use goes through ?. and the indicator then
     * has zero dots.
     */
    private var collectPageAdapter: GridKidPagerAdapter? = null
    /**
     * Index into images of the photo on screen. onPageSelected sets it, and deletePhoto clamps it
     * when the last entry is removed.
     */
    private var currentPos = 0
    private var initPosition = 0
    /**
     * Starts at -1 so the first idle scroll state always refreshes the kid pager. After that, the
     * pager refreshes only when the idle page differs from the last one refreshed.
     */
    private var lastRefreshKidPageIndex = -1
    /**
     * Filled in initKidPager even when there are no children, because onPageSelected uses it to
     * centre thumbnails.
     */
    private var mScreenWidthPixels = 0

    /**
     * Order matters: initData must fill images and collectCenter before the views use them.
     * initView creates photoAdapter, which initExchangeMode inside initCollect then uses.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        initData()
        initView()
        initCollect()
    }

    private fun initData() {
        teacherId = intent.getStringExtra("teacher_id")
        images = intent.getParcelableArrayListExtra("images")
        children = intent.getParcelableArrayListExtra("children")
        currentPos = intent.getIntExtra("position", 0)
        initPosition = currentPos
        // The listener refreshes the count label for the current photo whenever collectCenter
        // reports a change in collect status.
        collectCenter = CollectCenter.getCleanInstance(children, images, collectStatusListener = {
            refreshCollectCount()
        })
    }

    private fun initView() {
        initTitle()
        initPager()
        initTab()
        // Returning true consumes every touch on the action bar, so touches never fall through to
        // the views beneath it.
        findViewById<FrameLayout>(R.id.action_layout).setOnTouchListener { v, event ->
            true
        }
        // The buttons are disabled first so a second tap cannot start another update;
        // updatePhoto's callback turns them back on. Rotation steps by 90 and wraps with % 360, so
        // 270 becomes 0. If the photo has not finished loading, nothing changes and the buttons
        // come back at once.
        findViewById<ImageView>(R.id.action_rotate).setOnClickListener {
            setActionLayoutIsEnable(false)
            val photo = photoAdapter.primaryItemView
            if (photo.isPhotoLoadFinish()) {
                images[currentPos].rotation = (images[currentPos].rotation + 90f) % 360
                photo.rotateImage(images[currentPos])
                thumbAdapter.notifyItemChanged(currentPos)
                // is_del is false and no children list is passed, so only the rotation is sent.
                updatePhoto(images[currentPos].id, images[currentPos].rotation.toInt(), false)
            } else {
                setActionLayoutIsEnable(true)
                ToastUtils.toast(getString(R.string.wait_photo_finish))
            }
        }
        // The buttons stay disabled until a dialog is cancelled or updatePhoto's request
        // completes.
        findViewById<ImageView>(R.id.action_delete).setOnClickListener {
            setActionLayoutIsEnable(false)
            tryToDeletePhoto()
        }
        findViewById<SquareImageView>(R.id.nav_icon_browser).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Wrapped in runOnUiThread so callbacks such as the timer's onFinish and the API listener can
     * call it. All three action controls are switched together.
     */
    private fun setActionLayoutIsEnable(isEnable: Boolean) {
        runOnUiThread {
            findViewById<ImageView>(R.id.action_delete).isEnabled = isEnable
            findViewById<ImageView>(R.id.action_rotate).isEnabled = isEnable
            findViewById<TextView>(R.id.action_collect).isEnabled = isEnable
        }
    }
    /**
     * initIndicator runs after initKidPager because it sizes the dots from collectPageAdapter's
     * page count.
     */
    private fun initCollect() {
        initExchangeMode()
        initKidPager()
        initIndicator()
    }

    /**
     * Builds the paged grid of children only when CollectCenter has any. offscreenPageLimit is set
     * to the page count, so ViewPager keeps every kid page alive. For example, 3 pages gives a
     * limit of 3.
     */
    private fun initKidPager() {
        val array = CollectCenter.getChildren()
        val metric = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metric)
        mScreenWidthPixels = metric.widthPixels
        if (array.size != 0) {
            val spanCount = resources.getInteger(R.integer.span_count_kid)
            val rows = resources.getInteger(R.integer.rows_count_kid)
            collectPageAdapter = GridKidPagerAdapter(this, array, spanCount, rows, images[currentPos], collectDisplayMode, collectCenter)

            findViewById<WrapViewPager>(R.id.collection_kids).adapter = collectPageAdapter
            findViewById<WrapViewPager>(R.id.collection_kids).offscreenPageLimit = findViewById<WrapViewPager>(R.id.collection_kids).adapter?.count ?: 0
        }
        refreshCollectCount()
        // The posted block runs after onCreate returns and hides the panel there. The collectMode
        // extra is checked inside the same block, so onCollectActionClicked sees GONE and opens
        // the panel.
        findViewById<LinearLayout>(R.id.collection_layout).post {
            findViewById<LinearLayout>(R.id.collection_layout).visibility = View.GONE
            resetCollectButtonText()
            if (intent.getBooleanExtra("collectMode", false)) {
                onCollectActionClicked()
            }
        }
        findViewById<WrapViewPager>(R.id.collection_kids).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The dots are rebuilt from scratch each time, so the highlighted one follows the
                // selected kid page.
                initIndicator()
            }
        })
    }

    /**
     * Formats the current photo's count into the label and sets the number itself to 16dp. The
     * number is found by the first indexOf of its decimal text: for a count of 3, the first "3" in
     * the formatted string gets the span. A count of 0 replaces the whole label with the
     * choose-a-kid prompt.
     */
    private fun refreshCollectCount() {
        val collectCount = collectCenter.getCollectCountByImage(images[currentPos])
        val text = getString(R.string.has_collect_to_count, collectCount)
        val span = SpannableStringBuilder(text)
        val img_sizeSpan = AbsoluteSizeSpan(16, true)
        span.setSpan(img_sizeSpan, text.indexOf("$collectCount"), text.indexOf("$collectCount") + "$collectCount".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.current_image_collect_count).text = span
        if (collectCount == 0) {
            findViewById<TextView>(R.id.current_image_collect_count).text = getString(R.string.choose_kid_to_collect)
        }
    }

    /**
     * Draws one dot per kid page. The current page's dot is 16dp wide and 6dp high, the others are
     * 6dp squares, and every dot has 4dp on each side. With 3 pages and page 1 current, the dots
     * are small, long, small.
     */
    private fun initIndicator() {
        findViewById<LinearLayout>(R.id.indicate_layout).removeAllViews()
        val length = DensityUtil.dip2px(16F)
        val size = DensityUtil.dip2px(6F)
        val margin = DensityUtil.dip2px(4F)
        for (i in 0 until (collectPageAdapter?.count ?: 0)) {
            val point = View(this)
            val params: LinearLayout.LayoutParams
            if (i == findViewById<WrapViewPager>(R.id.collection_kids).currentItem) {
                point.setBackgroundResource(R.drawable.pager_indicator_bg_current)
                params = LinearLayout.LayoutParams(length, size)
            } else {
                point.setBackgroundResource(R.drawable.pager_indicator_bg_normal)
                params = LinearLayout.LayoutParams(size, size)
            }
            params.leftMargin = margin
            params.rightMargin = margin
            findViewById<LinearLayout>(R.id.indicate_layout).addView(point, params)
        }
    }

    /**
     * collect_finish saves the current photo and leaves collect mode. collect_save only finishes,
     * so the result is whatever updatePhoto last set, or the default cancelled result if it never
     * ran.
     */
    private fun initExchangeMode() {
        findViewById<TextView>(R.id.action_collect).setOnClickListener {
            onCollectActionClicked()
        }
        findViewById<TextView>(R.id.collect_finish).setOnClickListener {
            collectFinish(true)
        }
        findViewById<TextView>(R.id.collect_save).setOnClickListener {
            finish()
        }
        // A single tap on a photo leaves collect mode without saving.
        photoAdapter.setOnSingleTapListener(View.OnClickListener {
            collectFinish(false)
            resetCollectButtonText()
        })
        val size = DensityUtil.dip2px(12F)
        findViewById<TextView>(R.id.change_display_mode).setCustomDrawable(R.mipmap.ic_switch_mode, Position.LEFT, size, size)
        findViewById<TextView>(R.id.change_display_mode).setOnClickListener {
            // The button's label names the mode a tap will switch to. Only the switch back to head
            // mode also calls notifyDataSetChanged on the pager adapter.
            if (collectDisplayMode == DISPLAY_MODE_HEAD) {
                collectDisplayMode = DISPLAY_MODE_NUMBER
                collectPageAdapter?.refresh(images[currentPos], collectDisplayMode)
                findViewById<TextView>(R.id.change_display_mode).text = getString(R.string.display_kid_by_head)
            } else {
                collectDisplayMode = DISPLAY_MODE_HEAD
                collectPageAdapter?.refresh(images[currentPos], collectDisplayMode)
                findViewById<TextView>(R.id.change_display_mode).text = getString(R.string.display_kid_by_number)
                findViewById<WrapViewPager>(R.id.collection_kids)?.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Works in two stages. The first click opens the panel and hides the back icon and the save
     * button. Each later click saves the current photo, then moves to the next one. On the last
     * photo it leaves collect mode instead: with 5 photos at index 4, collectFinish(false) runs,
     * since the save has already been done.
     */
    private fun onCollectActionClicked() {
        if (findViewById<LinearLayout>(R.id.collection_layout).visibility == View.GONE) {
            findViewById<TextView>(R.id.collect_finish).visibility = View.VISIBLE
            findViewById<TextView>(R.id.collect_save).visibility = View.GONE
            findViewById<LinearLayout>(R.id.collection_layout).visibility = View.VISIBLE
            findViewById<SquareImageView>(R.id.nav_icon_browser).visibility = View.GONE
            resetCollectButtonText()
        } else {
            setActionLayoutIsEnable(false)
            saveCollection()
            if (currentPos == photoAdapter.count - 1) {
                collectFinish(false)
            } else {
                findViewById<PreviewViewPager>(R.id.photo_pager).setCurrentItem(currentPos + 1, true)
                resetCollectButtonText()
            }
        }
    }

    /**
     * child_ids is read after collectCenter.save, so the request sends the image's child_ids as
     * they stand once save has run, together with its current rotation.
     */
    private fun saveCollection() {
        collectCenter.save(currentPos)
        updatePhoto(images[currentPos].id, images[currentPos].rotation.toInt(),false, images[currentPos].child_ids)
    }

    /**
     * Outside collect mode, the button shows the count of children tagged on the current photo, or
     * the prompt when the count is 0. Inside collect mode it reads "save" on the last photo and
     * "save and next" everywhere else.
     */
    private fun resetCollectButtonText() {
        if (findViewById<LinearLayout>(R.id.collection_layout).visibility == View.GONE) {
            val collectCount = collectCenter.getCollectCountByImage(images[currentPos])
            findViewById<TextView>(R.id.action_collect).text = if (collectCount > 0) getString(R.string.has_collect_to_count, collectCount) else getString(R.string.collect_to_book)
        } else {
            if (currentPos == photoAdapter.count - 1) {
                findViewById<TextView>(R.id.action_collect).text = getString(R.string.save)
            } else {
                findViewById<TextView>(R.id.action_collect).text = getString(R.string.save_and_next)
            }
        }
    }

    /**
     * Returns whether collect mode was active, which lets onBackPressed use the back press to
     * close the panel. It brings back the thumbnail strip and back icon, and rebinds every
     * thumbnail so tagging changes show. resetCollectButtonText runs after the panel is hidden, so
     * it picks the count text. save is true only from the collect_finish button.
     */
    private fun collectFinish(save: Boolean = false): Boolean {
        if (findViewById<TextView>(R.id.collect_finish).visibility == View.VISIBLE) {
            findViewById<TextView>(R.id.collect_finish).visibility = View.GONE
            findViewById<RecyclerView>(R.id.image_tab).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.collection_layout).visibility = View.GONE
            findViewById<SquareImageView>(R.id.nav_icon_browser).visibility = View.VISIBLE
            thumbAdapter.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.image_tab).smoothScrollToPosition(currentPos)
            resetCollectButtonText()
            if (save) {
                saveCollection()
                ToastUtils.toast(getString(R.string.save_success))
            }
            findViewById<TextView>(R.id.collect_save).visibility = View.VISIBLE
            return true
        } else {
            return false
        }

    }

    /**
     * Checks in order. With a non-empty teacherId, a single remaining photo gets the last-photo
     * warning and any other photo gets the normal confirmation. Without a teacher id, a photo
     * tagged to at least one child gets the publish warning. Otherwise the photo is deleted with
     * no dialog: for example, teacherId "" and a count of 0 goes straight to deletePhoto.
     */
    private fun tryToDeletePhoto() {
        if (images.size == 1 && teacherId != "") {
            deleteLastPhotoInFeed()
        } else if (teacherId != "") {
            deletePhotoInFeed()
        } else if (collectCenter.getCollectCountByImage(images[currentPos]) > 0) {
            deleteCollectedPhotoInPublish()
        } else {
            deletePhoto()
        }
    }
    /**
     * Confirm deletes the photo. Cancel, and dismissing the dialog, both re-enable the buttons
     * that were disabled when delete was tapped.
     */
    private fun deleteCollectedPhotoInPublish() {
        ConfirmDialog(this).builder
                .setTitle(getString(R.string.delete_photo_tip_title))
                .setMessage(R.string.delete_photo_tip_publish)
                .setPositiveButton(R.string.confirm) { dialog, which ->
                    dialog?.dismiss()
                    deletePhoto()
                }
                .setNegativeButton(R.string.cancel) { dialog, which ->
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
     * Same flow as the publish dialog, with the plain feed message.
     */
    private fun deletePhotoInFeed() {
        ConfirmDialog(this).builder
                .setTitle(getString(R.string.delete_photo_tip_title))
                .setMessage(R.string.delete_photo_tip)
                .setPositiveButton(R.string.confirm) { dialog, which ->
                    dialog?.dismiss()
                    deletePhoto()
                }
                .setNegativeButton(R.string.cancel) { dialog, which ->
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
     * Shown when the photo is the only one left; confirming empties the list, and deletePhoto then
     * finishes the activity.
     */
    private fun deleteLastPhotoInFeed() {
        ConfirmDialog(this).builder
                .setMessage(R.string.delete_photo_warn)
                .setPositiveButton(R.string.confirm, { dialog, which ->
                    dialog?.dismiss()
                    deletePhoto()
                })
                .setNegativeButton(R.string.cancel, { dialog, which ->
                    dialog?.dismiss()
                    setActionLayoutIsEnable(true)
                })
                .setOnCancelListener {
                    setActionLayoutIsEnable(true)
                }
                .setCancelable(true)
                .show()
    }

    /**
     * Removes the photo first, so updatePhoto sees the shorter list. If none remain, the result
     * also carries "delete" and the activity closes. Otherwise currentPos is clamped: deleting
     * index 2 of 3 leaves size 2, so currentPos becomes 1. Deleting index 0 keeps 0, which now
     * shows the former second photo.
     */
    private fun deletePhoto() {
        val image = images.removeAt(currentPos)
        updatePhoto(image.id, image.rotation.toInt(), true)
        if (images.size == 0) {
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("images", images).putExtra("delete", true))
            finish()
        } else {
            photoAdapter.notifyDataSetChanged()
            thumbAdapter.notifyItemRemoved(currentPos)
            // The thumbnails after the removed one are rebound so they match their shifted
            // positions.
            thumbAdapter.notifyItemRangeChanged(currentPos, images.size - currentPos)
            if (currentPos == images.size) {
                currentPos = images.size - 1
            }
            // The cache is cleared before the count and button text are rebuilt, so they reflect
            // the image now at currentPos.
            collectCenter.resetCache()
            collectPageAdapter?.refresh(images[currentPos], collectDisplayMode)
            refreshCollectCount()
            resetCollectButtonText()
            initTitle()
        }
    }

    /**
     * Shows a 1-based position, so index 0 of 5 photos reads as photo 1 of 5.
     */
    private fun initTitle() {
        findViewById<TextView>(R.id.nav_title).text = getString(R.string.browser_photo_index, currentPos + 1, images.size)
    }

    private fun initPager() {
        photoAdapter = PhotoFragmentPagerAdapter(supportFragmentManager, images)
        // ViewPager keeps two pages alive on each side of the current one.
        findViewById<PreviewViewPager>(R.id.photo_pager).offscreenPageLimit = 2
        findViewById<PreviewViewPager>(R.id.photo_pager).adapter = photoAdapter
        setScroller()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<PreviewViewPager>(R.id.photo_pager).isNestedScrollingEnabled = true
        }
        findViewById<PreviewViewPager>(R.id.photo_pager).requestDisallowInterceptTouchEvent(false)
        findViewById<PreviewViewPager>(R.id.photo_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The buttons are disabled and the timer is restarted on every selection, so rapid
            // swipes keep the actions off until the timer's onFinish runs. The cache is cleared
            // because the current image has changed.
            override fun onPageSelected(position: Int) {
                setActionLayoutIsEnable(false)
                actionCountDownTimer.cancel()
                actionCountDownTimer.start()
                photoAdapter.setCurrentPage(position)
                currentPos = position
                collectCenter.resetCache()
                initTitle()
                val layoutManager = findViewById<RecyclerView>(R.id.image_tab).layoutManager as CenterLayoutManager
                // The offset (screen width − 72dp) / 2 centres an item 72dp wide. On a 1080px
                // screen at density 3 that is (1080 − 216) / 2 = 432px. mScreenWidthPixels is set
                // in initKidPager whether or not there are children.
                layoutManager.scrollToPositionWithOffset(position, (mScreenWidthPixels - DensityUtil.dip2px(72F)) / 2)
                thumbAdapter.setCurrent(currentPos)

            }

            // The heavier collect-panel refresh waits until scrolling stops, and runs only once
            // per newly reached page.
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (currentPos != lastRefreshKidPageIndex) {
                        collectPageAdapter?.refresh(images[currentPos], collectDisplayMode)
                        refreshCollectCount()
                        resetCollectButtonText()
                        lastRefreshKidPageIndex = currentPos
                    }
                }
            }

        })
        photoAdapter.setOnPhotoLongClickListener(object : PhotoFragmentPagerAdapter.OnPhotoLongClickListener {
            override fun onLongClick(photo: View, position: Int) {
                // Saving by long press is offered only when a teacher id was supplied.
                if (teacherId != "") {
                    showSaveDialog()
                }
            }
        })
    }

    /**
     * onFinish turns the action buttons back on; onPageSelected cancels and restarts this timer.
     */
    private val actionCountDownTimer = object : Timer(800, 400) {
            override fun onFinish() {
                setActionLayoutIsEnable(true)
            }
        }



    /**
     * Change animations are turned off, so notifyItemChanged after a rotation rebinds the
     * thumbnail without a cross-fade.
     */
    private fun initTab() {
        thumbAdapter = ThumbAdapter(this)
        thumbAdapter.setImages(images)
        findViewById<RecyclerView>(R.id.image_tab).adapter = thumbAdapter
        val layoutManager = CenterLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.image_tab).layoutManager = layoutManager
        (findViewById<RecyclerView>(R.id.image_tab).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        if (thumbAdapter.itemCount > 0) {
            // This runs after the thumbnail adapter and layout manager are attached, because
            // setCurrentItem fires onPageSelected, which uses both of them.
            if (findViewById<PreviewViewPager>(R.id.photo_pager).currentItem != currentPos) {
                findViewById<PreviewViewPager>(R.id.photo_pager).setCurrentItem(currentPos)
            }
        }
        // The starting thumbnail is placed 144dp (twice 72dp) from the strip's start.
        layoutManager.scrollToPositionWithOffset(currentPos, DensityUtil.dip2px(72F) * 2)
        // Tapping a thumbnail only moves the pager; the page listener then updates currentPos, the
        // title and the highlighted thumbnail.
        thumbAdapter.setItemClickListener(object : ThumbAdapter.OnItemCLickListener {
            override fun onItemCLick(parent: View, position: Int, item: Any) {
                if (findViewById<PreviewViewPager>(R.id.photo_pager).currentItem != position) {
                    findViewById<PreviewViewPager>(R.id.photo_pager).setCurrentItem(position, true)
                }
            }

        })
    }

    /**
     * Replaces ViewPager's private scroller with a SmoothScroller through reflection. This changes
     * animated page moves such as setCurrentItem(position, true).
     */
    private fun setScroller() {
        var mScroller: Field? = null
        try {
            //ViewPager中的私有属性mScroller
            mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller?.isAccessible = true  //设置可访问
            val scroller = SmoothScroller(this, 500)
            mScroller?.set(findViewById<PreviewViewPager>(R.id.photo_pager), scroller)   //将mScroller的值设置为自定义的Scroller
        } catch (e: Throwable) {
            throw e
        }

    }

    /**
     * Item 0 of the long-press menu saves the photo; any other item just closes the dialog.
     */
    private fun showSaveDialog() {
        ConfirmDialog(this).builder.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, resources.getStringArray(R.array.photo_longClick)), { dialog, which ->
            when (which) {
                0 -> {
                    savePhoto()
                    dialog.dismiss()
                }
                else -> dialog.dismiss()
            }
        }).show()
    }

    /**
     * The annotation's code matches the one given to requestPermissions, so EasyPermissions calls
     * savePhoto again once the permission is granted.
     */
    @AfterPermissionGranted(13002)
    private fun savePhoto() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Saves into a folder under the external storage root, named with the current time in
            // milliseconds plus ".jpg".
            val path = Environment.getExternalStorageDirectory().absolutePath + File.separator + "bridelin"
            val folder = File(path)
            if (!folder.exists()) {
                folder.mkdir()
            }
            val name = System.currentTimeMillis().toString() + ".jpg"
            downloadPhoto(path, name)
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.need_write_storage), 13002, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * The source is the photo at currentPos when the download starts. On success, a media-scan
     * broadcast lets the gallery index the file; on failure nothing is shown.
     */
    private fun downloadPhoto(path: String, name: String) {
        val file = path + File.separator + name
        HttpUtils.downloadFile(images[currentPos].path, file, object : DataListener<Boolean> {
            override fun onComplete(result: Boolean) {
                if (result) {
                    val uri = Uri.fromFile(File(file))
                    sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                    ToastUtils.toast(getString(R.string.save_success))
                }
            }

        })
    }

    /**
     * The first back press leaves collect mode; the next one closes the activity.
     */
    override fun onBackPressed() {
        if (!collectFinish(false)) {
            super.onBackPressed()
        }
    }

    /**
     * The result is set before any network work, so the caller gets the current list even if the
     * request fails. An empty id means there is nothing to send: the change is reported as saved
     * and the buttons come back at once. No progress dialog is shown when the list is empty.
     * children is null except when called from saveCollection.
     */
    private fun updatePhoto(id: String, rotation: Int, is_del: Boolean, children: ArrayList<String>? = null) {
        setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("images", images))
        if (id == "") {
            ToastUtils.toast(getString(R.string.save_success))
            setActionLayoutIsEnable(true)
            return
        }
        val dialog = if (images.isEmpty()) null else ProgressDialog(this).builder.init().showProgress()
        // Sends one Image built from the id, an empty path, the rotation and the delete flag. The
        // callback dismisses the dialog, re-enables the actions and shows a toast for the outcome.
        API.updatePhotos(arrayListOf(Image(id, "", rotation, is_del)), children, object : DataListener<Boolean> {
            override fun onComplete(result: Boolean) {
                dialog?.dismiss()
                setActionLayoutIsEnable(true)
                if (result) {
                    ToastUtils.toast(getString(R.string.save_success))
                } else {
                    ToastUtils.toast(getString(R.string.save_fail))
                }
            }

        })
    }

}
