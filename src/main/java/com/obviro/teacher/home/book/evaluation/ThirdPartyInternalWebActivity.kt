/*
 * Opens a web page in a WebView and serves the calls the page makes to the JavaScript object
 * "kid17". Each kid17 method posts a runnable to the web view, and results return to the page as
 * javascript: callbacks such as kid17_refreshPageCallback and kid17_audioRecordCallback. The
 * camera flow is shared with CloudAlbumPresenter: a bind event stores bindingSnCode and runs the
 * same bind step the page uses. onActivateCamera then either reports failure, refreshes the page,
 * or posts the activation to the server, whose answer comes back in onPostCameraActive. Recording
 * screens answer through onActivityResult with the audio's address, id and duration.
 */
package com.obviro.teacher.home.book.evaluation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Message
import android.view.Gravity
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.Gson
import com.obviro.library.ToastUtils
import com.obviro.library.business.UserManager
import com.obviro.library.events.Events
import com.obviro.library.web.LollipopWebView
import com.obviro.teacher.R
import com.obviro.teacher.components.data.camera.ActiveBody
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.JsonToMapList
import com.obviro.teacher.components.utils.ShareTarget
import com.obviro.teacher.components.utils.WXSocialShare
import com.obviro.teacher.components.utils.formatBy
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.home.cloudalbum.CloudAlbumContract
import com.obviro.teacher.home.cloudalbum.CloudAlbumPresenter
import com.obviro.teacher.home.cloudalbum.ConnectedCameraActivity
import com.obviro.teacher.home.cloudtr.SendVoiceDialog
import com.obviro.teacher.web.AbstractWebActivity
import okhttp3.MediaType
import okhttp3.RequestBody
import java.util.Date
import java.util.Locale

/**
 * Hosts the app's own H5 pages of third-party services (attendance, evaluation, cloud camera,
 * voice transcription). The page reaches the app through the JavaScript object "kid17"; each call
 * runs on the web view's thread. The camera's and the transcription's screens answer it through events
 * (onNewEvent); the camera's replies come back through its presenter (CloudAlbumContract.IView).
 */
class ThirdPartyInternalWebActivity : AbstractWebActivity(), CloudAlbumContract.IView {

    /**
     * Request codes that onActivityResult accepts for recorded audio; both lead to the same page
     * callback.
     */
    companion object {
        internal const val REQ_RECORD = 61002
        internal const val REQ_EXPLORER_RECORD = 61003

        /**
         * The page address travels in the "url" extra; a null url is put in as-is.
         */
        fun newIntent(context: Context, url: String?): Intent {
            return Intent(context, ThirdPartyInternalWebActivity::class.java).putExtra("url", url)
        }

        fun start(context: Context, url: String?) {
            context.startActivity(newIntent(context, url))
        }
    }

    /**
     * The page's class and folder for the camera album: they start empty and are passed on to the
     * connected-camera screen and to the bind payload.
     */
    var albumClazzId = ""
    var albumFolderId = ""
    /**
     * Created on first use; attached to this activity in onViewCreated and detached in onDestroy.
     */
    val mCloudAlbumPresenter: CloudAlbumPresenter by lazy(CloudAlbumPresenterFactory)
    /**
     * Needs the onCreate and onDestroy calls made in this activity's matching callbacks.
     */
    val mSocialShare = WXSocialShare()
    /** The camera being given the page's album: once the camera has it, the cloud is told. */
    private var bindingSnCode: String? = null

    /**
     * Looked up on every read, so the getter returns null whenever the layout has no such view.
     */
    override val webView: WebView?
        get() = findViewById<LollipopWebView>(R.id.web_view)

    override val progressBar: ProgressBar?
        get() = findViewById(R.id.progress_bar)

    override val contentResId: Int
        get() = R.layout.activity_third_party_web

    /**
     * The presenter is attached and "kid17" is registered before the page loads. A WebView injects
     * an added JavaScript object only from the next page load, so registering after loadUrl would
     * leave the first page without it.
     */
    override fun onViewCreated() {
        mSocialShare.onCreate(this)
        mCloudAlbumPresenter.attachView(this)
        findViewById<View>(R.id.finish_page)?.setOnClickListener { onBackPressed() }
        webView?.addJavascriptInterface(JSToAndroidInterface(), "kid17")
        url?.let { webView?.loadUrl(it) }
    }

    override fun onPageTitleLoaded(title: String?) {
        findViewById<TextView>(R.id.page_title)?.text = title
    }

    /**
     * Compares against the lowercased enum names. For example, "timeline" gives TIMELINE, but
     * "Timeline", null or anything unknown falls back to CHAT.
     */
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

