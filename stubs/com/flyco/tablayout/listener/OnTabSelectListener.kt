// Stand-in for FlycoTabLayout's OnTabSelectListener (not served): told when the user taps a tab
// other than the selected one (onTabSelect) or the selected one again (onTabReselect).
package com.flyco.tablayout.listener

interface OnTabSelectListener {
    fun onTabSelect(position: Int)

    fun onTabReselect(position: Int)
}
