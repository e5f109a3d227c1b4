/*
 * Handles a class switch on the book screen. A disabled kindergarten only gets a dialog, and an
 * expired probation version gets a contact dialog and stops. Any other kindergarten is switched to
 * through the fragment, and the schedule grade selection held in UserManager is reset. The
 * decisions read only the data argument passed to invoke.
 */
package com.obviro.teacher.home.book

import android.content.Context

import com.obviro.library.Prefs
import com.obviro.library.api.fragment.ClazzFragmentSwitch
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.KindergartenCurrentProductVersionNumberEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.business.UserManager
import com.obviro.teacher.components.utils.DialogUtil

internal class ClazzSwitchListener(private val context: Context, private val fragment: BookFragment, private val kindergarten: TeacherFragment.Kindergarten) : (ClazzFragmentSwitch, TeacherFragment.Kindergarten, Int) -> Unit {
    override fun invoke(clazz: ClazzFragmentSwitch, data: TeacherFragment.Kindergarten, index: Int) {
        // Comparing with true means a null result from isDisabled falls through to the normal
        // path, not to the disable dialog.
        if (data.isDisabled() == true) {
            DialogUtil.showKindDisableDialog(context, fragment.childFragmentManager)
        } else {
            // Both conditions must hold, so an unexpired probation version or an expired
            // non-probation version still reaches the switch below.
            if (data.currentProductVersion().isProbation && data.currentProductVersion().number() == KindergartenCurrentProductVersionNumberEnum.VERSIONNUMBER_EXPIRED) {
                // Any role other than NORMAL reads the admin contact document and NORMAL reads the
                // teacher one; the Prefs key is the enum's toString.
                val contactInfoType = if (data.loginRole() !== RoleEnum.NORMAL) DocumentEnum.ADMIN_REGULAR else DocumentEnum.TEACHER_REGULAR
                val contactInfo = Prefs.getString(contactInfoType.toString())
                val kindId = data.id()
                DialogUtil.showProbationExpriedDialog(context, contactInfo, kindId, fragment.childFragmentManager)
                // Returning here skips the switch, so the current class and schedule selection
                // stay unchanged.
                return
            }
            // The offline tip is refreshed after the switch, with the same clazz, index and data.
            fragment.switchClazz(index, data, clazz, true)
            fragment.refreshOfflineTip(clazz, index, data)
            // After every completed switch, the selected schedule grade is cleared to null, empty
            // strings and status 0.
            UserManager.selectedScheduleGradeLevel = null
            UserManager.selectedScheduleGradeName = ""
            UserManager.selectedScheduleGradeId = ""
            UserManager.selectedScheduleSemesterStatus = 0
        }
    }
}
