package com.obviro.teacher

import android.webkit.WebView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.obviro.library.Prefs
import com.squareup.leakcanary.internal.LeakCanaryInternals
import org.junit.Before
import org.robolectric.Shadows.shadowOf

/** A test of a screen that a teacher reaches from the workbench, with the SDKs started anew for each test. */
abstract class WorkbenchTest : AppTest() {

    /**
     * ARouter finds its routes by scanning the APK's dex files, which a Robolectric run has none of: its own
     * route tables are registered as that scan would register them.
     */
    @Before
    fun registerRoutes() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        listOf("Root", "Providers").forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it\$\$arouterapi") }
    }

    /** LeakCanary installs once per process, and every test starts the app's SDKs again in this one. */
    @Before
    fun forgetLeakWatcher() {
        LeakCanaryInternals.installedRefWatcher = null
    }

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
