/*
 * Wraps the WeChat Open SDK behind SocialShare. Text, image and web-page shares are each packed
 * into a WXMediaMessage and sent through one SendMessageToWX path, while mini-program launches use
 * a separate request. onCreate must run first: it builds the IWXAPI and registers a receiver, and
 * until then every send is skipped through the null api. onDestroy unregisters that receiver, so
 * it pairs with onCreate on the same context.
 */
package com.obviro.teacher.components.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.obviro.library.api.Config
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXSocialShare : SocialShare {

    /**
     * Null until onCreate; every sender uses a safe call, so nothing is sent before that.
     */
    private var api: IWXAPI? = null

    /**
     * Registers the app id again whenever WeChat broadcasts its refresh action.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            api?.registerApp(appId)
        }
    }

    override fun onCreate(context: Context) {
        api = WXAPIFactory.createWXAPI(context, appId, true)
        context.registerReceiver(receiver, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    override fun shareText(text: String, target: ShareTarget) {

        val textObj = WXTextObject(text)

        val msg = WXMediaMessage()
        msg.description = text
        msg.mediaObject = textObj

        sendShare(msg, getTarget(target))
    }

    override fun shareImage(bmp: ByteArray, target: ShareTarget) {
        val imgObj = WXImageObject(bmp)

        val msg = WXMediaMessage()
        msg.mediaObject = imgObj

        sendShare(msg, getTarget(target))
    }

    override fun shareWebPage(
        title: String,
        content: String,
        url: String,
        thumb: ByteArray,
        target: ShareTarget
    ) {
        val webPage = WXWebpageObject(url)
        val msg = WXMediaMessage().apply {
            this.title = title
            this.description = content
            mediaObject = webPage
            thumbData = thumb
        }

        sendShare(msg, getTarget(target))
    }

    override fun jumpMiniProgram(appId : String, path:String?) {
        val req = WXLaunchMiniProgram.Req()
        req.userName = appId // 填小程序原始id

        // Only a non-empty path is copied; a null or empty one leaves req.path at its default.
        path?.let {
            if (it.isNotEmpty()) {
                req.path = it
            }
        }
        // Release builds open the released mini program; other builds open the preview version.
        if (Config.IN_RELEASE_MODE) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
        }
        api?.sendReq(req)
    }

    private fun getTarget(target: ShareTarget): Int {
        // The when has no else branch, so it must cover every ShareTarget value.
        return when(target) {
            ShareTarget.CHAT -> SendMessageToWX.Req.WXSceneSession
            ShareTarget.TIMELINE -> SendMessageToWX.Req.WXSceneTimeline
            ShareTarget.FAVORITE -> SendMessageToWX.Req.WXSceneFavorite
        }
    }

    private fun sendShare(msg: WXMediaMessage, target: Int) {
        val req = SendMessageToWX.Req()
        // The current time in milliseconds, as text, serves as the transaction id of this request.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        req.scene = target
        api?.sendReq(req)
    }

    override fun onDestroy(context: Context) {
        // Throws IllegalArgumentException if onCreate did not register the receiver on this
        // context.
        context.unregisterReceiver(receiver)
    }

    companion object {
        private const val WX_APP_ID_DEBUG = "WX_APP_ID_DEBUG_PLACEHOLDER"
        private const val WX_APP_ID = "WX_APP_ID_PLACEHOLDER"
        private const val WX_APP_ID_RC = "WX_APP_ID_RC_PLACEHOLDER"
        private const val WX_APP_ID_TEST = "WX_APP_ID_TEST_PLACEHOLDER"

        /**
         * Returns WX_APP_ID in every build; this id feeds both createWXAPI and the refresh
         * receiver.
         */
        private val appId : String
            get() {
                return WX_APP_ID
            }
    }

}
