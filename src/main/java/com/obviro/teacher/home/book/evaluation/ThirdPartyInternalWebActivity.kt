package com.obviro.teacher.home.book.evaluation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.Gson
import com.obviro.library.web.LollipopWebView
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.JsonToMapList
import com.obviro.teacher.components.utils.ShareTarget
import com.obviro.teacher.components.utils.WXSocialShare
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.home.cloudalbum.CloudAlbumPresenter
import com.obviro.teacher.home.cloudtr.SendVoiceDialog
import com.obviro.teacher.web.AbstractWebActivity
import java.util.Locale

/**
 * Hosts the app's own H5 pages of third-party services (attendance, evaluation, cloud camera,
 * voice transcription). The page reaches the app through the JavaScript object "kid17"; each call
 * runs on the web view's thread.
 */
class ThirdPartyInternalWebActivity : AbstractWebActivity() {

    companion object {
        private const val REQ_RECORD = 61002
        private const val REQ_EXPLORER_RECORD = 61003

        fun newIntent(context: Context, url: String?): Intent {
            return Intent(context, ThirdPartyInternalWebActivity::class.java).putExtra("url", url)
        }

        fun start(context: Context, url: String?) {
            context.startActivity(newIntent(context, url))
        }
    }

    var albumClazzId = ""
    var albumFolderId = ""
    val mCloudAlbumPresenter: CloudAlbumPresenter by lazy(CloudAlbumPresenterFactory)
    val mSocialShare = WXSocialShare()

    override val webView: WebView?
        get() = findViewById<LollipopWebView>(R.id.web_view)

    override val progressBar: ProgressBar?
        get() = findViewById(R.id.progress_bar)

    override val contentResId: Int
        get() = R.layout.activity_third_party_web

    override fun onViewCreated() {
        mSocialShare.onCreate(this)
        findViewById<View>(R.id.finish_page)?.setOnClickListener { onBackPressed() }
        webView?.addJavascriptInterface(JSToAndroidInterface(), "kid17")
        url?.let { webView?.loadUrl(it) }
    }

    override fun onPageTitleLoaded(title: String?) {
        findViewById<TextView>(R.id.page_title)?.text = title
    }

    fun readTarget(target: String?): ShareTarget {
        return when (target) {
            ShareTarget.TIMELINE.toString().lowercase(Locale.getDefault()) -> ShareTarget.TIMELINE
            ShareTarget.FAVORITE.toString().lowercase(Locale.getDefault()) -> ShareTarget.FAVORITE
            else -> ShareTarget.CHAT
        }
    }

    fun initActiveQrcode() {
        mCloudAlbumPresenter.showActiveQrcode()
    }

    fun sendTrVoice(commentId: String) {
        SendVoiceDialog.getInstance(commentId).show(supportFragmentManager, "SendVoice")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == REQ_RECORD || requestCode == REQ_EXPLORER_RECORD) {
            val json = Gson().toJson(
                mapOf(
                    "url" to data.getStringExtra("audioRemoteUrl"),
                    "id" to data.getStringExtra("audioRemoteId"),
                    "duration" to data.extras?.get("audioDuration")?.toString()
                )
            )
            webView?.loadUrl("javascript:kid17_audioRecordCallback($json)")
        }
    }

    override fun onDestroy() {
        mSocialShare.onDestroy(this)
        super.onDestroy()
    }

    inner class JSToAndroidInterface : AbstractWebActivity.JSToAndroidInterface() {
        val activity: ThirdPartyInternalWebActivity
            get() = this@ThirdPartyInternalWebActivity

        @JavascriptInterface
        fun kid17_userAuth(jsonData: String) {
            webView?.post(SendUserAuthRunnable(this))
        }

        @JavascriptInterface
        fun kid17_aiIntroduce(jsonData: String) {
            webView?.post(AiIntroduceRunnable(this))
        }

        @JavascriptInterface
        fun kid17_aiLib(jsonData: String) {
            webView?.post(AiLibRunnable(this, jsonData))
        }

        @JavascriptInterface
        fun kid17_childFace(jsonData: String) {
            webView?.post(ChildFaceRunnable(this, jsonData))
        }

        @JavascriptInterface
        fun kid17_cameraScan(jsonData: String) {
            webView?.post(CameraScanRunnable(this, jsonData))
        }

        @JavascriptInterface
        fun kid17_cameraScanConnect(jsonData: String) {
            webView?.post(CameraScanConnectRunnable(this))
        }

        @JavascriptInterface
        fun kid17_cameraClearPar(jsonData: String) {
            webView?.post(CameraClearParRunnable(this))
        }

        @JavascriptInterface
        fun kid17_sjcamBindInfo(jsonData: String) {
            webView?.post(SjcamBindInfoRunnable(this, jsonData))
        }

        @JavascriptInterface
        fun kid17_sjcamCancelBind(jsonData: String) {
            webView?.post(SjcamCancelBindRunnable(this))
        }

        @JavascriptInterface
        fun kid17_openScreenOn(jsonData: String) {
            webView?.post(OpenScreenOnRunnable(this))
        }

        @JavascriptInterface
        fun kid17_closeScreenOn(jsonData: String) {
            webView?.post(CloseScreenOnRunnable(this))
        }

        @JavascriptInterface
        fun kid17_cloudTrRecord(jsonData: String) {
            webView?.post(CloudTrRecordRunnable(this, jsonData))
        }

        @JavascriptInterface
        fun kid17_commentAudioRecord(jsonData: String) {
            webView?.post(CommentAudioRecordRunnable(this, jsonData))
        }

        @JavascriptInterface
        fun kid17_commonRedirect(jsonData: String) {
            val url = JsonToMapList.getMap(jsonData)?.get("url")?.toString() ?: return
            webView?.post(CommonRedirectRunnable(this, url))
        }

        @JavascriptInterface
        fun kid17_explorerResourceAudio(jsonData: String) {
            webView?.post(ExplorerResourceAudioRunnable(this))
        }

        @JavascriptInterface
        fun kid17_jumpRecord(jsonData: String) {
            webView?.post(JumpRecordRunnable(this, jsonData))
        }

        @JavascriptInterface
        fun kid17_exportTxt(jsonData: String) {
            webView?.post(ExportTxtRunnable(this, jsonData))
        }

        @JavascriptInterface
        fun kid17_exportAudio(jsonData: String) {
            val map = JsonToMapList.getMap(jsonData)
            val url = map?.get("url")?.toString() ?: return
            val name = map["name"]?.toString() ?: ""
            webView?.post {
                CustomDialogFragment.Builder.getInstance()
                    .setResId(R.layout.dialog_export_audio)
                    .setNoTitle(true)
                    .setCancelable(false)
                    .setGravity(Gravity.CENTER)
                    .setOnRootViewReadyListener(ExportAudioListener(this, url, name))
                    .show(supportFragmentManager)
            }
        }

        @JavascriptInterface
        fun kid17_previewMedias(jsonData: String) {
            webView?.post(PreviewMediasRunnable(this, jsonData))
        }

        @JavascriptInterface
        fun kid17_socialShare(jsonData: String) {
            webView?.post(SocialShareRunnable(this, jsonData))
        }
    }
}
