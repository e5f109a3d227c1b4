/*
 * Shows toasts with a custom centred layout by posting each request to a handler on the main
 * looper, so toast can be called from any thread. The handler cancels the toast currently held in
 * mToast, builds a new one and stores it, then shows it unless the message is marked debug-only.
 */
package com.obviro.library

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.alphagao.library.R
import com.obviro.library.utils.DensityUtil

/**
 * Description toast统一进行管理
 */
object ToastUtils {

    var mToast: Toast? = null

    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            with(msg) {
                // Cancelling first lets the new toast replace the old one instead of queueing
                // behind it.
                mToast?.cancel()
                val message = obj as CharSequence
                mToast = Toast(LibApplication.instance)

                val view = LayoutInflater.from(LibApplication.instance).inflate(R.layout.view_toast, null)
                val tvContent = view.findViewById<TextView>(R.id.toast_message)

                //宽度为屏幕宽度的66.7%
                val layoutParams = tvContent.layoutParams
                // Multiplying before dividing keeps integer precision: a 1080 px screen gives 1080
                // * 667 / 1000 = 720.
                layoutParams.width = DensityUtil.getScreenWidth(LibApplication.instance) * 667 / 1000//modify width
                tvContent.layoutParams = layoutParams
                tvContent.text = message
                mToast?.view = view
                // arg2 carries the duration passed to toast; arg1 is always 0.
                mToast?.duration = arg2
                mToast?.setGravity(Gravity.CENTER, 0, 0)

                // Debug-only messages still cancel the previous toast and replace mToast, but the
                // new toast is never shown.
                if (what == DEBUG_ONLY) return

                mToast?.show()
            }
        }
    }

    fun toast(message: String, duration: Int = Toast.LENGTH_SHORT, testOnly: Boolean = false) {
        val action = if (testOnly) DEBUG_ONLY else 0
        with(handler) {
            // The text travels as obj and is cast to CharSequence in handleMessage.
            this.sendMessage(obtainMessage(action, 0, duration, message))
        }
    }

    private const val DEBUG_ONLY = 110011
}
