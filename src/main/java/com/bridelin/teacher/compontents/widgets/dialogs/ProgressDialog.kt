/*
 * Builds a centered progress dialog from the dialog_progress layout with the ProgressDialog style.
 * The Builder owns its Dialog, so call init before build or showProgress, which both return that
 * same instance.
 */
package com.bridelin.teacher.compontents.widgets.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import com.bridelin.teacher.R

class ProgressDialog(val context: Context) {
    val builder: Builder = Builder(context)

    inner class Builder(context: Context) : AlertDialog.Builder(context) {
        private val dialog: Dialog = Dialog(context, R.style.ProgressDialog)

        fun init(): Builder {
            dialog.window!!.setGravity(Gravity.CENTER)
            dialog.window!!.setWindowAnimations(R.style.ProgressAnimation)
            // Back presses cannot dismiss it, so callers must dismiss the returned Dialog
            // themselves.
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.dialog_progress)
            return this
        }

        fun build(): Dialog {
            return dialog
        }

        fun showProgress(): Dialog {
            dialog.show()
            return dialog
        }

    }
}
