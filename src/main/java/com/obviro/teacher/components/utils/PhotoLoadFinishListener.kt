/*
 * Callback with no arguments, invoked when a load finishes.
 */
package com.obviro.teacher.components.utils

interface PhotoLoadFinishListener {
    fun onFinish()
}
