/*
 * Application subclass that starts every third-party SDK the app uses, but only once the user has
 * agreed to the privacy terms. It also holds process-wide state in its companion: the application
 * instance and context, placeholder bitmaps, and the child count. onCreate stores instance and
 * context before calling initAllSdk, because initHawk reads instance. initAllSdk runs part of the
 * setup in order on the calling thread and hands the rest to TaskUtils as one Runnable. The memory
 * callbacks clear or trim Glide's caches, and onTerminate unregisters the network monitor.
 */
package com.obviro.teacher

import android.app.Activity
import android.content.ComponentCallbacks2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.Settings
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.emoji.bundled.BundledEmojiCompatConfig
import androidx.emoji.text.EmojiCompat
import androidx.multidex.MultiDex
import com.bumptech.glide.Glide
import com.fm.openinstall.OpenInstall
import com.gu.toolargetool.TooLargeTool
import com.obviro.library.LibApplication
import com.obviro.library.ToastUtils
import com.obviro.library.api.Config
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.library.track.TrackManager
import com.obviro.library.utils.LogUtils
import com.obviro.library.utils.TaskUtils
import com.obviro.teacher.components.badge.BadgeManager
import com.obviro.teacher.components.network.NetworkMonitor
import com.obviro.teacher.components.utils.LogCatStrategy
import com.obviro.teacher.components.utils.TeacherTransform
import com.obviro.teacher.components.widgets.LoadMoreFooter
import com.obviro.teacher.home.HomeActivity
import com.meiqia.core.MQManager
import com.meiqia.core.callback.OnInitCallback
import com.meiqia.meiqiasdk.util.MQConfig
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.UserInfoProvider
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import com.netease.nimlib.sdk.util.NIMUtil
import com.orhanobut.hawk.Hawk
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.squareup.leakcanary.LeakCanary
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.youzan.androidsdk.YouzanSDK
import com.youzan.androidsdkx5.YouZanSDKX5Adapter
import io.sentry.Sentry
import io.sentry.android.AndroidSentryClientFactory
import java.util.HashMap
import kotlin.properties.Delegates

class App : LibApplication(), ComponentCallbacks2 {
    /**
     * Holds a strong reference, so any Activity stored here stays reachable until the field is set
     * back to null.
     */
    var home: Activity? = null

    companion object {
        /**
         * Delegates.notNull throws IllegalStateException if this is read before onCreate assigns
         * it.
         */
        var instance: App by Delegates.notNull()
        var context: Context by Delegates.notNull()

        /**
         * Companion init runs once, when App's class is initialized and before any instance
         * exists, so every SmartRefreshLayout created later uses these default header and footer
         * creators.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setEnableHeaderTranslationContent(true)
                ClassicsHeader(context)
            }

            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                LoadMoreFooter(context).setAnimatingColor(ContextCompat.getColor(context, R.color.colorAccent))
            }
        }

        /**
         * Each of these stays null until the background task in initPlaceHolder has set it, and
         * stays null for good if privacy consent was never given, so readers must handle null.
         */
        var place_teacher_circle: Bitmap? = null
        var place_kid_circle: Bitmap? = null
        var place_thumbnail: Bitmap? = null
        var place_pic: Bitmap? = null
        var place_kid: Bitmap? = null
        /**
         * Copied from UserConfig once per onCreate; nothing in this class updates it afterwards.
         */
        var childCount = 0
    }

    override fun onCreate() {
        super.onCreate()
        // Starts TooLargeTool's size logging before any other setup.
        TooLargeTool.startLogging(this)
        // Must be assigned before initAllSdk, because initHawk passes instance to Hawk.init.
        instance = this
        context = applicationContext
        childCount = UserConfig.childrenCount
        initAllSdk()
    }

    /**
     * Returns at once until UserConfig.hadAgreePrivacy is true. The steps up to initYouZan run on
     * the calling thread in the order shown. The last six share one Runnable, so they keep their
     * order among themselves, but when they run relative to the lines above depends on TaskUtils.
     */
    fun initAllSdk() {
        if (!UserConfig.hadAgreePrivacy) {
            return
        }
        // Set up first so that later init steps can log through Logger.
        initLogger()
        initPlaceHolder()
        initEmoji()
        initToast()
        initNim()
        initOpenInstall()
        initHawk()
        resetBadge() //清除角标
        TrackManager.init(1) //统计
        initYouZan()
        TaskUtils.execute(Runnable {
            initLeakCanary()
            initNetworkListener()
            initUmeng()
            initBugly()
            initMeiQia()
            initSentry()
        })
    }

