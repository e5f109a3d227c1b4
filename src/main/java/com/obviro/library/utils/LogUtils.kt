package com.obviro.library.utils

import com.obviro.library.api.Config
import com.orhanobut.logger.Logger

object LogUtils {
    /**
     * Read once, when LogUtils is first used.
     */
    private val logLevel: Int = Config.LOG_LEVEL
    fun i(msg: String, vararg args: Any) {
        // A message logs only when logLevel is at least its level number (v 2, d 3, i 4, w 5, e
        // 6), so level 4 drops w and e.
        if (logLevel >= 4) {
            Logger.i(msg, *args)
        }
    }

    fun i(msg: String) {
        if (logLevel >= 4) {
            Logger.i(msg)
        }
    }

    fun v(msg: String, vararg args: Any) {
        if (logLevel >= 2) {
            Logger.v(msg, *args)
        }
    }

    fun v(msg: String) {
        if (logLevel >= 2) {
            Logger.v(msg)
        }
    }


    fun d(msg: String, vararg args: Any) {
        if (logLevel >= 3) {
            Logger.d(msg, *args)
        }
    }

    fun d(msg: String) {
        if (logLevel >= 3) {
            Logger.d(msg)
        }
    }

    fun e(msg: String, vararg args: Any) {
        if (logLevel >= 6) {
            Logger.e(msg, *args)
        }
    }

    fun e(msg: String) {
        if (logLevel >= 6) {
            Logger.e(msg)
        }
    }

    fun w(msg: String, vararg args: Any) {
        if (logLevel >= 5) {
            Logger.w(msg, *args)
        }
    }

    fun w(msg: String) {
        if (logLevel >= 5) {
            Logger.w(msg)
        }
    }

    fun json(msg: String) {
        // json and xml are not gated by logLevel.
        Logger.json(msg)
    }

    fun xml(msg: String) {
        Logger.xml(msg)
    }
}
