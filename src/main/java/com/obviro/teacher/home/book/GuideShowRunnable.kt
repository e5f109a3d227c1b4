/*
 * Shows the fragment's guide unless it is already flagged as shown.
 */
package com.obviro.teacher.home.book

internal class GuideShowRunnable(private val scroll: GuideScrollRunnable) : Runnable {
    override fun run() {
        if (!scroll.fragment.isShowGuide) {
            scroll.fragment.showGuide()
        }
    }
}
