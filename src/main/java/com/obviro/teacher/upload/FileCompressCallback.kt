/*
 * Reports a finished compression as either a file path or raw bytes.
 */
package com.obviro.teacher.upload

interface FileCompressCallback {
    fun onCompressCompleted(path: String)
    fun onCompressCompleted(bytes: ByteArray)
}
