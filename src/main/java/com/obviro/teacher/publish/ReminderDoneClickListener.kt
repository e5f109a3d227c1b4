package com.obviro.teacher.publish

import android.view.View

import androidx.fragment.app.DialogFragment

import com.obviro.teacher.publish.reminder.RemindTime

import java.util.ArrayList

import kotlin.jvm.internal.Ref

internal class ReminderDoneClickListener(
    private val host: ReminderTimeDialog,
    private val timeList: Ref.ObjectRef<ArrayList<RemindTime>>,
    private val dialog: DialogFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Applies the first checked time, if any; with none checked the dialog just closes.
        timeList.element.firstOrNull { it.isCheck == true }?.let {
            host.activity.refreshRemindTime(it)
        }
        dialog.dismiss()
    }
}
