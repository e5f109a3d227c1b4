/*
 * Lets the user choose a password. It shows the stored user_name and user_avatar from Prefs,
 * enables confirm once six or more characters are typed, and toggles whether the field shows plain
 * text. On confirm it hands the number, code and action from the launching Intent to
 * presenter.setPassword. actionStart builds that Intent, and the presenter answers through
 * setPasswordFinish and next.
 */
package com.bridelin.teacher.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.ToastUtils
import com.bridelin.teacher.compontents.utils.loadUrl
import com.bridelin.teacher.home.HomeActivity
import kotlinx.android.synthetic.main.activity_set_password.*

class SetPasswordActivity : BaseLoginActivity() {

    override var isActive: Boolean = false

    override lateinit var presenter: LoginContract.Presenter
    // False means the field is in masked password mode. Each tap on the toggle flips it after
    // switching the input type.
    private var pwdVisible = false
    override fun onRefresh(refreshing: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_password)

        user_name_set_pwd.text = getString(R.string.teacher_name, Prefs.getString("user_name"))
        user_img_set_pwd.loadUrl(this, Prefs.getString("user_avatar"), isCircle = true)
        last_step.setOnClickListener {
            finish()
        }
        et_password.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // For example, "abc12" (5 characters) keeps confirm disabled and "abc123" enables
                // it.
                bt_confirm.isEnabled = s.toString().length >= 6
            }

        })
        password_visible.setOnClickListener {
            if (!pwdVisible) {
                et_password.inputType =
                    (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                password_visible.setImageResource(R.mipmap.ic_pwd_invisible)
            } else {
                et_password.inputType =
                    (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                password_visible.setImageResource(R.mipmap.ic_pwd_visible)
            }
            pwdVisible = !pwdVisible
            // Puts the cursor back at the end of the text after the input type changes.
            et_password.setSelection(et_password.text.toString().length)
        }

        bt_confirm.setOnClickListener {
            // Maps "init_password" to "init" and "reset_password" to "reset". Any other value,
            // including null, is passed on unchanged.
            var action = this.intent.getStringExtra("action")
            if(action == "init_password")
                action = "init"
            else if(action == "reset_password")
                action = "reset"
            presenter.setPassword(this.intent.getStringExtra("number"), et_password.text.toString(), this.intent.getStringExtra("code"),
                    action)
        }
    }

    override fun setPasswordFinish(result: Boolean, msg: String) {
        if (!result) {
            // Codes "42007" and "42008" close the screen, while "43006" shows its toast. Success
            // and any other code do nothing here.
            when(msg) {
                "42007" -> finish()
                "42008" -> finish()
                "43006" -> {
                    ToastUtils.toast(getString(R.string.auth_code_43006))
                }

            }

        }
    }

    // Every Where value leads to HomeActivity with an empty string argument.
    override fun next(where: Where) {
        HomeActivity.actionStart(this, "")
    }

    companion object {
        /**
         * The extra keys written here must match the ones the confirm handler reads back.
         */
        fun actionStart(context: Context, action: String, code: String, number: String) {
            val intent = Intent(context, SetPasswordActivity::class.java)
            intent.putExtra("number",number)
            intent.putExtra("code", code)
            intent.putExtra("action", action)
            context.startActivity(intent)

        }
    }

}
