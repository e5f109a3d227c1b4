/*
 * Commits the habit target wheel's selection: shows the selected label, stores it as a day count
 * and refreshes the date display before closing the dialog.
 */
package com.obviro.teacher.components.widgets

import android.view.View
import androidx.fragment.app.DialogFragment
import com.bigkoo.pickerview.lib.WheelView
import com.obviro.teacher.components.data.PublishHabitClockObject

internal class HabitTargetConfirmListener(
    private val outer: HabitTargetRootViewListener,
    private val wheelView: WheelView,
    private val habitObject: PublishHabitClockObject,
    private val dialog: DialogFragment?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        outer.optionsView.habitTargetTime.text = outer.items[wheelView.currentItem]
        // Index 0 means one day, so index 6 stores 7.
        habitObject.targetDays = (wheelView.currentItem + 1)
        outer.optionsView.displayHabitDate()
        dialog?.dismiss()
    }
}
