package com.obviro.teacher.login

import com.google.gson.JsonObject
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.KindergartenAvailableQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.api.API
import com.obviro.teacher.components.api.RestApi
import com.obviro.teacher.components.data.AuthPhoneJson
import com.obviro.teacher.components.data.LoginResult
import com.obviro.teacher.components.data.RestResponse
import io.reactivex.Observable

/**
 * Stateless singleton implementing the login Model. Each method forwards to RestApi, or to API for
 * the kindergarten and document queries, and applies SchedulerUtils.ioToMain() to the resulting
 * Observable. Callers therefore get streams that share one threading setup and add no extra
 * scheduling.
 */
object LoginModel : LoginContract.Model {

    override fun hasPhoneRegistered(phone: String): Observable<AuthPhoneJson> {
        return RestApi.hasRegister(phone)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun getSmsCode(num: String, action: String): Observable<JsonObject> {
        // Besides the number and action, it always sends the fixed values "android" and
        // "teacher-app".
        return RestApi.getVerifyCode(num, "android", action, "teacher-app")
                .compose(SchedulerUtils.ioToMain())
    }

    override fun setPassword(phone: String, code: String, action: String, password: String): Observable<JsonObject> {
        // RestApi.setPassword takes phone, action, code, password, while this method receives
        // phone, code, action, password. The reordering here must be kept, or the code would be
        // sent as the action.
        return RestApi.setPassword(phone, action, code, password)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun login(phone: String, password: String): Observable<RestResponse<LoginResult>> {
        return RestApi.login(phone, password)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun verifyCode(number: String, code: String): Observable<JsonObject> {
        return RestApi.verifyCode(number, code)
                .compose(SchedulerUtils.ioToMain())
    }

    override fun getContact(): Observable<JsonObject> {
        return RestApi.getContact()
                .compose(SchedulerUtils.ioToMain())
    }

    override fun getKindergartenAvailableQuery(userId: String): Observable<KindergartenAvailableQuery.Data> {
        // Keyed by user id; unlike the RestApi calls, it goes through API.
        return API.getKindergartenAvailable(userId)
                .compose(SchedulerUtils.ioToMain())

    }

    override fun getDocuments(type: DocumentEnum): Observable<DocumentsQuery.Data> {
        // Only the document type is sent; no kindergarten id is involved at this layer.
        return API.getDocuments(type)
                .compose(SchedulerUtils.ioToMain())
    }


}
