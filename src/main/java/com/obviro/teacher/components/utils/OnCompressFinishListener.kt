/*
 * Callback for a finished compression, receiving an output path or bytes.
 */
package com.obviro.teacher.components.utils

interface OnCompressFinishListener {
    fun onCompressFinished(outPath: String)
    fun onCompressFinished(bytes: ByteArray)
}
