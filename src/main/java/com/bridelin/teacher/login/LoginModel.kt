/*
 * LoginModel is the model side of the login contract. Each public method enqueues one asynchronous
 * Retrofit call built by RestApi and reports the outcome to the caller's DataListener from inside
 * the callback. HTTP results are reduced to a body or a numeric code: 2xx means success, 4xx is
 * read as an ErrorBody from the error stream, and other statuses or network failures become null,
 * 404 or 0 depending on the method. login and setPassword also store user_id and access_token in
 * Prefs, then share resolveResponse. The class keeps no state of its own between calls.
 */
package com.bridelin.teacher.login

import com.google.gson.Gson
import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.api.RestApi
import com.bridelin.teacher.compontents.base.DataListener
import com.bridelin.teacher.compontents.data.AuthPhoneJson
import com.bridelin.teacher.compontents.data.ErrorBody
import com.bridelin.teacher.compontents.data.GetCodeJson
import com.bridelin.teacher.compontents.data.LoginResult
import com.bridelin.teacher.compontents.data.Support
import com.bridelin.teacher.compontents.data.VerifyCodeJson
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.ToastUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginModel: LoginContract.Model {
    /**
     * 用户管检验手机号是否注册
     */
    override fun hasPhoneRegistered(phone: String, listener: DataListener<AuthPhoneJson>) {
        val call = RestApi.hasRegister(phone)
        call.enqueue(object : Callback<AuthPhoneJson> {
            override fun onResponse(call: Call<AuthPhoneJson>?, response: Response<AuthPhoneJson>?) {
                // A null response fails both range checks, because IntRange.contains returns false
                // for a null Int, so it maps to 404. For a 4xx status, an ErrorBody code below
                // 40000 is also turned into 404. For example, a 409 whose body code is 40002 stays
                // 40002, while a body code of 400 becomes 404.
                val code =
                        if ((200..299).contains(response?.code())) {
                            200
                        } else if ((400..499).contains(response?.code())) {
                            val gson = Gson()
                            val codeJson = gson.fromJson(response?.errorBody()?.string(), ErrorBody::class.java)
                            if (codeJson.code < 40000)
                                404
                            else
                                codeJson.code
                        } else
                            404

                // Only the 200 case forwards the body. Every other code, including the server's
                // own error code computed above, collapses to null, so the caller cannot tell
                // these errors apart.
                if (code == 200)
                    listener.onComplete(response?.body())
                else
                    listener.onComplete(null)
            }

            override fun onFailure(call: Call<AuthPhoneJson>?, t: Throwable?) {
                listener.onComplete(null)
            }
        })
    }


    /**
     *获取验证码
     */
    override fun getSmsCode(num: String, action: String, listener: DataListener<Int>) {
        val call = RestApi.getVerifyCode(num, "android", action, "postman")
        call.enqueue(object : Callback<GetCodeJson> {
            override fun onFailure(call: Call<GetCodeJson>?, t: Throwable?) {
                listener.onComplete(404) //没连网,通知用户连网
            }

            override fun onResponse(call: Call<GetCodeJson>?, response: Response<GetCodeJson>?) {
                // The code starts at 200 and changes only when the status is outside 2xx. For
                // example, a 403 with body code 40301 reports 40301, a 403 with body code 401
                // reports 404, and a 503 reports 404.
                var code = 200
                if (!((200..299).contains(response?.code()))) {
                    if ((400..499).contains(response?.code())) {
                        val gson = Gson()
                        code = gson.fromJson(response?.errorBody()?.string(), ErrorBody::class.java).code
                        if (code < 40000)
                            code = 404

                    } else
                        code = 404
                }
                listener.onComplete(code)
            }
        })

    }

    /**
     * 设置或重置密码
     */
    override fun setPassword(phone: String, code: String, action: String, password: String, listener: DataListener<Any>) {
        val call = RestApi.setPassword(phone, action, code, password)
        call.enqueue(object : Callback<LoginResult> {
            override fun onResponse(call: Call<LoginResult>?, response: Response<LoginResult>?) {
                // The user id and token are written only when a body exists, and before
                // resolveResponse runs, so they are already in Prefs when the listener fires.
                if (response?.body() != null) {
                    Prefs.put("user_id", response.body()?.user_id as String)
                    Prefs.put("access_token", response.body()?.access_token as String)
                }
                resolveResponse(response, listener)
            }

            override fun onFailure(call: Call<LoginResult>?, t: Throwable?) {
                listener.onComplete(null)
            }
        })
    }

    /**
     * The listener is typed Any because it can receive three kinds of result: the LoginResult body
     * on 2xx, an Int error code or null on 4xx (null if the error body cannot be parsed), or null
     * after a toast for any other status, including a missing response.
     */
    private fun resolveResponse(response: Response<LoginResult>?, listener: DataListener<Any>) {
        if ((200..299).contains(response?.code())) {
            listener.onComplete(response?.body())
        } else if ((400..499).contains(response?.code())) {
            val gson = Gson()
            val code = try {
                gson.fromJson(response?.errorBody()?.string(), ErrorBody::class.java)?.code
            } catch (e: Exception) {
                null
            }
            listener.onComplete(code)
        } else {
            ToastUtils.toast(App.instance.getString(R.string.auth_code_50000))
            listener.onComplete(null)
        }
    }


    /**
     * 登录用户管平台
     */
    override fun login(phone: String, password: String, listener: DataListener<Any>) {
        // This follows the same path as setPassword: it saves credentials when a body is present,
        // then maps the result through resolveResponse.
        val call = RestApi.login(phone, password)
        call.enqueue(object : Callback<LoginResult> {
            override fun onResponse(call: Call<LoginResult>?, response: Response<LoginResult>?) {
                if (response?.body() != null) {
                    Prefs.put("user_id", response.body()?.user_id as String)
                    Prefs.put("access_token", response.body()?.access_token as String)
                }
                resolveResponse(response, listener)
            }

            override fun onFailure(call: Call<LoginResult>?, t: Throwable?) {
                listener.onComplete(null)
            }
        })
    }

    /**
     * 验证验证码
     */
    override fun verifyCode(number: String, code: String, listener: DataListener<Int>) {
        val call = RestApi.verifyCode(number, code)
        call.enqueue(object : Callback<VerifyCodeJson> {
            override fun onResponse(call: Call<VerifyCodeJson>?, response: Response<VerifyCodeJson>?) {//返回200是正确
                // Success is judged by the code field inside the body, not by the HTTP status.
                // Otherwise the ErrorBody code is reported, or 0 when there is none or it cannot
                // be parsed. Because onFailure also sends 0, a 0 means no usable error code.
                if (response?.body()?.code == 200)
                    listener.onComplete(200)
                else {
                    val gson = Gson()
                    val error = try {
                        gson.fromJson(response?.errorBody()?.string(), ErrorBody::class.java)?.code
                    } catch (e: Exception) {
                        null
                    }
                    listener.onComplete(error ?: 0)

                }
            }

            override fun onFailure(call: Call<VerifyCodeJson>?, t: Throwable?) {
                listener.onComplete(0)//抛异常
            }
        })
    }

    /**
     * 获取客服信息
     */
    override fun getContact(listener: DataListener<Any>) {
        val call = RestApi.getContact()
        call.enqueue(object : Callback<Support> {
            // On failure the listener gets null.
            override fun onFailure(call: Call<Support>?, t: Throwable?) {
                listener.onComplete(null)
            }

            override fun onResponse(call: Call<Support>?, response: Response<Support>?) {
                // On a non-2xx status Retrofit leaves the body null, so the listener gets null in
                // that case too.
                listener.onComplete(response?.body())
            }
        })
    }
}
