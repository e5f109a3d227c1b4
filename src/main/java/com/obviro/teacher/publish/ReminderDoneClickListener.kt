/*
 * Confirms the reminder-time dialog by passing the first checked time to the host's activity, then
 * closing the dialog.
 */
package com.obviro.teacher.publish

import android.view.View

import androidx.fragment.app.DialogFragment

import com.obviro.teacher.publish.reminder.RemindTime

import java.util.ArrayList


internal class ReminderDoneClickListener(
    private val host: ReminderTimeDialogListener,
    private val timeList: ArrayList<RemindTime>,
    private val dialog: DialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If no entry is checked, nothing is refreshed, but the dialog is still dismissed.
        timeList.firstOrNull { it.isCheck == true }?.let {
            host.activity.refreshRemindTime(it)
        }
        dialog.dismiss()
    }
}
