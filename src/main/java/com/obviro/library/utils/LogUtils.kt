/*
 * Wraps the Logger library so that each level method passes its message on only if
 * Config.LOG_LEVEL, read once when the object is first used, is at least that level's
 * android.util.Log priority.
 */
package com.obviro.library.utils

import android.util.Log
import com.obviro.library.api.Config
import com.orhanobut.logger.Logger

object LogUtils {
    /**
     * Log priorities rise from VERBOSE (2) to ERROR (6), so a LOG_LEVEL of Log.INFO (4) passes i,
     * d and v but not w (5) or e (6).
     */
    private val logLevel: Int = Config.LOG_LEVEL
    fun i(msg: String, vararg args: Any) {
        if (logLevel >= Log.INFO) {
            Logger.i(msg, *args)
        }
    }

    fun i(msg: String) {
        if (logLevel >= Log.INFO) {
            Logger.i(msg)
        }
    }

    fun v(msg: String, vararg args: Any) {
        if (logLevel >= Log.VERBOSE) {
            Logger.v(msg, *args)
        }
    }

    fun v(msg: String) {
        if (logLevel >= Log.VERBOSE) {
            Logger.v(msg)
        }
    }


    fun d(msg: String, vararg args: Any) {
        if (logLevel >= Log.DEBUG) {
            Logger.d(msg, *args)
        }
    }

    fun d(msg: String) {
        if (logLevel >= Log.DEBUG) {
            Logger.d(msg)
        }
    }

    fun e(msg: String, vararg args: Any) {
        if (logLevel >= Log.ERROR) {
            Logger.e(msg, *args)
        }
    }

    fun e(msg: String) {
        if (logLevel >= Log.ERROR) {
            Logger.e(msg)
        }
    }

    fun w(msg: String, vararg args: Any) {
        if (logLevel >= Log.WARN) {
            Logger.w(msg, *args)
        }
    }

    fun w(msg: String) {
        if (logLevel >= Log.WARN) {
            Logger.w(msg)
        }
    }

    /**
     * json and xml skip the level check and always reach Logger.
     */
    fun json(msg: String) {
        Logger.json(msg)
    }

    fun xml(msg: String) {
        Logger.xml(msg)
    }
}
