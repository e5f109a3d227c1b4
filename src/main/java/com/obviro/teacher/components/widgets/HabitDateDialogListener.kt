/*
 * Fills the end-date dialog with a non-cyclic wheel over the given labels, preselects a position,
 * and on confirm writes the chosen day count back into the habit object and the options view.
 * Wheel positions map to day counts as index + 1 + keepOffset, and a target longer than the new
 * end is clamped down to it. Cancel only dismisses, leaving the habit object untouched.
 */
package com.obviro.teacher.components.widgets

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bigkoo.pickerview.adapter.WheelAdapter
import com.bigkoo.pickerview.lib.WheelView
import com.obviro.teacher.R
import com.obviro.teacher.components.data.PublishHabitClockObject
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment

internal class HabitDateDialogListener(
    private val optionsView: PublishOptionsView,
    private val items: ArrayList<String>,
    private val habitObject: PublishHabitClockObject,
    private val keepOffset: Int,
    private val habitTarget: Int
) : CustomDialogFragment.OnRootViewReadyListener() {

    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
        view.findViewById<TextView>(R.id.dialog_title)?.text =
            optionsView.context?.getString(R.string.set_end_date)
        view.findViewById<TextView>(R.id.dialog_tip)?.text =
           optionsView.context.getString(R.string.choose_habit_date_tip)

        val wheelView = view.findViewById<WheelView>(R.id.wheel_view)
        // The adapter reads the list passed in, so its order and size define the selectable dates;
        // indexOf gives -1 for a label not in it.
        wheelView.setAdapter(object : WheelAdapter<String> {
            override fun indexOf(o: String?): Int = items.indexOf(o)
            override fun getItemsCount(): Int = items.size
            override fun getItem(index: Int) = items[index]

        })
        wheelView.setCyclic(false)
        wheelView.setTextColorCenter(
            ContextCompat.getColor(optionsView.context, R.color.color_1D1D1E)
        )
        // Wheel items start after the days already kept, so the index is shifted by that offset
        if (optionsView.isEdit) {
            // Inverse of the confirm mapping: endDays 10 with keepOffset 3 selects index 6.
            wheelView.currentItem = habitObject.endDays - keepOffset - 1
        } else {
            // New habits start at the target's position, so target 7 selects index 6, and a target
            // of 0 falls back to the first item.
            wheelView.currentItem = if (habitTarget != 0) habitTarget - 1 else 0
        }

        view.findViewById<TextView>(R.id.action_cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
            }
        })

        view.findViewById<TextView>(R.id.action_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                optionsView.habitDate.text = items[wheelView.currentItem]
                // Index 6 with keepOffset 3 stores endDays 10, matching the preselection formula
                // above.
                habitObject.endDays = wheelView.currentItem + 1 + keepOffset
                // Compared with the habitTarget given at construction, not the object's current
                // targetDays; an end of 5 under a target of 7 sets targetDays to 5 and relabels
                // it.
                if (habitObject.endDays < habitTarget) {
                    habitObject.targetDays = habitObject.endDays
                    optionsView.habitTargetTime.text =
                        optionsView.context.getString(R.string.days, habitObject.targetDays)
                }
                dialog.dismiss()
            }
        })
    }
}
