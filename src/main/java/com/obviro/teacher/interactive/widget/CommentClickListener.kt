/*
 * Receives taps and long presses on a comment, given its row and comment index.
 */
package com.obviro.teacher.interactive.widget

import android.view.View

interface CommentClickListener {
    fun onCommentClick(view: View, itemPosition: Int, commPosition: Int)
    fun onCommentLongClick(view: View, itemPosition: Int, commPosition: Int)
}
