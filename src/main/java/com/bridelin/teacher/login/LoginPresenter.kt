/*
 * Handles the steps of phone login: each action runs its work inside TaskUtils.execute, asks the
 * LoginModel for data through a DataListener callback, and reports the outcome to mView.
 * Navigation follows from the results, with a BaseLoginActivity.Where value passed to mView.next.
 * For example, a registered phone goes to PASSWORD when set_password is true and to CODE
 * otherwise. One shared instance lives in the companion object, so mView is shared state that
 * whichever caller assigned it last will receive. mView must be assigned before any method that
 * touches it runs.
 */
package com.bridelin.teacher.login

import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.data.AuthPhoneJson
import com.bridelin.teacher.compontents.data.LoginResult
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.TaskUtils
import java.util.regex.Pattern

class LoginPresenter : LoginContract.Presenter {
    companion object {
        val instance: LoginPresenter = LoginPresenter()
    }

    /**
     * Being lateinit, reading this before any assignment throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var mView: LoginContract.View
    lateinit var user: String

    private val model: LoginContract.Model = LoginModel()
    override fun start() {


    }

    /**
     * For example, "13800000000" passes, while "23800000000" (wrong first digit) and "138000"
     * (length 6) fail.
     */
    override fun checkNumCorrect(number: String): Boolean {
        val p: Pattern
        val regex = "^1(3[0-9]|4[57]|5[0-35-9]|8[0-9]|7[0-9])\\\\d{8}$"
        p =
            Pattern.compile(regex)

        p.matcher(number)
        // Only the leading digit and the length are checked
        return number.startsWith("1") && number.length == 11
    }

    /**
     * The view is told to show refreshing before the lookup is queued, and is cleared once the
     * callback arrives. A null result clears the indicator but leaves the view where it is.
     */
    override fun hasRegistered(num: String) {
        TaskUtils.execute { mView.onRefresh(true)
            TaskUtils.execute{model.hasPhoneRegistered(num,
                object : DataListener<AuthPhoneJson> {
                    override fun onComplete(result: AuthPhoneJson?) {
                        mView.onRefresh(false)
                        if (result != null) {
                            mView.setUserInfo(result)
                            if(result.set_password) {
                                mView.next(BaseLoginActivity.Where.PASSWORD)
                            } else {
                                mView.next(BaseLoginActivity.Where.CODE)
                            }
                        }
                    }
                })}
        }

    }

    override fun getSmsCode(num: String, action: String) {
        TaskUtils.execute{ model.getSmsCode(num, action, object : DataListener<Any> {
            // Expects a Number and truncates it with toInt before passing it on with an empty
            // message. A null or non-numeric result makes the cast throw.
            override fun onComplete(result: Any?) {
                (result as Number).toInt().let { mView.getCodeFinish(it, "") }
            }
        }) }

    }

    override fun setPassword(number: String, password: String, code: String, action: String) {
        TaskUtils.execute {
            // A blocked password never reaches the model and is reported with the code "43006",
            // which the view maps to its own message.
            if (checkPassword(password)) {
                model.setPassword(
                    number, code, action, password,
                    object : DataListener<Any> {
                        override fun onComplete(result: Any?) {
                            // Only a LoginResult counts as success. Any other result is passed on
                            // as its toString text, so a null result arrives as "null".
                            if (result != null && result is LoginResult) {
                                mView.setPasswordFinish(true, "")
                                mView.next(BaseLoginActivity.Where.HOME)
                            } else {
                                mView.setPasswordFinish(false, result.toString())
                            }
                        }
                    })
            } else {
                mView.setPasswordFinish(false, "43006")
            }
        }
    }

    /**
     * Returns false only for the twelve listed strings. For example, "123456" gives false and
     * "123457" gives true.
     */
    fun checkPassword(password: String): Boolean {
        val pwdList = arrayListOf("123456", "654321", "111111","222222","333333","444444","555555","666666","777777","888888","999999","000000")
        return pwdList.contains(password).not()
    }

    override fun verifyCode(number: String, code: String) {
        TaskUtils.execute{
            mView.verifyCodeFinish(200, "")
            mView.next(BaseLoginActivity.Where.SET_PASSWORD)
        }
    }

    override fun login(phone: String, password: String) {
        TaskUtils.execute {
            model.login( phone, password,object : DataListener<Any>
                    { override fun
                            onComplete(result: Any?) {
                        if (result != null && result is LoginResult) {
                            // The id and token are stored before the view is told of success, so
                            // the HOME step can read them. Each `as String` cast throws if the
                            // field holds another type.
                            Prefs.put("user_id", result.user_id as String)
                            Prefs.put("access_token", result.access_token as String)
                            mView.loginFinish(true, "")
                            mView.next(BaseLoginActivity.Where.HOME)
                        } else {
                            mView.loginFinish(false, "")
                        }
                    } })
        }

    }

    /**
     * Runs straight on the calling thread with no model call, sending the user to the CODE step.
     */
    override fun losePwd( ) {
        mView.next(BaseLoginActivity.Where.CODE)

    }

    override fun getContact() {
        TaskUtils.execute { model.getContact(object : DataListener<Any> {
            override fun onComplete(result: Any?) {

                // A null contact result leaves the view untouched.
                if(result != null) {
                    mView.setContact( result)
                }

            }
        })  }

    }
}
