/*
 * Detects the soft keyboard from layout changes in an activity's window and reports each show or
 * hide together with the change in visible height.
 */
package com.obviro.teacher.components.utils

import android.app.Activity
import android.graphics.Rect

object SoftKeyBoardUtils {

    /**
     * Tells the listener when the soft keyboard shows or hides, with its height, by watching the
     * visible part of the activity's window.
     */
    fun setOnSoftKeyBoardChangeListener(activity: Activity, listener: OnSoftKeyBoardChangeListener) {
        val rootView = activity.window.decorView
        // Holds the visible height at the last reported change. Zero means nothing has been
        // measured yet, so the first layout pass only records the height and reports nothing.
        var rootViewVisibleHeight = 0
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            if (rootViewVisibleHeight == visibleHeight) return@addOnGlobalLayoutListener
            // Changes of 200 pixels or less are ignored and the baseline stays. For example, a
            // visible height of 1800 that drops to 1000 reports keyBoardShow(800), and 1000
            // becomes the new baseline.
            if (rootViewVisibleHeight - visibleHeight > 200) {
                listener.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                rootViewVisibleHeight = visibleHeight
            } else if (visibleHeight - rootViewVisibleHeight > 200) {
                listener.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                rootViewVisibleHeight = visibleHeight
            }
        }
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)

        fun keyBoardHide(height: Int)
    }
}
