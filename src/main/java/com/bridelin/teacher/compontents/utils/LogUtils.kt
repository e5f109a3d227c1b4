/*
 * Thin wrapper over the Logger library that filters messages by comparing Config.LOGLEVEL with
 * android.util.Log priority constants.
 */
package com.bridelin.teacher.compontents.utils

import android.util.Log
import com.orhanobut.logger.Logger
import com.bridelin.teacher.compontents.base.Config

object LogUtils {
    /**
     * This value is read once, when the object is initialised. A call logs only when logLevel is
     * at least that call's priority. So logLevel 3 (DEBUG) lets v and d through and drops i, w and
     * e, while 6 enables every level.
     */
    private val logLevel: Int = Config.LOGLEVEL

    public fun i(msg: String, vararg args: Any) { if (logLevel >= Log.INFO) Logger.i(msg, *args) }

    public fun i(msg: String) { if (logLevel >= Log.INFO) Logger.i(msg) }

    public fun v(msg: String, vararg args: Any) { if (logLevel >= Log.VERBOSE) Logger.v(msg, *args) }

    public fun v(msg: String) { if (logLevel >= Log.VERBOSE) Logger.v(msg) }

    public fun d(msg: String, vararg args: Any) { if (logLevel >= Log.DEBUG) Logger.d(msg, *args) }

    public fun d(msg: String) { if (logLevel >= Log.DEBUG) Logger.d(msg) }

    public fun e(msg: String, vararg args: Any) { if (logLevel >= Log.ERROR) Logger.e(msg, *args) }

    public fun e(msg: String) { if (logLevel >= Log.ERROR) Logger.e(msg) }

    public fun w(msg: String, vararg args: Any) { if (logLevel >= Log.WARN) Logger.w(msg, *args) }

    public fun w(msg: String) { if (logLevel >= Log.WARN) Logger.w(msg) }

    /**
     * json and xml ignore logLevel and always forward to Logger.
     */
    public fun json(msg: String) { Logger.json(msg) }

    public fun xml(msg: String) { Logger.xml(msg) }
}
