/*
 * A click listener that dismisses the given reminder dialog, whichever view was clicked.
 */
package com.obviro.teacher.publish

import android.view.View

import androidx.fragment.app.DialogFragment

internal class ReminderDismissClickListener(
    private val dialog: DialogFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
