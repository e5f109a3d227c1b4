/*
 * Holds an id, type, limit and optional preselected cloud media items.
 */
package com.obviro.teacher.publish

import com.obviro.teacher.components.data.CloudMediaItem

data class CloudAlbumInitClass (
    val id: Int,
    val type: String,
    val limit: Int,
    val selected: ArrayList<CloudMediaItem>?
)
