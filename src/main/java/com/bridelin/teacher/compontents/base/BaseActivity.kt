/*
 * Gives every screen a base activity that is locked to portrait and stays on the app event bus
 * from onCreate to onDestroy. It pauses and resumes Glide image loads and MobclickAgent analytics
 * together with the screen, and it passes permission results to EasyPermissions. A denied
 * permission leads to a dialog that offers the system settings, with a rationale chosen by request
 * code. Resources come from a default configuration, so device settings such as font scale do not
 * resize the app's text.
 */
package com.bridelin.teacher.compontents.base

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Message
import android.support.v7.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.umeng.analytics.MobclickAgent
import com.bridelin.teacher.compontents.events.EventManager
import com.bridelin.teacher.compontents.events.Observer
import com.bridelin.teacher.compontents.utils.LogUtils

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

open class BaseActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks, Observer {
    companion object {
        // 请求码
        const val CHOOSE_IMAGE = 13001
        const val SAVE_IMAGE = 13002
        /**
         * Being lateinit, reading it before any code has assigned it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var AVATAR_PATH: String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Paired with the unregister call in onDestroy, so subclasses that override either method
        // must call super to keep the two calls balanced.
        EventManager.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventManager.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // 此处恢复 glide 加载
        Glide.with(this).resumeRequests()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        Glide.with(this).pauseRequests()
        MobclickAgent.onPause(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtils.d("请求码：" + requestCode)
        // 结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * EasyPermissions calls this on the activity after onRequestPermissionsResult forwards a
     * result in which permissions were refused.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>?) {
        val builder = AppSettingsDialog.Builder(this)
                .setTitle("权限被拒绝")
                .setPositiveButton("前往授权")
                .setNegativeButton("残忍拒绝")
        // Only CHOOSE_IMAGE and SAVE_IMAGE get a rationale; any other request code shows the
        // dialog without one set here.
        when (requestCode) {
            CHOOSE_IMAGE -> {
                builder.setRationale("需要您授予读取手机存储权限，否则无法正常使用哟～")
            }
            SAVE_IMAGE -> {
                builder.setRationale("需要您授予写入手机存储权限，否则无法保存哟~")
            }
        }
        builder.build().show()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>?) {
    }

    private var defaultResources: Resources? = null

    override fun getResources(): Resources {
        // Before a base context is attached there is nothing to build from, so the framework
        // resources are returned and nothing is cached.
        if (baseContext == null) return super.getResources()
        if (defaultResources == null) {
            val configuration = Configuration()
            configuration.setToDefaults()
            // This is built only once for the activity's lifetime; later configuration changes do
            // not rebuild it.
            defaultResources = createConfigurationContext(configuration).resources
        }
        return defaultResources!!
    }

    override fun onNewEvent(msg: Message) {
    }
}
