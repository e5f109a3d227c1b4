/*
 * Gson model for a JSON object holding a camera_folders array.
 */
package com.obviro.teacher.components.data.camera

import com.google.gson.annotations.SerializedName

data class FolderData(@SerializedName("camera_folders") val cameraFolders: List<CameraFolder>)
