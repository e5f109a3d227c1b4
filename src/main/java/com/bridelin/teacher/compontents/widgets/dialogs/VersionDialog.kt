/*
 * Shows an update prompt from the dialog_version_update layout, with text views for the content
 * and version name and clickable views for upgrading or cancelling. The constructor inflates the
 * layout and gives it to the Builder, whose overrides write into these views instead of the
 * standard AlertDialog areas. show creates the AlertDialog and stores it in the dialog field,
 * which the click handlers read when tapped.
 */
package com.bridelin.teacher.compontents.widgets.dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.bridelin.teacher.R

class VersionDialog : BaseDialog {

    private lateinit var contentView: TextView
    private lateinit var upgrade: TextView
    private lateinit var cancel: TextView
    private lateinit var versionView: TextView
    val builder: Builder
    internal lateinit var dialog: AlertDialog

    constructor(context: Context) : super(context) {
        // The lateinit views must be assigned here, before any Builder method touches them.
        val view = View.inflate(context, R.layout.dialog_version_update, null)
        contentView = view.findViewById(R.id.upgrade_content)
        upgrade = view.findViewById(R.id.upgrade_now)
        cancel = view.findViewById(R.id.cancel_upgrade)
        versionView = view.findViewById(R.id.version_name)
        this.builder = Builder(context)
        builder.setView(view)
    }

    inner class Builder(context: Context) : AlertDialog.Builder(context) {

        override fun setMessage(message: CharSequence?): AlertDialog.Builder {
            contentView.text = message
            return this
        }

        override fun show(): AlertDialog {
            // Uses the outer builder field, which is the same object when show is called on that
            // builder.
            dialog = builder.create()
            // Clears the default window background so only the inflated layout is drawn.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
            return dialog
        }

        fun setContent(content: String): Builder {
            contentView.text = content
            return this
        }

        fun setVersionName(version: String): Builder {
            versionView.text = version
            return this
        }

        /**
         * The text argument is ignored; the listener is attached to the layout's upgrade view and
         * receives 0 as the button id.
         */
        override fun setPositiveButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder {
            upgrade.setOnClickListener {
                dialog.dismiss()
                listener?.onClick(dialog, 0)
            }
            return this
        }

        /**
         * The text argument is ignored, as in setPositiveButton; the listener also receives 0.
         */
        override fun setNegativeButton(text: CharSequence?, listener: DialogInterface.OnClickListener?): Builder {
            cancel.setOnClickListener {
                dialog.dismiss()
                listener?.onClick(dialog, 0)
            }
            return this
        }

        override fun setCancelable(cancelable: Boolean): AlertDialog.Builder {
            // The flag only toggles the cancel button; the dialog itself is never cancelable
            cancel.visibility = if (cancelable) View.VISIBLE else View.GONE
            super.setCancelable(false)
            return this
        }
    }
}
