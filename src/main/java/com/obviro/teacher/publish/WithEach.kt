package com.obviro.teacher.publish

/**
 * Runs [action] on each element, with the element as the receiver.
 */
internal inline fun <T> Iterable<T>.withEach(action: T.() -> Unit) {
    for (element in this) element.action()
}
