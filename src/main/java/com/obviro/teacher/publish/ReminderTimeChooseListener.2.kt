/*
 * Keeps exactly one reminder time checked: isCheck is set true only at the chosen position, false
 * at every other index, then the adapter redraws. The list is read through the ref on each call,
 * so a replaced list is used.
 */
package com.obviro.teacher.publish

import com.obviro.teacher.publish.reminder.DialogReminderTimeAdapter
import com.obviro.teacher.publish.reminder.RemindTime

import kotlin.jvm.internal.Ref

class ReminderTimeChooseListener(
    private val timeList: Ref.ObjectRef<ArrayList<RemindTime>>,
    private val remindAdapter: DialogReminderTimeAdapter
) : DialogReminderTimeAdapter.ChooseReminderTimeListener {
    override fun onChoose(position: Int, time: RemindTime) {
        timeList.element.forEachIndexed { index, remindTime ->
            remindTime.isCheck = (position == index)
        }
        remindAdapter.notifyDataSetChanged()
    }
}
