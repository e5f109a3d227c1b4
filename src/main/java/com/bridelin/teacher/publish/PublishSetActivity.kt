/*
 * Shows a summary of the pending publish and lets the user send it, using the shared
 * PublishPresenter as its source of data. onCreate binds itself as the presenter's view, fills in
 * the image count, cover, title and content, and wires the toolbar. Tapping publish checks the
 * network first, and off Wi-Fi it asks the user how to upload. The presenter calls back into
 * publishFinish, which closes the screen with RESULT_OK only on success.
 */
package com.bridelin.teacher.publish

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.base.BaseActivity
import com.bridelin.teacher.compontents.data.Image
import com.bridelin.teacher.compontents.network.NetWork
import com.bridelin.teacher.compontents.utils.ToastUtils
import com.bridelin.teacher.compontents.utils.loadUrl
import com.bridelin.teacher.compontents.widgets.dialogs.ConfirmDialog
import com.bridelin.teacher.upload.UploadService
import kotlinx.android.synthetic.main.activity_set_publish.*

class PublishSetActivity : BaseActivity(), PublishContract.View {
    override var isActive: Boolean = false
    override var isWaiting: Boolean = false

    override fun onRefresh(refreshing: Boolean) {

    }

    // On failure the screen stays open and a no-network toast is shown, so the user can tap
    // publish again.
    override fun publishFinish(result: Boolean) {
        isWaiting = false
        if (result) {
            setResult(RESULT_OK)
            finish()
        } else {
            // 提示网络错误
            ToastUtils.toast(getString(R.string.no_network_tip))
        }
    }

    override lateinit var presenter: PublishContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_publish)
        presenter = PublishPresenter.instance
        // The view must be bound before initTitle, because publish can call back into
        // publishFinish on this view.
        presenter.view = this
        initTitle()
        initData()
    }

    private fun initData() {
        images_count.text = getString(R.string.images_count_str, presenter.getImages().size)
        // The image list must hold at least one element and the first must be an Image. An empty
        // list makes get(0) throw, and any other type fails the cast.
        val face = presenter.getImages().get(0) as Image
        images_face.loadUrl(this, face.path, 4f, rotation = face.rotation, centerCrop = true)
        publish_title.text = presenter.getTitle()
        publish_content.text = presenter.getContent()
    }

    private fun initTitle() {
        nav_icon.setOnClickListener {
            finish()
        }
        publish_action.setOnClickListener {
            // When checkNetwork() is false the tap does nothing and no message is shown.
            if (NetWork.checkNetwork()) {
                if (!NetWork.isWifiAvailable()) {
                    ConfirmDialog(activity = this)
                        .builder
                        .setMessage(getString(R.string.net_4g_upload_warn))
                        .setPositiveButton(R.string.confirm, DialogInterface.OnClickListener { dialog, which ->
                            dialog.dismiss()
                            // Confirming sets the UploadService flag and calls publish(true). The
                            // negative button calls publish(false), which leaves the flag
                            // untouched.
                            UploadService.allowUploadWithoutWiFi = true
                            presenter.publish(true)
                        }).setNegativeButton(R.string.auto_upload_wifi, DialogInterface.OnClickListener { dialog, which ->
                            dialog.dismiss()
                            presenter.publish(false)
                        })
                        .setCancelable(true).show()

                } else {
                    // On Wi-Fi publish(true) is used too, so the presenter also shows the
                    // not_delete_image toast here.
                    presenter.publish(true)
                }
            }
        }
        publish_options_view.setPresenter(presenter)
    }

    override fun onResume() {
        super.onResume()
        // The presenter is shared, so another screen may have bound itself in the meantime.
        // Binding again on resume routes publishFinish back to this activity.
        presenter.view = this
        publish_options_view.onResume()
    }

    companion object {
        /**
         * The caller receives RESULT_OK for this requestCode only after publishFinish(true).
         */
        fun actionStart(activity: android.app.Activity, requestCode: Int) {
            val intent = Intent(activity, PublishSetActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
