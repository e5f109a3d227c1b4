/*
 * Keeps a single reminder time checked when the user picks one in the adapter, then redraws the
 * list.
 */
package com.obviro.teacher.publish

import com.obviro.teacher.publish.reminder.DialogReminderTimeAdapter
import com.obviro.teacher.publish.reminder.RemindTime

import java.util.ArrayList


class ReminderTimeChooseListener(
    private val reminderTimeList: ArrayList<RemindTime>,
    private val adapter: DialogReminderTimeAdapter?
) : DialogReminderTimeAdapter.ChooseReminderTimeListener {
    override fun onChoose(position: Int, time: RemindTime) {
        // Sets isCheck true only at the chosen position and false everywhere else; the time
        // argument is unused, and an out-of-range position leaves every entry unchecked.
        reminderTimeList.forEachIndexed { index, remindTime ->
            remindTime.isCheck = position == index
        }
        adapter?.notifyDataSetChanged()


    }
}
