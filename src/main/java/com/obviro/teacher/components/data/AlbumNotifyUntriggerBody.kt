/*
 * Groups an integer type, a title and an array of integer target_ids.
 */
package com.obviro.teacher.components.data

data class AlbumNotifyUntriggerBody(
    val type: Int,
    val title: String,
    val target_ids: Array<Int>
)
