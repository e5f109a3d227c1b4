/*
 * Declares the server endpoints as a Retrofit interface: each annotation gives the HTTP method and
 * path, and each parameter says whether it goes into a form-encoded body, the query string or a
 * header. Gson turns each reply body into the declared type.
 */
package com.bridelin.teacher.compontents.api

import com.bridelin.teacher.compontents.data.AuthPhoneJson
import com.bridelin.teacher.compontents.data.ErrorBody
import com.bridelin.teacher.compontents.data.GetCodeJson
import com.bridelin.teacher.compontents.data.LoginResult
import com.bridelin.teacher.compontents.data.StsToken
import com.bridelin.teacher.compontents.data.Support
import com.bridelin.teacher.compontents.data.VerifyCodeJson

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface RestApiStore {
    /**
     * The paths start with a slash, so Retrofit resolves them from the host root of the base URL
     * and drops any path the base URL carries.
     */
    @FormUrlEncoded
    @POST("/v1/sms/captcha/send")
    fun getVerifyCode(@Field("phone") phone: String, @Field("platform") platform: String, @Field("action") acton: String, @Field("consumer_id") consumer_id: String): Call<GetCodeJson>

    @FormUrlEncoded
    @POST("/v1/sms/captcha/verify")
    fun verifyCode(@Field("phone") phone: String, @Field("code") code: String): Call<VerifyCodeJson>

    /**
     * A GET request has no body, so the phone travels in the query string rather than as a form
     * field.
     */
    @GET("/v1/teacher/auths/phone/status")
    fun hasRegister(@Query("phone") phone: String): Call<AuthPhoneJson>

    @FormUrlEncoded
    @PUT("/v1/teacher/auths/phone/password")
    fun setPassword(@Field("phone") phone: String, @Field("action") action: String, @Field("code") code: String, @Field("password") password: String): Call<LoginResult>

    @FormUrlEncoded
    @POST("/v1/teacher/auths/phone/login")
    fun login(@Field("phone") phone: String, @Field("password") password: String): Call<LoginResult>

    /**
     * The token is sent unchanged as the Authorization header value; no prefix is added here.
     */
    @FormUrlEncoded
    @POST("/v1/teacher/auths/sign_out")
    fun logout(@Header("Authorization")token: String, @Field("user_id") user_id: String): Call<ErrorBody>

    @GET("/v1/supports/contact")
    fun getContact(): Call<Support>

    @GET("/ali/oss/access_token")
    fun getStsToken(@Query("user_id") user_id: String, @Query("source") source: String): Call<StsToken>
}
