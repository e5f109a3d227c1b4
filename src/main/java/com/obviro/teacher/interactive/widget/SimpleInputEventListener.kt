/*
 * Receives the text to send and changes in keyboard visibility.
 */
package com.obviro.teacher.interactive.widget

interface SimpleInputEventListener {
    fun onActionSendClick(commentContent: String)
    fun onKeyboardStateChanged(isShown: Boolean)
}
