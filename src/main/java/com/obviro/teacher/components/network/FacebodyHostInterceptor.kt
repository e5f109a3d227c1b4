/*
 * Adds a bearer token from UserManager and platform, app version, OS version and device headers to
 * each outgoing request, then hands the response back to the caller untouched. When there is no
 * network it only shows a toast, and the request is still sent. isResponseAvailable returns its
 * argument, so status codes and bodies pass through as they arrived.
 */
package com.obviro.teacher.components.network

import android.os.Build

import com.obviro.library.ToastUtils
import com.obviro.library.business.UserManager
import com.obviro.teacher.App
import com.obviro.teacher.R
import com.obviro.teacher.components.utils.getVersionCode

import okhttp3.Interceptor
import okhttp3.Response

class FacebodyHostInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        if (!(NetWorkUtil.checkNetwork())) {
            ToastUtils.toast(App.instance.getString(R.string.error_no_internet))
        }
        val request = chain.request()
        // header() replaces any value already set under the same name rather than adding a second
        // one.
        val response = chain.proceed(
                request.newBuilder()
                        .header("Authorization", "Bearer " + UserManager.userToken)
                        .header("K-Platform", "Android")
                        .header("K-App-Version", "" + App.instance.getVersionCode())
                        .header("K-Os-Version", "" + Build.VERSION.RELEASE)
                        .header("K-Device", Build.MODEL)
                        .build()
        )

        return isResponseAvailable(response)
    }

    private fun isResponseAvailable(response: Response): Response {
        return response
    }
}
