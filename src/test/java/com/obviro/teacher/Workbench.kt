package com.obviro.teacher

import com.alibaba.android.arouter.core.LogisticsCenter
import com.obviro.library.Prefs
import com.squareup.leakcanary.internal.LeakCanaryInternals
import org.junit.Before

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

    protected fun dump(v: android.view.View = top().window.decorView, d: Int = 0) {
        val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        println("DUMP " + "  ".repeat(d) + v.javaClass.simpleName + " " + id + " " + v.width + "x" + v.height + " vis=" + v.visibility +
                ((v as? androidx.recyclerview.widget.RecyclerView)?.let { " items=" + it.adapter?.itemCount + " children=" + it.childCount } ?: "") +
                ((v as? android.widget.TextView)?.let { " '" + it.text + "'" } ?: ""))
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1)
    }

    /** What the workbench stores when it has loaded the seed teacher's kindergarten, class and term. */
    protected fun workbenchLoaded() {
        Prefs.put("kind_id", "2001")
        Prefs.put("class_id", "3001")
        Prefs.put("current_term_id", "5001")
    }
}
