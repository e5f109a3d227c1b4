/*
 * Full-screen pager for browsing a list of ID photos, opened through openActivity with the list
 * and a start index as intent extras. onCreate reads those extras, initData builds the pager and
 * position label, and initListener wires close, tap, update and page-change handling. Closing, a
 * single tap on a page, and an update click all end the activity. An update click also publishes
 * the photo's id as an event.
 */
package com.obviro.teacher.home.album.special

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.PreviewImage
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.viewPager.PreviewViewPager

class ViewIdPhotoActivity : BaseActivity() {

    /**
     * Stays null when there are no images, which is why initListener uses safe calls on it.
     */
    private var imagePagerAdapter: ViewIdPhotoAdapter? = null
    private var imageUrls: ArrayList<PreviewImage>? = null
    private var currentPos: Int = 0
    /**
     * Tracks the page last selected so the position label follows swipes.
     */
    private var lastPosition: Int = 0

    companion object {
        fun openActivity(
            activity: Activity, images: ArrayList<PreviewImage>,
            currentPos: Int
        ) {
            val i = Intent(activity, ViewIdPhotoActivity::class.java)
            i.putParcelableArrayListExtra("images", images)
            i.putExtra("currentPos", currentPos)
            activity.startActivity(i)
            // Plays the scale-in animation on entry; finish below turns off the exit animation.
            activity.overridePendingTransition(R.anim.open_enter_scale, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_id_photo)
        imageUrls = intent.getParcelableArrayListExtra("images")
        currentPos = intent.getIntExtra("currentPos", 0)
        initData()
        initListener()
    }

    private fun initData() {
        // A missing or empty list closes the activity at once. initListener still runs afterwards,
        // but its adapter calls are skipped.
        imageUrls?.let { images->
            if (images.isEmpty()) {
                finish()
            } else {
                // The page_index format gets a one-based index, so currentPos 2 with 5 images
                // passes 3 and 5.
                findViewById<TextView>(R.id.tv_position).text =
                    String.format(
                        getString(R.string.page_index),
                        currentPos + 1, images.size
                    )
                imagePagerAdapter = ViewIdPhotoAdapter(supportFragmentManager, images)
                lastPosition = currentPos
                findViewById<PreviewViewPager>(R.id.photo_pager).apply {
                    adapter = imagePagerAdapter
                    currentItem = currentPos
                }
            }
        }?: finish()
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_close).setClick {
            finish()
        }
        imagePagerAdapter?.setOnSingleTapListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        imagePagerAdapter?.setOnUpdateClickListener(object :
            ViewIdPhotoAdapter.OnItemClickListener {
            override fun onUpdateClick(item: PreviewImage) {
                // The event carries the photo id in obj so subscribers know which photo to update
                // before this screen closes.
                val message = Message.obtain(null, Events.UPDATE_ID_PHOTO)
                message.obj = item.id
                EventManager.publishEvent(message)
                finish()
            }
        })
        findViewById<PreviewViewPager>(R.id.photo_pager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
            // Recomputes the one-based label on every page change, for example position 0 of 4
            // passes 1 and 4.
            override fun onPageSelected(position: Int) {
                imageUrls?.let { images->
                    lastPosition = position
                    findViewById<TextView>(R.id.tv_position).text =
                        String.format(
                            getString(R.string.page_index),
                            lastPosition + 1, images.size
                        )
                }
            }
        })
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so that every close path leaves without a transition
        // animation.
        overridePendingTransition(0, 0)
    }
}
