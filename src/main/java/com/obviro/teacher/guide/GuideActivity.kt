/*
 * Shows a full-screen, swipeable guide of four images with a row of dot indicators, one dot per
 * page. One loop over the drawable list builds both the pages and the dots, so a page's index
 * matches its dot's child index. When the page changes, a listener disables the previous dot and
 * enables the new one, using lastPosition to remember the current page. Tapping the last page
 * records the guide version and opens the phone number screen or home, depending on whether a user
 * token exists. It then closes the guide.
 */
package com.obviro.teacher.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.utils.DensityUtil
import com.obviro.teacher.home.HomeActivity
import com.obviro.teacher.login.InputNumberActivity

class GuideActivity : BaseActivity() {
    private val imagesRes = intArrayOf(
        R.mipmap.guide_1,
        R.mipmap.guide_2,
        R.mipmap.guide_3,
        R.mipmap.guide_4)
    private var lastPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val decorView = window.decorView
        // Immersive sticky hides the status and navigation bars. A swipe from the edge shows them
        // briefly before they hide again.
        val option = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        decorView.systemUiVisibility = option
        setContentView(R.layout.activity_guide)

        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        // Each image is loaded at the screen's pixel size so CENTER_CROP fills the page.
        val options = RequestOptions().override(width, height)

        val views = ArrayList<ImageView>()
        // Clears any dots already in the container so only the ones added below remain.
        findViewById<LinearLayout>(R.id.guide_indicates)?.run {
            removeAllViews()
        }
        imagesRes.forEachIndexed { index, item ->
            val image = ImageView(this).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                Glide.with(this@GuideActivity).load(item).apply(options).into(this)
                // Only the final page, index 3 with four images, gets a click handler; earlier
                // pages can only be swiped.
                if (index >= imagesRes.size - 1) {
                    setOnClickListener {
                        // 进入app
                        UserConfig.lastGuideVersion = "3.18.85"
                        UserManager.userToken.run {
                            // A null or empty token sends the user to phone number input; any
                            // other token goes straight to home.
                            if (this.isNullOrEmpty()) {
                                InputNumberActivity.actionStart(this@GuideActivity, false)
                            } else {
                                HomeActivity.actionStart(this@GuideActivity, true)
                            }
                        }
                        // Finishing removes the guide, so Back from the next screen does not
                        // return to it.
                        finish()
                    }
                }
            }

            val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            // No left margin before the first dot, and 16dp before each of the others.
            param.leftMargin = if (index == 0) 0 else DensityUtil.dip2px(16f)
            findViewById<LinearLayout>(R.id.guide_indicates)?.run {
                ImageView(this@GuideActivity).apply {
                    setBackgroundResource(R.drawable.bg_point_indicates)
                    // Only dot 0 starts enabled, which matches the initial lastPosition of 0.
                    isEnabled = index == 0
                    addView(this, param)
                }
            }

            views.add(image)
        }

        findViewById<ViewPager>(R.id.guide_pager)?.apply {
            this.adapter = GuidePagerAdapter(views)
        }
        findViewById<ViewPager>(R.id.guide_pager)?.apply {
            this.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Example: moving from page 0 to page 1 disables dot 0, enables dot 1 and stores 1
                // in lastPosition.
                override fun onPageSelected(position: Int) {
                    this@GuideActivity.findViewById<LinearLayout>(R.id.guide_indicates)?.run {
                        getChildAt(lastPosition)?.isEnabled = false
                    }
                    this@GuideActivity.findViewById<LinearLayout>(R.id.guide_indicates)?.run {
                        getChildAt(position)?.isEnabled = true
                    }
                    lastPosition = position
                }
            })
        }


    }

    companion object {
        fun start(context: Context) {
            Intent(context, GuideActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }
}
