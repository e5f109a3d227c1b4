/*
 * Delayed follow-up that shows the library panel only if the keyboard has closed by then;
 * otherwise it does nothing.
 */
package com.obviro.teacher.publish

internal class LibraryViewShowRunnable(private val listener: LibraryViewClickListener) :
    Runnable {

    override fun run() {
        if (listener.activity.softKeyboardHeight == 0) {
            listener.activity.setLibraryViewShow(true)
        }
    }
}
