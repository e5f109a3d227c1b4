// Stand-in for vpbs' BottomSheetUtils (not served): when the pager shows another page, the bottom
// sheet holding it is laid out again, so its behaviour looks up the scrolling child anew.
package biz.laenger.android.vpbs

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager

object BottomSheetUtils {

    @JvmStatic
    fun setupViewPager(viewPager: ViewPager) {
        val sheet = findSheet(viewPager) ?: return
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                sheet.post { sheet.requestLayout() }
            }
        })
    }

    private fun findSheet(view: View): View? {
        var current: View? = view
        while (current != null) {
            val params = current.layoutParams
            if (params is CoordinatorLayout.LayoutParams && params.behavior is ViewPagerBottomSheetBehavior<*>) {
                return current
            }
            current = current.parent as? View
        }
        return null
    }
}
