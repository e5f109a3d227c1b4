package com.obviro.teacher

import com.obviro.teacher.business.PublishManager
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.core.LogisticsCenter
import com.flyco.tablayout.CommonTabLayout
import com.google.gson.JsonObject
import com.igexin.sdk.PushManager
import com.obviro.backend.BackendServer
import com.obviro.device.Device
import com.obviro.device.DeviceActivityManager
import com.obviro.device.DeviceWebView
import com.obviro.library.Prefs
import com.obviro.library.ToastUtils
import com.obviro.library.business.UserConfig
import com.obviro.library.business.UserManager
import com.obviro.teacher.components.base.CommonFragmentActivity
import com.obviro.teacher.home.HomeActivity
import com.obviro.teacher.home.book.feeds.feed.FeedActivity
import com.obviro.teacher.home.book.PublishIntroduceActivity
import com.obviro.teacher.home.book.evaluation.ThirdPartyInternalWebActivity
import com.obviro.teacher.components.network.NetWorkUtil
import com.orhanobut.hawk.Hawk
import com.orhanobut.hawk.HawkFacade
import com.zhihu.matisse.ui.MatisseActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import java.net.ServerSocket
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.time.Duration
import java.util.Base64
import javax.crypto.Cipher

/**
 * Runs the app as a user does: the backend stand-in on this machine with the seed, the app
 * started from its launcher (or from a screen with a teacher logged in), every activity it starts
 * followed, views tapped and typed into by their id names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWebView::class, DeviceActivityManager::class])
abstract class AppTest {
    protected val app get() = RuntimeEnvironment.getApplication()
    /** The phone and the finger, as the start's device has them: the app's services run. */
    protected val device by lazy { Device(runServices = true) }

    @Before
    fun startBackend() {
        // The SDKs keep their state in statics that outlive a test: Hawk.destroy leaves Hawk built.
        Hawk::class.java.getDeclaredField("hawkFacade").apply { isAccessible = true }.set(null, HawkFacade.EmptyHawkFacade())
        // An error left on a pool thread prints; the crash handlers that the SDKs of a test before installed would end the run.
        val main = Looper.getMainLooper().thread
        Thread.setDefaultUncaughtExceptionHandler { t, e -> if (t == main) throw e else e.printStackTrace() }
        // Android selects a spinner's item anew only when it changes; Robolectric's stand-in does on every call.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // The phone has an Android id (Robolectric's has none), which the app reads once the privacy agreement is accepted.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1c2a9e7b3d4e60")
        // ARouter finds its route tables by scanning the APK's dex files, which Robolectric has none of: its own
        // tables (the services that inject @Autowired fields) are registered as that scan would register them.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        listOf("Root", "Providers").forEach { register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$it\$\$arouterapi") }
        // Config reads the address once per run, so every test keeps the port the first one took.
        val port = System.getProperty("obviro.server")?.substringAfterLast(':')?.toInt()
                ?: ServerSocket(0).use { it.localPort }
        BackendServer.start(port, "stubs/backend-seed.json")
        System.setProperty("obviro.server", "http://127.0.0.1:$port")
        System.setProperty("obviro.rsaPublicKey", rsa().get("publicKey").asString)
        // The device is online.
        listOf(app.getSystemService(ConnectivityManager::class.java), NetWorkUtil.connectivityManager).forEach {
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).setNetworkCapabilities(it.activeNetwork, online)
        }
    }

    @After
    fun stopBackend() {
        device.stack.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        device.putAway()
        BackendServer.stop()
        // Toasts of requests that fail as the stand-in stops would show at the next test's start, before its App exists.
        Thread.sleep(300)
        ToastUtils.handler.removeCallbacksAndMessages(null)
        // Prefs and the token are objects that outlive the Application, which Robolectric makes anew
        // for each test: empty them, so that the next test starts on a new device (App.onCreate reads them).
        UserManager.logOut()
        Prefs.clearAll()
        // The kindergarten and class the workbench loaded are kept in memory only, which logOut leaves.
        listOf("mCurrentKind", "mCurrentClazz").forEach { UserManager::class.java.getDeclaredField(it).apply { isAccessible = true }.set(UserManager, null) }
        // So is the publish queue: one that a test left stopped would resume at the next test's home.
        PublishManager.mPublishObjectList = ArrayList()
        PublishManager.mPublishObject = null
    }

    private fun rsa() = BackendServer.data().getAsJsonObject("rsa")

    protected fun data(): JsonObject = BackendServer.data()

    /** The stand-in's stored objects of a type, and the one of an id. */
    protected fun stored(type: String): List<JsonObject> =
            data().getAsJsonObject("types").getAsJsonArray(type)?.map { it.asJsonObject } ?: emptyList()

    protected fun stored(type: String, id: String) = stored(type).first { it["id"].asString == id }

    /** What the workbench keeps once it has loaded the seed teacher's kindergarten 2001, class 3001 and term 5001. */
    protected fun workbenchLoaded() {
        Prefs.put("kind_id", "2001")
        Prefs.put("class_id", "3001")
        Prefs.put("current_term_id", "5001")
    }

    /** A teacher logged in whose workbench has loaded the class. */
    protected fun inClass() {
        loggedIn()
        workbenchLoaded()
    }

    /** A returning teacher: privacy agreed, guide seen, logged in through the stand-in's login. */
    protected fun loggedIn(phone: String = "13800000001", password: String = "password1") {
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.getMimeDecoder().decode(rsa().get("publicKey").asString)))
        val encrypted = Cipher.getInstance("RSA/ECB/PKCS1Padding").run {
            init(Cipher.ENCRYPT_MODE, key)
            Base64.getEncoder().encodeToString(doFinal(password.toByteArray()))
        }
        val form = FormBody.Builder().add("phone", phone).add("password", encrypted).build()
        val body = OkHttpClient().newCall(Request.Builder().url(System.getProperty("obviro.server") + "/auth/v1/teacher/auths/login_rsa").post(form).build())
                .execute().body()!!.string()
        val result = com.google.gson.JsonParser.parseString(body).asJsonObject.getAsJsonObject("data")
        UserConfig.hadAgreePrivacy = true
        UserConfig.lastGuideVersion = "3.18.85"
        UserManager.logIn(result.get("userId").asString, result.get("token").asString)
        App.instance.initAllSdk()
    }

    /** A returning teacher starts the app from its launcher (skipping the splash) and reaches home. */
    protected fun home(phone: String = "13800000001", password: String = "password1") {
        loggedIn(phone, password)
        launch()
        waitFor({ top() is HomeActivity || shown("splash_time") != null })
        shown("splash_time")?.let { tap("splash_time") }
        assertTrue(waitForActivity(HomeActivity::class.java))
    }

    /** Home's popups for the class closed as a person closes them (the device's closePopups), once the first shows. */
    protected fun closeHomePopups(required: Boolean = true) {
        val popup = { device.dialogs().isNotEmpty() || device.guide() != null }
        if (!waitFor(popup, if (required) 20000 else 4000)) return assertTrue(!required)
        // A popup answers a request of its own, which may come late: they are closed until none comes for 2 s.
        var turns = 5
        do device.closePopups() while (--turns > 0 && waitFor(popup, 2000))
        assertTrue(waitForActivity(HomeActivity::class.java))
    }

    /** The admin (13800000005) logged in, at [clazz] picked with the range switcher, its popups closed. */
    protected fun adminAt(clazz: String) {
        home("13800000005", "password5")
        closeHomePopups() // the admin's guide video
        tap("home_range")
        tapText(clazz)
        closeHomePopups(required = false)
    }

    /** The admin's post [title] of Tulip Class, opened from the class feed. */
    protected fun openAdminsPost(title: String) {
        adminAt("Tulip Class")
        tapText("Class feed")
        see(title)
        tapText(title)
        assertTrue(waitForActivity(FeedActivity::class.java))
        see(title) // the post, loaded
    }

    /** Home's publish tab opens its chooser; the first time, the teacher closes its guide. */
    protected fun openChooser() {
        tapText(app.getString(R.string.start_home_tab_publish))
        assertTrue(waitFor({ shown("guide_action") != null }))
        tap("guide_action")
    }

    /** From the chooser, the publish screen of that entry (class activity, habit, share, notice), by its introduction's Publish. */
    protected fun openPublish(action: String) {
        openChooser()
        tap(action)
        assertTrue(waitForActivity(PublishIntroduceActivity::class.java))
        tap("tv_publish")
    }

    /** From home, its popups closed, the workbench's app [title] opens [screen]. */
    protected fun openApp(title: String, screen: Class<out Activity> = CommonFragmentActivity::class.java) {
        home()
        closeHomePopups()
        see(title)
        tapText(title)
        assertTrue(waitForActivity(screen))
    }

    /**
     * From home, its popups closed, the workbench's app [entry], its list scrolled on to it (a later page), opens [screen]:
     * by default a third-party page on the app's bridge ("Cloud transcription", "Cloud camera").
     */
    protected fun openAppInList(entry: String, screen: Class<out Activity> = ThirdPartyInternalWebActivity::class.java) {
        home()
        closeHomePopups()
        tapInList("entrance_recyclerview", entry)
        assertTrue(waitForActivity(screen))
    }

    /** In the picker on top the user ticks the pictures of those names and confirms; the picker hands them back. */
    protected fun pick(vararg names: String) {
        names.forEach { tapText(it) }
        tapText(app.getString(R.string.confirm) + "(${names.size})")
        assertTrue(waitFor({ top() !is MatisseActivity }))
    }

    /** Starts the app from its launcher. */
    protected fun launch() = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    protected fun start(intent: Intent) = device.start(intent)

    protected fun top(): Activity = device.top()!!

    /** Lets the main thread, timers and background work run until [done] holds (or 20 s pass: a loaded machine is slow). */
    protected fun waitFor(done: () -> Boolean = { false }, ms: Long = 20000): Boolean {
        var left = ms
        while (left > 0) {
            settle()
            if (done()) return true
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            left -= 20
        }
        return done()
    }

    protected fun waitForActivity(cls: Class<out Activity>) = waitFor({ top().javaClass == cls })

    /** Runs what is queued, drops finished activities and starts the ones the app asked for. */
    protected fun settle() = device.settle()

    /** The shown view of that id name, in a dialog or on the screen; null when none is shown. */
    protected fun shown(idName: String): View? = device.shown(idName).firstOrNull()

    /** The home tab's badge, and the dot of the workbench's app [title]. */
    protected fun badge() = top().findViewById<CommonTabLayout>(R.id.home_tab).getMsgView(0).text.toString()
    protected fun dot(title: String) = device.all { it.id == R.id.app_title && (it as TextView).text == title }.single()
            .let { (it.parent.parent as View).findViewById<TextView>(R.id.app_dot) }

    /** Every text shown, dialogs first. */
    protected fun texts(): List<String> = device.all { it is TextView && it.text.isNotEmpty() }.map { (it as TextView).text.toString() }

    /** Waits until the text shows. */
    protected fun see(text: String) = assertTrue("$text not in ${texts()}", waitFor({ text in texts() }))

    /** The app's toasts (its own view), oldest first; other toasts are passed over. */
    protected fun toasts() = shadowOf(app).shownToasts.mapNotNull { it.view?.findViewById<TextView>(R.id.toast_message)?.text?.toString() }

    protected fun toast() = toasts().lastOrNull()

    /** A push of [type] handed to the push service, then its notification, titled [title], tapped by the teacher. */
    protected fun tapPush(type: String, title: String, content: String, id: String = "", param1: String = "") {
        assertTrue(PushManager.getInstance().deliverPayload(
                """{"id":"$id","title":"$title","content":"$content","type":"$type","url":"","param1":"$param1"}""".toByteArray()))
        assertTrue(waitFor({ device.notifications.any { it.extras.getCharSequence("android.title")?.toString() == title } }))
        device.tapNotification(title)
    }

    /**
     * A finger taps the view of that id name (see [Device.reach]), once the screen shows it uncovered, as a person waits for it;
     * a popup that home shows over it meanwhile (its guide video offered again) is closed first.
     */
    protected fun tap(idName: String) {
        if (!waitFor({ tapped(idName) })) device.tap(idName) // its miss thrown
        settle()
    }

    /** One try of a tap: false where the finger misses (the target not shown, covered or out of reach); other errors are thrown. */
    private fun tapped(idName: String): Boolean = try {
        device.tap(idName)
        true
    } catch (e: IllegalStateException) {
        val message = e.message ?: ""
        if (listOf("covered", "no shown view", "not reachable").none { message.startsWith(it) }) throw e
        if (message.startsWith("covered") && top() is HomeActivity) device.closePopups(keep = idName)
        false
    }

    protected fun tapText(text: String) = tap("\"$text\"")

    /** Taps the text, [list] scrolled on until a finger reaches it (a list that loads again starts at its top). */
    protected fun tapInList(list: String, text: String) =
            assertTrue(waitFor({ tapped("\"$text\"") || run { runCatching { device.swipe(list) }; false } }))

    protected fun type(idName: String, text: String) {
        device.type(idName, text)
        settle()
    }
}
