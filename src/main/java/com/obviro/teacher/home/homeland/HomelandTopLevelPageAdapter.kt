/*
 * Builds one top-level tab per entry of categories, in list order. Each tab's fragment is a
 * HomelandPageFragment made from that entry and titled with its typeName, so counts and positions
 * follow the list.
 */
package com.obviro.teacher.home.homeland

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.obviro.teacher.publish.HomelandCategoryData

class HomelandTopLevelPageAdapter(private val categories: ArrayList<HomelandCategoryData> ,
                                  fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager)
{
    override fun getItem(position: Int): Fragment {
        return HomelandPageFragment.newInstance(categories[position])
    }

    override fun getCount(): Int {
        return categories.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return categories[position].typeName
    }
}
