/*
 * Holds one library media item: its id, type, URL, pixel size, rotation and duration.
 */
package com.obviro.teacher.components.data

import java.io.Serializable

data class GardenLibraryMedia(
    val id: String,
    val type: String,
    val url: String,
    val height: Int,
    val width: Int,
    val rotation: Float,
    val duration: Int,
    val image: GardenLibraryMedia
): Serializable
