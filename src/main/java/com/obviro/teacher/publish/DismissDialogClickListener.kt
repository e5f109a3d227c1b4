/*
 * Dismisses the DialogFragment given at construction on any click, whichever view was clicked.
 */
package com.obviro.teacher.publish

import android.view.View

import androidx.fragment.app.DialogFragment

internal class DismissDialogClickListener(private val dialog: DialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
