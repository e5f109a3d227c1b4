/*
 * Gives fragments the same event-bus registration and EasyPermissions handling as the activity
 * base. It also adds a HomeListener through which the host hears about FAB visibility, the
 * onNoKids case for each tab, and whether a load succeeded.
 */
package com.bridelin.teacher.compontents.base

import android.os.Bundle
import android.os.Message
import android.support.v4.app.Fragment

import com.bridelin.teacher.compontents.events.EventManager
import com.bridelin.teacher.compontents.events.Observer
import com.bridelin.teacher.compontents.utils.LogUtils

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseFragment : Fragment(), Observer, EasyPermissions.PermissionCallbacks {
    var mHomeListener: HomeListener? = null
        /**
         * Other classes can read this, but only setHomeListener changes it, and it stays null
         * until then, so every read needs a null check.
         */
        protected set

    fun setHomeListener(listener: HomeListener) {
        mHomeListener = listener
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>?) {
        LogUtils.d("" + requestCode)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>?) {
        // 未授权
        val builder = AppSettingsDialog.Builder(this)
                .setTitle("权限被拒绝")
                .setPositiveButton("前往授权")
                .setNegativeButton("残忍拒绝")
        // Unlike the activity, this sets no rationale for any request code.
        builder.build().show()
    }

    override fun onNewEvent(msg: Message) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventManager.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventManager.unregister(this)
    }

    /**
     * Does not call super, so only EasyPermissions receives the result and then calls
     * onPermissionsGranted or onPermissionsDenied on this fragment.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // 结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Returns false by default; subclasses override it to report scrollable content.
     */
    open fun getScrollable(): Boolean {
        return false
    }

    interface HomeListener {
        fun shouldShowFAB(shouldShow: Boolean)
        fun onNoKids(tabType: TabType)
        fun loadFinish(current: BaseFragment, isSuccess: Boolean)
    }

    enum class TabType {
        FEED, NOTICE
    }
}
