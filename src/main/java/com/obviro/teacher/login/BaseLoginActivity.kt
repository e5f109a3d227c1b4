/*
 * Serves as a base for login screens, implementing LoginContract.IView with empty defaults so that
 * subclasses override only the callbacks they need. The LoginPresenter is built lazily from
 * LoginModel, attached in onCreate and again in onResume, and detached in onDestroy. setUserInfo
 * copies the teacher's id and name into UserManager and keeps the full response in mUser.
 * setLoginResult cancels pending publishing and then logs in through UserManager.
 */
package com.obviro.teacher.login

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import com.obviro.library.ToastUtils
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.KindergartenAvailableQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.business.UserManager
import com.obviro.teacher.R
import com.obviro.teacher.business.PublishManager
import com.obviro.teacher.components.base.BaseActivity
import com.obviro.teacher.components.data.AuthPhoneJson
import com.obviro.teacher.components.data.LoginResult
import java.util.ArrayList

abstract class BaseLoginActivity : BaseActivity(), LoginContract.IView {

    enum class Where {
        NUMBER,
        CODE,
        SET_PASSWORD,
        PASSWORD,
        HOME
    }

    /**
     * Being lazy, the presenter is built on first access, which is the attachView call in
     * onCreate.
     */
    protected val presenter: LoginPresenter by lazy {
        LoginPresenter(LoginModel)
    }

    var mUser: AuthPhoneJson? = null
    protected lateinit var inputMethodManager: InputMethodManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)

        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun onResume() {
        super.onResume()
        // The view is attached again on every resume, but it is detached only once, in onDestroy.
        presenter.attachView(this)
    }

    override fun setUserInfo(user: AuthPhoneJson) {
        // String concatenation turns a missing id into text, so with no teacher in the response
        // userId becomes the string "null" and is not left empty.
        UserManager.userId = "" + user.data?.teacher?.id
        UserManager.userName = "" + user.data?.teacher?.name
        this.mUser = user
        // A null kindergarten list makes this check false, so the toast appears only when the list
        // is present and empty.
        if (user.data?.teacher?.kindergartens?.isEmpty() == true) {
            ToastUtils.toast(getString(R.string.not_joined_any_kindergarten))
        }
    }

    override fun setLoginResult(result: LoginResult) {
        val userId = result.userId
        val token = result.token
        // If either value is null, nothing happens: publishing is not cancelled and no login is
        // stored.
        if (userId != null && token != null) {
            PublishManager.cancelPublish()
            UserManager.logIn(userId, token)
        }
    }

    override fun last() {
        finish()
    }

    /**
     * These callbacks do nothing by default, and subclasses override the ones their screen
     * handles.
     */
    override fun setContact(contract: Any?) {}
    override fun loginFinish(result: Boolean, msg: String) {}
    override fun setCodeEnable(enabled: Boolean, msg: String) {}
    override fun verifyCodeFinish(result: Int, msg: String) {}
    override fun getCodeFinish(result: Int, msg: String) {}
    override fun setPasswordFinish(result: Boolean, userId: String, token: String, msg: String) {}
    override fun onKindergartenAvailable(data: KindergartenAvailableQuery.Data) {}
    override fun setDocuments(type: DocumentEnum, documents: ArrayList<DocumentsQuery.Document>, kindId: String?) {}

    override fun onLoadFailure() {
        ToastUtils.toast(getString(R.string.request_fail_and_try_again))
    }

    override fun onErrorLimit() {}

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached after super.onDestroy, so it stays bound until the activity's
        // own teardown has run.
        presenter.detachView()
    }
}
