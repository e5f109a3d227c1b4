/*
 * Collects a Wi-Fi account name and password, keeps a short history of entered pairs in local
 * storage, and hands the pair with the user token to the presenter's configWifiInfo. The activity
 * is the presenter's view. onRefresh shows or hides a progress dialog, onConnectWifi branches on
 * the "type" extra, and onActivateCamera either closes another screen and disconnects, or opens
 * ConnectWifiActivity. The presenter is attached in onCreate and detached in onDestroy. Results
 * reach other screens as Message events published through EventManager.
 */
package com.obviro.teacher.home.cloudalbum

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obviro.library.ToastUtils
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.camera.WifiAccount
import com.obviro.teacher.components.diffCallbacks.AnyDiffCallback
import com.obviro.teacher.components.hawk.SpManager
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.NoChineseInputFilter
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.CustomDialogFragment
import com.obviro.teacher.components.widgets.dialogs.ProgressDialog
import kotlinx.android.synthetic.main.activity_wifi.*

class WifiActivity : BaseActivity(), CloudAlbumContract.IView {

    companion object {
        /**
         * Every argument travels as an intent extra read later: "type" picks the branch in
         * onConnectWifi and backEvent, "isReset" changes the button label and the activation
         * outcome, and "snCode" and "ssid" are forwarded in events or to the next screen.
         */
        fun start(context: Context?, snCode: String, type: String, ssid: String, isReset: Boolean? = false) {
            val intent = Intent(context, WifiActivity::class.java)
            intent.putExtra("snCode", snCode)
            intent.putExtra("ssid", ssid)
            intent.putExtra("type", type)
            intent.putExtra("isReset", isReset)
            context?.startActivity(intent)
        }
    }

    private val presenter by lazy { CloudAlbumPresenter(CloudAlbumModel) }
    private var mProgress: Dialog? = null

    // When true, the next button shows the sync text, and a successful activation closes the
    // connected-camera screen instead of opening ConnectWifiActivity.
    private var isReset = false