    private fun initOpenInstall() {
        // Application.onCreate runs in every process of the app, so this limits OpenInstall to the
        // main process.
        if (NIMUtil.isMainProcess(this)) {
            OpenInstall.clipBoardEnabled(false)
            OpenInstall.init(this)
        }
    }

    private fun initHawk() {
        Hawk.init(instance).build()
    }

    private fun resetBadge() {
        BadgeManager.removeBadge()
    }

    private fun initToast() {
        ToastUtils.toast("Toast被初始化了", testOnly = true)
    }

    private fun initNim() {
        // Settings.Secure.getString can return null, which is then stored as-is.
        UserManager.androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        // Runs before the main-process check, so every process initializes the client.
        // getLoginInfo returns null when no account is stored, and the client then starts without
        // a login.
        NIMClient.init(this, getLoginInfo(), getOptions())
        if (NIMUtil.isMainProcess(this)) {
            NimUIKit.init(this)
            // Push text is a name prefix from readTeacherNameForPush followed by either the text
            // body or a localized label for the media type. Any other type gives the prefix alone.
            NimUIKit.setCustomPushContentProvider(object : CustomPushContentProvider {
                override fun getPushContent(message: IMMessage?): String? {
                    val name = readTeacherNameForPush(message)
                    val config = CustomMessageConfig()
                    config.enablePushNick = false //true，收到的是"XXX:hello"，false，收到的是"hello"
                    // Replaces any config the message already had; when message is null, nothing
                    // is set.
                    message?.config = config
                    // For example, a text "hello" in a session whose user has role 2 produces
                    // "<nickName>: hello"; otherwise it produces "<userName><teacher>: hello".
                    return name + when (message?.msgType) {
                        MsgTypeEnum.text -> message.content
                        MsgTypeEnum.image -> getString(R.string.im_picture)
                        MsgTypeEnum.video -> getString(R.string.im_video)
                        MsgTypeEnum.audio -> getString(R.string.im_audio)
                        MsgTypeEnum.location -> getString(R.string.im_location)
                        MsgTypeEnum.file -> getString(R.string.im_file)
                        else -> ""
                    }
                }

                // An empty map, so pushes carry no custom payload.
                override fun getPushPayload(message: IMMessage?): Map<String, Any>? {
                    return HashMap()
                }
            })

        }
    }

    /**
     * The default prefix is the user's name plus the localized teacher suffix. It switches to
     * nickName only when the session user's extension map has role equal to 2. This equals check
     * matches a boxed Int, so a Long or the string "2" keeps the default.
     */
    private fun readTeacherNameForPush(message: IMMessage?): String {
        var name = UserManager.userName + getString(R.string.teacher) + ": "
        // If message is null, the lookup is made with a null session id.
        val userInfo = NIMClient.getService<UserService?>(UserService::class.java)
            .getUserInfo(message?.sessionId)
        if (userInfo != null) {
            val ext = userInfo.extensionMap
            if (ext != null && ext.containsKey("role")) {
                if (ext["role"] == 2) {
                    name = UserManager.nickName + ": "
                }
            }
        }
        return name
    }

    private fun getOptions(): SDKOptions? {
        val options = SDKOptions()

        val config = StatusBarNotificationConfig()
        // Tapping a notification opens HomeActivity. The LED blinks 1000 ms on and 1500 ms off.
        config.notificationEntrance = HomeActivity::class.java
        config.notificationSmallIconId = R.drawable.push_small
        config.ledARGB = ContextCompat.getColor(this, R.color.colorPrimary)
        config.ledOnMs = 1000
        config.ledOffMs = 1500
        config.titleOnlyShowAppName = true
        config.notificationFolded = false

        options.statusBarNotificationConfig = config
        options.appKey = Config.nimAppKey
        options.sdkStorageRootPath = Config.NIM_STORAGE_ROOT_PATH
        // Profiles come from the NIM user service. Notifier names are always the app name and
        // notifier avatars always the launcher icon, so notifications never show the sender. The
        // icon is decoded again on every call.
        options.userInfoProvider = object : UserInfoProvider {
            override fun getUserInfo(account: String): UserInfo? {
                return NIMClient.getService(UserService::class.java).getUserInfo(account)
            }

            override fun getDisplayNameForMessageNotifier(
                account: String,
                sessionId: String,
                sessionType: SessionTypeEnum
            ): String {
                return getString(R.string.app_name)
            }

            override fun getAvatarForMessageNotifier(
                sessionType: SessionTypeEnum,
                sessionId: String
            ): Bitmap {
                return BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
            }
        }
        return options
    }

