/*
 * Extends NestedScrollView to report each vertical scroll step to a single listener as an absolute
 * distance, together with whether a finger is down. On API 23 and later the report comes from the
 * View scroll-change listener set in the constructors. Below that it comes from the
 * onScrollChanged override, so each step is reported by only one path. onTouchEvent keeps the
 * touch flag current.
 */
package com.obviro.teacher.components.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.widget.NestedScrollView

import com.obviro.teacher.components.utils.abs

class ScrollerView : NestedScrollView {

    interface LayoutScrollListener {

        /**
         * spanY carries no direction: scrolling from 300 to 260 and from 260 to 300 both report
         * 40.
         */
        fun onScrollChanged(scrollerView: ScrollerView, spanY: Int, isOnTouch: Boolean)
    }

    /**
     * Holds one listener; calling the setter again replaces it.
     */
    private var layoutScrollListener: LayoutScrollListener? = null
    /**
     * True from a down event until up or cancel. During a fling after the finger lifts it reads
     * false, which lets the listener tell dragging from flinging.
     */
    private var isOnTouch = false

    constructor(context: Context) : super(context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Any later call to setOnScrollChangeListener on this view replaces this forwarding on
            // API 23 and later.
            setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                layoutScrollListener?.onScrollChanged(this@ScrollerView, (oldScrollY - scrollY).abs(), isOnTouch)
            })
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                layoutScrollListener?.onScrollChanged(this@ScrollerView, (oldScrollY - scrollY).abs(), isOnTouch)
            })
        }
    }

    fun setLayoutScrollChangeListener(listener: LayoutScrollListener){
        layoutScrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            layoutScrollListener?.onScrollChanged(this@ScrollerView, (oldt - t).abs(), isOnTouch)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                isOnTouch = true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isOnTouch = false
            }
        }
        return super.onTouchEvent(ev)
    }

}
