/*
 * Returns true for every touch event, marking it consumed before the view's own touch handling
 * runs.
 */
package com.bridelin.teacher.home

import android.view.MotionEvent
import android.view.View

/**
 * 拒绝event往parent穿透，用在某些clickable的view上，解决事件冲突
 */
private object ViewTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
}
