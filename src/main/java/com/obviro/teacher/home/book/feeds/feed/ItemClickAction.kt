/*
 * Holds a private no-argument action whose body does nothing.
 */
package com.obviro.teacher.home.book.feeds.feed

private val ItemClickAction: () -> Unit = {

}
