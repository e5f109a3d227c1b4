/*
 * Pages a fixed list of ready-made ImageViews. instantiateItem adds the view at a position to the
 * container and returns the view itself as the page key, which isViewFromObject matches by
 * identity. destroyItem removes it, so the same view is reused when the page comes back.
 */
package com.obviro.teacher.guide

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

/**
 * One full-screen image per intro page of GuideActivity.
 */
class GuidePagerAdapter(private val views: ArrayList<ImageView>) : PagerAdapter() {

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
