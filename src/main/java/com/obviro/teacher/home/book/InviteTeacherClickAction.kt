/*
 * Tap handler for the invite-teacher link, built by SwitchLayoutItemAction for an admin region. It
 * opens the region's invite page in a web screen, then unchecks the range checkbox after a delay.
 */
package com.obviro.teacher.home.book

import android.widget.CheckBox
import android.widget.TextView
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.teacher.R
import com.obviro.teacher.components.base.WebActivity

internal class InviteTeacherClickAction(private val outer: SwitchLayoutItemAction,
                                        private val item: Any) : () -> Unit {
    override fun invoke() {
        // The page opens only while the fragment still has a context.
        outer.fragment.context?.run {
            // The cast throws unless the item is an admin region.
            WebActivity.start(this,
                    (item as TeacherFragment.AdminRegion).inviteRedirectUrl())
        }
        // The uncheck is posted 500 ms later on the invite text view.
        outer.fragment.requireView().findViewById<TextView>(R.id.tv_invite_teacher)
                .postDelayed({
                    outer.fragment.requireView().findViewById<CheckBox>(R.id.home_range)?.isChecked = false
                }, 500)
    }
}
