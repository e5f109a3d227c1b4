/*
 * Extends the library's pulse-ball load-more footer with a centered text tip, which is shown once
 * there is nothing more to load. The hasMore flag, set through setHasMore, decides what is shown.
 * refresh and onStartAnimator switch the visibility of originView and tipView. dispatchDraw reads
 * originView's visibility to draw either the parent's own content or only the tip. The tip is
 * added as a child in initView and is measured and centered by hand after the parent's own measure
 * and layout passes.
 */
package com.obviro.teacher.components.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.Dimension
import androidx.core.content.ContextCompat

import com.obviro.teacher.R
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * SmartRefreshLayout 底部加载更多控件
 */
class LoadMoreFooter : BallPulseFooter {
    private lateinit var tipView: TextView
    private var hasMore = true

    /**
     * Stands for the pulse balls, which BallPulseFooter draws itself: while it is not visible,
     * dispatchDraw draws the tip alone.
     */
    private lateinit var originView: View

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    fun initView() {
        // It is not added as a child; only its visibility is read.
        originView = View(context)
        tipView = TextView(context)
        tipView.setTextColor(ContextCompat.getColor(context, R.color.color_acacac))
        tipView.setTextSize(Dimension.SP, 14f)
        tipView.text = context.getString(R.string.no_more)
        val lp =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        tipView.gravity = Gravity.CENTER
        tipView.layoutParams = lp
        addView(tipView)
        // The tip starts hidden, matching hasMore = true, so a new footer shows the balls.
        tipView.visibility = GONE
    }

    /**
     * 重置加载状态
     * @param more 是否还有更多
     */
    fun setHasMore(more: Boolean) {
        // Only a change from true to false is delayed, by 2000 ms, so the balls stay up for that
        // time before the tip appears. When the posted callback runs, it applies the value
        // captured at call time.
        if (more != hasMore && !more) {
            this.postDelayed({
                hasMore = more
                refresh(hasMore)
            }, 2000L)
        } else {
            hasMore = more
            refresh(hasMore)
        }
    }

    private fun refresh(hasMore: Boolean) {
        if (hasMore) {
            originView.visibility = VISIBLE
            tipView.visibility = GONE
        } else {
            originView.visibility = GONE
            tipView.visibility = VISIBLE
        }
    }

    fun hasMore(): Boolean {
        return hasMore
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The parent measures first. The tip is then measured with AT_MOST specs of the same
        // sizes, so it wraps its text instead of filling the footer.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.AT_MOST
        )
        val heightSpec = View.MeasureSpec.makeMeasureSpec(
            View.MeasureSpec.getSize(heightMeasureSpec), View.MeasureSpec.AT_MOST
        )
        tipView.measure(widthSpec, heightSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val width = measuredWidth
        val height = measuredHeight
        val tipWidth = tipView.measuredWidth
        val tipHeight = tipView.measuredHeight
        // This centers the tip. For example, a 1080x180 footer and a 200x40 tip give a left of 440
        // and a top of 70.
        val startX = width / 2 - tipWidth / 2
        val startY = height / 2 - tipHeight / 2
        tipView.layout(startX, startY, startX + tipWidth, startY + tipHeight)
    }

    override fun dispatchDraw(canvas: Canvas) {
        // drawChild with the view's drawingTime draws only the tip and skips whatever the parent
        // would paint.
        if (originView.visibility == VISIBLE) super.dispatchDraw(canvas) else drawChild(canvas, tipView, drawingTime)
    }

    override fun onStartAnimator(layout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // This mirrors refresh. When there is nothing more, super is not called, so the parent's
        // animation is not started.
        if (hasMore) {
            originView.visibility = VISIBLE
            tipView.visibility = GONE
            super.onStartAnimator(layout, height, maxDragHeight)
        } else {
            originView.visibility = GONE
            tipView.visibility = VISIBLE
        }
    }


}
