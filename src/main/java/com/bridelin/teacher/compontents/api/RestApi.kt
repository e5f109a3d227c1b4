/*
 * Routes the app's REST calls through one singleton that implements RestApiStore by handing each
 * method to one of three Retrofit proxies, all built from that same interface, base URL and Gson
 * converter. The proxies differ only in their OkHttp client: each adds its own host interceptor,
 * and only the SMS and auth clients set a connect timeout. Every method returns an unexecuted
 * Call, so the caller decides whether to run it with execute or enqueue. All three proxies are
 * created once, when the object is first accessed, and are then reused for every request.
 */
package com.bridelin.teacher.compontents.api

import com.bridelin.teacher.compontents.base.Config
import com.bridelin.teacher.compontents.data.AuthPhoneJson
import com.bridelin.teacher.compontents.data.ErrorBody
import com.bridelin.teacher.compontents.data.GetCodeJson
import com.bridelin.teacher.compontents.data.LoginResult
import com.bridelin.teacher.compontents.data.StsToken
import com.bridelin.teacher.compontents.data.Support
import com.bridelin.teacher.compontents.data.VerifyCodeJson
import com.bridelin.teacher.compontents.network.AuthHostInterceptor
import com.bridelin.teacher.compontents.network.SmsHostInterceptor
import com.bridelin.teacher.compontents.network.StsHostInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RestApi : RestApiStore{
    /**
     * Serves only getVerifyCode and verifyCode; the 10-second connect timeout bounds how long
     * opening a connection may take before the call fails.
     */
    private val sms_api = Retrofit.Builder()
            .client(OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(SmsHostInterceptor())
                    .build())
            .baseUrl(Config.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(RestApiStore::class.java)

    /**
     * Serves hasRegister, setPassword, login, logout and getContact, with the same 10-second
     * connect timeout as sms_api.
     */
    private val auth_api = Retrofit.Builder()
            .client(OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(AuthHostInterceptor())
                    .build())
            .baseUrl(Config.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(RestApiStore::class.java)

    /**
     * Used only by getStsToken; with no connectTimeout call, this client keeps OkHttp's default
     * connect timeout.
     */
    private val oss_api = Retrofit.Builder()
            .client(OkHttpClient.Builder()
                    .addInterceptor(StsHostInterceptor())
                    .build())
            .baseUrl(Config.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(RestApiStore::class.java)

    /**
     * The parameter named acton is passed through positionally and is sent as the form field
     * "action".
     */
    override fun getVerifyCode(phone: String, platform: String, acton: String, consumer_id: String): Call<GetCodeJson> {
        return sms_api.getVerifyCode(phone, platform, acton, consumer_id)
    }

    override fun verifyCode(phone: String, code: String): Call<VerifyCodeJson> {
        return sms_api.verifyCode(phone, code)
    }

    override fun hasRegister(phone: String): Call<AuthPhoneJson> {
        return auth_api.hasRegister(phone)
    }

    override fun setPassword(phone: String, action: String, code: String, password: String): Call<LoginResult> {
        return auth_api.setPassword(phone, action, code, password)
    }

    override fun login(phone: String, password: String): Call<LoginResult> {
        return auth_api.login(phone, password)
    }

    override fun logout(token: String, user_id: String): Call<ErrorBody> {
        return auth_api.logout(token, user_id)
    }

    override fun getContact(): Call<Support> {
        return auth_api.getContact()
    }

    override fun getStsToken(user_id: String, source: String): Call<StsToken> {
        return oss_api.getStsToken(user_id, source)
    }
}
