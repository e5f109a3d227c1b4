package com.obviro.teacher.components.utils

import android.os.CountDownTimer

abstract class Timer(all: Long, interval: Long) : CountDownTimer(all, interval) {

    /**
     * Starts at the full duration and changes only on each onTick.
     */
    private var leftTime = all

    override fun onTick(millisUntilFinished: Long) {
        leftTime = millisUntilFinished
    }

    override fun onFinish() {

    }

    fun isRunning(): Boolean {
        return leftTime > 0
    }


}
