/*
 * Implements RestApiStore for the main backend by forwarding each call to one of four Retrofit
 * proxies of that same interface, chosen per endpoint. The proxies differ in base URL, interceptor
 * and converter. api, with lenient Gson and AuthHostInterceptor, serves most calls; growthPlanApi
 * serves the album config and report calls through GrowthPlanAuthHostInterceptor; mindApi targets
 * Config.MIND_BASE_URL; scalarsApi returns plain text. Many wrappers take a bare token and prefix
 * it with "Bearer " before forwarding it. All four proxies are built together when the object is
 * first used.
 */
package com.obviro.teacher.components.api

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.obviro.library.api.Config
import com.obviro.library.rx.SchedulerUtils
import com.obviro.teacher.components.data.AlbumClazzReports
import com.obviro.teacher.components.data.AlbumData
import com.obviro.teacher.components.data.AlbumEntranceData
import com.obviro.teacher.components.data.AlbumGraduationData
import com.obviro.teacher.components.data.AlbumKindReports
import com.obviro.teacher.components.data.Banner
import com.obviro.teacher.components.data.RestResponse
import com.obviro.teacher.components.data.Splash
import com.obviro.teacher.components.data.TermData
import com.obviro.teacher.components.data.assistant.AssistantArticlesResult
import com.obviro.teacher.components.data.assistant.AssistantCategoriesResult
import com.obviro.teacher.components.data.camera.BindingValidData
import com.obviro.teacher.components.network.AuthHostInterceptor
import com.obviro.teacher.components.network.GrowthPlanAuthHostInterceptor
import com.obviro.teacher.publish.Link
import com.obviro.teacher.publish.aiwriting.AiWritingStylesBean

