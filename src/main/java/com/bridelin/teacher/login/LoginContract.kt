/*
 * Declares the MVP contract for the login flow, split into View callbacks, Presenter actions and
 * Model data calls. Screens call Presenter methods, which hold the View in mView and report
 * outcomes back through callbacks such as next, loginFinish or getCodeFinish. Model calls deliver
 * their results asynchronously through a DataListener and do not return them.
 */
package com.bridelin.teacher.login

import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.data.AuthPhoneJson
import com.bridelin.teacher.compontents.mvp.BasePresenter
import com.bridelin.teacher.compontents.mvp.BaseView

interface LoginContract {

    interface View: BaseView<Presenter> {

        /**
         * Moves to a step of the flow named by BaseLoginActivity.Where; InputPasswordActivity acts
         * only on HOME and CODE.
         */
        fun next(where: BaseLoginActivity.Where)

        fun setContact(contract: Any?)

        fun getCodeFinish(result: Int, msg: String)

        fun loginFinish(result: Boolean, msg: String)

        fun setPasswordFinish(result: Boolean, msg: String)

        fun setCodeEnable(enabled: Boolean, msg:String)

        fun setUserInfo(user: AuthPhoneJson)

        fun last()

        fun verifyCodeFinish(result: Int, msg: String)

        /**
         * Each implementation keeps its own flag; InputPasswordActivity starts it at false.
         */
        var isActive: Boolean
    }

    interface Presenter: BasePresenter {

        var mView:View

        fun getContact()

        fun getSmsCode(num: String, action: String)

        fun login(phone: String, password: String)

        fun hasRegistered(num: String)

        fun losePwd()

        /**
         * Unlike the other actions, this answers synchronously with a Boolean and does not use a
         * View callback.
         */
        fun checkNumCorrect(number: String): Boolean

        fun verifyCode(number:String, code:String)

        /**
         * Parameters come in a different order than in Model.setPassword, which takes code and
         * action before password, so implementations must match them by name.
         */
        fun setPassword(number: String, password: String, code: String, action: String)

    }


    interface Model {
        fun getContact(listener: DataListener<Any>)
        /**
         * The "in Int" projection accepts listeners for supertypes of Int, such as
         * DataListener<Any> or DataListener<Number>.
         */
        fun getSmsCode(num: String, action: String, listener: DataListener<in Int>)
        fun verifyCode(number: String, code: String, listener: DataListener<in Int>)
        fun login(phone:String, password: String, listener: DataListener<Any>)
        /**
         * The "in" projection likewise allows a listener typed to any supertype of AuthPhoneJson.
         */
        fun hasPhoneRegistered(phone:String, listener: DataListener<in AuthPhoneJson>)
        fun setPassword(phone: String, code: String, action: String, password: String, listener: DataListener<Any>)
    }
}
