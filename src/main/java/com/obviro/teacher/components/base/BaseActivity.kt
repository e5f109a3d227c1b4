/*
 * Base activity that subclasses extend for shared lifecycle work. It locks portrait orientation
 * and registers with EventManager in onCreate and unregisters in onDestroy. It clears the app's
 * notifications on create, and pauses or resumes Glide and analytics with the activity. Permission
 * results go to EasyPermissions, which calls back into onPermissionsGranted or
 * onPermissionsDenied. It also offers a density rescale to a 360dp-wide screen and keyboard
 * helpers.
 */
package com.obviro.teacher.components.base

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentCallbacks
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Message
import android.util.DisplayMetrics
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.espresso.IdlingResource
import com.bumptech.glide.Glide
import com.obviro.library.events.EventManager
import com.obviro.library.events.Observer
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.EspressoIdlingResource
import com.umeng.analytics.MobclickAgent
import org.jetbrains.anko.windowManager
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Activity基类，统一做页面的状态的处理
 */
abstract class BaseActivity: AppCompatActivity(), EasyPermissions.PermissionCallbacks, Observer {

    /**
     * Request codes 13001 to 13005 are shared by all subclasses; onPermissionsDenied picks its
     * dialog text by matching them.
     */
    companion object {
        const val DISPLAY_MODE_HEAD = 0
        const val DISPLAY_MODE_NUMBER = 1
        const val CHOOSE_IMAGE = 13001
        const val SAVE_IMAGE = 13002
        const val SAVE_FILE = 13003
        const val PICK_CLOUD_MEDIA = 13004
        const val EVALUATION_REQUEST_AUDIO = 13005

        /**
         * Zero means the device's original density has not been captured yet; setCustomDensity
         * uses this as its first-call check.
         */
        private var sNonCompatDensity = 0f

        private var sNonCompatScaledDensity = 0f

        // 按 360dp 屏宽重新计算 density
        protected fun setCustomDensity(activity: BaseActivity, app: Application) {
            val appDisplayMetrics = app.resources.displayMetrics
            // Only the first call saves the untouched density and scaled density and registers the
            // font-scale listener, so later calls never capture already-rewritten values.
            if (sNonCompatDensity == 0f) {
                sNonCompatDensity = appDisplayMetrics.density
                sNonCompatScaledDensity = appDisplayMetrics.scaledDensity
                app.registerComponentCallbacks(object : ComponentCallbacks {
                    override fun onConfigurationChanged(newConfig: Configuration) {
                        if (newConfig.fontScale > 0)
                            // Refreshes the saved scaled density from the app's current metrics
                            // when the font scale changes, so the next rescale picks up the new
                            // text size.
                            sNonCompatScaledDensity = app.resources.displayMetrics.scaledDensity
                    }
                    override fun onLowMemory() {}
                })
            }
            // Example: 1080px wide gives 1080/360 = 3.0 density. With an original 2.75 density and
            // 3.025 scaled density (ratio 1.1), scaled density becomes 3.3 and densityDpi becomes
            // 480.
            val targetDensity = appDisplayMetrics.widthPixels / 360f
            val targetScaledDensity = targetDensity * (sNonCompatScaledDensity / sNonCompatDensity)
            val targetDensityDpi = (160 * targetDensity).toInt()
            appDisplayMetrics.density = targetDensity
            appDisplayMetrics.scaledDensity = targetScaledDensity
            appDisplayMetrics.densityDpi = targetDensityDpi
            // Both app and activity metrics are overwritten, because views inflate from the
            // activity's resources while other code may read the application's.
            val activityDisplayMetrics = activity.resources.displayMetrics
            activityDisplayMetrics.density = targetDensity
            activityDisplayMetrics.scaledDensity = targetScaledDensity
            activityDisplayMetrics.densityDpi = targetDensityDpi
        }
    }

    /**
     * Computed on first access from the default display's real metrics and then cached for this
     * activity's lifetime.
     */
    protected val mScreenWidth: Int by lazy {
        val displayMetrics = DisplayMetrics()
        App.instance.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        displayMetrics.widthPixels
    }

    protected val mScreenHeight: Int by lazy {
        val displayMetrics = DisplayMetrics()
        App.instance.windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        displayMetrics.heightPixels
    }

    /**
     * Runs on every construction, before onCreate, so vector resources are enabled before any
     * layout is inflated.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置了竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Subscribes this activity so onNewEvent receives messages; the matching unregister in
        // onDestroy keeps a destroyed activity from staying registered.
        EventManager.register(this)
        //将通知栏消息取消
        (getSystemService(Service.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventManager.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        Glide.with(this).resumeRequests()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        Glide.with(this).pauseRequests()
        MobclickAgent.onPause(this)
    }

    /**
     * Forwards results to EasyPermissions, which calls onPermissionsGranted or onPermissionsDenied
     * on this activity.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Starts with a generic rationale that the request code may replace below.
        val builder = AppSettingsDialog.Builder(this)
                .setTitle(getString(R.string.permission_denied))
                .setRationale(getString(R.string.permission_denied_rationale))
                .setPositiveButton(getString(R.string.go_to_set_permission))
                .setNegativeButton(getString(R.string.deny_permission))
        // SAVE_FILE, PICK_CLOUD_MEDIA and unknown codes keep the generic text. Only
        // EVALUATION_REQUEST_AUDIO also changes the buttons and sets the request code on the
        // dialog.
        when(requestCode){
            CHOOSE_IMAGE -> builder.setRationale(getString(R.string.request_read_and_camera_permission))
            SAVE_IMAGE -> builder.setRationale(getString(R.string.request_write_permission))
            EVALUATION_REQUEST_AUDIO -> builder.setRationale(getString(R.string.evaluation_record_permission))
                    .setPositiveButton(getString(R.string.go_open))
                    .setNegativeButton(getString(R.string.not_open))
                    .setRequestCode(requestCode)
        }
        builder.build()
                .show()
    }

    /**
     * No-op by default; subclasses override it to react to EventManager messages.
     */
    override fun onNewEvent(msg: Message) {
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    /**
     * Exposes the shared counting idling resource so Espresso tests can wait for background work.
     */
    fun getCountingIdlingResource(): IdlingResource {
        return EspressoIdlingResource.countingIdlingResource
    }

    /**
     * 隐藏键盘
     */
    open fun hideKeyBoard() {
        // Does nothing if no view has focus, because the window token comes from the focused view.
        val v = currentFocus
        if (v != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * 显示键盘
     */
    protected open fun showKeyBoard() {
        // Needs a focused view to target, so nothing is shown without one.
        val v = currentFocus
        if (v != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(v, 0)
        }
    }
}
