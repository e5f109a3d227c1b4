/*
 * Lets the user choose between a table mode and a recommend mode for the schedule, previewing each
 * option before saving. The screen opens on the value stored in UserConfig.scheduleModeRecommend.
 * Tapping either option only changes the preview and the pending choice. Confirm saves the choice
 * to UserConfig, publishes a refresh event and closes the screen, while the finish button closes
 * without saving.
 */
package com.obviro.teacher.home.book.schedule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.obviro.library.SquareImageView
import com.obviro.library.business.UserConfig
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.utils.setClick

class ScheduleModeActivity : BaseActivity() {

    /**
     * The pending choice, written only by setMode, so it starts equal to the stored value and is
     * persisted only on confirm.
     */
    private var isRecommendMode: Boolean = false

    companion object {
        fun start(context: Context?) {
            // A null context is ignored silently, and no extras are passed because the screen
            // reads its state from UserConfig.
            if (context == null) return
            val intent = Intent(context, ScheduleModeActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schedule_mode)
        initView()
    }

    private fun initView() {
        findViewById<SquareImageView>(R.id.finish_page)?.run {
            setClick { finish() }
        }

        // The preview is set up from the stored mode before any listeners exist, so the first
        // screen matches the saved setting.
        setMode(UserConfig.scheduleModeRecommend)

        findViewById<LinearLayout>(R.id.ll_table)?.run{
            setOnClickListener {
                setMode(false)
            }
        }

        findViewById<LinearLayout>(R.id.ll_recommend)?.run{
            setOnClickListener {
                setMode(true)
            }
        }

        findViewById<TextView>(R.id.tv_confirm)?.run{
            setOnClickListener {
                // The config is written before the event is published, so a subscriber that reads
                // UserConfig when handling it sees the new mode.
                UserConfig.scheduleModeRecommend = isRecommendMode
                // event id asking the schedule page to refresh its mode
                val message = Message.obtain(null, Events.REFRESH_SCHEDULE_MODE)
                EventManager.publishEvent(message)
                finish()
            }
        }
    }

    /**
     * Switches which of the two mode indicator images is visible and sets the matching title,
     * description and preview image. Every lookup is null-safe, so a view missing from the layout
     * is skipped instead of crashing.
     */
    private fun setMode(isRecommend: Boolean) {

        if (isRecommend) {
            findViewById<ImageView>(R.id.iv_mode_table)?.run{
                visibility = View.GONE
            }
            findViewById<ImageView>(R.id.iv_mode_recommend)?.run{
                visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.tv_mode_title)?.run{
                text = getString(R.string.mode_recommmend_example)
            }
            findViewById<TextView>(R.id.tv_mode_des)?.run{
                text = getString(R.string.mode_recommmend_description)
            }

            findViewById<ImageView>(R.id.iv_mode)?.run{
                setImageResource(R.drawable.bg_schedule_mode_recommend)
            }
        } else {
            findViewById<ImageView>(R.id.iv_mode_table)?.run{
                visibility = View.VISIBLE
            }
            findViewById<ImageView>(R.id.iv_mode_recommend)?.run{
                visibility = View.GONE
            }
            findViewById<TextView>(R.id.tv_mode_title)?.run{
                text = getString(R.string.mode_table_example)
            }
            findViewById<TextView>(R.id.tv_mode_des)?.run{
                text = getString(R.string.mode_table_description)
            }
            findViewById<ImageView>(R.id.iv_mode)?.run{
                setImageResource(R.drawable.bg_schedule_mode_table)
            }
        }

        // The pending choice is recorded after the views are updated. Confirm reads this value,
        // not the views.
        isRecommendMode = isRecommend
    }
}
