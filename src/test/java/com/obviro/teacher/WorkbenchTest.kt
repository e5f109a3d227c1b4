package com.obviro.teacher

import android.webkit.WebView
import com.obviro.library.Prefs
import org.robolectric.Shadows.shadowOf

/** A test of a screen that a teacher reaches from the workbench. */
abstract class WorkbenchTest : AppTest() {

    /**
     * What a page does through the JS bridge ("kid17") that its screen hands the web view. Robolectric's WebView
     * runs no JavaScript, so the page's call is made on that object.
     */
    protected fun callBridge(method: String, json: String) {
        val bridge = shadowOf(top().findViewById<WebView>(R.id.web_view)).getJavascriptInterface("kid17")
        bridge.javaClass.getMethod(method, String::class.java).invoke(bridge, json)
        settle()
    }

    /** What the workbench stores when it has loaded the seed teacher's kindergarten, class and term. */
    protected fun workbenchLoaded() {
        Prefs.put("kind_id", "2001")
        Prefs.put("class_id", "3001")
        Prefs.put("current_term_id", "5001")
    }
}
