/*
 * WebView script-result callback that only writes the returned value to the debug log.
 */
package com.obviro.teacher.components.base

import android.webkit.ValueCallback
import com.obviro.library.utils.LogUtils

internal object SetHeaderValueCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String) {
        LogUtils.d(value)
    }
}
