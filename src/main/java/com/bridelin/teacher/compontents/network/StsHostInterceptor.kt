/*
 * OkHttp interceptor that toasts when offline, then sends the request to Config.STS_HOST with a
 * Bearer token read from Prefs under "access_token", returning the response untouched.
 */
package com.bridelin.teacher.compontents.network

import com.bridelin.teacher.App
import com.bridelin.teacher.R
import com.bridelin.teacher.compontents.base.Config
import com.bridelin.teacher.compontents.utils.Prefs
import com.bridelin.teacher.compontents.utils.ToastUtils
import okhttp3.Interceptor
import okhttp3.Response

class StsHostInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain?): Response {
        // 检测网络是否可用
        if (!NetWork.checkNetwork()) {
            val error = App.instance.getString(R.string.error_no_internet)
            ToastUtils.toast(error)
        }

        // 重设 Header
        val builder = chain?.request()?.newBuilder()
                ?.header("Host", Config.STS_HOST)
                ?.header("Authorization", "Bearer " + Prefs.getString("access_token"))

        // 执行请求返回 Response
        return chain?.proceed(builder?.build()!!)!!
    }
}
