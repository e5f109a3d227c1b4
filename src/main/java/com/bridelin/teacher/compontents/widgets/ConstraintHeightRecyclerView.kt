/*
 * RecyclerView that caps its height at maxCount rows of itemHeight once the adapter holds more
 * items than that. maxCount and itemHeight come from XML attributes read by index. setMaxCount
 * changes the cap and requests a layout, so onMeasure recomputes the height.
 */
package com.bridelin.teacher.compontents.widgets

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import com.bridelin.teacher.R

class ConstraintHeightRecyclerView : RecyclerView {

    /**
    {@link #setMaxCount} 设置限制高度的ListView显示的最多条目,即个数超过此数值后ListView高度将限制为此数值的高度
     */
    private var maxCount: Int = 1
    /**
     * 条目高度
     */
    private var itemHeight: Int = 0

    /**
     * Passes null attrs, so without theme values the defaults apply: maxCount 1 and itemHeight 0,
     * and an itemHeight of 0 leaves the height uncapped.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, android.R.attr.listViewStyle) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ConstraintHeightRecyclerView)
        // 下标 0：最多条目数，下标 1：条目高度
        maxCount = ta.getInt(0, 1)
        itemHeight = ta.getDimensionPixelSize(1, 0)
        ta.recycle()
    }

    override protected fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Item count above maxCount caps height when an item height is given; e.g. maxCount 2,
        // itemHeight 100 px, 4 items gives 200 px.
        if (getAdapter() != null && getAdapter().getItemCount() > maxCount && itemHeight > 0) {
            // Width is taken from the spec's size whatever its mode; only the height is
            // overridden.
            val width = View.MeasureSpec.getSize(widthMeasureSpec)
            val height = maxCount * itemHeight
            setMeasuredDimension(width, height)
        }
    }

    /**
    设置限制高度的ListView显示的最多条目,即个数超过此数值后ListView高度将限制为此数值的高度
     */
    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
        requestLayout()
    }
}
