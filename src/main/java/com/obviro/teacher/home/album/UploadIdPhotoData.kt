/*
 * Holds an optional id and object id, both defaulting to null.
 */
package com.obviro.teacher.home.album

data class UploadIdPhotoData (
    val id: String? = null,
    val objectId: String? = null
)
