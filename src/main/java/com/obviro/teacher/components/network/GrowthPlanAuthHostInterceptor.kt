/*
 * Stamps requests with platform, app version, OS version, device and X-User-Id headers, without an
 * Authorization header. It turns 4xx error bodies into toasts. The reply body is buffered into a
 * string and parsed as ErrorBody when the status is 4xx. A code of 10000 or more picks a message:
 * 20110 shows the server's own text, and other known codes map to string resources through
 * toastByCode. The response goes back unchanged apart from its rebuilt body.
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

class GrowthPlanAuthHostInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        // When offline this only shows a toast; the request is still sent and may fail inside
        // proceed.
        if (!(NetWorkUtil.checkNetwork())) {
            ToastUtils.toast(App.instance.getString(R.string.error_no_internet))
        }

        val request = chain.request()
        val newRequest = request.newBuilder()
                .header("K-Platform", "Android")
                .header("K-App-Version", "" + App.instance.getVersionCode())
                .header("K-Os-Version", "" + Build.VERSION.RELEASE)
                .header("K-Device", Build.MODEL)
        // A missing user id is sent as an empty header value rather than dropping the header.
        val userId = UserManager.userId
        val response = chain.proceed(
                newRequest
                        .header("X-User-Id", userId ?: "")
                        .build()
        )

        return isResponseAvailable(response)
    }

    private fun isResponseAvailable(response: Response): Response {
        // Reads the body once; a null body gives the string "null".
        val responseBodyString = response.body()?.string().toString()
        val code = response.code()
        // 2xx replies and any status outside 400..499, such as 5xx, pass through with no toast.
        when (code) {
            in 200..299 -> {
            }
            in 400..499 -> {
                // contentLength() is -1 when the length is unknown, as with chunked replies, so
                // such 4xx bodies are not parsed.
                if ((response.body() != null) && (response.body()!!.contentLength() == -1L)) {

                } else {
                    try {
                        // The same string is parsed twice, once per field. Malformed JSON or a
                        // "null" body throws, and the exception is only logged.
                        val code = Gson().fromJson(responseBodyString, ErrorBody::class.java).code
                        val message = Gson().fromJson(responseBodyString, ErrorBody::class.java).message
                        // Codes under 10000 are ignored. For example, 42006 toasts
                        // R.string.sms_code_42006, 20110 toasts the server message, and 500 shows
                        // nothing.
                        if (code >= 10000) {
                            if (code == 20110) {
                                ToastUtils.toast(message + "")
                            } else {
                                toastByCode(code)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Reattaches the buffered body so callers can still read it after this interceptor
        // consumed the original.
        val newResponse = response.newBuilder().body(
                ResponseBody.create(response.body()?.contentType(), responseBodyString)
        ).build()
        return newResponse
    }

    /**
     * Maps a server error code to its string resource. Any code without a branch, such as 20107,
     * shows nothing.
     */
    private fun toastByCode(co: Int) {
        when (co) {
            10005 -> {
                ToastUtils.toast(App.instance.getString(R.string.sms_code_10005))
            }
            42006 -> {
                ToastUtils.toast(App.instance.getString(R.string.sms_code_42006))
            }
            42007 -> {
                ToastUtils.toast(App.instance.getString(R.string.sms_code_42007))
            }
            42008 -> {
                ToastUtils.toast(App.instance.getString(R.string.sms_code_42008))
            }
            42009 -> {
                ToastUtils.toast(App.instance.getString(R.string.sms_code_42009))
            }
            42010 -> {
                ToastUtils.toast(App.instance.getString(R.string.sms_code_42010))
            }
            42011 -> {
                ToastUtils.toast(App.instance.getString(R.string.sms_code_42011))
            }
            42012 -> {
                ToastUtils.toast(App.instance.getString(R.string.sms_code_42012))
            }
            42013 -> {
                ToastUtils.toast(App.instance.getString(R.string.sms_code_42013))
            }
            20801 -> {
                ToastUtils.toast(App.instance.getString(R.string.auth_code_20801))
            }
            20101 -> {
                ToastUtils.toast(App.instance.getString(R.string.auth_code_20101))
            }
            20102 -> {
                ToastUtils.toast(App.instance.getString(R.string.auth_code_20102))
            }
            20103 -> {
                ToastUtils.toast(App.instance.getString(R.string.auth_code_20103))
            }
            20104 -> {
                ToastUtils.toast(App.instance.getString(R.string.auth_code_20104))
            }
            20105 -> {
                ToastUtils.toast(App.instance.getString(R.string.auth_code_20105))
            }
            20106 -> {
                ToastUtils.toast(App.instance.getString(R.string.auth_code_20106))
            }
            20111 -> {
                ToastUtils.toast(App.instance.getString(R.string.auth_code_20111))
            }
            20112 -> {
                ToastUtils.toast(App.instance.getString(R.string.auth_code_20112))
            }
            20113 -> {
                ToastUtils.toast(App.instance.getString(R.string.auth_code_20113))
            }
            53001 -> {
                ToastUtils.toast(App.instance.getString(R.string.auth_code_53001))
            }
        }

    }
}
