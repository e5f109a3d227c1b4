// Stand-in for the toolargetool library's entry point (object TooLargeTool, not in the project):
// logs the size of every bundle an activity saves, measured by the project's sizeTreeFromBundle.
package com.gu.toolargetool

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

object TooLargeTool {

    private const val TAG = "TooLargeTool"

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            val tree = sizeTreeFromBundle(outState)
            Log.d(TAG, "${activity.javaClass.simpleName}.onSaveInstanceState wrote: ${tree.label} ${tree.size} bytes" +
                    tree.children.joinToString("") { "\n* ${it.label} = ${it.size} bytes" })
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    private var application: Application? = null

    fun startLogging(application: Application) {
        if (this.application !== application) {
            this.application = application
            application.registerActivityLifecycleCallbacks(callbacks)
        }
    }
}
