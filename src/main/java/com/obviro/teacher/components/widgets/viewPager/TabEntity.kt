/*
 * Hands a tab layout the title and the selected and unselected icon values it was built with, each
 * returned unchanged by the CustomTabEntity getters.
 */
package com.obviro.teacher.components.widgets.viewPager

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * will used in TabLayout
 */
class TabEntity(
        val title: String,
        private val selectedIcon: Int,
        private val unSelectedIcon: Int
) : CustomTabEntity {

    override fun getTabTitle(): String = title

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }
}
