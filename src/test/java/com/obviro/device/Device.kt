// The device: the phone and the finger that the start (DeviceRunner) and the tests (AppTest) run the app on, under
// Robolectric on the host. A step acts only on what a finger reaches: shown, enabled, in the uppermost window.
package com.obviro.device

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.PointF
import android.graphics.Rect
import android.hardware.Camera
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiNetworkSpecifier
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import android.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.obviro.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowInputMethodManager
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.time.Duration
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.FutureTask

/**
 * The phone and the person holding it, shared by the start ([DeviceRunner]) and the tests (AppTest): activities
 * started and finished as Android does (results handed back), services started and bound, the system's permission
 * dialog, the keyboard (up while a text field has focus, till the app closes it), toasts and notifications; and a finger that acts only on
 * what it can reach: a view shown, of some size, within the window once its scrolling parents are scrolled to it, in
 * the uppermost window (a dialog or popup covers what lies under it), and enabled (a greyed control does nothing).
 * Before a step lands and after a tap, the screen draws its pending frames (a page turning, a list scrolling) to their end.
 */
class Device(runServices: Boolean, private val log: (String) -> Unit = {}) {
    val app get() = RuntimeEnvironment.getApplication()
    val stack = ArrayList<ActivityController<out Activity>>()
    private val startIntents = HashMap<Activity, Intent>()
    /** The activity on top when each was started: the one its result goes back to. */
    private val requesters = HashMap<Activity, Activity>()
    private val stopped = HashSet<Activity>()
    // A network thread's unbind or stop ends a service while the main thread looks them over.
    private val services = ConcurrentHashMap<String, ServiceController<out Service>>()
    private val bound = ConcurrentHashMap.newKeySet<String>()
    /** The service each bound connection is bound to. */
    private val connections = ConcurrentHashMap<ServiceConnection, String>()
    /** The services started and not stopped since. */
    private val started = ConcurrentHashMap.newKeySet<String>()
    private var startId = 0

    /** The permission request the system's dialog shows: the asking activity, the permissions, its request code. */
    var permissionRequest: Triple<Activity, Array<String>, Int>? = null
    /** The app's request for a device's Wi-Fi network (the classroom camera's) that the system's dialog shows: its callback, the request, the name. */
    var wifiRequest: Triple<ConnectivityManager.NetworkCallback, NetworkRequest, String>? = null
    /** The system's dialog up (permissions or a device's Wi-Fi), which covers the app. */
    private val systemDialog get() = if (permissionRequest != null) "permission dialog" else if (wifiRequest != null) "Wi-Fi dialog" else null
    private var toastsSeen = 0

    /** The texts of the toasts shown since the caller last emptied this list. */
    val toasts = ArrayList<String>()
    private var keyboardUp = false
    private var keyboardWindow: android.view.Window? = null
    /** The field the app put the keyboard away from (`hideSoftInputFromWindow`): it stays down there till a field is tapped or typed into, or the app shows it. */
    var keyboardClosedOn: EditText? = null
        private set
    private val fullHeight = ShadowDisplay.getDefaultDisplay().height

    init {
        if (runServices) runServices()
        // The system lists the services the device runs, started or bound.
        DeviceActivityManager.running = {
            services.map { (name, controller) ->
                ActivityManager.RunningServiceInfo().apply {
                    service = ComponentName(app.packageName, name)
                    started = name in this@Device.started
                    foreground = shadowOf(controller.get()).run { lastForegroundNotificationId != 0 && !isForegroundStopped }
                    flags = (if (started) ActivityManager.RunningServiceInfo.FLAG_STARTED else 0) or
                            (if (foreground) ActivityManager.RunningServiceInfo.FLAG_FOREGROUND else 0)
                    clientCount = connections.values.count { it == name }
                    pid = Process.myPid()
                    uid = Process.myUid()
                    process = app.packageName
                }
            }
        }
        // The phone's timers tick: a CountDownTimer at once, then each interval, on its looper (the platform's own).
        System.setProperty("robolectric.useRealCountDownTimer", "true")
        // The phone keeps the kindergarten's time, China's, in which the server counts its days (a habit's end).
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"))
        // The phone's back camera, which a scanner opens.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // The phone's network reaches the CDN's host (the cloud album's and the camera's pictures) at the backend stand-in.
        if (ProxySelector.getDefault()?.javaClass?.name != CdnProxySelector::class.java.name) ProxySelector.setDefault(CdnProxySelector(ProxySelector.getDefault()))
        // The keyboard goes down when the app hides it, its field keeping focus; it comes up when the app shows it.
        shadowOf(app.getSystemService(InputMethodManager::class.java)).setSoftInputVisibilityHandler { visible -> keyboardClosedOn = if (visible) null else focusedField() }
    }

