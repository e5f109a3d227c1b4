/*
 * Wraps a plain Dialog themed with R.style.ProgressDialog that shows the dialog_progress layout
 * centered and non-cancelable. Call builder.init() before build() or showProgress(), because only
 * init() applies the layout, gravity, animation and cancel setting.
 */
package com.obviro.teacher.components.widgets.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import com.obviro.teacher.R

class ProgressDialog(val context: Context) {
    val builder = Builder(context)

    inner class Builder(context: Context) : AlertDialog.Builder(context) {
        private val dialog: Dialog = Dialog(context, R.style.ProgressDialog)

        fun init(): Builder {
            dialog.apply {
                window?.setGravity(Gravity.CENTER)
                this.window?.setWindowAnimations(R.style.DialogFadeAnimation)
                setCancelable(false)
                setContentView(R.layout.dialog_progress)
            }
            return this
        }

        fun build(): Dialog {
            return dialog
        }

        fun showProgress(): Dialog {
            val currentContext = this@ProgressDialog.context
            // A non-Activity context always shows the dialog. An Activity context shows it only
            // while the Activity is neither destroyed nor finishing; otherwise nothing is shown,
            // and the same dialog is still returned.
            if (currentContext !is Activity || (!currentContext.isDestroyed && !currentContext.isFinishing)) {
                dialog.show()
            }
            return dialog
        }


    }

}
