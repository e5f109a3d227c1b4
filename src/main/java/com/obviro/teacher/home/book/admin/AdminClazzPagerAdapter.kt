/*
 * Supplies one pager page per class, keeping the list's order. Each page is built by
 * CommonFragmentActivity.prepareFragment from the shared fragment name, gets the class id as its
 * argument and takes the class name as its title. Only the current page is resumed.
 */
package com.obviro.teacher.home.book.admin

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.obviro.library.api.fragment.ClazzFragmentSimple
import com.obviro.teacher.components.base.CommonFragmentActivity

class AdminClazzPagerAdapter(private val clazzList: ArrayList<ClazzFragmentSimple>, fragmentManager: FragmentManager, private val fragmentName: String)
    : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        val arg = Bundle()
        // A null class id is passed on as an empty string.
        arg.putString("clazzId", clazzList[position].id()?:"")
        return CommonFragmentActivity.prepareFragment(fragmentName, arg)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return clazzList[position].name()
    }

    override fun getCount(): Int {
        return clazzList.size
    }
}
