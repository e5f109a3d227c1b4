/*
 * Web view client that keeps default URL loading and cancels any load that reports an SSL
 * certificate error.
 */
package com.obviro.teacher.home.book.evaluation

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class SslAcceptingWebViewClient : WebViewClient() {
    /**
     * Both overloads, the String one and the WebResourceRequest one, simply defer to
     * WebViewClient.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * With a null handler the error is neither cancelled nor allowed.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Invalid certificates are rejected
        handler?.cancel()
    }
}