import io.reactivex.Observable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RestApi : RestApiStore {

    /**
     * Only api converts with this instance. growthPlanApi and mindApi use GsonConverterFactory's
     * default strict Gson, so malformed JSON that api accepts would fail on those two proxies.
     */
    private val lenientGson = GsonBuilder()
        .setLenient()  // 允许非标准的 JSON 格式
        .create()

    /**
     * Default proxy for most endpoints. Each of the four builders makes its own OkHttpClient, so
     * they share no connection pool, and RxJava2CallAdapterFactory.create() runs each call on
     * whichever thread subscribes.
     */
    private val api = Retrofit.Builder()
        .client(
            OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .callTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(AuthHostInterceptor())
                .build()
        )
        .baseUrl(Config.BASE_URL)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(lenientGson))
        .build()
        .create(RestApiStore::class.java)

    /**
     * Same base URL as api but a different interceptor; used only for getAlbumConfigInfo,
     * getAlbumKindReports and both getAlbumClazzReports overloads.
     */
    private val growthPlanApi = Retrofit.Builder()
        .client(
            OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .callTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(GrowthPlanAuthHostInterceptor())
                .build()
        )
        .baseUrl(Config.BASE_URL)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(RestApiStore::class.java)

    /**
     * The only proxy on Config.MIND_BASE_URL; postChatFeedback is its sole user.
     */
    private val mindApi = Retrofit.Builder()
        .client(
            OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .callTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(AuthHostInterceptor())
                .build()
        )
        .baseUrl(Config.MIND_BASE_URL)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(RestApiStore::class.java)


    /**
     * ScalarsConverterFactory returns String responses as raw body text without JSON parsing;
     * getXfRtasrUrl is the only call routed through this proxy.
     */
    private val scalarsApi = Retrofit.Builder()
        .client(
            OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .callTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(AuthHostInterceptor())
                .build()
        )
        .baseUrl(Config.BASE_URL)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(ScalarsConverterFactory.create())
        .build()
        .create(RestApiStore::class.java)

    override fun getVerifyCode(
        phone: String,
        platform: String,
        acton: String,
        consumer_id: String
    ) = api.getVerifyCode(phone, platform, acton, consumer_id)

    override fun verifyCode(phone: String, code: String) = api.verifyCode(phone, code)

    override fun hasRegister(phone: String) = api.hasRegister(phone)

    override fun setPassword(phone: String, action: String, code: String, password: String)
            = api.setPassword(phone, action, code, password)

    override fun login(phone: String, password: String) = api.login(phone, password)

    /**
     * The token argument is bare: a token of abc123 reaches api.logout as "Bearer abc123", so
     * passing an already prefixed token would produce "Bearer Bearer abc123".
     */
    override fun logout(userId: String, token: String)
            = api.logout(userId, "Bearer $token")

    /**
     * Unlike most wrappers here, this forwards the token as given, without adding the "Bearer "
     * prefix.
     */
    override fun getStsToken(token: String, user_id: String, source: String) =
        api.getStsToken(
            token,
            user_id, source)

    override fun getContact() = api.getContact()

    /**
     * This wrapper already composes SchedulerUtils.ioToMain() onto the Observable. shareLink is
     * the only other one that does; the rest leave scheduling to the caller.
     */
    override fun registerPush(userId: String, token: String, cid: String) =
        api.registerPush(userId, "Bearer $token", cid)
            .compose(SchedulerUtils.ioToMain())

    /**
     * Returns the raw Retrofit Observable without the ioToMain transformer that registerPush
     * applies, so the caller picks the threads.
     */
    override fun unregisterPush(userId: String, token: String, cid: String) =
        api.unregisterPush(userId, "Bearer $token", cid)

    override fun getSplashes(
        version: String,
        kindergartenId: Int,
        clazzId: Int,
        isAdmin: Boolean,
        platform: String
    ): Observable<RestResponse<ArrayList<Splash>>> = api.getSplashes(
        version,
        kindergartenId,
        clazzId,
        isAdmin
    )

    /**
     * Scheduling is already applied here, so the returned Observable is composed with ioToMain().
     */
    override fun shareLink(linkUrl: String): Observable<RestResponse<Link>> =
        api.shareLink(linkUrl)
            .compose(SchedulerUtils.ioToMain())

    override fun getBanners(
        location: Int,
        kindergartenId: String,
        clazzId: String,
        platform: Int,
        isAdmin: Boolean
    ): Observable<RestResponse<ArrayList<Banner>>>
            = api.getBanners(location, kindergartenId, clazzId, platform, isAdmin)

    /**
     * Album configuration comes from growthPlanApi, so it gets GrowthPlanAuthHostInterceptor's
     * handling instead of AuthHostInterceptor's, while the token still gets the "Bearer " prefix.
     */
    override fun getAlbumConfigInfo(
        userId: String,
        token: String,
        kindergartenId: Int,
        clazzId: Int,
        termId: Int
    ): Observable<RestResponse<AlbumData>> = growthPlanApi.getAlbumConfigInfo(userId,
            "Bearer $token", kindergartenId, clazzId, termId)

    /**
     * Kind-level reports for one term take the same growthPlanApi path and token handling as
     * getAlbumConfigInfo.
     */
    override fun getAlbumKindReports(
        userId: String,
        token: String,
        kindergartenId: Int,
        termId: Int
    ): Observable<RestResponse<AlbumKindReports>> = growthPlanApi.getAlbumKindReports(
        userId,
        "Bearer $token",
        kindergartenId,
        termId)

    /**
     * Overload without termId. The four-argument version below adds termId, and both go through
     * growthPlanApi.
     */
    override fun getAlbumClazzReports(
        userId: String,
        token: String,
        clazzId: Int
    ): Observable<RestResponse<AlbumClazzReports>> = growthPlanApi.getAlbumClazzReports(
        userId,
        "Bearer $token",
        clazzId)

    override fun getAlbumClazzReports(
        userId: String,
        token: String,
        clazzId: Int,
        termId: Int
    ): Observable<RestResponse<AlbumClazzReports>> = growthPlanApi.getAlbumClazzReports(
        userId,
        "Bearer $token",
        clazzId,
        termId)

    /**
     * Term lists use the default api proxy and take no token, unlike the album calls nearby.
     */
    override fun getTermList(clazzId: Int): Observable<RestResponse<ArrayList<TermData>>> =
        api.getTermList(clazzId)

    /**
     * Same path as getTermList, but keyed by kindergarten instead of class.
     */
    override fun getKindergartenTermList(kindergartenId: Int): Observable<RestResponse<ArrayList<TermData>>>
            = api.getKindergartenTermList(kindergartenId)

    /**
     * From here on, the album entrance, graduation and post calls go through api, not
     * growthPlanApi. Token comes first in these signatures but second in the growthPlanApi calls
     * above, so check the argument order when calling.
     */
    override fun getAlbumKindEntranceInfo(token: String, userId: String, kindId: Int)
            : Observable<RestResponse<AlbumEntranceData>>
            = api.getAlbumKindEntranceInfo("Bearer $token", userId, kindId)

    override fun getAlbumClazzEntranceInfo(
        token: String,
        userId: String,
        kindId: Int,
        clazzId: Int
    ): Observable<RestResponse<AlbumEntranceData>>
            = api.getAlbumClazzEntranceInfo("Bearer $token", userId, kindId, clazzId)

    override fun getAlbumKindGraduationData(token: String, userId: String, kindId: Int)
    : Observable<RestResponse<ArrayList<AlbumGraduationData>>>
            = api.getAlbumKindGraduationData("Bearer $token", userId, kindId)

    override fun getAlbumClazzGraduationData(
        token: String,
        userId: String,
        kindId: Int,
        clazzId: Int
    ): Observable<RestResponse<ArrayList<AlbumGraduationData>>>
            = api.getAlbumClazzGraduationData("Bearer $token", userId, kindId, clazzId)

    /**
     * Sends only ids. The untrigger posts below also take a prebuilt RequestBody payload.
     */
    override fun postAlbumClassmateRecord(token: String, userId: String, kindId: Int, clazzId: Int)
            = api.postAlbumClassmateRecord("Bearer $token", userId, kindId, clazzId)

    override fun postAlbumUntriggerTeacher(
        token: String,
        userId: String,
        kindId: Int,
        data: RequestBody
    )
            = api.postAlbumUntriggerTeacher("Bearer $token", userId, kindId, data)

    override fun postAlbumUntriggerGuardian(
        token: String,
        userId: String,
        kindId: Int,
        data: RequestBody
    )
            = api.postAlbumUntriggerGuardian("Bearer $token", userId, kindId, data)

    /**
     * The assistant category, article and favorite calls take no token and forward their ids
     * unchanged to api.
     */
    override fun getAssistantsCategory(
        userId: String,
        kindId: Int,
        grade: Int,
        clazzId: Int, isAdmin: Boolean
    ): Observable<RestResponse<AssistantCategoriesResult>>
            = api.getAssistantsCategory(userId, kindId, grade, clazzId, isAdmin)

    /**
     * pageIndex and pageSize pass through unchanged; nothing here sets a default or checks a
     * range.
     */
    override fun getAssistantsArticles(
        userId: String,
        kindId: Int,
        grade: Int,
        clazzId: Int,
        categoryId: Int,
        tagId: Int,
        pageIndex: Int,
        pageSize: Int,
        isAdmin: Boolean
    ): Observable<RestResponse<AssistantArticlesResult>>
            = api.getAssistantsArticles(
        userId,
        kindId,
        grade,
        clazzId,
        categoryId,
        tagId,
        pageIndex,
        pageSize,
        isAdmin)

    override fun postAssistantFavorites(userId: String, kindId: Int, artclesId: Int)
            = api.postAssistantFavorites(userId,kindId,artclesId)

    /**
     * The camera calls take kindId as a String, unlike the Int ids elsewhere, and pass it to api
     * as given.
     */
    override fun postCameraActive(token: String, kindId: String, data: RequestBody)
            = api.postCameraActive("Bearer $token", kindId, data)

    override fun getCameraWifiStatus(token: String, sncode: String)
            = api.getCameraWifiStatus("Bearer $token", sncode)

    override fun getYouzanRdSafeCode(): Observable<String> = api.getYouzanRdSafeCode()

    override fun getCameraFolderList(token: String, userId: String, kindId: String)
            = api.getCameraFolderList("Bearer $token", userId, kindId)

    override fun postOssUploadInfo(token: String, data: RequestBody)
            = api.postOssUploadInfo("Bearer $token", data)

    /**
     * Routed through scalarsApi, so the String result is the raw response text instead of
     * Gson-parsed JSON.
     */
    override fun getXfRtasrUrl(token: String): Observable<String> = scalarsApi.getXfRtasrUrl("Bearer $token")

    /**
     * The reply is an untyped JsonObject, so reading its fields is left to the caller.
     */
    override fun postTopicRecord(token: String, data: RequestBody): Observable<JsonObject>
            = api.postTopicRecord("Bearer $token", data)

    override fun getBindingStatus(token: String, sn: String): Observable<RestResponse<BindingValidData>>
            = api.getBindingStatus("Bearer $token", sn)

    override fun getAiActivityTips(token: String): Observable<RestResponse<ArrayList<String>>>
            = api.getAiActivityTips("Bearer $token")

    override fun getAiActivityStyles(token: String): Observable<RestResponse<ArrayList<AiWritingStylesBean>>>
            = api.getAiActivityStyles("Bearer $token")

    override fun genShortUrl(token: String, title: String, url: String)
            = api.genShortUrl("Bearer $token",title, url)

    /**
     * The only call sent to Config.MIND_BASE_URL. It goes through mindApi, which uses strict
     * default Gson.
     */
    override fun postChatFeedback(token: String, data: RequestBody): Observable<JsonObject>
            = mindApi.postChatFeedback("Bearer $token", data)

}
