package com.obviro.teacher.components.data

/**
 * One medium of the cloud album as the album page hands it over and gets it back: a plain photo
 * or video (mediaType "image"/"video", flat fields) or a camera mark (markType "point"/"range",
 * with cameraMedia and its converted file).
 */
data class CloudMediaItem(
    val id: Int? = null,
    val url: String? = null,
    val happenedAt: String? = null,
    val bucket: String? = null,
    val uri: String? = null,
    val size: Long? = null,
    val width: Int? = null,
    val height: Int? = null,
    val duration: Long? = null,
    val rotation: Int? = null,
    val mediaType: String? = null,
    val sn: String? = null,
    val markType: String? = null,
    val cameraMedia: CameraMedia? = null,
    val convert: Convert? = null,
    val createdAt: String? = null
)