    fun top(): Activity? = stack.lastOrNull()?.get()

    fun start(intent: Intent) {
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
            val asking = top() ?: return
            val names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES") ?: arrayOf()
            permissionRequest = Triple(asking, names, shadowOf(asking).lastRequestedPermission?.requestCode ?: 0)
            return
        }
        val name = intent.component?.className
        if (name == null) {
            log("  (leaves the app: $intent)")
            return
        }
        val cls = Class.forName(name).asSubclass(Activity::class.java)
        val requester = top()
        fun singleTop() = intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0 ||
                app.packageManager.getActivityInfo(intent.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP
        // A screen shown on top whose launch is single-top gets the intent instead of a second copy.
        if (requester?.javaClass == cls && singleTop()) {
            log("  (${cls.simpleName} gets the intent)")
            stack.last().newIntent(intent)
            return
        }
        // A screen already open, asked for with CLEAR_TOP: the screens above it close, and it gets the intent where its
        // launch is single-top, else it closes too and opens anew with the intent.
        val open = stack.lastOrNull { it.get().javaClass == cls && !it.get().isFinishing }
        if (open != null && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            stack.subList(stack.indexOf(open) + 1, stack.size).forEach { it.get().finish() }
            if (singleTop()) {
                log("  (${cls.simpleName} gets the intent; the screens above it close)")
                open.newIntent(intent)
                return
            }
            log("  (${cls.simpleName} and the screens above it close)")
            open.get().finish()
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.reversed().forEach { close(it) }
            stack.clear()
        } else {
            stack.lastOrNull()?.let { if (stopped.add(it.get())) it.pause().stop() }
        }
        log("  (opens ${cls.simpleName})")
        val controller = try {
            Robolectric.buildActivity(cls, intent).setup()
        } catch (e: Throwable) {
            // The screen failed to open (the caller reports it): the one below comes back.
            stack.lastOrNull()?.let { if (stopped.remove(it.get())) it.restart().resume() }
            throw e
        }
        // The screen's focused view is the one focused in its window, as Android tells it (the app closes the keyboard from it).
        controller.get().let { a ->
            shadowOf(a).setCurrentFocus(a.window.decorView.findFocus())
            a.window.decorView.viewTreeObserver.addOnGlobalFocusChangeListener { _, focused -> shadowOf(a).setCurrentFocus(focused) }
        }
        startIntents[controller.get()] = intent
        requester?.takeUnless { it.isDestroyed }?.let { requesters[controller.get()] = it }
        stack.add(controller)
    }

