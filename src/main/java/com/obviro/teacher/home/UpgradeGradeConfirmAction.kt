/*
 * Confirm action for the upgrade-grade dialog: it dismisses the dialog, opens the given url, which
 * may be null, in a WebActivity, then records the click in UserConfig with the same keys as the
 * close action.
 */
package com.obviro.teacher.home

import androidx.fragment.app.DialogFragment
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.teacher.components.base.WebActivity

internal class UpgradeGradeConfirmAction(
        private val listener: UpgradeGradeDialogListener,
        private val dialog: DialogFragment,
        private val url: String?
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        WebActivity.start(listener.activity, url)
        UserConfig.setClickUpgradDialog(UserManager.kindId.orEmpty(), UserManager.clazzId.orEmpty(), listener.termId.toString())
    }
}
