// Stand-in for FlycoTabLayout's SegmentTabLayout (not served): a row of titled segments, one selected.
package com.flyco.tablayout

import android.content.Context
import android.util.AttributeSet

class SegmentTabLayout : BaseTabLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setTabData(titles: Array<String>) = setTitles(titles.toList())
}
