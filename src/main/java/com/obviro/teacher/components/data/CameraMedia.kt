/*
 * Width and height are required; bucket, uri, size and url default to null.
 */
package com.obviro.teacher.components.data

data class CameraMedia(
    val width: Int,
    val height: Int,
    val bucket: String? = null,
    val uri: String? = null,
    val size: Long? = null,
    val url: String? = null
)
