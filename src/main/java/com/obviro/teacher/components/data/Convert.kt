/*
 * Holds a bucket, uri, size and url as read-only values.
 */
package com.obviro.teacher.components.data

data class Convert(
    val bucket: String,
    val uri: String,
    val size: Long,
    val url: String
)
