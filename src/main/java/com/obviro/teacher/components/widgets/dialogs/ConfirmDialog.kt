/*
 * Wraps an AlertDialog.Builder so that a dialog left cancelable can also be dismissed by an
 * outside touch, and so that show() displays nothing when the context is an activity that is
 * finishing or destroyed.
 */
package com.obviro.teacher.components.widgets.dialogs

import android.app.Activity
import android.app.AlertDialog
import android.content.Context

class ConfirmDialog(val context: Context){
    /**
     * Holds the last value given to the builder's setCancelable, starting at true, and is read by
     * create().
     */
    private var cancelable: Boolean = true
    val builder = Builder(context)


    inner class Builder(context: Context) : AlertDialog.Builder(context){
        override fun setCancelable(cancelable: Boolean): AlertDialog.Builder {
            this@ConfirmDialog.cancelable = cancelable
            return super.setCancelable(cancelable)
        }
        override fun create(): AlertDialog {
            val result = super.create()
            if (cancelable) result.setCanceledOnTouchOutside(true)
            return result
        }

        override fun show(): AlertDialog {
            // Don't show on an activity that is already going away
            if (this@ConfirmDialog.context is Activity) {
                val activity = this@ConfirmDialog.context
                if (activity.isFinishing || activity.isDestroyed) {
                    // Builds the dialog without showing it, so the caller still gets an
                    // AlertDialog back.
                    return this@ConfirmDialog.builder.create()
                }
            }
            return super.show()
        }
    }
}
