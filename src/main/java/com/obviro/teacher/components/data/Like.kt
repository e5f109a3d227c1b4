/*
 * Identifies one like along with its creator's id, name and avatar.
 */
package com.obviro.teacher.components.data

data class Like(
        var id: String,
        var creatorName: String,
        var creatorId: String,
        var creatorAvatar: String)
