/*
 * Callbacks for a trim job: start, progress, finish with output path and duration, or error.
 */
package com.obviro.teacher.components.utils

interface VideoTrimListener {

    fun onStartTrim()

    fun onFinishTrim(path: String,duration:Long)

    fun onError()

    fun onProgress(progress: Int)
}
