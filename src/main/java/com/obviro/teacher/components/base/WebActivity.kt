/*
 * Hosts one web page in a WebView and connects it to native features. The launching intent carries
 * the URL, a WebConfig and class, student, term and kind ids. onCreate configures the WebView, its
 * two clients and the "kid17" JavaScript object before loading the URL. Page callbacks refresh the
 * title and, at full progress, hand auth headers to pages on the opened site. They also route tel:
 * links, file pickers, microphone requests, downloads and full-screen video to native code.
 * Pending work is kept in fields until the permission or activity result that completes it, and
 * lifecycle callbacks report enter and exit types to the page and to tracking events.
 */
package com.obviro.teacher.components.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.api.Config
import com.obviro.library.api.fragment.ClazzFragmentSimple
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.events.Events
import com.obviro.library.track.AssistantEvent
import com.obviro.library.track.PersonalProfileEvent
import com.obviro.library.track.TrackManager
import com.obviro.library.web.LollipopWebView
import com.obviro.library.web.WebConfig
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.browser.PlayVideoActivity
import com.obviro.teacher.components.data.RestResponse
import com.obviro.teacher.components.network.UrlUtil
import com.obviro.teacher.components.utils.BitmapUtils
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.FileShareUtil
import com.obviro.teacher.components.utils.FileUtils
import com.obviro.teacher.components.utils.JsonToMapList
import com.obviro.teacher.components.utils.ShareTarget
import com.obviro.teacher.components.utils.WXSocialShare
import com.obviro.teacher.components.utils.decodeURL
import com.obviro.teacher.components.utils.getVersionCode
import com.obviro.teacher.components.utils.isSameSiteAs
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.session.SessionCustomization
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.umeng.analytics.MobclickAgent

import java.lang.reflect.Method
import java.util.Locale

import kotlinx.android.synthetic.main.activity_web.*

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Single-page web container; its behavior depends on the WebConfig extra, and the page drives
 * native actions through the JSToAndroidInterface methods.
 */
class WebActivity : BaseActivity() {

    companion object {
        /**
         * Matches the result in onActivityResult to the picker launched by onShowFileChooser; any
         * other request code leaves fileValueCallback untouched.
         */
        const val FILE_CHOOSER_REQUEST_CODE = 302

        /**
         * Thin wrapper over newIntent. The clazzId default is read from UserManager at call time
         * and becomes an empty string when none is set.
         */
        fun start(context: Context, url: String?, clazzId: String = UserManager.clazzId ?: "", config: WebConfig = WebConfig(), studentId: String = "", termId: Int = 0, kindId: String? = "") {
            context.startActivity(newIntent(context, url, clazzId, config, studentId, termId, kindId))
        }

        /**
         * The extra keys here are the ones read back later: "url" by ARouter injection, "config"
         * by initPageConfig, and the others by the id getters. A termId of 0 makes the termId
         * getter fall back to UserManager.
         */
        fun newIntent(context: Context, url: String?, clazzId: String = UserManager.clazzId ?: "", config: WebConfig = WebConfig(), studentId: String = "", termId: Int = 0, kindId: String? = ""): Intent {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("config", config)
            intent.putExtra("clazzId", clazzId)
            intent.putExtra("studentId", studentId)
            intent.putExtra("termId", termId)
            intent.putExtra("kindId", kindId)
            return intent
        }
    }

    /**
     * Last URL handled by onPageFinished, so repeated finish callbacks for the same URL do not
     * refresh the title again.
     */
    private var lastPageUrl: String? = null

    /**
     * Filled from the "url" extra by ARouter.inject in onCreate. kid17_common_redirect replaces
     * it, while isOpenedPage still compares against the original extra.
     */
    @Autowired
    @JvmField
    var url: String? = null
    /**
     * Set from the "config" parcelable in initPageConfig and may stay null. Its enterPath and
     * exitPath are rewritten by the tracking code in onResume, onProgressChanged and
     * trackExitType.
     */
    @JvmField
    var config: WebConfig? = null
    private var mUserProfileEvent: PersonalProfileEvent? = null
    private var mAssistantEvent: AssistantEvent? = null
    /**
     * Lets onResume skip enter tracking on the first resume, because the first enter is reported
     * when the page reaches full progress.
     */
    private var firstOnResume = true
    private var loadSuccess = true

    /**
     * The page's pending file-chooser callback. Each one is answered once, with URIs or null, and
     * then cleared.
     */
    private var fileValueCallback: ValueCallback<Array<Uri>>? = null

