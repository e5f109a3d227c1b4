/*
 * Runnable that, once the web page exists, collects the signed-in teacher's identity together with
 * the activity's class, grade, term and student ids. It packs them into a GrowthBookToWebData
 * object, serializes it with Gson and passes it to the page by loading a javascript: URL that
 * calls kid17_sendUserAuth. It reads shared state from UserManager and from the activity behind
 * the given JS interface.
 */
package com.obviro.teacher.components.base

import com.google.gson.Gson
import com.obviro.library.business.UserManager
import com.obviro.library.web.LollipopWebView
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.data.GrowthBookToWebData
import com.obviro.teacher.components.utils.getSha1Value
import com.obviro.teacher.components.utils.getVersionCode

/**
 * Name: SendUserAuthTask
 * Description: web页面创建后调用，向web发送用户授权信息
 */
internal class SendUserAuthTask(private val jsInterface: WebActivity.JSToAndroidInterface) : Runnable{
    override fun run() {
        // Returns before reading anything when isOpenedPage() is false, so no script is loaded in
        // that case.
        if (!jsInterface.activity.isOpenedPage()) return
        /**
         * userToken String 当前教师token
         * clientId String 学校的clientId
         * userId String 当前用户ID
         * classId String 班级ID
         * gradeId String 年级ID
         * termId String 学期ID
         * ua String 区分h5 or tapp 或 app
         * appVersion  String APP版本号   versionCode
         * schoolYearId    String
         * opkId   String 学生ID
         * role    String
         */
        val userToken = UserManager.userToken
        val clientId = jsInterface.activity.kindId
        val userId = UserManager.userId
        val classId = jsInterface.activity.clazzId
        val gradeId = jsInterface.activity.gradeId
        // UserManager's termId is sent as termId, while the activity's termId is sent as
        // currentTermId.
        val termId = UserManager.termId ?: ""
        val schoolYearId = jsInterface.activity.termId
        val opkId = jsInterface.activity.studentId
        val role = UserManager.kindLoginRole ?: ""
        val ua = "tapp"
        val appVersion = App.instance.getVersionCode()
        var webTransparentBar = 0
        var sign : String? = null
        // A URL containing transparentBar=true gives navBarHeight 56; any other URL, or a null
        // URL, gives 0.
        if (jsInterface.activity.url?.contains("transparentBar=true") == true){
            webTransparentBar = 56
        }
        // Seconds since the epoch; the same value is hashed and sent as timestamp, so the page
        // receives exactly the number that was signed.
        val date = (System.currentTimeMillis() / 1000)
        // A key is made only for a non-blank student id; e.g. opkId "s1", schoolYearId "t2", date
        // 100 hash "s1t2100" followed by the constant suffix. With a blank id the key stays null.
        if (opkId.isNotBlank()){
            val s = opkId + schoolYearId + date.toString() + "SIGN_SALT_PLACEHOLDER"
            sign = s.getSha1Value()
        }
        // Null values from UserManager and kindId fall back to empty strings.
        val map = GrowthBookToWebData(
            token = userToken ?: "",
            kindergartenId = clientId ?: "",
            userId = userId ?: "",
            classId = classId,
            gradeId = gradeId,
            termId = termId,
            client = ua,
            appVersion = appVersion.toString(),
            currentTermId = schoolYearId,
            studentId = opkId,
            role = role,
            navBarHeight = webTransparentBar.toString(),
            key = sign,
            timestamp = date.toString()
        )
        val data = Gson().toJson(map)
        // The JSON object is written straight in as the function argument; if no web_view is
        // found, nothing is sent.
        jsInterface.activity.findViewById<LollipopWebView>(R.id.web_view)?.loadUrl("javascript:kid17_sendUserAuth($data)")
    }
}
