package com.bridelin.teacher.compontents.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ListView
import com.bridelin.teacher.R

class ConstraintHeightListView : ListView {

    /**
    {@link #setMaxCount} 设置限制高度的ListView显示的最多条目,即个数超过此数值后ListView高度将限制为此数值的高度
     */
    private var maxCount: Int = 1
    /**
     * 条目高度
     */
    private var itemHeight: Int = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, android.R.attr.listViewStyle) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // With null attrs the defaults below apply, so maxCount is 1.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ConstraintHeightListView)
        // Read by attribute name: the styleable lists item_height before max_show_count.
        maxCount = ta.getInt(R.styleable.ConstraintHeightListView_max_show_count, 1)
        itemHeight = ta.getDimensionPixelSize(R.styleable.ConstraintHeightListView_item_height, 0)
        // Recycle only after both values are read.
        ta.recycle()
    }

    override protected fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Capped only when the adapter has more than maxCount items and an item height is given;
        // otherwise the measurement from super stands. E.g. maxCount 3, itemHeight 120 px, 5 items
        // gives 360 px.
        if (getAdapter() != null && getAdapter().getCount() > maxCount && itemHeight > 0) {
            // Width is the spec size whatever the spec mode.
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
