/*
 * Mutable album record with a configured flag, name and cover URL, each nullable and none
 * defaulted.
 */
package com.obviro.teacher.components.data

data class AlbumData(
    var is_configed: Boolean?,
    var name: String?,
    var cover_url: String?,
)
