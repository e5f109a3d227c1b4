/*
 * Shows an assistant article in a WebView and registers a script bridge that can reveal a share
 * button. Intent extras fill the fields in onViewCreated; each page-title callback then rebuilds a
 * download panel, which appears only when a resource link was passed. Tapping download favorites
 * the article through the presenter, and a successful result redraws the panel, shows a dialog and
 * broadcasts an event. A tracking event is built on the first resume, given an exit type by back
 * or backgrounding, and reported in every onStop. The share helper is registered in initWebView
 * and released in onDestroy.
 */
package com.obviro.teacher.home.book.assistant

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.Gravity
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.obviro.library.ToastUtils
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.library.track.AssistantEvent
import com.obviro.library.track.TrackManager
import com.obviro.library.web.LollipopWebView
import com.obviro.library.web.WebConfig
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.data.assistant.AssistantArticlesResult
import com.obviro.teacher.components.data.assistant.AssistantCategoriesResult
import com.obviro.teacher.components.network.UrlUtil
import com.obviro.teacher.components.utils.BitmapUtils
import com.obviro.teacher.components.utils.ClipboardUtil
import com.obviro.teacher.components.utils.JsonToMapList
import com.obviro.teacher.components.utils.ShareTarget
import com.obviro.teacher.components.utils.WXSocialShare
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.web.AbstractWebActivity
import kotlinx.android.synthetic.main.activity_assistant_web.*

class AssistantWebActivity : AbstractWebActivity(), AssistantContract.View {
    /**
     * P层
     */
    private val presenter by lazy { AssistantPresenter(AssistantModel) }

    /**
     * 判断是收藏还是下载
     */
    private var isFavorite = false

    /**
     * 资源地址
     */
    private var resource: String? = null

    /**
     * 下载的id
     */
    private var articleId: Int? = null

    /**
     * 判断第一次显示
     */
    private var firstOnResume = true

    /**
     * 页面配置
     */
    @Autowired
    @JvmField
    var config: WebConfig? = null

    // Attaches the presenter first so its callbacks can reach this view, then reads the extras
    // written by newIntent. config uses the same extra key the ARouter injector reads.
    override fun onViewCreated() {
        /**
         * P 关联UI ，传递UI指针
         */
        presenter.attachView(this)
        isFavorite = intent.getBooleanExtra("isFavorite",false)
        resource = intent.getStringExtra("resource")
        config = intent.getParcelableExtra("config")
        initWebView()
    }

    override val contentResId: Int
        get() = R.layout.activity_assistant_web

    // Looked up by id on every access rather than cached.
    override val webView: WebView?
        get() = findViewById<LollipopWebView>(R.id.assistant_web_view)

    override val progressBar: ProgressBar?
        get() = null


    override fun onAssistantsArticles(
        result: AssistantArticlesResult,
        isRefresh: Boolean
    ) {

    }

    override fun onAssistantsCategory(result: AssistantCategoriesResult) {

    }

    override fun onRefresh(refreshing: Boolean) {

    }

    // Clears the cache so each opening fetches the page again. Registers the bridge before loading
    // so the page can call it, and loads url with the "type=assistant" parameter stripped.
    private fun initWebView() {
        webView?.clearCache(true)
        // Page scripts reach the bridge as the global object named here, e.g.
        // kid17.kid17_sharable(json).
        webView?.addJavascriptInterface(
            JsToAndroidInterface(),
            "kid17"
        )
        url?.replace(
            "type=assistant",
            ""
        )?.let {
            webView?.loadUrl(
                it
            )
        }
        // Strips the parameter together with its neighbouring "&", so "a=1&type=assistant&b=2"
        // becomes "a=1&b=2" with no doubled separator. The last replace handles the parameter
        // standing alone.
        url?.replace(
            "type=assistant&",
            ""
        )?.replace(
            "&type=assistant",
            ""
        )?.replace(
            "type=assistant",
            ""
        )?.let {
            webView?.loadUrl(
                it
            )
        }
        /**
         * 注册微信分享
         */
        mSocialShare.onCreate(this)
        // Routed through onBackPressed so the tracking exit type is recorded as "back".
        finish_page?.let {
            it.setClick {
                onBackPressed()
            }
        }
    }

