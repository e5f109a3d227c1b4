/*
 * Shows a list of Image items in a swipeable full-screen pager. The caller opens it through start,
 * passing the list and a starting index as intent extras. initView reads those extras and closes
 * the screen if the list is missing. initPager wires the adapter and a page listener that keeps
 * currentPos, the adapter's currentPage and the "n of total" title in step. A long press opens a
 * save dialog. savePhoto then downloads the current video or photo once write-storage permission
 * is held.
 */
package com.obviro.teacher.browser

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.Image
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.HttpUtils
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.SmoothScroller

import kotlinx.android.synthetic.main.activity_preview_image.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class PreviewImageActivity: BaseActivity() {

    companion object {
        /**
         * The extra keys "images" and "position" must match the keys read back in initView.
         */
        fun start(context: Context, images: ArrayList<Image>, position: Int) {
            val intent = Intent(context, PreviewImageActivity::class.java)
            intent.putExtra("images", images)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    private lateinit var photoAdapter: PhotoFragmentPagerAdapter

    private lateinit var images: ArrayList<Image>

    /**
     * Zero-based index of the shown item. It starts from the "position" extra and changes on each
     * page selection, and the title and savePhoto read it.
     */
    var currentPos = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview_image)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.black)
            // Clears only the light-status-bar flag and keeps the other flags, so status icons
            // draw light on the black bar.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        initView()
    }

    private fun initView() {
        currentPos = intent.getIntExtra("position", 0)
        // Without the list the screen finishes at once, and images is never assigned. initTitle
        // and initPager must therefore run only inside this branch.
        intent.getParcelableArrayListExtra<Image>("images")?.let { ret ->
            images = ret
            initTitle()
            initPager()
            nav_back?.setClick {
                finish()
            }
        } ?: let {
            finish()
        }
    }

    private fun initPager() {
        photoAdapter = PhotoFragmentPagerAdapter(supportFragmentManager, images)
        // Keeps two pages on each side of the current one alive, so nearby swipes do not recreate
        // fragments.
        photo_pager.offscreenPageLimit = 2
        photo_pager.adapter = photoAdapter
        setScroller()
        if (Build.VERSION.SDK_INT >= 21) {
            photo_pager.isNestedScrollingEnabled = true
        }
        // The jump to the start index happens before the page listener is added, so onPageSelected
        // does not fire for it. The title was already set from currentPos.
        if (photo_pager.currentItem != currentPos) {
            photo_pager.currentItem = currentPos
        }
        photo_pager.requestDisallowInterceptTouchEvent(false)
        photo_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                photoAdapter.currentPage = position
                currentPos = position
                initTitle()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        photoAdapter.setOnPhotoLongClickListener(object : PhotoFragmentPagerAdapter.OnPhotoLongClickListener {
            override fun onLongClick(photo: View, position: Int) {
                // The dialog is told whether the current item is a video. The item comes from
                // currentPos, not from the long-pressed position argument.
                DialogUtil.showSaveFileDialog(this@PreviewImageActivity, images[currentPos].video != null) {
                    savePhoto()
                }
            }
        })

    }

    /**
     * After the user grants the permission, EasyPermissions calls this method again for the
     * request code passed to requestPermissions below, so the download resumes.
     */
    @AfterPermissionGranted(SAVE_IMAGE)
    fun savePhoto() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // A video item downloads its video path. Any other item downloads the image path.
            if (images[currentPos].video != null) {
                images[currentPos].video?.let {
                    HttpUtils.downloadVideo(this, it.path)
                }
            } else
                HttpUtils.downloadPhoto(this, images[currentPos].path)
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.need_write_storage),
                    SAVE_IMAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun initTitle() {
        // currentPos is zero-based, so the third of five images shows with the values 3 and 5.
        nav_title.text = getString(R.string.browser_photo_index, currentPos + 1, images.size)
    }

    /**
     * Replaces the ViewPager's private mScroller through reflection with a SmoothScroller using
     * 500, which changes how long page changes animate.
     */
    private fun setScroller() {
        //反射修改mScroller
        val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
        mScroller?.isAccessible = true
        val scroller = SmoothScroller(this@PreviewImageActivity, 500) //时间值越大，滑动越慢
        mScroller?.set(photo_pager, scroller)
    }
}
