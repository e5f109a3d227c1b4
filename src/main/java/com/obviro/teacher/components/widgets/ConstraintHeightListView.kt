package com.obviro.teacher.components.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView
import com.obviro.teacher.R

/**
 * 可自定义显示的列表项数
 */
class ConstraintHeightListView : ListView {
    private var maxCount = 1
    private var itemHeight = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, android.R.attr.listViewStyle) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {

        val ta = context.obtainStyledAttributes(attrs, R.styleable.ConstraintHeightListView)
        // Without the attribute, at most 1 row is shown.
        maxCount = ta.getInt(R.styleable.ConstraintHeightListView_max_show_count, 1)
        itemHeight = ta.getDimensionPixelSize(R.styleable.ConstraintHeightListView_item_height, 0)
        ta.recycle()

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // listview的总itemcount多于maxCount时才会启用
        if (adapter != null) {
            // The height is capped only when there are more items than maxCount and item_height is
            // given, e.g. 3 rows of 48 px give 144 px. The width comes from the spec size.
            if (adapter.getCount() > maxCount && itemHeight > 0) {
                setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), itemHeight * maxCount)
            }
        }
    }

    fun setMaxCount(count: Int) {
        this.maxCount = count
        requestLayout()
    }
}
