/*
 * Passes each scroll change of the WebView to at most one listener, with the new position and the
 * change from the previous one.
 */
package com.obviro.teacher.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView that tells a listener when its content scrolls.
 */
class ScrollWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    private var scrollListener: ScrollListener? = null

    fun setScrollChangeListener(listener: ScrollListener) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Deltas are new minus old: scrolling from y 100 to 160 sends dY 60.
        scrollListener?.onScrollChanged(this, l, t, l - oldl, t - oldt)
    }

    interface ScrollListener {
        fun onScrollChanged(mWebView: WebView, x: Int, y: Int, dX: Int, dY: Int)
    }
}
