/*
 * Shows a picker that lets the user choose a board tag and returns the choice to the activity that
 * started it. A caller launches it through actionStart, which passes the "isNotice" flag and
 * starts it for a result with REQUEST_CODE. onCreate reads that flag before initView, which uses
 * it to pick between the notice and share layouts. Each tag option ends in setPublishLandTag,
 * which puts the chosen BoardTagEnum into the result intent under "boardTag" and closes the
 * screen.
 */
package com.obviro.teacher.home.homeland

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.obviro.library.SquareImageView
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity

class ChooseLandTypeActivity : BaseActivity() {

    /**
     * Set once in onCreate from the launching intent and false when the extra is absent. Only
     * initView reads it.
     */
    private var isNotice: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_land_type)

        // This must run before initView, because initView branches on the flag.
        isNotice = intent.getBooleanExtra("isNotice", false)

        initView()
        initListener()

    }


    /**
     * The notice and share sections never show together: one is VISIBLE and the other GONE, and
     * the background illustration matches the visible one. The safe calls mean a view missing from
     * the layout is skipped rather than crashing.
     */
    private fun initView() {
        if (isNotice) {
            findViewById<ConstraintLayout>(R.id.layout_notice)?.visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.layout_share)?.visibility = View.GONE
            findViewById<ImageView>(R.id.choose_land_background)?.setBackgroundResource(R.mipmap.notification_page_illustration)
        } else {
            findViewById<ConstraintLayout>(R.id.layout_notice)?.visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.layout_share)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.choose_land_background)?.setBackgroundResource(R.mipmap.share_illustration)
        }
    }


    /**
     * The close button finishes without calling setResult, so the caller receives RESULT_CANCELED
     * and no "boardTag" extra. Every other option returns RESULT_OK with one tag.
     */
    private fun initListener() {
        findViewById<SquareImageView>(R.id.finish_choose_land)?.setOnClickListener {
            this.finish()
        }

        findViewById<TextView>(R.id.choose_land_notice)?.setOnClickListener {
            setPublishLandTag(BoardTagEnum.DAILY_NOTICE)
        }

        findViewById<TextView>(R.id.choose_land_activity)?.setOnClickListener {
            setPublishLandTag(BoardTagEnum.ACTIVITY)
        }

        findViewById<TextView>(R.id.choose_land_goods)?.setOnClickListener {
            setPublishLandTag(BoardTagEnum.GOODS)
        }

        findViewById<TextView>(R.id.choose_land_payment)?.setOnClickListener {
            setPublishLandTag(BoardTagEnum.BILL)
        }

        findViewById<TextView>(R.id.choose_land_parent_meeting)?.setOnClickListener {
            setPublishLandTag(BoardTagEnum.MEETING)
        }

        findViewById<TextView>(R.id.choose_land_holiday)?.setOnClickListener {
            setPublishLandTag(BoardTagEnum.VACATION)
        }

        findViewById<TextView>(R.id.choose_land_cookbook)?.setOnClickListener {
            setPublishLandTag(BoardTagEnum.RECIPE)
        }

        findViewById<TextView>(R.id.choose_land_books)?.setOnClickListener {
            setPublishLandTag(BoardTagEnum.PAINT)
        }

        findViewById<TextView>(R.id.choose_land_parenting)?.setOnClickListener {
            setPublishLandTag(BoardTagEnum.TIP)
        }
        findViewById<TextView>(R.id.choose_land_share)?.setOnClickListener {
            setPublishLandTag(BoardTagEnum.DAILY_SHARE)
        }
        findViewById<TextView>(R.id.choose_land_week_plan)?.setOnClickListener {
            setPublishLandTag(BoardTagEnum.WEEKPLAN)
        }
        findViewById<TextView>(R.id.choose_school_news)?.setOnClickListener {
            setPublishLandTag(BoardTagEnum.KINDERGARTEN_NEWS)
        }

    }


    /**
     * The enum goes in as a Serializable extra, so the caller must read it back as Serializable
     * under the same "boardTag" key. setResult comes before finish so the result is set when the
     * activity closes.
     */
    private fun setPublishLandTag(boardTagEnum: BoardTagEnum) {
        val intent = Intent()
        intent.putExtra("boardTag", boardTagEnum)
        setResult(RESULT_OK, intent)
        finish()
    }


    companion object {
        /**
         * The caller's onActivityResult matches on this code to know the result came from this
         * picker.
         */
        const val REQUEST_CODE = 28007

        /**
         * Starting for a result rather than with startActivity is what lets the chosen tag travel
         * back to the caller.
         */
        fun actionStart(context: Activity?, isNotice: Boolean) {
            val intent = Intent(context, ChooseLandTypeActivity::class.java)
            intent.putExtra("isNotice", isNotice)
            context?.startActivityForResult(intent, REQUEST_CODE)
        }

    }
}
