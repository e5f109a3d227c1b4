package com.obviro.teacher.components.utils

import android.os.CountDownTimer

abstract class Timer(all: Long, interval: Long) : CountDownTimer(all, interval) {

    /**
     * Starts at the full duration, changes on each onTick and drops to zero on onFinish.
     */
    private var leftTime = all

    override fun onTick(millisUntilFinished: Long) {
        leftTime = millisUntilFinished
    }

    override fun onFinish() {
        leftTime = 0
    }

    fun isRunning(): Boolean {
        return leftTime > 0
    }


}
