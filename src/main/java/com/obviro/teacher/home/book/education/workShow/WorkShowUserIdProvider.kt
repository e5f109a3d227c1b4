/*
 * Returns UserManager.userId, and checkNotNull throws IllegalStateException when it is null.
 */
package com.obviro.teacher.home.book.education.workShow

import com.obviro.library.business.UserManager

object WorkShowUserIdProvider : () -> String {
    override fun invoke(): String {
        return checkNotNull(UserManager.userId)
    }
}
