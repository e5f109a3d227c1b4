/*
 * Edits one profile text field, either the name or the nickname, chosen by the mode passed in
 * through the launching intent. start packs the mode and the current value as extras, and onCreate
 * reads them back to set the title, the hint and the prefilled text. Saving first checks that the
 * input is not blank and that the network check passes, then sends only the chosen field to the
 * presenter. When the base class reports a successful update, a user-info refresh event is
 * published and the screen closes.
 */
package com.obviro.teacher.home.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import com.obviro.library.ToastUtils
import com.obviro.library.business.UserManager
import com.obviro.library.events.EventManager
import com.obviro.library.events.Events
import com.obviro.teacher.R
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.SizeFilterWithTextAndLetter
import com.obviro.teacher.components.utils.setClick
import kotlinx.android.synthetic.main.activity_modify_value.*

class ModifyValueActivity : BaseMineActivity() {

    companion object {
        /**
         * Extras are keyed "mode" and "value"; onCreate and saveValue read the same keys, so all
         * three places must stay in step.
         */
        fun start(context: Context, mode: ModifyMode, originValue: String) {
            context.startActivity(Intent(context, ModifyValueActivity::class.java).apply {
                putExtra("mode", mode)
                putExtra("value", originValue)
            })
        }
    }

    enum class ModifyMode {
        NAME,
        NIC_NAME
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_value)

        edit_value?.filters = arrayOf(SizeFilterWithTextAndLetter(14))
        val mode = intent.getSerializableExtra("mode")
        // A mode that is neither constant leaves the layout's own title and hint, and saving then
        // sends nothing.
        if (mode == ModifyMode.NAME) {
            title_modify?.text = getString(R.string.modify_name)
            edit_value?.hint = getString(R.string.hint_input_name)
        } else if (mode == ModifyMode.NIC_NAME) {
            title_modify?.text = getString(R.string.modify_nic_name)
            edit_value?.hint = getString(R.string.hint_input_nick)
        }

        edit_value?.setText(intent.getStringExtra("value"))
        save_modify?.setClick {
            if (!checkValue(edit_value.text.toString())) return@setClick
            //发送服务器
            if (NetWorkUtil.checkNetwork()) {
                saveValue(edit_value?.text?.toString() ?: "")
            }
        }

        finish_modify_value?.setClick { finish() }
        edit_value?.requestFocus()
    }

    /**
     * 验证输入是否合法
     */
    private fun checkValue(inputValue: String): Boolean {
        // Trimming means "   " counts as blank: it shows the input_blank toast and returns false.
        if (inputValue.trim().isNotEmpty()) {
            return true
        } else {
            ToastUtils.toast(getString(R.string.input_blank))
        }
        return false
    }

    private fun saveValue(inputValue: String?) {
        val userId = checkNotNull(UserManager.userId)
        val mode = intent.getSerializableExtra("mode")
        if (mode == ModifyMode.NAME) {
            // Only the argument slot matching the mode carries the input; the other two are null.
            presenter.updateInfo(userId, inputValue, null, null)
        } else if (mode == ModifyMode.NIC_NAME) {
            presenter.updateInfo(userId, null, inputValue, null)
        }
    }

    override fun onUpdateFinish(result: Boolean) {
        super.onUpdateFinish(result)
        // On a failed update the screen stays open with the typed text intact, so the user can
        // save again.
        if (result) {
            //刷新用户信息
            val msg = Message.obtain(null, Events.REFRESH_USER_INFO)
            EventManager.publishEvent(msg)
            finish()
        }
    }
}
