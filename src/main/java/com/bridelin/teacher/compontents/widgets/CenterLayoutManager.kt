/*
 * Linear layout manager that smooth-scrolls a chosen item to the centre of the list and scales
 * horizontal drag distance by a ratio. Each constructor builds one CenterSmoothScroller, which is
 * reused for every smoothScrollToPosition call except position 0, and its calculateDtToFit
 * supplies the centring offset. setSpeedRatio changes the factor that scrollHorizontallyBy applies
 * on its next call.
 */
package com.bridelin.teacher.compontents.widgets

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSmoothScroller
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

/**
 * 这是个自定义的LayoutManager，主要用作水平方向的RecyclerView的布局管理，并且能使用setSpeedRatio设置速度
 */
class CenterLayoutManager : LinearLayoutManager {
    private lateinit var smoothScroller: CenterSmoothScroller
    /**
     * Factor applied to every horizontal dx; the default of 1.0 leaves scrolling unchanged.
     */
    private var speedRatio = 1.0

    constructor(context: Context) : super(context) {
        smoothScroller = CenterSmoothScroller(context)
    }

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout) {
        smoothScroller = CenterSmoothScroller(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        smoothScroller = CenterSmoothScroller(context)
    }

    /**
     * 重写父类方法：position 为 0 时使用父类的 smoothScrollToPosition，否则将目标条目滚动到中间
     */
    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        if (position == 0){
            super.smoothScrollToPosition(recyclerView, state, position)
        }else{
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }

    }

    /**
     * 重写父类方法，主要是为了添加对速度的修改
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // With ratio 2, a dx of 10 asks super for 20. If all 20 scroll, 10 is returned as
        // consumed. If the scroll stops at an edge after 12, 12 is returned.
        val scrolled = super.scrollHorizontallyBy((dx.toDouble() * speedRatio).toInt(), recycler, state)
        if (scrolled != (dx.toDouble() * speedRatio).toInt()) {
            return scrolled
        } else {
            return dx
        }
    }

    inner class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

        /**
         * 将view的中心对齐 LayoutManager的中心
         */
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Box 0..1000 and view 100..300 give 500 - 200 = 300, which moves the view's centre
            // onto the box centre. snapPreference is not read.
            return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart)
        }


        /**
         * 重写父类方法，滚动时间固定为 100
         */
        override protected fun calculateTimeForScrolling(dx: Int): Int {
            return 100
        }
    }

    /**
     * 设置水平滚动的速度比率
     */
    fun setSpeedRatio(ratio: Double) {
        speedRatio = ratio
    }

}
