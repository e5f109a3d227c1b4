/*
 * Holds one image's id, url, pixel size and rotation as a Serializable value.
 */
package com.obviro.teacher.components.data

import java.io.Serializable

data class GardenLibraryImage(
    val id: String,
    val url: String,
    val height: Int,
    val width: Int,
    val rotation: Float
) : Serializable
