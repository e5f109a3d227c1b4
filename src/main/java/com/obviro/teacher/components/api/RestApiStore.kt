/*
 * Declares the HTTP endpoints the teacher app calls, as a Retrofit service interface in which each
 * method maps to one request and its annotations place the arguments in the path, query string,
 * headers, form fields or raw body. Most methods return an RxJava Observable, so no request is
 * sent until something subscribes. getStsToken instead returns a Retrofit Call, which the caller
 * must execute or enqueue itself. Methods that need identity take the Authorization token and the
 * X-User-Id or X-Kind-Id values as explicit header arguments, so callers supply them on each call.
 * Responses arrive as typed RestResponse wrappers, as raw Gson JsonObject trees for the caller to
 * read, or as plain Strings.
 */
package com.obviro.teacher.components.api

import com.google.gson.JsonObject
import com.obviro.library.business.UserManager
import com.obviro.teacher.components.data.AlbumClazzReports
import com.obviro.teacher.components.data.AlbumData
import com.obviro.teacher.components.data.AlbumEntranceData
import com.obviro.teacher.components.data.AlbumGraduationData
import com.obviro.teacher.components.data.AlbumKindReports
import com.obviro.teacher.components.data.AuthPhoneJson
import com.obviro.teacher.components.data.Banner
import com.obviro.teacher.components.data.LoginResult
import com.obviro.teacher.components.data.RestResponse
import com.obviro.teacher.components.data.Splash
import com.obviro.teacher.components.data.StsToken
import com.obviro.teacher.components.data.TermData
import com.obviro.teacher.components.data.assistant.AssistantArticlesResult
import com.obviro.teacher.components.data.assistant.AssistantCategoriesResult
import com.obviro.teacher.components.data.camera.BindingValidData
import com.obviro.teacher.publish.Link
import com.obviro.teacher.publish.aiwriting.AiWritingStylesBean
import io.reactivex.Observable
import java.util.ArrayList
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path begins with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries.
 */
interface RestApiStore {

    /**
     * is_admin and platform are Kotlin default arguments, so UserManager.isClazzAdmin is read
     * again at each call made from Kotlin. The Int and Boolean values are sent in their toString
     * form, for example is_admin=true.
     */
    @GET("/rest/static/splash_v2")
    fun getSplashes(
        @Query("version") version: String,
        @Query("kindergarten_id") kindergartenId: Int,
        @Query("clazz_id") clazzId: Int,
        @Query("is_admin") isAdmin: Boolean = UserManager.isClazzAdmin,
        @Query("platform") platform: String = "newTeacherApp"
    ): Observable<RestResponse<ArrayList<Splash>>>

    /**
     * location fills the {location} segment, so location = 3 requests /rest/static/banners_v2/3.
     * Unlike getSplashes, the ids here are Strings and platform is the Int
     * Banner.TYPE_TEACHER_APP.
     */
    @GET("/rest/static/banners_v2/{location}")
    fun getBanners(
        @Path("location") location: Int,
        @Query("kindergarten_id") kindergartenId: String,
        @Query("clazz_id") clazzId: String,
        @Query("platform") platform: Int = Banner.TYPE_TEACHER_APP,
        @Query("is_admin") isAdmin: Boolean = UserManager.isClazzAdmin
    ): Observable<RestResponse<ArrayList<Banner>>>

    @POST("/rest/share/link")
    fun shareLink(
        @Query("link_url") linkUrl: String
    ): Observable<RestResponse<Link>>

    @FormUrlEncoded
    @POST("/auth/v1/teacher/auths/login_rsa")
    fun login(
        @Field("phone") phone: String,
        @Field("password") password: String
    ): Observable<RestResponse<LoginResult>>

    /**
     * The result is a bare AuthPhoneJson rather than a RestResponse wrapper, so it is read
     * differently from the wrapped calls.
     */
    @GET("/auth/v1/teacher/auths/status")
    fun hasRegister(@Query("phone") phone: String): Observable<AuthPhoneJson>

