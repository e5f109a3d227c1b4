/*
 * OkHttp interceptor for GraphQL calls. It sets the Host header, a Bearer token read from Prefs,
 * and platform, app version, OS version and device headers, then sends the request. On a non-2xx
 * reply it opens the phone-number login screen for 401 or 403, or shows a retry toast otherwise.
 */
package com.bridelin.teacher.compontents.network

import android.os.Build

import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.base.Config
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.ToastUtils
import com.bridelin.teacher.compontents.utils.getVersionCode
import com.bridelin.teacher.login.InputNumberActivity

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Description : graphQL拦截器-添加请求头，401/403 时跳转到手机号登录页
 */
class GraphQLHostInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain?): Response {
        //无网络连接
        if (!NetWork.checkNetwork()) {
            ToastUtils.toast(App.instance.getString(R.string.error_no_internet))
        }
        val builder = chain?.request()?.newBuilder()?.header("Host", Config.GRAPHQL_HOST)
                ?.header("Authorization", "Bearer ${Prefs.getString("access_token")}")
                ?.header("K-Platform", "Android")
                ?.header("K-App-Version", App.instance.getVersionCode().toString() + "")
                ?.header("K-Os-Version", "" + Build.VERSION.RELEASE)
                ?.header("K-Device", Build.MODEL)
        val response = chain?.proceed(builder!!.build())
        return isResponseAvailable(response!!)
    }

    private fun isResponseAvailable(response: Response): Response {
        if (!response.isSuccessful) {
            if (response.code() == 401 || response.code() == 403) {
                // The response is still returned after the login screen starts, so callers also
                // receive the 401 or 403.
                InputNumberActivity.actionStart(App.instance)
            } else {
                ToastUtils.toast(App.instance.getString(R.string.request_fail_and_try_again))
            }
        }
        return response
    }
}
