// Stand-in for FlycoTabLayout's SlidingTabLayout (not served): tabs titled by a ViewPager's pages;
// a tapped tab or a set currentTab shows its page, and the shown page selects its tab.
package com.flyco.tablayout

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class SlidingTabLayout : BaseTabLayout, ViewPager.OnPageChangeListener {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var viewPager: ViewPager? = null

    /** Selects the tab and, as the library does, shows its page. */
    override var currentTab: Int
        get() = super.currentTab
        set(value) {
            super.currentTab = value
            viewPager?.let { if (it.currentItem != value) it.currentItem = value }
        }

    /** Takes the titles from the pager's adapter, which must be set before. */
    fun setViewPager(vp: ViewPager) {
        val adapter = vp.adapter ?: throw IllegalStateException("ViewPager or ViewPager adapter can not be NULL !")
        viewPager?.removeOnPageChangeListener(this)
        viewPager = null
        setTitles((0 until adapter.count).map { adapter.getPageTitle(it)?.toString() ?: "" })
        currentTab = vp.currentItem
        viewPager = vp
        vp.addOnPageChangeListener(this)
    }

    override fun onTabClick(position: Int) {
        super.onTabClick(position)
        viewPager?.currentItem = position
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        currentTab = position
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
