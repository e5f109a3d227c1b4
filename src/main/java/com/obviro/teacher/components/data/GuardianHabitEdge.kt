/*
 * Pairs a cursor string with an optional node holding one post's text, student, time, audio,
 * images, read flag, likes and flagged words.
 */
package com.obviro.teacher.components.data

data class GuardianHabitEdge(
    var cursor: String,
    var node: Node?
) {
    /**
     * finishedNumber is the only val here; every other field, including those of the edge, can be
     * reassigned after construction.
     */
    data class Node(
        var id: String,
        var content: String?,
        var student: Child?,
        var happenedAt: String,
        var audio: Audio?,
        var imageList: ArrayList<Image>,
        var isRead: Boolean,
        var teacherHabitId: String,
        var like: PersonalLike,
        var likeList: ArrayList<Like>,
        val finishedNumber: Int,
        var sensitiveWords: ArrayList<String>
    )
}
