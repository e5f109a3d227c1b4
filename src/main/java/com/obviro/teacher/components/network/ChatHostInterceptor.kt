/*
 * Adds platform, bearer token, app version, OS version and device headers to each request, then
 * passes it down the OkHttp chain. It never parses error bodies, and any non-2xx status counts as
 * a failure. The generic retry toast appears only when Config.IN_RELEASE_MODE is set. The body is
 * always read and put into a rebuilt response so callers can read it afterwards.
 */
package com.obviro.teacher.components.network

import android.os.Build

import com.obviro.library.ToastUtils
import com.obviro.library.api.Config
import com.obviro.library.business.UserManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.getVersionCode

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class ChatHostInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        if (!NetWorkUtil.checkNetwork()) {
            ToastUtils.toast(App.instance.getString(R.string.error_no_internet))
        }

        // Sends the stored user token as a Bearer Authorization header instead of the X-User-Id
        // header used by AuthHostInterceptor.
        val builder = chain.request().newBuilder()
            .header("K-Platform", "Android")
            .header("Authorization", "Bearer ${UserManager.userToken}")
            .header("K-App-Version", "${App.instance.getVersionCode()}")
            .header("K-Os-Version", "${Build.VERSION.RELEASE}")
            .header("K-Device", Build.MODEL)
            .build()
        val response = chain.proceed(builder)

        return isResponseAvailable(response)
    }

    /**
     * check server has been error
     */
    private fun isResponseAvailable(response: Response): Response {
        var available = response.code() in 200..299

        // Reading consumes the original body, which is why it is reattached below with the same
        // content type.
        val body = response.body()?.string().toString()

        // In non-release builds, failures pass through without any toast.
        if (!available && Config.IN_RELEASE_MODE) {
            ToastUtils.toast(App.instance.getString(R.string.request_fail_and_try_again))
        }

        return response.newBuilder()
            .body(ResponseBody.create(response.body()?.contentType(), body))
            .build()
    }

}
