/*
 * Reacts to a pick in the home switch list. A kindergarten loads its class list and shows the
 * class list. An admin region shows the invite-teacher row and wires it to
 * InviteTeacherClickAction. The class list and the invite row are never visible together.
 */
package com.obviro.teacher.home.book

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.setClick

/**
 * The fragment is public because InviteTeacherClickAction reads it through this action.
 */
internal class SwitchLayoutItemAction(val fragment: BookFragment) : (Any) -> Unit {
    override fun invoke(item: Any) {
        if (item is TeacherFragment.Kindergarten) {
            // Requests the classes for the chosen kindergarten id, passing true.
            fragment.presenter.requestClazzList(item.id(), true)
            fragment.requireView().findViewById<LinearLayout>(R.id.ll_invite_teacher).visibility = View.GONE
            fragment.requireView().findViewById<RecyclerView>(R.id.home_switch_clazz).visibility = View.VISIBLE
        } else if (item is TeacherFragment.AdminRegion) {
            fragment.requireView().findViewById<LinearLayout>(R.id.ll_invite_teacher).visibility = View.VISIBLE
            fragment.requireView().findViewById<RecyclerView>(R.id.home_switch_clazz).visibility = View.GONE
            // The click handler is replaced on each region pick, so it always uses the latest
            // region.
            fragment.requireView().findViewById<TextView>(R.id.tv_invite_teacher).setClick(InviteTeacherClickAction(this, item))
        }
    }
}
