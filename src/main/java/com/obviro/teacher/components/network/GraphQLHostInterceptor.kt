/*
 * Adds auth, user, kind and device headers to each GraphQL request, then inspects the reply before
 * the caller sees it. The body is read once into a string and checked for a GraphQL errors list
 * and for HTTP auth failures. These lead to toasts or a jump to the number input screen. A body
 * carrying errors makes the call throw IOException. Otherwise a copy of the response with the
 * buffered body is returned.
 */
package com.obviro.teacher.components.network

import android.os.Build

import com.google.gson.Gson
import com.obviro.library.ToastUtils
import com.obviro.library.business.UserManager
import com.obviro.library.utils.LogUtils
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.getVersionCode
import com.obviro.teacher.login.InputNumberActivity

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONObject

class GraphQLHostInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain?): Response {

        if (!(NetWorkUtil.checkNetwork())) {
            ToastUtils.toast(App.instance.getString(R.string.error_no_internet))
        }
        val request = chain?.request()
        val newRequest = request?.newBuilder()
                ?.header("Authorization", "Bearer " + UserManager.userToken)
                ?.header("X-User-Id", UserManager.userId ?: "")
                ?.header("X-Kind-Id", UserManager.kindId ?: "")
                ?.header("K-TeacherId", UserManager.userId ?: "")
                ?.header("K-Platform", "Android")
                ?.header("K-App-Version", "" + App.instance.getVersionCode())
                ?.header("K-Os-Version", "" + Build.VERSION.RELEASE)
                ?.header("K-Device", Build.MODEL)
        val response = chain?.proceed(newRequest?.build()!!)

        return isResponseAvailable(response!!)
    }

    private fun isResponseAvailable(response: Response): Response {

        var isInvalid = false
        // The body stream can be read only once, so it is kept as a string and re-attached at the
        // end. A null body becomes the text "null", which Gson maps to null, so no errors are
        // found.
        var responseBodyString = response.body()?.string().toString()
        try {
            // Graph Query Error
            var graphResponse = Gson().fromJson(responseBodyString, GraphResponse::class.java)
            var errors = graphResponse?.errors
            if (errors != null) {
                isInvalid = true

                // only the first error is shown
                val item = JSONObject(responseBodyString).optJSONArray("errors").getJSONObject(0)
                val message = item.optString("message")
                // A missing or non-integer code throws here; the catch logs it, and the call
                // still fails because isInvalid is already set.
                var code = item.optJSONObject("extensions").opt("code") as Int
                // Code 70201 is left out here. For example, a first error with code 42 and a
                // message is toasted, while code 0 or 70201 stays silent.
                if (!message.isNullOrBlank() && code > 0 && code != 70201) {
                    ToastUtils.toast(message)
                }
            }

            if (!response.isSuccessful) {

                // A 401 or 403 sends the user to the number input screen, whatever the body held.
                if (401 == response.code() || 403 == response.code()) {
                    InputNumberActivity.actionStart(App.instance, true)
                    ToastUtils.toast(App.instance.getString(R.string.auth_fail_login))
                    LogUtils.d(response.message())
                } else {
                    // Other failing statuses show a generic retry toast only when GraphQL errors
                    // were found.
                    if (isInvalid) {
                        ToastUtils.toast(App.instance.getString(R.string.request_fail_and_try_again))
                    }
                }
            } else {
                // On a 2xx reply this reads the errors array again. If the body has none,
                // optJSONArray yields null and the next call throws. The catch logs it, and the
                // response passes through.
                val item = JSONObject(responseBodyString).optJSONArray("errors").getJSONObject(0)
                val message = item.optString("message")
                // token過期提醒 重新登入
                if (item.optJSONObject("extensions").opt("code") == 70201) {
                    if (!message.isNullOrBlank()) {
                        ToastUtils.toast(message)
                    }
                }
            }

        } catch (e: Exception) {
            // Parse failures are logged, and a 401 or 403 still opens the number input screen;
            // whether the call fails depends on isInvalid alone.
            e.printStackTrace()
            if (401 == response.code() || 403 == response.code()) {
                InputNumberActivity.actionStart(App.instance, true)
                ToastUtils.toast(App.instance.getString(R.string.auth_fail_login))
                LogUtils.d(response.message())
            }
        }

        // a body carrying GraphQL errors fails the call with the raw body
        if (isInvalid) {
            throw IOException(responseBodyString)
        }

        // Builds the returned response around the buffered string, keeping the original content
        // type and every other field.
        val newResponse = response.newBuilder().body(
                ResponseBody.create(response.body()?.contentType(), responseBodyString)
        ).build()
        return newResponse
    }
}
