/*
 * Shows an introductory web page in a WebView, loading a URL stored in Prefs under the
 * AI_SEARCH_FACE_DESC key. The screen also has a close button. When it is started with showUpload
 * set, it shows an upload button that opens ChildFaceListActivity and closes this screen. The
 * companion start() builds the intent that carries that flag.
 */
package com.obviro.teacher.home.ai

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.obviro.library.Prefs
import com.obviro.library.SquareImageView
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.web.LollipopWebView
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.utils.setClick

class AiIntroduceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_introduce)
        initWebView()

        findViewById<SquareImageView>(R.id.finish_page)?.setClick {
            finish()
        }

        // The upload button is made visible only when the extra is true; otherwise it keeps the
        // visibility set in the layout. Its click handler below is attached in both cases.
        if (intent.getBooleanExtra("showUpload", false)) {
            findViewById<TextView>(R.id.tv_upload)?.visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.tv_upload)?.setClick {
            ChildFaceListActivity.start(this)
            finish()
        }
    }

    private fun initWebView() {
        // Each setting looks the view up again with null-safe calls, so a layout without web_view
        // skips every step silently.
        findViewById<LollipopWebView>(R.id.web_view)?.settings?.javaScriptEnabled = true
        findViewById<LollipopWebView>(R.id.web_view)?.settings?.domStorageEnabled = true
        findViewById<LollipopWebView>(R.id.web_view)?.settings?.mixedContentMode =
            WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        findViewById<LollipopWebView>(R.id.web_view)?.webViewClient = object : WebViewClient() {
            // Both overloads only delegate to WebViewClient, whose default returns false, so links
            // open inside this WebView.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // On any certificate error the load is cancelled, not continued.
                handler?.cancel()
            }
        }
        // Passing true also clears disk-cached files, so the page is fetched again each time the
        // screen is created.
        findViewById<LollipopWebView>(R.id.web_view)?.clearCache(true)
        val url = Prefs.getString(DocumentEnum.AI_SEARCH_FACE_DESC.toString())
        // When the stored value is null, nothing is loaded and the WebView stays empty.
        url?.let {
            findViewById<LollipopWebView>(R.id.web_view)?.loadUrl(it)
        }
    }


    companion object{
        /**
         * Defaults to false, which matches the default read back in onCreate.
         */
        fun start(context: Context, showUpload: Boolean = false){
            context.startActivity(Intent(context, AiIntroduceActivity::class.java).apply {
                putExtra("showUpload", showUpload)
            })
        }
    }
}
