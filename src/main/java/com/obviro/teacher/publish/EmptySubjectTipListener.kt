/*
 * Wires the buttons of the empty-subject reminder dialog once its root view is ready. Each of the
 * three buttons dismisses the dialog and stores the checkbox state; the publish button then calls
 * normalPublish, and the subject button opens ChooseSubjectActivity.
 */
package com.obviro.teacher.publish

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.obviro.library.business.UserConfig
import com.obviro.teacher.R
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment

internal class EmptySubjectTipListener(private val taskActivity: PublishTaskActivity) :
    CustomDialogFragment.OnRootViewReadyListener() {
    override fun rootView(
        view: View,
        savedInstanceState: Bundle?,
        dialog: DialogFragment,
    ) {
        // Safe calls below mean a view missing from the layout just gets no listener.
        val ivDismiss = view.findViewById<ImageView>(R.id.dialog_dismiss)
        val checkBox = view.findViewById<CheckBox>(R.id.dialog_check)
        val tvDirectPublish = view.findViewById<TextView>(R.id.dialog_direct_publish)
        val tvSelectSubject = view.findViewById<TextView>(R.id.dialog_select_subject)
        ivDismiss?.setOnClickListener {
            dismissDialog(dialog, checkBox)
        }
        tvDirectPublish?.setOnClickListener {
            dismissDialog(dialog, checkBox)
            taskActivity.normalPublish()
        }
        tvSelectSubject?.setOnClickListener {
            dismissDialog(dialog, checkBox)
            ChooseSubjectActivity.actionStart(taskActivity)
        }
    }

    /**
     * The checkbox is saved on every way of closing, the close icon included.
     */
    private fun dismissDialog(dialog: DialogFragment, checkBox: CheckBox) {
        dialog.dismiss()
        UserConfig.hadIgnorePublishEmptySubjectRemind = checkBox.isChecked
    }
}
