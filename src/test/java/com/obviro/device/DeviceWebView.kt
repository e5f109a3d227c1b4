// The phone's web view: each page it loads reports its title, as a phone's does (Robolectric's reports none).
package com.obviro.device

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import java.io.IOException
import java.net.URL

/**
 * A web page loaded (an http or https address) is fetched on a thread of its own, and its title, the page's
 * `<title>` or else its address, goes to the WebChromeClient the app set, on the main thread.
 */
@Implements(WebView::class)
class DeviceWebView : ShadowWebView() {
    @RealObject
    private lateinit var view: WebView

    @Implementation
    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>?) {
        super.loadUrl(url, additionalHttpHeaders)
        if (!url.startsWith("http")) return
        Thread({
            val page = try {
                URL(url).openConnection().apply { connectTimeout = 5000; readTimeout = 5000 }.getInputStream().use { String(it.readBytes()) }
            } catch (e: IOException) {
                ""
            }
            val title = Regex("<title>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)).find(page)?.groupValues?.get(1)?.trim()
            Handler(Looper.getMainLooper()).post { webChromeClient?.onReceivedTitle(view, title?.ifEmpty { null } ?: url) }
        }, "WebView").start()
    }
}
