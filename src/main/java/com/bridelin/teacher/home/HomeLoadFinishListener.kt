/*
 * Relays events from the home tab fragments to HomeActivity. A finished load resets the collapsing
 * flag only when it comes from the current fragment. FAB visibility is passed straight through.
 * Once every tab has reported having no kids, the backlog mark and the publish action are hidden.
 */
package com.bridelin.teacher.home

import android.support.annotation.UiThread
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.base.BaseFragment
import kotlinx.coroutines.experimental.android.UI
import kotlinx.coroutines.experimental.launch

class HomeLoadFinishListener(private val activity: HomeActivity) : BaseFragment.HomeListener {
    override fun loadFinish(current: BaseFragment, isSuccess: Boolean) {
        if (current == activity.mCurrent){
            activity.resetCollapsingFlag(isSuccess)
        }
    }

    /**
     * Synchronized so the contains/add step and the size check act as one. A tab type that is
     * already recorded returns early.
     */
    @Synchronized
    override fun onNoKids(tabType: BaseFragment.TabType) {
        if (!activity.tabTypeList.contains(tabType))
            activity.tabTypeList.add(tabType)
        else
            return

        // Compares against the ViewPager's child view count. For example, 3 children need 3
        // distinct tab types. Clearing the list lets a later round start over.
        if (activity.tabTypeList.size == activity.findViewById<ViewPager>(R.id.content_main).childCount){
            activity.tabTypeList.clear()
            // The views are hidden on the UI dispatcher because the caller's thread isn't fixed.
            launch(UI) {
                activity.findViewById<TextView>(R.id.backlog_mark).visibility = View.GONE
                activity.findViewById<ImageView>(R.id.action_publish).visibility = View.GONE
            }
        }

    }

    @UiThread
    override fun shouldShowFAB(shouldShow: Boolean) {
        activity.showPublishFAB(shouldShow)
    }

}
