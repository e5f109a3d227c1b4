/*
 * Returning true from onTouch marks each event handled, so the view's own touch handling never
 * runs.
 */
package com.obviro.teacher.browser

import android.view.MotionEvent
import android.view.View

/**
 *
 * 消费所有触摸事件，不再向下传递
 *
 */
object ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}
