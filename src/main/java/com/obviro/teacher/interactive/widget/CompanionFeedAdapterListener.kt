/*
 * Callbacks to add or delete a comment located by group and child position.
 */
package com.obviro.teacher.interactive.widget

import com.obviro.teacher.components.data.Comment

interface CompanionFeedAdapterListener {
    fun deleteComment(groupPosition: Int, childPosition: Int, commentPosition: Int)

    fun addComment(groupPosition: Int, childPosition: Int, comment: Comment)
}
