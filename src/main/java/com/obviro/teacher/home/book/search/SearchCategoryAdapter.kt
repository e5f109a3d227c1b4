/*
 * Pages one SearchCategoryFragment per category; each page is built from the category at its
 * index, so the list's order sets tab order and its size sets the page count.
 */
package com.obviro.teacher.home.book.search

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.obviro.teacher.components.data.SearchCategoryData

class SearchCategoryAdapter(private val categories: ArrayList<SearchCategoryData>, fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {

        return SearchCategoryFragment.newInstance(
            categories[position]
        )
    }

    override fun getCount(): Int {

        return categories.size
    }

    override fun getPageTitle(position: Int): CharSequence {

        return categories[position].title.toString()
    }
}
