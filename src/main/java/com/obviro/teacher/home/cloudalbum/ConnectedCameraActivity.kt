/*
 * Shows a connected camera's firmware version, device IDs and album binding, and lets the user
 * disconnect it, change its Wi-Fi, bind it or upgrade its firmware. Loading is a chain run through
 * the presenter: status info, then device info, then binding status, each callback starting the
 * next request. The upgrade runs the same way: create a folder, fetch the firmware URL, download
 * the file, upload it, then disconnect once the restart succeeds. The IDs that onDeviceInfo writes
 * into the views are later compared in onBindingStatus, so both callbacks depend on the same text
 * views.
 */
package com.obviro.teacher.home.cloudalbum

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.base.DownloadDataListener
import com.obviro.teacher.components.data.camera.BindingValidData
import com.obviro.teacher.components.data.camera.DeviceResponse
import com.obviro.teacher.components.data.camera.FunctionResponse
import com.obviro.teacher.components.utils.FileUtils
import com.obviro.teacher.components.utils.setClick
import java.io.File

class ConnectedCameraActivity : BaseActivity(), CloudAlbumContract.IView {

    private val mCloudAlbumPresenter by lazy { CloudAlbumPresenter(CloudAlbumModel) }
    /**
     * Both start empty but are replaced in onCreate by getStringExtra, which yields null when the
     * extra is absent; later uses therefore null-check or fall back to an empty string.
     */
    private var snCode: String? = ""
    private var ssId: String? = ""

