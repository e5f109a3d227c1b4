package com.obviro.teacher.home.chat

import com.obviro.library.business.UserManager

/**
 * Chat state shared by the workbench and the contacts screen.
 */
object IMManager {

    /**
     * Outside a class (kindergarten scope) the administrator chats for the whole kindergarten: the
     * chat switch and the guardians' sessions are kept under the kindergarten's id.
     */
    fun adminClazzId(): String = UserManager.kindId ?: ""
}
