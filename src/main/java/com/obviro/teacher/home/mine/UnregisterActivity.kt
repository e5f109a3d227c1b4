/*
 * Shows one of two states on an account-cancellation screen, picked by the boolean extra that
 * start() passes. When the flag is true, it confirms a new request: the close button is hidden and
 * the action button calls presenter.logout(). Otherwise it reads the cached
 * UserManager.accountCancellation. If that is IN_PROGRESS, it shows the day the cancellation takes
 * effect and lets the user revoke it through the presenter, and the presenter replies in
 * onRevokeAccountCancellation. Any other status logs out at once.
 */
package com.obviro.teacher.home.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.obviro.library.SquareImageView
import com.obviro.library.ToastUtils
import com.obviro.library.api.RevokeAccountCancellationMutation
import com.obviro.library.api.type.AccountCancellationStatusEnum
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.DateUtil
import com.obviro.teacher.components.utils.byDate
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.components.utils.toDateString

class UnregisterActivity : BaseMineActivity() {

    companion object {
        /**
         * A null context skips startActivity, though the Intent is still built. A null flag reads
         * back as false in initView.
         */
        fun start(context: Context?, firstUnregister: Boolean?) {
            val intent = Intent(context, UnregisterActivity::class.java)
            intent.putExtra("firstUnregister", firstUnregister)
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unregister)
        initView()
    }

    private fun initView() {
        findViewById<SquareImageView>(R.id.finish_page)?.setClick {
            finish()
        }
        // A missing extra defaults to false, so callers that omit it get the pending-cancellation
        // branch.
        if (intent.getBooleanExtra("firstUnregister", false)) {
            findViewById<SquareImageView>(R.id.finish_page)?.visibility = View.GONE
            findViewById<TextView>(R.id.tv_title)?.text = getString(R.string.applied_for_unregister)
            findViewById<TextView>(R.id.tv_message)?.text = getString(R.string.applied_for_unregister_message)
            findViewById<TextView>(R.id.tv_action)?.text = getString(R.string.got_it)
            findViewById<TextView>(R.id.tv_action)?.setClick {
                presenter.logout()
            }
        } else {
            val accountCancellation = UserManager.accountCancellation
            if (accountCancellation?.status() == AccountCancellationStatusEnum.IN_PROGRESS) {
                // Cancellation takes effect 14 days after it was requested
                val execution = UserManager.accountCancellation?.createdAt()?.byDate()?.let {
                    DateUtil.getDateAfter(it, 14).toDateString()
                }
                // Unlike the first-request branch, the close button stays usable here, since the
                // user may leave without revoking.
                findViewById<SquareImageView>(R.id.finish_page)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_title)?.text = getString(R.string.account_will_unregister)
                if (execution.isNullOrBlank()) {
                    findViewById<TextView>(R.id.tv_message)?.visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.tv_message)?.text = getString(R.string.account_will_unregister_message, execution)
                }
                findViewById<TextView>(R.id.tv_action)?.text = getString(R.string.revoke_account_register)
                findViewById<TextView>(R.id.tv_action)?.setClick {
                    presenter.revokeAccountCancellation()
                }
            } else {
                // Reached for any status other than IN_PROGRESS, and also when accountCancellation
                // is null.
                presenter.logout()
            }
        }
    }

    override fun onRevokeAccountCancellation(result: RevokeAccountCancellationMutation.Data?) {
        // A null result or a success value that is not true counts as failure, and the screen
        // stays open so the user can retry.
        if (result?.revokeAccountCancellation()?.success() == true) {
            // Clears the cached cancellation so later readers of UserManager.accountCancellation
            // no longer see it as pending.
            UserManager.accountCancellation = null
            ToastUtils.toast(getString(R.string.revoke_account_register_success))
            finish()
        } else {
            ToastUtils.toast(getString(R.string.revoke_account_register_fail))
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Back key is swallowed on this screen
            KeyEvent.KEYCODE_BACK -> {
                true
            }
            else -> {
                // Only the back key is consumed. Every other key keeps the default handling.
                super.onKeyDown(keyCode, event)
            }
        }
    }
}
