/*
 * Caps a RecyclerView's measured height at max_height, read once at construction, by swapping the
 * height spec during measurement.
 */
package com.obviro.teacher.components.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.obviro.teacher.R

/**
 * 可自定义最大高度的RecyclerView
 */
class ConstraintHeightRecyclerView : RecyclerView {
    private var maxHeight = 0
    
    constructor(context: Context) : this(context, null)

    /**
     * Passes the platform listViewStyle as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, android.R.attr.listViewStyle) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        var ta = context.obtainStyledAttributes(attrs, R.styleable.ConstraintHeightRecyclerView)
        // A missing attribute gives Int.MAX_VALUE, which onMeasure treats as no cap, as it does 0.
        maxHeight = ta.getDimensionPixelSize(R.styleable.ConstraintHeightRecyclerView_max_height, Int.MAX_VALUE)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST lets shorter content shrink while capping the height at maxHeight. The parent's
        // height spec is kept when it is already at or below maxHeight.
        val parentMode = MeasureSpec.getMode(heightMeasureSpec)
        val parentSize = MeasureSpec.getSize(heightMeasureSpec)
        // E.g. maxHeight 300 px under an EXACTLY 800 px parent measures with AT_MOST 300; under
        // UNSPECIFIED it also becomes AT_MOST 300.
        super.onMeasure(widthMeasureSpec, if (maxHeight in 1 until Int.MAX_VALUE &&
            (parentMode == MeasureSpec.UNSPECIFIED || maxHeight < parentSize)) {
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        })
    }
}
