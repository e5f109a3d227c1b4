/*
 * Hosts a configured WebView screen for subclasses, which supply the layout, the WebView, the
 * progress bar and a title callback. onCreate reads the "url" extra, configures the WebView and
 * only then calls onViewCreated. Navigations with the kid17 scheme, and redirect requests from
 * page script, are turned into intents by resolveRoute and started instead of loaded. Page script
 * calls back in through a bridge named "kid17": it can request the user's auth data, close the
 * screen, play a video or copy text. The stored url is shared by the bridge and the site check,
 * which decides whether auth data is sent.
 */
package com.obviro.teacher.web

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.google.gson.Gson
import com.obviro.library.ToastUtils
import com.obviro.library.utils.LogUtils
import com.obviro.library.business.UserManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.GrowthBookToWebData
import com.obviro.teacher.components.utils.getVersionCode
import com.obviro.teacher.components.utils.isSameSiteAs
import com.obviro.teacher.components.utils.resolveRoute
import com.obviro.teacher.components.utils.JsonToMapList
import com.obviro.teacher.browser.PlayVideoActivity

abstract class AbstractWebActivity : BaseActivity() {

    /**
     * Created with the activity, so its posts run on the main thread; onDestroy clears it, which
     * drops a pending delayed back press.
     */
    private val mHandler = Handler()

    /**
     * Null when the intent has no "url" extra; isOpenedPage then returns false, so no auth data is
     * ever sent.
     */
    protected var url: String? = null

    /**
     * 页面标题加载回调
     */
    abstract fun onPageTitleLoaded(title: String?)

    /**
     * 获取webView
     */
    abstract val webView: WebView?

    /**
     * 获取progressBar
     */
    abstract val progressBar: ProgressBar?

    abstract val contentResId: Int

