/*
 * Builds a non-cancelable AlertDialog with a transparent window around
 * R.layout.dialog_evaluate_tip_save, using its hide_dialog view in place of cancel and the
 * negative button. The outer class inflates the layout into its builder. create() then stores the
 * dialog that show() and the close handler rely on.
 */
package com.obviro.teacher.components.widgets.dialogs

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.setClick

class EvaluateTipSaveDialog(context: Context) : BaseDialog(context) {

    /**
     * Must stay above the init block, which calls setView on it during construction.
     */
    val builder = Builder(context)
    private lateinit var cancel: TextView
    /**
     * Assigned in create(); any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var dialog: AlertDialog
    init {
        @SuppressLint("InflateParams") val v = View.inflate(context, R.layout.dialog_evaluate_tip_save, null)
        cancel = v.findViewById(R.id.hide_dialog)
        builder.setView(v)
    }

    inner class Builder(context: Context) : AlertDialog.Builder(context) {
        // Requires create() to have been called first
        override fun show(): AlertDialog {
            dialog.show()
            return dialog
        }

        override fun create(): AlertDialog {
            dialog = super.create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            return dialog
        }

        // Only toggles the close button; the dialog itself always stays non-cancelable
        override fun setCancelable(cancelable: Boolean): AlertDialog.Builder {
            cancel.visibility = if (cancelable) View.VISIBLE else View.GONE
            super.setCancelable(false)
            return this
        }

        /**
         * The text is ignored. The click handler looks up dialog at click time, so this can run
         * before create(), and it dismisses before calling the listener with 0 as the button id.
         */
        override fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder {
            cancel.setClick {
                dialog.dismiss()
                listener?.onClick(dialog, 0)
            }
            return this
        }
    }
}
