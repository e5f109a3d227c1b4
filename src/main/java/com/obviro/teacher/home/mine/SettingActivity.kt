/*
 * Builds the settings screen: it shows the version label and cache size, then wires each row to an
 * action such as clearing the cache, logging out, cancelling the account, opening a web page or
 * starting a support chat. onCreate must attach the view to the presenter before any listener can
 * fire, because logout and cancellation hand work to the presenter and get its answers back
 * through onLogoutIM and onUnregisterAccount. Logout runs as a chain: push unregistration and IM
 * logout happen first, and the final logout follows once the IM callback arrives. A hidden
 * multi-click on the version label flips a stored "isHttp" flag.
 */
package com.obviro.teacher.home.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.widget.LinearLayout
import android.widget.TextView
import com.obviro.library.Prefs
import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.api.CancelAccountMutation
import com.obviro.library.api.Config
import com.obviro.library.api.type.AccountCancellationStatusEnum
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.base.WebActivity
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.FileUtils
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.widgets.dialogs.ConfirmDialog
import com.meiqia.meiqiasdk.util.MQIntentBuilder
import com.netease.nim.uikit.api.NimUIKit

class SettingActivity : BaseMineActivity() {

    /**
     * Number of clicks on the version label needed to flip the flag; mHits is sized from it when
     * the activity is built.
     */
    private var clickCount = 10
    /**
     * Sliding window of click times in uptime milliseconds, oldest first; it holds zeros until it
     * is filled.
     */
    private var mHits = LongArray(clickCount)
    /**
     * Window in milliseconds within which all clickCount clicks must fall.
     */
    private var clickDuration = 20000

    companion object {

        /**
         * Does nothing when context is null.
         */
        fun start(context: Context?) {
            context?.let {
                val intent = Intent(it, SettingActivity::class.java)
                it.startActivity(intent)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        // Attached before listeners are set so presenter callbacks have a view to report to.
        presenter.attachView(this)
        initView()
        initListener()
    }

    private fun initView() {
        val versionCode = 31885003
        findViewById<TextView>(R.id.ver_activity_setting)?.text = getString(R.string.current_version, "3.18.85", versionCode)
        findViewById<TextView>(R.id.ver_activity_setting)?.text = let {
            if (Config.IN_RELEASE_MODE) getString(R.string.current_version_release, "3.18.85") else getString(R.string.current_version, "3.18.85", versionCode)
        }
        // Computed once here; the clear-cache dialog recomputes it after deleting.
        findViewById<TextView>(R.id.cache_size)?.text = FileUtils.getTotalCacheSize(this)
    }

    private fun initListener() {
        findViewById<SquareImageView>(R.id.finish_setting).setClick {
            finish()
        }

        findViewById<LinearLayout>(R.id.clear_cache_layout).setClick {
            ConfirmDialog(this)
                .builder
                .setTitle(getString(R.string.clean_cache))
                .setMessage(getString(R.string.clean_cache_message))
                .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    FileUtils.clearAllCache(this)
                    // Recomputed after clearing so the label shows the new total rather than the
                    // old one.
                    findViewById<TextView>(R.id.cache_size)!!.text = FileUtils.getTotalCacheSize(this)
                    ToastUtils.toast(getString(R.string.clear_success))
                }
                .setNegativeButton(getString(R.string.let_me_think), null)
                .setCancelable(true)
                .create()
                .show()
        }

        findViewById<TextView>(R.id.setting_action_logout).setClick {
            // Without a network connection the click is ignored and no dialog appears.
            if (!NetWorkUtil.checkNetwork()) return@setClick
            ConfirmDialog(this)
                .builder
                .setTitle(getString(R.string.log_out))
                .setMessage(getString(R.string.exit_login_confirm))
                .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    val getuiCId = UserManager.getuiCId
                    // checkNotNull throws IllegalStateException if the token or id is missing, so
                    // this path assumes a logged-in user.
                    val userToken = checkNotNull(UserManager.userToken)
                    val userId = checkNotNull(UserManager.userId)
                    presenter.unregisterPush(userId, userToken, getuiCId)
                    // The local IM session ends before the server-side IM logout; presenter.logout
                    // runs later, from onLogoutIM.
                    NimUIKit.logout()
                    // Missing ids are sent as empty strings instead of skipping the call.
                    presenter.logoutIM(UserManager.androidId ?: "", UserConfig.nimAccId ?: "")
                }
                .setNegativeButton(getString(R.string.let_me_think), null)
                .setCancelable(true)
                .create()
                .show()
        }

        // clickDuration 毫秒内连续点击 clickCount 次切换 isHttp
        findViewById<TextView>(R.id.ver_activity_setting)?.setOnClickListener {
            // Read before this click is counted, so the stored value becomes its opposite.
            val isHttp = Prefs.getBoolean("isHttp", false)
            System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)  //点击一次左移一位并末尾补上系统启动到现在的时间
            mHits[mHits.size - 1] = SystemClock.uptimeMillis()
            // True when the oldest of the last ten clicks is within 20 s of now: clicks from
            // 100000 to 109000 give 100000 >= 89000, so the flag toggles.
            if (mHits[0] >= SystemClock.uptimeMillis() - clickDuration) {
                // Clearing the window means the next toggle needs a full new run of clicks.
                mHits = LongArray(clickCount)
                Prefs.put("isHttp", !isHttp)
                ToastUtils.toast(getString(R.string.restart_app))
            }
        }

