package com.obviro.teacher

import com.obviro.library.Prefs
import com.obviro.library.api.type.DocumentEnum
import com.obviro.teacher.home.youzan.YouzanActivity
import com.tencent.smtt.sdk.CookieManager
import com.youzan.androidsdkx5.YouzanBrowser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J34 points mall: the mine tab's mall card opens the mall page logged in as the teacher. */
class MallTest : WorkbenchTest() {

    @Test
    fun theMineTabsMallCardOpensTheMallWithTheTeachersMallSession() {
        home()
        closeHomePopups()
        tapText(app.getString(R.string.start_home_tab_mine))
        // The home keeps the documents' addresses once it has loaded the kindergarten; the card shows with the clovers.
        assertTrue(waitFor({ Prefs.getString(DocumentEnum.POINTS_MALL.toString()) != null }))
        assertTrue(waitFor({ shown("shop_small_card_view") != null }))
        tap("shop_small_card_view")
        assertTrue(waitForActivity(YouzanActivity::class.java))
        val url = System.getProperty("obviro.server") + "/mobile/#/mall"
        val browser = top().findViewById<YouzanBrowser>(R.id.youzan_browser)
        assertEquals(url, browser.url)
        assertTrue(waitFor({ CookieManager.getInstance().getCookie(url)?.contains("teacher-1001") == true }))
    }
}