    /**
     * All three identity values travel only as headers, and the JsonObject result is left for the
     * caller to parse.
     */
    @GET("/camera_folders/list")
    fun getCameraFolderList(@Header("Authorization") token :String,
                            @Header("X-User-Id") userId :String,
                            @Header("X-Kind-Id") kindId : String): Observable<JsonObject>

    @FormUrlEncoded
    @POST("/sms/v1/sms/captcha/send")
    fun getVerifyCode(
            @Field("phone") phone: String,
            @Field("platform") platform: String,
            @Field("action") acton: String,
            @Field("consumer_id") consumer_id: String
    ): Observable<JsonObject>

    /**
     * Only phone and code are sent. The result is a raw JsonObject, so the caller decides what
     * counts as success.
     */
    @FormUrlEncoded
    @POST("/sms/v1/sms/captcha/verify")
    fun verifyCode(
            @Field("phone") phone: String,
            @Field("code") code: String
    ): Observable<JsonObject>

    /**
     * This is a form-encoded PUT, so the four fields form the body just as they do for the POST
     * form methods.
     */
    @FormUrlEncoded
    @PUT("/auth/v1/teacher/auths/web/pwd_rsa")
    fun setPassword(
            @Field("phone") phone: String,
            @Field("action") action: String,
            @Field("code") code: String,
            @Field("password") password: String
    ): Observable<JsonObject>

    /**
     * Registers cid for pushes. unregisterPush removes a registration by putting cid in the URL,
     * so a caller needs the same cid again later.
     */
    @FormUrlEncoded
    @POST("/rest/pusher/registrations")
    fun registerPush(
            @Header("X-User-Id") userId: String,
            @Header("Authorization") token: String,
            @Field("cid") cid: String
    ): Observable<JsonObject>

    /**
     * Only the Authorization header is sent. The styles list arrives inside a RestResponse.
     */
    @GET("/ai/activity/styles")
    fun getAiActivityStyles(@Header("Authorization") token: String):
            Observable<RestResponse<ArrayList<AiWritingStylesBean>>>

    @GET("/ai/activity/tips")
    fun getAiActivityTips(@Header("Authorization") token: String):
            Observable<RestResponse<ArrayList<String>>>

    @DELETE("/rest/pusher/registrations/{cid}")
    fun unregisterPush(
            @Header("X-User-Id") userId: String,
            @Header("Authorization") token: String,
            @Path("cid") cid: String
    ): Observable<JsonObject>

    /**
     * A DELETE carrying only the two identity headers and no body.
     */
    @DELETE("/auth/v1/teacher/auths/logout")
    fun logout(
            @Header("X-User-Id") userId: String,
            @Header("Authorization") token: String
    ): Observable<JsonObject>

    /**
     * Lists terms for one class. getKindergartenTermList returns the same TermData type keyed by
     * kindergarten instead.
     */
    @GET("/rest/terms")
    fun getTermList(
            @Query("clazz_id") clazzId: Int
    ): Observable<RestResponse<ArrayList<TermData>>>

    /**
     * Paging is driven entirely by the caller: page_index and page_size have no defaults and are
     * sent as given. The Int X-Kind-Id header is sent as its decimal string.
     */
    @GET("/rest/static/assistant_articles/index2")
    fun getAssistantsArticles(
        @Header("X-User-Id") userId: String,
        @Header("X-Kind-Id") kindId: Int,
        @Query("grade") grade:Int,
        @Query("clazz_id") clazzId:Int,
        @Query("category_id") categoryId:Int,
        @Query("tag_id") tagId: Int,
        @Query("page_index") pageIndex:Int,
        @Query("page_size") pageSize:Int,
        @Query("is_admin") isAdmin:Boolean=UserManager.isClazzAdmin
    ): Observable<RestResponse<AssistantArticlesResult>>

    /**
     * Takes the same identity headers, grade, clazz_id and is_admin as getAssistantsArticles,
     * without the paging and filter parameters.
     */
    @GET("/rest/static/assistant_categories/index")
    fun getAssistantsCategory(
        @Header("X-User-Id") userId: String,
        @Header("X-Kind-Id") kindId:Int ,
        @Query("grade") grade:Int ,
        @Query("clazz_id") clazzId:Int,
        @Query("is_admin") isAdmin:Boolean=UserManager.isClazzAdmin
    ): Observable<RestResponse<AssistantCategoriesResult>>

