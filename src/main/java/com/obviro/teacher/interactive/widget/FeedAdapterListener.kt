/*
 * Callbacks to add a comment to, or delete one from, a list item.
 */
package com.obviro.teacher.interactive.widget

import com.obviro.teacher.components.data.Comment

interface FeedAdapterListener {
    fun addComment(itemPosition: Int, comment: Comment)

    fun deleteComment(itemPosition: Int, commentPosition: Int)
}