    /**
     * Values are read from the message before switching threads; a missing sncode or ssid becomes
     * "", and a non-String obj gives a null audio id.
     */
    override fun onNewEvent(msg: Message) {
        super.onNewEvent(msg)
        val snCode = msg.data.getString("sncode") ?: ""
        val ssId = msg.data.getString("ssid") ?: ""
        val audioId = msg.obj as? String
        // Every branch touches views or starts screens, so it runs on the main thread whatever
        // thread sent the event.
        runOnUiThread {
            when (msg.what) {
                // 3000134 the camera joined: its screen, for the album the page scanned it for
                Events.CAMERA_NORMAL_CONNECT -> ConnectedCameraActivity.start(this, snCode, ssId, albumClazzId, albumFolderId)
                // 3000129 a new camera set up, 3000141 a camera's "link" tapped: it is given the page's album
                Events.CAMERA_INIT_ACTIVE, Events.GO_BIND_CAMERA -> bindCamera(snCode)
                // 3000133 the camera's Wi-Fi form left: the camera shows its activation code again
                Events.INIT_ACTIVE_QRCODE -> initActiveQrcode()
                // 3000128 the camera's code not read or its Wi-Fi not joined: the network request is given up
                Events.CAMERA_SCAN_FAIL -> NetWorkUtil.releaseNetwork()
                // 3000137 a transcription published: the page shows it
                Events.COMPLETE_RTASR_PUBLISH -> webView?.loadUrl("javascript:kid17_refreshPageCallback()")
                // 3000138 a spoken comment uploaded: the page gets its audio
                Events.SEND_TR_VOIC_COMMENT -> webView?.loadUrl("javascript:kid17_audioRecordCallback(${Gson().toJson(mapOf("id" to audioId))})")
            }
        }
    }

    /** The camera is told the page's album (kindergarten:class:teacher:folder), as the page's own bind does. */
    private fun bindCamera(snCode: String) {
        // The serial is stored before the bind runs, so the activation result that follows knows
        // which camera to report to the server. The runnable is run directly because this is
        // already on the main thread.
        bindingSnCode = snCode
        SjcamBindInfoRunnable(JSToAndroidInterface(),
                Gson().toJson(mapOf("clazz_id" to albumClazzId, "folder_id" to albumFolderId))).run()
    }

    /**
     * The default network is restored first, whatever the result, so the server request below does
     * not go over the camera's network.
     */
    override fun onActivateCamera(success: Boolean) {
        NetWorkUtil.useDefaultNetwork()
        val snCode = bindingSnCode
        // Cleared in every case, so a later activation not started by bindCamera takes the
        // page-refresh branch.
        bindingSnCode = null
        if (!success) {
            ToastUtils.toast(getString(R.string.camera_connect_error))
        } else if (snCode == null) {
            webView?.loadUrl("javascript:kid17_refreshPageCallback()")
        } else {
            // The activation record holds the serial, the time in yyyy-MM-dd HH:mm:ss, the user's
            // kindergarten and id, and the page's class.
            val body = ActiveBody(snCode, Date().formatBy("yyyy-MM-dd HH:mm:ss"), UserManager.kindId,
                    UserManager.userId, albumClazzId)
            // A missing token or kindergarten id is sent as "", which leaves the server to answer.
            mCloudAlbumPresenter.postCameraActive(snCode, UserManager.userToken ?: "", UserManager.kindId ?: "",
                    RequestBody.create(MediaType.parse("application/json"), Gson().toJson(body)))
        }
    }

    override fun onPostCameraActive(snCode: String?) {
        // A null serial means the server did not accept the activation, so the page is not
        // refreshed.
        if (snCode == null) {
            ToastUtils.toast(getString(R.string.camera_bind_fail))
        } else {
            webView?.loadUrl("javascript:kid17_refreshPageCallback()")
        }
    }

    /**
     * Empty: this screen shows no refresh state for the presenter.
     */
    override fun onRefresh(refreshing: Boolean) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or data-less result leaves the page waiting, with no callback.
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (requestCode == REQ_RECORD || requestCode == REQ_EXPLORER_RECORD) {
            // Duration is read as any extra type and turned into text; any of the three values may
            // be null when that extra is missing.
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

    /**
     * The presenter is detached before the activity is torn down, so late results do not reach a
     * destroyed screen.
     */
    override fun onDestroy() {
        mSocialShare.onDestroy(this)
        mCloudAlbumPresenter.detachView()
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
            // The JSON is parsed before posting; without a "url" entry the call is dropped
            // silently.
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
            // Export needs a url and is dropped without one; a missing name becomes "".
            val url = map?.get("url")?.toString() ?: return
            val name = map["name"]?.toString() ?: ""
            webView?.post {
                // Not cancelable, so back presses and outside taps do not close the export dialog.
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
