/*
 * Scrolls the entrance list to its first item, then posts a GuideShowRunnable on the same list to
 * show the guide 300 ms later.
 */
package com.obviro.teacher.home.book

import androidx.recyclerview.widget.RecyclerView
import com.obviro.teacher.R

internal class GuideScrollRunnable(val fragment: BookFragment) : Runnable {
    override fun run() {
        // 先滚动到第一个入口，再延迟显示引导
        fragment.view?.findViewById<RecyclerView>(R.id.entrance_recyclerview)?.let {
            it.smoothScrollToPosition(0)
        }
        fragment.view?.findViewById<RecyclerView>(R.id.entrance_recyclerview)?.let {
            it.postDelayed(GuideShowRunnable(this), 300)
        }
    }
}
