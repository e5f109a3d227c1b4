/*
 * Shows a centered, non-cancelable dialog built from dialog_no_kid, whose action view only closes
 * it. The init block gives the view to builder. Builder.create() stores the AlertDialog that the
 * click handler dismisses, so builder.create() or builder.show() must run before the action is
 * tapped.
 */
package com.obviro.teacher.components.widgets.dialogs

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.setClick

class NoKidDialog(context: Context) {
    private lateinit var dialog: AlertDialog

    val builder = Builder(context)

    inner class Builder(context: Context) : AlertDialog.Builder(context) {
        override fun create(): AlertDialog {
            // This is stored in the outer field so the click handler set in init reaches this same
            // instance.
            dialog= super.create()

            dialog.apply {
                window?.setGravity(Gravity.CENTER)
                this.window?.setWindowAnimations(R.style.DialogFadeAnimation)
                window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                setCancelable(false)
            }

            return dialog
        }

        override fun show(): AlertDialog {
            create().show()
            return dialog
        }
    }

    init {
        val v = View.inflate(context, R.layout.dialog_no_kid, null)

        val tvAction = v.findViewById<TextView>(R.id.action)

        tvAction.setClick {
            dialog.dismiss()
        }

        builder.setView(v)
    }

}
