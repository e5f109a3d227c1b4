/*
 * Mutable pair of nullable button and text strings, both required as constructor arguments even
 * when null.
 */
package com.obviro.teacher.components.data

data class AlbumEntranceData(
    var button: String?,
    var text: String?
)
