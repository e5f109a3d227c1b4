package com.obviro.library.api

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Environment
import android.util.Log
import com.alphagao.library.R
import com.obviro.library.LibApplication
import com.obviro.library.business.UserManager
import java.io.File

/**
 * Every server address of the app. All of them derive from one root; the system property
 * "obviro.server" (e.g. "http://127.0.0.1:8080") points the root at another machine, and then the
 * outside services (OSS, the classroom camera, the public IP look-up) go to that root too.
 * Clients read these once, when they are first touched, so the property must be set before.
 */
object Config {
    private val SERVER: String? = System.getProperty("obviro.server")?.trimEnd('/')

    private val ROOT: String = SERVER ?: "https://gw.school.example"

    val BASE_URL = "$ROOT/"
    val GRAPHQL_API = BASE_URL + "graphql"
    val MIND_BASE_URL = ROOT
    val CHAT_BASE_URL = "$ROOT/chat/"
    val FACEBODY_BASE_URL = ROOT
    val TRACK_BASE_URL = "$ROOT/track/"
    val MOBILE_BASE_URL = "$ROOT/mobile/"
    val OSS_CALLBACK_URL = "$ROOT/callback/oss-upload"
    val OSS_COMMENT_CALLBACK_BASE_URL = "$ROOT/callback/oss-comment-upload"
    val orderReportUrl = MOBILE_BASE_URL + "#/orders"

    /** The login server's RSA public key (Base64 X.509), which EncryptionUtil encrypts passwords with; the
     *  sources hold none, so the setting "obviro.rsaPublicKey" gives it. */
    val RSA_PUBLIC_KEY: String = System.getProperty("obviro.rsaPublicKey") ?: ""

    val OSS_ENDPOINT = SERVER?.plus("/oss") ?: "https://oss-cn-shanghai.aliyuncs.com"
    /** The Host header the OSS SDK must be given for an IP-address endpoint (this machine); none for OSS's own. */
    val OSS_IP_HOST: String? = SERVER?.substringAfter("://")
    val CAMERA_BASE_URL = SERVER?.plus("/camera/") ?: "http://192.168.1.254/"
    val PUBLIC_IP_URL = SERVER?.plus("/ip?format=json") ?: "https://api.ipify.org?format=json"

    fun getUserDetailUrl(userId: String, isTeacher: Boolean): String =
        MOBILE_BASE_URL + "#/user/" + (if (isTeacher) "teacher" else "guardian") + "/" + userId

    fun getReportUrl(userId: String, kindId: String, classId: String, isKind: Boolean): String =
        MOBILE_BASE_URL + "#/report?user_id=$userId&kindergarten_id=$kindId&clazz_id=$classId&is_kind=$isKind"

    /** A debuggable build is not a release. */
    val IN_RELEASE_MODE: Boolean
        get() = (LibApplication.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0

    val LOG_LEVEL: Int
        get() = if (IN_RELEASE_MODE) Log.ASSERT else Log.DEBUG

    // Keys of outside services, kept in res/values/library.xml.
    val BUGLY_ID: String
        get() = LibApplication.instance.getString(R.string.bugly_id)
    val BUGLY_RTASR_ID: Int
        get() = LibApplication.instance.resources.getInteger(R.integer.bugly_rtasr_scene)
    val BUGLY_RTASR_CONNECT_ID: Int
        get() = LibApplication.instance.resources.getInteger(R.integer.bugly_rtasr_connect_scene)
    val nimAppKey: String
        get() = LibApplication.instance.getString(R.string.nim_app_key)

    fun getYouzanClientId(ctx: Context): String = ctx.getString(R.string.youzan_client_id)

    fun getYouzanAppKey(ctx: Context): String = ctx.getString(R.string.youzan_app_key)

    /** The customer service chat knows the teacher by the user id. */
    val meiqiaUserId: String
        get() = UserManager.userId ?: ""

    // Local folders; the cache ones are the app's own.
    private val cacheRoot: String
        get() = (LibApplication.instance.externalCacheDir ?: LibApplication.instance.cacheDir).path

    val UPLOAD_CACHE_PATH: String
        get() = cacheRoot + File.separator + "upload" + File.separator
    val OSS_RECORD_PATH: String
        get() = cacheRoot + File.separator + "oss_record" + File.separator
    val COVER_CACHE_DIR: String
        get() = cacheRoot + File.separator + "cover"
    val NIM_STORAGE_ROOT_PATH: String
        get() = (LibApplication.instance.getExternalFilesDir(null) ?: LibApplication.instance.filesDir).path + File.separator + "nim"
    val MEDIA_DOWNLOAD_PATH: String
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path + File.separator
    val COMMON_FILE_PATH: String
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
    val HABIT_CLOCK_REPORT_PATH: String
        get() = COMMON_FILE_PATH + File.separator + "report"
}
