// Stand-in for FlycoTabLayout's CustomTabEntity (not served): one tab of a CommonTabLayout, its
// title and its icons for the selected and unselected states (0 for none).
package com.flyco.tablayout.listener

interface CustomTabEntity {
    fun getTabTitle(): String

    fun getTabSelectedIcon(): Int

    fun getTabUnselectedIcon(): Int
}
