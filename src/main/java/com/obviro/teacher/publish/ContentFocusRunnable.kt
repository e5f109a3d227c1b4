/*
 * Puts the content view's cursor at the end of its text, or at 0 when the text is null.
 */
package com.obviro.teacher.publish

class ContentFocusRunnable(private val listener: ContentFocusChangeListener) : Runnable {
    override fun run() {
        listener.activity.contentView.setSelection(listener.activity.contentView.text?.length ?: 0)
    }
}
