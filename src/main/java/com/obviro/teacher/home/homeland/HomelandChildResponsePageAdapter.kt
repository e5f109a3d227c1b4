/*
 * Serves prebuilt fragments and their titles to a ViewPager by position; the page count comes from
 * fragments, so titles needs at least as many entries. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
 * only the visible page is resumed.
 */
package com.obviro.teacher.home.homeland

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import java.util.ArrayList

class HomelandChildResponsePageAdapter(
    private val fragments: ArrayList<Fragment>,
    private val titles: ArrayList<String>,
    private val fragmentManager: FragmentManager)
    : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
