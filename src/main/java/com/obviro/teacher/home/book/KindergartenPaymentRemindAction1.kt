/*
 * Click action for the kindergarten payment reminder. It records the view time keyed by
 * kindergarten id and payment record id, sets the exit type to the payment reminder, opens the URL
 * in a web page, and then calls initShowExpriedCloseIcon on the fragment.
 */
package com.obviro.teacher.home.book

import android.content.Context
import android.os.Message
import com.obviro.library.api.fragment.TeacherFragment
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.utils.DateUtil

internal class KindergartenPaymentRemindAction1(
        private val productVersion: TeacherFragment.CurrentProductVersion,
        private val url: String,
        private val context: Context,
        private val msg: Message,
        private val fragment: BookFragment) : () -> Unit {
    override fun invoke() {
        // Missing kindergarten or payment record ids are saved as empty strings rather than
        // skipping the save.
        UserConfig.saveKindPaymentH5ViewTime(UserManager.kindId
                ?: "",
                productVersion.paymentRecordId() ?: "",
                DateUtil.getCurrentTime())
        fragment.mHomeTrack?.exitType = "paymentRemind"
        WebActivity.start(context, url)
        fragment.initShowExpriedCloseIcon()
    }

}
