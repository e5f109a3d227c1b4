/*
 * A shared dialog button listener that dismisses the dialog whichever button is pressed.
 */
package com.obviro.teacher.publish

import android.content.DialogInterface

val DismissDialogOnClickListener: DialogInterface.OnClickListener =
    DialogInterface.OnClickListener { dialog, _ ->
        dialog.dismiss()
    }
