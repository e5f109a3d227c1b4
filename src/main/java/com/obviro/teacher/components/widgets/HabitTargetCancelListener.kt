/*
 * Click handler that dismisses the given dialog; a null dialog makes the click do nothing.
 */
package com.obviro.teacher.components.widgets

import android.view.View
import androidx.fragment.app.DialogFragment

internal class HabitTargetCancelListener(private val dialog: DialogFragment?) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog?.dismiss()
    }
}
