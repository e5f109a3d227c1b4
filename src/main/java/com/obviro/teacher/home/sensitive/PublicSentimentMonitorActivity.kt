/*
 * Shows the sensitive-content monitor screen, whose header switches between two states based on
 * UserConfig.sensitiveFeedCount and whose rows open the moment list, sensitive-word settings and
 * guardian-ban screens. onCreate wires the click handlers once and then calls initView to paint
 * the current state. onNewEvent calls initView again when a refresh event arrives, so the screen
 * follows later changes to the shared UserConfig values without being recreated.
 */
package com.obviro.teacher.home.sensitive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.obviro.library.SquareImageView
import com.obviro.library.business.UserConfig
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.sensitive.ban.BanGuardianActivity
import com.obviro.teacher.home.sensitive.list.SensitiveMomemtActivity
import com.obviro.teacher.home.sensitive.setting.SensitiveSettingActivity

class PublicSentimentMonitorActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_public_sentiment_monitor)
        initListener()
        initView()
    }

    private fun initListener() {
        findViewById<SquareImageView>(R.id.finish_page).setClick {
            finish()
        }
        // The history and new-moment rows both open the same SensitiveMomemtActivity. The
        // new-moment row can only be tapped while it is visible, and initView shows it only when
        // the count is above zero.
        findViewById<LinearLayout>(R.id.ll_history_moment).setClick {
            SensitiveMomemtActivity.start(this)
        }

        findViewById<LinearLayout>(R.id.ll_new_moment).setClick {
            SensitiveMomemtActivity.start(this)
        }

        findViewById<LinearLayout>(R.id.ll_sensitive_words).setClick {
            SensitiveSettingActivity.start(this)
        }

        findViewById<LinearLayout>(R.id.ll_ban_guardian).setClick {
            BanGuardianActivity.start(this)
        }
    }

    /**
     * Reads the two UserConfig values and sets every view it toggles in both branches, so calling
     * it again after a refresh switches fully from one state to the other without leftovers from
     * the previous state.
     */
    private fun initView() {

        // Any count above zero, such as 3, shows that number, the static icon and the new-moment
        // row. Zero or a negative count takes the else branch, which hides those and plays the
        // Lottie animation instead.
        if (UserConfig.sensitiveFeedCount > 0) {
            findViewById<ConstraintLayout>(R.id.top_view)?.background = ContextCompat.getDrawable(this, R.drawable.bg_gradient_ffaf00_to_ffe239)
            findViewById<TextView>(R.id.tv_sensitive_count).text = UserConfig.sensitiveFeedCount.toString()
            findViewById<ImageView>(R.id.iv_monitor)?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_new_moment)?.visibility = View.VISIBLE
            findViewById<LottieAnimationView>(R.id.la_monitor)?.visibility = View.GONE
            findViewById<TextView>(R.id.tv_monitoring)?.visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.top_view)?.background = ContextCompat.getDrawable(this, R.drawable.bg_gradient_45c53e_to_71d753)
            findViewById<LottieAnimationView>(R.id.la_monitor)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_monitoring)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_monitor)?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_new_moment)?.visibility = View.GONE
            findViewById<LottieAnimationView>(R.id.la_monitor)?.playAnimation()
        }

        // The guardian-ban entry is shown only while inClazzRange is true.
        if (UserConfig.inClazzRange) {
            findViewById<LinearLayout>(R.id.ll_ban_guardian).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_ban_guardian).visibility = View.GONE
        }
    }

    override fun onNewEvent(msg: Message) {
        when (msg.what) {
            // event code that triggers a refresh of the monitor state
            Events.REFRESH_SENSITIVE_FEED_COUNT -> {
                initView()
            }
        }
    }

    companion object {
        /**
         * A null context makes this a no-op because of the safe call.
         */
        fun start(context: Context?) {
            context?.startActivity(Intent(context, PublicSentimentMonitorActivity::class.java))
        }
    }
}
