/*
 * Adds comment and like click callbacks, each keyed by a list position, to CommentClickListener.
 */
package com.obviro.teacher.interactive.widget

import android.view.View

interface ListCommentClickListener : CommentClickListener {

    fun onActionCommentClick(view: View, position: Int)

    fun onActionLikeClick(position: Int, isLiked: Boolean)
}
