/*
 * Fills the reminder-time dialog. It lists a fixed set of RemindTime choices in a RecyclerView and
 * pre-checks the one whose value equals activity.autoRemindAt. The "no remind" entry carries null
 * and is pre-checked when autoRemindAt is 0. timeList is shared by the choose callback and the
 * confirm button. The first keeps one entry checked, and the second hands the checked entry to
 * activity.refreshRemindTime before closing.
 */
package com.obviro.teacher.publish

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obviro.teacher.R
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.publish.reminder.DialogReminderTimeAdapter
import com.obviro.teacher.publish.reminder.RemindTime

class TaskReminderTimeDialogListener(private val activity: PublishTaskActivity) : CustomDialogFragment.OnRootViewReadyListener() {

    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
        val adapter = DialogReminderTimeAdapter(activity)
        view.findViewById<RecyclerView>(R.id.rv_reminder_time)?.layoutManager = LinearLayoutManager(activity)
        view.findViewById<RecyclerView>(R.id.rv_reminder_time)?.adapter = adapter
        view.findViewById<TextView>(R.id.tv_reminder_time_tips)?.text = activity.getString(R.string.task_choose_remind_time_tips)

        // If autoRemindAt matches none of these values, no entry starts checked.
        val timeList = ArrayList<RemindTime>().apply {
            add(RemindTime(activity.getString(R.string.an_hour_later), 3600, activity.autoRemindAt == 3600))
            add(RemindTime(activity.getString(R.string.three_hours_later), 10800, activity.autoRemindAt == 10800))
            add(RemindTime(activity.getString(R.string.five_hours_later), 18000, activity.autoRemindAt == 18000))
            add(RemindTime(activity.getString(R.string.twelve_hours_later), 43200, activity.autoRemindAt == 43200))
            add(RemindTime(activity.getString(R.string.twenty_four_hours_later), 86400, activity.autoRemindAt == 86400))
            add(RemindTime(activity.getString(R.string.forty_eight_hours_later), 172800, activity.autoRemindAt == 172800))
            add(RemindTime(activity.getString(R.string.seventy_two_hours_later), 259200, activity.autoRemindAt == 259200))
            add(RemindTime(activity.getString(R.string.no_remind), null, activity.autoRemindAt == 0))
        }

        // The diff callback compares the adapter's current items with the new list.
        adapter.setItems(timeList,
                DialogReminderTimeAdapter.DiffCallback(adapter.currentItems, timeList))
        adapter.setChooseReminderTimeListener(object : DialogReminderTimeAdapter.ChooseReminderTimeListener {
            override fun onChoose(position: Int, data: RemindTime) {
                // Keeps a single selection by clearing every entry first.
                timeList.forEach {
                    it.isCheck = false
                }
                data.isCheck = true
                // A full refresh is needed so the row that lost its check is redrawn as well as
                // the new one.
                adapter.notifyDataSetChanged()
            }
        })

        view.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener { dialog.dismiss() }
        view.findViewById<TextView>(R.id.tv_remind_confirm)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // When nothing is checked, the activity is left unchanged but the dialog still
                // closes.
                timeList.firstOrNull { it.isCheck == true }?.let {
                    activity.refreshRemindTime(it)
                }
                dialog.dismiss()
            }
        })
    }
}
