/*
 * OkHttp interceptor for SMS requests: it shows a toast when no network is detected, rewrites the
 * Host header to Config.SMS_HOST, proceeds, and then inspects the status to show error toasts. The
 * response is always returned to the caller unchanged; toasts are the only side effects.
 */
package com.bridelin.teacher.compontents.network

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.base.Config
import com.bridelin.teacher.compontents.data.ErrorBody
import com.bridelin.teacher.compontents.utils.ToastUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class SmsHostInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain?): Response {
        // 检测网络情况
        if (!NetWork.checkNetwork()) {
            val error = App.instance.getString(R.string.error_no_internet)
            ToastUtils.toast(error)
        }

        // 重设 Header
        val builder = chain?.request()?.newBuilder()?.header("Host", Config.SMS_HOST)

        // 执行请求
        val response = chain?.proceed(builder?.build()!!)

        // 判断 Reponse 情况
        return isResponseAvailable(response!!)
    }

    // 是否有网、接口错误需要弹出相应的提示
    private fun isResponseAvailable(response: Response): Response {
        var isSuccess = false
        // 正常情况下那么直接返回数据
        if (response.code() in 200..299) {
            isSuccess = true
        } else if (response.code() in 400..499) {
            // 解析 json 错误信息并提示
            val gson = Gson()
            // peekBody reads the body without consuming it, so the caller can still read the same
            // error body from the returned response.
            val errorBodyJson = response.peekBody(Long.MAX_VALUE)
            val errorBodyObject: ErrorBody? = try {
                gson.fromJson(errorBodyJson.string(), ErrorBody::class.java)
            } catch (e: JsonParseException) {
                null
            }
            // A body that fails to parse, or has no code, yields 0; 0 matches no toast and counts
            // as failure. Example: code 42007 shows the 42007/42008 message and, being at least
            // 40000, suppresses the generic retry toast.
            val code = errorBodyObject?.code ?: 0
            toastByCode(code)
            if (code >= 40000) {
                isSuccess = true
            }
        }

        // 请求错误时提示用户进行重试
        if (!isSuccess) {
            val error = App.instance.getString(R.string.request_fail_and_try_again)
            ToastUtils.toast(error)
        }

        // 向上游返回 Reponse 对象
        return response
    }

    private fun toastByCode(code: Int) {
        when(code) {
            42006 -> ToastUtils.toast(App.instance.getString(R.string.sms_code_42006))
            42007, 42008 -> ToastUtils.toast(App.instance.getString(R.string.sms_code_42007_42008))
            42009 -> ToastUtils.toast(App.instance.getString(R.string.sms_code_42009))
            42010 -> ToastUtils.toast(App.instance.getString(R.string.sms_code_42010))
        }
    }
}
