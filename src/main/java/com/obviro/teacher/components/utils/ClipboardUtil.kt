/*
 * Puts the given text on the system clipboard as an unlabeled plain-text clip, replacing whatever
 * clip was there.
 */
package com.obviro.teacher.components.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtil {
    fun copyText(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
