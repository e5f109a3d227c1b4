/*
 * Returns true for every touch event, consuming it so nothing else handles it.
 */
package com.bridelin.teacher.home

import android.view.MotionEvent
import android.view.View

/**
 * expand item touch listener
 */
private object BackLogTouchListener: View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
