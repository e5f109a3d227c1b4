/*
 * Declares a completion callback that passes a result plus optional extra data, null by default.
 */
package com.obviro.teacher.components.base

interface DownloadDataListener<T> {
    fun onComplete(result: T, data: Any? = null)
}
