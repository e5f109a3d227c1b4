/*
 * Declares the two setters a view uses to receive its likes and comments.
 */
package com.obviro.teacher.interactive.widget

import com.obviro.teacher.components.data.Comment
import com.obviro.teacher.components.data.Like

interface SimpleLikeAndCommentListener {
    fun setLikes(likes: ArrayList<Like>)
    fun setComments(comments: ArrayList<Comment>)
}
