/*
 * Performs the same steps as KindergartenPaymentRemindAction1, in the same order. It saves the
 * payment view time, sets the exit type, opens the URL, and then calls initShowExpriedCloseIcon.
 */
package com.obviro.teacher.home.book

import android.content.Context
import android.os.Message
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.utils.DateUtil

internal class KindergartenPaymentRemindAction2(
        private val productVersion: TeacherFragment.CurrentProductVersion,
        private val url: String,
        private val context: Context,
        private val msg: Message,
        private val fragment: BookFragment) : () -> Unit {

    override fun invoke() {
        // A null kindergarten id or payment record id becomes an empty string, so the time is
        // always saved.
        UserConfig.saveKindPaymentH5ViewTime(UserManager.kindId
                ?: "", productVersion.paymentRecordId()
                ?: "", DateUtil.getCurrentTime())
        fragment.mHomeTrack?.exitType = "paymentRemind"
        WebActivity.start(context, url)
        fragment.initShowExpriedCloseIcon()
    }
}
