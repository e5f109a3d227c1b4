/*
 * Builds the upgrade-grade dialog for a given term. UserConfig.inClazzRange picks both the title
 * text and the stored url key, teacher or admin, and the confirm and close buttons get actions
 * that hold this listener so they can reach its activity and termId.
 */
package com.obviro.teacher.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.obviro.library.Prefs
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.business.UserConfig
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment

class UpgradeGradeDialogListener(val activity: HomeActivity, val termId: Int) :
        CustomDialogFragment.OnRootViewReadyListener() {
    override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
        // Assigned in each branch, so the confirm action receives the url that matches the title
        // shown.
        val upgradeUrl: String?
        if (UserConfig.inClazzRange) {
            view.findViewById<TextView>(R.id.tv_upgrade_title)
                    .text = activity.getString(R.string.upgrade_grade_dialog_normal_tips)
            upgradeUrl = Prefs.getString(DocumentEnum.KINDERGARTEN_CUSTOM_TERM_UPGRADE_GRADE_POPUP_TEACHER.toString())
        } else {
            view.findViewById<TextView>(R.id.tv_upgrade_title)
                    .text = activity.getString(R.string.upgrade_grade_dialog_admin_tips)
            upgradeUrl = Prefs.getString(DocumentEnum.KINDERGARTEN_CUSTOM_TERM_UPGRADE_GRADE_POPUP_ADMIN.toString())
        }

        // Both actions dismiss the dialog and mark it as clicked for this term; only confirm opens
        // the url.
        view.findViewById<TextView>(R.id.tv_upgrade_action)
                .setClick(UpgradeGradeConfirmAction(this, dialog, upgradeUrl))

        view.findViewById<ImageView>(R.id.iv_dialog_close)
                .setClick(UpgradeGradeCloseAction(this, dialog))
    }
}
