package com.obviro.teacher.components.base

/**
 * What a hosted fragment tells its activity: the toolbar action and divider, and whether it
 * consumed a back press.
 */
interface FragmentCallback {
    fun getActionText(): String

    fun onActionClick()

    fun showAction(): Boolean

    fun showToolBarDivider(): Boolean

    fun onBackPressed(): Boolean
}
