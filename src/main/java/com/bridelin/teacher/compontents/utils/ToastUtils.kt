/*
 * Shows toasts from any thread by sending messages to a main-looper handler. The handler cancels
 * the current toast and builds a new one from msg.obj as the text and arg2 as the duration. A
 * message whose what is INIT builds the toast without showing it. Each call therefore replaces,
 * rather than queues behind, the toast shown before it.
 */
package com.bridelin.teacher.compontents.utils

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast
import com.bridelin.teacher.App

class ToastUtils {
    companion object {
        private const val INIT = 110011
        var mToast: Toast? = Toast(App.instance)
        val handler: Handler = object : Handler(Looper.getMainLooper()) {
            @SuppressLint("ShowToast")
            override fun handleMessage(msg: Message?) {
                mToast?.cancel()
                mToast = Toast.makeText(
                    App.instance,
                    msg?.obj as CharSequence,
                    msg.arg2
                )
                // INIT only builds the toast without showing it
                if (msg.what != INIT) {
                    mToast?.show()
                }
            }
        }

        fun toast(
            message: String,
            duration: Int = Toast.LENGTH_SHORT,
            testOnly: Boolean = false
        ) {
            // what is INIT or 0, arg1 is unused, arg2 carries the duration, and obj carries the
            // text.
            handler.sendMessage(handler.obtainMessage(if (testOnly) INIT else 0, 0, duration, message))
        }
    }
}
