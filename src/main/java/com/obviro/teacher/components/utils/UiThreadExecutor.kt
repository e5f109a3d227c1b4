package com.obviro.teacher.components.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs tasks on the main thread after a delay. A task given an id replaces the pending task of
 * the same id; an empty id never replaces anything.
 */
object UiThreadExecutor {
    private val handler = Handler(Looper.getMainLooper())
    private val tokens = HashMap<String, Any>()

    fun runTask(id: String, task: Runnable, delay: Long) {
        if (id.isEmpty()) {
            handler.postDelayed(task, delay)
            return
        }
        tokens[id]?.let { handler.removeCallbacksAndMessages(it) }
        val token = Any()
        tokens[id] = token
        handler.postAtTime(task, token, android.os.SystemClock.uptimeMillis() + delay)
    }
}
