/*
 * A ViewPager for previewing zoomable images: a drag over an ImageViewTouch that can still pan in
 * that direction goes to the image before the pager turns, and setDisableScroll(true) keeps every
 * touch with the pages.
 */
package com.obviro.teacher.components.widgets.viewPager

import android.content.Context
import androidx.viewpager.widget.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import it.sephiroth.android.library.imagezoom.ImageViewTouch

class PreviewViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    /**
     * True makes onInterceptTouchEvent return false, so the pager never takes a gesture.
     */
    private var interceptTouch = false

    override fun canScroll(v: View?, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        // 判断子 view 是否能够滚动。
        // ImageViewTouch 能在 dx 方向滚动时交给它处理，否则按默认方式判断。
        return if (v is ImageViewTouch) {
            // At an image's edge canScroll(dx) is false, and the default check decides.
            v.canScroll(dx) || super.canScroll(v, checkV, dx, x, y)
        } else
            super.canScroll(v, checkV, dx, x, y)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // 禁止滚动时不拦截，
        // 交由子view 处理该事件
        return if (interceptTouch) false else super.onInterceptTouchEvent(ev)
    }

    /**
     * False restores the pager's usual interception.
     */
    fun setDisableScroll(disableScroll: Boolean) {
        this.interceptTouch = disableScroll
    }
}
