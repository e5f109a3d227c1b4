/*
 * Callbacks for a video compression job: progress updates, then a failure message or the output
 * file path.
 */
package com.obviro.teacher.components.utils

/**
 * 视频压缩的回调
 */
interface VideoCompressListener {

    fun onProgress(progress: Int)

    fun onFailure(message: String)

    fun onSuccess(outFilePath: String)
}
