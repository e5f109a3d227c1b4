/*
 * A ViewPager whose height wraps the page currently shown. The adapter's primaryItem supplies that
 * page. onMeasure measures the page's root view, and measureHeight bounds the result by the
 * parent's spec and by a minimum read from attributes. Each page change requests layout twice:
 * once at once and once after a delay.
 */
package com.obviro.teacher.home.book.schedule

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.obviro.teacher.R

class ScheduleViewPager : ViewPager {
    private var minHeight = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The height follows primaryItem, so a new selection must start a fresh measure.
                this@ScheduleViewPager.requestLayout()
                // Re-measure again once the new page has laid out its content
                postDelayed({ this@ScheduleViewPager.requestLayout() }, 1000)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
        })
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScheduleViewPager)
        // This is index 0 of the ScheduleViewPager styleable, in pixels, with 100 px when the
        // attribute is absent.
        minHeight = typedArray.getDimension(0, 100f)
        typedArray.recycle()
    }

    // Height follows the currently shown page
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var view: View? = null

        // With no SchedulePageAdapter, or before any page is primary, view stays null and the
        // height falls to zero, then to minHeight.
        val pagerAdapter = adapter as? SchedulePageAdapter
        view = pagerAdapter?.primaryItem?.view
        // The page is measured with the pager's own specs so that its measuredHeight is current.
        view?.measure(widthMeasureSpec, heightMeasureSpec)
        val height = measureHeight(heightMeasureSpec, view)
        setMeasuredDimension(measuredWidth, height)
    }
    private fun measureHeight(measureSpec: Int, view: View?): Int {
        var result = 0
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)
        // EXACTLY keeps the parent's size whatever the page is. Under AT_MOST 800, a 1200 px page
        // gives 800, and a 50 px page gives 50, later raised to a minHeight of 100.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize
        } else {
            var height = 0
            if (view != null) {
                height = view.measuredHeight
            }
            result = height
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize)
            }
        }
        // This applies in every mode, so even an EXACTLY size below minHeight is raised to it.
        if (result < minHeight) {
            result = minHeight.toInt()
        }
        return result
    }
}
