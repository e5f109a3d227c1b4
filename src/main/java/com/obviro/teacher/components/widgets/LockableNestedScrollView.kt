/*
 * A NestedScrollView whose touch scrolling can be switched off. After setScrollingEnabled(false),
 * onInterceptTouchEvent and onTouchEvent return false without calling super, so touches are
 * neither intercepted nor handled until scrolling is enabled again.
 */
package com.obviro.teacher.components.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class LockableNestedScrollView(context: Context, attrs: AttributeSet) : NestedScrollView(context, attrs) {
    private var scrollable = true

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onInterceptTouchEvent(ev)
    }

    fun setScrollingEnabled(enabled: Boolean) {
        scrollable = enabled
    }
}
