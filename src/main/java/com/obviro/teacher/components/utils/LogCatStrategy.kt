/*
 * Logger strategy that writes each message to logcat with a digit from 0 to 9 put before the tag.
 */
package com.obviro.teacher.components.utils

import android.util.Log

import com.orhanobut.logger.LogStrategy

class LogCatStrategy : LogStrategy {

    private var last = 0

    override fun log(priority: Int, tag: String?, message: String) {

        // 在标签前加上与上次不同的数字
        Log.println(priority, "${randomKey()}${tag}", message)
    }

    /**
     * 生成十以内随机数字
     * @return String
     */
    private fun randomKey(): String {
        var random = (10 * Math.random()).toInt()
        if (random == last) {
            // If the digit repeats the previous one, it is bumped by one, so 9 becomes 0 and
            // back-to-back tags always differ.
            random = (random + 1) % 10
        }
        last = random

        return random.toString()
    }
}
