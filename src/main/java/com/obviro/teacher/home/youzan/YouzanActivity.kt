/*
 * Shows a Youzan store page in a YouzanBrowser, loading the URL passed in the launching intent and
 * showing each page's title in the header. onCreate logs the SDK user out and sets up the browser.
 * It then loads the URL and logs in again as "teacher-" plus the user id. When the login callback
 * succeeds, the returned token is synced into the browser. If the SDK was not yet initialized, it
 * is initialized here and a reload of the browser and URL is scheduled 2000 ms later. Back presses
 * walk the web history first, and onDestroy cancels any pending reload before destroying the
 * browser.
 */
package com.obviro.teacher.home.youzan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.api.Config
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.utils.setClick
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.youzan.androidsdk.YouzanSDK
import com.youzan.androidsdk.YouzanToken
import com.youzan.androidsdk.YzLoginCallback
import com.youzan.androidsdkx5.YouZanSDKX5Adapter
import com.youzan.androidsdkx5.YouzanBrowser

class YouzanActivity : BaseActivity() {
    companion object {
        /**
         * With a null context the safe call skips startActivity, so nothing opens.
         */
        fun start(context: Context?, url: String) {
            context?.startActivity(newIntent(context, url))
        }

        fun newIntent(context: Context?, url: String): Intent {
            val intent = Intent(context, YouzanActivity::class.java)
            // The "url" key must match the one read back in onCreate.
            intent.putExtra("url",url)
            return intent
        }
    }

    private var url: String? = null

    /**
     * Kept only so onDestroy can cancel the delayed reload if the activity closes within 2000 ms.
     */
    private var reloadTask: Runnable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_youzan)
        findViewById<SquareImageView>(R.id.finish_youzan)?.setClick {
            onBackPressed()
        }
        //退出登录,再登录
        YouzanSDK.userLogout(this)
        findViewById<YouzanBrowser>(R.id.youzan_browser)?.setWebChromeClient(object : WebChromeClient() {

            //监听标题变化
            override fun onReceivedTitle(webView: WebView?, title: String?) {
                findViewById<TextView>(R.id.title_youzan)?.text = title
                super.onReceivedTitle(webView, title)
            }

        })
        // The cache is cleared before the first loadUrl, so that load does not use cached content.
        findViewById<YouzanBrowser>(R.id.youzan_browser)?.clearCache(true)
        url = intent.getStringExtra("url")
        // When the extra is absent, no page is loaded, and the delayed task would only reload the
        // web view.
        url?.let {
            findViewById<YouzanBrowser>(R.id.youzan_browser)?.loadUrl(it)
        }
        //开启加载动画
        findViewById<YouzanBrowser>(R.id.youzan_browser)?.needLoading(true)
        //有赞登录
        initYouzanLogin()


        /**
         * SDK未初始化时进行初始化，并延迟重新加载浏览器
         */
        if (!YouzanSDK.isReady()){
            YouzanSDK.init(this,Config.getYouzanClientId(this),
                Config.getYouzanAppKey(this), YouZanSDKX5Adapter())
            // Runs 2000 ms later on the browser's message queue: it rebuilds the web view with
            // reloadWebView, then loads the same URL again.
            reloadTask = Runnable {
                // 重新加载浏览器后再次加载url
                findViewById<YouzanBrowser>(R.id.youzan_browser)?.reloadWebView(this)
                url?.let { findViewById<YouzanBrowser>(R.id.youzan_browser)?.loadUrl(it) }
            }.also { findViewById<YouzanBrowser>(R.id.youzan_browser)?.postDelayed(it, 2000) }
        }
    }

    private fun initYouzanLogin() {
        /**
         * 以"teacher-"加用户id登录有赞，成功后将登录状态同步到浏览器
         */
        YouzanSDK.yzlogin("teacher-${UserManager.userId}",UserManager.userAvatar,"",
            UserManager.userName,"",object : YzLoginCallback {
            override fun onSuccess(p0: YouzanToken?) {
                // The sync is posted to the browser view, so it runs on the thread that owns that
                // view whatever thread delivers onSuccess. A null token is skipped.
                findViewById<YouzanBrowser>(R.id.youzan_browser)?.post(Runnable {
                    p0?.let { youzanToken ->
                        /**
                         * sync用于同步登录状态，token为登录状态标识
                         */
                        findViewById<YouzanBrowser>(R.id.youzan_browser)?.sync(youzanToken)
                    }
                })
            }

            override fun onFail(p0: String?) {
                // A null reason prints as "null" in the string template.
                ToastUtils.toast("有赞登录失败$p0")
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results reach the browser's file handling; cancelled or other results are
        // dropped.
        when (resultCode) {
            Activity.RESULT_OK -> {
                findViewById<YouzanBrowser>(R.id.youzan_browser)?.receiveFile(requestCode,data)
            }
        }
    }

    override fun onBackPressed() {
        // A missing browser compares as not equal to true, so the activity closes normally.
        if (findViewById<YouzanBrowser>(R.id.youzan_browser)?.canGoBack() == true) {
            findViewById<YouzanBrowser>(R.id.youzan_browser)?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending reload is removed before destroy so it cannot run against a destroyed
        // browser.
        reloadTask?.let { findViewById<YouzanBrowser>(R.id.youzan_browser)?.removeCallbacks(it) }
        reloadTask = null
        findViewById<YouzanBrowser>(R.id.youzan_browser)?.destroy()
    }

}
