/*
 * Runs a teacher's sign-in flow. Most methods follow the same pattern: check that a view is
 * attached, subscribe to a call on mModel, pass the parsed result to the view, and register the
 * subscription with addSubscription. The flow goes like this: hasRegistered routes to the password
 * screen or the code screen, verifyCode advances to password setup, and a successful setPassword
 * or login chains into a kindergarten availability request. Most error callbacks clear the loading
 * state, call onLoadFailure only for failures that are not HttpException, and send the throwable
 * to Sentry.
 */
package com.obviro.teacher.login

import com.google.gson.Gson
import com.obviro.library.api.DocumentsQuery
import com.obviro.library.api.type.DocumentEnum
import com.obviro.teacher.components.base.BasePresenter
import com.obviro.teacher.components.data.ErrorBody
import com.obviro.teacher.components.data.LoginResult
import com.obviro.teacher.components.data.RestResponse
import com.obviro.teacher.components.data.Support
import com.obviro.teacher.components.utils.EspressoIdlingResource
import com.obviro.teacher.components.utils.JsonToMapList

import io.sentry.Sentry

import retrofit2.HttpException

class LoginPresenter(val mModel: LoginContract.Model) : BasePresenter<LoginContract.IView>(), LoginContract.IPresenter {

    companion object {
        /**
         * hasRegistered compares the server's data.status to this value: an exact match routes to
         * the PASSWORD screen, and any other status routes to CODE.
         */
        private const val MODE_LOGIN = "signin"
    }

    override fun checkNumCorrect(number: String): Boolean {
        // Only length and the first character are checked, so "1" followed by any ten characters
        // passes, while a ten-character string or one starting with "2" fails.
        return number.startsWith("1") && number.length == 11
    }

    override fun start() {

    }

