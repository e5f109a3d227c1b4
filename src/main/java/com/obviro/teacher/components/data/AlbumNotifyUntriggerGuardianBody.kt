/*
 * Holds the same fields as AlbumNotifyUntriggerBody, preceded by a clazz_id string.
 */
package com.obviro.teacher.components.data

data class AlbumNotifyUntriggerGuardianBody(
    val clazz_id: String,
    val type: Int,
    val title: String,
    val target_ids: Array<Int>
)
