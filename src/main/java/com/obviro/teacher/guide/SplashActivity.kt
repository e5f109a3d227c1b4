/*
 * Shows the launch screen: it picks the guide, login or home path, waits for privacy consent, then
 * asks the presenter for a splash image and counts it down. Intents collect in mTargets during the
 * run: home first, then any push target from the launch extras, any OpenInstall wake-up route and,
 * if the image is tapped, its route. When the presenter, the countdown or a tap calls
 * splashFinished, switchAction launches the whole list as one stack and closes this screen. If the
 * guide or login page is due, that page replaces the list.
 */
package com.obviro.teacher.guide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppWakeUpListener
import com.fm.openinstall.model.AppData
import com.fm.openinstall.model.Error
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.track.SplashEvent
import com.obviro.library.track.TrackManager
import com.obviro.library.utils.LogUtils
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.PushMessage
import com.obviro.teacher.components.data.Splash
import com.obviro.teacher.components.push.ReceivePushService
import com.obviro.teacher.components.utils.JsonToMapList
import com.obviro.teacher.components.utils.Timer
import com.obviro.teacher.components.utils.loadImgOrGif
import com.obviro.teacher.components.utils.resolveRoute
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.HomeActivity
import com.obviro.teacher.login.AgreePrivacyDialogFragment
import com.obviro.teacher.login.InputNumberActivity
import io.sentry.Sentry

/**
 * 开机闪屏
 */
class SplashActivity : BaseActivity(), SplashContract.IView {
    private var showGuidePage: Boolean = false
    private var hasLogin: Boolean = false
    private val mPresenter: SplashPresenter by lazy { SplashPresenter(SplashModel) }
    /**
     * Intents launched together by switchAction. Order matters because startActivities puts the
     * last one on top, so home always sits at the bottom.
     */
    private val mTargets = ArrayList<Intent>()
    private var splashData: Splash? = null
    private var trackEvent: SplashEvent? = null
    /**
     * Set by displaySplash so onDestroy can stop a countdown that is still running; null until a
     * splash is shown.
     */
    private var cancelSplashTimer: (() -> Unit)? = null