    abstract fun onViewCreated()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set first so the abstract webView and progressBar can be read when
        // initWebView runs.
        setContentView(contentResId)
        loadIntentData()
        initWebView()
        // Runs last, so subclasses see the url and a fully configured WebView.
        onViewCreated()
    }

    private fun loadIntentData() {
        url = intent.getStringExtra("url")
    }

    private fun initWebView() {
        val webSettings = webView?.settings
        webSettings?.javaScriptEnabled = true
        webSettings?.cacheMode = WebSettings.LOAD_DEFAULT

        webSettings?.setSupportZoom(true) //缩放
        webSettings?.displayZoomControls = false //缩放按钮
        webSettings?.allowFileAccess = true
        webSettings?.defaultTextEncodingName = "utf-8"
        webSettings?.setAppCacheEnabled(false)
        webSettings?.domStorageEnabled = true
        webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView?.webViewClient = object : WebViewClient() {
            // Returning true cancels the WebView's own load; the route is opened as an activity
            // instead.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                LogUtils.d(request?.url.toString())
                val url = request?.url?.toString()
                return if (shouldInterceptRequest(url)) {
                    jumpInternalPage(url)
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }

            // Older overload, taking the URL as a string, with the same interception rule.
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                LogUtils.d(url.toString())
                return if (shouldInterceptRequest(url)) {
                    jumpInternalPage(url)
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Any SSL error cancels the load; it is never allowed to proceed.
                handler?.cancel()
            }
        }
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                onPageTitleLoaded(title)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the bar is hidden; any other value, such as 40, shows the bar and sets it
                // to 40.
                if (newProgress == 100) {
                    progressBar?.visibility = View.GONE
                } else {
                    progressBar?.progress = newProgress
                    progressBar?.visibility = View.VISIBLE
                }
            }

            override fun getDefaultVideoPoster(): Bitmap? {
                // Uses the launcher icon when the default poster is null.
                return super.getDefaultVideoPoster() ?: BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
            }
        }
        // Page script reaches the methods of JSToAndroidInterface through the object named
        // "kid17".
        webView?.addJavascriptInterface(JSToAndroidInterface(), "kid17")
    }

    private fun jumpInternalPage(url: String?) {
        // A null intent, meaning the URL resolves to no route, is silently ignored.
        val intent = resolveRoute(this, url)
        if (intent != null) {
            startActivity(intent)
        }
    }

    open fun shouldInterceptRequest(url: String?): Boolean {
        return Uri.parse(url)?.scheme == "kid17"
    }

    // The user's auth data goes only to a page whose scheme, host and port match the URL this screen
    // was opened with; the path is ignored.
    internal fun isOpenedPage(): Boolean {
        val openedUrl = url ?: return false
        val currentUrl = webView?.url ?: return false
        return openedUrl.isSameSiteAs(currentUrl)
    }


    open inner class JSToAndroidInterface {

        /**
         *
         * 获取token、schoolId等信息
         *
         */
        @JavascriptInterface
        fun kid17_webCreated(jsonData: String) {
            // The site check reads webView.url, so it is done on the UI thread inside the post.
            webView?.post {
                if (!isOpenedPage()) return@post
                // Each checkNotNull throws IllegalStateException on the UI thread if the user
                // token, kindergarten id or user id is null; the other fields fall back to empty
                // strings. The data is passed as a JSON object to the page's kid17_sendUserAuth
                // function.
                webView?.loadUrl(
                    "javascript:kid17_sendUserAuth(" + Gson().toJson(
                        GrowthBookToWebData(
                            token = checkNotNull(UserManager.userToken),
                            kindergartenId = checkNotNull(UserManager.kindId),
                            userId = checkNotNull(UserManager.userId),
                            classId = UserManager.clazzId ?: "",
                            gradeId = UserManager.gradeId ?: "",
                            currentTermId = UserManager.termId ?: "",
                            termId = UserManager.termId ?: "",
                            client = "tapp",
                            appVersion = App.instance.getVersionCode().toString(),
                            role = UserManager.currentKind?.loginRole()?.rawValue() ?: "",
                            navBarHeight = if (url?.contains("transparentBar=true") == true) "56" else "0"
                        )
                    ) +
                            ")"
                )
            }
        }


        /**
         * WebView通知Android，关闭当前页面
         */
        @JavascriptInterface
        fun kid17_finishPage(jsonData: String) {
            // Posted because finish must run on the UI thread.
            webView?.post {
                finish()
            }
        }

        /**
         * Same behavior as kid17_finishPage under a second name.
         */
        @JavascriptInterface
        fun kid17_finish_page(jsonData: String) {
            webView?.post {
                finish()
            }
        }

        /**
         * 跳转页面
         */
        @JavascriptInterface
        fun kid17_common_redirect(jsonData: String) {
            // Reads the "url" key of the JSON payload; a missing key passes null to resolveRoute.
            val urlStr = JsonToMapList.getMap(jsonData)?.get("url")?.toString()
            webView?.post {
                val intent = resolveRoute(this@AbstractWebActivity, urlStr)
                if (intent != null) {
                    startActivity(intent)
                }
            }
        }

        /**
         * 播放视频
         */
        @JavascriptInterface
        fun kid17_play_video(jsonData: String) {
            // Returns before posting when the payload has no "url" key.
            val urlVideo = JsonToMapList.getMap(jsonData)?.get("url")?.toString() ?: return
            webView?.post {
                PlayVideoActivity.actionStart(this@AbstractWebActivity, urlVideo)
            }
        }

        /**
         * 复制文本
         */
        @JavascriptInterface
        fun kid17_copy(jsonData: String) {
            val copyContent = JsonToMapList.getMap(jsonData)?.get("body")?.toString()
            // Null or blank body copies nothing and shows no toast.
            if (copyContent.isNullOrBlank()) {
                return
            }
            val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // Sets the text as the primary clip under the label "content", then shows a toast.
            cmb.setPrimaryClip(ClipData.newPlainText("content", copyContent))
            ToastUtils.toast(getString(R.string.copy_finish_open_in_browser))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.clearHistory()
        // Drops callbacks still queued on mHandler, including the delayed back press.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The WebView is destroyed only after the activity's window is detached.
        webView?.destroy()
    }

    protected fun disableBgm(isAppToBackGround: Boolean) {
        // For false this produces the call kid17_disableBgm({"isAppToBackGround":false}).
        val kid17Map = mapOf("isAppToBackGround" to isAppToBackGround)
        val jsonText = Gson().toJson(kid17Map)
        webView?.loadUrl("javascript:kid17_disableBgm($jsonText)")
    }

    override fun onBackPressed() {
        // Back first walks the WebView history; only with no history left does the screen close.
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            // Tells the page first, then waits 200 ms before running the default back handling.
            disableBgm(false)
            mHandler.postDelayed({
                super@AbstractWebActivity.onBackPressed()
            }, 200)
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards lifecycle to the WebView so its own pause and resume handling follows the
        // activity.
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }
}