    /**
     * The WebView permission request waiting on the runtime microphone permission. It is granted
     * in requestRecordAudio or denied in onPermissionsDenied.
     */
    private var mRequest: PermissionRequest? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        // Injection must happen before loadData at the end of onCreate, since loadData reads url.
        ARouter.getInstance().inject(this)
        mSocialShare.onCreate(this)
        val webSettings = web_view?.settings
        webSettings?.javaScriptEnabled = true
        webSettings?.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings?.setSupportZoom(true)
        webSettings?.displayZoomControls = false
        webSettings?.allowFileAccess = true
        webSettings?.defaultTextEncodingName = "utf-8"
        webSettings?.setAppCacheEnabled(false)
        webSettings?.domStorageEnabled = true
        webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings?.javaScriptCanOpenWindowsAutomatically = true
        webSettings?.pluginState = WebSettings.PluginState.ON
        // Looked up by name at runtime; if the method is absent, the exception is printed and
        // setup continues.
        try {
            // 通过反射关闭 setAllowUniversalAccessFromFileURLs
            val method: Method? = web_view.settings.javaClass.getMethod("setAllowUniversalAccessFromFileURLs", Boolean::class.javaPrimitiveType)
            if (method != null) {
                method.invoke(web_view.settings, false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val finishWeb = findViewById<SquareImageView>(R.id.finish_web)
        finishWeb?.setClick {
            onBackPressed()
        }
        // Runs before the clients are attached and before loadData, so config is set when the
        // first page callbacks read it.
        initPageConfig()
        web_view?.webViewClient = object : WebViewClient() {

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                loadSuccess = false
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                loadSuccess = false
            }

            @Suppress("DEPRECATION")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                loadSuccess = false
            }

            // Cancels on every SSL error, so that load stops without calling proceed.
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 同一页面重复回调时不再处理
                if (lastPageUrl == url) {
                    return
                }
                lastPageUrl = url
                val title = view?.title
                refreshTitle(title)
                val shareIcon = findViewById<ImageView>(R.id.iv_share)
                // The share icon is hidden on every newly finished page.
                shareIcon?.visibility = View.GONE

                loadSuccess = true
            }

            // tel: links open the dialer, and schemes other than http and https are consumed
            // without loading. For example, "mailto:x" returns true and nothing happens; http(s)
            // URLs fall through to the default loading.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (request != null && request.url != null) {
                    val url = request.url.toString()
                    if (url.startsWith("tel:")) {
                        callPhone(request.url)
                        return true
                    } else if (!(url.startsWith("http:") || url.startsWith("https:"))) {
                        return true
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            // This older overload only intercepts tel:; every other URL goes to the default
            // handling.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return if (url != null && url.startsWith("tel:")) {
                    val uri = Uri.parse(url)
                    callPhone(uri)
                    true
                } else super.shouldOverrideUrlLoading(view, url)
            }
        }
        web_view?.webChromeClient = object : WebChromeClient() {

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                refreshTitle(title)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress can reach 100 more than once per page, so the header injection and
                // enter tracking may run repeatedly.
                if (newProgress == 100) {
                    setHeader()
                    config?.enterPath?.let { enterPath ->
                        trackEnterType(enterPath)
                    }
                }
            }

            override fun onShowFileChooser(view: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                // The WebView expects each callback to be answered, so an earlier unanswered one
                // is completed with null before it is replaced.
                fileValueCallback?.onReceiveValue(null)
                fileValueCallback = filePathCallback
                val intent = try {
                    fileChooserParams?.createIntent()?.apply {
                        // Multiple selection is allowed in the picker only when the page asked for
                        // MODE_OPEN_MULTIPLE.
                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    fileValueCallback?.onReceiveValue(null)
                    fileValueCallback = null
                    // Returning false tells the WebView no chooser is shown; the callback has
                    // already been answered with null and cleared.
                    return false
                }
                try {
                    startActivityForResult(intent, FILE_CHOOSER_REQUEST_CODE)
                } catch (e: Exception) {
                    e.printStackTrace()
                    fileValueCallback?.onReceiveValue(null)
                    fileValueCallback = null
                    return false
                }
                return true
            }

            // Only RESOURCE_AUDIO_CAPTURE is acted on. A request without it is denied at once, and
            // one that includes it is later granted audio only.
            override fun onPermissionRequest(request: PermissionRequest) {
                mRequest = request
                request.resources
                        .forEach { requestPermission ->
                            when (requestPermission) {
                                // Either grants immediately when the microphone permission is
                                // already held, or starts the runtime permission request.
                                PermissionRequest.RESOURCE_AUDIO_CAPTURE -> requestRecordAudio()
                            }
                        }
                if (!request.resources.contains(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                    request.deny()
                }
            }

            override fun getDefaultVideoPoster(): Bitmap? {
                // Falls back to the launcher icon when the default poster is null.
                return super.getDefaultVideoPoster() ?: BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                // The full-screen video view replaces the WebView inside videoContainer.
                // fullScreen flips the orientation both here and in onHideCustomView.
                fullScreen()
                findViewById<LollipopWebView>(R.id.web_view).visibility = View.GONE
                findViewById<FrameLayout>(R.id.videoContainer).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.videoContainer).addView(view)
                super.onShowCustomView(view, callback)
            }

            override fun onHideCustomView() {
                fullScreen()
                findViewById<LollipopWebView>(R.id.web_view).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.videoContainer).visibility = View.GONE
                findViewById<FrameLayout>(R.id.videoContainer).removeAllViews()
                super.onHideCustomView()
            }
        }
        // Setting the download fields and clearing the export JSON means that, when the SAVE_FILE
        // permission result re-runs the annotated methods, only downloadFile has data to act on.
        web_view?.setDownloadListener { downloadUrl, userAgent, contentDisposition, _, _ ->
            mExportJsonData = null
            mDownloadFileUrl = downloadUrl
            mDownloadFileName = parseFileNameFromContentDisposition(contentDisposition)
            downloadFile()
        }
        // Pages reach the JSToAndroidInterface methods as window.kid17.<method>(json).
        web_view?.addJavascriptInterface(JSToAndroidInterface(), "kid17")
        // Clears the WebView cache, including disk files, before the first load.
        web_view?.clearCache(true)
        loadData()
    }

    /**
     * EasyPermissions re-invokes this method after EVALUATION_REQUEST_AUDIO is granted, so the
     * second pass takes the grant branch.
     */
    @AfterPermissionGranted(EVALUATION_REQUEST_AUDIO)
    private fun requestRecordAudio() {
        val perms = Manifest.permission.RECORD_AUDIO
        if (EasyPermissions.hasPermissions(this, perms)) {
            hidePermissionDescriptionDialog()
            mRequest?.let { request ->
                request.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
            }
            mRequest = null
        } else {
            val message = getString(R.string.audio_permission_description)
            showPermissionDescriptionDialog(message)
            // The description dialog is shown with a delay so it sits alongside the system
            // permission prompt. A denial reaches onPermissionsDenied, which denies mRequest.
            EasyPermissions.requestPermissions(this, getString(R.string.evaluation_record_permission), EVALUATION_REQUEST_AUDIO, perms)
        }
    }

    @Suppress("NAME_SHADOWING")
    private fun parseFileNameFromContentDisposition(contentDisposition: String): String? {
        var fileName: String? = null
        val pattern = "filename\\*?=([^;]*)".toRegex()
        pattern.find(contentDisposition)?.let { matchResult ->
            fileName = matchResult.groupValues[1]
                    .trim()
                    .let { fileName ->
                        if (fileName.startsWith("UTF-8''")) {
                            fileName.substringAfter("UTF-8''")
                                    .decodeURL()
                                    .takeIf { it.isNotEmpty() }
                        } else {
                            fileName.trim('"')
                        }
                    }
        }
        return fileName
    }

    private var mDownloadFileUrl: String? = null
    private var mDownloadFileName: String? = null

    /**
     * Uses the URL and name stored by the download listener. A null or blank URL does nothing, and
     * a null name is passed on to FileShareUtil unchanged.
     */
    @AfterPermissionGranted(SAVE_FILE)
    private fun downloadFile() {
        val perms = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (EasyPermissions.hasPermissions(this, perms)) {
            hidePermissionDescriptionDialog()
            mDownloadFileUrl?.takeIf { it.isNotBlank() }?.let { url ->
                FileShareUtil.downloadFileAndShare(this, url, Config.COMMON_FILE_PATH, mDownloadFileName)
            }
        } else {
            val message = getString(R.string.storage_permission_description)
            showPermissionDescriptionDialog(message)
            EasyPermissions.requestPermissions(this, getString(R.string.need_write_storage_permission), SAVE_FILE, perms)
        }
    }

    /**
     * Flips between portrait and landscape based on the current orientation. Entering video from
     * portrait gives landscape, and leaving it returns to portrait.
     */
    private fun fullScreen() {
        @Suppress("DEPRECATION")
        requestedOrientation = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Window flags follow the orientation: the status bar is hidden in landscape and shown in
     * portrait.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                @Suppress("DEPRECATION")
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                @Suppress("DEPRECATION")
                window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
        }
    }

    /**
     * Titles that UrlUtil.checkRegIsUrl reports as URLs, and null titles, leave the title bar
     * blank.
     */
    private fun refreshTitle(title: String?) {
        if (title != null && !UrlUtil.checkRegIsUrl(title)) {
            findViewById<TextView>(R.id.title_web)?.text = title
        } else {
            findViewById<TextView>(R.id.title_web)?.text = ""
        }
    }

    // 拨打电话
    private fun callPhone(uri: Uri) {
        mUserProfileEvent?.exitType = "makeCall"
        val intent = Intent(Intent.ACTION_DIAL, uri)
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            ToastUtils.toast(getString(R.string.device_not_supported_functions))
        }
    }

    /**
     * 根据 intent 中的 config 设置标题栏
     */
    private fun initPageConfig() {
        // Can be null when the extra is missing; every later use of config is null-safe.
        config = intent.getParcelableExtra("config")
        // A transparent bar drops the WebView's BELOW rule so the page extends under the toolbar.
        // Either the config flag or "transparentBar=true" in the URL turns it on.
        if (config?.toolbarTransparent == true || url?.contains("transparentBar=true") == true) {
            val webParams = web_view.layoutParams as? RelativeLayout.LayoutParams
            webParams?.removeRule(RelativeLayout.BELOW)
            web_view.layoutParams = webParams
            toolbar_web?.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
            divider_web?.visibility = View.GONE
        }
        if (config?.showToolbar == false) {
            toolbar_web?.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            FILE_CHOOSER_REQUEST_CODE -> {
                if (resultCode == RESULT_OK) {
                    // parseUris can still return null, which the WebView treats like a cancelled
                    // pick.
                    val results = parseUris(resultCode, data)
                    fileValueCallback?.onReceiveValue(results)
                } else {
                    fileValueCallback?.onReceiveValue(null)
                }
                fileValueCallback = null
            }
        }
    }

    /**
     * Tries the platform parser first, then the ClipData items, then the single data URI. For
     * example, three picked files with no platform result give an array of three; a result holding
     * only data gives one element.
     */
    private fun parseUris(resultCode: Int, data: Intent?): Array<Uri>? {
        // 1. 空值直接返回
        if (data == null) return null

        // 2. 优先尝试系统推荐的解析方式
        val systemResults = WebChromeClient.FileChooserParams.parseResult(resultCode, data)
        if (systemResults != null && systemResults.isNotEmpty()) {
            return systemResults
        }

        // 3. 处理多选文件场景（ClipData 存储多个URI）
        val clipData = data.clipData ?: return data.data?.let { arrayOf(it) } // 单选降级
        val uriList = ArrayList<Uri>()
        for (i in 0 until clipData.itemCount) {
            clipData.getItemAt(i)?.uri?.let { uriList.add(it) }
        }

        // 4. 转换为数组返回（列表为空时返回 null）
        return if (uriList.isNotEmpty()) uriList.toTypedArray() else null
    }

    /**
     * Inside the class range the global class id wins over the intent extra; a null result becomes
     * an empty string.
     */
    internal val clazzId: String
        get() {
            val clazzId = if (UserConfig.inClazzRange) {
                UserManager.clazzId
            } else {
                intent.getStringExtra("clazzId")
            }
            return clazzId ?: ""
        }

    /**
     * A null or blank extra falls back to UserManager.kindId, then to an empty string.
     */
    internal val kindId: String
        get() = intent.getStringExtra("kindId").takeUnless { it.isNullOrBlank() } ?: UserManager.kindId
        ?: ""

    /**
     * A termId of 0 means "not given", so 0 uses UserManager.termId while 5 becomes "5".
     */
    internal val termId: String
        get() = intent.getIntExtra("termId", 0).let { if (it == 0) UserManager.termId else it.toString() } ?: ""

    internal val studentId: String
        get() = intent.getStringExtra("studentId") ?: ""

    private val childId: Int
        get() = intent.getIntExtra("childId", 0)

    /**
     * Outside the class range the grade comes from the "clazz" extra parsed as ClazzFragmentSimple
     * JSON. An empty string is returned when parsing gives null or the grade or its id is absent.
     */
    internal val gradeId: String
        get() {
            val gradeId = if (UserConfig.inClazzRange) {
                UserManager.gradeId
            } else {
                val clazz = intent.getStringExtra("clazz")
                val classSimple = Gson().fromJson(clazz, ClazzFragmentSimple::class.java) ?: return ""
                classSimple.grade()?.id() ?: return ""
            }
            return gradeId ?: ""
        }

    // The user's auth data goes only to a page whose scheme, host and port match the URL this screen
    // was opened with; the path is ignored.
    internal fun isOpenedPage(): Boolean {
        val openedUrl = intent.getStringExtra("url") ?: return false
        val currentUrl = web_view?.url ?: return false
        return openedUrl.isSameSiteAs(currentUrl)
    }

    /**
     * Exposes the token, user id and device details to the page as the global window.NativeHeader
     * object; the script's return value is ignored.
     */
    private fun setHeader() {
        if (!isOpenedPage()) return
        val header = HashMap<String, String?>()
        header["Authorization"] = "Bearer ${UserManager.userToken}"
        header["X-User-Id"] = UserManager.userId
        header["K-TeacherId"] = UserManager.userId
        header["K-Platform"] = "Android"
        header["K-App-Version"] = "${App.instance.getVersionCode()}"
        header["K-Os-Version"] = "${Build.VERSION.RELEASE}"
        header["K-Device"] = Build.MODEL
        val json = Gson().toJson(header)
        web_view?.evaluateJavascript("window.NativeHeader = $json;", ValueCallback<String> { })
    }

    /**
     * Its onCreate and onDestroy are called from this activity's matching lifecycle methods.
     */
    internal val mSocialShare = WXSocialShare()

    /**
     * JSON from kid17_export that exportFile reads. It is cleared by the download listener so a
     * later SAVE_FILE grant does not also export.
     */
    private var mExportJsonData: String? = null

    /**
     * Does nothing while url is null; it is called from onCreate and from kid17_common_redirect.
     */
    private fun loadData() {
        url?.let {
            web_view?.loadUrl(it)
        }
    }

    /**
     * Calls the page function kid17_enterPage with an object such as {"enterType":"back"}.
     */
    private fun trackEnterType(enterType: String) {
        val params = HashMap<String, String>()
        params["enterType"] = enterType
        val json = Gson().toJson(params)
        web_view?.loadUrl("javascript:kid17_enterPage($json)")
    }

    /**
     * Also stores the exit type in config.exitPath, which onResume reads to choose the next enter
     * type.
     */
    private fun trackExitType(exitType: String) {
        val params = HashMap<String, String>()
        params["exitType"] = exitType
        val json = Gson().toJson(params)
        web_view?.loadUrl("javascript:kid17_exitPage($json)")
        config?.exitPath = exitType
    }

    @AfterPermissionGranted(SAVE_FILE)
    private fun exportFile() {
        val perms = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (EasyPermissions.hasPermissions(this, perms)) {
            hidePermissionDescriptionDialog()
            val dataMap = JsonToMapList.getMap(mExportJsonData ?: "")
            val url = dataMap?.get("url")?.toString()
            val fileName = dataMap?.get("name")?.toString().takeUnless { it.isNullOrBlank() }
            val referer = dataMap?.get("referer")?.toString()
            url?.takeIf { it.isNotBlank() }?.let { u ->
                FileShareUtil.downloadFileAndShare(this, u, Config.COMMON_FILE_PATH, fileName, referer)
            }
        } else {
            val message = getString(R.string.storage_permission_description)
            showPermissionDescriptionDialog(message)
            EasyPermissions.requestPermissions(this, getString(R.string.need_write_storage_permission), SAVE_FILE, perms)
        }
    }

    /**
     * Waits 300 ms, then shows the dialog only if no denial has switched showPermissionDialog off.
     */
    private fun showPermissionDescriptionDialog(content: String) {
        web_view?.postDelayed(object : Runnable {
            override fun run() {
                if (!showPermissionDialog) return
                permissionDialog = DialogUtil.showPermissionDescriptionDialog(supportFragmentManager, content)
            }
        }, 300L)
    }

    /**
     * The last description dialog shown, dismissed once the permission is held or denied.
     */
    private var permissionDialog: DialogFragment? = null

    private fun hidePermissionDescriptionDialog() {
        permissionDialog?.dismiss()
    }

    /**
     * Once a denial sets this to false, nothing in this class sets it back, so later description
     * dialogs are skipped.
     */
    private var showPermissionDialog = true

    /**
     * A denied microphone request also denies and drops the pending WebView request, so the page
     * gets an answer.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        if (requestCode == EVALUATION_REQUEST_AUDIO) {
            mRequest?.deny()
            mRequest = null
        }
        if (perms.size > 0) {
            showPermissionDialog = false
            hidePermissionDescriptionDialog()
        }
    }

    inner class JSToAndroidInterface {
        /**
         * Gives the Runnable classes that receive this object access to the outer activity.
         */
        val activity: WebActivity
            get() = this@WebActivity

        @JavascriptInterface
        fun kid17_webCreated(jsonData: String) {
            web_view?.post {
                web_view?.loadUrl("javascript:window.callKid17(\'kid17_webCreatedCallback\','${config?.callbackName}')")
                val reload = intent.getBooleanExtra("reload", false)
                if (reload) {
                    web_view?.loadUrl("javascript:kid17_refreshPageCallback()")
                }
            }
        }

        @JavascriptInterface
        fun kid17_teacherChat(jsonData: String) {
            // The JSON is handed unparsed to TeacherChatTask, which runs on the UI thread.
            web_view?.post(TeacherChatTask(this, jsonData))
        }

        @JavascriptInterface
        fun kid17_guardianChat(jsonData: String) {
            web_view?.post(GuardianChatRunnable(this, jsonData))
        }

        @JavascriptInterface
        fun kid17_socialShare(jsonData: String) {
            web_view?.post {
                val map = JsonToMapList.getMap(jsonData)
                val url = map?.get("url")?.toString()
                val subTitle = map?.get("description")?.toString()
                val title = map?.get("title")?.toString() ?: ""
                val qrcodeUrl = map?.get("qrcode")?.toString() ?: ""
                if (!url.isNullOrBlank()) {
                    showShareDialog(url, title, "", subTitle, qrCodeUrl = qrcodeUrl)
                }
            }
        }

        @JavascriptInterface
        fun kid17_common_redirect(jsonData: String) {
            val map = JsonToMapList.getMap(jsonData)
            val url = "${map?.get("url")}"
            if (!(url.startsWith("http:") || url.startsWith("https:"))) {
                return
            }
            web_view?.post {
                this@WebActivity.url = url
                loadData()
            }
        }

        @JavascriptInterface
        fun kid17_play_video(jsonData: String) {
            val map = JsonToMapList.getMap(jsonData)
            val url = map?.get("url")?.toString() ?: return
            web_view?.post {
                PlayVideoActivity.actionStart(this@WebActivity, url)
            }
        }

        @JavascriptInterface
        fun kid17_finish_page(jsonData: String) {
            web_view?.post {
                onBackPressed()
            }
        }

        @JavascriptInterface
        fun kid17_finishPage(jsonData: String) {
            web_view?.post {
                onBackPressed()
            }
        }

        @JavascriptInterface
        fun kid17_export(jsonData: String) {
            web_view?.post {
                mDownloadFileUrl = null
                mExportJsonData = jsonData
                exportFile()
            }
        }

        @JavascriptInterface
        fun kid17_sharable(jsonData: String) {
            web_view?.post {
                val map = JsonToMapList.getMap(jsonData)
                val title = map?.get("title")?.toString()
                val desc = map?.get("desc")?.toString()
                val image = map?.get("icon")?.toString()
                val url = map?.get("url")?.toString()
                if (!url.isNullOrBlank()) {
                    showShareDialog(url, title ?: "", image ?: "", desc)
                }
            }
        }

        @JavascriptInterface
        fun kid17_share(jsonData: String) {
            web_view?.post {
                val map = JsonToMapList.getMap(jsonData)
                val url = map?.get("url")?.toString() ?: ""
                val title = map?.get("title")?.toString() ?: ""
                val summary = map?.get("summary")?.toString() ?: ""
                val image = map?.get("image")?.toString() ?: ""
                if (url.isNotBlank() && title.isNotBlank()) {
                    shareH5Page(url, ShareTarget.CHAT, title, image, summary)
                }
            }
        }

        @JavascriptInterface
        fun kid17_clickTeacherActivity(jsonData: String) {
            web_view?.post(ClickTeacherActivityRunnable(this, jsonData))
        }

        @JavascriptInterface
        fun kid17_clickTeacherTask(jsonData: String) {
            web_view?.post(ClickTeacherTaskRunnable(this, jsonData))
        }

        @JavascriptInterface
        fun kid17_certificate_photo(jsonData: String) {
            web_view?.post(CertificatePhotoRunnable(this))
        }

        @JavascriptInterface
        fun kid17_copy(jsonData: String) {
            val map = JsonToMapList.getMap(jsonData)
            val body = map?.get("body")?.toString()
            if (!body.isNullOrBlank()) {
                val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("content", body)
                cm.setPrimaryClip(mClipData)
                ToastUtils.toast(getString(R.string.copy_finish_open_in_browser))
            }
        }

        @JavascriptInterface
        fun kid17_selectGardenLibrary(jsonData: String) {
            web_view?.post(SelectGardenLibraryRunnable(this, jsonData))
        }

        @JavascriptInterface
        fun kid17_selectSubject(jsonData: String) {
            web_view?.post(SelectSubjectRunnable(this, jsonData))
        }

        @JavascriptInterface
        fun kid17_save_base64(jsonData: String) {
            val map = JsonToMapList.getMap(jsonData)
            val base64Str = map?.get("content")?.toString()?.takeUnless { it.isBlank() || it == "null" }
            val isSuccess = base64Str?.let { FileUtils.saveBase64ToGallery(this@WebActivity, it) } ?: false
            if (isSuccess) {
                ToastUtils.toast(getString(R.string.save_successful))
            }
        }
    }

    /**
     * Reads data.info.accid and opens a peer-to-peer chat with that account. When accid is absent,
     * a failure toast is shown instead.
     */
    internal fun resolveResultAndJump(result: RestResponse<JsonObject>) {
        val map = JsonToMapList.getMap(result.data.toString())
        val info = JsonToMapList.getMap("${map?.get("info")}")
        val accId = info?.get("accid")
        if (accId != null) {
            mUserProfileEvent?.exitType = "chatPage"
            val customization = SessionCustomization()
            customization.enterPath = "personalProfile"
            NimUIKit.startChatting(this@WebActivity, accId.toString(), SessionTypeEnum.P2P, customization, null)
        } else {
            ToastUtils.toast("发起聊天失败")
        }
    }

    /**
     * Compares against the lowercased enum names without lowercasing the input. For example,
     * "timeline" maps to TIMELINE, "Timeline" maps to CHAT, and null or any other value also maps
     * to CHAT.
     */
    internal fun readTarget(target: String?): ShareTarget {
        return when (target) {
            ShareTarget.TIMELINE.toString().lowercase(Locale.getDefault()) -> ShareTarget.TIMELINE
            ShareTarget.FAVORITE.toString().lowercase(Locale.getDefault()) -> ShareTarget.FAVORITE
            else -> ShareTarget.CHAT
        }
    }

    /**
     * Opens a full-width bottom sheet whose buttons are wired by ShareDialogRootViewListener; a
     * null description is passed as an empty string.
     */
    internal fun showShareDialog(url: String, title: String, previewImage: String, description: String? = null, officialAccountsUrl: String = "", qrCodeUrl: String = "") {
        val shareDialog = CustomDialogFragment.Builder.getInstance()
                .setCancelEnableOnTouchOutside(true)
                .setResId(R.layout.dialog_webview_share_to)
                .setNoTitle(true)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setAnimationId(R.anim.action_sheet_dialog_in)
                .setWidthPercentage(1.0f)
                .setOnRootViewReadyListener(ShareDialogRootViewListener(this, officialAccountsUrl, qrCodeUrl, url, title, previewImage, description ?: ""))
        shareDialog.show(supportFragmentManager)
    }

    /**
     * A blank preview uses the launcher icon right away; otherwise Glide loads the image and the
     * share happens in onResourceReady. Images larger than 100 px on both sides are scaled to
     * exactly 100x100: 640x480 becomes 100x100, while 80x200 is kept as is.
     */
    internal fun shareH5Page(url: String, shareType: ShareTarget, title: String, previewImage: String?, description: String? = null) {
        if (previewImage.isNullOrBlank()) {
            val defaultBmp = BitmapFactory.decodeResource(this@WebActivity.resources, R.mipmap.ic_launcher)
            shareH5Page(url, shareType, title, defaultBmp, description)
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(previewImage)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val thumbBmp = when {
                                resource.height > 100 && resource.width > 100 -> Bitmap.createScaledBitmap(resource, 100, 100, true)
                                else -> resource
                            } ?: BitmapFactory.decodeResource(this@WebActivity.resources, R.mipmap.ic_launcher)
                            shareH5Page(url, shareType, title, thumbBmp, description)
                        }
                    })
        }
    }

    /**
     * A blank description is replaced by the default subtitle string, and the bitmap is turned
     * into bytes for the share call.
     */
    private fun shareH5Page(url: String, shareType: ShareTarget, title: String, bitmap: Bitmap, description: String? = null) {
        val h5Description = when {
            description.isNullOrBlank() -> getString(R.string.wechat_h5_share_subtitle)
            else -> description
        }
        mSocialShare.shareWebPage("${title}", h5Description.trim(), url, BitmapUtils.readByteArrayFromBitmap(bitmap), shareType)
    }

    /**
     * Any of the four publish-finished events closes the page; a successful ID photo upload asks
     * the page to reload its data.
     */
    override fun onNewEvent(msg: Message) {
        super.onNewEvent(msg)
        when (msg.what) {
            Events.PUBLISH_ACTIVITY_FINISH, Events.PUBLISH_HOMEWORK_FINISH, Events.PUBLISH_HOMELAND_FINISH, Events.PUBLISH_HABIT_CLOCK_FINISH -> {
                finish()
            }
            Events.UPLOAD_ID_PHOTO_SUCCESS -> web_view?.loadUrl("javascript:kid17_reloadData()")
        }
    }

    /**
     * On resumes after the first, the enter type is taken from the last exit. An exit of
     * "background" is reported again as "background", and any other exit, or none, becomes "back".
     */
    override fun onResume() {
        super.onResume()
        config?.takeIf { it.isNeedAutoRefresh }?.let {
            web_view?.loadUrl("javascript:kid17_refreshPageCallback()")
        }
        url?.let { url ->
            if (url.contains(getString(R.string.help_url))) {
                MobclickAgent.onPageStart("t_app_help_length")
                MobclickAgent.onResume(this)
            }
        }
        trackInit()
        if (firstOnResume) {
            firstOnResume = false
        } else {
            config?.enterPath = when (config?.exitPath) {
                "background" -> config?.exitPath
                else -> "back"
            }
            config?.enterPath?.let { enterPath ->
                trackEnterType(enterPath)
            }
        }
    }

    /**
     * Builds new tracking events on each resume. The first profile event uses config.enterPath and
     * later ones use "pageBack"; the assistant event is rebuilt from the id, url and title in
     * config.extra.
     */
    private fun trackInit() {
        config?.trackType?.let { trackType ->
            when (trackType) {
                "personalProfile" -> {
                    mUserProfileEvent = when (mUserProfileEvent) {
                        null -> PersonalProfileEvent(enterType = config?.enterPath)
                        else -> PersonalProfileEvent(enterType = "pageBack")
                    }
                }
                "teacherAssistantDetail" -> {
                    config?.extra?.let { extraStr ->
                        val extra = JsonToMapList.getMap(extraStr)
                        extra?.let {
                            mAssistantEvent = AssistantEvent(
                                    articleId = "${it["id"]}",
                                    articleUrl = "${it["url"]}",
                                    articleTitle = "${it["title"]}",
                                    enterType = "teacherAssistant"
                            )
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Ends the help-page timing started in onResume, using the same URL check.
     */
    override fun onPause() {
        super.onPause()
        url?.let { url ->
            if (url.contains(getString(R.string.help_url))) {
                MobclickAgent.onPageEnd("t_app_help_length")
                MobclickAgent.onPause(this)
            }
        }
    }

    /**
     * Stopping while the app is in the background sends "background" to the page and records it as
     * exitPath. The current tracking event is then sent with an exit time, and its exit type is
     * set to appToBackground only when none was set earlier.
     */
    override fun onStop() {
        super.onStop()
        if (!App.instance.isAppOnForeground()) {
            trackExitType("background")
        }
        config?.trackType?.let { trackType ->
            when (trackType) {
                "personalProfile" -> {
                    if (!App.instance.isAppOnForeground() && mUserProfileEvent?.exitType == null) {
                        mUserProfileEvent?.exitType = "appToBackground"
                    }
                    mUserProfileEvent?.exitTime = TrackManager.getTimeString()
                    TrackManager.track(trackType, mUserProfileEvent)
                }
                "teacherAssistantDetail" -> {
                    if (!App.instance.isAppOnForeground() && mAssistantEvent?.exitType == null) {
                        mAssistantEvent?.exitType = "appToBackground"
                    }
                    mAssistantEvent?.exitTime = TrackManager.getTimeString()
                    TrackManager.track(trackType, mAssistantEvent)
                }
            }
        }
    }

    /**
     * Steps back through WebView history first; only at the first page are exit types recorded and
     * the activity closed.
     */
    override fun onBackPressed() {
        if (web_view != null && web_view.canGoBack()) {
            web_view.goBack()
        } else {
            mUserProfileEvent?.exitType = "pageBack"
            mAssistantEvent?.exitType = "pageBack"
            trackExitType("back")
            super.onBackPressed()
        }
    }

    /**
     * Releases the share helper and destroys the WebView; the view is not used after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        mSocialShare.onDestroy(this)
        web_view?.destroy()
    }
}
