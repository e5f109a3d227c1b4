/*
 * Dialog button handler that dismisses the dialog whatever button was pressed;
 * GuardianChatRunnable uses it for its confirm button.
 */
package com.obviro.teacher.components.base

import android.content.DialogInterface

internal object GuardianChatDismissListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, which: Int) {
        di.dismiss()
    }
}
