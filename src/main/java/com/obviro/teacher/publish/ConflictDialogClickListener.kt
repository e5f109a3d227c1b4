/*
 * Dismisses whichever dialog it is attached to, for any button pressed; a null dialog is ignored.
 */
package com.obviro.teacher.publish

import android.content.DialogInterface

internal object ConflictDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
