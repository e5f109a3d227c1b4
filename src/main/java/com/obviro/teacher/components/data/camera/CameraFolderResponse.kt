/*
 * Response envelope whose code, message and FolderData payload may each be null.
 */
package com.obviro.teacher.components.data.camera

data class CameraFolderResponse(
    val code: Int?,
    val message: String?,
    val data: FolderData?
)
