/*
 * Supplies the second-level tabs inside one top-level category. Each entry of the category list
 * becomes a HomelandCategoryFragment for the same class and type, and a null entry stands for an
 * unfiltered tab titled with the all string.
 */
package com.obviro.teacher.home.homeland

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.obviro.library.api.type.BoardTagEnum
import com.obviro.teacher.R
import com.obviro.teacher.publish.HomelandCategoryData
import com.obviro.teacher.publish.HomelandType

/**
 * A adapter store pager for 2-level-category
 */
class HomelandSecondLevelPagerAdapter(val context: Context, private val mTopCategory: HomelandCategoryData
, fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * The entry is passed as boardTag, with null for the unfiltered tab. The !! cannot fail
     * because the null case is matched first.
     */
    override fun getItem(position: Int): Fragment {
        return when(mTopCategory.category[position]) {
            null ->  HomelandCategoryFragment.newInstance(mTopCategory.clazzId , mTopCategory.type , boardTag = null )
            else ->
                HomelandCategoryFragment.newInstance(mTopCategory.clazzId ,mTopCategory.type ,  mTopCategory.category[position]!!)
        }

    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when(mTopCategory.category[position]) {
            null -> context.getString(R.string.all)
            else -> context.getString(HomelandType.getTextRes(mTopCategory.category[position]!!))
        }
    }

    /**
     * The tab count equals the list size, null entries included.
     */
    override fun getCount(): Int {
        return mTopCategory.category.count()
    }
}