    // Registered - want to login
    override fun hasRegistered(num: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        // Marks the app busy before the request starts. Only the success callback decrements, and
        // it first checks that the counter is not already idle so the count cannot go below zero.
        EspressoIdlingResource.increment() // Set app as busy.
        val mDisposable = mModel.hasPhoneRegistered(num)
                .subscribe({
                    mView?.onRefresh(false)
                    // setUserInfo runs for any response with code 0. Navigation then happens only
                    // when the teacher has at least one kindergarten; with a null or empty list
                    // the view stays where it is.
                    if (it?.code == 0) {
                        mView?.setUserInfo(it)
                        if (it.data?.teacher?.kindergartens != null && it.data?.teacher?.kindergartens!!.isNotEmpty()) {
                            if (it.data?.status == MODE_LOGIN) {
                                mView?.next(BaseLoginActivity.Where.PASSWORD)
                            } else {
                                mView?.next(BaseLoginActivity.Where.CODE)
                            }
                        }
                    }
                    if (!EspressoIdlingResource.countingIdlingResource.isIdleNow) {
                        EspressoIdlingResource.decrement() // Set app as idle.
                    }
                }, {
                    mView?.onRefresh(false)
                    mView?.let { view ->
                        if (it !is HttpException) {
                            view.onLoadFailure()
                        }
                    }
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        addSubscription(mDisposable)
    }


    // Get auth code
    override fun getSmsCode(num: String, action: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val mDisposable = mModel.getSmsCode(num, action)
                .subscribe({
                    mView?.onRefresh(false)
                    // The response is turned into a string and then a map, and its "code" entry is
                    // cast to Int and passed to getCodeFinish with an empty message.
                    mView?.getCodeFinish(JsonToMapList.getMap(it.toString())?.get("code") as Int, "")
                }, {
                    mView?.onRefresh(false)
                    mView?.let { view ->
                        if (it !is HttpException) {
                            view.onLoadFailure()
                        }
                    }
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        addSubscription(mDisposable)
    }

    // Set password
    override fun setPassword(number: String, password: String, code: String, action: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val mDisposable = mModel.setPassword(number, code, action, password)
                .subscribe({
                    mView?.onRefresh(false)
                    val map = JsonToMapList.getMap(it.toString())
                    val gson = Gson()
                    // The "data" entry is turned back into a JSON string and parsed by Gson into
                    // LoginResult. Success needs both userId and token to be non-null.
                    val loginResult = gson.fromJson(map?.get("data").toString(), LoginResult::class.java)
                    val userId = loginResult?.userId
                    val token = loginResult?.token
                    if (null != userId && null != token) {
                        // Set password successfully
                        mView?.setPasswordFinish(true, userId, token, "")
                        // Runs only after setPasswordFinish has given the view the user id and
                        // token, so the availability result arrives after the credentials.
                        getKindergartenAvailableQuery(loginResult.userId ?: "")
                    } else {
                        // Failure, show message
                        mView?.let { view ->
                            view.setPasswordFinish(false, "", "", map?.get("message")?.toString() ?: "")
                        }
                    }
                }, {
                    mView?.onRefresh(false)
                    mView?.let { view ->
                        if (it !is HttpException) {
                            view.onLoadFailure()
                        }
                    }
                    Sentry.capture(it)
                    it.printStackTrace()
                })
        addSubscription(mDisposable)
    }

    // Check auth-code
    override fun verifyCode(number: String, code: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val mDisposable = mModel.verifyCode(number, code)
                .subscribe({
                    mView?.onRefresh(false)
                    val map = JsonToMapList.getMap(it.toString())
                    // Only a code of 200 moves to SET_PASSWORD, but verifyCodeFinish(0, "") below
                    // runs on every successful response, whatever its code.
                    if (map?.get("code") == 200) {
                        mView?.next(BaseLoginActivity.Where.SET_PASSWORD)
                    }
                    mView?.verifyCodeFinish(0, "")
                }, {
                    mView?.onRefresh(false)
                    mView?.let { view ->
                        if (it !is HttpException) {
                            view.onLoadFailure()
                        } else {
                            val gson = Gson()
                            // For HTTP errors the error body is parsed as ErrorBody. Code 42014
                            // calls onErrorLimit; any other HTTP error gets no view callback.
                            val errorBody = gson.fromJson(it.response()?.errorBody()?.string(), ErrorBody::class.java)
                            if (errorBody?.code == 42014) view.onErrorLimit()
                        }
                    }
                    Sentry.capture(it)
                    it?.printStackTrace()
                })
        addSubscription(mDisposable)
    }

    // Login
    override fun login(phone: String, password: String) {
        checkViewAttached()
        mView?.onRefresh(true)
        val mDisposable = mModel.login(phone, password)
                .subscribe({ result: RestResponse<LoginResult> ->
                    mView?.onRefresh(false)
                    // There are three outcomes. If both userId and token are present, the view
                    // gets loginFinish(true), then setLoginResult, then the availability request
                    // starts. A missing id or token, or null data, gives loginFinish(false) with
                    // the server message.
                    if (result.data != null) {
                        if (result.data?.userId != null && result.data?.token != null) {
                            // Login successfully
                            mView?.loginFinish(true, result.message)
                            mView?.setLoginResult(result.data!!)

                            // Request kindergarten availability
                            getKindergartenAvailableQuery(result.data?.userId ?: "")
                        } else {
                            // Failure, show message
                            mView?.loginFinish(false, result.message)
                        }
                    } else {
                        // Failure, show message
                        mView?.loginFinish(false, result.message)
                    }
                }, {
                    // Unlike the other error handlers, this one does not print the stack trace.
                    mView?.onRefresh(false)
                    mView?.let { view ->
                        if (it !is HttpException) {
                            view.onLoadFailure()
                        }
                    }
                    Sentry.capture(it)
                })
        addSubscription(mDisposable)
    }

    /**
     * Navigates to the same CODE screen that hasRegistered uses for a non-signin status. It calls
     * no model method and does not check that a view is attached.
     */
    override fun losePwd() {
        // Lose and reset password
        mView?.next(BaseLoginActivity.Where.CODE)
    }

    override fun getContact() {
        checkViewAttached()
        EspressoIdlingResource.increment() // Set app as busy.
        val mDisposable = mModel.getContact()
            .subscribe({
                val gson = Gson()
                // The whole response string is parsed directly as Support, and setContact is
                // called only when parsing gives a non-null object.
                val support = gson.fromJson(it.toString(), Support::class.java)
                if (support != null) mView?.setContact(support)
                if (!EspressoIdlingResource.countingIdlingResource.isIdleNow) {
                    EspressoIdlingResource.decrement() // Set app as idle.
                }
            }, {
                // Unlike the other error handlers, this one calls onLoadFailure for every failure,
                // including HttpException, and does not decrement the idling counter.
                mView?.onLoadFailure()
                Sentry.capture(it)
                it.printStackTrace()
            })
        addSubscription(mDisposable)
    }

    /**
     * Request kindergarten availability for the given user.
     */
    private fun getKindergartenAvailableQuery(userId: String) {
        // Called only from the success paths of setPassword and login. Failures go only to Sentry,
        // so the view gets no callback when this request fails.
        checkViewAttached()
        val mDisposable = mModel.getKindergartenAvailableQuery(userId)
            .subscribe({
                mView?.onKindergartenAvailable(it)
            }, {
                Sentry.capture(it)
            })
        addSubscription(mDisposable)
    }

    /**
     * Request documents of the given type.
     * @param kindId passed back to the view unchanged.
     */
    override fun requestDocuments(type: DocumentEnum, kindId: String?) {
        checkViewAttached()
        val mDisposable = mModel.getDocuments(type)
            .subscribe({ th ->
                val data = arrayListOf<DocumentsQuery.Document>()
                // A null response or a null document list leaves data empty, so the view still
                // receives a list.
                th?.document()?.let {
                    for (item in it)
                        data.add(item)
                }
                mView?.setDocuments(type, data, kindId)
            }, { err ->
                mView?.setDocuments(type, arrayListOf(), kindId)
                Sentry.capture(err)
                err.printStackTrace()
            })
        addSubscription(mDisposable)
    }

}
