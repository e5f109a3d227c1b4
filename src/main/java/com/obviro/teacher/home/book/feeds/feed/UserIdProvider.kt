/*
 * Private lambda returning the user id; it throws IllegalStateException when that id is null.
 */
package com.obviro.teacher.home.book.feeds.feed

import com.obviro.library.business.UserManager

private val UserIdProvider = { checkNotNull(UserManager.userId) }
