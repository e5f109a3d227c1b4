/*
 * Closes the kindergarten expiry tip and stores when it was closed, keyed by kindergarten and
 * payment record.
 */
package com.obviro.teacher.home.book

import android.content.Context
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.DateUtil

internal class KindergartenExpireTipsAction(
        private val productVersion: TeacherFragment.CurrentProductVersion,
        private val context: Context,
        private val msg: Message,
        private val fragment: BookFragment) : () -> Unit {
    override fun invoke() {
        // The tip is hidden first. The close time is then saved, with a missing kindergarten id or
        // payment record id stored as an empty string.
        fragment.requireView().findViewById<LinearLayout>(R.id.ll_expire_tips).visibility = View.GONE
        /*幼儿园过期关闭点击时间*/
        UserConfig.saveKindExpriedCloseClickTime(UserManager.kindId ?: "", productVersion.paymentRecordId()
                ?: "", DateUtil.getCurrentTime())
    }
}
