package com.obviro.teacher

import com.obviro.teacher.home.youzan.YouzanActivity
import com.tencent.smtt.sdk.CookieManager
import com.youzan.androidsdkx5.YouzanBrowser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J34 points mall: the mall page opens logged in as the teacher. */
class MallTest : WorkbenchTest() {

    @Test
    fun theMallOpensWithTheTeachersMallSession() {
        loggedIn()
        workbenchLoaded()
        val url = System.getProperty("obviro.server") + "/mobile/#/mall"
        start(YouzanActivity.newIntent(app, url))
        val browser = top().findViewById<YouzanBrowser>(R.id.youzan_browser)
        assertEquals(url, browser.url)
        assertTrue(waitFor({ CookieManager.getInstance().getCookie(url)?.contains("teacher-1001") == true }))
    }
}