    /**
     * 下载界面显示
     */
    private fun initView(){
        // The whole panel is hidden when no resource link was passed (null, empty or whitespace).
        if(resource.isNullOrBlank()){
            divider.visibility = View.GONE
            download_layout.visibility = View.GONE
        }else{
            divider.visibility = View.VISIBLE
            download_layout.visibility = View.VISIBLE
            val suffixUri = Uri.parse(resource)
            val fileName = suffixUri?.lastPathSegment
            tv_resource_name.text = fileName
            // isFavorite comes from the intent and becomes true after a successful favorite call,
            // so a favorited resource is treated as already downloaded.
            if(isFavorite){                   //收藏已下载
                tv_download.visibility = View.GONE
                iv_download_finish.visibility = View.VISIBLE
                tv_download_finish_tips.visibility = View.VISIBLE
            }else{                            //未收藏可下载
                tv_download.visibility = View.VISIBLE
                iv_download_finish.visibility = View.GONE
                tv_download_finish_tips.visibility = View.GONE
                // Downloading is done by favoriting the article whose id is read from the JSON in
                // config.extra.
                tv_download.setClick {
                    config?.extra?.let {
                        JsonToMapList.getMap(it)?.let {
                            // Parsing through Double accepts both "12" and "12.0", and each yields
                            // "12". A missing or non-numeric id gives null and shows the
                            // no-resource toast.
                            val itId = it["id"]?.toString()?.toDoubleOrNull()?.toInt()?.toString()
                            if(itId.isNullOrBlank()){
                                ToastUtils.toast(getString(R.string.no_resource))
                            }else{
                                // Kept so onAssistantFavorites can publish this id once the
                                // request succeeds.
                                articleId = itId.toInt()
                                // checkNotNull throws IllegalStateException when no user id is
                                // set. A missing kind id is sent as -1.
                                presenter.postAssistantFavorites(checkNotNull(UserManager.userId),UserManager.kindId?.toInt()?:-1,itId.toInt())
                            }
                        }
                    }
                }
            }
        }
    }

    // Reports the tracking event on every stop. exitType keeps the value set by onBackPressed, or
    // becomes "appToBackground" when the app has left the foreground.
    override fun onStop() {
        super.onStop()
        /**
         * 记录退出方式并上报埋点
         */
        if(!App.instance.isAppOnForeground()) mAssistantEvent?.exitType = "appToBackground"
        mAssistantEvent?.exitTime = TrackManager.getTimeString()
        TrackManager.track("teacherAssistantDetail",mAssistantEvent)
    }

    // On success, isFavorite is set before initView so the panel redraws in its done state. It
    // then shows the confirmation dialog and broadcasts REFRESH_ASSISTANT_FAVORITES with the id in
    // arg1. A false result only shows the failure toast.
    override fun onAssistantFavorites(result: Boolean) {
        if(result){
            isFavorite = true
            initView()
            showDownloadDialog()
            /**
             * 收藏成功之后发布收藏事件
             */
            if(articleId != null){
                val msg = Message.obtain(null, Events.REFRESH_ASSISTANT_FAVORITES)
                msg.arg1 = articleId!!
                EventManager.publishEvent(msg)
            }
        }else{
            ToastUtils.toast(getString(R.string.download_fail))
        }
    }

    // A title that passes the URL check is shown as blank. initView runs after every title load,
    // so the panel is rebuilt each time this is called.
    override fun onPageTitleLoaded(title: String?) {
        if(title != null){
           if(!UrlUtil.checkRegIsUrl(title)){
               tv_title.text = title
           } else{
               tv_title.text = ""
           }
        }else{
            tv_title.text = ""
        }
        initView()
    }

    // JavascriptInterface methods run on a background thread, so the body is posted to the UI
    // thread before any views are touched.
    inner class JsToAndroidInterface : com.obviro.teacher.web.AbstractWebActivity.JSToAndroidInterface(){
        @JavascriptInterface
        fun kid17_sharable(jsonData: String) {
            webView?.post {
                val map = JsonToMapList.getMap(jsonData)
                val url = map?.get("url")?.toString() ?: ""
                val title = map?.get("title").toString()
                val previewImage = map?.get("previewImage").toString()
                if(url.isNotBlank()){
                    iv_share?.visibility = View.VISIBLE
                    iv_share?.setClick {
                        showShareDialog(url,title,previewImage)
                    }
                }
            }
        }
    }

    /**
     * 微信分享
     */
    private val mSocialShare = WXSocialShare()

