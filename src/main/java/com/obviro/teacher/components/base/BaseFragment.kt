/*
 * Base fragment that registers with EventManager in onCreate and unregisters in onDestroy. It
 * pauses Glide requests while paused and resumes them on resume. It tracks visibility from
 * setUserVisibleHint and keeps an optional HomeListener. It gives FragmentCallback defaults of no
 * toolbar action and a shown divider. Permission results are passed to EasyPermissions.
 */
package com.obviro.teacher.components.base

import android.os.Bundle
import android.os.Message
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.obviro.library.events.EventManager
import com.obviro.library.events.Observer
import com.obviro.library.utils.LogUtils
import com.obviro.teacher.App
import pub.devrel.easypermissions.EasyPermissions

/**
 *Fragment 基类，统一处理状态
 */
abstract class BaseFragment : Fragment(), Observer,
        EasyPermissions.PermissionCallbacks, FragmentCallback {

    /**
     * Read once from the application's resources and then cached.
     */
    protected val mScreenWidth: Int by lazy {
        App.instance.resources.displayMetrics.widthPixels
    }

    /**
     * Null until setHomeListener is called, so callers must null-check before use.
     */
    protected var mHomeListener: HomeListener? = null

    /**
     * Mirrors the last value passed to setUserVisibleHint; false until the first call.
     */
    protected var mCurrentVisible = false

    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        LogUtils.d((requestCode).toString())
    }

    override fun onNewEvent(msg: Message) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventManager.register(this)
    }

    override fun getActionText(): String {
        return ""
    }

    override fun onActionClick() {}

    override fun showAction(): Boolean {
        return false
    }

    override fun showToolBarDivider(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        Glide.with(this).resumeRequests()
    }

    override fun onPause() {
        super.onPause()
        Glide.with(this).pauseRequests()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventManager.unregister(this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    /**
     * Passes results straight to EasyPermissions so the fragment's own granted or denied callbacks
     * run.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mCurrentVisible = isVisibleToUser
    }

    fun setHomeListener(listener: HomeListener) {
        mHomeListener = listener
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Default returns false; subclasses override it to consume key events.
     */
    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    interface HomeListener {
        fun setPoints(position: Int, count: Int)

        fun onEmptyClazzChanged(isEmptyClazz: Boolean)

        fun hideOfflineTip()
    }

}
