package com.obviro.teacher.components.base

/**
 * Told once when an upload ends, with its result.
 */
interface UploadListener<T> {
    fun onComplete(result: T)
}