    /**
     * The article id goes in the query string, so this POST sends an empty body.
     */
    @POST("/rest/static/assistant_favorites/create")
    fun postAssistantFavorites(@Header("X-User-Id") userId: String,
                               @Header("X-Kind-Id") kindId: Int,
                               @Query("assistant_article_id") artclesId: Int): Observable<JsonObject>

    @POST("/tr_topics/add_audio")
    fun postTopicRecord(@Header("Authorization") token :String,
                        @Body data : RequestBody): Observable<JsonObject>

    /**
     * Same raw-body pattern as postTopicRecord: the caller must encode the payload and set its
     * media type.
     */
    @POST("/api/coze_chats/feedback")
    fun postChatFeedback(@Header("Authorization") token :String,
                        @Body data : RequestBody): Observable<JsonObject>

    /**
     * Another raw-body POST. Only the Authorization header is added on top of the caller's body.
     */
    @POST("/callback/oss-upload")
    fun postOssUploadInfo(@Header("Authorization") token :String,
                         @Body data : RequestBody): Observable<JsonObject>

    //获取阿里云的sts临时token
    @GET("/sts/ali/oss/access_token")
    fun getStsToken(@Header("Authorization") token :String,
                    @Query("user_id") user_id :String,
                    @Query("source") source :String) : Call<StsToken>

    /**
     * The sncode argument goes out under the query name sn.
     */
    @GET("/camera/wifi_status")
    fun getCameraWifiStatus(@Header("Authorization") token :String,
                     @Query("sn") sncode :String) : Observable<JsonObject>

    //查询设备的绑定状态
    @GET("/camera_bindings/valid")
    fun getBindingStatus(@Header("Authorization") token :String,
                         @Query("sn") sn :String) : Observable<RestResponse<BindingValidData>>

    /**
     * Combines a token header, a kindergarten header given as a String, and a caller-built raw
     * body.
     */
    @POST("/camera/active")
    fun postCameraActive(@Header("Authorization") token :String,
                         @Header("X-Kind-Id") kindId :String,
                         @Body data : RequestBody) : Observable<JsonObject>

    /**
     * Sends no headers or parameters. The contact info comes back as an untyped JsonObject.
     */
    @GET("/rest/about/contact")
    fun getContact(): Observable<JsonObject>

    /**
     * The response body is delivered as a single String rather than parsed into a type.
     */
    @GET("/xf/rtasr")
    fun getXfRtasrUrl(@Header("Authorization") token: String): Observable<String>

    /**
     * Like getContact, it takes no arguments, but it returns the body as a String.
     */
    @GET("/rest/youzan_rd_safe_code")
    fun getYouzanRdSafeCode(): Observable<String>

    @GET("/rest/kindergarten-terms")
    fun getKindergartenTermList(
        @Query("kindergarten_id") kindergartenId: Int
    ): Observable<RestResponse<ArrayList<TermData>>>

    /**
     * Every album query here is scoped by kindergarten, class and term together.
     */
    @GET("/album/index")
    fun getAlbumConfigInfo(
        @Header("X-User-Id") userId: String,
        @Header("Authorization") token: String,
        @Query("kindergarten_id") kindergartenId: Int,
        @Query("clazz_id") clazzId: Int,
        @Query("term_id") termId: Int
    ): Observable<RestResponse<AlbumData>>

    /**
     * Two overloads share this path. This one sends only clazz_id, while the other also sends
     * term_id.
     */
    @GET("/rest/analysis/data_reports")
    fun getAlbumClazzReports(
        @Header("X-User-Id") userId: String,
        @Header("Authorization") token: String,
        @Query("clazz_id") clazzId: Int
    ): Observable<RestResponse<AlbumClazzReports>>

    /**
     * Same request as the overload above plus term_id. The trailing comma after the last parameter
     * is valid Kotlin.
     */
    @GET("/rest/analysis/data_reports")
    fun getAlbumClazzReports(
        @Header("X-User-Id") userId: String,
        @Header("Authorization") token: String,
        @Query("clazz_id") clazzId: Int,
        @Query("term_id") termId: Int,
    ): Observable<RestResponse<AlbumClazzReports>>

