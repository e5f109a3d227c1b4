/*
 * Returns the user's clazzId from UserManager, or an empty string when it is null.
 */
package com.obviro.teacher.publish

import com.obviro.library.business.UserManager

internal object ClazzIdProvider : () -> String {
    override fun invoke() = UserManager.clazzId.orEmpty()
}
