/*
 * Callbacks for success, failure and integer progress of an operation.
 */
package com.obviro.teacher.components.utils.xfyun

interface ConvertListener {
    fun onSuccess()
    fun onFailure()
    fun onProgress(progress:Int)
}
