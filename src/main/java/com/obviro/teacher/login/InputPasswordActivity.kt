/*
 * Runs the password step of the login flow. It shows the avatar and teacher name, lets the user
 * show or hide the password, and hands the phone number and the encrypted password to the
 * presenter's login. Kindergarten data then arrives through onKindergartenAvailable, which opens
 * home, shows a disabled-kindergarten toast, or requests a regular document whose result reaches
 * setDocuments and opens the probation-expired dialog. next routes to home, or to code entry for a
 * password reset. Launch through actionStart so the "number" and "avatar" extras exist.
 */
package com.obviro.teacher.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import com.obviro.library.ToastUtils
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.KindergartenAvailableQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.KindergartenCurrentProductVersionNumberEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.business.UserManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.EncryptionUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.HomeActivity
import kotlinx.android.synthetic.main.activity_input_password.*

class InputPasswordActivity : BaseLoginActivity() {

    // True while the password is shown in plain text; it starts false (masked) and flips on each
    // tap of password_visible.
    private var pwdVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_password)
        val options = ImageOptions(
            url = intent.getStringExtra("avatar"),
            placeholder = App.place_teacher_circle,
            circleCrop = true
        )
        user_img_set_pwd.loadUrl(options)
        user_name_input_pwd.text = getString(R.string.teacher_name, UserManager.userName)

        last_step_input_pwd.setClick { finish() }

        // Checked on every edit: the login button is enabled only while the field holds at least 6
        // characters, so "12345" keeps it disabled and "123456" enables it.
        et_password.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                bt_login.isEnabled = p0.toString().length >= 6
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

        password_visible.setClick {
            pwdVisible = !pwdVisible
            if (pwdVisible) {
                // The variation is combined with TYPE_CLASS_TEXT because a variation alone does
                // not name a text field class.
                et_password.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                password_visible.setImageResource(R.mipmap.ic_pwd_visible)
            } else {
                et_password.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                password_visible.setImageResource(R.mipmap.ic_pwd_invisible)
            }
            // Changing inputType can move the cursor, so it is put back at the end of the text to
            // keep typing appending.
            et_password.setSelection(et_password.text.toString().length)
        }

        bt_login.setClick {
            hideSoftInputMethod()
            // Login is attempted only when checkNetwork returns true; otherwise the tap only hides
            // the keyboard.
            if (NetWorkUtil.checkNetwork()) {
                // A missing "number" extra is sent as an empty string; the password is passed only
                // after encryptData.
                presenter.login(intent.getStringExtra("number") ?: "", EncryptionUtil.encryptData(et_password.text.toString()))
            }
        }

        tv_lose_password.setClick { presenter.losePwd() }

        // Focus and the keyboard are requested 100 ms after onCreate instead of at once.
        et_password?.postDelayed({
            et_password?.requestFocus()
            inputMethodManager.showSoftInput(et_password, 0)
        }, 100)

    }

    // Takes the first enabled kindergarten whose current version is not an expired probation, and
    // goes home if one exists. If none exists and any kindergarten is disabled, it shows a toast
    // and stays. Otherwise it takes the first kindergarten and requests TEACHER_REGULAR for role
    // NORMAL, or ADMIN_REGULAR for any other role, including a null kindergarten (sent with a null
    // id). Example: [disabled A, expired-probation B] gives the toast, and [expired B] requests a
    // document for B.
    override fun onKindergartenAvailable(data: KindergartenAvailableQuery.Data) {
        data.teacher()?.kindergartens()?.filter { it.isDisabled == false }?.firstOrNull {
            !(it.currentProductVersion().isProbation && it.currentProductVersion().number() == KindergartenCurrentProductVersionNumberEnum.VERSIONNUMBER_EXPIRED)
        }.let {
            if (it == null) {
                val t = data.teacher()?.kindergartens()?.firstOrNull { ks -> ks.isDisabled == true }
                if (t != null) {
                    ToastUtils.toast(getString(R.string.kind_disabled_login_toast), 1)
                } else {
                    val kindergarten = data.teacher()?.kindergartens()?.firstOrNull()
                    if (kindergarten?.loginRole() == RoleEnum.NORMAL) {
                        presenter.requestDocuments(DocumentEnum.TEACHER_REGULAR, kindergarten?.id())
                    } else {
                        presenter.requestDocuments(DocumentEnum.ADMIN_REGULAR, kindergarten?.id())
                    }
                }
            } else {
                next(Where.HOME)
            }
        }
    }

    override fun setDocuments(type: DocumentEnum, documents: ArrayList<DocumentsQuery.Document>, kindId: String?) {
        if (type == DocumentEnum.ADMIN_REGULAR || type == DocumentEnum.TEACHER_REGULAR) {
            // Uses the first document's URL, or null when the list is empty, and the kindergarten
            // id passed back from requestDocuments.
            DialogUtil.showProbationExpriedDialog(this, documents.firstOrNull()?.url(), kindId, supportFragmentManager)
        }
    }

    override fun onRefresh(refreshing: Boolean) {

    }

    // HOME starts HomeActivity with true; CODE starts code entry for the same number with action
    // "reset_password"; any other Where is ignored here.
    override fun next(where: Where) {
        when (where) {
            Where.HOME -> HomeActivity.actionStart(this, true)
            Where.CODE -> {
                val number = intent.getStringExtra("number") ?: ""
                InputCodeActivity.actionStart(this, number, "reset_password")
            }
            else -> {}
        }
    }

    private fun hideSoftInputMethod() {
        // Uses the password field's window token to dismiss the keyboard before the login request.
        inputMethodManager.hideSoftInputFromWindow(et_password.windowToken, 0)
    }

    companion object {
        /**
         * Builds the only intent shown that sets the "number" and "avatar" extras this screen
         * reads.
         */
        fun actionStart(context: Context, number: String, avatar: String?) {
            val intent = Intent(context, InputPasswordActivity::class.java)
            intent.putExtra("number", number)
            intent.putExtra("avatar", avatar)
            context.startActivity(intent)
        }
    }

}
