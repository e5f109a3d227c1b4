/*
 * Returns UserManager.userId, throwing IllegalStateException if it is null.
 */
package com.obviro.teacher.home.book.clazz.detail

import com.obviro.library.business.UserManager

private object ClazzDetailUserIdProvider : () -> String {
    override fun invoke(): String = checkNotNull(UserManager.userId)
}