    private fun getLoginInfo(): LoginInfo? {
        val nimAccId = UserConfig.nimAccId
        val nimToken = UserConfig.nimToken
        // Both values must be non-empty. NimUIKit.setAccount is only called when a LoginInfo is
        // returned.
        return if (TextUtils.isEmpty(nimAccId) || TextUtils.isEmpty(nimToken)) {
            null
        } else {
            NimUIKit.setAccount(nimAccId)
            LoginInfo(nimAccId, nimToken)
        }
    }

    private fun initSentry() {
        val dsn = getString(R.string.sentry_dsn)
        Sentry.init(dsn, AndroidSentryClientFactory(applicationContext))
    }

    private fun initLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return
        }
        // Skipped in LeakCanary's own analyzer process by the check above.
        LeakCanary.install(this)
    }

    private fun initMeiQia() {
        MQManager.setDebugMode(false)
        // Both callbacks only log the result, so a failed init has no further effect here.
        MQConfig.init(this, getString(R.string.meiqia_key), object : OnInitCallback {
            override fun onSuccess(clientId: String?) {
                LogUtils.d("美洽 success")
            }

            override fun onFailure(code: Int, message: String?) {
                LogUtils.d("美洽 failed")
            }
        })
    }

    private fun initEmoji() {
        val config: EmojiCompat.Config =
            BundledEmojiCompatConfig(applicationContext)
        EmojiCompat.init(config)
    }

    private fun initBugly() {
        val buglyId = Config.BUGLY_ID
        // The third argument is the debug flag, which is true for every build type other than
        // "release".
        CrashReport.initCrashReport(this, buglyId, "release" != BuildConfig.BUILD_TYPE)
    }

    private fun initNetworkListener() {
        NetworkMonitor.register(this)
    }

    private fun initPlaceHolder() {
        // Decoding and transforming run off the calling thread, so the placeholders appear some
        // time after initAllSdk. The kids_head resource is decoded twice to produce two shapes,
        // and place_pic is stored without any transform.
        TaskUtils.execute(Runnable {
            val transform0 = TeacherTransform(4F, true, false, 0F)
            val place_0 = BitmapFactory.decodeResource(resources, R.drawable.kids_head)
            place_kid = transform0.transform(place_0, 300)

            val transform2 = TeacherTransform(0F, false, true)
            val place_2 = BitmapFactory.decodeResource(resources, R.drawable.teacher_head)
            place_teacher_circle = transform2.transform(place_2, 300)

            val transform = TeacherTransform(4F, true, false, 0F)
            val place_1 = BitmapFactory.decodeResource(resources, R.drawable.placeholder_thumbnail)
            place_thumbnail = transform.transform(place_1, 300)
            place_pic = BitmapFactory.decodeResource(resources, R.drawable.placeholder_pic)

            val transform3 = TeacherTransform(0F, false, true)
            val place_3 = BitmapFactory.decodeResource(resources, R.drawable.kids_head)
            place_kid_circle = transform3.transform(place_3, 300)
        })
    }

    private fun initUmeng() {
        // Registered with channel "all", as a phone device type, and with no push secret.
        UMConfigure.init(
            this,
            getString(R.string.umeng_key),
            "all",
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO)
    }

    private fun initLogger() {
        // Each log shows thread info and 7 stack frames starting at offset 0, tagged "kid17", and
        // is written through LogCatStrategy.
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(true)
            .methodCount(7)
            .methodOffset(0)
            .logStrategy(LogCatStrategy())
            .tag("kid17")
            .build()

        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
    }

    private fun initYouZan() {
        // In release mode the SDK starts here with the configured key. In any other mode it starts
        // only through the overload below, with a key from the caller.
        if (Config.IN_RELEASE_MODE) {
            YouzanSDK.init(this, Config.getYouzanClientId(this), Config.getYouzanAppKey(this), YouZanSDKX5Adapter())
        }
    }

    fun initYouZan(appKey: String) {
        if (!Config.IN_RELEASE_MODE) {
            YouzanSDK.init(this, Config.getYouzanClientId(this), appKey, YouZanSDKX5Adapter())
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can be loaded by the code that follows.
        MultiDex.install(base)
    }

    override fun onLowMemory() {
        super.onLowMemory() // 在系统全面需要回收内存时调用，只有当所有的后台进程都被kill的情况下才会执行到这里
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        try {
            // When the UI is hidden, Glide's whole memory cache is cleared before the level-based
            // trim. Any exception is logged and swallowed, so a Glide failure cannot crash the
            // callback.
            if (level == TRIM_MEMORY_UI_HIDDEN) {     //当程序位于后台时侯
                Glide.get(this).clearMemory()
            }
            Glide.get(this).trimMemory(level)
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
    }

    override fun onTerminate() {
        // Android does not call onTerminate on production devices, so this unregister only runs in
        // emulated environments.
        NetworkMonitor.unregister(this)
        super.onTerminate()
    }
}
