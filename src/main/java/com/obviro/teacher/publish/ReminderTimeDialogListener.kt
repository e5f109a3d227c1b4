/*
 * Fills the remind-time dialog once its root view exists. It attaches a DialogReminderTimeAdapter
 * to the list, picks the tip text from the activity's noticeType, and builds eight choices, each
 * marked selected by comparing its delay with activity.autoRemindAt. Picking a row is handled by
 * ReminderTimeChooseListener over the same list and adapter. Cancel dismisses the dialog, and
 * confirm passes this listener, the list and the dialog to ReminderDoneClickListener.
 */
package com.obviro.teacher.publish

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.api.type.BoardEnum
import com.obviro.teacher.R
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.publish.reminder.DialogReminderTimeAdapter
import com.obviro.teacher.publish.reminder.RemindTime

/**
 * The activity supplies noticeType, autoRemindAt, the strings and the layout manager's context.
 */
class ReminderTimeDialogListener(
    internal val activity: PublishHomeLandActivity
) : CustomDialogFragment.OnRootViewReadyListener() {

    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {

        // A new adapter is made each time the root view is ready, so the initial selection comes
        // only from activity.autoRemindAt.
        val adapter = DialogReminderTimeAdapter(activity)

        view.let {
            // Both lookups use safe calls, so a layout without rv_reminder_time skips the list
            // setup without error.
            view.findViewById<RecyclerView>(R.id.rv_reminder_time)?.layoutManager = LinearLayoutManager(activity)
            view.findViewById<RecyclerView>(R.id.rv_reminder_time)?.adapter = adapter
            // NOTICE boards get the notice tip; every other noticeType gets the share tip.
            if (activity.noticeType == BoardEnum.NOTICE) {
                view.findViewById<TextView>(R.id.tv_reminder_time_tips)?.text =
                    activity.getString(R.string.notice_choose_remind_time_tips)
            } else {
                view.findViewById<TextView>(R.id.tv_reminder_time_tips)?.text =
                    activity.getString(R.string.share_choose_remind_time_tips)
            }
            // Remind delays are in seconds; "no remind" has no delay and is selected when autoRemindAt is 0
            val reminderTimeList =
                ArrayList<RemindTime>().apply {
                    // Each option is selected only when its delay equals autoRemindAt; for
                    // example, autoRemindAt 10800 selects just the three-hours row, and a value
                    // matching no option leaves every row unselected.
                    add(
                        RemindTime(
                            activity.getString(R.string.an_hour_later),
                            3600,
                            activity.autoRemindAt == 3600,
                        )
                    )
                    add(
                        RemindTime(
                            activity.getString(R.string.three_hours_later),
                            10800,
                            activity.autoRemindAt == 10800,
                        )
                    )
                    add(
                        RemindTime(
                            activity.getString(R.string.five_hours_later),
                            18000,
                            activity.autoRemindAt == 18000,
                        )
                    )
                    add(
                        RemindTime(
                            activity.getString(R.string.twelve_hours_later),
                            43200,
                            activity.autoRemindAt == 43200,
                        )
                    )
                    add(
                        RemindTime(
                            activity.getString(R.string.twenty_four_hours_later),
                            86400,
                            activity.autoRemindAt == 86400,
                        )
                    )
                    add(
                        RemindTime(
                            activity.getString(R.string.forty_eight_hours_later),
                            172800,
                            activity.autoRemindAt == 172800,
                        )
                    )
                    add(
                        RemindTime(
                            activity.getString(R.string.seventy_two_hours_later),
                            259200,
                            activity.autoRemindAt == 259200,
                        )
                    )
                    // This option carries a null delay but is matched against 0.
                    add(
                        RemindTime(
                            activity.getString(R.string.no_remind),
                            null,
                            activity.autoRemindAt == 0,
                        )
                    )

                }
            // The diff runs from the adapter's current items to the new list.
            adapter.setItems(
                reminderTimeList, DialogReminderTimeAdapter.DiffCallback
                    (adapter.currentItems, reminderTimeList)
            )
            // The choose listener gets the same list instance that the confirm listener later
            // receives.
            adapter.setChooseReminderTimeListener(
                ReminderTimeChooseListener(
                    reminderTimeList = reminderTimeList,
                    adapter = adapter
                )
            )
            view.findViewById<TextView>(R.id.tv_cancel)
                ?.setOnClickListener(ReminderDismissClickListener(dialog))
            // The confirm listener receives this dialog listener, the options and the dialog.
            view.findViewById<TextView>(R.id.tv_remind_confirm)
                ?.setOnClickListener(
                    ReminderDoneClickListener(
                        this,
                        reminderTimeList,
                        dialog
                    )
                )
        }

    }
}
