/*
 * Describes one library video with its URL, duration, rotation and preview image.
 */
package com.obviro.teacher.components.data

import java.io.Serializable

data class GardenLibraryVideo(
    val id: String,
    val url: String,
    val duration: Int,
    val rotation: Float,
    val image: GardenLibraryImage
): Serializable