        findViewById<TextView>(R.id.privacy_text)?.setOnClickListener {
            WebActivity.start(this, "https://static.teacher-app.example/static-html/privacy-teacher.html")
        }

        findViewById<TextView>(R.id.filing_text)?.setOnClickListener {
            WebActivity.start(this, "https://beian.miit.gov.cn/")
        }

        findViewById<LinearLayout>(R.id.cancel_account_layout)?.setClick {
            val accountInfo = UserManager.accountCancellation
            // Account already cancelled: skip the dialog and log out at once.
            if (accountInfo?.status() == AccountCancellationStatusEnum.SUCCESS) {
                presenter.logout()
                return@setClick
            }
            // Request still pending: show the progress page, passing false here, whereas
            // onUnregisterAccount passes true.
            if (accountInfo?.status() == AccountCancellationStatusEnum.IN_PROGRESS) {
                UnregisterActivity.start(this, false)
                return@setClick
            }
            // A null record or any other status falls through to the confirmation dialog.
            ConfirmDialog(this)
                .builder
                .setTitle(getString(R.string.cancel_account))
                .setMessage(getString(R.string.cancel_account_dialog_content))
                .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                    presenter.unregisterAccount()
                }
                .setNegativeButton(getString(R.string.cancel), null)
                .setCancelable(true)
                .create()
                .show()
        }

        findViewById<LinearLayout>(R.id.complaint_layout)?.setClick {
            tryOpenConversation()
        }

    }

    private fun tryOpenConversation() {
        // Profile fields sent with the chat session; any of them may be null.
        val clientInfo = HashMap<String, String?>()
        clientInfo["幼儿园"] = UserManager.kindName
        clientInfo["班级"] =  UserManager.clazzName
        clientInfo["name"] = UserManager.userName
        clientInfo["tel"] =  UserManager.userPhone
        clientInfo["avatar"] = Prefs.getString("user_avatar")
        val intent = MQIntentBuilder(this)
            .updateClientInfo(clientInfo)
            .setCustomizedId(Config.meiqiaUserId)
            .build()
        this.startActivity(intent)
    }

    /**
     * Runs whatever the result is, so a failed IM logout still ends the app session.
     */
    override fun onLogoutIM(result: Boolean) {
        presenter.logout()
    }

    /**
     * Only an IN_PROGRESS status opens the progress page; a null result or any other status leaves
     * this screen as it is.
     */
    override fun onUnregisterAccount(result: CancelAccountMutation.Data?) {
        if (result?.cancelAccount()?.result()?.fragments()?.accountCancellationFragment()?.status() ==
            AccountCancellationStatusEnum.IN_PROGRESS) {
            UnregisterActivity.start(this, true)
        }
    }

}
