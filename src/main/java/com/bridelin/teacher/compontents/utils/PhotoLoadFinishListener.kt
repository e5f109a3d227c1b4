/*
 * Callback interface with one no-argument method, so the listener receives no image or status.
 */
package com.bridelin.teacher.compontents.utils

interface PhotoLoadFinishListener {
    // 图片加载完成回调
    fun onFinish()
}
