/*
 * Sets a view's background to a color resource resolved through the view's context; a null view is
 * skipped.
 */
package com.obviro.library.utils

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

object ViewUtils {
    fun setBgColor(view: View?, @ColorRes colorRes: Int) {
        view?.setBackgroundColor(ContextCompat.getColor(view.context, colorRes))
    }
}