    // Saved history, oldest first, loaded from SpManager at start and shown in the bottom-sheet
    // list; saveWifiAccount rewrites it on each submit.
    var accountList = ArrayList<WifiAccount>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wifi)
        presenter.attachView(this)
        initView()
        initListener()
    }

    private fun initView() {
        val list = SpManager.getCameraWifiList()
        list?.let {
            accountList.addAll(it)
        }
        // The list link and its click handler are set up only here, so if the history was empty at
        // creation, accounts saved later in this session stay hidden until the activity is created
        // again.
        if (accountList.isEmpty()) {
            tv_wifi_list.visibility = View.GONE
        } else {
            tv_wifi_list.visibility = View.VISIBLE
            tv_wifi_list.setClick {
                showWifiDialog()
            }
        }
        // The account is capped at 28 characters and the password at 32.
        et_account.filters = arrayOf(NoChineseInputFilter(), InputFilter.LengthFilter(28))
        et_password.filters = arrayOf(NoChineseInputFilter(), InputFilter.LengthFilter(32))
        isReset = intent.getBooleanExtra("isReset", false)
        if (isReset) {
            tv_next.text = getString(R.string.sync_wifi)
        }
    }

    private fun showWifiDialog() {
        CustomDialogFragment.Builder.getInstance()
            .setCancelEnableOnTouchOutside(true)
            .setResId(R.layout.dialog_wifi_list)
            .setNoTitle(true)
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setAnimationId(R.anim.action_sheet_dialog_in)
            .setWidthPercentage(1.0f)
            .setOnRootViewReadyListener(object : CustomDialogFragment.OnRootViewReadyListener() {
                override fun rootView(view: View, savedInstanceState: Bundle?, dialog: DialogFragment) {
                    view.findViewById<ImageView>(R.id.iv_close).setClick {
                        dialog.dismiss()
                    }
                    val adapter = WifiAdapter(this@WifiActivity)
                    view.findViewById<RecyclerView>(R.id.rv_wifi)?.adapter = adapter
                    view.findViewById<RecyclerView>(R.id.rv_wifi)?.layoutManager = LinearLayoutManager(this@WifiActivity)
                    adapter.setItems(accountList, AnyDiffCallback(adapter.currentItems, accountList))
                    // Picking a row only fills both fields and closes the sheet; nothing is sent
                    // until the next button is tapped.
                    adapter.setOnItemClickListener(object : WifiAdapter.OnItemClickListener {
                        override fun onClick(item: WifiAccount) {
                            et_account.setText(item.account)
                            et_password.setText(item.password)
                            dialog.dismiss()
                        }
                    })
                }
            })
            .show(supportFragmentManager)
    }

    private fun initListener() {
        finish_page?.setClick {
            backEvent()
            finish()
        }
        tv_next?.setClick {
            // Blank fields are checked first, then length, so a 7-character password shows the
            // password rule and returns before anything is saved or sent.
            if (et_account.text.toString().isBlank() || et_password.text.toString()
                    .isBlank()
            ) {
                ToastUtils.toast(getString(R.string.input_wifi_account_password))
            } else {
                if (et_password.text.toString().length < 8) {
                    ToastUtils.toast(getString(R.string.wifi_password_rule))
                    return@setClick
                }
                // The pair is stored before the presenter is called, so it stays in history even
                // if the connection later fails.
                saveWifiAccount()
                presenter.configWifiInfo(
                    et_account.text.toString(),
                    et_password.text.toString(),
                    UserManager.userToken ?: ""
                )
            }
        }
    }

    private fun saveWifiAccount() {
        // The oldest entry is dropped before the duplicate check. With ten entries and a repeated
        // account, the count goes 10 → 9 → 8 → 9. With a new account, it goes 10 → 9 → 10.
        // Re-entering an account moves it to the end with the new password.
        if (accountList.size >= 10) {
            accountList.removeAt(0)
        }
        accountList.removeIf { it.account == et_account.text.toString() }
        accountList.add(WifiAccount(et_account.text.toString(), et_password.text.toString()))
        SpManager.saveCameraWifiList(accountList)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        super.onBackPressed()
        backEvent()
    }

    private fun backEvent() {
        // Only type "0" publishes INIT_ACTIVE_QRCODE; any other type leaves without an event.
        when (intent.getStringExtra("type")) {
            "0" -> {
                // event code for re-initialising the activation QR code
                val message = Message.obtain(null, Events.INIT_ACTIVE_QRCODE)
                EventManager.publishEvent(message)
            }
        }
    }

    override fun onRefresh(refreshing: Boolean) {
        // The dialog is built only when none exists. It is dropped on hide, so the next show
        // builds a fresh one.
        if (refreshing) {
            if (mProgress == null) {
                mProgress = ProgressDialog(this).builder.init().build()
            }
            mProgress?.show()
        } else {
            mProgress?.dismiss()
            mProgress = null
        }
    }

    override fun onConnectWifi(success: Boolean) {
        if (success) {
            // Type "2" goes on to activateCamera with "1", type "1" only shows a toast, and type
            // "0" publishes CAMERA_INIT_ACTIVE and closes. Other values do nothing.
            when (intent.getStringExtra("type")) {
                "2" -> {
                    presenter.activateCamera("1")
                }
                "1" -> {
                    ToastUtils.toast("普通连接")
                }
                "0" -> {
                    intent.getStringExtra("snCode")
                    val message = Message.obtain(null, Events.CAMERA_INIT_ACTIVE)
                    // The event keys are lower-case "sncode" and "ssid", unlike the "snCode" extra
                    // they are read from.
                    message.data.putString("sncode", intent.getStringExtra("snCode"))
                    message.data.putString("ssid", intent.getStringExtra("ssid"))
                    EventManager.publishEvent(message)
                    finish()
                }
            }
        } else {
            ToastUtils.toast(getString(R.string.connect_fail))
        }
    }

    override fun onActivateCamera(success: Boolean) {
        // Called first, so the default network is requested whether activation succeeded or
        // failed.
        NetWorkUtil.useDefaultNetwork()
        if (success) {
            ToastUtils.toast(getString(R.string.sync_wifi_to_camera))
            // In reset mode the activity stays open until onDisconnect arrives. It finishes there
            // whatever the result.
            if (isReset) {
                // event code for closing the connected camera screen
                val message = Message.obtain(null, Events.CLOSE_CONNECTED_CAMERA)
                EventManager.publishEvent(message)
                presenter.disconnect()
            } else {
                // A missing snCode extra is forwarded as an empty string.
                ConnectWifiActivity.start(this, intent.getStringExtra("snCode") ?: "")
                finish()
            }
        } else {
            ToastUtils.toast(getString(R.string.camera_connect_error))
        }
    }

    override fun onDisconnect(success: Boolean) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        // Repeats the network call made after activation, so leaving by back or by finish also
        // requests the default network.
        NetWorkUtil.useDefaultNetwork()
    }
}
