/*
 * Serves a pager from a caller-owned fragment list. The position indexes straight into that list,
 * the page count is its size, and each page title is just the position number.
 */
package com.obviro.teacher.home.ai.activity.child

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class AiChildPageAdapter(
    private val fragments: ArrayList<Fragment>,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return "$position"
    }
}
