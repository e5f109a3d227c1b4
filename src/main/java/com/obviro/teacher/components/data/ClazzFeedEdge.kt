/*
 * Plain data holders for one class feed entry: an edge pairs a cursor string and an isExpand flag
 * with a node, which holds likes, comments, type enums and a fragment with the entry's media.
 */
package com.obviro.teacher.components.data

import com.obviro.library.api.type.FeedTypeEnum
import com.obviro.library.api.type.FeedVisibleTypeEnum

/**
 * isExpand is false unless passed, and it takes part in equals and hashCode with cursor and node.
 */
data class ClazzFeedEdge(
    var cursor: String,
    var node: Node,
    var isExpand: Boolean = false
){

    /**
     * All fields are non-null, and the ArrayLists can be changed in place.
     */
    data class Node(
        var id: String,
        var clazzName: String,
        var like: PersonalLike,
        var likeList: ArrayList<Like>,
        var commentList: ArrayList<Comment>,
        var creatorName: String,
        var happenedAt: String,
        var createAt: String,
        var fragment: Fragment,
        var sensitiveWords: ArrayList<String>,
        var type: FeedTypeEnum,
        var visibleType: FeedVisibleTypeEnum
    )

    /**
     * studentId is a val, so it is fixed once built; audio, video and companion are nullable and
     * may be absent.
     */
    data class Fragment(
        var id: String,
        var title: String?,
        var content: String?,
        val studentId: String,
        var showHappenedAt:Boolean,
        var creatorAvatar:String,
        var creatorName:String,
        var audio: Audio?,
        var images: ArrayList<Image>,
        var video: Video?,
        var companion: CompanionBean?,
        var childName: String? = ""
    )

    /**
     * h5Url cannot be reassigned, while image is nullable.
     */
    data class CompanionBean(
        var id: String,
        var title: String?,
        var content: String?,
        val h5Url: String,
        var backgroundColor: String,
        var image: Image?
    )
}