    /** The system's permission dialog answered: the asking activity gets the result as Android hands it. */
    fun answerPermissions(allow: Boolean) {
        val (activity, names, code) = permissionRequest ?: error("no permission dialog")
        permissionRequest = null
        if (allow) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
        // A permission denied once (not "don't ask again") is asked again, and the app may first say why.
        names.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, !allow) }
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        val data = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { result })
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", code, Activity.RESULT_OK, data)
    }

    /**
     * Runs what the main thread has queued, removes finished activities (handing a result back to the one below),
     * starts the activities the app asked for (in the order asked), until nothing changes.
     */
    fun settle() {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            collectToasts()
            collectNotifications()
            joinWifi()
            // A dismissed dialog is let go, as Android lets it go (Robolectric's list of them would keep their activities).
            ReflectionHelpers.getStaticField<ArrayList<Dialog>>(ShadowDialog::class.java, "shownDialogs").removeIf { !it.isShowing }
            var changed = false
            stack.filter { it.get().isFinishing }.forEach { finished ->
                val index = stack.indexOf(finished)
                val activity = finished.get()
                // The result goes back to the activity that asked for it, while it is still open (one that
                // finished meanwhile gets none).
                val requester = requesters.remove(activity)?.takeIf { r -> !r.isFinishing && stack.any { it.get() === r } }
                val intent = startIntents.remove(activity)
                close(finished)
                stack.remove(finished)
                changed = true
                val below = stack.getOrNull(index - 1)?.get() ?: return@forEach
                val result = shadowOf(activity)
                try {
                    if (requester != null) shadowOf(requester).receiveResult(intent, result.resultCode, result.resultIntent)
                } catch (e: Throwable) {
                    // the activity was not started for a result
                }
                if (index == stack.size && stopped.remove(below)) stack.last().restart().resume()
            }
            generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed().forEach {
                start(it)
                changed = true
            }
            services.filter { (name, service) -> shadowOf(service.get()).isStoppedBySelf && name !in bound }.forEach { (name, service) ->
                services.remove(name)
                started.remove(name)
                service.destroy()
            }
            if (!changed && keyboard()) return
        }
    }

    private val wifiRequests = HashSet<ConnectivityManager.NetworkCallback>()

    /**
     * The app asks for a Wi-Fi network by its name and passphrase: the one in range is the classroom camera's (the
     * backend stand-in's seed holds its name and password with the camera), for which the system shows its dialog
     * ([answerWifi]); a request for another name or passphrase finds no network.
     */
    private fun joinWifi() {
        ReflectionHelpers.getStaticField<Map<ConnectivityManager.NetworkCallback, Any>>(ShadowConnectivityManager::class.java, "networkCallbacks")
                .forEach { (callback, registration) ->
                    val request = ReflectionHelpers.getField<NetworkRequest?>(registration, "request")
                    val specifier = request?.networkSpecifier as? WifiNetworkSpecifier ?: return@forEach
                    if (!wifiRequests.add(callback)) return@forEach
                    val name = ReflectionHelpers.getField<android.os.PatternMatcher>(specifier, "ssidPatternMatcher").path
                    val camera = BackendServer.data().getAsJsonObject("camera")?.getAsJsonObject("hotspot")
                    if (camera?.get("ssid")?.asString == name && "\"${camera?.get("password")?.asString}\"" == ReflectionHelpers.getField<android.net.wifi.WifiConfiguration>(specifier, "wifiConfiguration").preSharedKey) {
                        wifiRequest = Triple(callback, request, name)
                    } else {
                        log("  (no Wi-Fi network \"$name\" with that passphrase in range)")
                        Handler(Looper.getMainLooper()).post { callback.onUnavailable() }
                    }
                }
    }

    /** The system's dialog for a device's Wi-Fi answered: connect joins the network, and it is available to the request; cancel declines it. */
    fun answerWifi(allow: Boolean) {
        val (callback, request, _) = wifiRequest ?: error("no Wi-Fi dialog")
        wifiRequest = null
        if (!allow) return callback.onUnavailable()
        val capabilities = NetworkCapabilities(ReflectionHelpers.getField<NetworkCapabilities>(request, "networkCapabilities"))
        shadowOf(app.getSystemService(ConnectivityManager::class.java))
                .setNetworkCapabilities(ShadowNetwork.newInstance(1000 + wifiRequests.size), capabilities)
    }

    /**
     * The frames the screen draws before a finger lands and after a tap, as a phone draws one each 16 ms: what moves on a
     * frame (a pager turning to the page a tab picked, a list scrolling) runs until a frame moves nothing and no pager
     * is settling (its scroll ended, the page it settled on told), a second at most.
     */
    fun frames() {
        val canvas = Canvas(frame)
        var before = positions()
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            roots().forEach { it.draw(canvas) }
            val after = positions()
            if (after == before && all { it is ViewPager && ReflectionHelpers.getField<Int>(it, "mScrollState") == ViewPager.SCROLL_STATE_SETTLING }.isEmpty()) return settle()
            before = after
        }
        settle()
    }

    private val frame by lazy { Bitmap.createBitmap(ShadowDisplay.getDefaultDisplay().width, fullHeight, Bitmap.Config.ARGB_8888) }

    /** Where each shown view lies and how far it is scrolled. */
    private fun positions(): List<Int> = ArrayList<Int>().also { list -> roots().forEach { root -> walk(root) { list += listOf(it.left, it.top, it.scrollX, it.scrollY) } } }

    /** Lets [ms] of time pass (timers, background work), settling as it goes. */
    fun idleFor(ms: Long) {
        var left = ms
        while (left > 0) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            settle()
            left -= 20
        }
    }

    private fun close(controller: ActivityController<out Activity>) {
        val activity = controller.get()
        // A closed activity waits for no result (nor keeps the device from letting it go).
        requesters.values.removeIf { it === activity }
        startIntents.remove(activity)
        if (activity.isDestroyed) return
        if (stopped.remove(activity)) controller.destroy() else controller.pause().stop().destroy()
    }

    /**
     * Services as Android runs them: a start creates the service once and hands it the command on the main thread,
     * a bind creates it and hands its binder to the connection; a service not started (bound only, or stopped since:
     * stopService, or stopSelf) ends when no connection is bound to it, else with its last unbind. A bind after it ended
     * creates it anew.
     * Robolectric only records these calls: its lists of them are replaced by ones that act.
     */
    private fun runServices() {
        val instrumentation = Shadow.extract<ShadowInstrumentation>(ShadowInstrumentation.getInstrumentation())
        val main = Handler(Looper.getMainLooper())
        var binding = false
        var connection: ServiceConnection? = null
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        fun service(intent: Intent) = services.getOrPut(intent.component!!.className) {
            Robolectric.buildService(Class.forName(intent.component!!.className).asSubclass(Service::class.java), intent).create()
        }
        // Android creates a service and asks for its binder on the main thread, whichever thread binds it (an upload's
        // callback on a network thread).
        fun binder(intent: Intent): IBinder? = if (Looper.myLooper() == Looper.getMainLooper()) service(intent).get().onBind(intent)
                else FutureTask<IBinder?> { service(intent).get().onBind(intent) }.also { main.post(it) }.get()
        fun replace(field: String, list: Any) =
                ShadowInstrumentation::class.java.getDeclaredField(field).apply { isAccessible = true }.set(instrumentation, list)
        replace("boundServiceConnections", object : ArrayList<ServiceConnection>() {
            override fun add(element: ServiceConnection) = super.add(element).also { binding = true; connection = element }
        })
        replace("unboundServiceConnections", object : ArrayList<ServiceConnection>() {
            override fun add(element: ServiceConnection): Boolean {
                val name = connections.remove(element)
                if (name != null && name !in connections.values) {
                    bound.remove(name)
                    if (name !in started) services.remove(name)?.let { main.post { it.destroy() } }
                }
                return super.add(element)
            }
        })
        replace("startedServices", object : ArrayList<Intent.FilterComparison>() {
            override fun add(element: Intent.FilterComparison): Boolean {
                val intent = element.intent
                if (intent.component?.packageName != app.packageName) return super.add(element)
                if (binding) {
                    // A bind, whose binder the service handed over as Robolectric looked it up: no start.
                    binding = false
                    connection?.let { connections[it] = intent.component!!.className }
                    return true
                }
                started.add(intent.component!!.className)
                main.post { service(intent).startCommand(0, ++startId) }
                return super.add(element)
            }
        })
        // Robolectric looks the binder up as bindService is called: the app's own service is then created and binds.
        replace("serviceConnectionDataForIntent", object : HashMap<Intent.FilterComparison, Any?>() {
            override fun getOrDefault(key: Intent.FilterComparison, defaultValue: Any?): Any? {
                val intent = key.intent
                if (binding && intent.component?.packageName == app.packageName) {
                    bound.add(intent.component!!.className)
                    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, binder(intent))
                }
                return super.getOrDefault(key, defaultValue)
            }
        })
        replace("stoppedServices", object : ArrayList<Intent.FilterComparison>() {
            override fun add(element: Intent.FilterComparison): Boolean {
                val name = element.intent.component?.className
                started.remove(name)
                if (name !in bound) services.remove(name)?.let { main.post { it.destroy() } }
                return super.add(element)
            }
        })
    }

    private fun focusedWindow() = (dialogs().mapNotNull { it.window }.reversed() + listOfNotNull(top()?.window)).firstOrNull()

    private fun focusedField() = focusedWindow()?.decorView?.findFocus() as? EditText

    /**
     * The keyboard is up while a text field of the top window has focus, unless the app put it away from that field:
     * the window's visible frame is then shorter.
     */
    private fun keyboard(): Boolean {
        val focused = focusedWindow()
        val field = focusedField()
        val up = field != null && field !== keyboardClosedOn
        // The input method knows it is up, so that the app's hideSoftInputFromWindow puts it away.
        ReflectionHelpers.setStaticField(ShadowInputMethodManager::class.java, "softInputVisible", up)
        if (up == keyboardUp) return true
        keyboardUp = up
        // The display (what Robolectric reads the visible frame from) loses the keyboard's height (about half a
        // phone's screen); the focused window keeps its full height (a window of the display's height is held at
        // it). Its content is laid out above the keyboard where the window resizes for it: adjustResize, or
        // unspecified with a scroll container shown (else the window pans, its content keeps its size).
        val keyboardHeight = fullHeight / 2
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(if (up) fullHeight - keyboardHeight else fullHeight)
        // The keyboard goes down from the window it came up over, though another (a loading dialog) is on top now.
        val window = if (up) focused else keyboardWindow ?: focused
        keyboardWindow = if (up) window else null
        if (window != null) {
            val height = window.attributes.height
            if (up && height == ViewGroup.LayoutParams.MATCH_PARENT) window.setLayout(window.attributes.width, fullHeight)
            if (!up && height == fullHeight) window.setLayout(window.attributes.width, ViewGroup.LayoutParams.MATCH_PARENT)
            val adjust = window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST
            var scrolls = false
            walk(window.decorView) { if (it.isScrollContainer) scrolls = true }
            val resize = adjust == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE ||
                    adjust == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED && scrolls
            window.decorView.findViewById<View>(android.R.id.content)?.apply { setPadding(paddingLeft, paddingTop, paddingRight, if (up && resize) keyboardHeight else 0) }
        }
        roots().forEach { it.requestLayout() }
        return false
    }

    private fun collectToasts() {
        val shown = shadowOf(app).shownToasts
        while (toastsSeen < shown.size) {
            val toast = shown[toastsSeen++]
            // The app's toasts show their text in a view of their own.
            val text = toast.view?.let { firstText(it) } ?: ReflectionHelpers.getField<String>(Shadow.extract(toast), "text")
            toasts.add(text.toString())
        }
    }

    private fun firstText(view: View): CharSequence? = if (view is TextView) view.text else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { firstText(group.getChildAt(it)) } }

    /** The notifications posted, in the order posted. */
    val notifications = ArrayList<Notification>()

    private fun collectNotifications() =
            shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.forEach { n -> if (notifications.none { it === n }) notifications.add(n) }

    /** The dialogs shown over the top activity, the one shown last uppermost; those of an activity below lie under it. */
    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().asReversed().distinct().asReversed().filter { it.isShowing && owner(it.context).let { a -> a == null || a === top() } }

    private fun owner(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> owner(context.baseContext)
        else -> null
    }

    /** The windows on screen, the uppermost first. */
    fun roots(): List<View> = dialogs().mapNotNull { it.window?.decorView }.reversed() + listOfNotNull(top()?.window?.decorView)

    fun walk(view: View, visit: (View) -> Unit) {
        if (!view.isShown) return
        visit(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), visit)
    }

    /** The shown views that match, the uppermost window's first. */
    fun all(match: (View) -> Boolean): List<View> = ArrayList<View>().also { list -> roots().forEach { root -> walk(root) { if (match(it)) list.add(it) } } }

    fun id(idName: String) = app.resources.getIdentifier(idName, "id", app.packageName)

    /**
     * A target of a step: an id name, or a text in quotes ("<text>": a text or a field's hint, whole, else in part;
     * else a view's description, as a picture carries it).
     */
    fun shown(target: String): List<View> = if (target.startsWith("\"")) {
        val text = target.trim('"')
        fun words(view: View) = (view as? TextView)?.run { listOf(this.text, hint).mapNotNull { it?.toString() }.filter { it.isNotEmpty() } } ?: listOf()
        fun described(view: View) = listOfNotNull(view.contentDescription?.toString())
        listOf(::words, ::described).firstNotNullOfOrNull { says ->
            all { says(it).any { w -> w == text } }.ifEmpty { all { says(it).any { w -> w.contains(text) } } }.ifEmpty { null }
        } ?: listOf()
    } else {
        // An id of the app, else of the platform (the system's dialogs: button1, message).
        val (mine, platform) = listOf(app.packageName, "android").map { app.resources.getIdentifier(target, "id", it) }
        all { mine != 0 && it.id == mine }.ifEmpty { all { platform != 0 && it.id == platform } }
    }

    /**
     * The first of the target's views that a finger reaches: shown, of some size, and within the window once its
     * scrolling parents (ScrollView, NestedScrollView, a list) have scrolled it into view.
     */
    fun reach(target: String): View = land(target).first

    /**
     * A finger put on the visible centre of the first of the target's views that it reaches (else at [at], fractions
     * of its visible width and height): the view, and the view that takes the touch there (null where none does).
     * A view that takes touches lying over the target there, other than the target, one of its parents or a view
     * inside it, covers it: the step fails.
     */
    private fun land(target: String, candidates: List<View>? = null, at: PointF = PointF(0.5f, 0.5f)): Pair<View, View?> {
        frames()
        systemDialog?.let { error("covered: $target (under the system's $it)") }
        val window = roots().firstOrNull { it.isShown }
        val views = (candidates ?: shown(target)).ifEmpty { error("no shown view: $target") }.filter { it.rootView === window }
                .ifEmpty { error("covered: $target (under ${dialogs().lastOrNull()?.javaClass?.simpleName ?: "another window"})") }
        val where = IntArray(2)
        var cover: View? = null
        for (view in views) {
            if (view.width <= 0 || view.height <= 0) continue
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            val visible = Rect()
            if (!view.getGlobalVisibleRect(visible) || visible.isEmpty) continue
            val (x, y) = point(visible, at)
            val taker = takerAt(view.rootView, x.toInt(), y.toInt())
            if (taker == null || inside(view, taker) || inside(taker, view)) return view to taker
            cover = cover ?: taker
        }
        cover?.let { error("covered: $target (under ${idName(it) ?: it.javaClass.simpleName})") }
        views.first().let {
            it.getLocationInWindow(where)
            error("not reachable: $target (${it.width}x${it.height} at ${where[0]},${where[1]} in a window of ${it.rootView.width}x${it.rootView.height})")
        }
    }

    /**
     * The view that takes a finger's touch at (x, y) of a window, as Android hands it on: a child before its parent,
     * the uppermost child first (raised, else drawn later); a view takes it when clickable or long-clickable.
     */
    private fun takerAt(view: View, x: Int, y: Int): View? {
        val visible = Rect()
        if (!view.isShown || !view.getGlobalVisibleRect(visible) || !visible.contains(x, y)) return null
        if (view is ViewGroup) {
            (0 until view.childCount).map { view.getChildAt(it) }.withIndex().sortedWith(compareBy({ it.value.z }, { it.index }))
                    .asReversed().firstNotNullOfOrNull { takerAt(it.value, x, y) }?.let { return it }
        }
        return view.takeIf { it.isClickable || it.isLongClickable }
    }

    /** Whether [view] is [group] or lies inside it. */
    private fun inside(view: View, group: View) = generateSequence(view) { it.parent as? View }.any { it === group }

    private fun idName(view: View) = if (view.id == View.NO_ID) null else try {
        view.resources.getResourceEntryName(view.id)
    } catch (e: Exception) {
        null
    }

    /** The view that a finger's touch goes to: [view] or the first of its parents that takes it; a greyed one does nothing. */
    private fun receiver(target: String, view: View, takes: (View) -> Boolean): View =
            (generateSequence(view) { it.parent as? View }.firstOrNull(takes) ?: view).also { if (!it.isEnabled) error("disabled: $target") }

    private fun point(visible: Rect, at: PointF) = visible.left + visible.width() * at.x to visible.top + visible.height() * at.y

    /**
     * A touch that no view takes goes to the activity (its onTouchEvent), where the finger is on the view: put down,
     * held (past the long press's time for [long]) and lifted, then a pause longer than a double tap's.
     */
    private fun touchActivity(view: View, long: Boolean, at: PointF) {
        val activity = top()?.takeIf { it.window?.decorView === view.rootView } ?: return
        val (x, y) = point(Rect().also { view.getGlobalVisibleRect(it) }, at)
        val down = SystemClock.uptimeMillis()
        activity.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        val held = if (long) ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100L else 50L
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(held))
        activity.onTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 50L))
    }

    /**
     * A tap on the target ([views] where given, else the target's shown views), at its centre or [at]; then the screen
     * draws what the tap set moving (a pager turning to the next page) till it comes to rest.
     */
    fun tap(target: String, views: List<View>? = null, at: PointF = PointF(0.5f, 0.5f)) {
        touch(target, views, at)
        frames()
    }

    private fun touch(target: String, views: List<View>?, at: PointF) {
        val (view, taker) = land(target, views, at)
        // A pager is tapped on the page it shows.
        if (view is ViewPager) {
            (0 until view.childCount).map { view.getChildAt(it) }.firstOrNull { it.left == view.scrollX }
                    ?.let { receiver(target, it) { v -> v.isClickable } }?.performClick()
            return
        }
        if (taker == null) return touchActivity(view, false, at)
        // A view inside the target that takes the touch gets it.
        val receiver = receiver(target, if (inside(taker, view)) taker else view) { it.isClickable }
        // A tapped field brings the keyboard up.
        if (receiver is EditText) keyboardClosedOn = null
        // A row of a list (a dialog's items) is its list's item click.
        val row = generateSequence(view) { it.parent as? View }.firstOrNull { it.parent === receiver }
        if (receiver is AdapterView<*> && row != null) receiver.run { performItemClick(row, getPositionForView(row), getItemIdAtPosition(getPositionForView(row))) }
        else receiver.performClick()
    }

    fun hold(target: String, at: PointF = PointF(0.5f, 0.5f)) {
        val (view, taker) = land(target, at = at)
        if (taker == null) return touchActivity(view, true, at)
        receiver(target, if (inside(taker, view)) taker else view) { it.isLongClickable }.performLongClick()
    }

    fun type(target: String, text: String) {
        val view = land(target).first.let { it as? EditText ?: error("not a text field: $target") }
        if (!view.isEnabled) error("disabled: $target")
        keyboardClosedOn = null
        view.requestFocus()
        view.setText(text)
    }

    /** The keyboard's action key on a text field: the action the field asks for, else the Enter key. */
    fun enter(target: String) {
        val view = land(target).first as? EditText ?: error("not a text field: $target")
        if (!view.isEnabled) error("disabled: $target")
        view.requestFocus()
        val info = EditorInfo()
        val connection = view.onCreateInputConnection(info)
        if (info.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION == 0 && connection != null) {
            val action = info.imeOptions and EditorInfo.IME_MASK_ACTION
            val listener = ReflectionHelpers.getField<Any?>(view, "mEditor")?.let { ReflectionHelpers.getField<Any?>(it, "mInputContentType") }
                    ?.let { ReflectionHelpers.getField<TextView.OnEditorActionListener?>(it, "onEditorActionListener") }
            if (listener != null || action in listOf(EditorInfo.IME_ACTION_NEXT, EditorInfo.IME_ACTION_PREVIOUS, EditorInfo.IME_ACTION_DONE)) {
                connection.performEditorAction(action)
                return
            }
            // Without a listener, Android sends the Enter key to the focused field through its window, which does
            // not deliver it on the host: it is handed to the field here.
        }
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        view.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    /** The phone put away: the keyboard down, as the display (shared by every run in this JVM) was before. */
    fun putAway() {
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(fullHeight)
    }

    /**
     * A pager (or a banner's) turned to its next page, a list moved on by its own width or height along the way it scrolls, or a
     * bottom sheet dragged open.
     */
    fun swipe(target: String) {
        val view = land(target).first
        if (!view.isEnabled) error("disabled: $target")
        val behavior = (view.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
        when {
            behavior is BottomSheetBehavior<*> -> behavior.state = BottomSheetBehavior.STATE_EXPANDED
            view is ViewPager -> view.setCurrentItem(view.currentItem + 1, false)
            // a banner: its pager fills its frame
            view is ViewGroup && view.getChildAt(0) is ViewPager2 -> (view.getChildAt(0) as ViewPager2).let { it.setCurrentItem(it.currentItem + 1, false) }
            view is RecyclerView -> if (view.layoutManager?.canScrollHorizontally() == true) view.scrollBy(view.width, 0) else view.scrollBy(0, view.height)
            else -> error("not a pager, list or bottom sheet: $target")
        }
    }

    /**
     * Closes the popups shown over the screen as a person does, the uppermost first, as they come (their order
     * follows the network): a reward's Receive opens its page, left with back; the others by their Later or close,
     * the points index's by their Confirm or cross, a card that closes on a tap by a tap; a guide laid over the
     * screen goes through its pages by the control each shows. A popup showing [keep] (a step's target) stays, and closing stops.
     */
    fun closePopups(keep: String? = null) {
        var turns = 20
        fun popup() = (0 until 50).any { dialogs().isNotEmpty() || guide() != null || run { idleFor(20); false } }
        while (turns-- > 0 && popup()) {
            frames()
            val uppermost = roots().first { it.isShown }
            if (keep != null && uppermost !== top()?.window?.decorView && shown(keep).any { it.rootView === uppermost }) return
            val closer = listOf("tv_go_receive", "button2", "tv_next_alert", "iv_recommend_close", "iv_dialog_close", "video_close", "tv_confirm", "iv_close")
                    .takeIf { uppermost !== top()?.window?.decorView }
                    ?.firstOrNull { uppermost.findViewById<View>(if (it == "button2") android.R.id.button2 else id(it))?.isShown == true }
            val guide = guide()
            val control = if (closer != null) null else guide?.let { g -> all { it !== g && it.isClickable && inside(it, g) }.firstOrNull() }
                    ?: uppermost.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.takeIf { it.isClickable && it.isShown }
            // a popup not drawn yet
            if (closer == null && control == null) { idleFor(100); continue }
            try {
                val below = top()
                if (closer == null) tap(if (guide != null) "the guide's control" else "the card", listOf(control!!)) else tap(closer)
                if (closer == "tv_go_receive") {
                    (0 until 250).firstOrNull { top() !== below || run { idleFor(20); false } }
                    back()
                    idleFor(500)
                }
            } catch (e: IllegalStateException) {
                // Another popup came on top meanwhile: it is closed first.
                if (e.message?.startsWith("covered") != true) throw e
            }
        }
    }

    /** The guide laid over the screen (NewbieGuide's layer), where it lies in the uppermost window. */
    fun guide(): View? {
        val window = roots().firstOrNull { it.isShown } ?: return null
        return all { it.rootView === window && it.javaClass.name.startsWith("com.app.hubert.guide.") }.firstOrNull()
    }

    fun back() {
        // Back on the system's permission dialog dismisses it: the permissions are denied (the Wi-Fi dialog's: cancelled).
        if (permissionRequest != null) return answerPermissions(false)
        if (wifiRequest != null) return answerWifi(false)
        // The back key pressed and let go, handed to the uppermost window (its onKeyDown, then onKeyUp's back).
        val window: (KeyEvent) -> Boolean = dialogs().lastOrNull()?.let { it::dispatchKeyEvent } ?: top()?.let { it::dispatchKeyEvent } ?: return
        val down = SystemClock.uptimeMillis()
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window(KeyEvent(down, SystemClock.uptimeMillis(), it, KeyEvent.KEYCODE_BACK, 0)) }
    }

    /** The toolbar's item: ⋮ opened and the item picked (within its submenu where it sits in one). */
    fun menu(target: String) {
        frames()
        systemDialog?.let { error("covered: $target (under the system's $it)") }
        val id = id(target)
        val window = roots().firstOrNull { it.isShown }
        val menus = all { it.rootView === window && (it is androidx.appcompat.widget.Toolbar || it is Toolbar) }.map {
            (it as? androidx.appcompat.widget.Toolbar)?.menu ?: (it as Toolbar).menu
        } + listOfNotNull(top()?.takeIf { it.window?.decorView === window }?.let { shadowOf(it).optionsMenu })
        val menu: Menu = menus.firstOrNull { it.findItem(id)?.isVisible == true } ?: error("no menu item: $target")
        if (!menu.findItem(id).isEnabled) error("disabled: $target")
        menu.performIdentifierAction(id, 0)
    }

    /**
     * The camera sees a code of this text: the scanner of the uppermost window, with the camera granted, hands it on
     * as a frame's result.
     */
    fun scan(text: String) {
        frames()
        systemDialog?.let { error("covered: the scanner (under the system's $it)") }
        val window = roots().firstOrNull { it.isShown }
        val scanners = all { it is BarcodeView }.ifEmpty { error("no scanner shown") }
        val scanner = scanners.firstOrNull { it.rootView === window } as BarcodeView?
                ?: error("covered: the scanner (under ${dialogs().lastOrNull()?.javaClass?.simpleName ?: "another window"})")
        if (app.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) error("the camera is not granted: the scanner sees nothing")
        val callback = ReflectionHelpers.getField<BarcodeCallback?>(scanner, "callback") ?: error("the scanner is not decoding")
        callback.barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))
    }

    /** The shown web page calls a method of the app's bridge object (kid17) with a JSON text, on the bridge's thread. */
    fun js(method: String, json: String) {
        val bridge = all { it is WebView }.firstNotNullOfOrNull { shadowOf(it as WebView).getJavascriptInterface("kid17") }
                ?: error("no web page with the app's bridge")
        var failure: Throwable? = null
        Thread({
            try {
                bridge.javaClass.getMethod(method, String::class.java).invoke(bridge, json)
            } catch (e: Throwable) {
                failure = e.cause ?: e
            }
        }, "JavaBridge").apply { start(); join() }
        failure?.let { throw it }
    }

    /** The latest notification (of that title or text, when given) tapped: its PendingIntent sent. */
    fun tapNotification(text: String) {
        val words = { n: Notification -> listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).mapNotNull { n.extras.getCharSequence(it)?.toString() } }
        notifications.lastOrNull { n -> words(n).any { it.contains(text) } }?.contentIntent?.send() ?: error("no notification: $text")
    }
}

/** The host the app knows its cloud pictures by (http://static.cdn.example/<bucket>/<key>). */
private const val CDN_HOST = "static.cdn.example"

/** The phone's network: HTTP requests for the CDN's host go to the backend stand-in (-Dobviro.server) as their proxy, the rest as before. */
private class CdnProxySelector(private val others: ProxySelector?) : ProxySelector() {
    override fun select(uri: URI): List<Proxy> {
        val backend = System.getProperty("obviro.server")?.let { URI(it) }
        if (uri.scheme == "http" && uri.host == CDN_HOST && backend != null) return listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(backend.host, backend.port)))
        return others?.select(uri) ?: listOf(Proxy.NO_PROXY)
    }

    override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {
        others?.connectFailed(uri, sa, ioe)
    }
}
