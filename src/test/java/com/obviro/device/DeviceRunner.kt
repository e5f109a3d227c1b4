package com.obviro.device

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.obviro.backend.BackendServer
import com.obviro.teacher.components.network.NetWorkUtil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration

/**
 * Stand-in for the device: the start command, not part of the test run (its name matches no
 * test pattern). It starts the app under Robolectric from its launcher activity, as a user
 * would, follows every activity the app starts or finishes, and plays a script of user actions,
 * printing the screen (current activity, visible texts with their ids) after each step.
 *
 *     mvn -B test -Dtest=DeviceRunner -Dscript=path/to/script.txt [-Dseed=seed.json] [-Dshots=dir]
 *
 * Script lines ("#" starts a comment):
 *     tap <id name> | tap "<text>"     click a shown view by its id name or by its text
 *     swipe <id name>                  turn a ViewPager to its next page, or move a list on by a screenful
 *     type <id name> <text>            put text into an EditText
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
class DeviceRunner {

    private val app get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val startIntents = HashMap<Activity, Intent>()
    private val stopped = HashSet<Activity>()
    private var toastsSeen = 0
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
        // The device is online.
        listOf(app.getSystemService(ConnectivityManager::class.java), NetWorkUtil.connectivityManager).forEach {
            val online = ShadowNetworkCapabilities.newInstance()
            shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).setNetworkCapabilities(it.activeNetwork, online)
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("No launcher activity in the manifest")
        start(launch)
        settle()
        printScreen("launch")
        File(script).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { line ->
            // An error on a pool thread is printed; the crash handlers of the app's SDKs would end the run.
            if (Thread.getDefaultUncaughtExceptionHandler() !== poolErrors) Thread.setDefaultUncaughtExceptionHandler(poolErrors)
            val parts = line.split(Regex("\\s+"), 2)
            val arg = parts.getOrElse(1) { "" }
            try {
                when (parts[0]) {
                    "tap" -> tap(arg)
                    "swipe" -> swipe(arg)
                    "type" -> arg.split(Regex("\\s+"), 2).let { type(it[0], it.getOrElse(1) { "" }) }
                    "back" -> back()
                    "wait" -> waitFor(arg.toLongOrNull() ?: 1000L)
                    "screen" -> {}
                    "shot" -> shot(arg.ifEmpty { "screen" })
                    else -> println("unknown step: $line")
                }
                settle()
            } catch (e: Throwable) {
                val where = e.stackTrace.firstOrNull { it.className.startsWith("com.obviro.teacher") }
                println("step failed: $line: $e" + (where?.let { " at $it" } ?: ""))
                try {
                    settle()
                } catch (e: Throwable) {
                    println("step failed: $line: $e")
                }
            }
            printScreen(line)
        }
    }

    private fun top(): Activity? = stack.lastOrNull()?.get()

    private fun start(intent: Intent) {
        val name = intent.component?.className
        if (name == null) {
            println("(leaves the app: $intent)")
            return
        }
        val cls = Class.forName(name).asSubclass(Activity::class.java)
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.reversed().forEach { close(it) }
            stack.clear()
        } else {
            stack.lastOrNull()?.let { if (stopped.add(it.get())) it.pause().stop() }
        }
        println("  (opens ${cls.simpleName})")
        val controller = try {
            Robolectric.buildActivity(cls, intent).setup()
        } catch (e: Throwable) {
            // The screen failed to open (the step reports it): the script goes on from the one below.
            stack.lastOrNull()?.let { if (stopped.remove(it.get())) it.restart().resume() }
            throw e
        }
        startIntents[controller.get()] = intent
        stack.add(controller)
    }

    /**
     * Runs what the main thread has queued, removes finished activities (handing a result back to
     * the one below) and starts the activities the app asked for, until nothing changes.
     */
    private fun settle() {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            var changed = false
            stack.filter { it.get().isFinishing }.forEach { finished ->
                val index = stack.indexOf(finished)
                val activity = finished.get()
                close(finished)
                stack.remove(finished)
                changed = true
                val below = stack.getOrNull(index - 1)?.get() ?: return@forEach
                val result = shadowOf(activity)
                try {
                    shadowOf(below).receiveResult(startIntents[activity], result.resultCode, result.resultIntent)
                } catch (e: Throwable) {
                    // the activity was not started for a result
                }
                if (index == stack.size && stopped.remove(below)) stack.last().restart().resume()
            }
            while (true) {
                val next = shadowOf(app).nextStartedActivity ?: break
                start(next)
                changed = true
            }
            if (!changed) return
        }
    }

    private fun close(controller: ActivityController<out Activity>) {
        val activity = controller.get()
        if (activity.isDestroyed) return
        if (stopped.remove(activity)) controller.destroy() else controller.pause().stop().destroy()
    }

    /** The dialogs shown over the top activity; those of an activity below lie under it. */
    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().distinct().filter { it.isShowing && owner(it.context).let { a -> a == null || a === top() } }

    private fun owner(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> owner(context.baseContext)
        else -> null
    }

    private fun roots(): List<View> {
        val dialogs = dialogs().mapNotNull { it.window?.decorView }
        return dialogs.reversed() + listOfNotNull(top()?.window?.decorView)
    }

    private fun idName(view: View): String? =
            if (view.id == View.NO_ID) null else try {
                view.resources.getResourceEntryName(view.id)
            } catch (e: Exception) {
                null
            }

    private fun walk(view: View, visit: (View) -> Unit) {
        if (!view.isShown) return
        visit(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), visit)
    }

    private fun find(match: (View) -> Boolean): View? {
        for (root in roots()) {
            var found: View? = null
            walk(root) { if (found == null && match(it)) found = it }
            if (found != null) return found
        }
        return null
    }

    private fun tap(target: String) {
        val view = if (target.startsWith("\"")) {
            val text = target.trim('"')
            find { it is TextView && it.text.toString() == text } ?: find { it is TextView && it.text.toString().contains(text) }
        } else {
            val id = app.resources.getIdentifier(target, "id", app.packageName)
            find { it.id == id && id != 0 }
        } ?: error("no shown view: $target")
        // A pager is tapped on the page it shows.
        if (view is ViewPager) {
            (0 until view.childCount).map { view.getChildAt(it) }.firstOrNull { it.left == view.scrollX }?.performClick()
            return
        }
        var clickable: View? = view
        while (clickable != null && !clickable.isClickable) clickable = clickable.parent as? View
        (clickable ?: view).performClick()
    }

    private fun swipe(target: String) {
        val id = app.resources.getIdentifier(target, "id", app.packageName)
        when (val view = find { it.id == id && id != 0 }) {
            is ViewPager -> view.setCurrentItem(view.currentItem + 1, false)
            // A list moves on by its own width (or height) along the way it scrolls.
            is RecyclerView -> if (view.layoutManager?.canScrollHorizontally() == true) view.scrollBy(view.width, 0) else view.scrollBy(0, view.height)
            else -> error("no shown ViewPager or list: $target")
        }
    }

    private fun type(target: String, text: String) {
        val id = app.resources.getIdentifier(target, "id", app.packageName)
        val view = find { it.id == id && id != 0 } as? EditText ?: error("no shown EditText: $target")
        view.requestFocus()
        view.setText(text)
    }

    private fun back() {
        val dialog = dialogs().lastOrNull()
        if (dialog != null) dialog.onBackPressed() else top()?.onBackPressed()
    }

    private fun waitFor(ms: Long) {
        var left = ms
        while (left > 0) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            settle()
            left -= 100
        }
    }

    private fun printScreen(step: String) {
        println("== after \"$step\": ${top()?.javaClass?.name ?: "(no activity)"}")
        (top() as? LifecycleOwner)?.lifecycle?.currentState?.takeIf { it != Lifecycle.State.RESUMED }?.let { println("  (activity $it)") }
        dialogs().reversed().forEach { println("  (dialog ${it.javaClass.simpleName}${if (it.window?.decorView?.isShown == true) "" else ", not shown"})") }
        roots().forEach { root ->
            walk(root) { view ->
                val id = idName(view)
                when {
                    view is EditText -> println("  [${id ?: "-"}] edit: \"${view.text}\" (hint \"${view.hint ?: ""}\")")
                    view is TextView && view.text.isNotEmpty() -> println("  [${id ?: "-"}] ${view.text}")
                    id != null && view.isClickable -> println("  [$id] (${view.javaClass.simpleName})")
                }
            }
        }
        // The app may show one toast object again with a new text: count the shows.
        val toast = ShadowToast.getLatestToast()
        if (toast != null && ShadowToast.shownToastCount() != toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount()
            // The app's toasts show their text in a view of their own.
            println("  toast: ${ShadowToast.getTextOfLatestToast() ?: toast.view?.let { firstText(it) }}")
        }
    }

    private fun firstText(view: View): CharSequence? = if (view is TextView) view.text else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { firstText(group.getChildAt(it)) } }

    private fun shot(name: String) {
        val decor = top()?.window?.decorView ?: return
        try {
            val width = decor.width.takeIf { it > 0 } ?: app.resources.displayMetrics.widthPixels
            val height = decor.height.takeIf { it > 0 } ?: app.resources.displayMetrics.heightPixels
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            decor.draw(canvas)
            roots().reversed().drop(1).forEach { dialog ->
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
