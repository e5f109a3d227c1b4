/*
 * Lets a verified user set a password and then decides where they land. The confirm button turns
 * on once the field holds at least 8 characters, and an eye icon switches the field between masked
 * and visible. On confirm, the password is encrypted and passed to the inherited presenter,
 * together with the phone, code and action that actionStart put into the Intent. On success the
 * user is logged in, and onKindergartenAvailable either opens home or requests a document whose
 * URL feeds the probation-expired dialog through setDocuments.
 */
package com.obviro.teacher.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obviro.library.ToastUtils
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.KindergartenAvailableQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.api.type.KindergartenCurrentProductVersionNumberEnum
import com.obviro.library.api.type.RoleEnum
import com.obviro.library.business.UserManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.network.NetWorkUtil
import com.obviro.teacher.components.utils.DialogUtil
import com.obviro.teacher.components.utils.EncryptionUtil
import com.obviro.teacher.components.utils.ImageOptions
import com.obviro.teacher.components.utils.loadUrl
import com.obviro.teacher.components.utils.setClick
import com.obviro.teacher.home.HomeActivity

class SetPasswordActivity : BaseLoginActivity() {

    /**
     * Starts false, which matches the masked field, and is flipped after each icon tap.
     */
    private var pwdVisible = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_password)
        findViewById<TextView>(R.id.user_name_set_pwd).text =
                getString(R.string.teacher_name, UserManager.userName)
        findViewById<ImageView>(R.id.user_img_set_pwd).loadUrl(
                ImageOptions(
                        UserManager.userAvatar,
                        placeholder = App.place_teacher_circle,
                        circleCrop = true
                )
        )
        findViewById<LinearLayout>(R.id.last_step).setClick { finish() }


        findViewById<EditText>(R.id.et_password).addTextChangedListener(object :
                TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Re-checked on every edit, so a 7-character password leaves confirm disabled while an
            // 8th character enables it, and deleting back below 8 disables it again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //密码至少8位时可提交
                findViewById<TextView>(R.id.bt_confirm).isEnabled = s.toString().length >= 8
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        findViewById<ImageView>(R.id.password_visible).setClick {
            // The visible state shows the ic_pwd_invisible icon and the masked state shows
            // ic_pwd_visible.
            if (!pwdVisible) {
                findViewById<EditText>(R.id.et_password).inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                findViewById<ImageView>(R.id.password_visible).setImageResource(R.mipmap.ic_pwd_invisible)
            } else {
                findViewById<EditText>(R.id.et_password).inputType = InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD
                findViewById<ImageView>(R.id.password_visible).setImageResource(R.mipmap.ic_pwd_visible)
            }
            pwdVisible = !pwdVisible
            // Puts the cursor back at the end of the text after the input type is swapped.
            findViewById<EditText>(R.id.et_password).setSelection(findViewById<EditText>(R.id.et_password).text.toString().length)
        }

        findViewById<TextView>(R.id.bt_confirm).setClick {
            hideSoftInputMethod()
            // With no network, the tap stops here and no request is sent.
            if (!NetWorkUtil.checkNetwork()) return@setClick
            val operate = intent.getStringExtra("action") ?: ""
            // Maps the Intent's action for the request: "init_password" becomes "init" and
            // "reset_password" becomes "reset". Any other value passes through unchanged, and a
            // missing extra becomes "".
            val action = when (operate) {
                "init_password" -> {
                    "init"
                }
                "reset_password" -> {
                    "reset"
                }
                else -> {
                    operate
                }
            }
            val phone = intent.getStringExtra("number") ?: ""
            // Only the encrypted form of the password goes to the presenter.
            val encrypt = EncryptionUtil.encryptData(findViewById<EditText>(R.id.et_password).text.toString())
            val verifyCode = intent.getStringExtra("code") ?: ""
            presenter.setPassword(phone, encrypt, verifyCode, action)
        }
        // After a 100 ms delay, the password field takes focus and the soft keyboard is shown for
        // it.
        findViewById<EditText>(R.id.et_password)?.postDelayed({
            findViewById<EditText>(R.id.et_password)?.requestFocus()
            inputMethodManager.showSoftInput(findViewById<EditText>(R.id.et_password), 0)
        }, 100)
    }

    /**
     * On failure, msg is compared as a code. "42007" and "42008" close this screen, and any other
     * failure leaves it open so the user can retry. On success, pending publishing is cancelled
     * before logging in with the returned userId and token.
     */
    override fun setPasswordFinish(result: Boolean, userId: String, token: String, msg: String) {
        when (result) {
            false -> {
                when (msg) {
                    "42007", "42008" -> {
                        finish()
                    }
                    else -> {

                    }
                }
            }
            else -> {
                PublishManager.cancelPublish()
                UserManager.logIn(userId, token)
            }
        }
    }

    override fun onKindergartenAvailable(data: KindergartenAvailableQuery.Data) {
        // Chooses the first enabled kindergarten that is not on probation or whose version number
        // is not VERSIONNUMBER_EXPIRED. For example, an enabled kindergarten on probation with an
        // expired version is skipped.
        val kindergarten =
                data.teacher()?.kindergartens()?.filter { it.isDisabled == false }?.firstOrNull {
                    !it.currentProductVersion().isProbation || (it.currentProductVersion().number() != KindergartenCurrentProductVersionNumberEnum.VERSIONNUMBER_EXPIRED)
                }
        if (kindergarten == null) {
            // With no usable kindergarten, any disabled one produces the disabled toast and stops
            // the flow.
            val disabled = data.teacher()?.kindergartens()?.firstOrNull { it.isDisabled == true }
            if (disabled != null) {
                ToastUtils.toast(getString(R.string.kind_disabled_login_toast), 1)
                return
            }

            val kind = data.teacher()?.kindergartens()?.firstOrNull()
            // Otherwise the first kindergarten's login role picks the document type. If the list
            // is empty, kind is null, the comparison is true, and ADMIN_REGULAR is requested with
            // a null id.
            if (kind?.loginRole() != RoleEnum.NORMAL) {
                presenter.requestDocuments(DocumentEnum.ADMIN_REGULAR, kind?.id())
            } else {
                presenter.requestDocuments(DocumentEnum.TEACHER_REGULAR, kind?.id())
            }
        } else {
            next(Where.HOME)
        }
    }

    override fun setDocuments(type: DocumentEnum, documents: ArrayList<DocumentsQuery.Document>, kindId: String?) {
        when (type) {
            // Both regular document types open the probation-expired dialog with the first
            // document's URL, which may be null. Other types are ignored.
            DocumentEnum.TEACHER_REGULAR, DocumentEnum.ADMIN_REGULAR -> {
                DialogUtil.showProbationExpriedDialog(
                        this,
                        documents.firstOrNull()?.url(),
                        kindId,
                        supportFragmentManager
                )
            }
            else -> {}
        }

    }

    /**
     * The target is not checked; this always starts HomeActivity with true.
     */
    override fun next(where: Where) {
        HomeActivity.actionStart(this, true)
    }

    private fun hideSoftInputMethod() {
        inputMethodManager.hideSoftInputFromWindow(
                findViewById<EditText>(
                        R.id.et_password
                ).windowToken, 0
        )
    }

    override fun onRefresh(refreshing: Boolean) {
    }

    companion object {
        /**
         * These extra keys must match the ones read in onCreate ("number", "code", "action").
         */
        fun actionStart(context: Context, action: String, code: String, number: String) {
            val intent = Intent(context, SetPasswordActivity::class.java).apply {
                putExtra("number", number)
                putExtra("code", code)
                putExtra("action", action)
            }
            context.startActivity(intent)
        }
    }
}
