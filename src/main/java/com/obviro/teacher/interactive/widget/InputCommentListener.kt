/*
 * Calls a host uses to set the bar's text, hint, like state and listener.
 */
package com.obviro.teacher.interactive.widget

interface InputCommentListener {
    fun setContent(content: String)

    fun setCommentReceiver(receiverName: String)

    fun setInputEventListener(listener: SimpleInputEventListener)

    fun setIsLiked(isLiked: Boolean)

    fun removeInputEventListener()
}
