/*
 * Implements the home listener for a HomeActivity. The empty-class and badge callbacks are posted
 * to the UI thread as runnables that read back this object's activity and msgMap, while
 * hideOfflineTip changes the view directly on the calling thread.
 */
package com.obviro.teacher.home

import android.util.SparseIntArray
import android.view.View
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseFragment

class HomeListenerImpl(val activity: HomeActivity) : BaseFragment.HomeListener {

    val msgMap = SparseIntArray().apply {
        put(0, 0)
        put(0, 0)
        put(0, 0)
        put(0, 0)
        put(0, 0)
    }

    override fun onEmptyClazzChanged(isEmptyClazz: Boolean) {
        activity.runOnUiThread(EmptyClazzChangedRunnable(this, isEmptyClazz))
    }

    override fun setPoints(position: Int, count: Int) {
        activity.runOnUiThread(SetPointsRunnable(this, position, count))
    }

    override fun hideOfflineTip() {
        activity.findViewById<View>(R.id.stub_guide_offline)?.visibility = View.GONE
    }
}