    /**
     * Hits the same data_reports path as the class overloads but sends kindergarten_id and parses
     * the result as AlbumKindReports. Only the query parameters tell the two report kinds apart.
     */
    @GET("/rest/analysis/data_reports")
    fun getAlbumKindReports(
        @Header("X-User-Id") userId: String,
        @Header("Authorization") token: String,
        @Query("kindergarten_id") kindergartenId: Int,
        @Query("term_id") termId: Int
    ): Observable<RestResponse<AlbumKindReports>>

    /**
     * Class-level variant of the graduation index. getAlbumKindGraduationData calls the same path
     * without clazz_id.
     */
    @GET("/graduation_album/index")
    fun getAlbumClazzGraduationData(
        @Header("Authorization") token: String,
        @Header("X-User-Id") userId: String,
        @Header("X-Kind-Id") kindId: Int,
        @Query("clazz_id") clazzId: Int,
    ): Observable<RestResponse<ArrayList<AlbumGraduationData>>>

    /**
     * Same path as getAlbumClazzGraduationData but with headers only, so the kindergarten header
     * alone scopes the result.
     */
    @GET("/graduation_album/index")
    fun getAlbumKindGraduationData(
        @Header("Authorization") token: String,
        @Header("X-User-Id") userId: String,
        @Header("X-Kind-Id") kindId: Int
    ): Observable<RestResponse<ArrayList<AlbumGraduationData>>>

    /**
     * Graduation entrance info for one class. getAlbumKindEntranceInfo drops clazz_id to ask at
     * kindergarten level.
     */
    @GET("/graduation_album/entrance")
    fun getAlbumClazzEntranceInfo(
        @Header("Authorization") token: String,
        @Header("X-User-Id") userId: String,
        @Header("X-Kind-Id") kindId: Int,
        @Query("clazz_id") clazzId: Int
    ): Observable<RestResponse<AlbumEntranceData>>

    /**
     * Same path as getAlbumClazzEntranceInfo with no query parameters.
     */
    @GET("/graduation_album/entrance")
    fun getAlbumKindEntranceInfo(
        @Header("Authorization") token: String,
        @Header("X-User-Id") userId: String,
        @Header("X-Kind-Id") kindId: Int
    ): Observable<RestResponse<AlbumEntranceData>>

    /**
     * clazz_id goes in the query string, so this POST carries an empty body.
     */
    @POST("/graduation_album/notify_graduation_collection")
    fun postAlbumClassmateRecord(
        @Header("Authorization") token: String,
        @Header("X-User-Id") userId: String,
        @Header("X-Kind-Id") kindId: Int,
        @Query("clazz_id") clazzId: Int
    ): Observable<JsonObject>

    /**
     * The caller supplies the body. postAlbumUntriggerTeacher has the identical signature but a
     * different path, so swapping the two sends the notice to the other endpoint.
     */
    @POST("/graduation_album/notify_untrigger_guardian")
    fun postAlbumUntriggerGuardian(
        @Header("Authorization") token: String,
        @Header("X-User-Id") userId: String,
        @Header("X-Kind-Id") kindId: Int,
        @Body data: RequestBody
    ): Observable<JsonObject>

    /**
     * Mirror of postAlbumUntriggerGuardian, differing only in path.
     */
    @POST("/graduation_album/notify_untrigger_teacher")
    fun postAlbumUntriggerTeacher(
        @Header("Authorization") token: String,
        @Header("X-User-Id") userId: String,
        @Header("X-Kind-Id") kindId: Int,
        @Body data: RequestBody
    ): Observable<JsonObject>

    /**
     * title and url travel as query parameters, so Retrofit URL-encodes the whole url value,
     * including its own ? and & characters.
     */
    @POST("/short_url/gen")
    fun genShortUrl(
        @Header("Authorization") token: String,
        @Query("title") title: String,
        @Query("url") url: String
    ): Observable<JsonObject>
}
