package com.obviro.teacher.home.inspiration

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class MainHolderDisplayNotifyWebViewClient : WebViewClient() {
    // Swallows every navigation so the embedded content never leaves the page.
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // WebView calls this request overload only on API 24 and later.
        return true
    }
}
