/*
 * An Application subclass that publishes itself as a global instance, starts ARouter and tracks
 * which activities are currently resumed. In onCreate, the instance is assigned before
 * ARouter.init and the lifecycle callbacks are registered, so code reached from those steps can
 * already read it. Each activity gets a weak reference when it resumes, and that reference is
 * removed when the activity stops. isAppOnForeground reports whether any reference is still
 * tracked.
 */
package com.obviro.library

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import java.lang.ref.WeakReference
import java.util.HashSet
import kotlin.properties.Delegates

open class LibApplication : Application() {

    companion object {
        /**
         * Delegates.notNull makes any read before onCreate assigns it throw IllegalStateException.
         */
        var instance: LibApplication by Delegates.notNull()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        initARouter()
        registerLifecycleCallbacks()
    }

    private fun initARouter() {
        ARouter.init(this)
    }

    /**
     * WeakReference does not override equals, so the set cannot spot two references to the same
     * activity; both callbacks find entries by scanning and comparing get() instead.
     */
    private val mFocusActivities = HashSet<WeakReference<Activity>>()

    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStopped(activity: Activity) {
                // Only the first match is removed, which is enough because onActivityResumed never
                // adds a second reference for the same activity.
                mFocusActivities.firstOrNull { it.get() == activity }?.let { mFocusActivities.remove(it) }
            }

            override fun onActivityResumed(activity: Activity) {
                if (mFocusActivities.firstOrNull { it.get() == activity } == null)
                    mFocusActivities.add(WeakReference(activity))
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }
        })
    }

    fun isAppOnForeground(): Boolean {
        // Returns true from any activity's resume until its matching stop, so switching between
        // two activities never drops the count to zero.
        return mFocusActivities.size > 0
    }
}
