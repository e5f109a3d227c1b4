/*
 * Close action for the upgrade-grade dialog: it dismisses the dialog and records the click in
 * UserConfig, keyed by kind id, class id and the listener's term id, with null ids passed as empty
 * strings.
 */
package com.obviro.teacher.home

import androidx.fragment.app.DialogFragment
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager

internal class UpgradeGradeCloseAction(
        private val listener: UpgradeGradeDialogListener,
        private val dialog: DialogFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        UserConfig.setClickUpgradDialog(UserManager.kindId.orEmpty(), UserManager.clazzId.orEmpty(), listener.termId.toString())
    }
}
