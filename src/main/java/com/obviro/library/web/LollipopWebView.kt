/*
 * A WebView whose three constructors all pass their context through getFixContext before reaching
 * WebView. Below API 23, the view is built on a context created from a fresh, empty Configuration
 * rather than the caller's. On API 23 and later, the given context is used unchanged.
 */
package com.obviro.library.web

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

class LollipopWebView : WebView {
    constructor(context: Context) : super(getFixContext(context))

    constructor(context: Context, attributes: AttributeSet) : super(getFixContext(context), attributes)

    constructor(context: Context, attributes: AttributeSet, defStyle: Int) : super(getFixContext(context), attributes, defStyle)

    companion object {
        private fun getFixContext(context: Context): Context {
            // 低于 API 23 时使用新的 Configuration 创建上下文
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val configuration = Configuration()
                context.createConfigurationContext(configuration)
            } else {
                context
            }
        }
    }
}
