/*
 * Gives a ViewPager one ScheduleFragment per ThemeModel and records which fragment is currently
 * primary, so ScheduleViewPager can size itself from that fragment's view. Only the current
 * fragment is resumed; the others stay at a lower lifecycle state.
 */
package com.obviro.teacher.home.book.schedule

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class SchedulePageAdapter(val list: ArrayList<ThemeModel>, fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    //目前顯示的
    var primaryItem: ScheduleFragment? = null
        private set
    private var mDataList:ArrayList<ThemeModel> = list

    //給外界設置資料用
    fun getDataList(): ArrayList<ThemeModel> {
        return mDataList
    }

    override fun getItem(position: Int): Fragment {
        // Each call builds a new fragment from the theme at this position, because the state
        // adapter may destroy and recreate pages as the user swipes.
        return ScheduleFragment.newInstance(list[position])
    }

    //根據page返回的title
    override fun getPageTitle(position: Int): CharSequence {
        return ""
    }
    override fun getCount(): Int {
        return mDataList.size
    }
    override fun setPrimaryItem(
        container: ViewGroup,
        position: Int,
        view: Any
    ) {
        super.setPrimaryItem(container, position, view)
        // This is set after super, so the pager's next onMeasure reads the fragment that is now on
        // screen.
        primaryItem = view as ScheduleFragment
    }


}
