// The start: runs the app under Robolectric from its launcher on the device (Device: the phone and a finger), against
// the backend stand-in, and plays a script of what a person and the phone do (-Dscript; see the README's "Start").
package com.obviro.device

import android.app.Notification
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.igexin.sdk.PushManager
import com.obviro.backend.BackendServer
import com.obviro.teacher.components.network.NetWorkUtil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.nio.ByteBuffer
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Stand-in for the device: the start command, not part of the test run (its name matches no
 * test pattern). It starts the app under Robolectric from its launcher activity, as a user
 * would, on a [Device] (the phone and a finger), and plays a script of what a person and the
 * phone do, printing the screen (current activity, visible texts with their ids, the system's
 * dialog, toasts and notifications since the step before) after each step.
 *
 *     mvn -B test -Dtest=DeviceRunner -Dscript=path/to/script.txt [-Dseed=seed.json] [-Dshots=dir]
 *
 * Script lines ("#" starts a comment; {root} stands for the backend's address, {MM-dd} for that day of the seed, moved as its dates are); a target is an id name or
 * "<text>" (a shown text or a text field's hint, whole or in part):
 *     tap <target> [@x,y]              click the view, if a finger reaches it (else "not reachable", or "covered"
 *                                      under a dialog, a popup or a view that takes the touch) and it is enabled (else "disabled");
 *                                      the finger is on its visible centre, or x and y percent across and down it
 *     tap notification [text]          open the latest notification (of that title or text)
 *     hold <target> [@x,y]             long-press it
 *     type <id name> <text>            put text into a text field (the keyboard is up while it has focus)
 *     enter <id name>                  press the keyboard's action key on a text field
 *     sms <id name> <phone>            type the SMS code last sent to that phone
 *     swipe <id name>                  turn a ViewPager to its next page, move a list on by a screenful, or drag a bottom sheet open
 *     menu <item id name>              open the toolbar's overflow and pick the item
 *     allow | deny                     answer the system's dialog: a permission, or a device's Wi-Fi the app asks for (connect / cancel)
 *     push <json>                      the push service delivers the payload to the app
 *     js <method> <json>               the shown web page calls that method of the app's bridge (kid17)
 *     back                             press back
 *     wait [ms]                        let background work and timers run (default 1000)
 *     screen                           print the screen
 *     shot [name]                      save a PNG of the screen under -Dshots (target/device-shots)
 *
 * -Dseed names the JSON seed file of the backend stand-in, which the runner then starts on this
 * machine at the port of -Dobviro.server (the app's Config reads that setting when it starts).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [DeviceMediaMetadataRetriever::class, DeviceMediaExtractor::class, DeviceMediaMuxer::class, DeviceMediaPlayer::class, DeviceWebView::class, DeviceActivityManager::class])
class DeviceRunner {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var device: Device
    private var notificationsSeen = 0
    private val poolErrors = Thread.UncaughtExceptionHandler { thread, e ->
        if (thread == Looper.getMainLooper().thread) throw e else println("app error on thread ${thread.name}: $e")
    }

    @Test
    fun play() {
        val script = System.getProperty("script") ?: error("Give the script file: -Dscript=path")
        System.getProperty("seed")?.let { seed ->
            val port = System.getProperty("obviro.server")?.substringAfterLast(':')?.trimEnd('/')?.toInt()
                    ?: error("Give the backend's address with the seed: -Dobviro.server=http://127.0.0.1:PORT")
            BackendServer.start(port, seed)
            System.setProperty("obviro.rsaPublicKey", BackendServer.data().getAsJsonObject("rsa").get("publicKey").asString)
            println("backend on port $port with seed $seed")
        }
        // Native graphics looks up its JNI classes on first use and aborts the JVM when a background
        // thread (image loading) fails that look-up: make the first use here, on the main thread.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        // Android selects a spinner's item anew only when it changes; Robolectric's stand-in does on every call.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // The phone has an Android id (Robolectric's has none), which the app reads once the privacy agreement is accepted.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1c2a9e7b3d4e60")
        // The device is online.
        listOf(app.getSystemService(ConnectivityManager::class.java), NetWorkUtil.connectivityManager).forEach {
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).setNetworkCapabilities(it.activeNetwork, online)
        }
        device = Device(runServices = true) { println(it) }
        MediaStoreProvider.install(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("No launcher activity in the manifest")
        device.start(launch)
        device.settle()
        printScreen("launch")
        File(script).readLines().map { it.trim().replace("{root}", System.getProperty("obviro.server") ?: "")
                .replace(Regex("\\{(\\d\\d-\\d\\d)\\}")) { LocalDate.parse("2026-" + it.groupValues[1]).plusDays(BackendServer.seedDays()).format(DateTimeFormatter.ofPattern("MM-dd")) } }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { line ->
            // An error on a pool thread is printed; the crash handlers of the app's SDKs would end the run.
            if (Thread.getDefaultUncaughtExceptionHandler() !== poolErrors) Thread.setDefaultUncaughtExceptionHandler(poolErrors)
            val parts = line.split(Regex("\\s+"), 2)
            val arg = parts.getOrElse(1) { "" }
            val args = arg.split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "" } }
            // A tap or hold where the finger is on the target: "@x,y", percent across and down it.
            val (target, at) = Regex("(.*?)\\s+@(\\d+),(\\d+)").matchEntire(arg)?.destructured
                    ?.let { (t, x, y) -> t to PointF(x.toFloat() / 100, y.toFloat() / 100) } ?: (arg to PointF(0.5f, 0.5f))
            try {
                when (parts[0]) {
                    "tap" -> if (args.first == "notification") device.tapNotification(args.second) else device.tap(target, at = at)
                    "hold" -> device.hold(target, at)
                    "type" -> device.type(args.first, args.second)
                    "enter" -> device.enter(arg)
                    "sms" -> device.type(args.first, BackendServer.smsCode(args.second) ?: error("no SMS code sent to ${args.second}"))
                    "swipe" -> device.swipe(arg)
                    "menu" -> device.menu(arg)
                    "allow", "deny" -> if (device.wifiRequest != null) device.answerWifi(parts[0] == "allow") else device.answerPermissions(parts[0] == "allow")
                    "push" -> if (!PushManager.getInstance().deliverPayload(arg.toByteArray())) error("the app has not registered for push")
                    "js" -> device.js(args.first, args.second)
                    "scan" -> device.scan(arg)
                    "back" -> device.back()
                    "popups" -> device.closePopups()
                    "wait" -> device.idleFor(arg.toLongOrNull() ?: 1000L)
                    "screen" -> {}
                    "shot" -> shot(arg.ifEmpty { "screen" })
                    else -> println("unknown step: $line")
                }
                device.settle()
            } catch (e: Throwable) {
                val where = e.stackTrace.firstOrNull { it.className.startsWith("com.obviro.teacher") }
                println("step failed: $line: $e" + (where?.let { " at $it" } ?: ""))
                if (e !is IllegalStateException) e.printStackTrace(System.out)
                try {
                    device.settle()
                } catch (e: Throwable) {
                    println("step failed: $line: $e")
                }
            }
            printScreen(line)
        }
    }

    private fun idName(view: View): String? =
            if (view.id == View.NO_ID) null else try {
                view.resources.getResourceEntryName(view.id)
            } catch (e: Exception) {
                null
            }

    private fun printScreen(step: String) {
        val top = device.top()
        println("== after \"$step\": ${top?.javaClass?.name ?: "(no activity)"}")
        (top as? LifecycleOwner)?.lifecycle?.currentState?.takeIf { it != Lifecycle.State.RESUMED }?.let { println("  (activity $it)") }
        device.dialogs().reversed().forEach { println("  (dialog ${it.javaClass.simpleName}${if (it.window?.decorView?.isShown == true) "" else ", not shown"})") }
        device.permissionRequest?.let { println("  (system dialog: allow the app ${it.second.joinToString { p -> p.substringAfterLast('.') }}? allow / deny)") }
        device.wifiRequest?.let { println("  (system dialog: the app asks to connect to the device's Wi-Fi \"${it.third}\": connect? allow / deny)") }
        device.roots().forEach { root ->
            device.walk(root) { view ->
                val id = idName(view)
                when {
                    view is EditText -> println("  [${id ?: "-"}] edit: \"${view.text}\" (hint \"${view.hint ?: ""}\")" + if (view.hasFocus() && view !== device.keyboardClosedOn) " (keyboard up)" else "")
                    view is TextView && view.text.isNotEmpty() -> println("  [${id ?: "-"}] ${view.text}")
                    id != null && view.isClickable -> println("  [$id] (${view.javaClass.simpleName})")
                }
            }
        }
        device.toasts.forEach { println("  toast: $it") }
        device.toasts.clear()
        val notifications = device.notifications
        notifications.drop(notificationsSeen).forEach {
            println("  notification: " + listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).mapNotNull { key -> it.extras.getCharSequence(key) }.joinToString(": "))
        }
        notificationsSeen = notifications.size
    }

    private fun shot(name: String) {
        val decor = device.top()?.window?.decorView ?: return
        try {
            val width = decor.width.takeIf { it > 0 } ?: app.resources.displayMetrics.widthPixels
            val height = decor.height.takeIf { it > 0 } ?: app.resources.displayMetrics.heightPixels
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            decor.draw(canvas)
            device.roots().reversed().drop(1).forEach { dialog ->
                canvas.save()
                canvas.translate((width - dialog.width) / 2f, (height - dialog.height) / 2f)
                dialog.draw(canvas)
                canvas.restore()
            }
            val dir = File(System.getProperty("shots") ?: "target/device-shots").apply { mkdirs() }
            val file = File(dir, "$name.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("  screenshot: ${file.path}")
        } catch (e: Throwable) {
            println("  screenshot not possible here: $e")
        }
    }
}
