/*
 * Tracks the time left on a countdown so isRunning can be asked. It is false before the first tick
 * and after onFinish; cancel leaves the last value in place.
 */
package com.bridelin.teacher.compontents.utils

import android.os.CountDownTimer

/**
 * @className Timer
 * @Description 计时器
 */
@Suppress("UsePropertyAccessSyntax")
abstract class Timer(all: Long, interval: Long) : CountDownTimer(all, interval) {
    private var left: Long = 0

    override fun onTick(millisUntilFinished: Long) {
        left = millisUntilFinished
    }

    override fun onFinish() {
        left = 0
    }

    fun isRunning(): Boolean {
        return left > 0
    }
}
