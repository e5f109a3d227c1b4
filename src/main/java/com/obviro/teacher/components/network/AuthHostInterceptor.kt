/*
 * Adds platform, app version, OS version, device model and user id headers to each outgoing
 * request, then passes it down the OkHttp chain. It checks the response status: for a 4xx response
 * with a known length, the body is parsed as ErrorBody and its code picks the toast, and other
 * failures show a generic retry toast. The body string is put into a rebuilt response, so callers
 * can still read the content after this check.
 */
package com.obviro.teacher.components.network

import android.os.Build

import com.google.gson.Gson
import com.obviro.library.ToastUtils
import com.obviro.library.business.UserManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.data.ErrorBody
import com.obviro.teacher.components.utils.getVersionCode

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class AuthHostInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // A missing network only shows a toast and does not stop the request from being sent.
        if (!NetWorkUtil.checkNetwork()) {
            ToastUtils.toast(App.instance.getString(R.string.error_no_internet))
        }

        val builder = chain.request().newBuilder()
            .header("K-Platform", "Android")
            .header("K-App-Version", "${App.instance.getVersionCode()}")
            .header("K-Os-Version", "${Build.VERSION.RELEASE}")
            .header("K-Device", Build.MODEL)
            .header("X-User-Id", UserManager.userId ?: "")
            .build()
        val response = chain.proceed(builder)

        return isResponseAvailable(response)
    }

    /**
     * check server has been error
     */
    private fun isResponseAvailable(response: Response): Response {
        
        var available = true
        // the body can only be read once, so it is copied into the rebuilt response
        val body = response.body()?.string().toString()
        // A 2xx response skips every check and only gets its body copied into the rebuilt
        // response.
        if (response.code() !in 200..299) {

            // Only client errors with a known content length are parsed; 5xx and other statuses go
            // straight to the generic toast.
            if (response.code() in 400..499 && response.body()?.contentLength() != -1L) {

                try {
                    val code = Gson().fromJson(body, ErrorBody::class.java).code
                    val message = Gson().fromJson(body, ErrorBody::class.java).message
                    // Codes of 10000 and above are business codes with their own messages: 20110
                    // shows the server's text and 42006 shows sms_code_42006. A body code such as
                    // 401 counts as a failure instead.
                    if (code >= 10000) {
                        if (code == 20110) {
                            ToastUtils.toast(message + "")
                        } else {
                            toastByCode(code)
                        }
                    } else {
                        available = false
                    }

                } catch (e: Exception) {
                    // A body that is not valid ErrorBody JSON is treated as a plain failure and
                    // gets the generic toast.
                    e.printStackTrace()
                    available = false
                }
            } else {

                available = false

            }
        }

        // At most one generic toast is shown per response, whichever branch set the flag.
        if (!available) {
            ToastUtils.toast(App.instance.getString(R.string.request_fail_and_try_again))
        }

        // The body was already read as a string, so a new body is built from that string with the
        // original content type.
        return response.newBuilder()
            .body(ResponseBody.create(response.body()?.contentType(), body))
            .build()
    }

    /**
     * A code of 10000 or above that is not listed here, apart from 20110, matches no branch, so no
     * toast appears for it.
     */
    private fun toastByCode(co: Int) {
      when(co){
          10005 -> ToastUtils.toast(App.instance.getString(R.string.sms_code_10005))
          20108 ->  ToastUtils.toast(App.instance.getString(R.string.auth_code_20108))
          20101 ->  ToastUtils.toast(App.instance.getString(R.string.auth_code_20101))
          20102 ->  ToastUtils.toast(App.instance.getString(R.string.auth_code_20102))
          20103 ->  ToastUtils.toast(App.instance.getString(R.string.auth_code_20103))
          20104 ->  ToastUtils.toast(App.instance.getString(R.string.auth_code_20104))
          20105 ->  ToastUtils.toast(App.instance.getString(R.string.auth_code_20105))
          20106 ->  ToastUtils.toast(App.instance.getString(R.string.auth_code_20106))
          20111 ->  ToastUtils.toast(App.instance.getString(R.string.auth_code_20111))
          20112 ->  ToastUtils.toast(App.instance.getString(R.string.auth_code_20112))
          20113 ->  ToastUtils.toast(App.instance.getString(R.string.auth_code_20113))
          20801 ->  ToastUtils.toast(App.instance.getString(R.string.auth_code_20801))
          42006 ->  ToastUtils.toast(App.instance.getString(R.string.sms_code_42006))
          42007 ->  ToastUtils.toast(App.instance.getString(R.string.sms_code_42007))
          42008 ->  ToastUtils.toast(App.instance.getString(R.string.sms_code_42008))
          42009 ->  ToastUtils.toast(App.instance.getString(R.string.sms_code_42009))
          42010 ->  ToastUtils.toast(App.instance.getString(R.string.sms_code_42010))
          42011 ->  ToastUtils.toast(App.instance.getString(R.string.sms_code_42011))
          42012 ->  ToastUtils.toast(App.instance.getString(R.string.sms_code_42012))
          42013 ->  ToastUtils.toast(App.instance.getString(R.string.sms_code_42013))
          53001 ->  ToastUtils.toast(App.instance.getString(R.string.auth_code_53001))
      }
    }
}
