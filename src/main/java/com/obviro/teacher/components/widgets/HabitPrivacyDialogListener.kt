/*
 * Drives the two-option visibility dialog for a habit. The current privacy type is shown as a
 * check mark, taps move the mark and a pending choice, and only confirm copies that choice into
 * the habit object and asks the options view to redisplay it. Cancel dismisses without changing
 * anything.
 */
package com.obviro.teacher.components.widgets

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.obviro.library.api.type.HabitClockSelfVisibleTypeEnum
import com.obviro.teacher.R
import com.obviro.teacher.components.data.PublishHabitClockObject
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import kotlin.jvm.internal.Ref

internal class HabitPrivacyDialogListener(
    private val optionsView: PublishOptionsView,
    private val habitObject: PublishHabitClockObject
) : CustomDialogFragment.OnRootViewReadyListener() {

    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
        val visibleItem = view.findViewById<ConstraintLayout>(R.id.item_visible)
        val invisibleItem = view.findViewById<ConstraintLayout>(R.id.item_invisible)
        val visibleCheck = view.findViewById<ImageView>(R.id.iv_visible_check)
        val invisibleCheck = view.findViewById<ImageView>(R.id.iv_invisible_check)

        // A mutable holder shared by the click listeners below keeps the pending choice apart from
        // habitObject until confirm.
        val type = Ref.ObjectRef<HabitClockSelfVisibleTypeEnum>()
        type.element = habitObject.privacyType

        // The non-null assertion requires privacyType to be set before the dialog opens; values
        // other than the two handled ones show no check.
        when (type.element!!) {
            HabitClockSelfVisibleTypeEnum.GUARDIAN_ALL -> {
                // Only the matching check is made visible here; the other keeps whatever
                // visibility the layout gives it.
                visibleCheck.visibility = View.VISIBLE
            }
            HabitClockSelfVisibleTypeEnum.GUARDIAN_SELF -> {
                invisibleCheck.visibility = View.VISIBLE
            }
            else -> {}
        }

        visibleItem.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                visibleCheck.visibility = View.VISIBLE
                invisibleCheck.visibility = View.GONE
                type.element = HabitClockSelfVisibleTypeEnum.GUARDIAN_ALL
            }
        })
        invisibleItem.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                visibleCheck.visibility = View.GONE
                invisibleCheck.visibility = View.VISIBLE
                type.element = HabitClockSelfVisibleTypeEnum.GUARDIAN_SELF
            }
        })

        view.findViewById<TextView>(R.id.action_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })

        view.findViewById<TextView>(R.id.action_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // If neither item was tapped, this writes back the starting value; the view then
                // redraws from the updated object.
                habitObject.privacyType = type.element
                optionsView.displayHabitClockPrivacy()
                dialog.dismiss()
            }
        })
    }
}
