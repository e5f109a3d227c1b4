/*
 * Redraws the banner dot indicator each time a new page is selected. It clears the indicator
 * container, then adds one dot per banner, with a wider dot for the current banner.
 */
package com.obviro.teacher.home.book

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.obviro.library.utils.DensityUtil
import com.obviro.teacher.R

internal class BannerIndicatorPageListener(private val context: Context,
                                           private val fragment: BookFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // With no banner adapter set on the fragment, the indicator is left untouched.
        fragment.mBannerAdapter?.let { adapter ->
            fragment.requireView().findViewById<LinearLayout>(R.id.banner_home_indicator)?.removeAllViews()
            // With zero or one banner the container stays empty, so no dots show.
            if (adapter.getBanners().size > 1) {
                // The page position can exceed the banner count, so it is mapped back with modulo;
                // for example, position 7 with 3 banners selects index 1.
                val currentIndex = position % adapter.getBanners().size
                // One unit is 4 dp in pixels; every dot is one unit tall and has a left margin of
                // two units.
                val indicatorSize = DensityUtil.dip2px(4f)
                adapter.getBanners().forEachIndexed { index, _ ->
                    val imageView = ImageView(context)
                    if (index == currentIndex) {
                        imageView.setBackgroundResource(R.drawable.icon_indicator_enable)
                        // The selected dot is four units wide (16 dp by 4 dp).
                        val params = LinearLayout.LayoutParams(indicatorSize * 4, indicatorSize)
                        params.leftMargin = indicatorSize * 2
                        fragment.requireView().findViewById<LinearLayout>(R.id.banner_home_indicator)?.addView(imageView, params)
                    } else {
                        imageView.setBackgroundResource(R.drawable.icon_indicator_disable)
                        // Unselected dots are two units wide (8 dp by 4 dp).
                        val params = LinearLayout.LayoutParams(indicatorSize * 2, indicatorSize)
                        params.leftMargin = indicatorSize * 2
                        fragment.requireView().findViewById<LinearLayout>(R.id.banner_home_indicator)?.addView(imageView, params)
                    }
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
