/*
 * Gathers the current user's session and class details from UserManager, packs them into
 * EvaluationToWebData, serializes that with Gson and injects it into the activity's web view as a
 * JavaScript call. Token, kindergarten id and user id are required; the other fields fall back to
 * empty strings.
 */
package com.obviro.teacher.home.book.evaluation

import com.google.gson.Gson
import com.obviro.library.web.LollipopWebView
import com.obviro.library.business.UserManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.data.EvaluationToWebData
import com.obviro.teacher.components.utils.getVersionCode

/**
 * 发送用户信息
 */
internal class SendUserAuthRunnable(
    private val jsInterface: ThirdPartyInternalWebActivity.JSToAndroidInterface
) : Runnable {
    /**
     * Collects the signed-in user's details and hands them to the page by calling
     * kid17_sendUserAuth in the web view, only while it shows a page of the opened URL's host.
     */
    override fun run() {
        // Stops before reading any user data when the activity reports a page outside the opened
        // host.
        if (!jsInterface.activity.isOpenedPage()) return
        val token = UserManager.userToken
        val kindId = UserManager.kindId
        val userId = UserManager.userId
        val classId = UserManager.clazzId ?: ""
        val gradeID = UserManager.gradeId ?: ""
        val semesterId = UserManager.termId ?: ""
        val stageId = UserManager.termId ?: ""

        // Role stays empty when there is no current kind or it yields no role.
        val role = UserManager.currentKind?.loginRole()?.rawValue() ?: ""
        val systemType = "Android"
        val moduleType = "tapp"
        val version = App.instance.getVersionCode().toString()


        // checkNotNull throws IllegalStateException when token, kindId or userId is null, so
        // nothing reaches the page in that case.
        val userInfo = EvaluationToWebData(
            token = checkNotNull(token),
            kindergartenId = checkNotNull(kindId),
            userId = checkNotNull(userId),
            classId = classId,
            gradeId = gradeID,
            currentTermId = semesterId,
            termId = stageId,
            client = moduleType,
            appVersion = version,
            platform = systemType,
            role = role
        )


        val json = Gson().toJson(userInfo)
        // The JSON object is inlined as the call's argument; if the web_view id is not found, the
        // call is skipped silently.
        jsInterface.activity.findViewById<LollipopWebView>(R.id.web_view)?.loadUrl("javascript:kid17_sendUserAuth($json)")
    }
}
