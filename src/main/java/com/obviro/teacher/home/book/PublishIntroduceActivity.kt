/*
 * Shows an introduction web page for one kind of publishing, chosen by the PublishType extra
 * "type" that start puts on the intent. onCreate configures the WebView before initView, so the
 * settings and title callback are in place when initView loads the page URL stored in Prefs under
 * the matching DocumentEnum key. initView also applies that type's color to the background and
 * status bar. The publish button reads the same extra to open the matching publish screen, set a
 * UserConfig flag and close this screen, while the page's title feeds the header through
 * refreshTitle.
 */
package com.obviro.teacher.home.book

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.obviro.library.Prefs
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.web.LollipopWebView
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.network.UrlUtil
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.publish.PublishActivity
import com.obviro.teacher.publish.PublishHabitClockActivity
import com.obviro.teacher.publish.PublishHomeLandActivity
import com.obviro.teacher.publish.PublishTaskActivity

class PublishIntroduceActivity : BaseActivity() {

    /**
     * Holds -1 only until initView assigns it; every branch of its when sets a color.
     */
    private var color = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publish_introduce)
        initWebView()
        initView()
        initListener()
    }

    private fun initView() {
        // A missing or unrecognized extra falls to else, which uses the default color and loads no
        // page.
        when(intent.getSerializableExtra("type")) {
            PublishType.ACTIVITY -> {
                color = ContextCompat.getColor(this, R.color.color_10ADF5)
                // If Prefs has no string under this key, let is skipped and the web view stays
                // empty.
                Prefs.getString(DocumentEnum.MOMENT_AT_SCHOOL_RECOMMENT.toString())?.let { findViewById<LollipopWebView>(R.id.web_view)?.loadUrl(it) }
            }
            PublishType.TASK -> {
                color = ContextCompat.getColor(this, R.color.color_FF7B85)
                Prefs.getString(DocumentEnum.CO_EDUCATION_RECOMMENT.toString())?.let { findViewById<LollipopWebView>(R.id.web_view)?.loadUrl(it) }
            }
            PublishType.HABIT -> {
                color = ContextCompat.getColor(this, R.color.color_14CAD7)
                Prefs.getString(DocumentEnum.HABIT_CLOCK_RECOMMENT.toString())?.let { findViewById<LollipopWebView>(R.id.web_view)?.loadUrl(it) }
            }
            PublishType.NOTICE -> {
                color = ContextCompat.getColor(this, R.color.color_05C785)
                Prefs.getString(DocumentEnum.NOTICE_RECOMMENT.toString())?.let { findViewById<LollipopWebView>(R.id.web_view)?.loadUrl(it) }
            }
            PublishType.SHARE -> {
                color = ContextCompat.getColor(this, R.color.color_F7AD2C)
                Prefs.getString(DocumentEnum.SHARE_RECOMMENT.toString())?.let { findViewById<LollipopWebView>(R.id.web_view)?.loadUrl(it) }
            }
            else -> {
                color = ContextCompat.getColor(this, R.color.color_10ADF5)
            }
        }
        // The same color goes to the page background and the status bar.
        findViewById<ConstraintLayout>(R.id.parent_layout)?.setBackgroundColor(color)
        window.statusBarColor = color
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.finish_page)?.setClick {
            finish()
        }
        findViewById<TextView>(R.id.tv_publish)?.setClick {
            // There is no else branch here, so with no matching type the click does nothing and
            // the screen stays open.
            when (intent.getSerializableExtra("type")) {
                PublishType.ACTIVITY -> {
                    PublishActivity.actionStart(this, true)
                    UserConfig.hadFirstPublishActivity = true
                    finish()
                }
                PublishType.TASK -> {
                    PublishTaskActivity.actionStart(this)
                    UserConfig.hadFirstPublishTask = true
                    finish()
                }
                PublishType.HABIT -> {
                    PublishHabitClockActivity.start(this)
                    UserConfig.hadFirstPublishHabitClock = true
                    finish()
                }
                PublishType.NOTICE -> {
                    PublishHomeLandActivity.actionStart(this, BoardTagEnum.DAILY_NOTICE)
                    UserConfig.hadFirstPublishNotice = true
                    finish()
                }
                PublishType.SHARE -> {
                    PublishHomeLandActivity.actionStart(this, BoardTagEnum.DAILY_SHARE)
                    UserConfig.hadFirstPublishShare = true
                    finish()
                }
            }
        }
    }

    private fun initWebView() {
        // Each block looks the view up again; if R.id.web_view is missing, every setting is
        // skipped.
        findViewById<LollipopWebView>(R.id.web_view)?.settings?.also {
            //支持javascript
            it.javaScriptEnabled = true
        }
        findViewById<LollipopWebView>(R.id.web_view)?.settings?.also {
            it.domStorageEnabled = true
        }
        findViewById<LollipopWebView>(R.id.web_view)?.settings?.also {
            // Lets a page loaded over HTTPS pull in HTTP resources.
            it.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        findViewById<LollipopWebView>(R.id.web_view)?.settings?.also {
            it.useWideViewPort = true
        }
        findViewById<LollipopWebView>(R.id.web_view)?.settings?.also {
            //自适应屏幕
            it.loadWithOverviewMode = true
        }
        findViewById<LollipopWebView>(R.id.web_view)?.settings?.also {
            // File access is allowed, but a later block still stops file URLs from reading other
            // files or other origins.
            it.allowFileAccess = true
        }

        findViewById<LollipopWebView>(R.id.web_view)?.settings?.also {
            it.setSupportZoom(true)
        }
        findViewById<LollipopWebView>(R.id.web_view)?.settings?.also {
            it.javaScriptCanOpenWindowsAutomatically = true
        }
        findViewById<LollipopWebView>(R.id.web_view)?.settings?.also {
            //支持插件
            it.pluginState = WebSettings.PluginState.ON
        }
        findViewById<LollipopWebView>(R.id.web_view)?.settings?.also {
            it.allowFileAccessFromFileURLs = false
            it.allowUniversalAccessFromFileURLs = false
        }
        // Forwards each page title to refreshTitle.
        findViewById<LollipopWebView>(R.id.web_view)?.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                refreshTitle(title)
            }
        }
        // Passing true clears the disk cache files as well as the memory cache.
        findViewById<LollipopWebView>(R.id.web_view)?.clearCache(true)
    }

    private fun refreshTitle(title: String?){
        // A null title, or one that UrlUtil.checkRegIsUrl accepts, blanks the header instead of
        // being shown.
        if ( title== null || UrlUtil.checkRegIsUrl(title) ){
            findViewById<TextView>(R.id.tv_title)?.text = ""
        }else{
            findViewById<TextView>(R.id.tv_title)?.text = title
        }
    }

    companion object {
        /**
         * Enums are Serializable, so the PublishType travels under "type", the key that initView
         * and the publish button read back.
         */
        fun start(context: Context, type: PublishType) {
            val intent = Intent(context, PublishIntroduceActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
