/*
 * Adds single-comment add and delete, a comment click listener and a liked flag to
 * SimpleLikeAndCommentListener; LikeAndCommentLayout implements it.
 */
package com.obviro.teacher.interactive.widget

import com.obviro.teacher.components.data.Comment

interface LikeAndCommentListener : SimpleLikeAndCommentListener {
    fun addComment(comment: Comment)
    fun deleteComment(comment: Comment)
    fun deleteComment(index: Int)
    fun setCommentClickListener(listener: CommentClickListener)
    fun setIsLiked(isLiked: Boolean)
}
