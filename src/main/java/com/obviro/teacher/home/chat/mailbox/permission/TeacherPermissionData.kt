/*
 * Holds one teacher row; hasMailbox is a var because the adapter flips it in place when the row is
 * tapped.
 */
package com.obviro.teacher.home.chat.mailbox.permission

data class TeacherPermissionData(
        val id: String? = "",
        val name: String? = "",
        val nickname: String? = "",
        val avatarUrl: String? = "",
        var hasMailbox: Boolean = false,
        val isSuperAdmin: Boolean = false
)
