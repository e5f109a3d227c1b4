/*
 * Declares the MVP contract for login. Views call IPresenter methods on user actions, and the
 * presenter drives Model calls that return RxJava Observables. Results come back through IView
 * callbacks such as loginFinish, onKindergartenAvailable and setDocuments. The Model covers
 * registration checks, SMS codes, code verification, setting a password, login, contact info,
 * kindergartens for a user and documents by type.
 */
package com.obviro.teacher.login

import com.google.gson.JsonObject
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.KindergartenAvailableQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.teacher.components.data.AuthPhoneJson
import com.obviro.teacher.components.data.LoginResult
import com.obviro.teacher.components.data.RestResponse
import com.obviro.teacher.components.mvp.IBasePresenter
import com.obviro.teacher.components.mvp.IBaseView
import com.obviro.teacher.login.BaseLoginActivity.Where
import io.reactivex.Observable

interface LoginContract {

    interface IPresenter : IBasePresenter<IView> {

        fun getContact()

        /**
         * Model.getDocuments takes only the type, so the kindId that reaches IView.setDocuments
         * has to be carried by the presenter.
         */
        fun requestDocuments(type: DocumentEnum, kindId: String?)

        fun losePwd()

        fun verifyCode(number: String, code: String)

        fun login(phone: String, password: String)

        /**
         * Unlike the other presenter calls, this answers directly with a Boolean instead of
         * through a view callback.
         */
        fun checkNumCorrect(number: String): Boolean

        fun getSmsCode(num: String, action: String)

        fun hasRegistered(num: String)

        /**
         * Argument order differs from Model.setPassword (phone, code, action, password), so the
         * presenter must map each argument by name, not by position.
         */
        fun setPassword(number: String, password: String, code: String, action: String)

    }

    interface IView : IBaseView {

        fun setPasswordFinish(result: Boolean, userId: String, token: String, msg: String)

        fun setLoginResult(result: LoginResult)

        fun onLoadFailure()

        fun onErrorLimit()

        fun loginFinish(result: Boolean, msg: String)

        fun verifyCodeFinish(result: Int, msg: String)

        fun getCodeFinish(result: Int, msg: String)

        /**
         * 获取联系方式
         */
        fun setContact(contract: Any?)

        fun setCodeEnable(enabled: Boolean, msg: String)

        /**
         * InputPasswordActivity acts on HOME and CODE and ignores other Where values.
         */
        fun next(where: Where)

        fun last()

        fun setUserInfo(user: AuthPhoneJson)

        fun onKindergartenAvailable(data: KindergartenAvailableQuery.Data)
        /**
         * kindId is the same id given to requestDocuments; it may be null.
         */
        fun setDocuments(type: DocumentEnum, documents: ArrayList<DocumentsQuery.Document>, kindId: String?)

    }

    interface Model {

        fun setPassword(phone: String, code: String, action: String, password: String): Observable<JsonObject>

        fun getSmsCode(num: String, action: String): Observable<JsonObject>

        fun hasPhoneRegistered(phone: String): Observable<AuthPhoneJson>

        fun login(phone: String, password: String): Observable<RestResponse<LoginResult>>

        fun verifyCode(number: String, code: String): Observable<JsonObject>

        fun getContact(): Observable<JsonObject>

        fun getKindergartenAvailableQuery(userId: String): Observable<KindergartenAvailableQuery.Data>

        fun getDocuments(type: DocumentEnum): Observable<DocumentsQuery.Data>

    }

}
