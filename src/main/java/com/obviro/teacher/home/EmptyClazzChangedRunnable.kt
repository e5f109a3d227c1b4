/*
 * Runnable run on the UI thread that shows or hides the empty-class cover in the home activity,
 * based on the flag it was built with and on whether the user is a class admin.
 */
package com.obviro.teacher.home

import android.view.View
import android.widget.FrameLayout
import com.obviro.library.business.UserManager
import com.obviro.teacher.R

internal class EmptyClazzChangedRunnable(
        private val listener: HomeListenerImpl,
        private val isEmptyClazz: Boolean
) : Runnable {
    override fun run() {
        val visible = if (isEmptyClazz) View.VISIBLE else View.GONE
        // Admins get the cover hidden whatever isEmptyClazz says; the ?. skips the step if the
        // layout has no such view.
        if (UserManager.isClazzAdmin) {
            listener.activity.findViewById<FrameLayout>(R.id.main_empty_clazz_cover_teacher)?.apply {
                // 管理员不覆盖遮罩
                visibility = View.GONE
            }
        } else {
            listener.activity.findViewById<FrameLayout>(R.id.main_empty_clazz_cover_teacher)?.apply {
                visibility = visible
            }
        }
    }
}
