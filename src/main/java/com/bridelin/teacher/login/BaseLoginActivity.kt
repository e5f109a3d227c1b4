/*
 * Base for the login screens. On creation it takes the shared LoginPresenter instance and
 * registers itself as the view, and it registers again on resume so callbacks reach the screen in
 * front. It stores user info in Prefs, turns last() into finish(), and leaves the other view
 * callbacks empty for subclasses to override.
 */
package com.bridelin.teacher.login

import android.os.Bundle
import com.bridelin.teacher.compontents.base.BaseActivity
import com.bridelin.teacher.compontents.data.AuthPhoneJson
import com.bridelin.teacher.compontents.utils.Prefs

abstract class BaseLoginActivity: BaseActivity(), LoginContract.View {

    enum class Where {
        NUMBER,CODE,SET_PASSWORD,PASSWORD,HOME
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses declare presenter as lateinit, so it has to be assigned here before their own
        // onCreate code uses it.
        presenter = LoginPresenter.getInstance()
        presenter.setMView(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.setMView(this)
    }

    override fun setUserInfo(user: AuthPhoneJson) {
        // String templates turn a null profile, name or avatar into the text "null", and that text
        // is what gets stored.
        runOnUiThread {
            Prefs.put("user_id", "${user.user_id}")
            Prefs.put("user_name", "${user.profile?.name}")
            Prefs.put("user_avatar", "${user.profile?.avatar}")
        }
    }

    override fun loginFinish(result: Boolean, msg: String) {
    }

    override fun setPasswordFinish(result: Boolean, msg: String) {
    }

    override fun setCodeEnable(enabled: Boolean, msg: String) {
    }

    override fun getCodeFinish(result: Int, msg: String) {
    }

    override fun verifyCodeFinish(result: Int, msg: String) {
    }

    override fun setContact(contract: Any?) {
    }

    override fun last() {
        finish()
    }
}
