/*
 * Sends the current user's auth data to the home_data_report web view. It serializes
 * GrowthBookToWebData with Gson and passes the JSON to the page's kid17_sendUserAuth function.
 */
package com.obviro.teacher.home.book

import com.google.gson.Gson
import com.obviro.library.business.UserManager
import com.obviro.library.web.LollipopWebView
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.data.GrowthBookToWebData
import com.obviro.teacher.components.utils.getVersionCode

internal class WebCreatedTask(private val jsInterface: BookFragment.JSToAndroidInterface) : Runnable {
    override fun run() {
        // Token, kindergarten id and user id are required, and checkNotNull throws
        // IllegalStateException if any is null; class, grade, term and role fall back to empty
        // strings.
        val data = GrowthBookToWebData(
            checkNotNull(UserManager.userToken),
            checkNotNull(UserManager.kindId), checkNotNull(UserManager.userId),
            UserManager.clazzId ?:  "",
            UserManager.gradeId ?:  "",
            UserManager.termId ?:  "",
            "tapp",
            "${App.instance.getVersionCode()}",
            role = UserManager.currentKind?.loginRole()?.rawValue() ?:  ""
        )
        // The JSON is placed directly as the JavaScript argument, so the page receives an object
        // literal.
        val json = Gson().toJson(data)
        // The fragment's view must exist; if the web view is not found, the safe call skips
        // loading.
        val webView = jsInterface.fragment.getView()!!.findViewById<LollipopWebView>(R.id.home_data_report)
        webView?.loadUrl("javascript:kid17_sendUserAuth($json)")
    }
}
