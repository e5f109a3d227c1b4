/*
 * OkHttp interceptor for authentication calls. It points the Host header at the auth host and
 * sends the request. It then maps a failed reply to a user-facing toast and returns the response
 * unchanged, so callers still see its real status.
 */
package com.bridelin.teacher.compontents.network

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.base.Config
import com.bridelin.teacher.compontents.data.ErrorBody
import com.bridelin.teacher.compontents.utils.ToastUtils

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Description : 认证服务
 */
class AuthHostInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain?): Response {
        // Being offline only produces a toast; the request is still sent.
        if (!NetWork.checkNetwork()) { //无网络连接
            ToastUtils.toast(App.instance.getString(R.string.error_no_internet))
        }
        val response = chain?.proceed((chain.request()?.newBuilder()
                ?.header("Host", Config.AUTH_HOST))!!.build())
        return isResponseAvailable(response!!)
    }

    /**
     * 2xx 视为成功
     * 4xx 且业务码 >= 40000 时按业务码提示
     * 其余情况统一提示用户重试
     */
    @Throws(IOException::class)
    private fun isResponseAvailable(response: Response): Response {
        var flag = false
        // For example, 200 shows nothing, and a 404 whose body holds code 43002 shows that code's
        // text. A 500, or a 4xx with unknown length or a code under 40000, gets the generic retry
        // toast.
        if (response.code() in 200..299) {
            flag = true
        } else if (response.code() in 400..499) {
            if (response.body()?.contentLength() != -1L) {
                // peekBody reads a copy without consuming the body, so the caller can still read
                // it afterwards.
                val content = response.peekBody(response.body()?.contentLength() ?: 0L).string()
                val code = try {
                    // Malformed JSON or an empty body yields 0, which falls below the 40000
                    // threshold.
                    Gson().fromJson(content, ErrorBody::class.java)?.code ?: 0
                } catch (e: JsonParseException) {
                    0
                }
                // A code of 40000 or more counts as handled even without matching text, such as
                // 41000, which then shows no toast at all.
                if (code >= 40000) {
                    toastByCode(code)
                    flag = true
                }
            }
        }
        //没有抛出失败原因，统一提示用户重试
        if (!flag) {
            ToastUtils.toast(App.instance.getString(R.string.request_fail_and_try_again))
        }
        return response
    }

    /**
     * 根据code提示用户
     */
    private fun toastByCode(co: Int) {
        when (co) {
            40000 -> ToastUtils.toast(App.instance.getString(R.string.auth_code_40000))
            42006 -> ToastUtils.toast(App.instance.getString(R.string.sms_code_42006))
            42007, 42008 -> ToastUtils.toast(App.instance.getString(R.string.sms_code_42007_42008))
            43001, 43005 -> ToastUtils.toast(App.instance.getString(R.string.auth_code_43001_43005))
            43002 -> ToastUtils.toast(App.instance.getString(R.string.auth_code_43002))
            43003 -> ToastUtils.toast(App.instance.getString(R.string.auth_code_43003))
            43006 -> ToastUtils.toast(App.instance.getString(R.string.auth_code_43006))
            43007 -> ToastUtils.toast(App.instance.getString(R.string.auth_code_43007))
        }
    }
}
