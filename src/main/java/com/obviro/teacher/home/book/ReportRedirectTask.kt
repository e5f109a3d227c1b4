/*
 * Opens the report page for the current user, kindergarten and class in WebActivity, passing the
 * negation of inClazzRange to Config.getReportUrl.
 */
package com.obviro.teacher.home.book

import com.obviro.library.api.Config
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.teacher.components.base.WebActivity

internal class ReportRedirectTask(private val jsInterface: BookFragment.JSToAndroidInterface) : Runnable {
    override fun run() {
        // Missing ids become empty strings, so a URL is still built.
        val userId = UserManager.userId ?:  ""
        val kindId = UserManager.kindId ?:  ""
        val classId = UserManager.clazzId ?:  ""
        val url = Config.getReportUrl(userId, kindId, classId, !UserConfig.inClazzRange)
        jsInterface.fragment.mHomeTrack?.exitType = "reportDetail"
        val context = jsInterface.fragment.context
        // When the fragment is detached, the exit type is still set but no page opens.
        if (context != null) {
            WebActivity.start(context, url)
        }
    }
}
