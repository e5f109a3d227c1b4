/*
 * Holds one library entry with text, author, images, an optional video and link fields as a
 * Serializable value. Every field is nullable, and cursor defaults to an empty string.
 */
package com.obviro.teacher.components.data

import com.obviro.library.api.type.BoardTagEnum
import com.obviro.library.api.type.KindergartenLibraryOriginEnum
import java.io.Serializable

data class GardenLibrary(
    val id: String?,
    val title: String?,
    val content: String?,
    val hasRead: Boolean?,
    val authorInfo: String?,
    val type: KindergartenLibraryOriginEnum?,
    val selectedCount: Int?,
    val images: List<GardenLibraryImage>?,
    val video: GardenLibraryVideo?,
    val linkTitle: String?,
    val linkUrl: String?,
    val linkImageUrl: String?,
    val boardTagEnum: BoardTagEnum?,
    val cursor: String? = "",
) : Serializable