    companion object {
        /**
         * The four extra keys written here must match the ones read in onCreate and
         * onBindingStatus; a null context silently starts nothing.
         */
        fun start(
            context: Context?, snCode: String, ssId: String,
            clazzId: String, folderId: String,
        ) {
            Intent(context, ConnectedCameraActivity::class.java).apply {
                putExtra("snCode", snCode)
                putExtra("ssId", ssId)
                putExtra("clazzId", clazzId)
                putExtra("folderId", folderId)
            }.also {
                context?.startActivity(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connected_camera)
        snCode = intent.getStringExtra("snCode")
        ssId = intent.getStringExtra("ssId")
        // The view is attached before the first request so that the status callback has a view to
        // reach; detachView in onDestroy ends this pairing.
        mCloudAlbumPresenter.attachView(this)
        mCloudAlbumPresenter.getStatusInfo()
        initListener()
    }

    private fun loadBindingStatus() {
        mCloudAlbumPresenter.getBindingStatus(snCode ?: "")
    }

    /**
     * A null data or null valid shows only the not-bound layout; otherwise the bound layout is
     * shown with a message saying whether the album given at launch is the one bound.
     */
    override fun onBindingStatus(data: BindingValidData?) {
        val clazzId = intent.getStringExtra("clazzId")
        val folderId = intent.getStringExtra("folderId")
        val valid = data?.valid
        if (valid == null) {
            findViewById<LinearLayout>(R.id.ll_bound).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_not_bound).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_bound).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_not_bound).visibility = View.GONE
            // The label names the album kind: the first label when clazzId is non-blank, the
            // second when only folderId is, otherwise empty.
            val floClazz = when {
                clazzId.isNullOrBlank().not() -> "班级"
                folderId.isNullOrBlank().not() -> "园所"
                else -> ""
            }
            val needBindingClazz = clazzId.isNullOrBlank()
            // Bound means the launch ID equals both the server's ID and the ID displayed from
            // device info. For example, clazzId "12", clazz_id 12 and tv_clazz_id "12" give true;
            // a displayed "-" never matches, so the folder check is tried next.
            val isBound = if (!needBindingClazz && clazzId == valid.clazz_id?.toString()
                && clazzId == findViewById<TextView>(R.id.tv_clazz_id).text.toString()
            ) true else !folderId.isNullOrBlank() && folderId == valid.camera_folder_id?.toString()
                    && folderId == findViewById<TextView>(R.id.tv_album_id).text.toString()
            if (isBound) {
                findViewById<TextView>(R.id.tv_bound).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_bound).text = getString(R.string.camera_bound_current_album, floClazz)
            } else {
                findViewById<TextView>(R.id.tv_not_bound).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_not_bound).text = getString(R.string.camera_not_bound_current_album, floClazz)
            }
        }
    }

    private fun initListener() {
        findViewById<SquareImageView>(R.id.finish_page).setClick { finish() }
        findViewById<TextView>(R.id.tv_disconnect).setClick { disconnectCamera() }

        findViewById<LinearLayout>(R.id.ll_change_wifi).setClick {
            // Both values are only null-checked here; the fallbacks inside cannot actually be
            // reached.
            snCode?.let {
                ssId?.let {
                    WifiActivity.start(this, snCode ?: "", "2", ssId ?: "", true)
                }
            }
        }
        findViewById<LinearLayout>(R.id.ll_upgrade).setClick {
            mCloudAlbumPresenter.createFWFolder() // 创建文件夹
        }
        findViewById<TextView>(R.id.tv_bind).setClick {
            // The bind request goes out as an event keyed "sncode" and "ssid" (lower case, unlike
            // the intent extras), and this screen closes.
            val msg = Message.obtain(null, Events.GO_BIND_CAMERA)
            msg.data.putString("sncode", snCode)
            msg.data.putString("ssid", ssId)
            EventManager.publishEvent(msg)
            finish()
        }
        findViewById<TextView>(R.id.tv_disconnect_1).setClick { disconnectCamera() }
    }

    override fun onRefresh(refreshing: Boolean) {
    }

    /**
     * Second step of the upgrade chain; on failure the chain stops with a toast.
     */
    override fun onCreateFWFolder(result: Boolean) {
        if (result) {
            mCloudAlbumPresenter.getFirmwaresUrl() // 获取最新版本固件URL
        } else {
            ToastUtils.toast(getString(R.string.create_folder_fail))
        }
    }

    // 获取相机状态, 用来获取当前固件版本号
    override fun onStatusInfo(result: FunctionResponse?) {
        // Device info is requested whether or not the status was usable, so the loading chain
        // always continues.
        mCloudAlbumPresenter.getDeviceInfo()
        // The version sits at index 2, so fewer than three entries leave the version text
        // unchanged.
        if (result != null && result.strings.size >= 3) {
            findViewById<TextView>(R.id.tv_cur_version).text =
                getString(R.string.current_version_camera, result.strings[2])
        }
    }

    override fun onDeviceInfo(result: DeviceResponse?) {
        loadBindingStatus()
        if (result != null) {
            val sn = result.sn
            findViewById<TextView>(R.id.tv_sn_code).text = sn
            // A blank value or the literal text "null" is shown as "-", which is what
            // onBindingStatus then compares against.
            if(result.folderID.isNullOrBlank() || result.folderID == "null") {
                findViewById<TextView>(R.id.tv_album_id).text = "-"
            } else {
                findViewById<TextView>(R.id.tv_album_id).text = result.folderID
            }
            if (result.classID.isNullOrBlank() || result.classID == "null") {
                findViewById<TextView>(R.id.tv_clazz_id).text = "-"
            } else {
                findViewById<TextView>(R.id.tv_clazz_id).text = result.classID
            }
            // Missing kindergarten or teacher IDs leave whatever text the layout already holds.
            result.kindergartenID?.let {
                findViewById<TextView>(R.id.tv_kindergarten_id).text = it
            }

            result.teacherID?.let {
                findViewById<TextView>(R.id.tv_teacher_id).text = it
            }
        }
    }

    // 获取固件下载链接
    override fun onFirmwaresUrl(data: String?) {
        if (data.isNullOrBlank()) {
            ToastUtils.toast(getString(R.string.get_firmwares_url_fail))
        } else {
            val uri = Uri.parse(data)
            // Only the last path segment's bare name is kept, and "." or ".." become empty; for
            // example "/fw/cam.bin" gives "cam.bin".
            val fileName = File(uri.lastPathSegment ?: "").name.takeUnless { it == "." || it == ".." } ?: ""
            ToastUtils.toast(getString(R.string.downloading_new_firmwares))
            FileUtils.downloadCameraFwFile(this, data, fileName, object: DownloadDataListener<Boolean> {
                override fun onComplete(result: Boolean, data: Any?) {
                    // Only a successful result that carries a File moves on to the upload;
                    // anything else shows the download-failed toast.
                    if (result && data is File) {
                        ToastUtils.toast(getString(R.string.uploading_new_firmwares))
                        mCloudAlbumPresenter.uploadFile(data)
                    } else {
                        ToastUtils.toast(getString(R.string.download_fail))
                    }
                }
            })
        }
    }

    override fun onUploadFail() {
        ToastUtils.toast(getString(R.string.upload_firmwares_fail))
    }

    /**
     * A successful restart ends the upgrade by disconnecting and closing this screen.
     */
    override fun onRestartUpgrade(result: Boolean) {
        if (result) {
            mCloudAlbumPresenter.disconnect()
            finish()
        } else {
            ToastUtils.toast(getString(R.string.restart_upgrade_firmwares_fail))
        }
    }

    private fun disconnectCamera() {
        mCloudAlbumPresenter.disconnect()
    }

    override fun onDisconnect(success: Boolean) {
        if (success) {
            finish()
        } else {
            ToastUtils.toast(getString(R.string.disconnect_camera_fail))
        }
    }

    override fun onNewEvent(msg: Message) {
        // Only the close event is handled; any other event is ignored.
        when (msg.what) {
            Events.CLOSE_CONNECTED_CAMERA -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mCloudAlbumPresenter.detachView()
    }
}
