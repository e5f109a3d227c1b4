/*
 * Shows a caller-supplied view inside a full-size, bottom-aligned dialog that uses the MenuDialog
 * style and has a cancel area that dismisses it. The outer class creates one Dialog and one
 * Builder. Builder.setView sets up that shared dialog, so it must run before showBottomDialog,
 * which only shows the dialog and returns it.
 */
package com.bridelin.teacher.compontents.widgets.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.bridelin.teacher.R

class BottomCustomDialog(val context: Context) {
    internal val dialog: Dialog
    val builder: BottomCustomDialog.Builder

    init {
        this.builder = Builder(context)
        this.dialog = Dialog(context, R.style.MenuDialog)
    }

    open inner class Builder(context: Context) : AlertDialog.Builder(context) {

        override fun setView(view: View?): Builder {
            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            dialog.window!!.setGravity(Gravity.BOTTOM)
            dialog.window!!.setWindowAnimations(R.style.DialogAnimation)
            dialog.setCancelable(true)
            // The two lookups below rely on this layout being set first, since both views are
            // found inside it.
            dialog.setContentView(R.layout.dialog_menu_commen)
            val contentLayout = dialog.findViewById<View>(R.id.content_layout) as FrameLayout
            contentLayout.addView(view)
            val cancelView = dialog.findViewById<View>(R.id.cancel_layout)
            cancelView!!.setOnClickListener { dialog.dismiss() }
            super.setView(view)
            // Returns the outer builder field rather than this.
            return builder
        }

        fun showBottomDialog(): Dialog {
            dialog.show()
            return dialog
        }
    }
}
