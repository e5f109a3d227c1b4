/*
 * Pairs a cursor string with an optional node, so readers must handle an edge that carries only a
 * cursor.
 */
package com.obviro.teacher.components.data

import com.obviro.library.api.fragment.GuardianTaskFragment

data class GuardianTaskEdge(
    var cursor: String,
    var node: Node?
) {
    /**
     * Same shape as the node in GuardianHabitEdge, but it adds a nullable video, links by
     * teacherTaskId, and has no finishedNumber.
     */
    data class Node(
        var id: String,
        var content: String?,
        var student: Child?,
        var happenedAt: String,
        var audio: Audio?,
        var video: GuardianTaskFragment.Video?,
        var imageList: ArrayList<Image>,
        var isRead: Boolean,
        var teacherTaskId: String,
        var like: PersonalLike,
        var likeList: ArrayList<Like>,
        var sensitiveWords: ArrayList<String>
    )
}
