package com.obviro.teacher.publish

import com.obviro.teacher.publish.reminder.DialogReminderTimeAdapter
import com.obviro.teacher.publish.reminder.RemindTime

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class ReminderTimeChooseListener(
    private val timeList: Ref.ObjectRef<ArrayList<RemindTime>>,
    private val remindAdapter: DialogReminderTimeAdapter?
) : DialogReminderTimeAdapter.ChooseReminderTimeListener {
    /**
     * Single choice: checks the item at position, unchecks all others, then redraws. The time
     * argument is unused.
     */
    override fun onChoose(position: Int, time: RemindTime) {
        timeList.element.forEachIndexed { index, remindTime ->
            remindTime.isCheck = position == index
        }
        remindAdapter?.notifyDataSetChanged()


    }
}
