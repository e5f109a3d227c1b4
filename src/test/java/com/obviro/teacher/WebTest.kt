package com.obviro.teacher

import android.webkit.WebView
import com.obviro.teacher.browser.PlayVideoActivity
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.home.book.evaluation.ThirdPartyInternalWebActivity
import com.obviro.teacher.home.cloudtr.RtasrActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * J38 third-party pages, J39 web pages with the JS bridge. Robolectric's WebView runs no JavaScript,
 * so the page's calls are made on the bridge object the activity hands the page ("kid17").
 */
class WebTest : WorkbenchTest() {

    private fun bridge(): Any = shadowOf(top().findViewById<WebView>(R.id.web_view)).getJavascriptInterface("kid17")

    private fun call(method: String, json: String) {
        bridge().javaClass.getMethod(method, String::class.java).invoke(bridge(), json)
        settle()
    }

    @Test
    fun aWebPagePlaysAVideoThroughTheBridge() {
        loggedIn()
        workbenchLoaded()
        val url = System.getProperty("obviro.server") + "/mobile/#/help"
        start(WebActivity.newIntent(app, url))
        assertEquals(url, shadowOf(top().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        call("kid17_play_video", """{"url":"${System.getProperty("obviro.server")}/oss/kid17/seed/v.mp4"}""")
        assertTrue(waitForActivity(PlayVideoActivity::class.java))
    }

    @Test
    fun aThirdPartyPageStartsAVoiceTranscription() {
        loggedIn()
        workbenchLoaded()
        val url = System.getProperty("obviro.server") + "/mobile/#/evaluation"
        start(ThirdPartyInternalWebActivity.newIntent(app, url))
        assertEquals(url, shadowOf(top().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        call("kid17_cloudTrRecord", """{"id":"c1","title":"Morning talk"}""")
        // The recording screen opens under the comment's title.
        assertTrue(waitForActivity(RtasrActivity::class.java))
        assertTrue("Morning talk" in texts())
    }
}
