/*
 * Shows a centered, non-cancelable dialog built from dialog_open_notice that offers to open the
 * system notification settings for this app. The init block attaches the close and action handlers
 * and gives the view to builder. Builder.create() fills the shared dialog field those handlers
 * dismiss, so builder.create() or builder.show() must run before either view is tapped.
 */
package com.obviro.teacher.components.widgets.dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.setClick

class OpenNoticeDialog(context: Context) {
    private lateinit var dialog: AlertDialog

    val builder = Builder(context)

    inner class Builder(context: Context) : AlertDialog.Builder(context) {
        override fun create(): AlertDialog {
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
        val v = View.inflate(context, R.layout.dialog_open_notice, null)

        // If the layout has no such view, findViewById returns null and no close handler is
        // attached.
        v.findViewById<ImageView>(R.id.action_close)?.also { ivIcon ->
            ivIcon.setClick {
                dialog.dismiss()
            }
        }

        v.findViewById<TextView>(R.id.action)?.also { tvAction ->
            tvAction.setClick {
                // The package name and uid go under plain string keys on every API level. From
                // Android O onward, the platform's app-package extra key is added as well.
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                }
                context.startActivity(intent)
                // The dialog closes right after the settings screen is started.
                dialog.dismiss()
            }
        }

        builder.setView(v)
    }
}
