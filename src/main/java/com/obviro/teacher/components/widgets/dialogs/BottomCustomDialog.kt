/*
 * Shows any given view in a bottom sheet that has a shared cancel area. The outer class owns one
 * Dialog themed MenuDialog. Its inner Builder's setView sets up that dialog's window and installs
 * a common frame layout. It then places the given view inside the frame's content area. setView
 * must run before showBottomDialog, and createDialog returns that same Dialog each time.
 */
package com.obviro.teacher.components.widgets.dialogs

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.obviro.teacher.R

@SuppressLint("CustomDialog")
@Suppress("DEPRECATION")
class BottomCustomDialog(val context: Context) {
    @Suppress("DEPRECATION")
    val builder: Builder = Builder(context)
    internal val dialog: Dialog = Dialog(context, R.style.MenuDialog)

    ///设置样式
    open inner class Builder(context: Context) : AlertDialog.Builder(context) {
        override fun setView(view: View?): Builder {
             dialog.window?.run {
                decorView?.setPadding(0, 0, 0, 0)
            }
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setWindowAnimations(R.style.DialogAnimation)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.dialog_menu_commen)
            // The frame layout must supply a FrameLayout with this id, or the cast fails. A second
            // setView call resets the content to a fresh frame, which drops the earlier view.
            val contentLayout = dialog.findViewById<View>(R.id.content_layout) as FrameLayout
            contentLayout.addView(view)
            dialog.findViewById<View>(R.id.cancel_layout)
                    .setOnClickListener { dialog.dismiss() }
            super.setView(view)
            // Returns the outer builder property, which is this same object when called through
            // it, so chaining continues.
            return builder
        }

        ///获取Dialog
         fun createDialog(): Dialog {
            return dialog
        }

        /// show
        fun showBottomDialog() {
            dialog.show()
        }
    }
}
