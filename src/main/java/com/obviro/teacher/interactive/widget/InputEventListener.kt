/*
 * Adds like, comment and put-in clicks; put-in has an empty default.
 */
package com.obviro.teacher.interactive.widget

interface InputEventListener : SimpleInputEventListener {
    fun onActionLikeClick(isLiked: Boolean)

    fun onActionCommentClick()

    fun onActionPutInClick() {}
}
