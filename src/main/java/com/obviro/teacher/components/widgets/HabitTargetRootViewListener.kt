/*
 * Fills in the habit-target picker dialog once its root view is ready. It sets the title and two
 * tip texts and points a non-cyclic wheel at the items list. It then preselects the wheel from the
 * habit object's current target. The cancel button gets a handler that holds the dialog. The
 * confirm button gets one that holds this listener, the wheel, the habit object and the dialog.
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

class HabitTargetRootViewListener(
    val optionsView: PublishOptionsView,
    val items: ArrayList<String>
) : CustomDialogFragment.OnRootViewReadyListener() {

    /**
     * Reads the listener's items list on every call rather than keeping a copy, so the wheel shows
     * whatever the list holds when it asks.
     */
    class HabitTargetWheelAdapter(private val listener: HabitTargetRootViewListener) : WheelAdapter<Any?> {

        override fun getItemsCount(): Int {
            return this.listener.items.size
        }

        override fun getItem(index: Int): Any? {
            return this.listener.items[index]
        }

        override fun indexOf(o: Any?): Int {
            return this.listener.items.indexOf(o)
        }
    }

    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
        val title = optionsView.context?.getString(R.string.set_habit_target)
        val dialogTitle = view.findViewById<TextView>(R.id.dialog_title)
        dialogTitle?.text = title

        val dialogTip = view.findViewById<TextView>(R.id.dialog_tip)
        dialogTip?.text = optionsView.context.getString(R.string.choose_habit_target_tip)

        val dialogTip2 = view.findViewById<TextView>(R.id.dialog_tip_2)
        dialogTip2?.text = optionsView.context.getString(R.string.choose_habit_target_tip_2)
        dialogTip2?.visibility = View.VISIBLE

        val wheelView = view.findViewById<WheelView>(R.id.wheel_view)
        wheelView.adapter = HabitTargetWheelAdapter(this@HabitTargetRootViewListener)
        wheelView.setCyclic(false)
        wheelView.setTextColorCenter(ContextCompat.getColor(optionsView.context, R.color.color_1D1D1E))

        // The presenter's publishObject must be a PublishHabitClockObject; a null presenter or
        // another type makes this cast throw.
        val habitObject = optionsView.presenter?.publishObject as PublishHabitClockObject
        // A targetDays of 0 falls back to 21. Any other value is treated as one-based before the
        // decrement below, e.g. 7 selects wheel index 6 and 0 selects index 20.
        var index = if (habitObject.targetDays == 0) {
            21
        } else {
            habitObject.targetDays
        }
        // 匹配指针位置
        index--
        wheelView.setCurrentItem(index)

        // Both buttons must exist in the layout, since these lookups are not null-checked like the
        // tip views above.
        view.findViewById<TextView>(R.id.action_cancel).setOnClickListener(HabitTargetCancelListener(dialog))
        view.findViewById<TextView>(R.id.action_confirm).setOnClickListener(HabitTargetConfirmListener(this@HabitTargetRootViewListener, wheelView, habitObject, dialog))
    }
}