    /**
     * Appends the route from the wake-up payload's "url" field. A null payload, an error or a
     * route that doesn't resolve adds nothing, and anything added here is dropped if switchAction
     * goes to the guide or login page.
     */
    private var wakeUpListener: AppWakeUpListener = object :AppWakeUpListener{
        override fun onWakeUpFinish(appData: AppData?, error: Error?) {
            appData?.let {
                val data = appData.data
                val map = JsonToMapList.getMap(data)
                val url = map?.get("url")?.toString()
                val wakeUpIntent = resolveRoute(this@SplashActivity, url)
                wakeUpIntent?.run {
                    mTargets.add(this)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // 隐藏状态栏和导航栏
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        setContentView(R.layout.activity_splash)
        mPresenter.attachView(this)
        val lastGuideVersion = UserConfig.lastGuideVersion
        // Only a stored guide version starting with "3" skips the guide; a missing version shows
        // it.
        showGuidePage = !(lastGuideVersion?.startsWith("3") ?: false)
        hasLogin = (UserManager.userToken?.isNotEmpty() ?: false)
        // Runs before the splash flow starts so the home intent is first in mTargets.
        addMainTarget()
        showAgreePrivacyDialog()
        OpenInstall.getWakeUpYYBAlwaysCallback(this,intent,wakeUpListener)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // New launch intents are checked for wake-up data as well, appending to the same target
        // list.
        OpenInstall.getWakeUpAlwaysCallback(intent, wakeUpListener)
    }

    private fun showAgreePrivacyDialog() {
        if (!UserConfig.hadAgreePrivacy) {
            val existingFragment = supportFragmentManager.findFragmentByTag(PRIVACY_DIALOG)
            // Reuses a dialog the fragment manager already restored so a recreated activity
            // doesn't show a second copy. Its callbacks are set again so they point at this
            // instance.
            val agreePrivacyDialogFragment = existingFragment ?: AgreePrivacyDialogFragment.newInstance()
            if (agreePrivacyDialogFragment is AgreePrivacyDialogFragment) {
                // Dismissing finishes this screen; only submitting goes on to the splash request.
                agreePrivacyDialogFragment.onDismiss = {
                    finish()
                }
                agreePrivacyDialogFragment.onSubmit = {
                    this.mPresenter.requestSplash(UserManager.kindId?.toInt() ?: -1, UserManager.clazzId?.toInt() ?: -1)
                }
                if (!agreePrivacyDialogFragment.isAdded) {
                    agreePrivacyDialogFragment.show(supportFragmentManager, PRIVACY_DIALOG)
                }
            }
        } else {
            // Consent was already given, so the request goes out at once, with a missing
            // kindergarten or class id sent as -1.
            this.mPresenter.requestSplash(UserManager.kindId?.toInt() ?: -1, UserManager.clazzId?.toInt() ?: -1)
        }
    }

    private fun switchAction() {
        // The guide takes priority over login, and either one replaces every collected target, so
        // push, wake-up and splash routes are lost on those paths.
        if (showGuidePage) { //进入指引页面
            mTargets.clear()
            mTargets.add(Intent(this, GuideActivity::class.java))
        } else if (!hasLogin) { //进入登录页面
            mTargets.clear()
            mTargets.add(Intent(this, InputNumberActivity::class.java))
        }
        // Starts the list as one back stack, e.g. [home, push] opens the push screen with home
        // behind it.
        startActivities(mTargets.toTypedArray())
        finish()
    }

    private fun addMainTarget() {
        val intent = HomeActivity.newIntent(this, true)
        mTargets.add(intent)

        // A "type" extra marks a launch carrying push data. Its fields are rebuilt into a
        // PushMessage, with missing ones as empty strings.
        if (this.intent != null && this.intent.hasExtra("type")) {
            try {
                val id = this.intent.getStringExtra("id") ?: ""
                val type = this.intent.getStringExtra("type") ?: ""
                val url = this.intent.getStringExtra("url") ?: ""
                val title = this.intent.getStringExtra("title") ?: ""
                val content = this.intent.getStringExtra("content") ?: ""
                val param1 = this.intent.getStringExtra("param1") ?: ""
                val message = PushMessage(id, title, content, type, url, param1)
                val pushIntent = ReceivePushService.prepareIntent(message, this)
                // prepareIntent may return null, in which case only home is opened.
                pushIntent?.run {
                    mTargets.add(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Sentry.capture(e)
            }
        }

    }

    override fun splashFinished() {
        LogUtils.d("闪屏流程结束")
        switchAction()
    }

    companion object {
        /**
         * Countdown length in ms; 5000 appears as 5 seconds in the first label.
         */
        const val SPLASH_DURATION = 5000L
        const val SPLASH_REFRESH_INTERVAL = 100L
        private const val PRIVACY_DIALOG = "privacy"
        fun start(context: Context) {
            val starter = Intent(context, SplashActivity::class.java).also {
            }
            context.startActivity(starter)
        }

        fun newIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java).also {
            }
        }
    }

    override fun onRefresh(refreshing: Boolean) {
    }

    override fun displaySplash(splash: Splash) {

        LogUtils.d("开始显示闪屏")
        splashData = splash
        val data = splash.url
        this.findViewById<ImageView>(R.id.splash_view).loadImgOrGif(data)
        this.findViewById<TextView>(R.id.splash_time)?.run {
            text = getString(R.string.splash_jump, (SPLASH_DURATION / 1000).toString())
        }
        this.findViewById<TextView>(R.id.splash_time)?.run {
            visibility = View.VISIBLE
        }
        val timer = object : Timer(SPLASH_DURATION, SPLASH_REFRESH_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, rounded down: 4300 ms shows "4".
                val time = (millisUntilFinished / 1000).toString()
                val timeContent = getString(R.string.splash_jump, time)
                val style = SpannableStringBuilder(timeContent)
                // Colors only the first match of the number inside the formatted text.
                style.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@SplashActivity, R.color.color_FFE239)), timeContent.indexOf(time), timeContent.indexOf(time) + time.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                findViewById<TextView>(R.id.splash_time)?.run {
                    text = style
                }
                // Ends at half a second rather than waiting for zero, e.g. a tick at 400 ms
                // finishes the splash.
                if (millisUntilFinished <= 500) {
                    this.cancel()
                    splashFinished()
                }
            }
        }.start()
        cancelSplashTimer = { timer.cancel() }

        // Tapping the image adds its href route last, so that screen opens on top of home, then
        // reports the tap with the splash id.
        this.findViewById<ImageView>(R.id.splash_view)?.run {
            setClick { ->
                timer.cancel()
                addSplashTarget(splash)
                splashFinished()
                splashData?.run {
                    trackData(this.id)
                }
            }
        }

        // Tapping the countdown skips ahead without adding the splash route.
        this.findViewById<TextView>(R.id.splash_time)?.run {
            setClick {
                timer.cancel()
                splashFinished()
            }
        }

    }


    private fun trackData(splashId: String) {
        // Kept in a field, but each tap replaces it with a new event.
        trackEvent = SplashEvent().also {
            it.splashId = splashId
        }
        TrackManager.track(
                "splashTeacher", trackEvent
        )
    }


    private fun addSplashTarget(splash: Splash) {
        // A null route, such as an href resolveRoute can't map, adds nothing.
        val route = resolveRoute(this, splash.href, "splash")
        route?.run {
            this@SplashActivity.mTargets.add(this)
        }
    }

    override fun onDestroy() {
        // Stops the countdown first so it can't call splashFinished and launch screens after this
        // one is destroyed.
        cancelSplashTimer?.invoke()
        super.onDestroy()
        this.mPresenter.detachView()
    }
}