    /**
     * 下载弹框
     */
    private fun showDownloadDialog(){
        // Cannot be cancelled by touch or back, so only its action button closes it.
        val builder = CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(false)
            .setResId(R.layout.dialog_download_assistant)
            .setNoTitle(true)
            .setCancelable(false)
            .setGravity(Gravity.CENTER)
            .setAnimationId(R.anim.dialog_fade_in)
            .setWidthPercentage(0.8f)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(
                    root: View,
                    savedInstanceState: Bundle?,
                    dialogFragment: DialogFragment
                ) {
                    val action = root.findViewById<TextView>(R.id.tv_action)
                    action?.setOnClickListener {
                        dialogFragment.dismiss()
                    }
                }
            })
        builder.show(supportFragmentManager)
    }

    /**
     * 显示微信分享
     */
    fun showShareDialog(url: String,title: String,previewImage: String) {
        // Bottom sheet with chat, timeline, copy-link and cancel actions. Each action closes the
        // sheet with dismissAllowingStateLoss, which does not throw once state has been saved.
        val builder = CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(true)
            .setResId(R.layout.dialog_share_to)
            .setNoTitle(true)
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setAnimationId(R.anim.action_sheet_dialog_in)
            .setWidthPercentage(1.0F)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(
                    root: View,
                    savedInstanceState: Bundle?,
                    dialogFragment: DialogFragment
                ) {
                    val wxChat = root.findViewById<ImageView>(R.id.iv_share_wechat_chat)
                    wxChat.setOnClickListener {
                        dialogFragment.dismissAllowingStateLoss()
                        shareH5Page(url, ShareTarget.CHAT,title,previewImage)
                    }
                    val wxTimeline = root.findViewById<ImageView>(R.id.iv_share_wechat_timeline)
                    wxTimeline.setOnClickListener {
                        dialogFragment.dismissAllowingStateLoss()
                        shareH5Page(url, ShareTarget.TIMELINE,title,previewImage)
                    }
                    val copyUrl = root.findViewById<ImageView>(R.id.iv_copy_link)
                    copyUrl.setOnClickListener {
                        dialogFragment.dismissAllowingStateLoss()
                        ClipboardUtil.copyText(this@AssistantWebActivity,url)
                        ToastUtils.toast(getString(R.string.copy_link_finish))
                    }
                    val cancel = root.findViewById<TextView>(R.id.tv_cancel)
                    cancel.setOnClickListener {
                        dialogFragment.dismissAllowingStateLoss()
                    }
                }
            })
        builder.show(supportFragmentManager)
    }

    /**
     * 分享H5页
     */
    fun shareH5Page(
        url: String,
        shareType: ShareTarget,
        title: String?,
        previewImage: String
    ) {

        // Loads previewImage as the thumbnail. If loading fails, the launcher icon is shared
        // instead, so the share still goes out.
        Glide.with(this).asBitmap().load(previewImage)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    val iconBmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                    mSocialShare.shareWebPage(title.toString(),
                        getString(R.string.wechat_h5_share_subtitle), url, BitmapUtils.readByteArrayFromBitmap(iconBmp),shareType)
                }

                override fun onResourceReady(
                    b: Bitmap,
                    glideAnimation: Transition<in Bitmap>?
                ) {
                    // An image with either side of 100 or less passes unchanged; larger ones are
                    // scaled to exactly 100x100 without keeping the aspect ratio. For example,
                    // 400x300 becomes 100x100, while 300x80 is sent as is.
                    var thumbBmp = if(b.height <= 100 || b.width <= 100) {
                        b
                    }else{
                        Bitmap.createScaledBitmap(b,100,100,true)
                    }
                    if(thumbBmp == null){
                        thumbBmp = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                    }
                    mSocialShare.shareWebPage(title.toString(),
                        getString(R.string.wechat_h5_share_subtitle), url, BitmapUtils.readByteArrayFromBitmap(thumbBmp),shareType)
                }
            })
    }

    /**
     * 离开页面的取值
     */
    override fun onBackPressed() {
        // Set before super so the value is already in place when onStop reports.
        mAssistantEvent?.exitType = "back"
        super.onBackPressed()
    }

    private var mAssistantEvent : AssistantEvent? = null
    // Builds the tracking event from the id, url and title in config.extra. It leaves the event
    // null when extra is null or does not parse to a map.
    private fun trackInit(){
        config?.extra?.let {
            JsonToMapList.getMap(it)?.let {
                val itId = it["id"].toString()
                val itUrl = it["url"].toString()
                val itTitle = it["title"].toString()
                mAssistantEvent = AssistantEvent(
                    articleId = itId,
                    articleUrl = itUrl,
                    articleTitle = itTitle, enterType = "teacherAssistant")

            }
        }
    }

    // The first resume creates the event. On later resumes, e.g. after coming back from sharing,
    // the last exit type is recorded as the new enter type.
    override fun onResume() {
        super.onResume()
        if(firstOnResume){
            firstOnResume = false
            trackInit()
        }else{
            /**
             * 设置返回取值
             */
            mAssistantEvent?.enterType = mAssistantEvent?.exitType
        }
    }

    // Any of these publish-finished events closes this page.
    override fun onNewEvent(msg: Message) {
        super.onNewEvent(msg)
        // 收到以下事件时关闭页面
        when(msg.what) {
            Events.PUBLISH_ACTIVITY_FINISH,
            Events.PUBLISH_HOMEWORK_FINISH,
            Events.PUBLISH_HOMELAND_FINISH,
            Events.PUBLISH_HABIT_CLOCK_FINISH -> {
                finish()
            }
        }
    }

    // Releases the share helper registered in initWebView and detaches the presenter attached in
    // onViewCreated.
    override fun onDestroy() {
        super.onDestroy()
        mSocialShare.onDestroy(this)
        presenter.detachView()
    }
    companion object {
        fun start(
            context: Context,
            url: String?,
            config: WebConfig = WebConfig(),
            isFavorite: Boolean,
            resource: String?
        ) {
            context.startActivity(
                newIntent(
                    context,
                    url,
                    config,
                    isFavorite,
                    resource
                )
            )
        }

        /**
         * The extra keys must match those read in onViewCreated and by the ARouter injector.
         * config defaults to a new WebConfig.
         */
        fun newIntent(
            context: Context,
            url: String?,
            config: WebConfig = WebConfig(),
            isFavorite: Boolean,
            resource: String?
        ): Intent {
            val intent = Intent(
                context,
                AssistantWebActivity::class.java
            ).apply {
                putExtra("url", url)
                putExtra("config", config)
                putExtra("isFavorite", isFavorite)
                putExtra("resource", resource)
            }
            return intent
        }
    }
}
